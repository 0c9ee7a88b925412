/*
 * Opens the dashboard as USER, picks the active-services entry of the drawer, and waits until that
 * fragment is shown. It then polls until all seven service names are on screen, while the header
 * greeting stays visible.
 */
package com.galriria.life.fragments;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertTrue;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The drawer's list of the services the server has switched on for the user. */
@RunWith(RobolectricTestRunner.class)
public class ActiveServiceFragmentTest {

    @Test
    public void drawerEntryListsTheActiveServices() {
        DashboardActivity home = openHome(USER);
        openDrawerEntry(home, R.id.ll_active_services);

        waitForScreen(home, ActiveServiceFragment.class);
        // containsAll ignores order and extra texts, so the list may show more services or another
        // order and still pass.
        List<String> names = List.of("AEPS", "Money Transfer", "Payout", "Recharge", "Shopping", "Wallet Transfer", "Bill Payment");
        waitFor(() -> visibleText(home).containsAll(names));
        // The dashboard header's greeting stays on screen above the fragment.
        assertTrue(visibleText(home).contains("Hi, Asha !"));
    }
}
