/*
 * Walks each AEPS onboarding step as one of several fixed server users. openAeps taps the tile and
 * waits until Aeps2RegisterFragment has its onboardingUserData, and every test goes through it
 * before reading the bank list or tapping an action. From there the tests open merchant
 * onboarding, the two partner-bank activations, bank registration or authentication. They set form
 * fields through each fragment's binding, answer the fingerprint capture with answerFingerprint,
 * and read back the request the server recorded. Location is allowed and fixed only in the tests
 * whose requests carry coordinates.
 */
package com.galriria.life.fragments.aeps2;

import static com.galriria.life.AppTestSupport.LATITUDE;
import static com.galriria.life.AppTestSupport.LONGITUDE;
import static com.galriria.life.AppTestSupport.PID_OK;
import static com.galriria.life.AppTestSupport.PID_TIMEOUT;
import static com.galriria.life.AppTestSupport.allowLocation;
import static com.galriria.life.AppTestSupport.answerFingerprint;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.fixLocation;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pickDate;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.storage.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * AEPS onboarding from the home tile: the bank choice, merchant onboarding, activating
 * the Fino and Jio pipes and registering with a bank. Users of the stand-in's data:
 * GL3001 not yet onboarded; GL3002 and GL3005 onboarded with Nsdl and Airtel accepted and Fino and
 * Jio pending (GL3005 is left as it is, GL3002 is taken through the steps).
 */
@RunWith(RobolectricTestRunner.class)
public class Aeps2OnboardingTest {

    /**
     * Twelve digits, the length the authentication screen requires; the refusal test compares an
     * eleven-digit value against it.
     */
    private static final String AADHAAR = "234567890123";

    /** Opens the AEPS tile as user and waits for the onboarding status. */
    private static Aeps2RegisterFragment openAeps(DashboardActivity home) {
        tap(home, "AEPS");
        Aeps2RegisterFragment register = waitForScreen(home, Aeps2RegisterFragment.class);
        // The bank list and the action buttons are read only after this data has arrived.
        waitFor(() -> register.onboardingUserData != null);
        return register;
    }

    @Test
    public void acceptedBanksAreOfferedAndNextOpensTheChosenBanksAuthentication() {
        DashboardActivity home = openHome("GL3005");
        openAeps(home);
        List<String> text = visibleText(home);
        // The visible list is the failure message. Both activation entries show, together with
        // only the banks already accepted for GL3005, so the pending Fino Bank must be absent.
        assertTrue(text.toString(), text.containsAll(List.of("Activate Partner Bank 1", "Activate Partner Bank 2",
                "Select Bank", "Nsdl Bank", "Airtel Bank", "Next")));
        assertFalse(text.contains("Fino Bank"));

        // Next with no bank chosen gives a toast and leaves the choice screen in place for the
        // taps that follow.
        tap(home, "Next");
        assertEquals("Please Select Bank", ShadowToast.getTextOfLatestToast());

        tap(home, "Airtel Bank");
        tap(home, "Next");
        waitForScreen(home, Aeps2AuthenticationFragment.class);
        assertTrue(visibleText(home).contains("Airtel Bank Authentication"));
        // The choice is stored in StorageUtil under AEPS_2_SELECT_BANK as a lower-case key, so the
        // label Airtel Bank is stored as airtel.
        assertEquals("airtel", StorageUtil.getInstance(home).getString("AEPS_2_SELECT_BANK"));
    }

    @Test
    public void merchantOnboardingSendsTheFormWithTheLocationAndOpensTheOnboardingPage() {
        // Permission and a fixed position are set up before the app opens, because the posted form
        // carries latitude and longitude.
        allowLocation();
        fixLocation();
        DashboardActivity home = openHome("GL3001");
        openAeps(home);
        // GL3001 is not onboarded, so no Next button is shown.
        assertFalse(visibleText(home).contains("Next"));
        tap(home, "Onboarding User");

        Aeps2RegisterationFragment form = waitForScreen(home, Aeps2RegisterationFragment.class);
        form.binding.etCompanyName.setText("Patil Digital Seva");
        // An address with no domain ending is refused with a toast; the second attempt adds .com.
        form.binding.etEmail.setText("meena.patil@example");
        form.binding.etMobile.setText("9000003001");
        tap(home, "Proceed");
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());

