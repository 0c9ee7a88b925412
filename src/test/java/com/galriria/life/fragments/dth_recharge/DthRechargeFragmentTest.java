package com.galriria.life.fragments.dth_recharge;

import static com.galriria.life.fragments.ServiceTestSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.ServiceTestSupport;
import com.galriria.life.fragments.mobile_recharge.RechargeTransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * D2: a DTH recharge from the home tile, and its wait for a location fix before the MPIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceTestSupport.PostalGeocoder.class)
public class DthRechargeFragmentTest {

    private DashboardActivity dashboard;

    @Test
    public void dthRechargePaysWithMpinAndShowsReceipt() {
        ServiceTestSupport.giveLocation();
        openDthRecharge();
        BigDecimal before = AppTestSupport.backend().walletBalance(AppTestSupport.USER);
        fillForm("1234567890", "350");
        dashboard.findViewById(R.id.btnProceed).performClick();
        ServiceTestSupport.enterMpin("123456");

        ServiceTestSupport.waitForDialog(R.id.scratch_view);
        ServiceTestSupport.scratch(latestDialog().findViewById(R.id.scratch_view));
        ServiceTestSupport.waitForScreen(dashboard, RechargeTransactionFragment.class);
        List<String> receipt = AppTestSupport.visibleText(dashboard);
        assertTrue(receipt.toString(), receipt.contains("DTH Recharge") && receipt.contains("Recharge Successful")
                && receipt.contains("Star Beam DTH") && receipt.contains("1234567890"));
        Map<String, String> sent = AppTestSupport.backend().lastRequest("recharge3");
        assertEquals("dth", sent.get("type"));
        assertEquals("starbeam", sent.get("operator"));
        assertEquals(String.valueOf(ServiceTestSupport.LATITUDE), sent.get("lat"));
        assertEquals(ServiceTestSupport.POSTAL_CODE, sent.get("pincode"));
        // 350 paid, 1% of it back from the scratch card.
        assertEquals(before.subtract(new BigDecimal("346.50")), AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }

    @Test
    public void proceedWaitsForLocationFixThenAsksForMpin() {
        ServiceTestSupport.allowLocation();
        openDthRecharge();
        fillForm("1234567890", "200");
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertEquals("Location Not Fetch Try Again...", ShadowToast.getTextOfLatestToast());

        // The fix reaches the screen through its location listener.
        ServiceTestSupport.fixLocation();
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertTrue(latestDialog().findViewById(R.id.btnProceedToPay).isShown());
    }

    private void openDthRecharge() {
        dashboard = ServiceTestSupport.openHome(AppTestSupport.USER);
        ServiceTestSupport.tap(dashboard, "Dth\nRecharge");
        ServiceTestSupport.waitForScreen(dashboard, DthRechargeFragment.class);
    }

    /** Waits for the operator list, picks its first operator and types the number and amount. */
    private void fillForm(String subscriber, String amount) {
        AutoCompleteTextView operator = dashboard.findViewById(R.id.atvDthOperator);
        AppTestSupport.waitFor(() -> operator.getAdapter() != null && operator.getAdapter().getCount() > 0);
        ServiceTestSupport.pick(operator, 0);
        assertEquals("Star Beam DTH", operator.getText().toString());
        ((EditText) dashboard.findViewById(R.id.etSubscriberNumber)).setText(subscriber);
        ((EditText) dashboard.findViewById(R.id.etRechargePlan)).setText(amount);
    }
}
