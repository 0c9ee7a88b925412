/*
 * Checks the digital add-bank screen opened from the drawer. The verify helper types an account
 * number and IFSC and taps Verify Account. A known account fills the holder's name and bank name
 * from the server, and the name field is locked. Adding that account sends type "digital" with the
 * bank's name. An unknown account shows the bank's refusal and keeps the holder field hidden. A
 * corrected number verified again reveals the field.
 */
package com.galriria.life.fragments.add_fund;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Adding a bank account digitally from the drawer: the bank verifies the account and gives
 * the holder's name, then the account is added; and an account the bank does not know, after
 * which the user can verify again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDigitalBankFragmentTest {

    /**
     * The dashboard opened in the setup, shared by the tests and the verify helper.
     */
    private DashboardActivity dashboard;

    @Before
    public void openDigitalAddBank() {
        dashboard = openHome(USER);
        openDrawerEntry(dashboard, R.id.ll_digital_add_bank);
        waitForScreen(dashboard, AddDigitalBankFragment.class);
    }

    @Test
    public void verifiesTheAccountThenAddsItWithTheBanksName() {
        verify("123456789012", "FCBK0001234");
        EditText holder = dashboard.findViewById(R.id.etAccountHolderName);
        // The holder name arrives with the server's answer, so the test polls until the field is
        // non-empty.
        waitFor(() -> holder.length() > 0);
        assertEquals("ASHA VERMA", holder.getText().toString());
        // The holder field is disabled after verification, and the add request carries the name
        // the bank returned.
        assertFalse(holder.isEnabled());
        assertEquals("First Civic Bank", ((EditText) dashboard.findViewById(R.id.etBankName)).getText().toString());

        Map<String, String> sent = sent("add-account/request", () -> tap(dashboard, "Add Account"));

        assertEquals("digital", sent.get("type"));
        assertEquals("ASHA VERMA", sent.get("name"));
        assertEquals("Bank account added.", dialogMessage());
    }

    @Test
    public void showsTheBanksRefusalOfAnUnknownAccountAndVerifiesAgain() {
        verify("111122223333", "FCBK0001234");

        assertEquals("Account could not be verified. Check the account number and IFSC.", dialogMessage());
        // After a refusal the holder name field stays hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.tilAccountHolderName).getVisibility());

        // The corrected number is verified again.
        verify("123456789012", "FCBK0001234");
        // Verifying again after a refusal works, and the holder field is shown once the account is
        // known.
        waitFor(() -> dashboard.findViewById(R.id.tilAccountHolderName).getVisibility() == View.VISIBLE);
    }

    private void verify(String account, String ifsc) {
        type(dashboard, R.id.etAccountNumber, account);
        type(dashboard, R.id.etIFSECode, ifsc);
        // The returned request fields are not inspected here; the tests check what the screen
        // shows instead.
        sent("digital-account-verify", () -> tap(dashboard, "Verify Account"));
    }
}
