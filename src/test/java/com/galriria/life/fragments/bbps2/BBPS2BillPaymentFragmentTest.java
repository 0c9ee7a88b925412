/*
 * Drives the BBPS v2 electricity bill flow: operator selection, bill fetch by consumer number,
 * then MPIN payment. It checks what the screens show, the fields posted to bbps2/paybill2 and the
 * wallet balance afterwards. Every test runs with location allowed and a fix set, because the
 * payment request carries the device's coordinates. openElectricity and fetchBill share the steps
 * up to the bill screen. lastTransaction snapshots the backend's transaction list so a refused
 * payment can be shown to have added nothing.
 */
package com.galriria.life.fragments.bbps2;

import static com.galriria.life.AppTestSupport.LONGITUDE;
import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.allowLocation;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.fixLocation;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pick;
import static com.galriria.life.AppTestSupport.shown;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.bbps.BBPSTransactionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * An electricity bill fetched by consumer number and paid from the wallet (BBPS v2), and the
 * refusals on the way: no operator, no bill due, a bill above the wallet balance.
 */
@RunWith(RobolectricTestRunner.class)
public class BBPS2BillPaymentFragmentTest {

    /**
     * Runs before each test, so the screens can read the fix whenever they need it; the paid
     * bill's request is later asserted to carry LONGITUDE.
     */
    @Before
    public void deviceHasALocationFix() {
        allowLocation();
        fixLocation();
    }

    @Test
    public void electricityBillIsFetchedAndPaidWithMpin() {
        DashboardActivity dashboard = openElectricity(USER);
        BigDecimal before = backend().walletBalance(USER);
        fetchBill(dashboard, "500600700");
        List<String> bill = visibleText(dashboard);
        // Each bill field must match a whole visible string. The list itself is the failure
        // message, so a mismatch prints what was on screen.
        assertTrue(bill.toString(), bill.contains("Arjun Mehta") && bill.contains("845.00") && bill.contains("2025-01-28"));

        dashboard.findViewById(R.id.btnPay).performClick();
        enterCode("123456");
        // A successful payment moves on to the receipt screen from the bbps package, not a bbps2
        // one.
        waitForScreen(dashboard, BBPSTransactionFragment.class);
        assertTrue(visibleText(dashboard).contains("Payment Successful"));
        Map<String, String> sent = backend().lastRequest("bbps2/paybill2");
        assertEquals("EL01", sent.get("operator"));
        assertEquals("500600700", sent.get("canumber"));
        assertEquals(String.valueOf(LONGITUDE), sent.get("longitude"));
        // The wallet must fall by exactly the fetched bill amount. Comparing two-decimal values
        // keeps the scales equal for BigDecimal.equals.
        assertEquals(before.subtract(new BigDecimal("845.00")), backend().walletBalance(USER));
    }

    @Test
    public void fetchNeedsAnOperatorAndShowsWhenNoBillIsDue() {
        DashboardActivity dashboard = openElectricity(USER);
        // A consumer number is typed but no operator is picked yet, so proceed is refused with a
        // toast.
        type(dashboard, R.id.etCaNumber, "999999999");
        dashboard.findViewById(R.id.btnServiceProceed).performClick();
        assertEquals("Operator Not Found", ShadowToast.getTextOfLatestToast());

        pick(dashboard.findViewById(R.id.atvSelectServiceOperator), 0);
        dashboard.findViewById(R.id.btnServiceProceed).performClick();
        // With an operator picked the fetch reaches the backend, which has no bill for this
        // number. The dialog says so and the operator screen stays shown.
        assertEquals("No bill due for consumer number 999999999.", dialogMessage());
        assertTrue(shown(dashboard) instanceof BBPS2OperatorFragment);
    }

    @Test
    public void billAboveWalletBalanceIsRefusedByServer() {
        // GL4002 has Rs 100 in the wallet; the app itself only refuses an empty wallet.
        DashboardActivity dashboard = openElectricity("GL4002");
        fetchBill(dashboard, "500600701");
        // Taken before paying so the assertSame below can show that no transaction was recorded by
        // the refused payment.
        Map<String, Object> lastTransaction = lastTransaction();
        dashboard.findViewById(R.id.btnPay).performClick();
        enterCode("402402");
        // The refusal only comes after the MPIN has been sent, so the test polls for the toast
        // instead of reading it at once.
        waitFor(() -> "Insufficient wallet balance.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(dashboard) instanceof BBPS2BillPaymentFragment);
        assertSame(lastTransaction, lastTransaction());
        assertEquals(new BigDecimal("100.00"), backend().walletBalance("GL4002"));
    }

    /**
     * Opens the operator screen from the home tile and waits until the operator field has an
     * adapter, so that pick has a list to choose from.
     */
    private static DashboardActivity openElectricity(String user) {
        DashboardActivity dashboard = openHome(user);
        tap(dashboard, "Electricity\nService");
        waitForScreen(dashboard, BBPS2OperatorFragment.class);
        AutoCompleteTextView operator = dashboard.findViewById(R.id.atvSelectServiceOperator);
        waitFor(() -> operator.getAdapter() != null);
        return dashboard;
    }

    /** Picks the first electricity board, types the consumer number and waits for the bill. */
    private static void fetchBill(DashboardActivity dashboard, String consumerNumber) {
        AutoCompleteTextView operator = dashboard.findViewById(R.id.atvSelectServiceOperator);
        // Index 0 is the first board in the loaded list; the name check below fails early if the
        // list order differs.
        pick(operator, 0);
        assertEquals("City Power Distribution", operator.getText().toString());
        type(dashboard, R.id.etCaNumber, consumerNumber);
        dashboard.findViewById(R.id.btnServiceProceed).performClick();
        waitForScreen(dashboard, BBPS2BillPaymentFragment.class);
    }

    /**
     * Returns the newest recorded transaction, or null when there are none. assertSame against an
     * earlier call works in both cases: with nothing new the same map, or null, comes back.
     */
    private static Map<String, Object> lastTransaction() {
        List<Map<String, Object>> all = backend().transactions();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
