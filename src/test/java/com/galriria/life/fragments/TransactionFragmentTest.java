package com.galriria.life.fragments;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.openTab;
import static com.galriria.life.AppTestSupport.pickDate;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.serverCall;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import okhttp3.MultipartBody;

/**
 * The transaction history of the Transaction tab, per service tab, within the chosen date
 * range.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionFragmentTest {

    @Test
    public void showsTodaysProductPurchaseUntilTheRangeEndsBeforeToday() {
        serverCall(USER, "product-buy",
                new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("product_id", "3").build());
        DashboardActivity dashboard = openHome(USER);
        // The tab opens on the wallet's own history.
        assertEquals("", sent("all-transaction-history",
                () -> openTab(dashboard, R.id.transaction)).get("service_name"));
        waitForScreen(dashboard, TransactionFragment.class);

        // The Product tab is the eighth of the tab strip, reached by scrolling it.
        ((RecyclerView) dashboard.findViewById(R.id.rv_tab_history)).scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("product", sent("all-transaction-history", () -> tap(dashboard, "Product")).get("service_name"));
        View rows = dashboard.findViewById(R.id.rv_tab_data_history);
        waitFor(() -> visibleText(dashboard).toString().contains("Shop Branding Kit"));

        // A range from two days ago to yesterday leaves today's purchase out.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        setDate(dashboard, R.id.etStartDate, yesterday.minusDays(1));
        setDate(dashboard, R.id.etEndDate, yesterday);
        waitFor(() -> rows.getVisibility() == View.GONE);
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleText(dashboard).contains(
                yesterday.getDayOfMonth() + "/" + yesterday.getMonthValue() + "/" + yesterday.getYear()));
    }

    /** Taps a date field, picks the date and lets the list filter (it waits half a second). */
    private static void setDate(DashboardActivity dashboard, int field, LocalDate date) {
        dashboard.findViewById(field).performClick();
        pickDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
