/*
 * Checks the home fragment of the dashboard: the greeting, both wallet balances, the news line,
 * the banner count and the tiles. Balances are read from the backend, so the test follows its
 * values. The "other services" tiles are checked three ways. A tile with partners sends its status
 * code and opens a partner link in the browser. A tile with none shows "Record Not Found". For a
 * user without KYC, the tile is stopped before any request.
 */
package com.galriria.life.fragments;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.shown;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.storage.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * The home dashboard and the partner links of its "other services" tiles, with the
 * KYC gate and the empty-list answer of those tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeShowsProfileWalletsNewsBannersAndTiles() {
        DashboardActivity home = openHome(USER);

        // waitForScreen returns the fragment once it is the one shown, so its binding can be read
        // directly.
        HomeFragment fragment = waitForScreen(home, HomeFragment.class);
        // The banner pager gets its adapter only after the server answers, so the text is read
        // only after that.
        waitFor(() -> fragment.binding.viewPager.getAdapter() != null);
        List<String> text = visibleText(home);
        assertEquals("Hi, Asha !", text.get(0));
        assertTrue(text.toString(), text.contains("₹ " + backend().walletBalance(USER)));
        assertTrue(text.toString(), text.contains("₹ " + backend().aepsBalance(USER)));
        // The news items are joined into one line, each followed by " | ".
        assertTrue(text.toString(), text.contains("Service update : Bill payments for new electricity boards are live. "
                + "| Cashback : Scratch cards on every recharge of Rs 100 or more. |"));
        assertTrue(text.toString(), text.containsAll(List.of("All Services", "Financial Services", "Kotak Services")));
        // The three banners of the server all load, and the MPIN is kept for the MPIN check.
        assertEquals(3, fragment.binding.viewPager.getAdapter().getCount());
        assertEquals("123456", StorageUtil.getInstance(home).getString("KEY_USER_MPIN_NUMBER"));
    }

    @Test
    public void otherServiceTileListsPartnerLinksThatOpenInTheBrowser() {
        DashboardActivity home = openHome(USER);

        // The tapped tile sends status "9" in its "other-services" request; the status tells the
        // server which group to list.
        Map<String, String> asked = sent("other-services", () -> tap(home, "Financial Services"));
        assertEquals("9", asked.get("status"));
        waitForScreen(home, OtherServiceFragment.class);
        tap(home, "Insurance Desk");
        // Opening a partner link leaves the app on the same list.
        assertTrue(visibleText(home).contains("Financial Services"));

        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link opens as an ACTION_VIEW intent with the partner's address as its data.
        assertEquals("https://example.com/insurance", browser.getDataString());
    }

    @Test
    public void otherServiceTileWithNoPartnersSaysSo() {
        DashboardActivity home = openHome(USER);

        // Pay Later sends status "5" and gets an empty list back.
        assertEquals("5", sent("other-services", () -> tap(home, "Pay Later")).get("status"));
        assertEquals("Record Not Found", dialogMessage());
        // With no partners the home fragment stays shown; no list screen replaces it.
        assertTrue(shown(home) instanceof HomeFragment);
    }

    @Test
    public void otherServiceTileAsksForKycFirst() {
        // GL1002 has not done KYC.
        DashboardActivity home = openHome("GL1002");
        // The last "other-services" request recorded up to now, kept to prove the tap adds none.
        Map<String, String> before = backend().lastRequest("other-services");

        tap(home, "Personal Loan");
        assertEquals("Your KYC is not verified. Please complete the verification.", dialogMessage());
        // assertSame compares identity, so any new request, even with equal fields, would fail
        // here.
        assertSame(before, backend().lastRequest("other-services"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
