package com.galriria.life.fragments.mobile_recharge;

import static com.galriria.life.fragments.ServiceTestSupport.clickInDialog;
import static com.galriria.life.fragments.ServiceTestSupport.enterMpin;
import static com.galriria.life.fragments.ServiceTestSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.ServiceTestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

/**
 * D1: a prepaid mobile recharge from the home tile, with the operator found from the number, the
 * plans sheet, the MPIN, the scratch card and the receipt; and the checks before paying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceTestSupport.PostalGeocoder.class)
public class MobileRechargeFragmentTest {

    private DashboardActivity dashboard;

    @Before
    public void openMobileRecharge() {
        ServiceTestSupport.giveLocation();
        dashboard = ServiceTestSupport.openHome(AppTestSupport.USER);
        ServiceTestSupport.tap(dashboard, "Mobile\nRecharge");
        ServiceTestSupport.waitForScreen(dashboard, MobileRechargeFragment.class);
    }

    @Test
    public void rechargePicksPlanPaysWithMpinAndCreditsScratchReward() {
        BigDecimal before = AppTestSupport.backend().walletBalance(AppTestSupport.USER);
        typeMobileAndWaitForPlans("9000000011");
        TextView operator = dashboard.findViewById(R.id.atvMobileOperator);
        assertEquals("Skyfone", operator.getText().toString());

        // The first plan of the first tab: Unlimited 199.
        ServiceTestSupport.tap(dashboard, "Unlimited 199");
        assertEquals("199", ((EditText) dashboard.findViewById(R.id.etRechargePlan)).getText().toString());
        clickInDialog(R.id.btnSelectThisPlan);
        enterMpin("123456");

        ServiceTestSupport.waitForDialog(R.id.scratch_view);
        assertEquals("₹ 1.99", ((TextView) latestDialog().findViewById(R.id.tv_reward_amount)).getText().toString());
        ServiceTestSupport.scratch(latestDialog().findViewById(R.id.scratch_view));

        ServiceTestSupport.waitForScreen(dashboard, RechargeTransactionFragment.class);
        assertTrue(AppTestSupport.visibleText(dashboard).contains("Recharge Successful"));
        Map<String, String> sent = AppTestSupport.backend().lastRequest("recharge3");
        assertEquals("9000000011", sent.get("account"));
        assertEquals("skyfone", sent.get("operator"));
        assertEquals(ServiceTestSupport.POSTAL_CODE, sent.get("pincode"));
        // 199 paid, 1% of it back from the scratch card.
        assertEquals(before.subtract(new BigDecimal("197.01")),
                AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }

    @Test
    public void checksBeforePayingRefuseShortNumberAndAmountAboveBalance() {
        Map<String, String> lastRecharge = AppTestSupport.backend().lastRequest("recharge3");
        EditText mobile = dashboard.findViewById(R.id.etMobileNumber);
        mobile.setText("90000");
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertEquals("Please Enter 10 digit Mobile Number", ShadowToast.getTextOfLatestToast());

        typeMobileAndWaitForPlans("9000000011");
        ((EditText) dashboard.findViewById(R.id.etRechargePlan)).setText("99999");
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertEquals("Your wallet balance is insufficient.", ShadowToast.getTextOfLatestToast());
        assertSame(lastRecharge, AppTestSupport.backend().lastRequest("recharge3"));
    }

    @Test
    public void wrongMpinIsRefusedAndNothingIsPaid() {
        BigDecimal before = AppTestSupport.backend().walletBalance(AppTestSupport.USER);
        typeMobileAndWaitForPlans("9000000011");
        ((EditText) dashboard.findViewById(R.id.etRechargePlan)).setText("149");
        dashboard.findViewById(R.id.btnProceed).performClick();
        enterMpin("654321");
        assertEquals("Please Enter Valid MPIN Number", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog().findViewById(R.id.btnProceedToPay).isShown());
        assertEquals(before, AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }

    @Test
    public void rechargeUnderHundredGetsNoRewardAndGoesToReceipt() {
        Map<String, String> lastClaim = AppTestSupport.backend().lastRequest("scretch-reward");
        typeMobileAndWaitForPlans("8000000022");
        assertEquals("Orbit Mobile", ((TextView) dashboard.findViewById(R.id.atvMobileOperator)).getText().toString());
        ((EditText) dashboard.findViewById(R.id.etRechargePlan)).setText("29");
        dashboard.findViewById(R.id.btnProceed).performClick();
        enterMpin("123456");

        ServiceTestSupport.waitForDialog(R.id.scratch_view);
        assertFalse(latestDialog().findViewById(R.id.tv_reward_amount).isShown());
        ServiceTestSupport.scratch(latestDialog().findViewById(R.id.scratch_view));
        ServiceTestSupport.waitForScreen(dashboard, RechargeTransactionFragment.class);
        assertTrue(AppTestSupport.visibleText(dashboard).contains("Recharge Successful"));
        assertEquals("orbit", AppTestSupport.backend().lastRequest("recharge3").get("operator"));
        assertSame(lastClaim, AppTestSupport.backend().lastRequest("scretch-reward"));
    }

    private void typeMobileAndWaitForPlans(String mobile) {
        ((EditText) dashboard.findViewById(R.id.etMobileNumber)).setText(mobile);
        TabLayout tabs = dashboard.findViewById(R.id.tabLayoutOperator);
        RecyclerView plans = dashboard.findViewById(R.id.rv_recharge_plan_list);
        AppTestSupport.waitFor(() -> tabs.getTabCount() > 0 && plans.getAdapter() != null
                && ((TextView) dashboard.findViewById(R.id.atvMobileOperator)).length() > 0);
    }
}
