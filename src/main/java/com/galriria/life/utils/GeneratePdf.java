/*
 * Draws transaction receipts onto android.graphics.pdf.PdfDocument pages and saves them as PDF
 * files. Every public generate method follows the same sequence. It decodes and scales the app
 * logo, starts page 1, and draws the centered logo, a bold title at (50, 230) and a rule at y 250.
 * Label/value rows then step down by rowHeight, followed by a centered status line colored by the
 * outcome, before the page is finished, a target File is chosen from action and
 * generateUniqueFileName, and the document is written and closed. The three mini statement methods
 * keep that summary on page 1 and put their table on later pages. Each later page is opened with
 * drawHeader and drawTableHeaders and filled by a per-model row drawer that returns where the row
 * ended. The layout fields are mutable statics shared by the drawing code, and generateProductPDF
 * sets columnWidth to 230 for its own run and restores it in a finally block.
 */
package com.galriria.life.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galriria.life.R;
import com.galriria.life.models.AEPS2MiniStatementDataModel;
import com.galriria.life.models.AEPSMiniStatementDataModel;
import com.galriria.life.models.Aeps2BalanceEnquiryDataModel;
import com.galriria.life.models.AepsServiceDataModel;
import com.galriria.life.models.AirtelBankMiniStatementDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.DmtTransactionDataModel;
import com.galriria.life.models.MiNIAirtelNPCITransactionData;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.PayoutTransactionDataModel;
import com.galriria.life.models.ProductListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.WalletToWalletTransactionDataModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Objects;

/**
 * Builds receipt PDFs with android.graphics.pdf.PdfDocument: single-page receipts for individual
 * transactions, and multi-page mini statements. Coordinates are PDF points, and 595 x 842 is an A4
 * page at 72 points per inch. Each generate method returns the File it targeted, or null when its
 * input check fails or an exception occurs before the path is set (the AEPS receipt also returns
 * null when writing fails).
 */
public class GeneratePdf {


    /**
     * Page height in points, passed to every PageInfo built here; the mini statements also derive
     * their bottom limit from it as 842 - 50 = 792.
     */
    public static int pageHeight = 842;
    /**
     * Page width in points. Besides sizing pages, it sets the wrap widths 595 / 3 = 198 for labels
     * and 595 / 2 = 297 for values, and it is the width the status lines are centered on.
     */
    public static int pageWidth = 595;
    /**
     * The logo is scaled to exactly logoWidth x logoHeight (220 x 160) whatever the proportions of
     * its source drawable, so changing one of the two without the other changes the logo's aspect.
     */
    public static int logoHeight = 160;
    public static int logoWidth = 220;
    /**
     * Y of the rule under the title. The wrapped detail rows start their layouts at lineY + 20 =
     * 270 and the table titles sit at lineY + 50 = 300, so moving it shifts both; the recharge
     * receipts and the BBPS receipt start from a literal 250 instead and do not follow it.
     */
    public static int lineY = 250;
    /**
     * Left margin for labels and the table. Value columns sit at startX + columnWidth plus 20, 22
     * or nothing depending on the receipt, for example 50 + 200 + 20 = 270.
     */
    public static int startX = 50;
    /**
     * Vertical step between detail rows, also added below wrapped text to reach the next baseline
     * and used for the extra drop before the status line.
     */
    public static int rowHeight = 40;
    /**
     * Offset of the value column from startX and half the rule length: the rule runs from x 50 to
     * 50 + 2 * 200 = 450. generateProductPDF sets it to 230 while it runs.
     */
    public static int columnWidth = 200;
    /**
     * Top of the logo on summary pages, so the logo spans y 10 to 170 there; drawHeader uses a
     * literal 20 on table pages instead.
     */
    public static int imgTopMargin = 10;
    /**
     * Baseline of the title, 60 points below the logo's bottom on summary pages and 20 points
     * above the rule at lineY.
     */
    public static int titleY = 230;

