/*
 * Drives the forgot-password flow through real activities under Robolectric, starting each test
 * from the login screen's "Forgot Password?" link. The success test goes from email to OTP to new
 * password to the confirmation screen, then proves the new password by logging in with it. The
 * refusal tests check that a malformed or unknown email, a wrong OTP and mismatched passwords each
 * stop the flow with a toast and start no further screen.
 */
package com.galriria.life.activity;

import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.nextActivity;
import static com.galriria.life.AppTestSupport.registerUser;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.typeDigits;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galriria.life.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Resetting a forgotten password by email and OTP, and its refusals: a wrong email, an
 * unknown email, a wrong OTP and a confirmation that does not match.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private ForgotPasswordActivity forgot;

    @Before
    public void openForgotPasswordFromLogin() {
        backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, "Forgot Password?");
        forgot = nextActivity();
    }

    @Test
    public void emailOtpAndNewPasswordLetTheUserLogInWithIt() {
        // nanoTime makes each run register an address no earlier registration has used.
        String email = "reset." + System.nanoTime() + "@example.com";
        String userId = registerUser(email);

        type(forgot, R.id.etEmailID, email);
        tap(forgot, "Send OTP");
        OtpActivity otp = nextActivity();
        // The code the backend last recorded is the one this test expects to pass, so typing it
        // must lead to the update screen.
        typeDigits(otp.findViewById(R.id.customOtpEditText), backend().lastOtp());
        tap(otp, "Validate OTP");

        UpdatePasswordActivity update = nextActivity();
        type(update, R.id.etNewPassword, "fresh@456");
        type(update, R.id.etConfirmPassword, "fresh@456");
        tap(update, "Save Password");

        PasswordUpdateMessageActivity done = nextActivity();
        assertTrue(visibleText(done).contains("Password Updated Successfully"));
        tap(done, "Go to Login");

        LoginActivity login = nextActivity();
        type(login, R.id.etUserID, userId);
        type(login, R.id.etPassword, "fresh@456");
        tap(login, "Login");
        // Reaching the OTP screen rather than a login refusal shows the server took the new
        // password.
        assertTrue(nextActivity() instanceof OtpActivity);
    }

    @Test
    public void invalidOrUnknownEmailGetsNoOtp() {
        type(forgot, R.id.etEmailID, "nobody@");
        tap(forgot, "Send OTP");
        // A malformed address is refused on the device, so the toast is already there without
        // waiting.
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.etEmailID, "nobody." + System.nanoTime() + "@example.com");
        tap(forgot, "Send OTP");
        // An unknown address needs the server's answer, so this waits for the toast instead of
        // reading it at once.
        waitFor(() -> "We can't find a user with that email address."
                .equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must not open the OTP screen.
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void wrongOtpAndMismatchedPasswordsAreRefused() {
        String email = "mismatch." + System.nanoTime() + "@example.com";
        registerUser(email);
        type(forgot, R.id.etEmailID, email);
        tap(forgot, "Send OTP");
        OtpActivity otp = nextActivity();
        String sent = backend().lastOtp();

        // Picks a six-digit code that surely differs from the one sent: "111111" if the real code
        // is "000000", otherwise "000000".
        typeDigits(otp.findViewById(R.id.customOtpEditText), sent.equals("000000") ? "111111" : "000000");
        tap(otp, "Validate OTP");
        waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());

        // Typing the right code on the same screen shows a refused attempt does not end the OTP
        // screen.
        typeDigits(otp.findViewById(R.id.customOtpEditText), sent);
        tap(otp, "Validate OTP");
        UpdatePasswordActivity update = nextActivity();
        type(update, R.id.etNewPassword, "fresh@456");
        type(update, R.id.etConfirmPassword, "fresh@457");
        tap(update, "Save Password");
        assertEquals("Password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        Map<String, String> updated = backend().lastRequest("update-password");
        // Other tests may have sent update-password requests, so this only requires that none was
        // recorded for this email.
        assertTrue(updated == null || !email.equals(updated.get("email")));
    }
}
