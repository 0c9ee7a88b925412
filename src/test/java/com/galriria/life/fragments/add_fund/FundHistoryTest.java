package com.galriria.life.fragments.add_fund;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.AgentTestSupport;
import com.galriria.life.fragments.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * C3 and C4: the histories of manual fund requests and of online payments, opened from the Fund
 * screen, and their search.
 */
@RunWith(RobolectricTestRunner.class)
public class FundHistoryTest {

    @Test
    public void fundHistoryListsRequestsAndSearchesByTransactionId() {
        request("payment-report", "UTRHIST01", "321");
        request("payment-report", "UTRHIST02", "654");
        DashboardActivity dashboard = openFromFund("Fund History", FundHistory.class);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(dashboard).contains("₹ 321.00"));
        assertTrue(AppTestSupport.visibleText(dashboard).contains("₹ 654.00"));

        search(dashboard, "uTrHiSt02");
        List<String> found = AppTestSupport.visibleText(dashboard);
        assertTrue(found.toString(), found.contains("₹ 654.00") && !found.contains("₹ 321.00"));

        ((EditText) dashboard.findViewById(R.id.etSearch)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.visibleText(dashboard).contains("₹ 321.00"));
    }

    @Test
    public void pgHistoryListsOnlinePaymentsAndSearchesByAmount() {
        request("add-money-pgrequest", null, "432");
        request("add-money-pgrequest", null, "765");
        DashboardActivity dashboard = openFromFund("PG History", PgFundHistory.class);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(dashboard).toString().contains("432"));

        search(dashboard, "765");
        String found = AppTestSupport.visibleText(dashboard).toString();
        assertTrue(found, found.contains("765"));
        assertFalse(found, found.contains("432"));
    }

    /** Makes a fund request (a txnId) or an online payment request on the server. */
    private static void request(String route, String txnId, String amount) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("amount", amount);
        if (txnId != null) {
            form.addFormDataPart("txnId", txnId);
        }
        AgentTestSupport.serverCall(AppTestSupport.USER, route, form.build());
    }

    private static DashboardActivity openFromFund(String entry, Class<? extends androidx.fragment.app.Fragment> screen) {
        DashboardActivity dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        dashboard.findViewById(R.id.rl_add_fund).performClick();
        HomeTestSupport.tap(dashboard, entry);
        HomeTestSupport.waitForScreen(dashboard, screen);
        return dashboard;
    }

    /** Types the key and taps the keyboard's search action. */
    private static void search(DashboardActivity dashboard, String key) {
        EditText field = dashboard.findViewById(R.id.etSearch);
        field.setText(key);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
