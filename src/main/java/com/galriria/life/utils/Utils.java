/*
 * Collects static helpers used across screens: an email check, date reformatting and age checks on
 * timestamp strings, saving a rendered layout as a PNG in Downloads, setting the status bar color,
 * hiding the keyboard, an image size limit, and one app-wide progress dialog. The dialog is the
 * only shared state. showProgressDialog builds or reuses the static dialog, and hideProgressDialog
 * dismisses and clears it, so the two are meant to be called in pairs.
 */
package com.galriria.life.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.galriria.life.R;
import com.galriria.life.databinding.ProgresBarAllBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * @noinspection ALL
 */
public class Utils {
    /**
     * The one progress dialog shared by showProgressDialog and hideProgressDialog; it is null
     * before the first show and after each hide.
     */
    public static Dialog dialog;

    /**
     * Returns true when the text fails Android's email pattern; the argument must be non-null.
     */
    public static boolean isInvalidEmail(String newEmail) {
        return !Patterns.EMAIL_ADDRESS.matcher(newEmail).matches();
    }

    public static String formatDate(String inputDate) {
        String formattedDate = "";  // Default value


        // The quoted Z is matched as literal text, so the input must end in Z; the UTC zone set
        // next makes the parsed moment be read as UTC.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        try {
            // Six fractional digits are cut to three before parsing: ".123456Z" becomes ".123Z".
            // SimpleDateFormat reads SSS as a millisecond count, so six digits would shift the
            // time by 123456 ms. Only ParseException is caught, so a null input throws.
            Date date = inputFormat.parse(inputDate.replaceAll("(\\.\\d{3})\\d{3}Z$", "$1Z"));
            if (date != null) {
                formattedDate = outputFormat.format(date);
            }
        } catch (ParseException e) {
            return "";
        }

        return formattedDate;
    }

    /**
     * Captures the layout through the view drawing cache; a null bitmap, for example from a
     * zero-size layout, aborts with a toast.
     */
    public static void saveDocuments(Activity mActivity, ConstraintLayout layoutCertificate) {
        layoutCertificate.setDrawingCacheEnabled(true);
        Bitmap bitmap = layoutCertificate.getDrawingCache();
        if (bitmap == null) {
            Toast.makeText(mActivity, "Failed to capture image", Toast.LENGTH_SHORT).show();
            return;
        }


        // If the Downloads folder is missing and mkdirs fails, the method stops before any file is
        // opened.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!directory.exists()) {
            boolean isCreated = directory.mkdirs();
            if (!isCreated) {
                Toast.makeText(mActivity, "Failed to create directory", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        // A millisecond timestamp name keeps repeated saves from overwriting each other unless two
        // saves fall in the same millisecond.
        String filename = String.format(Locale.US, "%d.png", System.currentTimeMillis());

        File outfile = new File(directory, filename);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(outfile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();


            // Asks the media scanner to index the new file so it shows up in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(outfile));
            mActivity.sendBroadcast(intent);

            Toast.makeText(mActivity, "Image saved to Downloads", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            Toast.makeText(mActivity, "Failed to save image", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs after both success and IOException, turning caching off again and freeing the
            // captured bitmap.
            layoutCertificate.setDrawingCacheEnabled(false);
            layoutCertificate.destroyDrawingCache();
        }
    }

    /**
     * The int is passed straight to Window.setStatusBarColor, which takes a color value, not a
     * resource id to resolve.
     */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        // The status bar background is drawn by the window only with this flag on and translucent
        // status off, so the color applies.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(colorResId);
    }

    /**
     * With no dialog yet and a null context, nothing is built or shown; with a dialog already
     * showing, the call does nothing.
     */
    public static void showProgressDialog(Context context_dilog ) {
        // Built only once. While a dialog exists, later calls reuse it even when given a different
        // context, until hideProgressDialog clears it or its activity is finishing or destroyed.
        if (dialog != null && isDeadActivity(dialog.getContext())) {
            // A dialog tied to a finishing or destroyed activity is dropped so a new one is built
            // from the context just passed.
            dialog = null;
        }
        if (dialog == null && context_dilog != null) {
            ProgresBarAllBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context_dilog),
                    R.layout.progres_bar_all,
                    null,
                    false
            );

            dialog = new Dialog(context_dilog);
            // The transparent window background leaves only the inflated progress layout visible;
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside taps cannot close it, so only hideProgressDialog removes
            // it.
            dialog.setCancelable(false);
            dialog.setContentView(binding.getRoot());
        }

        // An exception from show is logged and swallowed, and the dialog stays assigned for the
        // next call.
        try {
            if (dialog != null && !dialog.isShowing()){
                dialog.show();
            }
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }

    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; a context with no Activity
     * underneath counts as alive.
     */
    private static boolean isDeadActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    public static void hideProgressDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        } finally {
            // Cleared even when dismiss throws, so the next show builds a fresh dialog.
            dialog = null;
        }
    }

    /**
     * The first call hides the keyboard only if it was shown implicitly; the second, with flags 0,
     * hides it in either case.
     */
    public static void hideSoftKeyBoard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean checkImageFileSize(File imageFile) {
        // Integer division floors to whole KB, so 103423 bytes gives 100 and passes, while 103424
        // bytes gives 101 and fails.
        long fileSizeInKB = imageFile.length() / 1024;
        long threshold = 100;
        return fileSizeInKB <= threshold;
    }

    /**
     * Parsed in the device's default time zone; text that cannot be parsed returns false.
     */
    public static boolean isMoreThan24HoursAgo(String authTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date authDate = sdf.parse(authTime);
            Date currentDate = new Date();

            // A time 25 hours ago gives 90,000,000 ms, which is above 86,400,000 and returns true;
            // exactly 24 hours returns false.
            long differenceInMillis = currentDate.getTime() - authDate.getTime();
            // A time in the future gives a negative difference and returns false.
            long differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMillis);

            return differenceInMillis > TimeUnit.HOURS.toMillis(24);
        } catch (ParseException e) {

            return false;
        }
    }

    /**
     * Same check as isMoreThan24HoursAgo with a 5-hour limit, but this formatter uses the device's
     * default locale.
     */
    public static boolean isMoreThan5HoursAgo(String authTime) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date authDate = sdf.parse(authTime);
            Date currentDate = new Date();

            long differenceInMillis = currentDate.getTime() - authDate.getTime();
            long differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMillis);

            // Unparseable input returns false.
            return differenceInMillis > TimeUnit.HOURS.toMillis(5);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
