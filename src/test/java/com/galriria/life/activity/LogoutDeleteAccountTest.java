/*
 * Ends a signed-in session in two ways, each behind a confirmation dialog: logout from the drawer
 * and account deletion from the profile tab. Each test opens the dashboard through openHome,
 * confirms with Yes in the dialog, dismisses the result dialog and ends on the login screen. The
 * logout test also taps No first to check that declining sends no request.
 */
package com.galriria.life.activity;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.nextActivity;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.openTab;
import static com.galriria.life.AppTestSupport.registerUser;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galriria.life.R;
import com.galriria.life.storage.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Ending the session: logging out from the drawer and deleting the account from the profile
 * tab, each after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutDeleteAccountTest {

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndOpensLogin() {
        DashboardActivity dashboard = openHome(USER);

        // "No" keeps the user signed in and sends nothing.
        Map<String, String> lastLogout = backend().lastRequest("logout");
        openDrawerEntry(dashboard, R.id.ll_btn_logout);
        assertEquals("Are You Sure You Went To Logout ?", dialogMessage());
        tapInDialog(R.id.btnNo);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same map reference means no new logout request was recorded after No.
        assertSame(lastLogout, backend().lastRequest("logout"));

        openDrawerEntry(dashboard, R.id.ll_btn_logout);
        // sent is given the request name and wraps the Yes tap that should send it.
        sent("logout", () -> tapInDialog(R.id.btnYes));
        assertEquals("Logged out successfully.", dialogMessage());
        tapInDialog(R.id.btnAction);

        LoginActivity login = nextActivity();
        assertTrue(dashboard.isFinishing());
        // Logging out clears the verified flag, so the next launch cannot skip the login.
        assertFalse(StorageUtil.getInstance(login).getBoolean("USER_OTP_VERIFY"));
    }

    @Test
    public void deleteFromTheProfileTabRemovesTheAccount() {
        // A new account is deleted here, not USER, which the other tests log in with.
        String userId = registerUser("delete." + System.nanoTime() + "@example.com");
        DashboardActivity dashboard = openHome(userId);
        openTab(dashboard, R.id.profile);

        tap(dashboard, "Delete");
        assertEquals("Are You Sure You Went To Delete Your Account ?", dialogMessage());
        sent("delete-account", () -> tapInDialog(R.id.btnYes));
        assertEquals("Your account has been deleted.", dialogMessage());
        tapInDialog(R.id.btnAction);

        // After deletion the user is sent back to the login screen.
        assertTrue(nextActivity() instanceof LoginActivity);
    }
}
