/*
 * Walks through the DMT sender KYC. The steps are: sign in, open the money-transfer menu and
 * register the sender's mobile. Then give the Aadhaar number, answer the RD-service fingerprint
 * request and type the OTP the backend issued. One test completes it for a user without DMT KYC
 * and checks that Money Transfer then opens. The other, for a second user, shows Money Transfer
 * refused before KYC and the stops at a short Aadhaar number, a timed-out capture and a wrong OTP.
 * The helpers share the dashboard field, so openDmtMenu must run first in each test.
 */
package com.galriria.life.fragments.dmt_recharge_2;

import static com.galriria.life.AppTestSupport.PID_OK;
import static com.galriria.life.AppTestSupport.PID_TIMEOUT;
import static com.galriria.life.AppTestSupport.answerFingerprint;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.dialogView;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.shown;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The DMT sender KYC from the money-transfer menu: the sender's mobile, the fingerprint
 * eKYC through the RD service, then the Aadhaar OTP; and what stops it on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class DmtEKYCFragmentTest {

    private DashboardActivity dashboard;

    @Test
    public void senderKycWithFingerprintAndOtpUnlocksMoneyTransfer() {
        // GL4001 has a completed KYC but no DMT KYC yet.
        openDmtMenu("GL4001");
        openEkyc("9000004001");
        fillAndProceed("9000004001", "234567890123");
        // Answers the fingerprint capture that the proceed click started, with the PID_OK result.
        answerFingerprint(dashboard, PID_OK);

        // The OTP sheet opens once the server has taken the fingerprint and sent the OTP.
        dialogView(R.id.otp_view);
        Map<String, String> ekyc = backend().lastRequest("dmt-dmtekyc");
        assertEquals("234567890123", ekyc.get("aadharnumber"));
        // The PID data returned by the capture is sent unchanged as fingerData.
        assertEquals(PID_OK, ekyc.get("fingerData"));
        enterCode(backend().lastOtp());

        assertEquals("DMT KYC completed successfully.", dialogMessage());
        tapInDialog(R.id.btnAction);
        waitForScreen(dashboard, DmtOptionFragment.class);
        tap(dashboard, "Money Transfer");
        waitForScreen(dashboard, DmtMoneyTransferFragment.class);
    }

    @Test
    public void ekycRefusesShortAadhaarAndFailedCaptureAndWrongOtp() {
        openDmtMenu("GL4002");
        tap(dashboard, "Money Transfer");
        // This user has no DMT KYC, so the menu answers Money Transfer with this dialog instead of
        // opening the transfer screen.
        assertEquals("Kyc Not Completed,Please Complete DMT KYC.", dialogMessage());
        tapInDialog(R.id.btnAction);

        openEkyc("9000004002");
        fillAndProceed("9000004002", "23456789");
        assertEquals("Please Enter 12 Digit Aadhaar Number", ShadowToast.getTextOfLatestToast());
        // An eight-digit number is refused before any capture activity is started, so nothing
        // waits for a result.
        assertNull(shadowOf(dashboard).getNextStartedActivityForResult());

        Map<String, String> lastEkyc = backend().lastRequest("dmt-dmtekyc");
        fillAndProceed("9000004002", "234567890124");
        answerFingerprint(dashboard, PID_TIMEOUT);
        assertEquals("Capture timed out", ShadowToast.getTextOfLatestToast());
        // A timed-out capture ends in a toast on the device and sends no eKYC request.
        assertSame(lastEkyc, backend().lastRequest("dmt-dmtekyc"));

        // The form still holds the valid twelve-digit number, so clicking proceed again starts a
        // new capture.
        dashboard.findViewById(R.id.btnProceed).performClick();
        answerFingerprint(dashboard, PID_OK);
        dialogView(R.id.otp_view);
        // Picks whichever of 1111 and 2222 differs from the issued OTP, so the entered code is
        // wrong even if the backend issued 1111.
        enterCode(backend().lastOtp().equals("1111") ? "2222" : "1111");
        waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong OTP the eKYC screen is still the one shown.
        assertTrue(shown(dashboard) instanceof DmtEKYCFragment);
    }

    /** Signs in as user and opens the money-transfer menu from its home tile. */
    private void openDmtMenu(String user) {
        dashboard = openHome(user);
        tap(dashboard, "Money\nTransfer");
        waitForScreen(dashboard, DmtOptionFragment.class);
    }

    /** Opens DMT KYC from the menu, registers the sender's mobile and waits for the eKYC form. */
    private void openEkyc(String mobile) {
        tap(dashboard, "DMT KYC");
        waitForScreen(dashboard, DmtKYCFragment.class);
        type(dashboard, R.id.etMobileNumber, mobile);
        dashboard.findViewById(R.id.btnProceed).performClick();
        waitForScreen(dashboard, DmtEKYCFragment.class);
        assertTrue(visibleText(dashboard).contains("DMT EKyc"));
    }

    /**
     * Types both fields on every call, so each call replaces what the form held from an earlier
     * attempt.
     */
    private void fillAndProceed(String mobile, String aadhaar) {
        type(dashboard, R.id.etMobileNumber, mobile);
        type(dashboard, R.id.etAadhaarNumber, aadhaar);
        dashboard.findViewById(R.id.btnProceed).performClick();
    }
}
