/*
 * Opens the wallet-to-wallet screen from the drawer as the seeded user before each test. transfer
 * types the receiver's mobile, which makes the app look the receiver up, then types the amount and
 * taps Transfer; enterCode then supplies the MPIN. Results are checked on the result screen, in
 * the backend's balances and in its last request, and the class adds AppTestSupport.PdfWriter to
 * Robolectric's shadows.
 */
package com.galriria.life.fragments.wallet_transfer;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Sending wallet money to another user from the drawer, its refusals, and downloading the
 * receipt of the result screen as a PDF into Downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.PdfWriter.class)
public class WalletToWalletTxnFragmentTest {

    /** The receiver of stubs/backend/data.json. */
    private static final String PEER = "GL1002";
    /**
     * The mobile typed to reach PEER; the balance checks assume both name the same user.
     */
    private static final String PEER_MOBILE = "9000000002";

    /**
     * Set afresh before each test by openWalletTransfer.
     */
    private DashboardActivity dashboard;

    @Before
    public void openWalletTransfer() {
        dashboard = openHome(USER);
        openDrawerEntry(dashboard, R.id.ll_wallet_to_wallet);
        waitForScreen(dashboard, WalletToWalletTxnFragment.class);
    }

    @Test
    public void sendsMoneyToTheUserFoundByMobileAfterMpin() {
        // Balances are read first, so the checks hold whatever the balances start at.
        BigDecimal mine = backend().walletBalance(USER);
        BigDecimal theirs = backend().walletBalance(PEER);

        transfer(PEER_MOBILE, "75");
        enterCode("123456");

        waitForScreen(dashboard, WalletTransactionFragment.class);
        assertTrue(visibleText(dashboard).containsAll(
                List.of("Payment Successful", "Ravi Kumar", "Mobile No.: " + PEER_MOBILE, "₹ 75.00")));
        // If USER starts at 500.00, it must end at 425.00, while PEER gains the same 75.
        assertEquals(mine.subtract(new BigDecimal("75")), backend().walletBalance(USER));
        assertEquals(theirs.add(new BigDecimal("75")), backend().walletBalance(PEER));
    }

    @Test
    public void refusesUnknownReceiverAndOverdraft() {
        // Kept to prove that neither refusal below sends a transfer request.
        Map<String, String> before = backend().lastRequest("wallet-transfer/transfer");
        type(dashboard, R.id.etMobileNumber, "9999999999");
        // Typing the mobile alone triggers the lookup, so the not-found dialog comes before any
        // amount is typed.
        assertEquals("No user found with this mobile number.", dialogMessage());
        // Closing the dialog frees the form for the next attempt.
        tapInDialog(R.id.btnAction);

        BigDecimal balance = backend().walletBalance(USER);
        // One more than the whole balance, for example 501 against 500, must be refused by the app
        // before any request goes out.
        transfer(PEER_MOBILE, balance.add(BigDecimal.ONE).toPlainString());
        assertEquals("Your wallet balance is insufficient.", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend().lastRequest("wallet-transfer/transfer"));
        assertEquals(balance, backend().walletBalance(USER));
    }

    @Test
    public void downloadWritesTheReceiptPdfToDownloads() {
        transfer(PEER_MOBILE, "10");
        enterCode("123456");
        waitForScreen(dashboard, WalletTransactionFragment.class);

        tap(dashboard, "Download");

        assertEquals("PDF file generated successfully.", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.matches("Wallet_Transfer_\\d+\\.pdf"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
    }

    /** Types the receiver's mobile, waits for the name the server finds, types the amount and taps Transfer. */
    private void transfer(String mobile, String amount) {
        type(dashboard, R.id.etMobileNumber, mobile);
        EditText name = dashboard.findViewById(R.id.etName);
        // The name field fills only from the lookup's answer, so waiting on it makes sure the
        // receiver is known before the amount is typed and Transfer is tapped.
        waitFor(() -> name.length() > 0);
        type(dashboard, R.id.etAmount, amount);
        tap(dashboard, "Transfer");
    }
}
