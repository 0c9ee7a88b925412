package com.galriria.life.fragments.dmt_recharge_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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

import java.util.Map;

/**
 * E2: a DMT beneficiary added from the money-transfer menu, and the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class DmtBaneficiaryFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openBeneficiaryForm() {
        dashboard = ServiceTestSupport.openHome(AppTestSupport.USER);
        ServiceTestSupport.tap(dashboard, "Money\nTransfer");
        ServiceTestSupport.waitForScreen(dashboard, DmtOptionFragment.class);
        ServiceTestSupport.tap(dashboard, "DMT Beneficiary User");
        ServiceTestSupport.waitForScreen(dashboard, DmtBaneficiaryFragment.class);
    }

    @Test
    public void beneficiaryIsAddedWithBankStateAndBirthDate() {
        type(R.id.etAccountHolderName, "Rohan Gupta");
        ServiceTestSupport.pick(dashboard.findViewById(R.id.atvBank), 1);
        type(R.id.etAccountNumber, "445566778899");
        type(R.id.etConfirmAccountNumber, "445566778899");
        type(R.id.etIFSECode, "HCOB0000789");
        dashboard.findViewById(R.id.etDateOfBirth).performClick();
        AgentTestSupport.pickDate(1990, 4, 15);
        ServiceTestSupport.pick(dashboard.findViewById(R.id.atvSelectState), 1);
        type(R.id.etPinCode, "560001");
        dashboard.findViewById(R.id.btnProceed).performClick();

        assertEquals("Beneficiary added successfully.", ServiceTestSupport.waitForAlert());
        Map<String, String> sent = AppTestSupport.backend().lastRequest("dmt-addbank");
        assertEquals("102", sent.get("bankid"));
        assertEquals("Harbor Co-operative Bank", sent.get("bankname"));
        assertEquals("1990-04-15", sent.get("dateofbirth"));
        assertEquals("Karnataka", sent.get("state"));
        assertEquals("29", sent.get("gst_state_code"));
    }

    @Test
    public void formNeedsBankAndMatchingAccountNumbers() {
        Map<String, String> lastAdd = AppTestSupport.backend().lastRequest("dmt-addbank");
        type(R.id.etAccountHolderName, "Rohan Gupta");
        // A bank name typed without picking it from the list counts as none.
        ((AutoCompleteTextView) dashboard.findViewById(R.id.atvBank)).setText("First Civic Bank");
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertEquals("Please Select Bank", ShadowToast.getTextOfLatestToast());

        ServiceTestSupport.pick(dashboard.findViewById(R.id.atvBank), 0);
        type(R.id.etAccountNumber, "445566778899");
        type(R.id.etConfirmAccountNumber, "445566778890");
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertEquals("Confirm Account Number Not Match", ShadowToast.getTextOfLatestToast());
        assertSame(lastAdd, AppTestSupport.backend().lastRequest("dmt-addbank"));
    }

    private void type(int field, String text) {
        ((EditText) dashboard.findViewById(field)).setText(text);
    }
}
