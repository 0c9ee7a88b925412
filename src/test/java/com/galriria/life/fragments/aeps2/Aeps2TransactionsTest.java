/*
 * Runs AEPS customer services as USER with the PdfWriter shadow installed, so receipts can be
 * written. openOperations posts a bank authentication through serverCall, sets up location, opens
 * the tile, and taps a bank and Next until Aeps2OperationFragment shows. openOperationTab then
 * selects a tab by index and polls the fragment manager for that tab's page. Each service fills
 * the customer form, taps Proceed, answers the fingerprint request, and checks both the request
 * posted to aeps2/cashwithdra and the result screen. The withdrawal refusals are met one at a
 * time: a missing amount, no location fix, then a refusal from the server.
 */
package com.galriria.life.fragments.aeps2;

import static com.galriria.life.AppTestSupport.LATITUDE;
import static com.galriria.life.AppTestSupport.PID_OK;
import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.allowLocation;
import static com.galriria.life.AppTestSupport.answerFingerprint;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.fixLocation;
import static com.galriria.life.AppTestSupport.locationManager;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pick;
import static com.galriria.life.AppTestSupport.serverCall;
import static com.galriria.life.AppTestSupport.shown;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.databinding.FragmentAepsBalanceInquiryBinding;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * AEPS as the onboarded user GL1001: the daily fingerprint authentication and the customer
 * services on the operations screen: balance enquiry, mini statement and cash
 * withdrawal, each on a customer account of the stand-in kept per Aadhaar number; and the
 * withdrawal's refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.PdfWriter.class)
public class Aeps2TransactionsTest {

    /**
     * All services use the same customer number, so they all reach the same customer account.
     */
    private static final String CUSTOMER = "345678901234";

    /**
     * Opens the AEPS tile with a location fix and goes on with the bank, which the user
     * authenticated with today (on the server), so that Next leads to the operations screen.
     */
    private static DashboardActivity openOperations(String bank, String label) {
        // Posted before openHome, so the onboarding data the app loads afterwards already includes
        // this bank's authentication.
        serverCall(USER, "aeps2/bank-auth", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bank", bank).addFormDataPart("aadharnumber", "234567890123")
                .addFormDataPart("mobilenumber", "9000000001").addFormDataPart("fingerData", PID_OK).build());
        allowLocation();
        fixLocation();
        DashboardActivity home = openHome(USER);
        tap(home, "AEPS");
        Aeps2RegisterFragment register = waitForScreen(home, Aeps2RegisterFragment.class);
        // The bank labels are tapped only after this data has arrived.
        waitFor(() -> register.onboardingUserData != null);
        tap(home, label);
        tap(home, "Next");
        waitForScreen(home, Aeps2OperationFragment.class);
        return home;
    }

    /** Taps the tab of the operations screen and waits for its page. */
    private static <T extends Fragment> T openOperationTab(DashboardActivity home, int tab, Class<T> page) {
        TabLayout tabs = home.findViewById(R.id.aepsTab);
        // Tabs are picked by index: 0 is balance enquiry, 1 is mini statement and 2 is cash
        // withdrawal, as the tests use them.
        tabs.getTabAt(tab).view.performClick();
        // A one-element array lets the lambda pass the match out. The loop keeps the last matching
        // fragment that has a view, and polling stops once one is found.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // isInstance was checked above, so the cast matches the requested class.
        return page.cast(found[0]);
    }

    /** Fills the customer's bank (the first), Aadhaar, mobile and the Mantra device of a page. */
    private static void fillCustomer(FragmentAepsBalanceInquiryBinding form) {
        // Polls until the bank list has an adapter, because picking before it exists has nothing
        // to choose from.
        waitFor(() -> form.atvBalanceSelectBank.getAdapter() != null);
        pick(form.atvBalanceSelectBank, 0);
        form.etAadhaarNumber.setText(CUSTOMER);
        form.etMobileNumber.setText("9876543210");
        // Device index 0 is posted as myntra, as the balance test checks; the withdrawal picks
        // index 1, which is posted as morpho.
        pick(form.atvSelectDevice, 0);
    }

