package com.galriria.life.fragments.add_fund_upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.AgentTestSupport;
import com.galriria.life.fragments.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;

/**
 * C2: adding money online: the amount goes to the server, whose payment-gateway page opens in the
 * in-app web view; paying there credits the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFundUPIFragmentTest {

    @Test
    public void opensTheGatewayPageWhosePaymentCreditsTheWallet() throws IOException {
        DashboardActivity dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        dashboard.findViewById(R.id.rl_add_fund).performClick();
        HomeTestSupport.tap(dashboard, "Add Fund Online");
        HomeTestSupport.waitForScreen(dashboard, AddFundUPIFragment.class);
        BigDecimal before = AppTestSupport.backend().walletBalance(AppTestSupport.USER);

        ((EditText) dashboard.findViewById(R.id.etAmount)).setText("250");
        HomeTestSupport.sent("add-money-pgrequest", () -> AppTestSupport.click(dashboard, "Add Money"));
        WebView page = dashboard.findViewById(R.id.webView);
        AppTestSupport.waitFor(() -> page.getVisibility() == View.VISIBLE);

        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppTestSupport.backend().websiteUrl() + "pay/PG"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.tilAmount).getVisibility());
        // The gateway's page, as the web view fetches it, takes the payment.
        try (InputStream gateway = new URL(url).openStream()) {
            assertTrue(new String(gateway.readAllBytes()).contains("Payment successful"));
        }
        assertEquals(before.add(new BigDecimal("250")), AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }
}
