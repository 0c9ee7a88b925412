package com.galriria.life.fragments.bbps2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.ServiceTestSupport;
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
 * D3: an electricity bill fetched by consumer number and paid from the wallet (BBPS v2), and the
 * refusals on the way: no operator, no bill due, a bill above the wallet balance.
 */
@RunWith(RobolectricTestRunner.class)
public class BBPS2BillPaymentFragmentTest {

    @Before
    public void giveLocation() {
        ServiceTestSupport.giveLocation();
    }

    @Test
    public void electricityBillIsFetchedAndPaidWithMpin() {
        DashboardActivity dashboard = openElectricity(AppTestSupport.USER);
        BigDecimal before = AppTestSupport.backend().walletBalance(AppTestSupport.USER);
        fetchBill(dashboard, "500600700");
        List<String> bill = AppTestSupport.visibleText(dashboard);
        assertTrue(bill.toString(), bill.contains("Arjun Mehta") && bill.contains("845.00") && bill.contains("2025-01-28"));

        dashboard.findViewById(R.id.btnPay).performClick();
        ServiceTestSupport.enterMpin("123456");
        ServiceTestSupport.waitForScreen(dashboard, BBPSTransactionFragment.class);
        assertTrue(AppTestSupport.visibleText(dashboard).contains("Payment Successful"));
        Map<String, String> sent = AppTestSupport.backend().lastRequest("bbps2/paybill2");
        assertEquals("EL01", sent.get("operator"));
        assertEquals("500600700", sent.get("canumber"));
        assertEquals(String.valueOf(ServiceTestSupport.LONGITUDE), sent.get("longitude"));
        assertEquals(before.subtract(new BigDecimal("845.00")), AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }

    @Test
    public void fetchNeedsAnOperatorAndShowsWhenNoBillIsDue() {
        DashboardActivity dashboard = openElectricity(AppTestSupport.USER);
        ((EditText) dashboard.findViewById(R.id.etCaNumber)).setText("999999999");
        dashboard.findViewById(R.id.btnServiceProceed).performClick();
        assertEquals("Operator Not Found", ShadowToast.getTextOfLatestToast());

        ServiceTestSupport.pick(dashboard.findViewById(R.id.atvSelectServiceOperator), 0);
        dashboard.findViewById(R.id.btnServiceProceed).performClick();
        assertEquals("No bill due for consumer number 999999999.", ServiceTestSupport.waitForAlert());
        assertTrue(ServiceTestSupport.shown(dashboard) instanceof BBPS2OperatorFragment);
    }

    @Test
    public void billAboveWalletBalanceIsRefusedByServer() {
        // GL4002 has Rs 100 in the wallet; the app itself only refuses an empty wallet.
        DashboardActivity dashboard = openElectricity("GL4002");
        fetchBill(dashboard, "500600701");
        Map<String, Object> lastTransaction = lastTransaction();
        dashboard.findViewById(R.id.btnPay).performClick();
        ServiceTestSupport.enterMpin("402402");
        AppTestSupport.waitFor(() -> "Insufficient wallet balance.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ServiceTestSupport.shown(dashboard) instanceof BBPS2BillPaymentFragment);
        assertSame(lastTransaction, lastTransaction());
        assertEquals(new BigDecimal("100.00"), AppTestSupport.backend().walletBalance("GL4002"));
    }

    private static DashboardActivity openElectricity(String user) {
        DashboardActivity dashboard = ServiceTestSupport.openHome(user);
        ServiceTestSupport.tap(dashboard, "Electricity\nService");
        ServiceTestSupport.waitForScreen(dashboard, BBPS2OperatorFragment.class);
        AutoCompleteTextView operator = dashboard.findViewById(R.id.atvSelectServiceOperator);
        AppTestSupport.waitFor(() -> operator.getAdapter() != null);
        return dashboard;
    }

    /** Picks the first electricity board, types the consumer number and waits for the bill. */
    private static void fetchBill(DashboardActivity dashboard, String consumerNumber) {
        AutoCompleteTextView operator = dashboard.findViewById(R.id.atvSelectServiceOperator);
        ServiceTestSupport.pick(operator, 0);
        assertEquals("City Power Distribution", operator.getText().toString());
        ((EditText) dashboard.findViewById(R.id.etCaNumber)).setText(consumerNumber);
        dashboard.findViewById(R.id.btnServiceProceed).performClick();
        ServiceTestSupport.waitForScreen(dashboard, BBPS2BillPaymentFragment.class);
    }

    private static Map<String, Object> lastTransaction() {
        List<Map<String, Object>> all = AppTestSupport.backend().transactions();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
