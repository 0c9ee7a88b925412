package com.galriria.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.backend.StandInBackend;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shared setup of the Robolectric tests: the backend stand-in and direct calls to it, a signed-in
 * dashboard, waiting for server answers, following the app from one screen to the next, what a
 * user does on a screen and in its dialogs, and the other apps and devices the screens ask for
 * (location, the fingerprint RD service, the camera and the crop screen).
 */
public final class AppTestSupport {

    /** A user of stubs/backend/data.json, with a completed KYC, an AEPS onboarding and money in both wallets. */
    public static final String USER = "GL1001";
    public static final String PASSWORD = "demo@123";

    /** Where the location stand-in puts the device, and the postal code the geocoder gives. */
    public static final double LATITUDE = 18.5204;
    public static final double LONGITUDE = 73.8567;
    public static final String POSTAL_CODE = "411001";

    /** The RD service's answer to a good capture: PID data with its DeviceInfo. */
    public static final String PID_OK = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" qScore=\"80\"/>"
            + "<DeviceInfo dpId=\"TEST.DP\" rdsId=\"TEST.RD\" rdsVer=\"1.0\" mi=\"FP01\" mc=\"Y2VydA==\"/>"
            + "<Skey ci=\"20300101\">c2tleQ==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlk</Data></PidData>";

    /** The RD service's answer when the finger was not read in time. */
    public static final String PID_TIMEOUT = "<PidData><Resp errCode=\"720\" errInfo=\"Capture timed out\"/></PidData>";

    /** How long waitFor and the steps that wait for the app wait, in real milliseconds. */
    private static final long TIMEOUT_MS = 30_000;

    // One server for all tests of a Robolectric sandbox (one per JVM unless tests ask for other
    // sandbox settings, such as a shadow); its users and lists carry over between tests.
    private static StandInBackend backend;

    private AppTestSupport() {
    }

