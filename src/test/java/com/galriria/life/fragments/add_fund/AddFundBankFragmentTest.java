/*
 * Drives the manual bank-account form inside the dashboard under Robolectric. Each test starts on
 * the form, which the @Before method reaches through the drawer, and fills the five text fields
 * through fill. One test saves with a passbook photo and checks the multipart fields captured by
 * sent, the success dialog and the list that follows. The other saves with account numbers that do
 * not match, and checks that only a toast results and that the latest recorded add-account request
 * is still the same object.
 */
package com.galriria.life.fragments.add_fund;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.photo;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.takePhoto;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Adding a bank account by hand with a photo of the passbook, from the drawer, and seeing it
 * among the previous requests; and the refusal of a mistyped confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFundBankFragmentTest {

    /**
     * Set again before every test, so each test finds the form already on screen.
     */
    private DashboardActivity dashboard;

    @Before
    public void openManualAddBank() {
        dashboard = openHome(USER);
        // The drawer entry leads to the form, and waitForScreen holds the test until
        // AddFundBankFragment is shown, so fill does not type into views that are not yet there.
        openDrawerEntry(dashboard, R.id.ll_manual_add_bank);
        waitForScreen(dashboard, AddFundBankFragment.class);
    }

    @Test
    public void addsTheAccountWithProofAndListsIt() {
        fill("556677889900", "556677889900");
        // The proof photo is attached before Save, so the request captured below is sent with the
        // photo as well as the typed fields.
        dashboard.findViewById(R.id.rlScreenshotContainer).performClick();
        takePhoto(dashboard, photo(5));

        // sent performs the Save tap and returns the form fields posted to add-account/request, so
        // the asserts read what was posted rather than what was typed.
        Map<String, String> sent = sent("add-account/request", () -> tap(dashboard, "Save"));

        // Both values come from fill, which shows that the holder name and IFSC were posted under
        // the keys name and ifsc_code.
        assertEquals("Meera Joshi", sent.get("name"));
        assertEquals("HCOB0000456", sent.get("ifsc_code"));
        assertEquals("Bank account added. It will be active once approved.", dialogMessage());
        // Dismissing the dialog leads on to the list, and waitFor polls until the new account
        // number appears there.
        tapInDialog(R.id.btnAction);
        waitFor(() -> visibleText(dashboard).toString().contains("556677889900"));
        assertTrue(visibleText(dashboard).contains("Previous Requests"));
    }

    @Test
    public void refusesAConfirmationThatDiffers() {
        // The latest request is taken before the attempt, so assertSame can later show that the
        // same object is still the latest and Save posted nothing.
        Map<String, String> before = backend().lastRequest("add-account/request");
        fill("556677889900", "556677889901");
        tap(dashboard, "Save");

        // The two numbers have the same length and differ only in the last digit, and that is
        // enough to raise the mismatch toast.
        assertEquals("Confirm Account Number Not Match", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend().lastRequest("add-account/request"));
    }

    /**
     * Holder name, IFSC and bank name are the same on every call. Only the account number and its
     * confirmation vary, and that is the only input the two tests differ on.
     */
    private void fill(String account, String confirm) {
        type(dashboard, R.id.etAccountHolderName, "Meera Joshi");
        type(dashboard, R.id.etAccountNumber, account);
        type(dashboard, R.id.etConfirmAccountNumber, confirm);
        type(dashboard, R.id.etIFSECode, "HCOB0000456");
        type(dashboard, R.id.etBankName, "Harbor Co-operative Bank");
    }
}
