package com.galriria.life.activity;

import static com.galriria.life.AppTestSupport.PASSWORD;
import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.nextActivity;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.typeDigits;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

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
 * Logging in with user id and password, then the OTP the server sends, and the refusals on
 * the way: missing fields, a wrong password, a wrong or short OTP, and the resend countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Rebuilt before every test, so each test starts from an empty login form.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordThenOtpOpensTheDashboard() {
        OtpActivity otp = logIn(USER, PASSWORD);
        // This toast comes from the server's answer to the login, and nextActivity inside logIn
        // has already waited for the OTP screen.
        assertEquals("OTP sent to your registered mobile number.", ShadowToast.getTextOfLatestToast());

        typeDigits(otp.findViewById(R.id.customOtpEditText), backend().lastOtp());
        tap(otp, "Validate OTP");

        DashboardActivity dashboard = nextActivity();
        assertTrue(otp.isFinishing());
        // The dashboard reads the verified flag from the same storage, set once the OTP is
        // accepted.
        assertTrue(StorageUtil.getInstance(dashboard).getBoolean("USER_OTP_VERIFY"));
        // The greeting is filled in only after the dashboard loads the user's details, so it is
        // polled.
        waitFor(() -> visibleText(dashboard).contains("Hi, Asha !"));
    }

    @Test
    public void missingUserIdOrWrongPasswordKeepsTheUserOnLogin() {
        tap(login, "Login");
        // Empty fields are caught before any request, which is why these toasts are checked at
        // once.
        assertEquals("Please Enter UserId", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etUserID, USER);
        tap(login, "Login");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPassword, "not-the-password");
        tap(login, "Login");
        waitFor(() -> "Invalid password.".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must leave the user on the login screen with no screen started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void shortOrWrongOtpIsRefused() {
        OtpActivity otp = logIn(USER, PASSWORD);
        String sent = backend().lastOtp();

        // Five of the six digits fail the length check on the device, so no server round trip is
        // awaited.
        typeDigits(otp.findViewById(R.id.customOtpEditText), sent.substring(0, 5));
        tap(otp, "Validate OTP");
        assertEquals("Please enter a valid OTP", ShadowToast.getTextOfLatestToast());

        // Chooses a full-length code that cannot match: "111111" when the real code is "000000",
        // otherwise "000000".
        typeDigits(otp.findViewById(R.id.customOtpEditText), sent.equals("000000") ? "111111" : "000000");
        tap(otp, "Validate OTP");
        waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void resendWaitsForTheCountdownAndItsOtpIsAccepted() {
        OtpActivity otp = logIn(USER, PASSWORD);
        String first = backend().lastOtp();
        // Kept as text so that it can be compared by content after the resend.
        String firstLogin = backend().lastRequest("login").toString();

        // During the 120 s countdown the link shows the time left and a tap sends nothing (a
        // request would show the progress dialog at once).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView resend = otp.findViewById(R.id.tvResend);
        // After 60 s of the 120 s countdown the label shows about one minute left, such as 01:00
        // or 00:59; the actual text is passed as the failure message.
        assertTrue(resend.getText().toString(), resend.getText().toString().matches("Resend OTP \\(0[01]:\\d\\d\\)"));
        resend.performClick();
        // No dialog, or only a closed one, means the tap during the countdown started no request.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // 60 s plus 61 s passes the 120 s mark, so the countdown has ended and the plain label can
        // be tapped; the unchanged OTP confirms that nothing was sent earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(first, backend().lastOtp());

        tap(otp, "Resend OTP");
        waitFor(() -> !first.equals(backend().lastOtp()));
        // The resend must not record a login request different from the first one.
        assertEquals(firstLogin, backend().lastRequest("login").toString());

        typeDigits(otp.findViewById(R.id.customOtpEditText), backend().lastOtp());
        tap(otp, "Validate OTP");
        assertTrue(nextActivity() instanceof DashboardActivity);
    }

    /** Types the user id and password, taps Login and returns the OTP screen it opens. */
    private OtpActivity logIn(String userId, String password) {
        type(login, R.id.etUserID, userId);
        type(login, R.id.etPassword, password);
        tap(login, "Login");
        OtpActivity otp = nextActivity();
        // A successful password step closes the login screen behind the OTP screen.
        assertTrue(login.isFinishing());
        return otp;
    }
}
