package com.galriria.life.fragments.add_fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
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

import java.util.Map;

/**
 * C6: adding a bank account digitally from the drawer: the bank verifies the account and gives
 * the holder's name, then the account is added; and an account the bank does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDigitalBankFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openDigitalAddBank() {
        dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        HomeTestSupport.openDrawerEntry(dashboard, R.id.ll_digital_add_bank);
        HomeTestSupport.waitForScreen(dashboard, AddDigitalBankFragment.class);
    }

    @Test
    public void verifiesTheAccountThenAddsItWithTheBanksName() {
        verify("123456789012", "FCBK0001234");
        EditText holder = dashboard.findViewById(R.id.etAccountHolderName);
        AppTestSupport.waitFor(() -> holder.length() > 0);
        assertEquals("ASHA VERMA", holder.getText().toString());
        assertFalse(holder.isEnabled());
        assertEquals("First Civic Bank", ((EditText) dashboard.findViewById(R.id.etBankName)).getText().toString());

        Map<String, String> sent = HomeTestSupport.sent("add-account/request", () -> AppTestSupport.click(dashboard, "Add Account"));

        assertEquals("digital", sent.get("type"));
        assertEquals("ASHA VERMA", sent.get("name"));
        assertEquals("Bank account added.", HomeTestSupport.dialogMessage());
    }

    @Test
    public void showsTheBanksRefusalOfAnUnknownAccount() {
        verify("111122223333", "FCBK0001234");

        assertEquals("Account could not be verified. Check the account number and IFSC.", HomeTestSupport.dialogMessage());
        assertEquals(View.GONE, dashboard.findViewById(R.id.tilAccountHolderName).getVisibility());
    }

    private void verify(String account, String ifsc) {
        ((EditText) dashboard.findViewById(R.id.etAccountNumber)).setText(account);
        ((EditText) dashboard.findViewById(R.id.etIFSECode)).setText(ifsc);
        HomeTestSupport.sent("digital-account-verify", () -> AppTestSupport.click(dashboard, "Verify Account"));
    }
}
