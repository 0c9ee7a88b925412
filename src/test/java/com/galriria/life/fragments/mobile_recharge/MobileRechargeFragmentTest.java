/*
 * Exercises the mobile recharge screen in three tests that share one setup. openMobileRecharge
 * grants and fixes the location, opens home for USER, taps the tile and waits until the operator
 * dropdown has its adapter. typeMobileAndWaitForPlans types a number and waits for the tabs, the
 * plan list and the operator name to be filled. The tests compare the backend's wallet balance and
 * its last recorded recharge request before and after each action, to show whether money moved or
 * a request was sent. The geocoder shadow and the fixed location stand behind the pincode checked
 * in the first test.
 */
package com.galriria.life.fragments.mobile_recharge;

import static com.galriria.life.AppTestSupport.POSTAL_CODE;
import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.allowLocation;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogView;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.fixLocation;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.scratch;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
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
 * A prepaid mobile recharge from the home tile, with the operator found from the number, the
 * plans sheet, the MPIN, the scratch card and the receipt; the checks before paying; and the
 * plan filter by amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.PostalGeocoder.class)
public class MobileRechargeFragmentTest {

    /**
     * Set in the setup before each test; every test and the helper read their views from it.
     */
    private DashboardActivity dashboard;

    @Before
    public void openMobileRecharge() {
        // Location is granted and fixed before the screen opens, since the recharge request later
        // carries POSTAL_CODE as its pincode.
        allowLocation();
        fixLocation();
        dashboard = openHome(USER);
        tap(dashboard, "Mobile\nRecharge");
        waitForScreen(dashboard, MobileRechargeFragment.class);
        // The operator list loads in the background; the operator is named from it.
        AutoCompleteTextView operators = dashboard.findViewById(R.id.atvMobileOperator);
        waitFor(() -> operators.getAdapter() != null);
    }

    @Test
    public void rechargePicksPlanPaysWithMpinAndCreditsScratchReward() {
        // The balance is read before anything happens, so the final check covers the whole
        // recharge.
        BigDecimal before = backend().walletBalance(USER);
        typeMobileAndWaitForPlans("9000000011");
        TextView operator = dashboard.findViewById(R.id.atvMobileOperator);
        // The operator is filled in from the number alone, with no choice made by the user.
        assertEquals("Skyfone", operator.getText().toString());

        // The first plan of the first tab: Unlimited 199.
        tap(dashboard, "Unlimited 199");
        // Tapping a plan copies its price into the amount field and opens the plan sheet.
        assertEquals("199", ((EditText) dashboard.findViewById(R.id.etRechargePlan)).getText().toString());
        tapInDialog(R.id.btnSelectThisPlan);
        enterCode("123456");

        // The reward shown, 1.99, is the amount the final balance check gives back.
        assertEquals("₹ 1.99", ((TextView) dialogView(R.id.tv_reward_amount)).getText().toString());
        // Scratching the card reveals the reward, and the flow moves on to the receipt screen.
        scratch(dialogView(R.id.scratch_view));

        waitForScreen(dashboard, RechargeTransactionFragment.class);
        assertTrue(visibleText(dashboard).contains("Recharge Successful"));
        // The balance check below works out as 199 paid minus 1.99 back, a drop of 197.01.
        Map<String, String> sent = backend().lastRequest("recharge3");
        assertEquals("9000000011", sent.get("account"));
        // The request carries the operator in lower case, while the field shows it capitalised.
        assertEquals("skyfone", sent.get("operator"));
        assertEquals(POSTAL_CODE, sent.get("pincode"));
        // 199 paid, 1% of it back from the scratch card.
        assertEquals(before.subtract(new BigDecimal("197.01")), backend().walletBalance(USER));
    }

    @Test
    public void shortNumberAmountAboveBalanceAndWrongMpinAreRefused() {
        // Both the balance and the last recharge request are captured first. The test ends by
        // showing that neither changed, so none of the refused attempts reached the server.
        BigDecimal before = backend().walletBalance(USER);
        Map<String, String> lastRecharge = backend().lastRequest("recharge3");
        // Five digits fail the ten-digit check before any other check runs.
        type(dashboard, R.id.etMobileNumber, "90000");
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertEquals("Please Enter 10 digit Mobile Number", ShadowToast.getTextOfLatestToast());

        typeMobileAndWaitForPlans("9000000011");
        // 99999 is above the wallet balance, so Proceed is refused on the device.
        type(dashboard, R.id.etRechargePlan, "99999");
        dashboard.findViewById(R.id.btnProceed).performClick();
        assertEquals("Your wallet balance is insufficient.", ShadowToast.getTextOfLatestToast());

        // 149 passes both checks, so the MPIN sheet opens and the wrong code is tried there.
        type(dashboard, R.id.etRechargePlan, "149");
        dashboard.findViewById(R.id.btnProceed).performClick();
        enterCode("654321");
        assertEquals("Please Enter Valid MPIN Number", ShadowToast.getTextOfLatestToast());
        // A wrong MPIN keeps the sheet open with its pay button still shown.
        assertTrue(dialogView(R.id.btnProceedToPay).isShown());
        // assertSame, not assertEquals: getting the very same recorded map back means no new
        // recharge request was logged.
        assertSame(lastRecharge, backend().lastRequest("recharge3"));
        assertEquals(before, backend().walletBalance(USER));
    }

    @Test
    public void planFilterKeepsPlansUpToTheAmountAndATapOpensTheTappedPlan() {
        typeMobileAndWaitForPlans("9000000011");
        EditText amount = dashboard.findViewById(R.id.etRechargePlan);
        RecyclerView plans = dashboard.findViewById(R.id.rv_recharge_plan_list);
        // An amount followed by the search action filters the current tab to plans priced at or
        // below that amount.
        amount.setText("300");
        amount.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Unlimited 199 and 299; 719, listed between them, is left out.
        assertEquals(2, plans.getAdapter().getItemCount());
        // Tapping a filtered plan opens the sheet for that plan, showing its own price.
        tap(dashboard, "Unlimited 299");
        assertEquals("₹ 299", ((TextView) dialogView(R.id.tvPlanPrice)).getText().toString());

        // An amount under every plan of the tab leaves none to tap.
        amount.setText("100");
        // 100 is below the cheapest plan of the first tab.
        amount.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(visibleText(dashboard).contains("Unlimited 199"));

        // Another tab shows all its plans again, and a tap picks from them.
        amount.setText("");
        ((TabLayout) dashboard.findViewById(R.id.tabLayoutOperator)).getTabAt(1).select();
        // With the amount cleared, tapping a plan on the second tab copies its price, 58, into the
        // amount field.
        tap(dashboard, "Data 58");
        assertEquals("58", amount.getText().toString());
    }

    /**
     * Typing a full number starts the operator lookup and the plan load. The wait needs all three
     * results, so callers can tap plans and read the operator as soon as it returns.
     */
    private void typeMobileAndWaitForPlans(String mobile) {
        type(dashboard, R.id.etMobileNumber, mobile);
        TabLayout tabs = dashboard.findViewById(R.id.tabLayoutOperator);
        RecyclerView plans = dashboard.findViewById(R.id.rv_recharge_plan_list);
        waitFor(() -> tabs.getTabCount() > 0 && plans.getAdapter() != null
                && ((TextView) dashboard.findViewById(R.id.atvMobileOperator)).length() > 0);
    }
}
