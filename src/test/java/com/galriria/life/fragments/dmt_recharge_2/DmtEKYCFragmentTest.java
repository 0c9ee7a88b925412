package com.galriria.life.fragments.dmt_recharge_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.AgentTestSupport;
import com.galriria.life.fragments.ServiceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * E1: the DMT sender KYC from the money-transfer menu: the sender's mobile, the fingerprint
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
        AgentTestSupport.answerFingerprint(dashboard, AgentTestSupport.PID_OK);

        ServiceTestSupport.waitForDialog(R.id.otp_view);
        Map<String, String> ekyc = AppTestSupport.backend().lastRequest("dmt-dmtekyc");
        assertEquals("234567890123", ekyc.get("aadharnumber"));
        assertEquals(AgentTestSupport.PID_OK, ekyc.get("fingerData"));
        ServiceTestSupport.typeDigits(ServiceTestSupport.latestDialog().findViewById(R.id.otp_view),
                AppTestSupport.backend().lastOtp());
        ServiceTestSupport.clickInDialog(R.id.btnProceedToPay);

        assertEquals("DMT KYC completed successfully.", ServiceTestSupport.waitForAlert());
        ServiceTestSupport.clickInDialog(R.id.btnAction);
        ServiceTestSupport.waitForScreen(dashboard, DmtOptionFragment.class);
        ServiceTestSupport.tap(dashboard, "Money Transfer");
        ServiceTestSupport.waitForScreen(dashboard, DmtMoneyTransferFragment.class);
    }

    @Test
    public void ekycRefusesShortAadhaarAndFailedCaptureAndWrongOtp() {
        openDmtMenu("GL4002");
        ServiceTestSupport.tap(dashboard, "Money Transfer");
        assertEquals("Kyc Not Completed,Please Complete DMT KYC.", ServiceTestSupport.alertMessage());
        ServiceTestSupport.clickInDialog(R.id.btnAction);

        openEkyc("9000004002");
        fillAndProceed("9000004002", "23456789");
        assertEquals("Please Enter 12 Digit Aadhaar Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivityForResult());

        Map<String, String> lastEkyc = AppTestSupport.backend().lastRequest("dmt-dmtekyc");
        fillAndProceed("9000004002", "234567890124");
        AgentTestSupport.answerFingerprint(dashboard, AgentTestSupport.PID_TIMEOUT);
        assertEquals("Capture timed out", ShadowToast.getTextOfLatestToast());
        assertSame(lastEkyc, AppTestSupport.backend().lastRequest("dmt-dmtekyc"));

        dashboard.findViewById(R.id.btnProceed).performClick();
        AgentTestSupport.answerFingerprint(dashboard, AgentTestSupport.PID_OK);
        ServiceTestSupport.waitForDialog(R.id.otp_view);
        String wrong = AppTestSupport.backend().lastOtp().equals("1111") ? "2222" : "1111";
        ServiceTestSupport.typeDigits(ServiceTestSupport.latestDialog().findViewById(R.id.otp_view), wrong);
        ServiceTestSupport.clickInDialog(R.id.btnProceedToPay);
        AppTestSupport.waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ServiceTestSupport.shown(dashboard) instanceof DmtEKYCFragment);
    }

    /** Signs in as user and opens the money-transfer menu from its home tile. */
    private void openDmtMenu(String user) {
        dashboard = ServiceTestSupport.openHome(user);
        ServiceTestSupport.tap(dashboard, "Money\nTransfer");
        ServiceTestSupport.waitForScreen(dashboard, DmtOptionFragment.class);
    }

    /** Opens DMT KYC from the menu, registers the sender's mobile and waits for the eKYC form. */
    private void openEkyc(String mobile) {
        ServiceTestSupport.tap(dashboard, "DMT KYC");
        ServiceTestSupport.waitForScreen(dashboard, DmtKYCFragment.class);
        ((EditText) dashboard.findViewById(R.id.etMobileNumber)).setText(mobile);
        dashboard.findViewById(R.id.btnProceed).performClick();
        ServiceTestSupport.waitForScreen(dashboard, DmtEKYCFragment.class);
        assertTrue(AppTestSupport.visibleText(dashboard).contains("DMT EKyc"));
    }

    private void fillAndProceed(String mobile, String aadhaar) {
        ((EditText) dashboard.findViewById(R.id.etMobileNumber)).setText(mobile);
        ((EditText) dashboard.findViewById(R.id.etAadhaarNumber)).setText(aadhaar);
        dashboard.findViewById(R.id.btnProceed).performClick();
    }
}
