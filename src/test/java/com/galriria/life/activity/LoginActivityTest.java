package com.galriria.life.activity;

import static com.galriria.life.activity.AccessTestSupport.enterOtp;
import static com.galriria.life.activity.AccessTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.storage.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Logging in with user id and password, then the OTP the server sends (A4), and the refusals on
 * the way: missing fields, a wrong password, a wrong or short OTP, and the resend countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        AppTestSupport.backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordThenOtpOpensTheDashboard() {
        OtpActivity otp = logIn(AppTestSupport.USER, AppTestSupport.PASSWORD);
        assertEquals("OTP sent to your registered mobile number.", ShadowToast.getTextOfLatestToast());

        enterOtp(otp, AppTestSupport.backend().lastOtp());
        AppTestSupport.click(otp, "Validate OTP");

        DashboardActivity dashboard = AppTestSupport.nextActivity();
        assertTrue(otp.isFinishing());
        assertTrue(StorageUtil.getInstance(dashboard).getBoolean("USER_OTP_VERIFY"));
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(dashboard).contains("Hi, Asha !"));
    }

    @Test
    public void missingUserIdOrWrongPasswordKeepsTheUserOnLogin() {
        AppTestSupport.click(login, "Login");
        assertEquals("Please Enter UserId", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etUserID, AppTestSupport.USER);
        AppTestSupport.click(login, "Login");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPassword, "not-the-password");
        AppTestSupport.click(login, "Login");
        AppTestSupport.waitFor(() -> "Invalid password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void shortOrWrongOtpIsRefused() {
        OtpActivity otp = logIn(AppTestSupport.USER, AppTestSupport.PASSWORD);
        String sent = AppTestSupport.backend().lastOtp();

        enterOtp(otp, sent.substring(0, 5));
        AppTestSupport.click(otp, "Validate OTP");
        assertEquals("Please enter a valid OTP", ShadowToast.getTextOfLatestToast());

        enterOtp(otp, sent.equals("000000") ? "111111" : "000000");
        AppTestSupport.click(otp, "Validate OTP");
        AppTestSupport.waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void resendWaitsForTheCountdownAndItsOtpIsAccepted() {
        OtpActivity otp = logIn(AppTestSupport.USER, AppTestSupport.PASSWORD);
        String first = AppTestSupport.backend().lastOtp();
        String firstLogin = AppTestSupport.backend().lastRequest("login").toString();

        // During the 120 s countdown the link shows the time left and a tap sends nothing (a
        // request would show the progress dialog at once).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView resend = otp.findViewById(R.id.tvResend);
        assertTrue(resend.getText().toString(), resend.getText().toString().matches("Resend OTP \\(0[01]:\\d\\d\\)"));
        resend.performClick();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(first, AppTestSupport.backend().lastOtp());

        AppTestSupport.click(otp, "Resend OTP");
        AppTestSupport.waitFor(() -> !first.equals(AppTestSupport.backend().lastOtp()));
        assertEquals(firstLogin, AppTestSupport.backend().lastRequest("login").toString());

        enterOtp(otp, AppTestSupport.backend().lastOtp());
        AppTestSupport.click(otp, "Validate OTP");
        assertTrue(AppTestSupport.nextActivity() instanceof DashboardActivity);
    }

    /** Types the user id and password, taps Login and returns the OTP screen it opens. */
    private OtpActivity logIn(String userId, String password) {
        type(login, R.id.etUserID, userId);
        type(login, R.id.etPassword, password);
        AppTestSupport.click(login, "Login");
        OtpActivity otp = AppTestSupport.nextActivity();
        assertTrue(login.isFinishing());
        return otp;
    }
}
