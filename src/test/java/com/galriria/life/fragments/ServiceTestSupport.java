package com.galriria.life.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shared steps of the service-screen tests (recharges, bills, money transfer): the signed-in
 * dashboard with its home tiles, the device stand-ins those screens ask for (a location fix and
 * its postal code), and the entries a user makes in dropdowns, digit boxes and dialogs.
 */
public final class ServiceTestSupport {

    /** Where the location stand-in puts the device, and the postal code the geocoder gives. */
    public static final double LATITUDE = 18.5204;
    public static final double LONGITUDE = 73.8567;
    public static final String POSTAL_CODE = "411001";

    private ServiceTestSupport() {
    }

    /**
     * The system geocoder of the tests: every reverse lookup finds one address with POSTAL_CODE.
     * (Robolectric's own geocoder answers no address unless the test holds the instance, and the
     * app makes a new one for each lookup.) Use it with
     * {@code @Config(shadows = ServiceTestSupport.PostalGeocoder.class)}.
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
     * Grants the location permission, switches location on and gives the GPS a fix at
     * LATITUDE/LONGITUDE, as a device with location on would have.
     */
    public static void giveLocation() {
        allowLocation();
        fixLocation();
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

    private static ShadowLocationManager locationManager() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Signs in as user (a user id of stubs/backend/data.json with a completed KYC), opens the
     * dashboard and waits until the home screen has shown and the tiles' gates are stored: the
     * server's active services and the KYC status.
     */
    public static DashboardActivity openHome(String user) {
        AppTestSupport.signIn();
        StorageUtil storage = StorageUtil.getInstance(RuntimeEnvironment.getApplication());
        storage.saveString("api_token", AppTestSupport.backend().signIn(user));
        storage.saveString("KEY_KYC_USER_ID", user);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppTestSupport.waitFor(() -> Utility.isServiceInList(dashboard, "recharge_v3")
                && storage.getString("KEY_KYC_STATUS").equals("completed"));
        // The home content shows after a one-second loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dashboard;
    }

    /** Taps the card or row that shows text (a home tile, a list row), as a finger would. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on the screen; it shows " + AppTestSupport.visibleText(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown in the dashboard's content frame. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(DashboardActivity dashboard) {
        return (T) dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Waits until the dashboard's content frame shows a fragment of the given type, the server has
     * answered the calls the screen shows its loader for and, when the screen has the shared
     * header, the header shows the user's profile (name and balances).
     */
    public static <T extends Fragment> T waitForScreen(DashboardActivity dashboard, Class<T> type) {
        AppTestSupport.waitFor(() -> {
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

    /** Opens the dropdown of a field and picks the entry at position, as a tap on it does. */
    public static void pick(AutoCompleteTextView field, int position) {
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        field.onCommitCompletion(new CompletionInfo(0, position, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types digits into a row of one-digit boxes (OTP or MPIN entry), one box per digit. */
    public static void typeDigits(View boxes, String digits) {
        List<EditText> fields = new ArrayList<>();
        collectEditTexts(boxes, fields);
        for (int i = 0; i < digits.length(); i++) {
            fields.get(i).setText(String.valueOf(digits.charAt(i)));
        }
    }

    /** The dialog or bottom sheet shown last. */
    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("No dialog is showing");
        }
        return dialog;
    }

    /** Waits for a dialog or bottom sheet holding the view with the given id, and returns it. */
    public static Dialog waitForDialog(int viewId) {
        AppTestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the app's alert dialog (CustomAlertDialog) shown last. */
    public static String alertMessage() {
        TextView message = latestDialog().findViewById(R.id.tvMessage);
        if (message == null) {
            throw new AssertionError("The dialog shown last is no alert");
        }
        return message.getText().toString();
    }

    /** Waits for the app's alert dialog (an answer of the server) and returns its message. */
    public static String waitForAlert() {
        waitForDialog(R.id.tvMessage);
        return alertMessage();
    }

    /** Taps the view of the dialog shown last with the given id (a button). */
    public static void clickInDialog(int id) {
        View view = latestDialog().findViewById(id);
        if (view == null) {
            throw new AssertionError("The dialog shown last has no such view");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters an MPIN in the MPIN sheet shown last and taps its pay button. */
    public static void enterMpin(String mpin) {
        typeDigits(latestDialog().findViewById(R.id.otp_view), mpin);
        clickInDialog(R.id.btnProceedToPay);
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

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
