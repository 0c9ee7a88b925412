/*
 * Runs the Personal Information screen of a newly registered user through the shared test helpers.
 * openPersonalInfo signs up a fresh user and opens the screen once its details have loaded, and
 * each test then edits the bound views and taps Update or the photo button. Requests are read back
 * with sent and backend().lastRequest, and outcomes come from the latest dialog or toast.
 */
package com.galriria.life.fragments.profile;

import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.openTab;
import static com.galriria.life.AppTestSupport.registerUser;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.storage.StorageUtil;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Profile > Personal Information: editing the details and the MPIN, with the form's checks
 * and the server's refusal, and a new profile photo from the gallery. Each test works on a
 * newly registered user, so the seeded users keep their details.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFragmentTest {

    @Test
    public void editedDetailsAndMpinReachTheServerAndTheMpinIsKept() {
        DashboardActivity home = openPersonalInfo();
        PersonalInfoFragment screen = waitForScreen(home, PersonalInfoFragment.class);
        // The MPIN field already holds six digits once the details have loaded, so the edit below
        // replaces an existing value.
        assertTrue(screen.binding.etMPIN.getText().toString().matches("\\d{6}"));

        screen.binding.etFirstName.setText("Meena Rao");
        screen.binding.etMPIN.setText("246810");
        screen.binding.etAddress.setText("7 Hill Street, Pune");
        // sent runs the tap and returns the fields of the profile-update request that the tap
        // caused.
        Map<String, String> update = sent("profile-update", () -> tap(home, "Update"));

        assertEquals("Meena Rao", update.get("name"));
        assertEquals("246810", update.get("mpin"));
        assertEquals("7 Hill Street, Pune", update.get("address"));
        assertEquals(screen.binding.etEmail.getText().toString(), update.get("email"));
        assertEquals("Profile updated successfully.", dialogMessage());
        // The new MPIN must also be kept in local storage under this key, not only sent.
        assertEquals("246810", StorageUtil.getInstance(home).getString("KEY_USER_MPIN_NUMBER"));
    }

    @Test
    public void badEntriesAreRefusedAndATakenEmailComesBackFromTheServer() {
        DashboardActivity home = openPersonalInfo();
        PersonalInfoFragment screen = waitForScreen(home, PersonalInfoFragment.class);
        // If any bad entry below sent a request, the last profile-update would be a new map and
        // the assertSame below would fail.
        Map<String, String> before = backend().lastRequest("profile-update");

        // Each bad value is set just after the previous one is corrected, so every tap fails only
        // on the field just changed.
        screen.binding.etFirstName.setText("");
        assertRefused(home, "Please enter your full name");
        screen.binding.etFirstName.setText("Meena Das");
        screen.binding.etEmail.setText("meena@example");
        assertRefused(home, "Please enter a valid email");
        // Well-formed, so the form passes it, and only the server turns it down at the end.
        screen.binding.etEmail.setText("asha.verma@example.com");
        screen.binding.etMobileNumber.setText("98765");
        assertRefused(home, "Please Enter 10 digit Mobile Number");
        screen.binding.etMobileNumber.setText("9876543210");
        screen.binding.etMPIN.setText("1234");
        assertRefused(home, "Please Enter 6 digit MPIN");
        assertSame(before, backend().lastRequest("profile-update"));

        // The email is GL1001's.
        screen.binding.etMPIN.setText("123123");
        sent("profile-update", () -> tap(home, "Update"));
        // The server's refusal shows as a toast, and waitFor polls until it appears.
        waitFor(() -> "The email has already been taken.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void galleryPhotoIsCroppedAndUploaded() throws IOException {
        DashboardActivity home = openPersonalInfo();
        PersonalInfoFragment screen = waitForScreen(home, PersonalInfoFragment.class);
        ShadowActivity device = shadowOf(home);

        screen.binding.imgAddProfile.performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the gallery choice, as the picker action checked below confirms.
        options.getListView().performItemClick(null, 1, 1);
        // Idling the main looper runs the pending click work, so the picker's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        // The photo picker answers with the chosen image.
        Intent picker = device.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        // The picker's answer is faked with a real PNG from photo, so the crop screen has an image
        // to read.
        device.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo(home)));
        shadowOf(Looper.getMainLooper()).idle();

        // The crop screen runs and hands back the cropped image.
        Intent cropRequest = device.getNextStartedActivityForResult().intent;
        // Robolectric does not launch started activities, so the crop screen is built from the
        // recorded request. It must finish with RESULT_OK, and its result intent is then passed
        // back to the dashboard.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Map<String, String> upload = sent("image-update",
                () -> device.receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent()));

        // The upload must end in .jpg even though the picked image was a PNG.
        assertTrue(upload.toString(), upload.get("user_profile_img").endsWith(".jpg"));
        waitFor(() -> "Profile image updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads only the latest toast, so each refusal must raise a new one for its message to be
     * seen.
     */
    private static void assertRefused(DashboardActivity home, String message) {
        tap(home, "Update");
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Signs up a new user, opens Profile > Personal Information as that user and waits for its details. */
    private static DashboardActivity openPersonalInfo() {
        // The nanoTime suffix keeps each sign-up from meeting an email that is already taken.
        DashboardActivity home = openHome(registerUser("meena." + System.nanoTime() + "@example.com"));
        openTab(home, R.id.profile);
        tap(home, home.getString(R.string.personal_information));
        PersonalInfoFragment screen = waitForScreen(home, PersonalInfoFragment.class);
        // Waiting for the loaded name keeps a test from editing fields that the arriving profile
        // would then overwrite.
        waitFor(() -> screen.binding.etFirstName.getText().toString().equals("Test User"));
        return home;
    }

    /** A small image in the app's cache, as the gallery would hand one over. */
    private static Uri photo(Activity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
