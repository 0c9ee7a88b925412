/*
 * Covers both commission screens of the drawer. For the per-service plans, it picks a service from
 * the field that the server fills and taps Fetch. It checks the request's service code, the slab
 * rows and the search that keeps only the matching lower bound. A second case checks that a slab
 * with GST and no TDS shows only GST. The recharge screen must list each operator with its
 * commission in a fixed order.
 */
package com.galriria.life.fragments;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pick;
import static com.galriria.life.AppTestSupport.search;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The commission plans of the drawer: per service, with its search by the lower price
 * bound; and per recharge operator.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionPlanFragmentTest {

    @Test
    public void fetchesTheChosenServicesSlabsAndFindsOneByItsLowerBound() {
        DashboardActivity dashboard = openHome(USER);
        AutoCompleteTextView service = openServicePlans(dashboard);

        // Index 0 of the service list is Money Transfer, which the request carries as service "1".
        pick(service, 0);
        assertEquals("Money Transfer", service.getText().toString());
        // sent runs the tap and returns the fields of the "commission-plan-record" request it
        // made.
        assertEquals("1", sent("commission-plan-record", () -> tap(dashboard, "Fetch")).get("service"));
        waitFor(() -> visibleText(dashboard).contains("₹ 1001"));
        // Both slabs are shown before the search, so the check after it proves the filter removed
        // one.
        assertTrue(visibleText(dashboard).contains("₹ 100"));

        // The search takes the lower bound written as a decimal, "1001.0", and must keep only the
        // slab starting at 1001.
        search(dashboard, "1001.0");
        List<String> found = visibleText(dashboard);
        // contains compares whole texts, so "₹ 100" is not matched by "₹ 1001"; the slab starting
        // at 100 must be gone.
        assertTrue(found.toString(), found.contains("₹ 1001") && !found.contains("₹ 100"));
    }

    @Test
    public void aSlabWithGstButNoTdsShowsItsGst() {
        DashboardActivity dashboard = openHome(USER);
        AutoCompleteTextView service = openServicePlans(dashboard);

        // Index 2 of the service list is taken to be a service whose slab starts at 5000.
        pick(service, 2);
        tap(dashboard, "Fetch");
        waitFor(() -> visibleText(dashboard).contains("₹ 5000"));
        List<String> shown = visibleText(dashboard);
        // The GST label and its rate must both show, and no TDS label may appear.
        assertTrue(shown.toString(), shown.containsAll(List.of("GST", "18.00")) && !shown.contains("TDS"));
    }

    /** Opens the per-service plans from the drawer; returns the service field once it is filled. */
    private static AutoCompleteTextView openServicePlans(DashboardActivity dashboard) {
        // The service field's list is filled from the server after the screen opens, so the helper
        // waits for its adapter before any pick.
        openDrawerEntry(dashboard, R.id.ll_commissions_plan);
        waitForScreen(dashboard, CommissionPlanFragment.class);
        AutoCompleteTextView service = dashboard.findViewById(R.id.atvCommissionService);
        waitFor(() -> service.getAdapter() != null);
        return service;
    }

    @Test
    public void listsTheRechargeCommissionOfEachOperator() {
        DashboardActivity dashboard = openHome(USER);
        openDrawerEntry(dashboard, R.id.ll_recharge_commissions_plan);
        waitForScreen(dashboard, RechargeCommissionFragment.class);

        waitFor(() -> visibleText(dashboard).contains("Star Beam DTH"));
        String shown = visibleText(dashboard).toString();
        // The expected run must appear as one stretch of the list's toString, which also fixes the
        // order of operators and values; Nova Tel is expected as "4", without a percent sign.
        assertTrue(shown, shown.contains("Skyfone, 2.5 %, Orbit Mobile, 3 %, Nova Tel, 4, Star Beam DTH, 0 %"));
    }
}
