/*
 * Tests the agent onboarding form. openFilledForm taps the home card, waits for the form and fills
 * every field with valid values, and each test changes only what it needs from there. One test
 * submits and checks the confirmation and the recorded request. The other breaks the email and
 * then the mobile number, and shows that each is refused by a toast with nothing sent.
 */
package com.galriria.life.fragments.nsdl_agent;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pickDate;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Registering as a BC agent from the home card "NSDL Bank" under "BC Agent Kiosk".
 */
@RunWith(RobolectricTestRunner.class)
public class NsdlRegistrationFragmentTest {

    /** Opens the agent form from the home card and fills every field with good values. */
    private static NsdlRegistrationFragment openFilledForm(DashboardActivity home) {
        // Fields are set directly through the binding, not typed, so no key events are involved.
        tap(home, "NSDL Bank");
        NsdlRegistrationFragment form = waitForScreen(home, NsdlRegistrationFragment.class);
        form.binding.etShopName.setText("Asha Digital Point");
        form.binding.etName.setText("Asha Verma");
        form.binding.etEmailID.setText("asha.verma@example.com");
        form.binding.etMobileNumber.setText("9000000001");
        // Clicking the date field opens a picker that pickDate answers.
        form.binding.etDateOfBirth.performClick();
        pickDate(1987, 9, 14);
        form.binding.etPanNumber.setText("AVRMA1234K");
        form.binding.etAddress.setText("12 Market Road");
        form.binding.etState.setText("Maharashtra");
        form.binding.etCityName.setText("Pune");
        form.binding.etPinCode.setText("411001");
        return form;
    }

    @Test
    public void agentRegistrationSendsTheFormAndConfirms() {
        DashboardActivity home = openHome(USER);
        NsdlRegistrationFragment form = openFilledForm(home);
        // Next sends the form at once, with no confirming step in between.
        form.binding.btnNext.performClick();

        assertEquals("Agent onboarding request submitted.", dialogMessage());
        // The endpoint name is used exactly as the backend records it.
        Map<String, String> sent = backend().lastRequest("ajent-onbaording");
        assertEquals("asha.verma@example.com", sent.get("email"));
        // The picked date is sent as year-month-day, with a zero-padded month and day, unlike the
        // KYC form's day-first order.
        assertEquals("1987-09-14", sent.get("date_of_birth"));
        assertEquals("AVRMA1234K", sent.get("pannumber"));
        assertEquals("411001", sent.get("pincode"));
    }

    @Test
    public void badEmailAndShortMobileAreRefusedBeforeSending() {
        DashboardActivity home = openHome(USER);
        NsdlRegistrationFragment form = openFilledForm(home);
        // Captured before any click, so assertSame below can show that no request was added.
        Map<String, String> before = backend().lastRequest("ajent-onbaording");
        // An address with nothing after the at sign fails the email check.
        form.binding.etEmailID.setText("asha.verma@");
        form.binding.btnNext.performClick();
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());

        form.binding.etEmailID.setText("asha.verma@example.com");
        // Nine digits, one short. The email has been restored so that the mobile check is the one
        // reached.
        form.binding.etMobileNumber.setText("900000000");
        form.binding.btnNext.performClick();
        assertEquals("Please Enter 10 digit Mobile Number", ShadowToast.getTextOfLatestToast());
        // Getting the same recorded map as before means neither refused click reached the server.
        assertSame(before, backend().lastRequest("ajent-onbaording"));
    }
}
