package com.galriria.life.fragments.add_fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.AgentTestSupport;
import com.galriria.life.fragments.HomeTestSupport;
import com.galriria.life.fragments.ServiceTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * C1: a manual fund top-up from the Add Fund button: the admin's bank account to pay into, the
 * payment screenshot, amount and transaction id; and the refusal without a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFundFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openAddFund() {
        // The form is offered only to users with a bank account of their own.
        AgentTestSupport.serverCall(AppTestSupport.USER, "add-account/request", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("name", "Asha Verma")
                .addFormDataPart("account_number", "123456789012").addFormDataPart("ifsc_code", "FCBK0001234")
                .addFormDataPart("bank_name", "First Civic Bank").build());
        dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        dashboard.findViewById(R.id.rl_add_fund).performClick();
        HomeTestSupport.tap(dashboard, "Add Fund Offline");
        HomeTestSupport.waitForScreen(dashboard, AddFundFragment.class);

        AppTestSupport.waitFor(() -> {
            Dialog sheet = ShadowDialog.getLatestDialog();
            return sheet != null && sheet.isShowing() && sheet.findViewById(R.id.tv_account_number) != null;
        });
        TextView account = ServiceTestSupport.latestDialog().findViewById(R.id.tv_account_number);
        assertEquals("A/C Number : 500100200300", account.getText().toString());
        ServiceTestSupport.clickInDialog(R.id.btnProceedToPay);
    }

    @Test
    public void sendsTheRequestWithScreenshotAmountAndTransactionId() {
        dashboard.findViewById(R.id.cl_screenshot_container).performClick();
        AgentTestSupport.takePhoto(dashboard, AgentTestSupport.photo(3));
        assertTrue(AppTestSupport.visibleText(dashboard).contains("File selected"));
        ((EditText) dashboard.findViewById(R.id.etAmount)).setText("500");
        ((EditText) dashboard.findViewById(R.id.etTransactionId)).setText("UTR500100");

        Map<String, String> sent = HomeTestSupport.sent("payment-report", () -> AppTestSupport.click(dashboard, "Add Money"));

        assertEquals("UTR500100", sent.get("txnId"));
        assertEquals("500", sent.get("amount"));
        assertEquals("Fund request submitted. It will be credited once approved.", HomeTestSupport.dialogMessage());
        HomeTestSupport.tapDialogButton();
        HomeTestSupport.waitForScreen(dashboard, FundFragment.class);
    }

    @Test
    public void refusesARequestWithoutScreenshot() {
        Map<String, String> before = AppTestSupport.backend().lastRequest("payment-report");
        ((EditText) dashboard.findViewById(R.id.etAmount)).setText("500");
        ((EditText) dashboard.findViewById(R.id.etTransactionId)).setText("UTR500101");
        AppTestSupport.click(dashboard, "Add Money");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please Upload ScreenShot Of Payment Transfer", ShadowToast.getTextOfLatestToast());
        assertSame(before, AppTestSupport.backend().lastRequest("payment-report"));
    }
}
