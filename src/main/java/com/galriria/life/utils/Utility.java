package com.galriria.life.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.galriria.life.R;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.models.ActiveServiceModel;
import com.galriria.life.storage.StorageUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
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
     * Size limit of an uploaded image in KB, the same as Utils.checkImageFileSize; both share the
     * R.string.imageSizeErrorMsg message.
     */
    private static final long MAX_IMAGE_SIZE_KB = 100;

    /**
     * Timeout of each step of the banner reachability check, in milliseconds.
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
        if (context != null) {
            String token = StorageUtil.getInstance(context).getString("api_token");
            if (token != null && !token.trim().isEmpty()) {
                headers.put("Authorization", "Bearer " + token.trim());
            }
        }
        return headers;
    }

    /**
     * Shows the message of a server error body in a toast. The body is JSON with a "message"
     * that is either a text or, for validation errors, a map of field names to lists of
     * messages. A text message is shown as it is; otherwise the first message of the map is
     * shown. A body that is not JSON, or has no message, shows the generic "something went
     * wrong" text.
     */
    public static void showErrorMessage(Activity activity, String errorBody) {
        if (activity == null) {
            return;
        }
        String message = null;
        try {
            JsonElement root = JsonParser.parseString(errorBody);
            if (root != null && root.isJsonObject()) {
                JsonObject object = root.getAsJsonObject();
                message = firstMessage(object.get("message"));
            }
        } catch (Exception e) {
            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
        }
        if (message == null || message.trim().isEmpty()) {
            message = activity.getString(R.string.msg_something_went_wrong);
        }
        new CustomToastNotification(activity, message);
    }

    /**
     * The first non-empty text found in a JSON value: the value itself when it is text, else the
     * first text inside an array or inside the values of an object, in their order.
     */
    private static String firstMessage(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            String text = element.getAsString();
            return text.trim().isEmpty() ? null : text;
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                String text = firstMessage(item);
                if (text != null) {
                    return text;
                }
            }
            return null;
        }
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                String text = firstMessage(entry.getValue());
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * True when the service code (such as "aeps", "dmt", "recharge_v3") is active for the user,
     * going by the list that StorageUtil.saveDataArray kept from the last active-service call.
     * Each entry holds one active service code in activeServices. Before the first active-service
     * answer nothing is active.
     */
    public static boolean isServiceInList(Context context, String serviceKey) {
        if (context == null || serviceKey == null) {
            return false;
        }
        String json = StorageUtil.getInstance(context).getString(StorageUtil.KEY_ACTIVE_SERVICE_LIST);
        if (json == null || json.isEmpty()) {
            return false;
        }
        List<ActiveServiceModel.ActiveServiceData> list;
        try {
            Type type = new TypeToken<List<ActiveServiceModel.ActiveServiceData>>() {
            }.getType();
            list = new Gson().fromJson(json, type);
        } catch (Exception e) {
            Log.e("Utility", "Active service list unreadable: " + e.getMessage(), e);
            return false;
        }
        if (list == null) {
            return false;
        }

        for (ActiveServiceModel.ActiveServiceData data : list) {
            if (serviceKey.equals(data.getActiveServices())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the amount is within the wallet balance (equal counts). Both are decimal texts;
     * grouping commas, spaces and a rupee sign are ignored. A missing or unreadable number gives
     * false.
     */
    public static boolean checkWalletAmount(String walletBalance, String amount) {
        Double balance = parseAmount(walletBalance);
        Double wanted = parseAmount(amount);
        if (balance == null || wanted == null) {
            return false;
        }
        return wanted <= balance;
    }

    private static Double parseAmount(String value) {
        if (value == null) {
            return null;
        }
        String cleaned = value.replace(",", "").replace("\u20B9", "").replace(" ", "").trim();
        if (cleaned.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(cleaned);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * True when the text is a well-formed XML document, such as the PID data of the RD service.
     * Entity references are not expanded and DOCTYPE declarations are refused where the parser
     * supports it.
     */
    public static boolean isValidXML(String xml) {
        if (xml == null || xml.trim().isEmpty()) {
            return false;
        }
        try {
            DocumentBuilder builder = newDocumentBuilderFactory().newDocumentBuilder();
            builder.setErrorHandler(null);
            builder.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static DocumentBuilderFactory newDocumentBuilderFactory() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
            // Not every parser knows this feature.
        }
        return factory;
    }

    /**
     * True when the XPath expression (such as "/PidData/DeviceInfo") selects a node of the
     * document. A bad expression gives false.
     */
    public static boolean checkIfNodeExists(Document document, String expression) {
        if (document == null || expression == null) {
            return false;
        }
        try {
            Object node = XPathFactory.newInstance().newXPath().evaluate(expression, document, XPathConstants.NODE);
            return node != null;
        } catch (Exception e) {
            Log.e("Utility", "XPath failed: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Writes the camera thumbnail as a JPEG (quality 90) into the cache folder under a new name
     * and returns its file Uri, which the crop screen reads.
     */
    public static Uri compressAndSaveBitmap(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("No image to save");
        }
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
     * True when the image is at most 100 KB. As in Utils.checkImageFileSize, the size is counted
     * in whole KB rounded down, so 103,423 bytes passes and 103,424 bytes fails. A missing file
     * fails.
     */
    public static boolean checkImageFileSize(File imageFile) {
        if (imageFile == null || !imageFile.exists()) {
            return false;
        }
        long fileSizeInKB = imageFile.length() / 1024;
        return fileSizeInKB <= MAX_IMAGE_SIZE_KB;
    }

    /**
     * Drops Glide's in-memory images at once and its disk cache on a background thread (Glide
     * forbids clearing the disk cache on the main thread).
     */
    public static void clearGlideCache(Activity activity) {
        if (activity == null) {
            return;
        }
        Context appContext = activity.getApplicationContext();
        try {
            Glide.get(activity).clearMemory();
        } catch (Exception e) {
            Log.e("Utility", "Glide memory cache: " + e.getMessage(), e);
        }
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
        if (url == null || url.trim().isEmpty() || url.contains(" ")) {
            return false;
        }
        try {
            URL parsed = new URL(url);
            String protocol = parsed.getProtocol();
            return ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol))
                    && parsed.getHost() != null && !parsed.getHost().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the server answers the URL with a 2xx or 3xx status. It asks with HEAD, and with
     * GET when the server does not allow HEAD. Connecting and reading each time out after 5 s. On
     * the main thread the request runs on a worker thread that the caller waits for, since
     * Android forbids network calls on the main thread.
     */
    public static boolean isUrlAccessible(String url) {
        if (!isValidUrl(url)) {
            return false;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return checkUrl(url);
        }
        FutureTask<Boolean> task = new FutureTask<>(() -> checkUrl(url));
        new Thread(task).start();
        try {
            return task.get(3L * URL_CHECK_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } catch (ExecutionException | TimeoutException e) {
            task.cancel(true);
            return false;
        }
    }

    private static boolean checkUrl(String url) {
        try {
            int code = requestStatus(url, "HEAD");
            if (code == HttpURLConnection.HTTP_BAD_METHOD || code == HttpURLConnection.HTTP_NOT_IMPLEMENTED) {
                code = requestStatus(url, "GET");
            }
            return code >= 200 && code < 400;
        } catch (IOException e) {
            return false;
        }
    }

    private static int requestStatus(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(URL_CHECK_TIMEOUT_MS);
            connection.setReadTimeout(URL_CHECK_TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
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
        SimpleDateFormat outputFormat = new SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.ENGLISH);
        outputFormat.setTimeZone(TimeZone.getDefault());
        return outputFormat.format(date);
    }

    /**
     * Reads the date forms the server sends: "yyyy-MM-dd HH:mm:ss", ISO forms with "T" and an
     * optional fraction of a second and "Z" or an offset, and a bare "yyyy-MM-dd". The fraction is
     * dropped first, since SimpleDateFormat would read six digits of microseconds as
     * milliseconds. zoneWithoutOffset applies to text that carries no zone.
     */
    private static Date parseServerDate(String date, TimeZone zoneWithoutOffset) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        String text = date.trim().replaceFirst("(\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");

        String[] zonedPatterns = {"yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ssXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd HH:mm:ssX", "yyyy-MM-dd HH:mm:ssXX", "yyyy-MM-dd HH:mm:ssXXX"};
        for (String pattern : zonedPatterns) {
            Date parsed = parseStrict(text, pattern, TimeZone.getTimeZone("UTC"));
            if (parsed != null) {
                return parsed;
            }
        }
        String[] plainPatterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : plainPatterns) {
            Date parsed = parseStrict(text, pattern, zoneWithoutOffset);
            if (parsed != null) {
                return parsed;
            }
        }
        return null;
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
        if (value == null) {
            return "";
        }
        try {
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * The display name of the content behind the Uri, else the last segment of its path.
     */
    public static String getFileName(Activity activity, Uri uri) {
        String name = null;
        if (activity != null && uri != null && "content".equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                Log.e("Utility", "Display name: " + e.getMessage(), e);
            }
        }
        if ((name == null || name.isEmpty()) && uri != null) {
            name = uri.getLastPathSegment();
        }
        return name != null && !name.isEmpty() ? name : "file";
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
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Marks a field hint as required: "Aadhaar Number" becomes "Aadhaar Number *".
     */
    public static String setTextAsterisk(String text) {
        return (text != null ? text : "") + " *";
    }
}
