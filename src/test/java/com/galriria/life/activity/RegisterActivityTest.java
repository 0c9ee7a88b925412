/*
 * Drives the sign-up screen as a user would, starting from the login screen. Each test opens it
 * through the login screen's "Register here" link. Field values are set with the fill helper, and
 * the submit button is tapped. The outcome is read from the latest toast, from the activity
 * started next, or from the request the backend recorded for "register". Whenever registration
 * must not go through, the test checks that no further activity was started.
 */
package com.galriria.life.activity;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.newMobile;
import static com.galriria.life.AppTestSupport.nextActivity;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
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
 * Signing up from the login screen, reading the terms and the privacy policy from the sign-up
 * form, the form's own checks and a refusal by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * The sign-up screen opened in the setup, shared by each test and by fill.
     */
    private RegisterActivity register;

    @Before
    public void openSignUpFromLogin() {
        // backend() is called before any screen is built; its result is not kept here, and the
        // tests call it again to read recorded requests.
        backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, "Register here");
        // The type of the started activity is taken from the field it is assigned to, so a
        // different screen would fail here.
        register = nextActivity();
    }

    @Test
    public void filledFormCreatesTheAccountAndReturnsToLogin() {
        String mobile = newMobile();
        // The email is built from the fresh mobile number, so each run signs up with values not
        // used before; the referral is USER so the request can be checked for it below.
        fill("Meera", "Nair", "meera." + mobile + "@example.com", mobile, "pass@123", USER);
        // Accepts the terms; without this click the form stops with the "accept term of use"
        // toast, as the last step of the form-check test shows.
        register.findViewById(R.id.llCheckbox).performClick();
        tap(register, "Register Now");

        LoginActivity login = nextActivity();
        // The user id must be "GL" followed by digits, for example "GL1002"; the toast text is
        // also the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches(
                "Registration successful\\. Your user id is GL\\d+\\."));
        assertTrue(visibleText(login).contains("Login"));
        // Reads the fields of the last "register" request, so the mobile and the referral are
        // checked as the server received them.
        Map<String, String> sent = backend().lastRequest("register");
        assertEquals(mobile, sent.get("mobile"));
        assertEquals(USER, sent.get("referral_username"));
    }

    @Test
    public void termsAndPrivacyOpenFromTheSignUpForm() {
        // Both links are tapped on the sign-up form itself, so the second tap checks the privacy
        // link from the form and not from the terms screen.
        tap(register, "Terms & Conditions");
        TermAndConditionActivity terms = nextActivity();
        // The screen's text appears after loading, so the test polls for the title before it
        // checks the body.
        waitFor(() -> visibleText(terms).contains("Terms & Conditions"));
        assertTrue(String.join(" ", visibleText(terms)).contains("These terms govern the use"));

        tap(register, "Privacy Policy");
        TermAndConditionActivity privacy = nextActivity();
        waitFor(() -> visibleText(privacy).contains("Privacy Policy"));
        assertTrue(String.join(" ", visibleText(privacy)).contains("We collect the details"));
    }

    @Test
    public void formChecksStopAtTheFirstMissingOrWrongField() {
        // Each row holds the five field values and then the expected toast, and each row fixes one
        // more field than the row before. For example, "98765" has five digits and gets the
        // 10-digit message. The checkbox is never clicked, so a fully valid form still ends on the
        // terms toast.
        String[][] steps = {
                {"", "", "", "", "", "Please enter first name"},
                {"Meera", "", "", "", "", "Please enter last name"},
                {"Meera", "Nair", "", "", "", "Please enter email"},
                {"Meera", "Nair", "meera@", "", "", "Please enter a valid email"},
                {"Meera", "Nair", "meera@example.com", "", "", "Please enter mobile number"},
                {"Meera", "Nair", "meera@example.com", "98765", "", "Please Enter 10 digit Mobile Number"},
                {"Meera", "Nair", "meera@example.com", "9876543210", "", "Please enter a password"},
                {"Meera", "Nair", "meera@example.com", "9876543210", "pass@123", "Please accept term of use & privacy policy."},
        };
        for (String[] step : steps) {
            // Referral is always empty here, and fill overwrites every field, so nothing carries
            // over from the previous step.
            fill(step[0], step[1], step[2], step[3], step[4], "");
            tap(register, "Register Now");
            assertEquals(step[5], ShadowToast.getTextOfLatestToast());
        }
        // After all eight taps no activity was started, so none of the checks let the form
        // through.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void emailTakenIsShownFromTheServerAndTheFormStays() {
        fill("Asha", "Verma", "asha.verma@example.com", newMobile(), "pass@123", "");
        register.findViewById(R.id.llCheckbox).performClick();
        tap(register, "Register Now");

        // The refusal text comes from the server's answer, so the test waits for that toast
        // instead of reading it right after the tap.
        waitFor(() -> "The email has already been taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** Fills the form; the confirmation repeats the password. */
    private void fill(String first, String last, String email, String mobile, String password, String referral) {
        // Every field is set on each call, so passing "" clears whatever a previous call left in
        // that field.
        type(register, R.id.etFirstName, first);
        type(register, R.id.etLastName, last);
        type(register, R.id.etEmailID, email);
        type(register, R.id.etMobileNumber, mobile);
        type(register, R.id.etCreatePassword, password);
        type(register, R.id.etConfirmPassword, password);
        type(register, R.id.etReferralCode, referral);
    }
}
