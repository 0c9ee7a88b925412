/*
 * Checks the DTH recharge screen opened from its home tile. The full test fixes a location, pays
 * with the MPIN, scratches the card that follows and checks the receipt. It also checks the
 * recharge3 fields, including the latitude and the postal code from the PostalGeocoder shadow, and
 * the wallet after the scratch-card return. The other test allows location without a fix. Proceed
 * is refused until a fix arrives and then opens the payment sheet. openDthRecharge and fillForm
 * set the shared dashboard and form for both tests.
 */
package com.galriria.life.fragments.dth_recharge;

import static com.galriria.life.AppTestSupport.LATITUDE;
import static com.galriria.life.AppTestSupport.POSTAL_CODE;
import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.allowLocation;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogView;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.fixLocation;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pick;
import static com.galriria.life.AppTestSupport.scratch;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.type;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.mobile_recharge.RechargeTransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * A DTH recharge from the home tile, and its wait for a location fix before the MPIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.PostalGeocoder.class)
public class DthRechargeFragmentTest {

    private DashboardActivity dashboard;

    @Test
    public void dthRechargePaysWithMpinAndShowsReceipt() {
        allowLocation();
        fixLocation();
        openDthRecharge();
        BigDecimal before = backend().walletBalance(USER);
        fillForm("1234567890", "350");
        dashboard.findViewById(R.id.btnProceed).performClick();
        enterCode("123456");

        // The receipt screen is awaited only after the scratch card shown after payment has been
        // scratched.
        scratch(dialogView(R.id.scratch_view));
        waitForScreen(dashboard, RechargeTransactionFragment.class);
        List<String> receipt = visibleText(dashboard);
        assertTrue(receipt.toString(), receipt.contains("DTH Recharge") && receipt.contains("Recharge Successful")
                && receipt.contains("Star Beam DTH") && receipt.contains("1234567890"));
        Map<String, String> sent = backend().lastRequest("recharge3");
        assertEquals("dth", sent.get("type"));
        assertEquals("starbeam", sent.get("operator"));
        assertEquals(String.valueOf(LATITUDE), sent.get("lat"));
        // The postal code is the one the PostalGeocoder shadow in @Config gives for the fixed
        // position.
        assertEquals(POSTAL_CODE, sent.get("pincode"));
        // 350 paid, 1% of it back from the scratch card.
        assertEquals(before.subtract(new BigDecimal("346.50")), backend().walletBalance(USER));
    }

    @Test
    public void proceedWaitsForLocationFixThenAsksForMpin() {
        allowLocation();
        openDthRecharge();
        fillForm("1234567890", "200");
        dashboard.findViewById(R.id.btnProceed).performClick();
        // Location is allowed but no fix exists yet, so proceed stops with this toast and asks for
        // no MPIN.
        assertEquals("Location Not Fetch Try Again...", ShadowToast.getTextOfLatestToast());

        // The fix reaches the screen through its location listener.
        fixLocation();
        dashboard.findViewById(R.id.btnProceed).performClick();
        // With the fix delivered, the same proceed click now opens the pay sheet that leads to the
        // MPIN.
        assertTrue(dialogView(R.id.btnProceedToPay).isShown());
    }

    private void openDthRecharge() {
        dashboard = openHome(USER);
        tap(dashboard, "Dth\nRecharge");
        waitForScreen(dashboard, DthRechargeFragment.class);
    }

    /** Waits for the operator list, picks its first operator and types the number and amount. */
    private void fillForm(String subscriber, String amount) {
        AutoCompleteTextView operator = dashboard.findViewById(R.id.atvDthOperator);
        // The operator list is loaded after the screen opens; waiting for at least one entry lets
        // pick(operator, 0) succeed.
        waitFor(() -> operator.getAdapter() != null && operator.getAdapter().getCount() > 0);
        pick(operator, 0);
        assertEquals("Star Beam DTH", operator.getText().toString());
        type(dashboard, R.id.etSubscriberNumber, subscriber);
        type(dashboard, R.id.etRechargePlan, amount);
    }
}