    @Test
    public void authenticationWithTheFingerprintOpensTheOperations() {
        DashboardActivity home = openHome(USER);
        tap(home, "AEPS");
        Aeps2RegisterFragment register = waitForScreen(home, Aeps2RegisterFragment.class);
        waitFor(() -> register.onboardingUserData != null);
        // Unlike openOperations, nothing is posted first, so Next leads to the authentication
        // screen instead of the operations.
        tap(home, "Fino Bank");
        tap(home, "Next");

        Aeps2AuthenticationFragment auth = waitForScreen(home, Aeps2AuthenticationFragment.class);
        assertTrue(visibleText(home).contains("Fino Bank Authentication"));
        auth.binding.etAadhaarNumber.setText("234567890123");
        auth.binding.etMobileNumber.setText("9000000001");
        auth.binding.btnCapture.performClick();
        answerFingerprint(home, PID_OK);

        waitForScreen(home, Aeps2OperationFragment.class);
        assertEquals("Authentication successful.", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleText(home).containsAll(List.of("Balance Inquiry", "Mini Statement", "Cash Withdraw")));
        // The bank key is posted in lower case, so the label Fino Bank is posted as fino.
        assertEquals("fino", backend().lastRequest("aeps2/bank-auth").get("bank"));
    }

    @Test
    public void balanceEnquiryShowsTheCustomersBalance() {
        DashboardActivity home = openOperations("nsdl", "Nsdl Bank");
        AEPS2BalanceInquiryFragment page = openOperationTab(home, 0, AEPS2BalanceInquiryFragment.class);
        fillCustomer(page.binding);
        page.binding.btnAepsProceed.performClick();
        answerFingerprint(home, PID_OK);

        waitForScreen(home, Aeps2TxnResultFragment.class);
        // All three services post to the same route and are told apart by the action field,
        // balanceInquiry here and miniStament for the statement.
        Map<String, String> sent = backend().lastRequest("aeps2/cashwithdra");
        assertEquals("balanceInquiry", sent.get("action"));
        assertEquals("nsdl", sent.get("bank"));
        assertEquals("607001", sent.get("bankId"));
        assertEquals("myntra", sent.get("deviceName"));
        assertEquals(String.valueOf(LATITUDE), sent.get("latitude"));
        List<String> text = visibleText(home);
        assertTrue(text.toString(), text.containsAll(List.of("Balance Enquiry", "Success", "Total Amount in your account:")));
        // The balance amount is not fixed by the test, so only its form is matched: whole rupees
        // followed by .00/-.
        assertTrue(text.toString(), text.stream().anyMatch(t -> t.matches("₹ \\d+\\.00/-")));

        // Each Download saves a receipt, the second one too.
        int before = receipts("Aeps_Balance_Enquiry_").length;
        // The count is taken before the taps, so files already in Downloads do not matter. The 5
        // ms sleep moves the clock between the two saves, and both receipts must be on disk
        // afterwards.
        tap(home, "Download");
        SystemClock.sleep(5);
        tap(home, "Download");
        assertEquals(before + 2, receipts("Aeps_Balance_Enquiry_").length);
    }

    @Test
    public void miniStatementListsTheCustomersLastTransactions() {
        DashboardActivity home = openOperations("nsdl", "Nsdl Bank");
        AEPS2MiniSatementFragment page = openOperationTab(home, 1, AEPS2MiniSatementFragment.class);
        fillCustomer(page.binding);
        page.binding.btnAepsProceed.performClick();
        answerFingerprint(home, PID_OK);

        waitForScreen(home, Aeps2MiniTxnResultFragment.class);
        // Idles the main looper so the statement rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("miniStament", backend().lastRequest("aeps2/cashwithdra").get("action"));
        List<String> text = visibleText(home);
        // The rows come from the customer's account: the Txn Type header, two named entries and
        // the amount Rs.500.50 must all show.
        assertTrue(text.toString(), text.containsAll(List.of("Mini Statement", "Txn Type", "Status : Success", "Salary credit", "ATM withdrawal", "Rs.500.50")));
    }

