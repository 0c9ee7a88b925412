/*
 * Opens the Profile tab and the identity card entry, then waits until both the user's name and the
 * website are filled, so the agent's details and the company's contacts are in before they are
 * read. It then checks each field and the saved card.
 */
package com.galriria.life.fragments.profile;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.assertDownloads;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.openTab;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ID card under Profile: the agent from the server, the company's contacts, and the
 * card saved to Downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardFragmentTest {

    @Test
    public void idCardShowsTheAgentAndTheCompanyContactsAndDownloads() {
        DashboardActivity home = openHome(USER);
        openTab(home, R.id.profile);
        tap(home, "Download Identity Card");
        IdCardFragment card = waitForScreen(home, IdCardFragment.class);
        // Waiting on one field from each group, the agent's and the company's, keeps the
        // assertions from reading a half-filled card.
        waitFor(() -> card.binding.tvUsername.getText().length() > 0
                && card.binding.tvWebSite.getText().length() > 0);

        assertEquals("Asha Verma", card.binding.tvUsername.getText().toString());
        assertEquals(USER, card.binding.tvUserIdValue.getText().toString());
        // The phone, email and address are the profile's values as the server returns them.
        assertEquals("9000000001", card.binding.tvPhoneNumberValue.getText().toString());
        assertEquals("asha.verma@example.com", card.binding.tvEmailIdValue.getText().toString());
        assertEquals("12 Market Road, Pune", card.binding.tvAddressValue.getText().toString());
        assertEquals("www.example.com", card.binding.tvWebSite.getText().toString());
        assertEquals("support@example.com", card.binding.tvEmail.getText().toString());

        // The card is checked as saved to Downloads only after all its fields have been filled.
        assertDownloads(home);
    }
}