        form.binding.etEmail.setText("meena.patil@example.com");
        tap(home, "Proceed");
        // On success the form gives way to a web view, which loads the onboarding page from the
        // website URL and hides the registration layout.
        waitFor(() -> form.binding.webView.getVisibility() == View.VISIBLE);
        assertEquals(backend().websiteUrl() + "onboarding/aeps", shadowOf(form.binding.webView).getLastLoadedUrl());
        assertFalse(form.binding.rlAepsRegisterMain.isShown());
        Map<String, String> sent = backend().lastRequest("aeps2/onboarding-reg");
        assertEquals("Patil Digital Seva", sent.get("company_name"));
        // The coordinates are posted as the String.valueOf text of the fixed location.
        assertEquals(String.valueOf(LATITUDE), sent.get("latitude"));
        assertEquals(String.valueOf(LONGITUDE), sent.get("longitude"));
    }

    @Test
    public void finoActivationSendsAadhaarBirthDateAndFingerprint() {
        DashboardActivity home = openHome("GL3002");
        openAeps(home);
        // Activate Partner Bank 1 leads to the Fino activation screen, and Partner Bank 2 leads to
        // Jio.
        tap(home, "Activate Partner Bank 1");

        Aeps2ActivateFinoBankFragment fino = waitForScreen(home, Aeps2ActivateFinoBankFragment.class);
        fino.binding.etAadhaarNumber.setText(AADHAAR);
        // Tapping the date field opens a picker. pickDate(1990, 1, 5) is posted as dob 05-01-1990,
        // day-month-year, with the month argument appearing as given.
        fino.binding.etDateOfBirth.performClick();
        pickDate(1990, 1, 5);
        fino.binding.btnCapture.performClick();
        answerFingerprint(home, PID_OK);

        assertEquals("Bank activated successfully.", dialogMessage());
        Map<String, String> sent = backend().lastRequest("aeps2/fino-bankactive");
        assertEquals("05-01-1990", sent.get("dob"));
        // fingerData is the captured PID with AppConstants.finoBankWadthValue placed in front of
        // it; Jio uses its own constant in the same way.
        assertEquals(AppConstants.finoBankWadthValue + PID_OK, sent.get("fingerData"));
    }

    @Test
    public void jioActivationAlsoSendsTheLocation() {
        // Unlike the Fino request, the Jio request carries coordinates, so location is set up
        // first.
        allowLocation();
        fixLocation();
        DashboardActivity home = openHome("GL3002");
        openAeps(home);
        tap(home, "Activate Partner Bank 2");

        Aeps2ActivateJioBankFragment jio = waitForScreen(home, Aeps2ActivateJioBankFragment.class);
        jio.binding.etAadhaarNumber.setText(AADHAAR);
        jio.binding.etDateOfBirth.performClick();
        // pickDate(1988, 12, 31) is posted as 31-12-1988, which confirms the day-month-year order
        // at the end of the year.
        pickDate(1988, 12, 31);
        jio.binding.btnCapture.performClick();
        answerFingerprint(home, PID_OK);

        assertEquals("Bank activated successfully.", dialogMessage());
        Map<String, String> sent = backend().lastRequest("aeps2/jio-bankactive");
        assertEquals("31-12-1988", sent.get("dob"));
        assertEquals(AppConstants.jioBankWadthValue + PID_OK, sent.get("fingerData"));
        assertEquals(String.valueOf(LATITUDE), sent.get("latitude"));
    }

    @Test
    public void unregisteredBankAsksForRegistrationThenAuthentication() {
        DashboardActivity home = openHome("GL3002");
        openAeps(home);
        // GL3002 has not registered with Nsdl, so Next leads to registration instead of
        // authentication.
        tap(home, "Nsdl Bank");
        tap(home, "Next");

        Aeps2BankRegisterFragment register = waitForScreen(home, Aeps2BankRegisterFragment.class);
        assertTrue(visibleText(home).contains("Nsdl Bank Registration"));
        register.binding.etAadhaarNumber.setText(AADHAAR);
        register.binding.etMobileNumber.setText("9000003002");
        register.binding.btnCapture.performClick();
        // After a good capture the app posts the registration and moves on to authentication for
        // the same bank.
        answerFingerprint(home, PID_OK);

        waitForScreen(home, Aeps2AuthenticationFragment.class);
        assertEquals("Bank registration successful.", ShadowToast.getTextOfLatestToast());
        // The authentication title writes the bank as NSDL in capitals, unlike the Nsdl label on
        // the choice screen.
        assertTrue(visibleText(home).contains("NSDL Bank Authentication"));
        Map<String, String> sent = backend().lastRequest("aeps2/bank-registration");
        assertEquals("nsdl", sent.get("bank"));
        // Unlike the activations, registration posts the PID exactly as captured, with no prefix.
        assertEquals(PID_OK, sent.get("fingerData"));
    }

    @Test
    public void failedCaptureShowsTheDevicesErrorAndShortAadhaarIsRefused() {
        DashboardActivity home = openHome("GL3005");
        openAeps(home);
        tap(home, "Airtel Bank");
        tap(home, "Next");
        Aeps2AuthenticationFragment auth = waitForScreen(home, Aeps2AuthenticationFragment.class);

        // With eleven digits the capture is refused by a toast, and no activity is started for a
        // result.
        auth.binding.etAadhaarNumber.setText("23456789012");
        auth.binding.etMobileNumber.setText("9000003005");
        auth.binding.btnCapture.performClick();
        assertEquals("Please Enter 12 Digit Aadhaar Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        auth.binding.etAadhaarNumber.setText(AADHAAR);
        auth.binding.btnCapture.performClick();
        // Taken after the capture tap but before the answer, so assertSame shows that the
        // timed-out capture led to no new bank-auth request.
        Map<String, String> before = backend().lastRequest("aeps2/bank-auth");
        answerFingerprint(home, PID_TIMEOUT);
        // The device's own error text is shown as the toast.
        assertEquals("Capture timed out", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend().lastRequest("aeps2/bank-auth"));
    }
}
