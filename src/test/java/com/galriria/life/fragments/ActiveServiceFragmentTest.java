package com.galriria.life.fragments;

import static com.galriria.life.fragments.HomeTestSupport.openDrawerEntry;
import static com.galriria.life.fragments.HomeTestSupport.openHome;
import static com.galriria.life.fragments.HomeTestSupport.waitForScreen;
import static org.junit.Assert.assertTrue;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The drawer's list of the services the server has switched on for the user (B3). */
@RunWith(RobolectricTestRunner.class)
public class ActiveServiceFragmentTest {

    @Test
    public void drawerEntryListsTheActiveServices() {
        DashboardActivity home = openHome();
        openDrawerEntry(home, R.id.ll_active_services);

        waitForScreen(home, ActiveServiceFragment.class);
        List<String> names = List.of("AEPS", "Money Transfer", "Payout", "Recharge", "Shopping", "Wallet Transfer", "Bill Payment");
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(home).containsAll(names));
        assertTrue(AppTestSupport.visibleText(home).contains("Hi, Asha !"));
    }
}