    /**
     * The system geocoder of the tests: every reverse lookup finds one address with POSTAL_CODE.
     * (Robolectric's own geocoder answers no address unless the test holds the instance, and the
     * app makes a new one for each lookup.) Use it with
     * {@code @Config(shadows = AppTestSupport.PostalGeocoder.class)}.
     */
    @Implements(Geocoder.class)
    public static class PostalGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setPostalCode(POSTAL_CODE);
            return Collections.singletonList(address);
        }
    }

    /**
     * The device's PDF writer (native code Robolectric lacks): pages are accepted and the document
     * is written as a minimal PDF. Use it with
     * {@code @Config(shadows = AppTestSupport.PdfWriter.class)}.
     */
    @Implements(PdfDocument.class)
    public static class PdfWriter {
        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        // The canvas of the page being drawn, kept so that its native object lives on.
        private static Canvas page;

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            page = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            return ReflectionHelpers.callInstanceMethod(page, "getNativeCanvasWrapper");
        }

        @Implementation
        protected void nativeFinishPage(long document) {
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void nativeClose(long document) {
        }
    }

    /**
     * The backend stand-in, started on a free port of 127.0.0.1 on first use. Every call points
     * the app at it: the system properties app.baseUrl and app.websiteUrl, and the image host that
     * AppConstants has already read if it was loaded before; and gives the device internet access.
     */
    public static synchronized StandInBackend backend() {
        if (backend == null) {
            try {
                backend = StandInBackend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the backend stand-in", e);
            }
        }
        System.setProperty("app.baseUrl", backend.baseUrl());
        System.setProperty("app.websiteUrl", backend.websiteUrl());
        AppConstants.websiteUrl = backend.websiteUrl();
        AppConstants.imageBBPSUrl = backend.websiteUrl() + "images/bbps/";
        // Robolectric's default network lacks internet access, so every screen's network check
        // would refuse to call the server: give the device a Wi-Fi network with internet.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        return backend;
    }

    /**
     * Sends a form to a route of the stand-in server the way the app would, as user (null for a
     * route that needs no sign-in), to set up what a test needs; returns the JSON answer.
     */
    public static JsonObject serverCall(String user, String route, RequestBody form) {
        Request.Builder request = new Request.Builder()
                .url(backend().baseUrl() + route)
                .header("Accept", "application/json")
                .post(form);
        if (user != null) {
            request.header("Authorization", "Bearer " + backend().signIn(user));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!response.isSuccessful()) {
                throw new AssertionError("The server refused " + route + ": " + answer);
            }
            return answer;
        } catch (IOException e) {
            throw new AssertionError("No answer from " + route, e);
        }
    }

    /** A 10-digit mobile number no other sign-up of this run has used. */
    public static String newMobile() {
        return "8" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
    }

    /**
     * Signs up a new user "Test User" with this email and the password "old@123" straight at the
     * server, and returns the user id the server gives. Tests that change or delete an account
     * use one, so that the seeded users stay as they are.
     */
    public static String registerUser(String email) {
        JsonObject answer = serverCall(null, "register", new FormBody.Builder()
                .add("first_name", "Test").add("last_name", "User").add("email", email).add("mobile", newMobile())
                .add("password", "old@123").add("password_confirmation", "old@123").build());
        Matcher id = Pattern.compile("user id is (\\w+)").matcher(answer.get("message").getAsString());
        if (!id.find()) {
            throw new AssertionError("No user id in " + answer);
        }
        return id.group(1);
    }

    /**
     * Runs action and waits for the next request of route that reaches the server; returns its
     * form fields.
     */
    public static Map<String, String> sent(String route, Runnable action) {
        Map<String, String> before = backend().lastRequest(route);
        action.run();
        waitFor(() -> backend().lastRequest(route) != before);
        return backend().lastRequest(route);
    }

    /**
     * Starts the app as user (a user id of the stand-in) after a login and OTP check: the session
     * token from the server and the keys the login saves (user id, intro seen, OTP verified). The
     * splash then goes straight to the dashboard.
     */
    public static void signIn(String user) {
        StorageUtil storage = StorageUtil.getInstance(RuntimeEnvironment.getApplication());
        storage.saveString("api_token", backend().signIn(user));
        storage.saveString("KEY_KYC_USER_ID", user);
        storage.saveBoolean("KEY_INTRO_SCREEN", true);
        storage.saveBoolean("USER_OTP_VERIFY", true);
        // Opened just now, so the splash asks for no fingerprint.
        storage.saveLong("last_open_time", System.currentTimeMillis());
    }

    /**
     * Signs in as user, opens the dashboard and waits until the home screen shows the user's
     * greeting and the gates of its tiles are stored: the server's active services and the
     * user's KYC status.
     */
    public static DashboardActivity openHome(String user) {
        signIn(user);
        StorageUtil storage = StorageUtil.getInstance(RuntimeEnvironment.getApplication());
        // A mark that no answer leaves: the status the server gives may be empty.
        storage.saveString("KEY_KYC_STATUS", "?");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> !storage.getString(StorageUtil.KEY_ACTIVE_SERVICE_LIST).isEmpty()
                && !storage.getString("KEY_KYC_STATUS").equals("?"));
        // The home content shows after a one-second loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> {
            List<String> texts = visibleText(dashboard);
            return !texts.isEmpty() && texts.get(0).startsWith("Hi, ");
        });
        return dashboard;
    }

    /**
     * Runs the main looper until condition holds. Server answers come on OkHttp threads and are
     * posted to the main looper, so this also sleeps a little between tries. Fails after 30 s,
     * which leaves room for a slow machine.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("Interrupted while waiting for the app", e);
            }
        }
    }

    /**
     * Waits for the next activity the app starts and launches it (create, start, resume), as the
     * system would. Fails when the app starts none within 30 s.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity() {
        Intent[] started = new Intent[1];
        try {
            waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        } catch (AssertionError timedOut) {
            throw new AssertionError("The app opened no new screen");
        }
        return (T) launch(started[0]);
    }

    /** Launches the activity an intent names and lets its first main-looper tasks run. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity " + intent.getComponent(), e);
        }
    }

    /** The fragment shown in the dashboard's content frame. */
    public static Fragment shown(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Waits until the dashboard's content frame shows a fragment of the given type, the server has
     * answered the calls the screen shows its loader for and, when the screen has the shared
     * header, the header shows the user's profile (name and balances).
     */
    public static <T extends Fragment> T waitForScreen(DashboardActivity dashboard, Class<T> type) {
        waitFor(() -> {
            Fragment fragment = shown(dashboard);
            if (!type.isInstance(fragment) || fragment.getView() == null
                    || (Utils.dialog != null && Utils.dialog.isShowing())) {
                return false;
            }
            TextView greeting = fragment.getView().findViewById(R.id.tvTabUserName);
            return greeting == null || greeting.getText().toString().startsWith("Hi,");
        });
        return type.cast(shown(dashboard));
    }

    /** Taps the bottom-bar item itemId (nav_home, transaction, support, profile). */
    public static void openTab(DashboardActivity dashboard, int itemId) {
        dashboard.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the drawer's menu button in the header of the shown screen, then the drawer entry. */
    public static void openDrawerEntry(DashboardActivity dashboard, int entryId) {
        shown(dashboard).requireView().findViewById(R.id.ivMenu).performClick();
        NavigationView drawer = dashboard.findViewById(R.id.navigationView);
        drawer.getHeaderView(0).findViewById(entryId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts a user sees on the activity's screen, in layout order: texts of shown text views
     * and buttons, and the labels of text fields. Other pages of a pager are left out.
     */
    public static List<String> visibleText(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectText(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Waits until the activity's screen shows text where a tap does something, then taps it as a
     * finger would: a button, a check box or radio button itself, or else the nearest view around
     * the text that takes taps (a card, a list row, a home tile). Labels that nothing around them
     * takes a tap on, such as a screen's title, are passed over.
     */
    public static void tap(Activity activity, String text) {
        View[] target = new View[1];
        try {
            waitFor(() -> (target[0] = findTappable(activity.getWindow().getDecorView(), text)) != null);
        } catch (AssertionError timedOut) {
            throw new AssertionError("No \"" + text + "\" to tap on the screen; it shows " + visibleText(activity));
        }
        target[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the field with the given id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types key into the screen's search field and taps the keyboard's search action. */
    public static void search(Activity activity, String key) {
        EditText field = activity.findViewById(R.id.etSearch);
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the download button and checks that one more image is in Downloads. */
    public static void assertDownloads(Activity activity) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File[] before = downloads.listFiles();
        int count = before == null ? 0 : before.length;

        tap(activity, "Download");
        assertEquals("Image saved to Downloads", ShadowToast.getTextOfLatestToast());
        assertEquals(count + 1, downloads.listFiles().length);
    }

    /** Types digits into a row of one-digit boxes (OTP or MPIN entry), one a box, clearing the rest. */
    public static void typeDigits(View boxes, String digits) {
        List<EditText> fields = new ArrayList<>();
        collectEditTexts(boxes, fields);
        for (int i = 0; i < fields.size(); i++) {
            fields.get(i).setText(i < digits.length() ? String.valueOf(digits.charAt(i)) : "");
        }
    }

    /** Opens the drop-down of a field and picks the entry at position, as a tap on it does. */
    public static void pick(AutoCompleteTextView field, int position) {
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        field.onCommitCompletion(new CompletionInfo(0, position, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date picker shown last to the date (month 1-12) and taps its OK button. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a dialog or bottom sheet on screen that holds a view with the given id, and
     * returns that view of the one shown last.
     */
    public static View dialogView(int id) {
        View[] found = new View[1];
        try {
            waitFor(() -> {
                List<Dialog> dialogs = ShadowDialog.getShownDialogs();
                for (int i = dialogs.size() - 1; i >= 0; i--) {
                    if (dialogs.get(i).isShowing() && (found[0] = dialogs.get(i).findViewById(id)) != null) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError timedOut) {
            throw new AssertionError("No dialog with the view " + RuntimeEnvironment.getApplication()
                    .getResources().getResourceEntryName(id) + " is shown");
        }
        return found[0];
    }

    /** Waits for the app's message dialog (an answer of the server, a refusal) and returns its message. */
    public static String dialogMessage() {
        return ((TextView) dialogView(R.id.tvMessage)).getText().toString();
    }

    /** Taps the view with the given id (a button) of the dialog on screen that holds one. */
    public static void tapInDialog(int id) {
        dialogView(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a code (an MPIN, or an OTP the server sent) into the code sheet on screen and taps its button. */
    public static void enterCode(String code) {
        typeDigits(dialogView(R.id.otp_view), code);
        tapInDialog(R.id.btnProceedToPay);
    }

    /** Rubs a finger over the whole of a view (a scratch card) in zig-zag strokes. */
    public static void scratch(View card) {
        long t = SystemClock.uptimeMillis();
        float w = card.getWidth(), h = card.getHeight();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int row = 0; row <= 20; row++) {
            float y = h * row / 20f;
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, row % 2 == 0 ? w : 0, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, h, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants the location permission and switches the GPS on, without a fix yet. */
    public static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager().setLocationEnabled(true);
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The GPS gets a fix at LATITUDE/LONGITUDE, and tells the apps that listen. */
    public static void fixLocation() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        locationManager().simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's location manager, to set up what the GPS knows. */
    public static ShadowLocationManager locationManager() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /** Answers the fingerprint capture the screen asked for with the RD service's PID XML. */
    public static void answerFingerprint(Activity activity, String pidXml) {
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        if (capture == null) {
            throw new AssertionError("No fingerprint capture was asked for; the screen shows " + visibleText(activity));
        }
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.intent.getAction());
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pidXml));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives a photo to the image slot the user just tapped: "Camera" in the source dialog, the
     * camera's thumbnail, then the crop screen, whose result goes back to the app.
     */
    public static void takePhoto(Activity activity, Bitmap thumbnail) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small camera thumbnail of one colour; photos with different i differ. */
    public static Bitmap photo(int i) {
        Bitmap thumbnail = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.rgb(40 * i % 256, 90, 200 - 30 * i % 200));
        return thumbnail;
    }

    private static void collectText(View view, List<String> texts) {
        if (!isSeen(view)) {
            return;
        }
        if (view instanceof TextInputLayout) {
            CharSequence hint = ((TextInputLayout) view).getHint();
            if (hint != null && hint.length() > 0) {
                texts.add(hint.toString());
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), texts);
            }
        }
    }

    private static void collectEditTexts(View view, List<EditText> into) {
        if (view instanceof EditText) {
            into.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectEditTexts(group.getChildAt(i), into);
            }
        }
    }

    /**
     * The view that takes a tap on the first seen text view showing text: the text view or its
     * nearest parent with a click listener, or a check box or radio button; null if there is none.
     */
    private static View findTappable(View view, String text) {
        if (!isSeen(view)) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            for (View around = view; around != null;
                    around = around.getParent() instanceof View ? (View) around.getParent() : null) {
                if (around.hasOnClickListeners() || around instanceof CompoundButton) {
                    return around;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findTappable(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Shown and, once laid out, across the window's width: pages of a pager beside the current one
     * are not; content below the fold of a scrolling screen is, as the user reaches it by scrolling.
     */
    private static boolean isSeen(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (!view.isLaidOut()) {
            return true;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() > 0 && at[0] < view.getRootView().getWidth();
    }
}
