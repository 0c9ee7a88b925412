package com.galriria.life.fragments.dmt_recharge_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.AgentTestSupport;
import com.galriria.life.fragments.ServiceTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * E3: money sent to a saved beneficiary with the OTP the server sends, and the refusals: a
 * wrong OTP and an amount above the wallet balance.
 */
@RunWith(RobolectricTestRunner.class)
public class DmtMoneyTransferFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openTransferWithNewBeneficiary() {
        // The beneficiary the user saved earlier (E2), added straight on the server.
        AgentTestSupport.serverCall(AppTestSupport.USER, "dmt-addbank", new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", "Sunita Joshi").addFormDataPart("bankid", "101")
                .addFormDataPart("account_number", "778899001122").addFormDataPart("confirm_account_number", "778899001122")
                .addFormDataPart("ifsc_code", "FCBK0000321").addFormDataPart("dateofbirth", "1985-02-10")
                .addFormDataPart("state", "Maharashtra").addFormDataPart("pincode", "411001")
                .addFormDataPart("bankname", "First Civic Bank").addFormDataPart("gst_state_code", "27").build());
        dashboard = ServiceTestSupport.openHome(AppTestSupport.USER);
        ServiceTestSupport.tap(dashboard, "Money\nTransfer");
        ServiceTestSupport.waitForScreen(dashboard, DmtOptionFragment.class);
        ServiceTestSupport.tap(dashboard, "Money Transfer");
        ServiceTestSupport.waitForScreen(dashboard, DmtMoneyTransferFragment.class);

        // The newest beneficiary is the last account of the list; picking it locks its details.
        AutoCompleteTextView account = dashboard.findViewById(R.id.atvSelectAccount);
        ServiceTestSupport.pick(account, account.getAdapter().getCount() - 1);
        ServiceTestSupport.waitForScreen(dashboard, DmtMoneyTransferFragment.class);
        assertEquals("778899001122", account.getText().toString());
        EditText ifsc = dashboard.findViewById(R.id.etIFSECode);
        assertEquals("FCBK0000321", ifsc.getText().toString());
        assertFalse(ifsc.isEnabled());
        assertEquals("Sunita Joshi", ((EditText) dashboard.findViewById(R.id.etAccountHolderName)).getText().toString());
    }

    @Test
    public void moneyIsSentWithOtpAndReceiptShown() {
        BigDecimal before = AppTestSupport.backend().walletBalance(AppTestSupport.USER);
        fillAndProceed("1500");
        enterOtp(AppTestSupport.backend().lastOtp());

        ServiceTestSupport.waitForScreen(dashboard, DMTTransactionFragment.class);
        List<String> receipt = AppTestSupport.visibleText(dashboard);
        assertTrue(receipt.toString(), receipt.contains("Payment Successful") && receipt.contains("Sunita Joshi"));
        Map<String, String> sent = AppTestSupport.backend().lastRequest("dmt-monytran");
        assertEquals("IMPS", sent.get("types"));
        assertEquals("Shop rent", sent.get("comment"));
        assertEquals(before.subtract(new BigDecimal("1500")), AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }

    @Test
    public void wrongOtpAndAmountAboveBalanceAreRefused() {
        BigDecimal before = AppTestSupport.backend().walletBalance(AppTestSupport.USER);
        fillAndProceed("1200");
        String otp = AppTestSupport.backend().lastOtp();
        enterOtp(otp.equals("111111") ? "222222" : "111111");
        AppTestSupport.waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));

        // The amount field takes whole rupees.
        ((EditText) dashboard.findViewById(R.id.etAmount)).setText(String.valueOf(before.intValue() + 1));
        dashboard.findViewById(R.id.btnProceed).performClick();
        AppTestSupport.waitFor(() -> "Insufficient wallet balance.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ServiceTestSupport.shown(dashboard) instanceof DmtMoneyTransferFragment);
        assertEquals(before, AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }

    private void fillAndProceed(String amount) {
        ((EditText) dashboard.findViewById(R.id.etAmount)).setText(amount);
        ServiceTestSupport.pick(dashboard.findViewById(R.id.atvType), 0);
        ((EditText) dashboard.findViewById(R.id.etComment)).setText("Shop rent");
        dashboard.findViewById(R.id.btnProceed).performClick();
        ServiceTestSupport.waitForDialog(R.id.otp_view);
    }

    private void enterOtp(String otp) {
        ServiceTestSupport.typeDigits(ServiceTestSupport.latestDialog().findViewById(R.id.otp_view), otp);
        ServiceTestSupport.clickInDialog(R.id.btnProceedToPay);
    }
}
