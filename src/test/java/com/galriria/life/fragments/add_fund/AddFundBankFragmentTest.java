package com.galriria.life.fragments.add_fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.AgentTestSupport;
import com.galriria.life.fragments.HomeTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * C5: adding a bank account by hand with a photo of the passbook, from the drawer, and seeing it
 * among the previous requests; and the refusal of a mistyped confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFundBankFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openManualAddBank() {
        dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        HomeTestSupport.openDrawerEntry(dashboard, R.id.ll_manual_add_bank);
        HomeTestSupport.waitForScreen(dashboard, AddFundBankFragment.class);
    }

    @Test
    public void addsTheAccountWithProofAndListsIt() {
        fill("556677889900", "556677889900");
        dashboard.findViewById(R.id.rlScreenshotContainer).performClick();
        AgentTestSupport.takePhoto(dashboard, AgentTestSupport.photo(5));

        Map<String, String> sent = HomeTestSupport.sent("add-account/request", () -> AppTestSupport.click(dashboard, "Save"));

        assertEquals("Meera Joshi", sent.get("name"));
        assertEquals("HCOB0000456", sent.get("ifsc_code"));
        assertEquals("Bank account added. It will be active once approved.", HomeTestSupport.dialogMessage());
        HomeTestSupport.tapDialogButton();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(dashboard).toString().contains("556677889900"));
        assertTrue(AppTestSupport.visibleText(dashboard).contains("Previous Requests"));
    }

    @Test
    public void refusesAConfirmationThatDiffers() {
        Map<String, String> before = AppTestSupport.backend().lastRequest("add-account/request");
        fill("556677889900", "556677889901");
        AppTestSupport.click(dashboard, "Save");

        assertEquals("Confirm Account Number Not Match", ShadowToast.getTextOfLatestToast());
        assertSame(before, AppTestSupport.backend().lastRequest("add-account/request"));
    }

    private void fill(String account, String confirm) {
        ((EditText) dashboard.findViewById(R.id.etAccountHolderName)).setText("Meera Joshi");
        ((EditText) dashboard.findViewById(R.id.etAccountNumber)).setText(account);
        ((EditText) dashboard.findViewById(R.id.etConfirmAccountNumber)).setText(confirm);
        ((EditText) dashboard.findViewById(R.id.etIFSECode)).setText("HCOB0000456");
        ((EditText) dashboard.findViewById(R.id.etBankName)).setText("Harbor Co-operative Bank");
    }
}
