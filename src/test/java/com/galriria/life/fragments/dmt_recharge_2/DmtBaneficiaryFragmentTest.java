/*
 * Checks the add-beneficiary form reached from the money-transfer menu. A fully filled form is
 * sent to dmt-addbank with the ids, names and codes that the bank and state pickers resolve to.
 * Incomplete forms are stopped with toasts before any request is recorded. The @Before method
 * leaves the form open in the shared dashboard for both tests.
 */
package com.galriria.life.fragments.dmt_recharge_2;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pick;
import static com.galriria.life.AppTestSupport.pickDate;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A DMT beneficiary added from the money-transfer menu, and the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class DmtBaneficiaryFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openBeneficiaryForm() {
        dashboard = openHome(USER);
        tap(dashboard, "Money\nTransfer");
        waitForScreen(dashboard, DmtOptionFragment.class);
        tap(dashboard, "DMT Beneficiary User");
        waitForScreen(dashboard, DmtBaneficiaryFragment.class);
    }

    @Test
    public void beneficiaryIsAddedWithBankStateAndBirthDate() {
        type(dashboard, R.id.etAccountHolderName, "Rohan Gupta");
        // Picks index 1 of the bank list; the sent bankid and bankname checked below are what that
        // entry resolves to.
        pick(dashboard.findViewById(R.id.atvBank), 1);
        type(dashboard, R.id.etAccountNumber, "445566778899");
        type(dashboard, R.id.etConfirmAccountNumber, "445566778899");
        type(dashboard, R.id.etIFSECode, "HCOB0000789");
        // Clicking the field opens a date picker. pickDate(1990, 4, 15) arrives as 1990-04-15, so
        // the month is passed 1-based here and sent as yyyy-MM-dd.
        dashboard.findViewById(R.id.etDateOfBirth).performClick();
        pickDate(1990, 4, 15);
        // Picking a state also fills its GST state code, sent as a separate gst_state_code field.
        pick(dashboard.findViewById(R.id.atvSelectState), 1);
        type(dashboard, R.id.etPinCode, "560001");
        dashboard.findViewById(R.id.btnProceed).performClick();

        assertEquals("Beneficiary added successfully.", dialogMessage());
        Map<String, String> sent = backend().lastRequest("dmt-addbank");
        assertEquals("102", sent.get("bankid"));
        assertEquals("Harbor Co-operative Bank", sent.get("bankname"));
        assertEquals("1990-04-15", sent.get("dateofbirth"));
        assertEquals("Karnataka", sent.get("state"));
        assertEquals("29", sent.get("gst_state_code"));
    }

    @Test
    public void formNeedsBankAndMatchingAccountNumbers() {
        // Snapshot for the assertSame at the end, which shows neither refused attempt reached
        // dmt-addbank.
        Map<String, String> lastAdd = backend().lastRequest("dmt-addbank");
        type(dashboard, R.id.etAccountHolderName, "Rohan Gupta");
        // A bank name typed without picking it from the list counts as none.
        type(dashboard, R.id.atvBank, "First Civic Bank");
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertEquals("Please Select Bank", ShadowToast.getTextOfLatestToast());

        pick(dashboard.findViewById(R.id.atvBank), 0);
        type(dashboard, R.id.etAccountNumber, "445566778899");
        // Differs from the account number only in its last digit.
        type(dashboard, R.id.etConfirmAccountNumber, "445566778890");
        dashboard.findViewById(R.id.btnProceed).performClick();
        // The bank check passes now, so this toast comes from the account-number match, the next
        // check the form reaches.
        assertEquals("Confirm Account Number Not Match", ShadowToast.getTextOfLatestToast());
        assertSame(lastAdd, backend().lastRequest("dmt-addbank"));
    }
}
