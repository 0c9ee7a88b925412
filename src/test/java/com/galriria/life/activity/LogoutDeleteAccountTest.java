package com.galriria.life.activity;

import static com.galriria.life.activity.AccessTestSupport.registerUser;
import static com.galriria.life.activity.AccessTestSupport.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.storage.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Ending the session: logging out from the drawer (A7) and deleting the account from the profile
 * tab (A8), each after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutDeleteAccountTest {

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndOpensLogin() throws IOException {
        AppTestSupport.signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        String token = StorageUtil.getInstance(dashboard).getString("api_token");

        // "No" keeps the user signed in and sends nothing.
        Map<String, String> lastLogout = AppTestSupport.backend().lastRequest("logout");
        tapLogoutInDrawer(dashboard);
        assertEquals("Are You Sure You Went To Logout ?", dialogText(R.id.tvMessage));
        tapInDialog(R.id.btnNo);
        assertNull(dialogText(R.id.tvMessage));
        assertSame(lastLogout, AppTestSupport.backend().lastRequest("logout"));

        tapLogoutInDrawer(dashboard);
        tapInDialog(R.id.btnYes);
        AppTestSupport.waitFor(() -> "Logged out successfully.".equals(dialogText(R.id.tvMessage)));
        tapInDialog(R.id.btnAction);

        LoginActivity login = AppTestSupport.nextActivity();
        assertTrue(dashboard.isFinishing());
        assertFalse(StorageUtil.getInstance(login).getBoolean("USER_OTP_VERIFY"));
        assertEquals(401, profileStatus(token));
    }

    @Test
    public void deleteFromTheProfileTabRemovesTheAccount() throws IOException {
        String userId = registerUser("delete." + System.nanoTime() + "@example.com");
        signInAs(userId);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        dashboard.findViewById(R.id.cl_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Are You Sure You Went To Delete Your Account ?", dialogText(R.id.tvMessage));
        tapInDialog(R.id.btnYes);
        AppTestSupport.waitFor(() -> "Your account has been deleted.".equals(dialogText(R.id.tvMessage)));
        tapInDialog(R.id.btnAction);

        assertTrue(AppTestSupport.nextActivity() instanceof LoginActivity);
        try {
            AppTestSupport.backend().signIn(userId);
            throw new AssertionError("The server still knows " + userId);
        } catch (IllegalArgumentException deleted) {
            // The server no longer has the user.
        }
    }

    /** Opens the drawer with the menu button of the home header and taps its Logout entry. */
    private static void tapLogoutInDrawer(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.ivMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.ll_btn_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view of the dialog on screen, or null when no dialog with that view shows. */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The HTTP status the server answers to a profile request with this session token. */
    private static int profileStatus(String token) throws IOException {
        HttpURLConnection get = (HttpURLConnection) new URL(AppTestSupport.backend().baseUrl() + "profile").openConnection();
        get.setRequestProperty("Authorization", "Bearer " + token);
        return get.getResponseCode();
    }

    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
