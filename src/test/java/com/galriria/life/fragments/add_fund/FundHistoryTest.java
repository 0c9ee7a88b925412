/*
 * Seeds the server with two requests per test through request, then opens the matching history
 * screen from the Fund menu with openFromFund. Each test checks that the seeded rows appear and
 * then narrows the list with search. Amounts posted as whole numbers are shown with two decimals,
 * so 321 appears as ₹ 321.00. The manual history is searched by transaction id and the online one
 * by amount.
 */
package com.galriria.life.fragments.add_fund;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.search;
import static com.galriria.life.AppTestSupport.serverCall;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The histories of manual fund requests and of online payments, opened from the Fund
 * screen, and their search.
 */
@RunWith(RobolectricTestRunner.class)
public class FundHistoryTest {

    @Test
    public void fundHistoryListsRequestsAndSearchesByTransactionId() {
        request("payment-report", "UTRHIST01", "321");
        request("payment-report", "UTRHIST02", "654");
        DashboardActivity dashboard = openFromFund("Fund History", FundHistory.class);
        // The rows arrive after the screen shows, so the test waits for the first amount and then
        // reads the second at once.
        waitFor(() -> visibleText(dashboard).contains("₹ 321.00"));
        assertTrue(visibleText(dashboard).contains("₹ 654.00"));

        // The mixed-case query still finds UTRHIST02, so the search ignores letter case and the ₹
        // 321.00 row must drop out.
        search(dashboard, "uTrHiSt02");
        List<String> found = visibleText(dashboard);
        // The whole visible list is the failure message, so a failing check shows what was on
        // screen.
        assertTrue(found.toString(), found.contains("₹ 654.00") && !found.contains("₹ 321.00"));

        // Clearing the box must bring back the full list. Idling the main looper lets the filter
        // run before the check.
        type(dashboard, R.id.etSearch, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleText(dashboard).contains("₹ 321.00"));
    }

    @Test
    public void pgHistoryListsOnlinePaymentsAndSearchesByAmount() {
        // Online payment requests carry no transaction id, so passing null leaves the txnId part
        // out.
        request("add-money-pgrequest", null, "432");
        request("add-money-pgrequest", null, "765");
        DashboardActivity dashboard = openFromFund("PG History", PgFundHistory.class);
        waitFor(() -> visibleText(dashboard).contains("₹ 432.00"));

        // The query 765 matches only the second amount, which shows that this history searches by
        // amount.
        search(dashboard, "765");
        List<String> found = visibleText(dashboard);
        assertTrue(found.toString(), found.contains("₹ 765.00") && !found.contains("₹ 432.00"));
    }

    /** Makes a fund request (a txnId) or an online payment request on the server. */
    private static void request(String route, String txnId, String amount) {
        // Every request carries the amount. txnId is added only when one is given, which is for
        // the manual fund route.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("amount", amount);
        if (txnId != null) {
            form.addFormDataPart("txnId", txnId);
        }
        serverCall(USER, route, form.build());
    }

    /**
     * Both histories are entries in the menu behind the Add Fund tile, and each is tapped by its
     * visible label.
     */
    private static DashboardActivity openFromFund(String entry, Class<? extends Fragment> screen) {
        DashboardActivity dashboard = openHome(USER);
        dashboard.findViewById(R.id.rl_add_fund).performClick();
        tap(dashboard, entry);
        waitForScreen(dashboard, screen);
        return dashboard;
    }
}
