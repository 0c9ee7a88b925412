/*
 * Runs the AEPS-to-main-wallet transfer screen from the drawer against backend(). Each test starts
 * with the AEPS balance field filled in. One test moves 100 with the MPIN and checks both
 * balances. The other asks for one more than the shown balance and checks that no transfer request
 * was recorded. Balances are read from backend() before acting, so the assertions hold whatever
 * amounts the user starts with.
 */
package com.galriria.life.fragments.aeps_wallet_to_wallet;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Moving AEPS-wallet money into the main wallet from the drawer, and the refusal of more than
 * the AEPS balance.
 */
@RunWith(RobolectricTestRunner.class)
public class AEPSWalletToWalletTxnFragmentTest {

    private DashboardActivity dashboard;
    private EditText aepsWallet;

    @Before
    public void openAepsWalletTransfer() {
        dashboard = openHome(USER);
        openDrawerEntry(dashboard, R.id.ll_e_wallet_to_wallet);
        waitForScreen(dashboard, AEPSWalletToWalletTxnFragment.class);
        aepsWallet = dashboard.findViewById(R.id.etAEPSWallet);
        // The balance appears only after the screen loads it. Read too early, the field is empty,
        // and new BigDecimal("") in the second test would throw NumberFormatException.
        waitFor(() -> aepsWallet.length() > 0);
    }

    @Test
    public void movesAepsMoneyToTheWalletAfterMpin() {
        BigDecimal aeps = backend().aepsBalance(USER);
        BigDecimal wallet = backend().walletBalance(USER);
        // The check compares strings, so the field must show the balance exactly as toPlainString
        // renders it, scale included.
        assertEquals(aeps.toPlainString(), aepsWallet.getText().toString());

        type(dashboard, R.id.etAmount, "100");
        tap(dashboard, "Transfer");
        enterCode("123456");

        assertEquals("Rs 100.00 moved from AEPS wallet to main wallet.", dialogMessage());
        tapInDialog(R.id.btnAction);
        // BigDecimal.equals also compares scale. A scale-2 balance minus a scale-0 100 keeps scale
        // 2, so 500.00 - 100 gives 400.00.
        assertEquals(aeps.subtract(new BigDecimal("100")), backend().aepsBalance(USER));
        assertEquals(wallet.add(new BigDecimal("100")), backend().walletBalance(USER));
    }

    @Test
    public void refusesMoreThanTheAepsBalance() {
        Map<String, String> before = backend().lastRequest("aepsamount-transfer-wallet");
        // Adds one rupee to the displayed balance, so 250.00 becomes 251.00, just above what the
        // AEPS wallet holds.
        String tooMuch = new BigDecimal(aepsWallet.getText().toString()).add(BigDecimal.ONE).toPlainString();
        type(dashboard, R.id.etAmount, tooMuch);
        tap(dashboard, "Transfer");

        assertEquals("Your AEPS wallet balance is insufficient.", ShadowToast.getTextOfLatestToast());
        // assertSame on the last recorded transfer request shows the refusal happened on the
        // device. A sent request would have replaced the map taken before, or the null if there
        // was none.
        assertSame(before, backend().lastRequest("aepsamount-transfer-wallet"));
    }
}
