package com.galriria.life.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.profile.ProfileFragment;
import com.galriria.life.storage.StorageUtil;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Steps of the home, profile and support tests: the signed-in dashboard, its drawer and bottom
 * tabs, the screen shown in its content frame, the message of the dialog on top, and what the
 * server received.
 */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /**
     * Signs in as AppTestSupport.USER, opens the dashboard and waits until the home screen shows
     * the user's profile and the server's KYC status ("completed") is stored for the tiles' gate.
     */
    public static DashboardActivity openHome() {
        AppTestSupport.signIn();
        DashboardActivity dashboard = launchHome();
        StorageUtil storage = StorageUtil.getInstance(dashboard);
        AppTestSupport.waitFor(() -> storage.getString("KEY_KYC_STATUS").equals("completed"));
        return dashboard;
    }

    /**
     * Signs in as another user of the stand-in (one without KYC: its stored status stays empty),
     * opens the dashboard and waits until the home screen shows the user's profile.
     */
    public static DashboardActivity openHomeAs(String username) {
        AppTestSupport.signIn();
        StorageUtil.getInstance(RuntimeEnvironment.getApplication())
                .saveString("api_token", AppTestSupport.backend().signIn(username));
        return launchHome();
    }

    private static DashboardActivity launchHome() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The home content shows after a one-second loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(dashboard).get(0).startsWith("Hi, "));
        return dashboard;
    }

    /** Opens the dashboard as AppTestSupport.USER, then the Profile tab, then its row named row. */
    public static DashboardActivity openProfileRow(String row) {
        DashboardActivity dashboard = openHome();
        openTab(dashboard, R.id.profile);
        waitForScreen(dashboard, ProfileFragment.class);
        tap(dashboard, row);
        return dashboard;
    }

    /** Taps the drawer's menu button in the header of the shown screen, then the drawer entry. */
    public static void openDrawerEntry(DashboardActivity dashboard, int entryId) {
        shown(dashboard).requireView().findViewById(R.id.ivMenu).performClick();
        NavigationView drawer = dashboard.findViewById(R.id.navigationView);
        drawer.getHeaderView(0).findViewById(entryId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bottom-bar item itemId (nav_home, transaction, support, profile). */
    public static void openTab(DashboardActivity dashboard, int itemId) {
        dashboard.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the card or row that shows text, as a finger would: the nearest view that takes taps. */
    public static void tap(Activity activity, String text) {
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(activity).contains(text));
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown in the dashboard's content frame. */
    public static Fragment shown(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Waits until the content frame shows a fragment of the given type, and returns it. */
    public static <T extends Fragment> T waitForScreen(DashboardActivity dashboard, Class<T> type) {
        AppTestSupport.waitFor(() -> type.isInstance(shown(dashboard)) && shown(dashboard).getView() != null);
        return type.cast(shown(dashboard));
    }

    /** Waits until a message dialog (the app's alert layout) is shown, and returns its message. */
    public static String dialogMessage() {
        String[] message = new String[1];
        AppTestSupport.waitFor(() -> (message[0] = shownMessage()) != null);
        return message[0];
    }

    /** Taps the button of the message dialog on top. */
    public static void tapDialogButton() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View button = dialogs.get(i).findViewById(R.id.btnAction);
            if (dialogs.get(i).isShowing() && button != null) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No message dialog is shown");
    }

    /**
     * Runs action and waits for the next request of route that reaches the server; returns its
     * form fields.
     */
    public static Map<String, String> sent(String route, Runnable action) {
        Map<String, String> before = AppTestSupport.backend().lastRequest(route);
        action.run();
        AppTestSupport.waitFor(() -> AppTestSupport.backend().lastRequest(route) != before);
        return AppTestSupport.backend().lastRequest(route);
    }

    private static String shownMessage() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView message = dialogs.get(i).findViewById(R.id.tvMessage);
            if (dialogs.get(i).isShowing() && message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
