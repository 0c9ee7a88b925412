/*
 * Handles a manual fund request: the user attaches a payment screenshot, enters an amount and a
 * transaction id, and the fragment posts them as a multipart form through AddFundPresenter, which
 * answers through the IAddFundView callbacks. On view creation it asks for the profile, which
 * fills the shared header, and for the scanner and bank details, which decide whether the form
 * stays usable. Picking an image runs as a chain: selectImage stores a CallBack and
 * userChooseTask, permission checks may detour through requestPermissionLauncher or
 * settingsLauncher, the camera or a picker returns a Uri, startUCrop crops it, and cropLauncher
 * hands the result to the stored CallBack.
 */
package com.galriria.life.fragments.add_fund;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AddFundPresenter;
import com.galriria.life.databinding.FragmentAddFundBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.ForAddFundBankDetailBottomSheetDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.CallBack;
import com.galriria.life.interfaces.IAddFundView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.FundHistoryDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RazorpayHistoryDataModel;
import com.galriria.life.models.ScannerImageResponseDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.FileUtil;
import com.galriria.life.utils.Utility;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddFundFragment extends Fragment implements IAddFundView {

    AddFundPresenter presenter;
    public FragmentAddFundBinding binding;
    Context context;
    Activity activity;
    /**
     * File copy of the accepted image. It is sent as the screenshot part and deleted from disk
     * after a successful request.
     */
    private File selectedImgFile;
    private String selectedImg;
    private Uri selectedImgUri;
    /**
     * Holds "Camera" or "Gallery" once an option is tapped. The permission and settings launchers
     * read it later to resume the same path.
     */
    private String userChooseTask = "";
    String amount;
    /**
     * Set by selectImage before any camera or picker launch. Both crop result paths deliver their
     * Uri here.
     */
    private CallBack callBack;
    String txnID;

    /**
     * Every crop writes to the same cache file, "cropped_image.jpg", so each new crop overwrites
     * the last one. The result comes back through cropLauncher.
     */
    private void startUCrop(Uri sourceUri) {
        Uri destinationUri = Uri.fromFile(new File(requireContext().getCacheDir(), "cropped_image.jpg"));

        UCrop.Options options = new UCrop.Options();

        Intent intent = UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .getIntent(requireContext());
        cropLauncher.launch(intent);
    }

    /**
     * Only a RESULT_OK with non-null data and a non-null output Uri reaches callBack. A cancelled
     * or failed crop is dropped without a message.
     */
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            callBack.setPhoto(resultUri);
                        }
                    }
                }
            }
    );

    /**
     * Shared result handler for both gallery launchers. The Uri is null when the user leaves the
     * picker without choosing, which shows the failure toast.
     */
    void selectGalleryImage(Uri uri) {
        if (uri != null) {
            try {
                startUCrop(uri);
            } catch (Exception e) {
                Toast.makeText(context, "Failed to select image", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Failed to select image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Arguments bundle is empty. It is set only so that getArguments is non-null.
     */
    public static AddFundFragment newInstance() {
        AddFundFragment fragment = new AddFundFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_add_fund, container, false));
        // context and activity both hold the host activity. The listeners and presenter callbacks
        // use them later.
        context = getActivity();
        activity = getActivity();
        // The view is attached before the two requests below, so their callbacks land on this
        // fragment.
        presenter = new AddFundPresenter();
        presenter.setView(this);
        setListener();
        userProfile();
        getScannerImage();

        return binding.getRoot();
    }

    private void loadFragment(Fragment fragment) {
        // Replaces the content frame without adding to the back stack, so Back does not return to
        // this screen from the notifications page.
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    void setListener() {
        // The drawer opens only when the host is DashboardActivity. Any other host ignores the
        // tap.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
        binding.btnAddMoney.setOnClickListener(view -> {
            checkValidation();
        });

        binding.clScreenshotContainer.setOnClickListener(view -> {
            // This lambda is the CallBack that cropLauncher or cameraImageLauncher invokes with
            // the cropped image Uri.
            selectImage(activity, uri -> {
                try {
                    // Copies the Uri's content into a File so its size can be checked and it can
                    // be uploaded.
                    File pickedFile = FileUtil.from(activity, uri);
                    // selectedImgFile, selectedImg and selectedImgUri change only when the size
                    // check passes. checkValidation gates on selectedImg.
                    if (Utility.checkImageFileSize(pickedFile)) {
                        selectedImgFile = pickedFile;
                        selectedImgUri = uri;
                        selectedImg = uri.getPath();
                        binding.tvFileSelected.setText("File selected");
                        binding.tvFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        binding.tvFileSelected.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvFileSelected.setText("No File selected");
                        binding.tvFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                        binding.tvFileSelected.setVisibility(View.VISIBLE);
                        // The Retry listener is empty, so the alert leads to no further action.
                        // The user taps the container again to pick another image.
                        new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", v -> {
                        });
                    }
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            });
        });
    }


    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getScannerImage() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getScannerImage(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Checks run in a fixed order: screenshot, then amount, then transaction id, and only the
     * first missing item is reported. For example, with a screenshot and "500" but an empty id,
     * focus moves to the id field. TextUtils.isEmpty checks only for length zero, so a value of
     * spaces passes.
     */
    void checkValidation() {
        amount = Objects.requireNonNull(binding.etAmount.getText()).toString();
        txnID = Objects.requireNonNull(binding.etTransactionId.getText()).toString();
        if (TextUtils.isEmpty(selectedImg)) {
            new CustomToastNotification(activity, "Please Upload ScreenShot Of Payment Transfer");
        } else if (TextUtils.isEmpty(amount)) {
            binding.etAmount.requestFocus();
            new CustomToastNotification(activity, "Please Enter Amount");
        } else if (TextUtils.isEmpty(txnID)) {
            binding.etTransactionId.requestFocus();
            new CustomToastNotification(activity, "Please Enter Transaction Id");
        } else {
            addFundApi();
        }
    }

    @SuppressLint("DefaultLocale")
    private void addFundApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            try {
                // The form has three parts: txnId, amount, and the screenshot file under its own
                // file name with a multipart/form-data body type. Any exception while building it
                // is only logged and no request is sent.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                builder.addFormDataPart("txnId", txnID)
                        .addFormDataPart("amount", amount);
                builder.addFormDataPart("screenshot", selectedImgFile.getName(), RequestBody.create(selectedImgFile, MultipartBody.FORM));
                RequestBody requestBody = builder.build();
                presenter.addFundApi(activity, requestBody, Utility.getHeader(activity), true);
            } catch (Exception e) {
                Log.e("Error", "Failed: " + e.getMessage(), e);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onAddFundSuccess(BaseResponse body) {
        // A null body is ignored. With status true, the local copy is deleted, PlayerService is
        // notified, and the server message is shown; its Ok button pops the back stack. With
        // status false, only PlayerService.onFailed runs.
        if (body != null) {
            if (body.isStatus()) {
                if (selectedImgFile != null && selectedImgFile.exists()) selectedImgFile.delete();
                PlayerService.onSuccess(context);
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                    requireActivity().getSupportFragmentManager().popBackStack();
                });
            } else {
                PlayerService.onFailed(context);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // Fills the header even when the status flag is false. The AEPS wallet falls back to "₹
        // 0.00", and the greeting uses the first whitespace-separated token, so "First Last"
        // becomes "Hi, First !".
        if (body != null) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    String[] nameParts = body.getUser().getName().split("\\s+"); // Split full name by spaces
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !"); // Use the first name
                }
                if (body.getUser().getWallet_balance() != null)
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
            }
        }
    }

    @Override
    public void onScannerImageSuccess(ScannerImageResponseDataModel body) {
        // Three outcomes. With account details and admin bank details, a bottom sheet is built
        // whose two actions either show the form or pop the back stack. With account details but
        // no admin bank details, nothing changes. Without account details, the form is hidden and
        // the alert's Ok pops the back stack.
        if (body != null) {
            if (body.getAcountDet() != null) {
                if (body.getAdminbankDet() != null) {
                    ForAddFundBankDetailBottomSheetDialog forQRCodeBankDetailBottomSheetDialog = new ForAddFundBankDetailBottomSheetDialog(activity, body.getAdminbankDet(),
                            view -> binding.clAddFund.setVisibility(View.VISIBLE),
                            view -> requireActivity().getSupportFragmentManager().popBackStack());
                }
            } else {
                binding.clAddFund.setVisibility(View.GONE);
                new CustomAlertDialog(activity, "Please add your account details after adding the funds", "Ok", view -> requireActivity().getSupportFragmentManager().popBackStack());
            }
        }
    }

    /**
     * Part of IAddFundView but not used on this screen.
     */
    @Override
    public void onFundHistorySuccess(FundHistoryDataModel body) {
        //empty method
    }

    @Override
    public void onRazorpayFundHistorySuccess(RazorpayHistoryDataModel body) {
        //empty method
    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it launches the
     * request and returns false, and the flow continues in requestPermissionLauncher.
     */
    public boolean checkCameraPermissions(Activity context) {
        int cameraPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(android.Manifest.permission.CAMERA);
            return false;
        } else {
            return true;
        }
    }

    public boolean checkGalleryPermissions(Activity context) {
        // On API 33 and up the image-only PickVisualMedia picker is used, which needs no storage
        // permission, so the check returns true at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int readPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);

            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * After a grant, userChooseTask picks the action: "Camera" opens the camera and any other
     * value opens the gallery. After a denial with no rationale to show for the requested permission,
     * the user is pointed to the app settings.
     */
    ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            if (java.util.Objects.equals(userChooseTask, "Camera")) {
                openCamera();
            } else {
                openGallery();
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, java.util.Objects.equals(userChooseTask, "Camera") ? android.Manifest.permission.CAMERA : android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //empty method
            } else {
                showAppSettingsAlert(activity, "Permission Required", "Open your phone settings to allow permission");
            }
        }
    });

    /**
     * Keeps the callback for the crop result. The tapped item is matched against the string
     * resources, so the option labels and these comparisons must stay in step.
     */
    public void selectImage(Activity context, CallBack callBack) {
        this.callBack = callBack;
        final CharSequence[] options = {context.getResources().getString(R.string.txt_camera), context.getResources().getString(R.string.txt_gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.txt_selectoption));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(getResources().getString(R.string.txt_camera))) {
                userChooseTask = "Camera";
                if (checkCameraPermissions(context)) {
                    openCamera();
                }
            } else if (options[item].equals(getResources().getString(R.string.txt_gallery))) {
                userChooseTask = "Gallery";
                if (checkGalleryPermissions(context)) {
                    openGallery();
                }
            }
        });
        AlertDialog alertDialogSelectImage = builder.create();
        // The styling is wrapped in try, so any failure there is only logged and the dialog,
        // already shown, stays usable.
        try {
            alertDialogSelectImage.show();
            Typeface typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium);
            Typeface typeface1 = ResourcesCompat.getFont(context, R.font.montserrat_medium);
            Button button = alertDialogSelectImage.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setTextColor(ContextCompat.getColor(context, R.color.black));
            button.setAllCaps(false);
            button.setTypeface(typeface);
            Button button1 = alertDialogSelectImage.getButton(AlertDialog.BUTTON_NEGATIVE);
            button1.setTextColor(ContextCompat.getColor(context, R.color.black));
            button1.setTypeface(typeface1);
            button1.setAllCaps(false);
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    ActivityResultLauncher<Intent> cameraImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // 69 is UCrop's crop request code
        if (result.getResultCode() == 69) {
            if (result.getData() == null) {
                throw new AssertionError();
            }
            Uri resultUri = UCrop.getOutput(result.getData());
            callBack.setPhoto(resultUri);
        }
        // ACTION_IMAGE_CAPTURE without an output Uri returns only a thumbnail Bitmap under the
        // "data" extra. It is compressed to a file Uri first, because startUCrop needs a Uri
        // source.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null && result.getData().getExtras() != null) {
                Bitmap bitmap = (Bitmap) result.getData().getExtras().get("data");
                if (bitmap != null) {
                    try {
                        Uri compressedImageUri = Utility.compressAndSaveBitmap(context, bitmap);
                        if (compressedImageUri != null) {
                            startUCrop(compressedImageUri);
                        }
                    } catch (IOException e) {
                        Toast.makeText(context, "Error saving image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Failed to capture image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    /**
     * Used on API 33 and up, with GetContent below that. Both feed selectGalleryImage, so the two
     * paths behave the same after selection.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::selectGalleryImage);

    ActivityResultLauncher<String> galleryImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::selectGalleryImage);

    /**
     * Launched only after the camera permission check passes, or from requestPermissionLauncher
     * after a grant.
     */
    public void openCamera() {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageLauncher.launch(camera_intent);
    }

    public void openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            galleryImageLauncher.launch("image/*");
        }
    }

    /**
     * On return from settings the permission for the chosen task is checked again. If it is still
     * missing it is requested, and a grant continues in requestPermissionLauncher.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (java.util.Objects.equals(userChooseTask, "Camera")) {
            checkCameraPermissions(activity);
        } else if (checkGalleryPermissions(activity)) {
            openGallery();
        }
    });

    /**
     * The positive button opens this app's details page in system settings, built from a package
     * Uri, and the return lands in settingsLauncher. The negative button only dismisses the
     * dialog.
     */
    public void showAppSettingsAlert(Activity activity, String title, String MSG) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialog.setTitle(title);
        alertDialog.setMessage(MSG);
        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn), (dialog1, which) -> {
            dialog1.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            settingsLauncher.launch(intent);
        });
        alertDialog.setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.cancel());
        alertDialog.show();
    }

    /**
     * Stops PlayerService when the view goes away, so feedback started by onAddFundSuccess does
     * not outlive the screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayerService.onStop();
    }
}
