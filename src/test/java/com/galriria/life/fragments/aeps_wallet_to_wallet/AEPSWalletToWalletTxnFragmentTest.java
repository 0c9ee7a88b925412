package com.galriria.life.fragments.aeps_wallet_to_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

/**
 * C8: moving AEPS-wallet money into the main wallet from the drawer, and the refusal of more than
 * the AEPS balance.
 */
@RunWith(RobolectricTestRunner.class)
public class AEPSWalletToWalletTxnFragmentTest {

    private DashboardActivity dashboard;
    private EditText aepsWallet;

    @Before
    public void openAepsWalletTransfer() {
        dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        HomeTestSupport.openDrawerEntry(dashboard, R.id.ll_e_wallet_to_wallet);
        HomeTestSupport.waitForScreen(dashboard, AEPSWalletToWalletTxnFragment.class);
        aepsWallet = dashboard.findViewById(R.id.etAEPSWallet);
        AppTestSupport.waitFor(() -> aepsWallet.length() > 0);
    }

    @Test
    public void movesAepsMoneyToTheWalletAfterMpin() {
        BigDecimal aeps = AppTestSupport.backend().aepsBalance(AppTestSupport.USER);
        BigDecimal wallet = AppTestSupport.backend().walletBalance(AppTestSupport.USER);
        assertEquals(aeps.toPlainString(), aepsWallet.getText().toString());

        ((EditText) dashboard.findViewById(R.id.etAmount)).setText("100");
        AppTestSupport.click(dashboard, "Transfer");
        ServiceTestSupport.enterMpin("123456");

        assertEquals("Rs 100.00 moved from AEPS wallet to main wallet.", HomeTestSupport.dialogMessage());
        HomeTestSupport.tapDialogButton();
        assertEquals(aeps.subtract(new BigDecimal("100")), AppTestSupport.backend().aepsBalance(AppTestSupport.USER));
        assertEquals(wallet.add(new BigDecimal("100")), AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }

    @Test
    public void refusesMoreThanTheAepsBalance() {
        Map<String, String> before = AppTestSupport.backend().lastRequest("aepsamount-transfer-wallet");
        String tooMuch = new BigDecimal(aepsWallet.getText().toString()).add(BigDecimal.ONE).toPlainString();
        ((EditText) dashboard.findViewById(R.id.etAmount)).setText(tooMuch);
        AppTestSupport.click(dashboard, "Transfer");

        assertEquals("Your AEPS wallet balance is insufficient.", ShadowToast.getTextOfLatestToast());
        assertSame(before, AppTestSupport.backend().lastRequest("aepsamount-transfer-wallet"));
    }
}
