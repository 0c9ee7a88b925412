/*
 * Covers the manual KYC entry in the drawer for users in three states. A user without KYC fills
 * the form and adds six camera photos through addPhoto. That user previews, submits to create-kyc
 * and lands on a pending status screen, with the status also stored locally. Another user without
 * KYC is stopped first for a missing Aadhaar front photo, then for a photo too large to accept. A
 * user whose KYC is completed is taken straight to the status screen.
 */
package com.galriria.life.fragments.kyc;

import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.photo;
import static com.galriria.life.AppTestSupport.pickDate;
import static com.galriria.life.AppTestSupport.takePhoto;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.backend.StandInBackend;
import com.galriria.life.storage.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * KYC by form from the drawer entry "KYC": the form with six document photos, its preview and
 * submission, and the KYC status screen. GL3003 and GL1002 have not done KYC (GL3003
 * submits it here, GL1002 is left as it is); GL1001 has completed it.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycTest {

    /** Taps an image slot of the form and gives it a camera photo. */
    private static void addPhoto(DashboardActivity home, View slot, Bitmap image) {
        // The slot's click starts the capture and takePhoto answers it with image, so each click
        // must come right before its own photo.
        slot.performClick();
        takePhoto(home, image);
    }

    @Test
    public void formWithSixPhotosIsPreviewedSubmittedAndThenPending() {
        DashboardActivity home = openHome("GL3003");
        openDrawerEntry(home, R.id.ll_kyc_manual);
        EkycFormFragment form = waitForScreen(home, EkycFormFragment.class);
        // Text fields are filled through the fragment's view binding rather than typed.
        form.binding.etFullName.setText("Farah Khan");
        form.binding.etAadhaarNumber.setText("456789012345");
        form.binding.etPanCardNumber.setText("FKHAN1234Q");
        // pickDate(1992, 3, 5) appears as 05-03-1992 on the preview and in the sent dob, so the
        // date is shown and sent as dd-MM-yyyy.
        form.binding.etDateOfBirth.performClick();
        pickDate(1992, 3, 5);
        form.binding.etUserLocation.setText("3 Hill Street, Bhopal");
        form.binding.etOfficeLocation.setText("Shop 4, New Market, Bhopal");
        addPhoto(home, form.binding.clAadhaarFrontContainer, photo(1));
        addPhoto(home, form.binding.clAadhaarBackContainer, photo(2));
        addPhoto(home, form.binding.clPancardContainer, photo(3));
        addPhoto(home, form.binding.clProfileContainer, photo(4));
        addPhoto(home, form.binding.clCompanyContainer, photo(5));
        addPhoto(home, form.binding.clOtherContainer, photo(6));
        // Only the last slot's label is checked here; the six-file count below covers the others.
        assertEquals("File Selected", form.binding.tvOtherFileSelected.getText().toString());
        form.binding.btnProcess.performClick();

        EkycDetailFragment preview = waitForScreen(home, EkycDetailFragment.class);
        List<String> text = visibleText(home);
        assertTrue(text.toString(), text.containsAll(List.of("Farah Khan", "456789012345", "FKHAN1234Q", "05-03-1992")));
        preview.binding.btnSubmit.performClick();
        assertEquals("KYC submitted successfully. Your KYC is under review.", dialogMessage());
        Map<String, String> sent = backend().lastRequest("create-kyc");
        assertEquals("05-03-1992", sent.get("dob"));
        // Six different photos arrive, one for each document.
        Map<String, StandInBackend.Upload> files = backend().lastUploads("create-kyc");
        // Hashes each uploaded file's bytes and counts the distinct hashes. A count of 6 shows no
        // file was sent for two documents.
        assertEquals(6, files.values().stream().map(f -> Arrays.hashCode(f.bytes)).distinct().count());

        tapInDialog(R.id.btnAction);
        EkycShowStatusFragment status = waitForScreen(home, EkycShowStatusFragment.class);
        // The status text is filled after the screen opens, so the test polls for it.
        waitFor(() -> status.binding.tvSubTitle.getText().toString().equals("Your KYC verification is pending"));
        assertTrue(visibleText(home).contains("Check Again"));
        // The pending status is also saved locally under KEY_KYC_STATUS.
        assertEquals("pending", StorageUtil.getInstance(home).getString("KEY_KYC_STATUS"));
    }

    @Test
    public void formRefusesMissingAndOversizedPhotos() {
        DashboardActivity home = openHome("GL1002");
        openDrawerEntry(home, R.id.ll_kyc_manual);
        EkycFormFragment form = waitForScreen(home, EkycFormFragment.class);
        form.binding.etFullName.setText("Ravi Kumar");
        form.binding.etAadhaarNumber.setText("567890123456");
        form.binding.etPanCardNumber.setText("RKUMR1234P");
        form.binding.etDateOfBirth.performClick();
        pickDate(1985, 7, 20);
        form.binding.etUserLocation.setText("4 Lake View, Nagpur");
        form.binding.etOfficeLocation.setText("Shop 9, Sitabuldi, Nagpur");
        // Every text field is filled but no photo was added, so the first photo check refuses with
        // this toast.
        form.binding.btnProcess.performClick();
        assertEquals("Please select Aadhaar front image", ShadowToast.getTextOfLatestToast());

        // A photo full of detail is far above the 100 KB limit even as a JPEG.
        Bitmap large = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noise on every run, so the image size, and the result, does
        // not vary.
        Random noise = new Random(7);
        int[] pixels = new int[900 * 900];
        for (int i = 0; i < pixels.length; i++) {
            // Each pixel is a random 24-bit colour with full alpha. Such noise compresses badly,
            // which keeps even the JPEG large.
            pixels[i] = 0xff000000 | noise.nextInt(0x1000000);
        }
        large.setPixels(pixels, 0, 900, 0, 0, 900, 900);
        addPhoto(home, form.binding.clAadhaarFrontContainer, large);
        assertEquals("The selected image is too large. Please choose a smaller image.", dialogMessage());
        // The refused photo is not kept: the Aadhaar front slot still reads No File Selected.
        assertEquals("No File Selected", form.binding.tvAadhaarFrontFileSelected.getText().toString());
    }

    @Test
    public void completedKycShowsItsStatusInsteadOfTheForm() {
        DashboardActivity home = openHome("GL1001");
        openDrawerEntry(home, R.id.ll_kyc_manual);
        EkycShowStatusFragment status = waitForScreen(home, EkycShowStatusFragment.class);
        waitFor(() -> status.binding.tvSubTitle.getText().toString().equals("Your KYC verification is completed"));
        // Unlike the pending status in the first test, a completed status offers no Check Again.
        assertFalse(visibleText(home).contains("Check Again"));
    }
}
