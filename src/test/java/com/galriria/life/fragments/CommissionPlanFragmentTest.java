package com.galriria.life.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J3 and J4: the commission plans of the drawer: per service, with its search by the lower price
 * bound; and per recharge operator.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionPlanFragmentTest {

    @Test
    public void fetchesTheChosenServicesSlabsAndFindsOneByItsLowerBound() {
        DashboardActivity dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        HomeTestSupport.openDrawerEntry(dashboard, R.id.ll_commissions_plan);
        HomeTestSupport.waitForScreen(dashboard, CommissionPlanFragment.class);
        AutoCompleteTextView service = dashboard.findViewById(R.id.atvCommissionService);
        AppTestSupport.waitFor(() -> service.getAdapter() != null);

        ServiceTestSupport.pick(service, 0);
        assertEquals("Money Transfer", service.getText().toString());
        assertEquals("1", HomeTestSupport.sent("commission-plan-record",
                () -> AppTestSupport.click(dashboard, "Fetch")).get("service"));
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(dashboard).contains("₹ 1001"));
        assertTrue(AppTestSupport.visibleText(dashboard).contains("₹ 100"));

        EditText search = dashboard.findViewById(R.id.etSearch);
        search.setText("1001.0");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> found = AppTestSupport.visibleText(dashboard);
        assertTrue(found.toString(), found.contains("₹ 1001") && !found.contains("₹ 100"));
    }

    @Test
    public void listsTheRechargeCommissionOfEachOperator() {
        DashboardActivity dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        HomeTestSupport.openDrawerEntry(dashboard, R.id.ll_recharge_commissions_plan);
        HomeTestSupport.waitForScreen(dashboard, RechargeCommissionFragment.class);

        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(dashboard).contains("Star Beam DTH"));
        String shown = AppTestSupport.visibleText(dashboard).toString();
        assertTrue(shown, shown.contains("Skyfone, 2.5 %, Orbit Mobile, 3 %, Nova Tel, 4, Star Beam DTH, 0 %"));
    }
}
