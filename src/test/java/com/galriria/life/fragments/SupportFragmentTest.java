/*
 * Checks the support and legal screens of the dashboard. The Support tab must show the contact
 * email, phone and website after they load. The drawer opens the privacy policy and then the terms
 * in the same activity. Each description is filled from the server, and the terms title comes from
 * the app's string resource.
 */
package com.galriria.life.fragments;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.openTab;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Support and legal texts: the Support tab's contact details, and the privacy policy
 * and terms from the drawer, rendered from the server's HTML.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {

    @Test
    public void supportTabShowsTheContactDetails() {
        DashboardActivity home = openHome(USER);
        openTab(home, R.id.support);

        waitForScreen(home, SupportFragment.class);
        // The contact details load after the screen opens, so the test polls for the email before
        // checking the rest.
        waitFor(() -> visibleText(home).contains("support@example.com"));
        assertTrue(visibleText(home).contains("9000000100"));
        assertTrue(visibleText(home).contains("www.example.com"));
    }

    @Test
    public void drawerOpensThePrivacyPolicyAndTheTerms() {
        DashboardActivity home = openHome(USER);

        openDrawerEntry(home, R.id.ll_privacy_policy);
        PrivacyPolicyFragment privacy = waitForScreen(home, PrivacyPolicyFragment.class);
        // The description starts with its heading only once the server's text has replaced the
        // layout's own text, so this wait marks the end of loading.
        waitFor(() -> privacy.binding.tvDescription.getText().toString().startsWith("Privacy Policy"));
        assertTrue(visibleText(home).contains("Privacy Policy"));
        assertTrue(privacy.binding.tvDescription.getText().toString().contains("do not sell them."));

        // The second drawer entry replaces the privacy screen within the same activity.
        openDrawerEntry(home, R.id.ll_terms_condition);
        TermAndConditionFragment terms = waitForScreen(home, TermAndConditionFragment.class);
        waitFor(() -> terms.binding.tvDescription.getText().toString().startsWith("Terms and Conditions"));
        assertTrue(terms.binding.tvDescription.getText().toString().contains("cannot be reversed"));
        // The title is compared with the string resource, so only a change of the resource itself
        // would keep this passing.
        assertEquals(home.getString(R.string.text_terms_conditions), terms.binding.tvTitle.getText().toString());
    }
}