    /**
     * Writes a one-page AEPS transaction receipt. action "DOWNLOAD" targets the public Downloads
     * folder and shows a toast; any other value targets the app's files directory silently.
     * Returns the File, or null if the checks fail, drawing throws or writing fails.
     */
    public static File generateAepsTxnPDF(Context context, String title, AepsServiceDataModel transactionData, String action) {
        File pdfFilePath = null;
        // Both nested parts must be present or nothing is drawn and null is returned without a
        // toast. transactionData itself is dereferenced outside the try, so a null argument throws
        // to the caller instead of being logged.
        if (transactionData.getBaseData() != null && transactionData.getBaseData().getAepsData() != null) {

            AepsServiceDataModel.BaseData.AepsData model = transactionData.getBaseData().getAepsData();
            // An exception thrown while drawing, such as a null status, lands in the outer catch
            // and is logged. pdfFilePath stays null in that case because the path is assigned only
            // after drawing has finished.
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                // The final false turns off bilinear filtering while scaling to 220 x 160.
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

                PdfDocument pdfDocument = new PdfDocument();

                Paint paint = new Paint();
                Paint textPaint = new Paint();
                // Page number 1; this receipt has a single page sized by the static pageWidth and
                // pageHeight.
                PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

                Canvas canvas = myPage.getCanvas();

                // y holds the baseline of the next drawText row. After wrapped values it is taken
                // from the bottom that drawTextWithStaticLayout returns.
                int y = 0;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    // Inside this block the local pageWidth is the canvas width, which is the
                    // page's 595 points. That gives x1 = (595 - 220) / 2 = 187.5, with the logo
                    // covering y 10 to 170.
                    canvas.drawBitmap(scaledBmp, x1, y1, paint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }

                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                // The same textPaint is reused for title, details and status. Each block therefore
                // sets color, size and typeface before drawing, so reordering blocks without their
                // setup lines would draw text in the wrong style.
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                // drawText does not wrap, so a title wider than the page runs past its right edge.
                canvas.drawText(title, startX, titleY, textPaint);


                // Draw a horizontal line below the title
                Paint linePaint = new Paint();
                linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaint.setStrokeWidth(2); // Set the line width
                // The rule ends at x 50 + 2 * columnWidth = 450, short of the 595-point page
                // width.
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);

                // Details Data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                // Detail rows use size 20 regular text; the wrapped label and value below take
                // their line heights from this paint.
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


                // Details data
                drawTextWithStaticLayout(canvas, "Merchant Name :", startX, lineY + 20, textPaint, pageWidth / 3);
                // The name is drawn from x 270 wrapping at 297 points, and y becomes its bottom
                // plus 40. For a name taking two lines of h points, the Aadhaar row's baseline is
                // 270 + 2h + 40, so a longer name pushes every later row down.
                y = (int) drawTextWithStaticLayout(canvas, model.getName(), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Aadhaar Number :", startX, y, textPaint);
                // Only the value from getLastAadhar is printed, after the fixed masked prefix.
                canvas.drawText("XXXX XXXX " + model.getLastAadhar(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Bank RRN No :", startX, y, textPaint);
                canvas.drawText(model.getBankrrn(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Order ID :", startX, y, textPaint);
                canvas.drawText(model.getOrderID(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("STID :", startX, y, textPaint);
                // The STID label is drawn on baseline y, but its value layout has its top at y -
                // 20 so that the first wrapped line sits about level with the label. y then
                // becomes the layout's bottom plus 40, which leaves room when the value wraps onto
                // several lines.
                y = (int) drawTextWithStaticLayout(canvas, model.getSTID(), startX + columnWidth + 20, y - 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Balance Amount :", startX, y, textPaint);
                canvas.drawText("Rs." + model.getBalanceamount(), startX + columnWidth + 20, y, textPaint);
                // The request amount row is added only when getAmount() is non-zero; with a zero
                // amount the balance is the last amount row.
                if (model.getAmount() != 0) {
                    y += rowHeight;
                    canvas.drawText("Request Amount :", startX, y, textPaint);
                    canvas.drawText("Rs." + model.getAmount(), startX + columnWidth + 20, y, textPaint);
                }

                // Date
                if (!Utility.transactionDateConvert().isEmpty()) {
                    y += rowHeight;
                    canvas.drawText("Date :", startX, y, textPaint);
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 20, y, textPaint);
                }

                String txnStatus = "";
                // y moves down one row here and the status is drawn at y + rowHeight. The status
                // baseline therefore ends up two rows, 80 points, below the last detail baseline.
                y += rowHeight;
                // The match is case-sensitive. A status containing "success" prints Success in the
                // success color; anything else, including "SUCCESS", prints Failed. A null status
                // throws into the outer catch and the method returns null.
                if (transactionData.getBaseData().getStatus().contains("success")) {
                    txnStatus = "Success";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    txnStatus = "Failed";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }

                textPaint.setTextSize(30);
                // The width is measured after the size is set to 30, so the centering uses the
                // size that is actually drawn.
                float textWidth = textPaint.measureText(txnStatus);
                // This uses the static 595 width, since the local shadow exists only inside the
                // logo block. A status 100 points wide starts at (595 - 100) / 2 = 247.5.
                float centerX = (pageWidth - textWidth) / 2;
                canvas.drawText(txnStatus, centerX, y + rowHeight, textPaint);

                // PdfDocument.writeTo requires that no page is still open, so the page is finished
                // before the file is chosen and written.
                pdfDocument.finishPage(myPage);

                // Downloads folder for DOWNLOAD, otherwise the app's files directory

                if (Objects.equals(action, "DOWNLOAD")) {
                    // The name comes from generateUniqueFileName(title): the title with whitespace
                    // runs turned into underscores, plus a millisecond timestamp and .pdf.
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }


                try {
                    // java.nio.file.Files needs Android API level 26 or higher. The path is
                    // assigned before writing, so if writeTo fails, the IOException is caught here
                    // and the method returns null.
                    try (OutputStream outputStream = Files.newOutputStream(pdfFilePath.toPath())) {
                        // Files.newOutputStream with no options creates the file or truncates an
                        // existing one. The try-with-resources closes the stream before the
                        // success toast is shown.
                        pdfDocument.writeTo(outputStream);
                    }

                    if (Objects.equals(action, "DOWNLOAD")) {
                        // Toasts appear only for DOWNLOAD; other actions give no on-screen
                        // feedback, and the caller learns the outcome from the returned File.
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    Log.e("generatePDF", "error" + e);
                    pdfFilePath = null;
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }


                // Closing releases the document. It is reached whether or not writing succeeded,
                // because the IOException is caught inside.
                pdfDocument.close();
            } catch (Exception e) {
                Log.e("generatePDF", "error" + e);
            }
        }

        return pdfFilePath;
    }


    /**
     * Writes an AEPS mini statement. Page 1 holds the summary and status, and the statement rows
     * follow on page 2 onward, with the header repeated on each page. A null or empty dataList
     * skips everything and returns null. action works as in generateAepsTxnPDF, but when writing
     * fails the path set just before is still returned.
     */
    public static File generateAepsMiniTxnPDF(Context context, String title,
                                              AEPSMiniStatementDataModel transactionData,
                                              List<AEPSMiniStatementDataModel.BaseData.AepsMiniData.Ministatement> dataList, String action) {
        File pdfFilePath = null;

        if (dataList != null && !dataList.isEmpty()) {
            // getBaseData() is not checked here. A null base data throws inside the try, the error
            // is logged and the method returns null.
            AEPSMiniStatementDataModel.BaseData.AepsMiniData miniData = transactionData.getBaseData().getAepsMiniData();
            try {
                // In drawTableRow these widths place the columns at x 55, 55 + 150 + 60 = 265 and
                // 55 + 150 + 150 + 50 = 405. measureTableRowHeight is given the same array, so the
                // heights it measures follow what is drawn.
                int[] columnWidths = {150, 150, 200};  // Column widths of the table rows

                PdfDocument pdfDocument = new PdfDocument();
                // The bottom limit is 842 - 50 = 792. It is compared with the Y where the previous
                // row ended, before the next row is drawn; the next row's own bottom is checked
                // against the page edge at 842.
                int pageHeightLimit = pageHeight - 50;  // Define bottom margin

                // currentPage is both the number given to each new PageInfo and the signal, while
                // it is still 1, that the table has not started yet.
                int currentPage = 1;
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                Paint linePaint = new Paint();
                Paint textPaint = new Paint();
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

                int y = 0;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    // The logo is drawn with linePaint, a default Paint that is also handed to
                    // drawHeader for the logos on the table pages.
                    canvas.drawBitmap(scaledBmp, x1, y1, linePaint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }

                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                canvas.drawText(title, startX, titleY, textPaint);

                // Draw a horizontal line below the title
                Paint linePaintWithBlackColor = new Paint();
                linePaintWithBlackColor.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaintWithBlackColor.setStrokeWidth(2); // Set the line width
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaintWithBlackColor);


                // Details data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

                drawTextWithStaticLayout(canvas, "Merchant Name :", startX, lineY + 20, textPaint, pageWidth / 3);
                // Same row sequence as the single AEPS receipt: the wrapped merchant name sets y,
                // and the rows below step by 40 from its bottom plus 40.
                y = (int) drawTextWithStaticLayout(canvas, miniData.getName(), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Aadhaar Number :", startX, y, textPaint);
                canvas.drawText("XXXX XXXX " + miniData.getLastAadhar(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Bank RRN No :", startX, y, textPaint);
                canvas.drawText(miniData.getBankrrn(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Order ID :", startX, y, textPaint);
                canvas.drawText(miniData.getOrderID(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("STID :", startX, y, textPaint);
                // As in the single receipt, the STID value is laid out from y - 20 to line up with
                // its label, and y becomes its bottom plus 40.
                y = (int) drawTextWithStaticLayout(canvas, miniData.getSTID(), startX + columnWidth + 20, y - 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Amount :", startX, y, textPaint);
                canvas.drawText("Rs." + miniData.getBalanceamount(), startX + columnWidth + 20, y, textPaint);

                if (!Utility.transactionDateConvert().isEmpty()) {
                    y += rowHeight;
                    canvas.drawText("Date :", startX, y, textPaint);
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 20, y, textPaint);
                }

                String txnStatus = "";
                // As in the single receipt, the status baseline ends up 80 points below the last
                // summary row.
                y += rowHeight;

                // The status is read from the base data with the same case-sensitive "success"
                // match as the single AEPS receipt.
                if (transactionData.getBaseData().getStatus().contains("success")) {
                    txnStatus = "Success";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    txnStatus = "Failed";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                textPaint.setTextSize(30);
                float textWidth = textPaint.measureText(txnStatus);
                float centerX = (pageWidth - textWidth) / 2;
                canvas.drawText(txnStatus, centerX, y + rowHeight, textPaint);
                y = 250;

                // Print table rows
                for (AEPSMiniStatementDataModel.BaseData.AepsMiniData.Ministatement model : dataList) {
                    Log.d("currentY", "currentY.." + y + "pageHeightLimit " + pageHeightLimit);
                    // The summary keeps the first page; the table starts on a new page
                    if (currentPage == 1) {
                        // The first row closes page 1 before anything of the table is drawn, so
                        // the summary page never holds a row. Page 2 then gets the logo, title,
                        // rule and column titles.
                        pdfDocument.finishPage(page);
                        currentPage++;
                        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();
                        drawHeader(scaledBmp, canvas, linePaint, textPaint, context, title);
                        // drawTableHeaders is called at y 300 and returns 340, so the first row's
                        // top is drawn at 340 + 20 = 360.
                        y = drawTableHeaders(canvas, textPaint, startX, lineY + 50);
                    } // If next pages are full, create new pages
                    else if (y > pageHeightLimit || y + 20 + measureTableRowHeight(model, columnWidths) > pageHeight) {
                        // A new page starts when the previous row ended below 792, or when the next
                        // row would run past the bottom edge of the page.
                        pdfDocument.finishPage(page);
                        // Worked case: the previous row ended at y 780 and the next row measures
                        // 60 points, so 780 + 20 + 60 = 860 exceeds 842 and the row moves to a new
                        // page, starting again at top 360. A previous row ending at 800 forces a
                        // break whatever the next row's height.
                        currentPage++;
                        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();
                        drawHeader(scaledBmp, canvas, linePaint, textPaint, context, title);
                        y = drawTableHeaders(canvas, textPaint, startX, lineY + 50); // Redraw table headers
                    }
                    // After the first iteration currentPage is at least 2, so this test passes for
                    // every row. drawTableRow draws at y + 20 and returns the row's lowest bottom
                    // plus 20, which becomes y for the next break check.
                    if (currentPage > 1) {
                        // Draw a row of your transaction data
                        y = drawTableRow(canvas, textPaint, startX + 5, y + 20, model, columnWidths);
                    }

                }
                // Finishes the last table page. dataList is non-empty here, so the loop has opened
                // at least page 2 and that page is still open.
                pdfDocument.finishPage(page);

                // Save the PDF file

                if (Objects.equals(action, "DOWNLOAD")) {
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }

                try {
                    // Same write as the single AEPS receipt: the stream is closed by
                    // try-with-resources and an IOException only triggers the failure toast for
                    // DOWNLOAD.
                    try (OutputStream outputStream = Files.newOutputStream(pdfFilePath.toPath())) {
                        pdfDocument.writeTo(outputStream);
                    }

                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }

                pdfDocument.close();
            } catch (Exception e) {
                // Only the exception's message is logged here, and Throwable.getMessage() can be
                // null, in which case the log shows "Error: null".
                Log.e("generatePDF", "Error: " + e.getMessage());
            }
        }
        return pdfFilePath;
    }


    /**
     * Replaces each run of whitespace with one underscore and appends the current time in
     * milliseconds, so "Mini  Statement" becomes "Mini_Statement_" followed by the millis and
     * ".pdf". Other characters are kept as they are. A null title throws. Two calls with the same
     * title in the same millisecond give the same name, and the writers open files with
     * Files.newOutputStream defaults, which truncate an existing file.
     */
    public static String generateUniqueFileName(String title) {
        title = title.replaceAll("\\s+", "_");
        String timestamp = String.valueOf(System.currentTimeMillis());
        return title + "_" + timestamp + ".pdf";
    }


    /**
     * Writes a single-page AEPS2 receipt with the bank reference, balance, optional request
     * amount, date and status. The outcome comes from the boolean isStatus() instead of a status
     * string. Returns null when getAeps2ServiceData() is null or drawing throws; after an
     * IOException on write the path is still returned.
     */
    public static File generateAeps2TxnPDF(Context context, String title, Aeps2BalanceEnquiryDataModel transactionData, String action) {
        File pdfFilePath = null;
        // transactionData itself is dereferenced before the try, so a null argument throws to the
        // caller instead of being logged.
        if (transactionData.getAeps2ServiceData() != null) {

            Aeps2BalanceEnquiryDataModel.Aeps2ServiceData model = transactionData.getAeps2ServiceData();
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                // Same logo handling as the other receipts: scaled to 220 x 160 without filtering
                // and centered at x 187.5.
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

                PdfDocument pdfDocument = new PdfDocument();

                Paint paint = new Paint();
                Paint textPaint = new Paint();
                // A single page numbered 1, sized by the static 595 x 842.
                PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

                Canvas canvas = myPage.getCanvas();

                int y = 0;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    canvas.drawBitmap(scaledBmp, x1, y1, paint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }

                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                canvas.drawText(title, startX, titleY, textPaint);


                // Draw a horizontal line below the title
                Paint linePaint = new Paint();
                linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaint.setStrokeWidth(2); // Set the line width
                // The rule at y 250 runs from x 50 to 450, as in the other summaries.
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);

                // Details Data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


                // Details data
                drawTextWithStaticLayout(canvas, "Bank RRN No :", startX, lineY + 20, textPaint, pageWidth / 3);
                // String.valueOf lets the reference be drawn whatever type the getter returns. The
                // wrapped value's bottom plus 40 sets the balance row's baseline, so this receipt
                // has one wrapped row and no masked Aadhaar row.
                y = (int) drawTextWithStaticLayout(canvas, String.valueOf(model.getBankrrn()), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2) + rowHeight;

                canvas.drawText("Balance Amount :", startX, y, textPaint);
                canvas.drawText("Rs." + model.getBalanceamount(), startX + columnWidth + 20, y, textPaint);
                // As in generateAepsTxnPDF, a zero amount leaves out the request amount row.
                if (model.getAmount() != 0) {
                    y += rowHeight;
                    canvas.drawText("Request Amount :", startX, y, textPaint);
                    canvas.drawText("Rs." + model.getAmount(), startX + columnWidth + 20, y, textPaint);
                }

                // Date
                if (!Utility.transactionDateConvert().isEmpty()) {
                    y += rowHeight;
                    canvas.drawText("Date :", startX, y, textPaint);
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 20, y, textPaint);
                }

                String txnStatus = "";
                y += rowHeight;
                // true prints Success in the success color and false prints Failed. With no string
                // to match, there is no case-sensitivity question here.
                if (transactionData.getAeps2ServiceData().isStatus()) {
                    txnStatus = "Success";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    txnStatus = "Failed";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                textPaint.setTextSize(30);
                float textWidth = textPaint.measureText(txnStatus);
                float centerX = (pageWidth - textWidth) / 2;
                // The status baseline sits two rows below the last row drawn above it, centered on
                // the 595 width at size 30.
                canvas.drawText(txnStatus, centerX, y + rowHeight, textPaint);

                pdfDocument.finishPage(myPage);

                // Downloads folder for DOWNLOAD, otherwise the app's files directory

                if (Objects.equals(action, "DOWNLOAD")) {
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }


                try {
                    // The stream is closed by try-with-resources; the catch below shows a toast
                    // for DOWNLOAD but leaves pdfFilePath set.
                    try (OutputStream outputStream = Files.newOutputStream(pdfFilePath.toPath())) {
                        pdfDocument.writeTo(outputStream);
                    }

                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }


                pdfDocument.close();
            } catch (Exception e) {
                // The whole exception is concatenated into the log line, so its class name and
                // message both appear.
                Log.e("generatePDF", "error" + e);
            }
        }

        return pdfFilePath;
    }

    /**
     * Writes an AEPS2 mini statement: summary and status on page 1, statement rows on the pages
     * after it. Unlike the AEPS version, a new page starts only when the previous row ended below
     * y 792, and the next row's height is not measured. A null or empty dataList returns null
     * without drawing.
     */
    public static File generateAeps2MiniTxnPDF(Context context, String title,
                                               AEPS2MiniStatementDataModel transactionData,
                                               List<AEPS2MiniStatementDataModel.Aeps2MiniStatementData.AEPS2Ministatement> dataList, String action) {
        File pdfFilePath = null;

        if (dataList != null && !dataList.isEmpty()) {
            // transactionData must be non-null. getAeps2MiniStatementData() is not checked, so a
            // null result throws when its fields are read and the method returns null.
            AEPS2MiniStatementDataModel.Aeps2MiniStatementData miniData = transactionData.getAeps2MiniStatementData();
            try {
                int[] columnWidths = {150, 150, 200};  // Column widths of the table rows

                PdfDocument pdfDocument = new PdfDocument();
                // Bottom limit 792, compared with y before each row once the table pages have
                // started.
                int pageHeightLimit = pageHeight - 50;  // Define bottom margin

                int currentPage = 1;
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                Paint linePaint = new Paint();
                Paint textPaint = new Paint();
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

                int y = 0;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    canvas.drawBitmap(scaledBmp, x1, y1, linePaint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }

                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                canvas.drawText(title, startX, titleY, textPaint);

                // Draw a horizontal line below the title
                Paint linePaintWithBlackColor = new Paint();
                linePaintWithBlackColor.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaintWithBlackColor.setStrokeWidth(2); // Set the line width
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaintWithBlackColor);


                // Details data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

                drawTextWithStaticLayout(canvas, "Bank RRN No :", startX, lineY + 20, textPaint, pageWidth / 3);
                // The wrapped reference's bottom plus 40 sets the baseline of the Amount row below
                // it.
                y = (int) drawTextWithStaticLayout(canvas, miniData.getBankrrn(), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2) + rowHeight;

                canvas.drawText("Amount :", startX, y, textPaint);
                canvas.drawText("Rs." + miniData.getBalanceamount(), startX + columnWidth + 20, y, textPaint);

                if (!Utility.transactionDateConvert().isEmpty()) {
                    y += rowHeight;
                    canvas.drawText("Date :", startX, y, textPaint);
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 20, y, textPaint);
                }

                String txnStatus = "";
                y += rowHeight;

                // The outcome comes from the top-level isStatus() of transactionData, not from the
                // nested statement data.
                if (transactionData.isStatus()) {
                    txnStatus = "Success";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    txnStatus = "Failed";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                textPaint.setTextSize(30);
                float textWidth = textPaint.measureText(txnStatus);
                float centerX = (pageWidth - textWidth) / 2;
                canvas.drawText(txnStatus, centerX, y + rowHeight, textPaint);
                y = 250;

                // Print table rows
                for (AEPS2MiniStatementDataModel.Aeps2MiniStatementData.AEPS2Ministatement model : dataList) {
                    Log.d("currentY", "currentY.." + y + "pageHeightLimit " + pageHeightLimit);
                    // The summary keeps the first page; the table starts on a new page
                    if (currentPage == 1) {
                        pdfDocument.finishPage(page);
                        currentPage++;
                        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();
                        drawHeader(scaledBmp, canvas, linePaint, textPaint, context, title);
                        // Column titles at y 300; the returned 340 puts the first row's top at
                        // 360.
                        y = drawTableHeaders(canvas, textPaint, startX, lineY + 50);
                    } // If next pages are full, create new pages
                    else if (y > pageHeightLimit) {
                        // Worked case: a row ending at 795 makes y exceed 792, so the next row
                        // opens a new page with the header redrawn and starts again at 360. A row
                        // ending at 790 lets the next row start at 810, because its height is not
                        // checked.
                        pdfDocument.finishPage(page);
                        currentPage++;
                        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();
                        drawHeader(scaledBmp, canvas, linePaint, textPaint, context, title);
                        y = drawTableHeaders(canvas, textPaint, startX, lineY + 50); // Redraw table headers
                    }
                    // After the switch to page 2 this passes for every row. drawTableRowAEPS2
                    // returns the row's lowest bottom plus 20, which becomes the next y.
                    if (currentPage > 1) {
                        // Draw a row of your transaction data
                        y = drawTableRowAEPS2(canvas, textPaint, startX + 5, y + 20, model, columnWidths);
                    }

                }
                // Finishes the last open table page before the file is chosen; the loop ran at
                // least once since dataList is non-empty.
                pdfDocument.finishPage(page);

                // Save the PDF file

                if (Objects.equals(action, "DOWNLOAD")) {
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }

                try {
                    try (OutputStream outputStream = Files.newOutputStream(pdfFilePath.toPath())) {
                        pdfDocument.writeTo(outputStream);
                    }

                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }

                pdfDocument.close();
            } catch (Exception e) {
                Log.e("generatePDF", "Error: " + e.getMessage());
            }
        }
        return pdfFilePath;
    }

    /**
     * Writes a mini statement from AirtelBankMiniStatementDataModel. Page 1 holds the masked
     * Aadhaar, reference numbers, the separately passed balance and the status;
     * MiNIAirtelNPCITransactionData rows follow on later pages. Pages break on the same y > 792
     * rule as the AEPS2 statement. A null or empty dataList returns null.
     */
    public static File generateAeps2AirtelMiniTxnPDF(Context context, String title,
                                                     String balance,
                                                     AirtelBankMiniStatementDataModel transactionData,
                                                     List<MiNIAirtelNPCITransactionData> dataList, String action) {
        File pdfFilePath = null;

        if (dataList != null && !dataList.isEmpty()) {
            // getAirtelBankMiniStatementData() is not checked; a null result throws inside the try
            // and null is returned.
            AirtelBankMiniStatementDataModel.AirtelBankMiniStatementData miniData = transactionData.getAirtelBankMiniStatementData();
            try {
                int[] columnWidths = {150, 150, 200};  // Column widths of the table rows

                PdfDocument pdfDocument = new PdfDocument();
                int pageHeightLimit = pageHeight - 50;  // Define bottom margin

                int currentPage = 1;
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                Paint linePaint = new Paint();
                Paint textPaint = new Paint();

                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);


                int y = 0;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    canvas.drawBitmap(scaledBmp, x1, y1, linePaint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }

                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                canvas.drawText(title, startX, titleY, textPaint);

                // Draw a horizontal line below the title
                Paint linePaintWithBlackColor = new Paint();
                linePaintWithBlackColor.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaintWithBlackColor.setStrokeWidth(2); // Set the line width
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaintWithBlackColor);


                // Details data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

                drawTextWithStaticLayout(canvas, "Merchant Name :", startX, lineY + 20, textPaint, pageWidth / 3);
                // The wrapped merchant name sets y; the Aadhaar, Bank RRN No and BankIIN rows
                // follow 40 points apart.
                y = (int) drawTextWithStaticLayout(canvas, miniData.getName(), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Aadhaar Number :", startX, y, textPaint);
                canvas.drawText("XXXX XXXX " + miniData.getLastAadhar(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Bank RRN No :", startX, y, textPaint);
                canvas.drawText(miniData.getBankrrn(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("BankIIN :", startX, y, textPaint);
                canvas.drawText(miniData.getBankiin(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("ClientRefNo :", startX, y, textPaint);
                // ClientRefNo gets the same y - 20 placement as STID in the AEPS receipts. A long
                // value wraps under its label, and y follows its bottom plus 40.
                y = (int) drawTextWithStaticLayout(canvas, miniData.getClientrefno(), startX + columnWidth + 20, y - 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Balance :", startX, y, textPaint);
                // The balance is the caller's string, not a field of transactionData, and is
                // printed after "Rs." exactly as given.
                canvas.drawText("Rs." + balance, startX + columnWidth + 20, y, textPaint);

                if (!Utility.transactionDateConvert().isEmpty()) {
                    y += rowHeight;
                    canvas.drawText("Date :", startX, y, textPaint);
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 20, y, textPaint);
                }

                String txnStatus = "";
                y += rowHeight;

                // Matched against getMessage() with uppercase "SUCCESS", case-sensitively. A
                // lowercase "success" message prints Failed, and a null message throws so the
                // method returns null.
                if (transactionData.getAirtelBankMiniStatementData().getMessage().contains("SUCCESS")) {
                    txnStatus = "Success";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    txnStatus = "Failed";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                textPaint.setTextSize(30);
                float textWidth = textPaint.measureText(txnStatus);
                float centerX = (pageWidth - textWidth) / 2;
                canvas.drawText(txnStatus, centerX, y + rowHeight, textPaint);
                y = 250;

                // Print table rows
                for (MiNIAirtelNPCITransactionData model : dataList) {
                    Log.d("currentY", "currentY.." + y + "pageHeightLimit " + pageHeightLimit);
                    // The summary keeps the first page; the table starts on a new page
                    if (currentPage == 1) {
                        pdfDocument.finishPage(page);
                        currentPage++;
                        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();
                        drawHeader(scaledBmp, canvas, linePaint, textPaint, context, title);
                        // Page 2 opens with the header and column titles; the returned 340 puts
                        // the first row's top at 360.
                        y = drawTableHeaders(canvas, textPaint, startX, lineY + 50);
                    } // If next pages are full, create new pages
                    else if (y > pageHeightLimit) {
                        // A new page starts once the previous row's bottom plus padding has passed
                        // 792, as in the AEPS2 statement.
                        pdfDocument.finishPage(page);
                        currentPage++;
                        pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create();
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();
                        drawHeader(scaledBmp, canvas, linePaint, textPaint, context, title);
                        y = drawTableHeaders(canvas, textPaint, startX, lineY + 50); // Redraw table headers
                    }
                    // Every row after the first page switch is drawn by
                    // drawTableRowAEPS2AirtelMini, which reads getType and getDetails for the
                    // second and third columns.
                    if (currentPage > 1) {
                        // Draw a row of your transaction data
                        y = drawTableRowAEPS2AirtelMini(canvas, textPaint, startX + 5, y + 20, model, columnWidths);
                    }

                }
                pdfDocument.finishPage(page);

                // Save the PDF file

                if (Objects.equals(action, "DOWNLOAD")) {
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }

                try {
                    try (OutputStream outputStream = Files.newOutputStream(pdfFilePath.toPath())) {
                        pdfDocument.writeTo(outputStream);
                    }

                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }

                pdfDocument.close();
            } catch (Exception e) {
                Log.e("generatePDF", "Error: " + e.getMessage());
            }
        }
        return pdfFilePath;
    }

    /**
     * Writes a single-page recharge receipt with subscriber number, operator, amount, transaction
     * ID, date and a status string from resources. There is no input check: a null model throws
     * inside the try, is logged, and null is returned. A write failure shows a toast for DOWNLOAD
     * and still returns the path.
     */
    public static File generateDTHRechargePDF(Context context, String title, PayRechargeDataModel.TransactionData model, String action) {

        File pdfFilePath = null;

        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
            Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

            PdfDocument pdfDocument = new PdfDocument();

            Paint paint = new Paint();
            Paint textPaint = new Paint();

            PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
            PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

            Canvas canvas = myPage.getCanvas();

            int y = 0;
            if (scaledBmp != null) {
                // Get the width of the canvas (page width)
                int pageWidth = canvas.getWidth();

                // Get the width of the bitmap
                int bitmapWidth = scaledBmp.getWidth();

                // Calculate the x-coordinate to center the bitmap horizontally
                float x1 = (pageWidth - bitmapWidth) / 2f;

                // Top margin above the logo
                float y1 = imgTopMargin;
                canvas.drawBitmap(scaledBmp, x1, y1, paint);
            } else {
                Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
            }

            // Title
            textPaint.setColor(ContextCompat.getColor(context, R.color.black));
            textPaint.setTextSize(25);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            canvas.drawText(title, startX, titleY, textPaint);


            // Draw a horizontal line below the title
            Paint linePaint = new Paint();
            linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
            linePaint.setStrokeWidth(2); // Set the line width
            canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);


            // Details Data
            textPaint.setColor(ContextCompat.getColor(context, R.color.black));
            textPaint.setTextSize(20);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


            // Rows start at a literal 250 + 40 = 290, not from lineY. Values sit at x 250 (startX
            // + columnWidth, no extra 20), and nothing wraps, so a long value runs past the right
            // edge.
            y = 250 + rowHeight;
            canvas.drawText("Subscriber Number :", startX, y, textPaint);
            canvas.drawText(model.getAccount(), startX + columnWidth, y, textPaint);
            y += rowHeight;
            canvas.drawText("Operator :", startX, y, textPaint);
            canvas.drawText(model.getOperator(), startX + columnWidth, y, textPaint);
            y += rowHeight;
            canvas.drawText("Amount :", startX, y, textPaint);
            canvas.drawText("Rs. " + model.getAmount(), startX + columnWidth, y, textPaint);
            y += rowHeight;
            canvas.drawText("Transaction ID :", startX, y, textPaint);
            canvas.drawText(model.getTxnId(), startX + columnWidth, y, textPaint);
            y += rowHeight;
            // The Date label is drawn before a value is chosen; if both converters return empty
            // strings, the label stands alone.
            canvas.drawText("Date :", startX, y, textPaint);

            // Prefers the transaction's own createdAt as converted by Utility and falls back to
            // the no-argument converter. The chosen converter is called once to test and again to
            // draw.
            if (!Utility.transactionResponseDateConvert(model.getCreatedAt()).isEmpty()) {
                canvas.drawText(Utility.transactionResponseDateConvert(model.getCreatedAt()), startX + columnWidth, y, textPaint);
            } else if (!Utility.transactionDateConvert().isEmpty()) {
                canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth, y, textPaint);
            }


            // y moves down here and again just before drawing. With rows at 290, 330, 370, 410 and
            // the date at 450, the status baseline is 530.
            y += rowHeight;

            String rechargeStatus = "";
            // Case-sensitive match on "success": the text is the rechargeSuccessful string
            // resource, and anything else uses rechargeFailed with the failure color.
            if (model.getStatus().contains("success")) {
                rechargeStatus = context.getString(R.string.rechargeSuccessful);
                textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                rechargeStatus = context.getString(R.string.rechargeFailed);
                textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
            }
            textPaint.setTextSize(30);
            float textWidth = textPaint.measureText(rechargeStatus);
            // Centered on the static 595 width using the width measured at size 30, so a longer
            // localized string shifts further left.
            float centerX = (pageWidth - textWidth) / 2;
            y += rowHeight;
            canvas.drawText(rechargeStatus, centerX, y, textPaint);

            pdfDocument.finishPage(myPage);

            if (Objects.equals(action, "DOWNLOAD")) {
                pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
            } else {
                pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
            }


            try {
                // The stream is closed by try-with-resources before the toast.
                try (OutputStream outputStream = Files.newOutputStream(pdfFilePath.toPath())) {
                    pdfDocument.writeTo(outputStream);
                }

                if (Objects.equals(action, "DOWNLOAD")) {
                    Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                if (Objects.equals(action, "DOWNLOAD")) {
                    Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                }
            }


            pdfDocument.close();
        } catch (Exception e) {
            Log.e("generatePDF", "error" + e);
        }


        return pdfFilePath;
    }

    /**
     * Same layout as generateDTHRechargePDF with a Mobile Number label, filled from the account
     * field. There is no input check: a null model throws inside the try and null is returned.
     */
    public static File generateMobileRechargePDF(Context context, String title, PayRechargeDataModel.TransactionData model, String action) {

        File pdfFilePath = null;

        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
            Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

            PdfDocument pdfDocument = new PdfDocument();

            Paint paint = new Paint();
            Paint textPaint = new Paint();

            PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
            PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

            Canvas canvas = myPage.getCanvas();

            int y = 0;
            if (scaledBmp != null) {
                // Get the width of the canvas (page width)
                int pageWidth = canvas.getWidth();

                // Get the width of the bitmap
                int bitmapWidth = scaledBmp.getWidth();

                // Calculate the x-coordinate to center the bitmap horizontally
                float x1 = (pageWidth - bitmapWidth) / 2f;

                // Top margin above the logo
                float y1 = imgTopMargin;
                canvas.drawBitmap(scaledBmp, x1, y1, paint);
            } else {
                Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
            }


            // Title
            textPaint.setColor(ContextCompat.getColor(context, R.color.black));
            textPaint.setTextSize(25);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            canvas.drawText(title, startX, titleY, textPaint);


            // Draw a horizontal line below the title
            Paint linePaint = new Paint();
            linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
            linePaint.setStrokeWidth(2); // Set the line width
            canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);


            // Details Data
            textPaint.setColor(ContextCompat.getColor(context, R.color.black));
            textPaint.setTextSize(20);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


            // Rows at 290, 330, 370 and 410, the date at 450 and the status at 530, values at x
            // 250 without wrapping.
            y = 250 + rowHeight;
            canvas.drawText("Mobile Number :", startX, y, textPaint);
            canvas.drawText(model.getAccount(), startX + columnWidth, y, textPaint);
            y += rowHeight;
            canvas.drawText("Operator :", startX, y, textPaint);
            canvas.drawText(model.getOperator(), startX + columnWidth, y, textPaint);
            y += rowHeight;
            canvas.drawText("Amount :", startX, y, textPaint);
            canvas.drawText("Rs. " + model.getAmount(), startX + columnWidth, y, textPaint);
            y += rowHeight;
            canvas.drawText("Transaction ID :", startX, y, textPaint);
            canvas.drawText(model.getTxnId(), startX + columnWidth, y, textPaint);
            y += rowHeight;
            canvas.drawText("Date :", startX, y, textPaint);

            // Date choice as in the DTH receipt: converted createdAt first, then the no-argument
            // converter, else a bare label.
            if (!Utility.transactionResponseDateConvert(model.getCreatedAt()).isEmpty()) {
                canvas.drawText(Utility.transactionResponseDateConvert(model.getCreatedAt()), startX + columnWidth, y, textPaint);
            } else if (!Utility.transactionDateConvert().isEmpty()) {
                canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth, y, textPaint);
            }


            y += rowHeight;

            String rechargeStatus = "";
            // The same case-sensitive match and resource strings as the DTH receipt pick the
            // status text and color.
            if (model.getStatus().contains("success")) {
                rechargeStatus = context.getString(R.string.rechargeSuccessful);
                textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                rechargeStatus = context.getString(R.string.rechargeFailed);
                textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
            }
            textPaint.setTextSize(30);
            float textWidth = textPaint.measureText(rechargeStatus);
            float centerX = (pageWidth - textWidth) / 2;
            y += rowHeight;
            canvas.drawText(rechargeStatus, centerX, y, textPaint);

            pdfDocument.finishPage(myPage);

            if (Objects.equals(action, "DOWNLOAD")) {
                pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
            } else {
                pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
            }


            try {
                // The stream from Files.newOutputStream goes straight into writeTo. An IOException
                // from opening or writing reaches the catch below, which shows a toast for
                // DOWNLOAD and leaves pdfFilePath set.
                pdfDocument.writeTo(Files.newOutputStream(pdfFilePath.toPath()));

                if (Objects.equals(action, "DOWNLOAD")) {
                    Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                if (Objects.equals(action, "DOWNLOAD")) {
                    Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                }
            }


            pdfDocument.close();
        } catch (Exception e) {
            Log.e("generatePDF", "error" + e);
        }


        return pdfFilePath;
    }


    /**
     * Writes a single-page receipt from DmtTransactionData: wrapped account holder name, account
     * number, IFSC code, amount, transaction ID, date and a literal payment status. There is no
     * input check; a null argument throws inside the try and null is returned.
     */
    public static File generateDmtRechargePDF(Context context, String title, DmtTransactionDataModel.DmtTransactionData transactionData, String action) {

        File pdfFilePath = null;

        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
            Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

            PdfDocument pdfDocument = new PdfDocument();

            Paint paint = new Paint();
            Paint textPaint = new Paint();

            PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
            PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

            Canvas canvas = myPage.getCanvas();

            int y = 0;
            if (scaledBmp != null) {
                // Get the width of the canvas (page width)
                int pageWidth = canvas.getWidth();

                // Get the width of the bitmap
                int bitmapWidth = scaledBmp.getWidth();

                // Calculate the x-coordinate to center the bitmap horizontally
                float x1 = (pageWidth - bitmapWidth) / 2f;

                // Top margin above the logo
                float y1 = imgTopMargin;
                canvas.drawBitmap(scaledBmp, x1, y1, paint);
            } else {
                Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
            }


            // Title
            textPaint.setColor(ContextCompat.getColor(context, R.color.black));
            textPaint.setTextSize(25);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            canvas.drawText(title, startX, titleY, textPaint);


            // Draw a horizontal line below the title
            Paint linePaint = new Paint();
            linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
            linePaint.setStrokeWidth(2); // Set the line width
            canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);


            // Details Data
            textPaint.setColor(ContextCompat.getColor(context, R.color.black));
            textPaint.setTextSize(20);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


            // The label wraps at 198 points. The holder name wraps at 297 from x 270, and its
            // bottom plus 40 is the next baseline.
            int lineWidth = pageWidth / 3;
            String text = "A/C Holder Name :";
            drawTextWithStaticLayout(canvas, text, startX, lineY + 20, textPaint, lineWidth);
            y = (int) drawTextWithStaticLayout(canvas, transactionData.getAccountHolder(), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2) + rowHeight;
            canvas.drawText("Account Number :", startX, y, textPaint);
            // The later values are drawn at x 272 (startX + columnWidth + 22), two points right of
            // the wrapped holder name at 270.
            canvas.drawText(transactionData.getAccountNumber(), startX + columnWidth + 22, y, textPaint);
            y += rowHeight;
            canvas.drawText("IFSC Code :", startX, y, textPaint);
            canvas.drawText(transactionData.getIfscCode(), startX + columnWidth + 22, y, textPaint);
            y += rowHeight;
            canvas.drawText("Amount :", startX, y, textPaint);
            canvas.drawText("Rs. " + transactionData.getAmount(), startX + columnWidth + 22, y, textPaint);
            y += rowHeight;
            canvas.drawText("Transaction ID :", startX, y, textPaint);
            canvas.drawText(transactionData.getTxnId(), startX + columnWidth + 22, y, textPaint);
            y += rowHeight;
            canvas.drawText("Date :", startX, y, textPaint);

            // Converted createdAt first, then the no-argument converter; both empty leaves the
            // Date label with no value.
            if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty()) {
                canvas.drawText(Utility.transactionResponseDateConvert(transactionData.getCreatedAt()), startX + columnWidth + 22, y, textPaint);
            } else if (!Utility.transactionDateConvert().isEmpty()) {
                canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 22, y, textPaint);
            }


            y += rowHeight;

            String rechargeStatus = "";
            // The status text is a literal here, not a string resource. The case-sensitive
            // "success" match picks text and color.
            if (transactionData.getStatus().contains("success")) {
                rechargeStatus = "Payment Successfully";
                textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                rechargeStatus = "Payment Failed";
                textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
            }
            textPaint.setTextSize(30);
            float textWidth = textPaint.measureText(rechargeStatus);
            float centerX = (pageWidth - textWidth) / 2;
            // The second step of 40, so the status baseline lands 80 points below the date row.
            y += rowHeight;
            canvas.drawText(rechargeStatus, centerX, y, textPaint);

            pdfDocument.finishPage(myPage);

            if (Objects.equals(action, "DOWNLOAD")) {
                pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
            } else {
                pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
            }


            try {
                try (OutputStream outputStream = Files.newOutputStream(pdfFilePath.toPath())) {
                    pdfDocument.writeTo(outputStream);
                }

                if (Objects.equals(action, "DOWNLOAD")) {
                    Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                if (Objects.equals(action, "DOWNLOAD")) {
                    Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                }
            }


            pdfDocument.close();
        } catch (Exception e) {
            Log.e("generatePDF", "error" + e);
        }


        return pdfFilePath;
    }


    /**
     * Writes a single-page payout receipt: wrapped username, account, amount, transaction ID, date
     * and a status from the paymentSuccessful or PaymentFailed resources. A null transactionData
     * returns null without drawing, and a null status throws inside the try and also gives null.
     */
    public static File generatePayoutPDF(Context context, String title, PayoutTransactionDataModel.PayoutTransactionData transactionData, String action) {
        File pdfFilePath = null;
        if (transactionData != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

                PdfDocument pdfDocument = new PdfDocument();

                Paint paint = new Paint();
                Paint textPaint = new Paint();

                PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

                Canvas canvas = myPage.getCanvas();

                int y = 0;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    canvas.drawBitmap(scaledBmp, x1, y1, paint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }


                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                canvas.drawText(title, startX, titleY, textPaint);


                // Draw a horizontal line below the title
                Paint linePaint = new Paint();
                linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaint.setStrokeWidth(2); // Set the line width
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);


                // Details Data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


                int lineWidth = pageWidth / 3;
                String text = "A/C Holder Name :";
                drawTextWithStaticLayout(canvas, text, startX, lineY + 20, textPaint, lineWidth);
                // The username wraps at 297 points from x 270; its bottom plus 40 gives the
                // Account Number baseline.
                y = (int) drawTextWithStaticLayout(canvas, transactionData.getUsername(), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Account Number :", startX, y, textPaint);
                canvas.drawText(transactionData.getAccount(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Amount :", startX, y, textPaint);
                canvas.drawText("Rs. " + transactionData.getAmount(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Transaction ID :", startX, y, textPaint);
                canvas.drawText(transactionData.getTxnId(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Date :", startX, y, textPaint);

                // Converted createdAt first, then the no-argument converter, drawn at x 270 like
                // the other values here.
                if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty()) {
                    canvas.drawText(Utility.transactionResponseDateConvert(transactionData.getCreatedAt()), startX + columnWidth + 20, y, textPaint);
                } else if (!Utility.transactionDateConvert().isEmpty()) {
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 20, y, textPaint);
                }


                y += rowHeight;

                String rechargeStatus = "";
                // A case-sensitive match on "success" selects between the two payment resource
                // strings and their colors.
                if (transactionData.getStatus().contains("success")) {
                    rechargeStatus = context.getString(R.string.paymentSuccessful);
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    rechargeStatus = context.getString(R.string.PaymentFailed);
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                textPaint.setTextSize(30);
                float textWidth = textPaint.measureText(rechargeStatus);
                float centerX = (pageWidth - textWidth) / 2;
                y += rowHeight;
                canvas.drawText(rechargeStatus, centerX, y, textPaint);

                pdfDocument.finishPage(myPage);

                if (Objects.equals(action, "DOWNLOAD")) {
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }


                try {
                    // As in the mobile receipt, the stream goes straight into writeTo, and an
                    // IOException leaves pdfFilePath set after the toast.
                    pdfDocument.writeTo(Files.newOutputStream(pdfFilePath.toPath()));

                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }


                pdfDocument.close();
            } catch (Exception e) {
                Log.e("generatePDF", "error" + e);
            }
        }


        return pdfFilePath;
    }


    /**
     * Writes a single-page product purchase receipt that combines the purchase record with price,
     * discount and total from listData. With columnWidth at 230, values sit at x 50 + 230 = 280
     * and the rule runs to 510.
     */
    public static File generateProductPDF(Context context, String title, ProductPurchaseDataModel.ProductPurchaseData transactionData, ProductListDataModel.ProductListData listData, String action) {
        File pdfFilePath = null;
        if (transactionData != null) {
            // The previous value is saved first so the finally block can restore it. While this
            // method runs, other code reading columnWidth sees 230.
            int previousColumnWidth = columnWidth;
            columnWidth = 230;
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

                PdfDocument pdfDocument = new PdfDocument();

                Paint paint = new Paint();
                Paint textPaint = new Paint();

                PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

                Canvas canvas = myPage.getCanvas();

                int y = 0;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    canvas.drawBitmap(scaledBmp, x1, y1, paint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }


                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                canvas.drawText(title, startX, titleY, textPaint);


                // Draw a horizontal line below the title
                Paint linePaint = new Paint();
                linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaint.setStrokeWidth(2); // Set the line width
                // With columnWidth at 230, this rule ends at 50 + 2 * 230 = 510 instead of 450.
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);

                // Details Data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


                int lineWidth = pageWidth / 3;
                String text = "Product Name :";
                drawTextWithStaticLayout(canvas, text, startX, lineY + 20, textPaint, lineWidth);
                // Values here use startX + columnWidth with no extra 20, so they start at 280. The
                // product name wraps at 297 points from the 270 layout top.
                y = (int) drawTextWithStaticLayout(canvas, transactionData.getItem(), startX + columnWidth, lineY + 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Product Price :", startX, y, textPaint);
                // listData is not null-checked. A null listData throws here inside the try, and
                // null is returned with columnWidth still restored by the finally block.
                canvas.drawText("Rs. " + listData.getPrice(), startX + columnWidth, y, textPaint);
                y += rowHeight;
                canvas.drawText("Product Discount Price :", startX, y, textPaint);
                canvas.drawText("Rs. " + listData.getDiscount(), startX + columnWidth, y, textPaint);
                y += rowHeight;
                canvas.drawText("Product Total Price :", startX, y, textPaint);
                canvas.drawText("Rs. " + listData.getTotalPrice(), startX + columnWidth, y, textPaint);
                y += rowHeight;
                canvas.drawText("Transaction ID :", startX, y, textPaint);
                canvas.drawText(transactionData.getTxnid(), startX + columnWidth, y, textPaint);
                y += rowHeight;
                canvas.drawText("Date :", startX, y, textPaint);

                // The purchase date comes from getDate(), converted by Utility, with the
                // no-argument converter as fallback.
                if (!Utility.transactionResponseDateConvert(transactionData.getDate()).isEmpty()) {
                    canvas.drawText(Utility.transactionResponseDateConvert(transactionData.getDate()), startX + columnWidth, y, textPaint);
                } else if (!Utility.transactionDateConvert().isEmpty()) {
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth, y, textPaint);
                }


                y += rowHeight;

                String rechargeStatus = "";
                // The case-sensitive "success" match picks paymentSuccessful or PaymentFailed and
                // the matching color.
                if (transactionData.getStatus().contains("success")) {
                    rechargeStatus = context.getString(R.string.paymentSuccessful);
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    rechargeStatus = context.getString(R.string.PaymentFailed);
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                textPaint.setTextSize(30);
                float textWidth = textPaint.measureText(rechargeStatus);
                float centerX = (pageWidth - textWidth) / 2;
                y += rowHeight;
                canvas.drawText(rechargeStatus, centerX, y, textPaint);

                pdfDocument.finishPage(myPage);

                if (Objects.equals(action, "DOWNLOAD")) {
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }


                try {
                    // The stream is passed straight to writeTo. An IOException shows the failure
                    // toast for DOWNLOAD and leaves the path set.
                    pdfDocument.writeTo(Files.newOutputStream(pdfFilePath.toPath()));

                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }


                pdfDocument.close();
            } catch (Exception e) {
                Log.e("generatePDF", "error" + e);
            } finally {
                // Restores the shared static whether drawing succeeded, writing failed or an
                // exception was thrown.
                columnWidth = previousColumnWidth;
            }
        }


        return pdfFilePath;
    }

    /**
     * Writes a single-page wallet-to-wallet receipt with the wrapped receiver name, receiver
     * mobile, amount, transaction ID, date and a literal status. A null transactionData returns
     * null without drawing.
     */
    public static File generateWalletTransferPDF(Context context, String title, WalletToWalletTransactionDataModel.WalletToWalletData transactionData, String action) {
        File pdfFilePath = null;
        if (transactionData != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

                PdfDocument pdfDocument = new PdfDocument();

                Paint paint = new Paint();
                Paint textPaint = new Paint();

                PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

                Canvas canvas = myPage.getCanvas();

                int y = 0;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    canvas.drawBitmap(scaledBmp, x1, y1, paint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }


                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                canvas.drawText(title, startX, titleY, textPaint);


                // Draw a horizontal line below the title
                Paint linePaint = new Paint();
                linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaint.setStrokeWidth(2); // Set the line width
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);


                // Details Data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


                int lineWidth = pageWidth / 3;
                String text = "Recevier Name :";
                drawTextWithStaticLayout(canvas, text, startX, lineY + 20, textPaint, lineWidth);
                // The receiver name wraps at 297 points from x 270. The later rows step 40 from
                // its bottom plus 40, at the same x.
                y = (int) drawTextWithStaticLayout(canvas, transactionData.getReceiverName(), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2) + rowHeight;
                canvas.drawText("Mobile Number :", startX, y, textPaint);
                canvas.drawText(transactionData.getReceiverMobile(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Amount :", startX, y, textPaint);
                canvas.drawText("Rs. " + transactionData.getAmount(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Transaction ID :", startX, y, textPaint);
                canvas.drawText(transactionData.getTxnId(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Date :", startX, y, textPaint);

                // Converted createdAt first, then the no-argument converter; an empty result from
                // both leaves only the label.
                if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty()) {
                    canvas.drawText(Utility.transactionResponseDateConvert(transactionData.getCreatedAt()), startX + columnWidth + 20, y, textPaint);
                } else if (!Utility.transactionDateConvert().isEmpty()) {
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 20, y, textPaint);
                }


                y += rowHeight;

                String rechargeStatus = "";
                // The case-sensitive "success" match picks the literal status text and color.
                if (transactionData.getStatus().contains("success")) {
                    rechargeStatus = "Transaction Successfully";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    rechargeStatus = "Transaction Failed";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                textPaint.setTextSize(30);
                float textWidth = textPaint.measureText(rechargeStatus);
                float centerX = (pageWidth - textWidth) / 2;
                // The second step of 40 places the status 80 points below the date row.
                y += rowHeight;
                canvas.drawText(rechargeStatus, centerX, y, textPaint);

                pdfDocument.finishPage(myPage);

                if (Objects.equals(action, "DOWNLOAD")) {
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }


                try {
                    pdfDocument.writeTo(Files.newOutputStream(pdfFilePath.toPath()));

                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }


                pdfDocument.close();
            } catch (Exception e) {
                Log.e("generatePDF", "error" + e);
            }
        }


        return pdfFilePath;
    }

    /**
     * Writes a single-page receipt from BBPSPaymentData. It shows a wrapped category, operator and
     * CA number rows when those are non-empty, then amount, transaction ID, date and a literal
     * status. A null transactionData returns null without drawing.
     */
    public static File generateBBPSTransferPDF(Context context, String title, BBPSPaymentResponseDataModel.BBPSPaymentData transactionData, String action) {
        File pdfFilePath = null;
        if (transactionData != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, logoWidth, logoHeight, false);

                PdfDocument pdfDocument = new PdfDocument();

                Paint paint = new Paint();
                Paint textPaint = new Paint();

                PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

                Canvas canvas = myPage.getCanvas();

                // y starts at 250 and is re-based on the bottom of the wrapped category once it is
                // drawn, so later rows follow the category whether or not an operator is present.
                int y = 250;
                if (scaledBmp != null) {
                    // Get the width of the canvas (page width)
                    int pageWidth = canvas.getWidth();

                    // Get the width of the bitmap
                    int bitmapWidth = scaledBmp.getWidth();

                    // Calculate the x-coordinate to center the bitmap horizontally
                    float x1 = (pageWidth - bitmapWidth) / 2f;

                    // Top margin above the logo
                    float y1 = imgTopMargin;
                    canvas.drawBitmap(scaledBmp, x1, y1, paint);
                } else {
                    Log.d("generatePDF", "Bitmap is null. Skipping bitmap drawing.");
                }


                // Title
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(25);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
                canvas.drawText(title, startX, titleY, textPaint);


                // Draw a horizontal line below the title
                Paint linePaint = new Paint();
                linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
                linePaint.setStrokeWidth(2); // Set the line width
                canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);


                // Details Data
                textPaint.setColor(ContextCompat.getColor(context, R.color.black));
                textPaint.setTextSize(20);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));


                int lineWidth = pageWidth / 3;
                String text = "Category :";
                drawTextWithStaticLayout(canvas, text, startX, lineY + 20, textPaint, lineWidth);
                // nextY is the bottom of the wrapped category text.
                float nextY = drawTextWithStaticLayout(canvas, transactionData.getCategory(), startX + columnWidth + 20, lineY + 20, textPaint, pageWidth / 2);
                // When the operator is absent, y stays at the category's bottom, so the next row
                // still lands one rowHeight below it.
                y = (int) nextY;
                // Worked case with category bottom B: with operator and CA number present, their
                // baselines are B + 40 and B + 80 and Amount is at B + 120. With both absent,
                // Amount is at B + 40; with only the CA number, it is at B + 40 and Amount at B +
                // 80.
                if (transactionData.getOperator() != null && !transactionData.getOperator().isEmpty()) {
                    y = rowHeight + (int) nextY;
                    canvas.drawText("Operator :", startX, y, textPaint);
                    canvas.drawText(transactionData.getOperator(), startX + columnWidth + 20, y, textPaint);
                }

                // A null or empty CA number is skipped in the same way as the operator.
                if (transactionData.getCanumber() != null && !transactionData.getCanumber().isEmpty()) {
                    y += rowHeight;
                    canvas.drawText("CA Number :", startX, y, textPaint);
                    canvas.drawText(transactionData.getCanumber(), startX + columnWidth + 20, y, textPaint);
                }


                y += rowHeight;
                canvas.drawText("Amount :", startX, y, textPaint);
                canvas.drawText("Rs. " + transactionData.getAmount(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Transaction ID :", startX, y, textPaint);
                canvas.drawText(transactionData.getTxnId(), startX + columnWidth + 20, y, textPaint);
                y += rowHeight;
                canvas.drawText("Date :", startX, y, textPaint);

                if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty()) {
                    canvas.drawText(Utility.transactionResponseDateConvert(transactionData.getCreatedAt()), startX + columnWidth + 20, y, textPaint);
                } else if (!Utility.transactionDateConvert().isEmpty()) {
                    canvas.drawText(Utility.transactionDateConvert(), startX + columnWidth + 20, y, textPaint);
                }


                y += rowHeight;

                String rechargeStatus = "";
                // The case-sensitive "success" match picks the literal status text and color.
                if (transactionData.getStatus().contains("success")) {
                    rechargeStatus = "Transaction Successfully";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.color00B400));
                } else {
                    rechargeStatus = "Transaction Failed";
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                textPaint.setTextSize(30);
                float textWidth = textPaint.measureText(rechargeStatus);
                float centerX = (pageWidth - textWidth) / 2;
                // The second step of 40 puts the status baseline 80 points below the date row.
                y += rowHeight;
                canvas.drawText(rechargeStatus, centerX, y, textPaint);

                pdfDocument.finishPage(myPage);

                if (Objects.equals(action, "DOWNLOAD")) {
                    pdfFilePath = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), generateUniqueFileName(title));
                } else {
                    pdfFilePath = new File(context.getFilesDir(), generateUniqueFileName(title));
                }


                try {
                    // The stream is passed straight to writeTo. An IOException shows the failure
                    // toast for DOWNLOAD and leaves the path set.
                    pdfDocument.writeTo(Files.newOutputStream(pdfFilePath.toPath()));

                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (Objects.equals(action, "DOWNLOAD")) {
                        Toast.makeText(context, "Failed to generate PDF file.", Toast.LENGTH_SHORT).show();
                    }
                }


                pdfDocument.close();
            } catch (Exception e) {
                Log.e("generatePDF", "error" + e);
            }
        }


        return pdfFilePath;
    }


    // Function to draw text with a StaticLayout to handle multi-line wrapping
    public static float drawTextWithStaticLayout(Canvas canvas, String text, float startX, float startY, Paint paint, int maxWidth) {
        // StaticLayout needs a TextPaint, so one is built from the caller's paint. The layout then
        // uses that paint's size, typeface and color as they are at this call, and lines break at
        // maxWidth points.
        TextPaint textPaint = new TextPaint(paint);

        // Create a StaticLayout to handle line breaks
        StaticLayout staticLayout = new StaticLayout(
                text,
                textPaint,
                maxWidth, // Max width of the text box
                Layout.Alignment.ALIGN_NORMAL,
                1.0f, // Line spacing multiplier
                0.0f, // Line spacing addition
                false // Include pad
        );

        // Save canvas state, translate to start position, and draw
        canvas.save();
        // StaticLayout draws at the origin, so the canvas is moved to (startX, startY), placing
        // the layout's top edge, not a baseline, at startY. That is why callers aligning with a
        // drawText label pass startY 20 above the label's baseline. save and restore keep the
        // translation from shifting later drawing.
        canvas.translate(startX, startY);
        staticLayout.draw(canvas);
        canvas.restore();


        // Get the height of the text layout
        float textHeight = staticLayout.getHeight();
        // Returns an absolute Y, not a height: text starting at 270 whose layout is 48 points tall
        // returns 318. Callers add rowHeight or padding to that bottom to place the next row.
        return startY + textHeight; // Return the updated Y coordinate
    }

    /**
     * Repeats the summary-page header on table pages: centered logo, bold size-25 title at (50,
     * 230) and the rule at y 250. The logo top is 20 here instead of imgTopMargin's 10, and the
     * rule length follows the static columnWidth. textPaint is left bold at size 25;
     * drawTableHeaders, called right after, sets its own style.
     */
    private static void drawHeader(Bitmap scaledBmp, Canvas canvas, Paint paint, Paint textPaint, Context context, String title) {
        // Draw Logo (if available)
        if (scaledBmp != null) {
            // (595 - 220) / 2 = 187.5 for the scaled logo; the caller has already checked that
            // drawing it is possible.
            float x = (canvas.getWidth() - scaledBmp.getWidth()) / 2f;
            canvas.drawBitmap(scaledBmp, x, 20, paint);
        }

        // Title
        textPaint.setColor(ContextCompat.getColor(context, R.color.black));
        textPaint.setTextSize(25);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        canvas.drawText(title, startX, titleY, textPaint);

        // Draw a horizontal line below the title
        Paint linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.black)); // Set the line color
        linePaint.setStrokeWidth(2); // Set the line width
        canvas.drawLine(startX, lineY, startX + (columnWidth * 2), lineY, linePaint);
    }

    /**
     * Draws bold size-20 column titles at x 50, 250 and 450 on baseline startY and returns startY
     * + 40, to which callers add 20 for the first row's top. With startY 300 that is 340, then
     * 360. It sets color, size and typeface itself, overriding what drawHeader left on textPaint.
     */
    private static int drawTableHeaders(Canvas canvas, Paint textPaint, int startX, int startY) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(20);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        canvas.drawText("Amount", startX, startY, textPaint);
        canvas.drawText("Txn Type", startX + 200, startY, textPaint);
        canvas.drawText("Narration", startX + 400, startY, textPaint);
        return startY + 40; // Move down for next row
    }

    /**
     * Draws one AEPS statement row in three wrapping columns (amount prefixed with "Rs.",
     * transaction type, narration) with their tops at startY. It returns the lowest column bottom
     * plus 20. Because drawTextWithStaticLayout returns absolute bottoms, maxHeight is a Y
     * coordinate: with startY 360 and a narration wrapping to three lines of h points, the result
     * is 360 + 3h + 20.
     */
    private static int drawTableRow(Canvas canvas, Paint textPaint, int startX, int startY,
                                    AEPSMiniStatementDataModel.BaseData.AepsMiniData.Ministatement model, int[] columnWidths) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(18);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // Draw text with wrapping using StaticLayout, for each column with a fixed width
        float amountHeight = drawTextWithStaticLayout(canvas, "Rs." + model.getAmount(), startX, startY, textPaint, columnWidths[0]);
        // The second column starts 60 points past the first column's width, at 55 + 150 + 60 = 265
        // for startX 55.
        float txnTypeHeight = drawTextWithStaticLayout(canvas, model.getTxnType(), startX + columnWidths[0] + 60, startY, textPaint, columnWidths[1]);
        // For this row type the narration starts at 55 + 150 + 150 + 50 = 405.
        float narrationHeight = drawTextWithStaticLayout(canvas, model.getNarration(), startX + columnWidths[0] + columnWidths[1] + 50, startY, textPaint, columnWidths[2]);

        // Calculate the row height based on the highest text height
        int maxHeight = (int) Math.max(amountHeight, Math.max(txnTypeHeight, narrationHeight));

        // These 20 points plus the caller's extra 20 leave 40 points between the tallest column of
        // one row and the top of the next.
        return maxHeight + 20; // Add some padding for the next row
    }

    // Height of the tallest wrapped column of a drawTableRow row, using the same text settings.
    private static float measureTableRowHeight(AEPSMiniStatementDataModel.BaseData.AepsMiniData.Ministatement model, int[] columnWidths) {
        // Builds layouts without drawing them, with the same size-18 regular text and column
        // widths as drawTableRow, so the wrapping it measures follows what that method draws. No
        // color is set because nothing is drawn. It returns a height, which the AEPS loop adds to
        // y + 20 to test against 842.
        TextPaint rowPaint = new TextPaint();
        rowPaint.setTextSize(18);
        rowPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        float amountHeight = new StaticLayout("Rs." + model.getAmount(), rowPaint, columnWidths[0], Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getHeight();
        float txnTypeHeight = new StaticLayout(model.getTxnType(), rowPaint, columnWidths[1], Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getHeight();
        float narrationHeight = new StaticLayout(model.getNarration(), rowPaint, columnWidths[2], Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getHeight();
        return Math.max(amountHeight, Math.max(txnTypeHeight, narrationHeight));
    }


    /**
     * Same three-column row as drawTableRow, filled from AEPS2 statement entries, returning the
     * lowest column bottom plus 20 as the next y.
     */
    private static int drawTableRowAEPS2(Canvas canvas, Paint textPaint, int startX, int startY,
                                         AEPS2MiniStatementDataModel.Aeps2MiniStatementData.AEPS2Ministatement model, int[] columnWidths) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(18);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // Draw text with wrapping using StaticLayout, for each column with a fixed width
        float amountHeight = drawTextWithStaticLayout(canvas, "Rs." + model.getAmount(), startX, startY, textPaint, columnWidths[0]);
        // The transaction type starts at 55 + 150 + 60 = 265, as in the AEPS rows.
        float txnTypeHeight = drawTextWithStaticLayout(canvas, model.getTxnType(), startX + columnWidths[0] + 60, startY, textPaint, columnWidths[1]);
        // The narration here starts at 55 + 150 + 150 + 30 = 385, as in the Airtel rows, so its
        // 200-point width ends at 585 inside the page.
        float narrationHeight = drawTextWithStaticLayout(canvas, model.getNarration(), startX + columnWidths[0] + columnWidths[1] + 30, startY, textPaint, columnWidths[2]);

        // Calculate the row height based on the highest text height
        int maxHeight = (int) Math.max(amountHeight, Math.max(txnTypeHeight, narrationHeight));

        // The caller adds another 20 before the next row, for 40 points between rows.
        return maxHeight + 20; // Add some padding for the next row
    }

    /**
     * Same row layout as drawTableRowAEPS2, filled from getAmount, getType and getDetails of
     * MiNIAirtelNPCITransactionData, with the third column at 55 + 150 + 150 + 30 = 385.
     */
    private static int drawTableRowAEPS2AirtelMini(Canvas canvas, Paint textPaint, int startX, int startY,
                                                   MiNIAirtelNPCITransactionData model, int[] columnWidths) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(18);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // Draw text with wrapping using StaticLayout, for each column with a fixed width
        float amountHeight = drawTextWithStaticLayout(canvas, "Rs." + model.getAmount(), startX, startY, textPaint, columnWidths[0]);
        float txnTypeHeight = drawTextWithStaticLayout(canvas, model.getType(), startX + columnWidths[0] + 60, startY, textPaint, columnWidths[1]);
        float narrationHeight = drawTextWithStaticLayout(canvas, model.getDetails(), startX + columnWidths[0] + columnWidths[1] + 30, startY, textPaint, columnWidths[2]);

        // Calculate the row height based on the highest text height
        int maxHeight = (int) Math.max(amountHeight, Math.max(txnTypeHeight, narrationHeight));

        // Returns the lowest column bottom plus 20; the Airtel loop compares it with 792 before
        // the next row.
        return maxHeight + 20; // Add some padding for the next row
    }
}
