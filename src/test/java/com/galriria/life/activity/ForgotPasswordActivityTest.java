package com.galriria.life.activity;

import static com.galriria.life.activity.AccessTestSupport.enterOtp;
import static com.galriria.life.activity.AccessTestSupport.registerUser;
import static com.galriria.life.activity.AccessTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

/**
 * Resetting a forgotten password by email and OTP (A5), and its refusals: a wrong email, an
 * unknown email, a wrong OTP and a confirmation that does not match.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private ForgotPasswordActivity forgot;

    @Before
    public void openForgotPasswordFromLogin() {
        AppTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.click(login, "Forgot Password?");
        forgot = AppTestSupport.nextActivity();
    }

    @Test
    public void emailOtpAndNewPasswordLetTheUserLogInWithIt() throws IOException {
        String email = "reset." + System.nanoTime() + "@example.com";
        String userId = registerUser(email);

        type(forgot, R.id.etEmailID, email);
        AppTestSupport.click(forgot, "Send OTP");
        OtpActivity otp = AppTestSupport.nextActivity();
        enterOtp(otp, AppTestSupport.backend().lastOtp());
        AppTestSupport.click(otp, "Validate OTP");

        UpdatePasswordActivity update = AppTestSupport.nextActivity();
        type(update, R.id.etNewPassword, "fresh@456");
        type(update, R.id.etConfirmPassword, "fresh@456");
        AppTestSupport.click(update, "Save Password");

        PasswordUpdateMessageActivity done = AppTestSupport.nextActivity();
        assertTrue(AppTestSupport.visibleText(done).contains("Password Updated Successfully"));
        AppTestSupport.click(done, "Go to Login");

        LoginActivity login = AppTestSupport.nextActivity();
        type(login, R.id.etUserID, userId);
        type(login, R.id.etPassword, "fresh@456");
        AppTestSupport.click(login, "Login");
        assertTrue(AppTestSupport.nextActivity() instanceof OtpActivity);
    }

    @Test
    public void invalidOrUnknownEmailGetsNoOtp() {
        type(forgot, R.id.etEmailID, "nobody@");
        AppTestSupport.click(forgot, "Send OTP");
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.etEmailID, "nobody." + System.nanoTime() + "@example.com");
        AppTestSupport.click(forgot, "Send OTP");
        AppTestSupport.waitFor(() -> "We can't find a user with that email address."
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void wrongOtpAndMismatchedPasswordsAreRefused() throws IOException {
        String email = "mismatch." + System.nanoTime() + "@example.com";
        registerUser(email);
        type(forgot, R.id.etEmailID, email);
        AppTestSupport.click(forgot, "Send OTP");
        OtpActivity otp = AppTestSupport.nextActivity();
        String sent = AppTestSupport.backend().lastOtp();

        enterOtp(otp, sent.equals("000000") ? "111111" : "000000");
        AppTestSupport.click(otp, "Validate OTP");
        AppTestSupport.waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());

        enterOtp(otp, sent);
        AppTestSupport.click(otp, "Validate OTP");
        UpdatePasswordActivity update = AppTestSupport.nextActivity();
        type(update, R.id.etNewPassword, "fresh@456");
        type(update, R.id.etConfirmPassword, "fresh@457");
        AppTestSupport.click(update, "Save Password");
        assertEquals("Password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        Map<String, String> updated = AppTestSupport.backend().lastRequest("update-password");
        assertTrue(updated == null || !email.equals(updated.get("email")));
    }
}
