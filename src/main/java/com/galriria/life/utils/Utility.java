package com.galriria.life.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galriria.life.R;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.models.ActiveServiceModel;
import com.galriria.life.storage.StorageUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * Helpers shared by the screens and presenters: request headers, server error messages, the
 * active-service check, amount, XML, image, URL and date helpers.
 */
public class Utility {

    /**
     * Shown date and time, e.g. "05 Mar 2025, 02:30 PM".
     */
    private static final String DISPLAY_DATE_PATTERN = "dd MMM yyyy, hh:mm a";

    /**
     * Connect and read timeout of the banner reachability check, in milliseconds.
     */
    private static final int URL_CHECK_TIMEOUT_MS = 5000;

    /**
     * Headers of every signed-in call: the session token saved at login ("api_token") as a bearer
     * token, and Accept: application/json so that errors come back as JSON. Before login there is
     * no token and only Accept is sent. Never null, and it holds no null value, since Retrofit
     * rejects both.
     */
    public static HashMap<String, String> getHeader(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        String token = StorageUtil.getInstance(context).getString("api_token");
        if (!token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    /**
     * Shows the message of a server error body in a toast. The body is JSON with a "message"
     * that is either a text or, for validation errors, a map of field names to lists of
     * messages. A text message is shown as it is; otherwise the first message of the first field
     * is shown. A body that is not JSON, or has no message, shows the generic "something went
     * wrong" text.
     */
    public static void showErrorMessage(Activity activity, String errorBody) {
        String message = null;
        try {
            JsonElement element = JsonParser.parseString(errorBody).getAsJsonObject().get("message");
            if (element.isJsonObject()) {
                element = element.getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonArray().get(0);
            }
            message = element.getAsString();
        } catch (Exception e) {
            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
        }
        if (message == null || message.isEmpty()) {
            message = activity.getString(R.string.msg_something_went_wrong);
        }
        new CustomToastNotification(activity, message);
    }

    /**
     * True when the service code (such as "aeps", "dmt", "recharge_v3") is active for the user,
     * going by the list that StorageUtil.saveDataArray kept from the last active-service call.
     * Each entry holds one active service code in activeServices. Before the first active-service
     * answer nothing is active.
     */
    public static boolean isServiceInList(Context context, String serviceKey) {
        String json = StorageUtil.getInstance(context).getString(StorageUtil.KEY_ACTIVE_SERVICE_LIST);
        if (json.isEmpty()) {
            return false;
        }
        Type type = new TypeToken<List<ActiveServiceModel.ActiveServiceData>>() {
        }.getType();
        List<ActiveServiceModel.ActiveServiceData> list = new Gson().fromJson(json, type);

        for (ActiveServiceModel.ActiveServiceData data : list) {
            if (serviceKey.equals(data.getActiveServices())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the amount is within the wallet balance (equal counts). Both are decimal texts,
     * such as the server's "5000.00" and the typed "199"; an unreadable number gives false.
     */
    public static boolean checkWalletAmount(String walletBalance, String amount) {
        try {
            return Double.parseDouble(amount) <= Double.parseDouble(walletBalance);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when the text is a well-formed XML document, such as the PID data of the RD service.
     */
    public static boolean isValidXML(String xml) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            builder.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the XPath expression (such as "/PidData/DeviceInfo") selects a node of the
     * document. A bad expression gives false.
     */
    public static boolean checkIfNodeExists(Document document, String expression) {
        try {
            return XPathFactory.newInstance().newXPath().evaluate(expression, document, XPathConstants.NODE) != null;
        } catch (XPathExpressionException e) {
            Log.e("Utility", "XPath failed: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Writes the camera thumbnail as a JPEG (quality 90) into the cache folder under a new name
     * and returns its file Uri, which the crop screen reads.
     */
    public static Uri compressAndSaveBitmap(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), "captured_image_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream outputStream = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                throw new IOException("Could not compress the image");
            }
            outputStream.flush();
        }
        return Uri.fromFile(file);
    }

    /**
     * True when the image is at most 100 KB, as Utils.checkImageFileSize counts it.
     */
    public static boolean checkImageFileSize(File imageFile) {
        return Utils.checkImageFileSize(imageFile);
    }

    /**
     * Drops Glide's in-memory images at once and its disk cache on a background thread (Glide
     * forbids clearing the disk cache on the main thread).
     */
    public static void clearGlideCache(Activity activity) {
        Context appContext = activity.getApplicationContext();
        Glide.get(activity).clearMemory();
        new Thread(() -> {
            try {
                Glide.get(appContext).clearDiskCache();
            } catch (Exception e) {
                Log.e("Utility", "Glide disk cache: " + e.getMessage(), e);
            }
        }).start();
    }

    /**
     * True for an absolute http or https URL with a host.
     */
    public static boolean isValidUrl(String url) {
        try {
            URL parsed = new URL(url);
            return ("http".equals(parsed.getProtocol()) || "https".equals(parsed.getProtocol()))
                    && !parsed.getHost().isEmpty();
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * True when the server answers a HEAD request for the URL with a 2xx or 3xx status.
     * Connecting and reading each time out after 5 s. The one caller, the home banner check,
     * runs on a worker thread, since Android forbids network calls on the main thread.
     */
    public static boolean isUrlAccessible(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("HEAD");
                connection.setConnectTimeout(URL_CHECK_TIMEOUT_MS);
                connection.setReadTimeout(URL_CHECK_TIMEOUT_MS);
                int code = connection.getResponseCode();
                return code >= 200 && code < 400;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * "success" becomes "Success". The rest of the text is left as it is; null and "" come back
     * unchanged.
     */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
    }

    /**
     * A server date for lists, shown as "05 Mar 2025, 02:30 PM" in the device time zone. A date
     * without a zone, such as "2025-03-05 14:30:00", is taken as device time; one ending in "Z" or
     * an offset is converted. Text that is not a known date comes back unchanged (null as "").
     */
    public static String dateConvert(String date) {
        Date parsed = parseServerDate(date, TimeZone.getDefault());
        if (parsed == null) {
            return date != null ? date : "";
        }
        return formatDisplayDate(parsed);
    }

    /**
     * Like dateConvert, but a date without a zone is taken as UTC and converted to device time.
     */
    public static String dateConvertUTC(String date) {
        Date parsed = parseServerDate(date, TimeZone.getTimeZone("UTC"));
        if (parsed == null) {
            return date != null ? date : "";
        }
        return formatDisplayDate(parsed);
    }

    /**
     * The current date and time for a receipt, in the same form as dateConvert.
     */
    public static String transactionDateConvert() {
        return formatDisplayDate(new Date());
    }

    /**
     * The date of a transaction answer for its receipt, in the same form as dateConvert (a date
     * without a zone is device time). Returns "" for null or unreadable text, so that callers can
     * fall back to transactionDateConvert.
     */
    public static String transactionResponseDateConvert(String date) {
        Date parsed = parseServerDate(date, TimeZone.getDefault());
        return parsed == null ? "" : formatDisplayDate(parsed);
    }

    private static String formatDisplayDate(Date date) {
        return new SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.ENGLISH).format(date);
    }

    /**
     * Reads the two date forms the server sends: "yyyy-MM-dd HH:mm:ss" without a zone, and the
     * ISO form "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'". The fraction is dropped first, since
     * SimpleDateFormat would read six digits of microseconds as milliseconds. zoneWithoutOffset
     * applies to the form without a zone.
     */
    private static Date parseServerDate(String date, TimeZone zoneWithoutOffset) {
        if (date == null) {
            return null;
        }
        String text = date.replaceFirst("(\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");
        Date parsed = parseStrict(text, "yyyy-MM-dd'T'HH:mm:ssX", TimeZone.getTimeZone("UTC"));
        return parsed != null ? parsed : parseStrict(text, "yyyy-MM-dd HH:mm:ss", zoneWithoutOffset);
    }

    /**
     * Parses only when the whole text matches the pattern.
     */
    private static Date parseStrict(String text, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(timeZone);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date parsed = format.parse(text, position);
        if (parsed == null || position.getIndex() != text.length()) {
            return null;
        }
        return parsed;
    }

    /**
     * A percentage or amount with two decimals, "18" becoming "18.00". Text that is not a number
     * comes back unchanged.
     */
    public static String getDecimalValue(String value) {
        try {
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * The display name of the content behind the Uri, else the last segment of its path.
     */
    public static String getFileName(Activity activity, Uri uri) {
        return FileUtil.getDisplayName(activity, uri);
    }

    /**
     * The width of the screen in dp.
     */
    public static float getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * Closes the soft keyboard of the activity's focused view, or of its window when nothing has
     * focus.
     */
    public static void hideKeyboardFromActivity(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        Utils.hideSoftKeyBoard(activity, view);
    }

    /**
     * Marks a field hint as required: "Aadhaar Number" becomes "Aadhaar Number *".
     */
    public static String setTextAsterisk(String text) {
        return text + " *";
    }
}
