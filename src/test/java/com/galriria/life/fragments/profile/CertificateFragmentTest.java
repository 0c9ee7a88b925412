/*
 * Opens the Profile tab, taps the certificate entry and waits for the certificate image to be
 * shown. It then checks the name, the user id, the format of both dates and the message built from
 * the profile, and finally checks the saved file through assertDownloads.
 */
package com.galriria.life.fragments.profile;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.assertDownloads;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.openTab;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agent certificate under Profile: filled from the server and saved to Downloads. */
@RunWith(RobolectricTestRunner.class)
public class CertificateFragmentTest {

    @Test
    public void certificateShowsTheAgentAndDownloads() {
        DashboardActivity home = openHome(USER);
        openTab(home, R.id.profile);
        tap(home, "Download Certificate");
        CertificateFragment certificate = waitForScreen(home, CertificateFragment.class);
        // The image becomes visible only after the data is in, so the text fields are read after
        // this wait.
        waitFor(() -> certificate.binding.imgCertificate.getVisibility() == View.VISIBLE);

        assertEquals("Asha Verma", certificate.binding.tvCUserName.getText().toString());
        assertEquals(USER, certificate.binding.tvUserIdValue.getText().toString());
        String joined = certificate.binding.tvDateOfJoiningValue.getText().toString();
        String valid = certificate.binding.tvDateOfValidValue.getText().toString();
        // Only the two-digit/two-digit/four-digit shape of both dates is checked, never their
        // values, so the test does not depend on when it runs.
        assertTrue(joined + " " + valid, (joined + " " + valid).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d/\\d\\d/\\d{4}"));
        String message = certificate.binding.tvUserMsg.getText().toString();
        // trim() drops surrounding whitespace; the sentence embeds the user's name, role and
        // address from the profile.
        assertEquals("This is to certify that Asha Verma has been employed with Galriria Life as a Retailer . In this role, "
                + "they have provided digital services to customers in 12 Market Road, Pune", message.trim());

        // Saving to Downloads is checked last, once the certificate has been filled.
        assertDownloads(home);
    }
}
