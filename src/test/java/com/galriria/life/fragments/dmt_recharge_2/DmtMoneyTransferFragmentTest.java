/*
 * Tests sending wallet money to a saved DMT beneficiary. Setup posts a beneficiary through
 * serverCall, then opens Money Transfer from the menu and picks that beneficiary. It checks that
 * the account number, IFSC and holder name are filled and that the IFSC field is disabled. Each
 * test then goes through fillAndProceed to the OTP sheet. One pays with the backend's last OTP and
 * checks the receipt, the dmt-monytran fields and the balance. The other gives a wrong OTP and
 * then an amount above the balance, and checks that both are refused and the balance is unchanged.
 */
package com.galriria.life.fragments.dmt_recharge_2;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogView;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pick;
import static com.galriria.life.AppTestSupport.serverCall;
import static com.galriria.life.AppTestSupport.shown;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.models.DmtGetOtpDataModel;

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
 * Money sent to a saved beneficiary with the OTP the server sends, and the refusals: a
 * wrong OTP and an amount above the wallet balance.
 */
@RunWith(RobolectricTestRunner.class)
public class DmtMoneyTransferFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openTransferWithNewBeneficiary() {
        // The beneficiary the user saved earlier, added straight on the server.
        serverCall(USER, "dmt-addbank", new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", "Sunita Joshi").addFormDataPart("bankid", "101")
                .addFormDataPart("account_number", "778899001122").addFormDataPart("confirm_account_number", "778899001122")
                .addFormDataPart("ifsc_code", "FCBK0000321").addFormDataPart("dateofbirth", "1985-02-10")
                .addFormDataPart("state", "Maharashtra").addFormDataPart("pincode", "411001")
                .addFormDataPart("bankname", "First Civic Bank").addFormDataPart("gst_state_code", "27").build());
        // The app is opened only after the server call, so the account list it loads already holds
        // the new beneficiary.
        dashboard = openHome(USER);
        tap(dashboard, "Money\nTransfer");
        waitForScreen(dashboard, DmtOptionFragment.class);
        tap(dashboard, "Money Transfer");
        waitForScreen(dashboard, DmtMoneyTransferFragment.class);

        // The newest beneficiary is the last account of the list; picking it locks its details.
        AutoCompleteTextView account = dashboard.findViewById(R.id.atvSelectAccount);
        pick(account, account.getAdapter().getCount() - 1);
        waitForScreen(dashboard, DmtMoneyTransferFragment.class);
        assertEquals("778899001122", account.getText().toString());
        EditText ifsc = dashboard.findViewById(R.id.etIFSECode);
        assertEquals("FCBK0000321", ifsc.getText().toString());
        assertFalse(ifsc.isEnabled());
        assertEquals("Sunita Joshi", ((EditText) dashboard.findViewById(R.id.etAccountHolderName)).getText().toString());
    }

    @Test
    public void moneyIsSentWithOtpAndReceiptShown() throws InterruptedException {
        BigDecimal before = backend().walletBalance(USER);
        // Proceed is tapped twice within a second (the wait starts a new one): the OTP sent last
        // is the one that counts.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        fillAndProceed("1500");
        DmtMoneyTransferFragment screen = waitForScreen(dashboard, DmtMoneyTransferFragment.class);
        // Keeps the first OTP response so the wait below can tell, by reference, when the second
        // one has been stored.
        DmtGetOtpDataModel firstOtp = screen.dmtGetOtpDataModel;
        dashboard.findViewById(R.id.btnProceed).performClick();
        // The wait ends once the second proceed has stored a response object different from the
        // first one.
        waitFor(() -> screen.dmtGetOtpDataModel != firstOtp);
        // Reads the backend's latest OTP, the one issued for the second proceed.
        enterCode(backend().lastOtp());

        waitForScreen(dashboard, DMTTransactionFragment.class);
        List<String> receipt = visibleText(dashboard);
        assertTrue(receipt.toString(), receipt.contains("Payment Successful") && receipt.contains("Sunita Joshi"));
        Map<String, String> sent = backend().lastRequest("dmt-monytran");
        // IMPS is what index 0 of the transfer-type list, picked in fillAndProceed, sends.
        assertEquals("IMPS", sent.get("types"));
        assertEquals("Shop rent", sent.get("comment"));
        // The wallet must fall by exactly the 1500 sent.
        assertEquals(before.subtract(new BigDecimal("1500")), backend().walletBalance(USER));
    }

    @Test
    public void wrongOtpAndAmountAboveBalanceAreRefused() {
        BigDecimal before = backend().walletBalance(USER);
        fillAndProceed("1200");
        String otp = backend().lastOtp();
        // Whichever code is entered differs from the issued one, so the OTP is wrong whatever the
        // backend sent.
        enterCode(otp.equals("111111") ? "222222" : "111111");
        waitFor(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));

        // The amount field takes whole rupees.
        type(dashboard, R.id.etAmount, String.valueOf(before.intValue() + 1));
        dashboard.findViewById(R.id.btnProceed).performClick();
        waitFor(() -> "Insufficient wallet balance.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(dashboard) instanceof DmtMoneyTransferFragment);
        // Neither the wrong OTP nor the oversized amount moved any money.
        assertEquals(before, backend().walletBalance(USER));
    }

    /** Fills the amount, the first transfer type and a comment, taps Proceed and waits for the OTP sheet. */
    private void fillAndProceed(String amount) {
        type(dashboard, R.id.etAmount, amount);
        pick(dashboard.findViewById(R.id.atvType), 0);
        type(dashboard, R.id.etComment, "Shop rent");
        dashboard.findViewById(R.id.btnProceed).performClick();
        // Returns only once the OTP sheet's view can be found, so callers can enter a code right
        // after.
        dialogView(R.id.otp_view);
    }
}