    @Test
    public void airtelMiniStatementOpensItsOwnStatementScreen() {
        DashboardActivity home = openOperations("airtel", "Airtel Bank");
        AEPS2MiniSatementFragment page = openOperationTab(home, 1, AEPS2MiniSatementFragment.class);
        fillCustomer(page.binding);
        page.binding.btnAepsProceed.performClick();
        answerFingerprint(home, PID_OK);

        // For airtel the result opens Aeps2AirtelBankMiniTxnResultFragment instead of the general
        // mini statement result.
        waitForScreen(home, Aeps2AirtelBankMiniTxnResultFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("airtel", backend().lastRequest("aeps2/cashwithdra").get("bank"));
        List<String> text = visibleText(home);
        // Only the title and some Rs. amount are checked on this screen.
        assertTrue(text.toString(), text.contains("Mini Statement") && text.stream().anyMatch(t -> t.startsWith("Rs.")));
    }

    @Test
    public void cashWithdrawalPaysOutAndCreditsTheAepsWallet() {
        DashboardActivity home = openOperations("nsdl", "Nsdl Bank");
        AEPS2CashWithdrawFragment page = openOperationTab(home, 2, AEPS2CashWithdrawFragment.class);
        waitFor(() -> page.binding.atvSelectBank.getAdapter() != null);
        pick(page.binding.atvSelectBank, 0);
        page.binding.etAadhaarNumber.setText(CUSTOMER);
        page.binding.etMobileNumber.setText("9876543210");
        page.binding.etAmount.setText("500");
        pick(page.binding.atvSelectDevice, 1);
        // The AEPS wallet is read before the withdrawal, and afterwards it must have grown by
        // exactly 500.00.
        BigDecimal before = backend().aepsBalance(USER);
        page.binding.btnAepsProceed.performClick();
        answerFingerprint(home, PID_OK);

        Aeps2TxnResultFragment result = waitForScreen(home, Aeps2TxnResultFragment.class);
        assertEquals("Cash Withdraw", result.binding.tvTitle.getText().toString());
        assertEquals("morpho", backend().lastRequest("aeps2/cashwithdra").get("deviceName"));
        // BigDecimal.equals also compares scale, so the difference must come out as 500.00; a
        // result of 500 would fail.
        assertEquals(new BigDecimal("500.00"), backend().aepsBalance(USER).subtract(before));
        List<String> text = visibleText(home);
        // The result shows the amount as ₹ 500/-, without decimals.
        assertTrue(text.toString(), text.containsAll(List.of("Success", "Withdrawal Amount: ₹ 500/-")));
    }

    @Test
    public void withdrawalNeedsAnAmountAndALocationFixAndShowsTheServersRefusal() {
        DashboardActivity home = openOperations("nsdl", "Nsdl Bank");
        // Location stays on, but the device has lost its fix.
        locationManager().setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        AEPS2CashWithdrawFragment page = openOperationTab(home, 2, AEPS2CashWithdrawFragment.class);
        waitFor(() -> page.binding.atvSelectBank.getAdapter() != null);
        pick(page.binding.atvSelectBank, 0);
        page.binding.etAadhaarNumber.setText(CUSTOMER);
        page.binding.etMobileNumber.setText("9876543210");
        pick(page.binding.atvSelectDevice, 0);
        // The checks run in order: amount first, then the location fix, then the server. With the
        // amount empty the first toast stops the tap.
        page.binding.btnAepsProceed.performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());

        // 99999 passes the amount check but, with no fix, stops at the location toast, and no
        // capture activity is started.
        page.binding.etAmount.setText("99999");
        page.binding.btnAepsProceed.performClick();
        assertEquals("Location Not Fetch Try Again...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivityForResult());

        // With the fix restored, the same amount reaches the server, which refuses it for the
        // customer's balance while the app stays on Aeps2OperationFragment.
        fixLocation();
        page.binding.btnAepsProceed.performClick();
        answerFingerprint(home, PID_OK);
        assertEquals("Insufficient balance in the customer's account.", dialogMessage());
        assertTrue(shown(home) instanceof Aeps2OperationFragment);
    }

    /** The receipts in Downloads whose names start with prefix. */
    private static File[] receipts(String prefix) {
        // listFiles returns null when the directory is missing or cannot be read, and that case is
        // turned into an empty array so the count starts at zero.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith(prefix));
        return saved == null ? new File[0] : saved;
    }
}
