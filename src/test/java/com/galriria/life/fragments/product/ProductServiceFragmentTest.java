/*
 * Buys one product with the wallet. The test opens the Shopping Mall, waits for the list and
 * narrows it with a search. It then taps the result, accepts the review sheet and enters the MPIN.
 * Finally it checks the receipt screen, the recorded buy request and the drop in the balance.
 */
package com.galriria.life.fragments.product;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogView;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.search;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/**
 * Buying a product found by a search in the Shopping Mall with the wallet, through the review
 * sheet and the MPIN, up to the receipt screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductServiceFragmentTest {

    @Test
    public void buysTheProductTappedInTheSearchResults() {
        DashboardActivity dashboard = openHome(USER);
        // The balance is read before the mall opens, so the difference covers the whole purchase.
        BigDecimal before = backend().walletBalance(USER);
        tap(dashboard, "Shopping Mall");
        waitForScreen(dashboard, ProductServiceFragment.class);
        // Waiting for a known product name shows the list has loaded before the search runs.
        waitFor(() -> visibleText(dashboard).contains("Thermal Receipt Printer"));

        // The kit is the last product; the search leaves it alone at the top.
        search(dashboard, "kit");
        List<String> found = visibleText(dashboard);
        // The visible text is the failure message; the printer must be gone for the search to
        // count as a filter.
        assertTrue(found.toString(), found.contains("Shop Branding Kit") && !found.contains("Thermal Receipt Printer"));
        tap(dashboard, "Shop Branding Kit");

        TextView review = (TextView) dialogView(R.id.tvMsg);
        // The review message is matched whole, wording included, with the price written as 499.00.
        assertEquals("You are going to 499.00 /- for the Shop Branding Kit product. This amount will deduct from your wallet.",
                review.getText().toString());
        tapInDialog(R.id.btnProceedToPay);
        // The right MPIN completes the purchase and leads to the receipt screen.
        enterCode("123456");

        waitForScreen(dashboard, ProductTransactionFragment.class);
        // The buy request names the product by id, not by title.
        assertEquals("3", backend().lastRequest("product-buy").get("product_id"));
        assertTrue(visibleText(dashboard).containsAll(
                List.of("Payment Successful", "Shop Branding Kit", "₹ 499.00", "499.00 /-", "0.00 /-")));
        // Subtracting 499 keeps the balance's scale, so for example 1000.00 − 499 = 501.00, which
        // equals the new balance only if it has the same two decimals.
        assertEquals(before.subtract(new BigDecimal("499")), backend().walletBalance(USER));
    }
}
