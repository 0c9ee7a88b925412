/*
 * Opens Rewards from the Profile tab as the seeded user and checks the referral code, which equals
 * USER. The code must be shown with its explanation, copied to the clipboard and put into the
 * invite text.
 */
package com.galriria.life.fragments.profile;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.openTab;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The referral code under Profile > Rewards: shown, copied, and sent to friends. */
@RunWith(RobolectricTestRunner.class)
public class RewardsFragmentTest {

    @Test
    public void referralCodeIsShownCopiedAndShared() {
        DashboardActivity home = openHome(USER);
        openTab(home, R.id.profile);
        tap(home, "Rewards");

        RewardsFragment rewards = waitForScreen(home, RewardsFragment.class);
        // The code arrives from the server, so the screen text is polled until the code shows.
        waitFor(() -> visibleText(home).contains(USER));
        assertTrue(visibleText(home).contains(
                "Invite friends with your referral code and earn Rs 50 when they complete their first recharge."));

        tap(home, "Copy Referral Code");
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        // The first clip item must hold exactly the code.
        assertEquals(USER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        rewards.binding.btnInvite.performClick();
        // The invite goes out as a chooser wrapping a plain-text send whose text embeds the code.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Join now using my referral code: " + USER + "!"));
    }
}
