package com.galriria.life.fragments.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.AgentTestSupport;
import com.galriria.life.fragments.HomeTestSupport;
import com.galriria.life.fragments.ServiceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/**
 * I1: buying a product found by a search in the Shopping Mall with the wallet, through the review
 * sheet and the MPIN, up to the receipt screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductServiceFragmentTest {

    @Test
    public void buysTheProductTappedInTheSearchResults() {
        DashboardActivity dashboard = AgentTestSupport.openHome(AppTestSupport.USER);
        BigDecimal before = AppTestSupport.backend().walletBalance(AppTestSupport.USER);
        HomeTestSupport.tap(dashboard, "Shopping Mall");
        HomeTestSupport.waitForScreen(dashboard, ProductServiceFragment.class);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(dashboard).contains("Thermal Receipt Printer"));

        // The kit is the last product; the search leaves it alone at the top.
        EditText search = dashboard.findViewById(R.id.etSearch);
        search.setText("kit");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> found = AppTestSupport.visibleText(dashboard);
        assertTrue(found.toString(), found.contains("Shop Branding Kit") && !found.contains("Thermal Receipt Printer"));
        HomeTestSupport.tap(dashboard, "Shop Branding Kit");

        TextView review = ServiceTestSupport.latestDialog().findViewById(R.id.tvMsg);
        assertEquals("You are going to 499.00 /- for the Shop Branding Kit product. This amount will deduct from your wallet.",
                review.getText().toString());
        ServiceTestSupport.clickInDialog(R.id.btnProceedToPay);
        ServiceTestSupport.enterMpin("123456");

        HomeTestSupport.waitForScreen(dashboard, ProductTransactionFragment.class);
        assertEquals("3", AppTestSupport.backend().lastRequest("product-buy").get("product_id"));
        assertTrue(AppTestSupport.visibleText(dashboard).containsAll(
                List.of("Payment Successful", "Shop Branding Kit", "₹ 499.00", "499.00 /-", "0.00 /-")));
        assertEquals(before.subtract(new BigDecimal("499")), AppTestSupport.backend().walletBalance(AppTestSupport.USER));
    }
}
