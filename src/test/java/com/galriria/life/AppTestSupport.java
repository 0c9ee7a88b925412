package com.galriria.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galriria.life.backend.StandInBackend;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.storage.StorageUtil;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the Robolectric tests: the backend stand-in, a signed-in start, waiting for
 * server answers, following the app from one screen to the next, and reading what a screen shows.
 */
public final class AppTestSupport {

    /** A user of stubs/backend/data.json, with a completed KYC and money in both wallets. */
    public static final String USER = "GL1001";
    public static final String PASSWORD = "demo@123";

    /** How long waitFor and nextActivity wait, in real milliseconds. */
    private static final long TIMEOUT_MS = 10_000;

    // One server for all tests of a Robolectric sandbox (one per JVM unless tests ask for other
    // sandbox settings, such as a graphics mode); its users and lists carry over between tests.
    private static StandInBackend backend;

    private AppTestSupport() {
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
     * Starts the app as USER after a login and OTP check: the session token from the server and
     * the keys LoginActivity and OtpActivity save. The splash then goes straight to the dashboard.
     */
    public static void signIn() {
        String token = backend().signIn(USER);
        StorageUtil storage = StorageUtil.getInstance(RuntimeEnvironment.getApplication());
        storage.saveString("api_token", token);
        storage.saveString("KEY_KYC_USER_ID", USER);
        storage.saveString("KEY_KYC_PASSWORD", PASSWORD);
        storage.saveBoolean("KEY_INTRO_SCREEN", true);
        storage.saveBoolean("USER_OTP_VERIFY", true);
        // Opened just now, so the splash asks for no fingerprint.
        storage.saveLong("last_open_time", System.currentTimeMillis());
    }

    /**
     * Runs the main looper until condition holds. Server answers come on OkHttp threads and are
     * posted to the main looper, so this also sleeps a little between tries. Fails after 10 s.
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
     * system would. Fails when the app starts none within 10 s.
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

    /**
     * The texts a user sees on the activity's screen, in layout order: texts of shown text views
     * and buttons, and the labels of text fields. Other pages of a pager are left out.
     */
    public static List<String> visibleText(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectText(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the shown view whose text is text (a button, a link), and runs the main looper. */
    public static void click(Activity activity, String text) {
        View view = findShown(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on the screen; it shows " + visibleText(activity));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    private static View findShown(View view, String text) {
        if (!isSeen(view)) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), text);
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
