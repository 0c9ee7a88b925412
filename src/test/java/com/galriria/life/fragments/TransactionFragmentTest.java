/*
 * Checks the history shown on the Transaction tab. The first case records a product purchase on
 * the server, opens the tab, and switches to the Product service tab. It then narrows the date
 * range until today's purchase drops out. The second case binds two entries into one row holder
 * and checks that an entry with no category is drawn red even after a credit was drawn there. Each
 * tab tap sends "all-transaction-history" with its service name, so the request is read with sent.
 */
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

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.AllTransactionHistoryAdapter;
import com.galriria.life.models.AllTransactionHistoryDataModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * The transaction history of the Transaction tab, per service tab, within the chosen date
 * range.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionFragmentTest {

    @Test
    public void showsTodaysProductPurchaseUntilTheRangeEndsBeforeToday() {
        // Buys product "3" through a direct form request before the UI opens, so today's product
        // history has an entry to show.
        serverCall(USER, "product-buy",
                new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("product_id", "3").build());
        DashboardActivity dashboard = openHome(USER);
        // The tab opens on the wallet's own history.
        assertEquals("", sent("all-transaction-history",
                () -> openTab(dashboard, R.id.transaction)).get("service_name"));
        waitForScreen(dashboard, TransactionFragment.class);

        // The Product tab is the eighth of the tab strip, reached by scrolling it.
        ((RecyclerView) dashboard.findViewById(R.id.rv_tab_history)).scrollToPosition(7);
        // Idling lets the scroll lay out the tab strip, so the Product tab exists as a view when
        // it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("product", sent("all-transaction-history", () -> tap(dashboard, "Product")).get("service_name"));
        // The list view is taken before the dates change so its visibility can be polled
        // afterwards.
        View rows = dashboard.findViewById(R.id.rv_tab_data_history);
        waitFor(() -> visibleText(dashboard).toString().contains("Shop Branding Kit"));

        // A range from two days ago to yesterday leaves today's purchase out.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Start is two days ago and end is yesterday, so the range ends before today.
        setDate(dashboard, R.id.etStartDate, yesterday.minusDays(1));
        setDate(dashboard, R.id.etEndDate, yesterday);
        // With no entries in range the list is hidden and a "No Data Found" toast is shown.
        waitFor(() -> rows.getVisibility() == View.GONE);
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        // The chosen end date is shown as day/month/year with no zero padding.
        assertTrue(visibleText(dashboard).contains(
                yesterday.getDayOfMonth() + "/" + yesterday.getMonthValue() + "/" + yesterday.getYear()));
    }

    @Test
    public void aLedgerEntryWithoutCategoryIsRedOnARowThatShowedACredit() {
        DashboardActivity dashboard = openHome(USER);
        Gson gson = new Gson();
        // The first entry has category "credit", while the second has none.
        List<AllTransactionHistoryDataModel.TxnHistoryData> entries = List.of(
                gson.fromJson("{\"amount\": \"50\", \"txn_category\": \"credit\"}", AllTransactionHistoryDataModel.TxnHistoryData.class),
                gson.fromJson("{\"amount\": \"20\"}", AllTransactionHistoryDataModel.TxnHistoryData.class));
        AllTransactionHistoryAdapter adapter = new AllTransactionHistoryAdapter(dashboard, "Wallet", entries);
        RecyclerView list = new RecyclerView(dashboard);
        list.setLayoutManager(new LinearLayoutManager(dashboard));
        AllTransactionHistoryAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        // Both entries are bound into the same holder in turn, so the row has just shown a credit
        // when the entry without a category is bound.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        TextView amount = row.itemView.findViewById(R.id.tvAmount);
        assertEquals("₹ 20", amount.getText().toString());
        // The amount must be red after the rebind; a color kept from the credit would fail this.
        assertEquals(Color.parseColor("#E71322"), amount.getCurrentTextColor());
    }

    /** Taps a date field, picks the date and lets the list filter (it waits half a second). */
    private static void setDate(DashboardActivity dashboard, int field, LocalDate date) {
        // The click opens the date picker that pickDate then answers.
        dashboard.findViewById(field).performClick();
        pickDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
