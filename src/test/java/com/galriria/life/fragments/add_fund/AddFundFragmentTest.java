/*
 * Covers the offline top-up path. Setup posts a bank account for USER straight to the server, then
 * opens the dashboard and picks Add Fund Offline. It checks the admin account number shown in the
 * dialog before tapping Proceed to Pay. One test attaches a screenshot, types an amount and a
 * transaction id, and checks the fields posted to payment-report and the move to FundFragment. The
 * other leaves out the screenshot and checks that only a toast results and that no new
 * payment-report request is recorded.
 */
package com.galriria.life.fragments.add_fund;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.dialogView;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.photo;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.serverCall;
import static com.galriria.life.AppTestSupport.takePhoto;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * A manual fund top-up from the Add Fund button: the admin's bank account to pay into, the
 * payment screenshot, amount and transaction id; and the refusal without a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFundFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openAddFund() {
        // The form is offered only to users with a bank account of their own.
        serverCall(USER, "add-account/request", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("name", "Asha Verma")
                .addFormDataPart("account_number", "123456789012").addFormDataPart("ifsc_code", "FCBK0001234")
                .addFormDataPart("bank_name", "First Civic Bank").build());
        // The dashboard is opened only after the account has been posted, so the data the app
        // loads already includes the user's own account.
        dashboard = openHome(USER);
        dashboard.findViewById(R.id.rl_add_fund).performClick();
        tap(dashboard, "Add Fund Offline");
        waitForScreen(dashboard, AddFundFragment.class);

        // The number shown is the admin's account to pay into, not the one posted above, which is
        // why it differs from 123456789012.
        TextView account = (TextView) dialogView(R.id.tv_account_number);
        assertEquals("A/C Number : 500100200300", account.getText().toString());
        // Both tests start from the form that this tap reaches.
        tapInDialog(R.id.btnProceedToPay);
    }

    @Test
    public void sendsTheRequestWithScreenshotAmountAndTransactionId() {
        dashboard.findViewById(R.id.cl_screenshot_container).performClick();
        takePhoto(dashboard, photo(3));
        // The label confirms the photo was taken up before the text fields are filled.
        assertTrue(visibleText(dashboard).contains("File selected"));
        type(dashboard, R.id.etAmount, "500");
        type(dashboard, R.id.etTransactionId, "UTR500100");

        // sent performs the tap and returns the form fields posted to payment-report.
        Map<String, String> sent = sent("payment-report", () -> tap(dashboard, "Add Money"));

        // The value typed into etTransactionId is posted under the key txnId, and the amount is
        // posted as typed, with no decimals added.
        assertEquals("UTR500100", sent.get("txnId"));
        assertEquals("500", sent.get("amount"));
        assertEquals("Fund request submitted. It will be credited once approved.", dialogMessage());
        tapInDialog(R.id.btnAction);
        // After the dialog's action the app moves to FundFragment, and the test waits for that
        // screen instead of checking at once.
        waitForScreen(dashboard, FundFragment.class);
    }

    @Test
    public void refusesARequestWithoutScreenshot() {
        // Taken before typing, so assertSame can show that no later request replaced it.
        Map<String, String> before = backend().lastRequest("payment-report");
        type(dashboard, R.id.etAmount, "500");
        type(dashboard, R.id.etTransactionId, "UTR500101");
        tap(dashboard, "Add Money");
        // Runs pending main-thread work so that the toast is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please Upload ScreenShot Of Payment Transfer", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend().lastRequest("payment-report"));
    }
}
