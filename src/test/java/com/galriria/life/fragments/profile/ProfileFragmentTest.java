/*
 * Opens the dashboard as the seeded user on the Profile tab and taps rows by label. It then checks
 * the intents started, read through the activity's Robolectric shadow, or the screen the app
 * switches to. The share test also compares the installed APK with the copy the app writes to its
 * files folder.
 */
package com.galriria.life.fragments.profile;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.openTab;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.SupportFragment;
import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The Profile tab's own actions: sharing the app's APK, the support chat link and the
 * complaint row that leads to the support contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void shareSendsACopyOfTheInstalledApk() throws Exception {
        DashboardActivity home = openHome(USER);
        openTab(home, R.id.profile);
        // The installed APK as the package manager reports it, kept to compare with the shared
        // copy.
        File installed = new File(home.getPackageManager().getPackageInfo(home.getPackageName(), 0).applicationInfo.sourceDir);

        tap(home, "Share");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.android.package-archive", send.getType());
        // Without this flag the receiving app could not read the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The file provider URI names the copy in the files folder, with the space in its name
        // encoded as %20.
        assertEquals("content://com.galriria.life.fileprovider/files/Galriria%20Life.apk", shared.toString());
        // The copy must match the installed APK byte for byte.
        assertArrayEquals(Files.readAllBytes(installed.toPath()), Files.readAllBytes(new File(home.getFilesDir(), "Galriria Life.apk").toPath()));
    }

    @Test
    public void whatsAppRowOpensAChatWithTheSupportNumber() {
        DashboardActivity home = openHome(USER);
        openTab(home, R.id.profile);

        // The row does nothing until the support number has come from the server.
        Intent[] chat = new Intent[1];
        // The tap is retried on each poll. The one-slot array lets the lambda keep the intent it
        // got, since a captured local variable cannot be reassigned.
        waitFor(() -> {
            tap(home, "WhatsApp");
            return (chat[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        assertEquals(Intent.ACTION_VIEW, chat[0].getAction());
        // The support number from the server ends up as the phone parameter of the opened link.
        assertEquals("https://api.whatsapp.com/send?phone=9000000100", chat[0].getDataString());
    }

    @Test
    public void complaintRowSwitchesToTheSupportTab() {
        DashboardActivity home = openHome(USER);
        openTab(home, R.id.profile);

        tap(home, "Complaint");
        waitForScreen(home, SupportFragment.class);
        waitFor(() -> visibleText(home).contains("support@example.com"));
        // The row must also move the bottom bar's selection to Support, not just show the support
        // screen.
        assertEquals(R.id.support, ((NavigationBarView) home.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }
}
