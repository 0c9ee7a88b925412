/*
 * Opens the online top-up screen from the Add Fund tile and types an amount. It taps Add Money
 * inside sent, so the request goes to add-money-pgrequest. It then waits for the web view to
 * become visible, and checks both the address the view loaded and that the amount field was
 * hidden.
 */
package com.galriria.life.fragments.add_fund_upi;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding money online: the amount goes to the server, whose payment-gateway page opens in the
 * in-app web view.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFundUPIFragmentTest {

    @Test
    public void opensTheGatewayPage() {
        DashboardActivity dashboard = openHome(USER);
        dashboard.findViewById(R.id.rl_add_fund).performClick();
        tap(dashboard, "Add Fund Online");
        waitForScreen(dashboard, AddFundUPIFragment.class);

        type(dashboard, R.id.etAmount, "250");
        // Only the tap matters here; the fields that sent returns are not checked.
        sent("add-money-pgrequest", () -> tap(dashboard, "Add Money"));
        WebView page = dashboard.findViewById(R.id.webView);
        // The web view becomes visible only after the request, so the test polls for it.
        waitFor(() -> page.getVisibility() == View.VISIBLE);

        String url = shadowOf(page).getLastLoadedUrl();
        // Only the beginning of the address is checked, the website URL followed by pay/PG; the
        // rest of it is not asserted.
        assertTrue(url, url.startsWith(backend().websiteUrl() + "pay/PG"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.tilAmount).getVisibility());
    }
}
