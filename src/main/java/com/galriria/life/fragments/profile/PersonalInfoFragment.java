/*
 * Shows the signed-in user's profile and lets them edit name, email, mobile, MPIN and address and
 * replace their profile photo. On view creation it builds an EditProfilePresenter bound to this
 * fragment and requests the profile; the presenter answers through onViewProfileSuccess, and the
 * save and photo flows answer through onEditProfileDataSuccess and onEditProfileImageSuccess. A
 * photo travels from the option dialog through a permission check, the camera or picker launcher
 * and the UCrop screen, and cropLauncher then hands it to the CallBack stored by selectImage,
 * which size-checks, shows and uploads it. userChooseTask is shared state that tells the
 * permission and settings callbacks which source to resume, and checkValidation must copy the form
 * into the string fields before callSubmitProfileDataApi reads them.
 */
package com.galriria.life.fragments.profile;

import android.Manifest;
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
import android.text.InputType;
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

import com.bumptech.glide.Glide;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.EditProfilePresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentPersonalInfoBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.CallBack;
import com.galriria.life.interfaces.IEditProfileView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.FileUtil;
import com.galriria.life.utils.ImageLoadInView;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoFragment extends Fragment implements IEditProfileView {

    FragmentPersonalInfoBinding binding;
    Context context;
    Activity activity;
    EditProfilePresenter presenter;
    /**
     * showPassword is true while the MPIN is shown in plain text; isAddressAvailable follows the
     * server profile and decides whether an address part is sent on save.
     */
    Boolean showPassword = false, isAddressAvailable = false;
    StorageUtil storageUtil;
    /**
     * Filled by checkValidation on each save attempt; mpin is read again in
     * onEditProfileDataSuccess to store it locally.
     */
    private String fullName = "", email = "", mobile = "", address = "", mpin = "";
    /**
     * Set only after a picked image passes the size check, and callUpdateProfileApi builds a file
     * part only when it is non-null.
     */
    private Uri profileImageUri = null;
    /**
     * Local copy of the picked image made by FileUtil.from; it is the file uploaded, and it is
     * deleted after the server reports success.
     */
    private File selectedImgFile;
    /**
     * Holds "Camera" or "Gallery" from the option dialog; the permission and settings callbacks
     * treat any value other than "Camera", including the initial empty string, as the gallery.
     */
    private String userChooseTask = "";
    /**
     * Supplied by selectImage and called with the final cropped image Uri.
     */
    private CallBack callBack;

    // ------ [Start] ---->> Image and Camera Permission Code portion ----------->>>>>>>
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only a successful crop with a non-null output Uri reaches callBack; a cancelled crop or
        // missing data is dropped without a message.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null && callBack != null) {
                    callBack.setPhoto(resultUri);
                }
            }
        }
    });
    /**
     * Runs on return from the app settings screen whatever its result code: for the camera it
     * repeats the permission check, which requests the permission again if it is still missing,
     * and otherwise it opens the gallery once the gallery check passes.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // RE CHECK ON CALLBACK.
        if (Objects.equals(userChooseTask, "Camera")) {
            checkCameraPermissions(activity);
        } else if (checkGalleryPermissions(activity)) {
            openGallery();
        }
    });

    /**
     * Shared by the camera and storage requests; on grant it resumes the source recorded in
     * userChooseTask, so that field must be set before the request is launched.
     */
    ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    if (Objects.equals(userChooseTask, "Camera")) {
                        openCamera();
                    } else {
                        openGallery();
                    }
                } else {
                    // The gallery case maps to READ_EXTERNAL_STORAGE because that is the only
                    // permission checkGalleryPermissions ever requests.
                    String permission = Objects.equals(userChooseTask, "Camera") ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
                    // When the system says no rationale should be shown after a denial, as after a
                    // permanent denial, the request cannot be shown again, so the user is sent
                    // toward app settings instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        showAppSettingsAlert(activity, "Permission Required", "Open your phone settings to allow permission");
                    }
                }
            });

    private void startUCrop(Uri sourceUri) {
        // The crop output always goes to the same file in the cache directory, so each crop
        // overwrites the previous one.
        Uri destinationUri = Uri.fromFile(new File(requireContext().getCacheDir(), "cropped_image.jpg"));
        UCrop.Options options = new UCrop.Options();
        Intent intent = UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .getIntent(requireContext());
        cropLauncher.launch(intent);
    }

    // Camera Image Receive
    ActivityResultLauncher<Intent> cameraImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A result whose code equals UCrop.REQUEST_CROP is read as crop output and passed
                // to callBack; missing data there throws AssertionError.
                if (result.getResultCode() == UCrop.REQUEST_CROP) {
                    if (result.getData() == null) {
                        throw new AssertionError();
                    }
                    Uri resultUri = UCrop.getOutput(result.getData());
                    callBack.setPhoto(resultUri);
                }
                // With no output location in the capture intent, the camera returns a small Bitmap
                // under the "data" extra; it is compressed and saved by Utility, and the resulting
                // Uri is sent to the cropper, while a null Uri stops the flow without a message.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
                    Bitmap bitmap = (Bitmap) result.getData().getExtras().get("data");
                    if (bitmap != null) {
                        try {
                            // Compress and save the bitmap, and get the resulting URI
                            Uri compressedImageUri = Utility.compressAndSaveBitmap(context, bitmap);
                            if (compressedImageUri != null) {
                                // Crop the compressed image
                                startUCrop(compressedImageUri);
                            }
                        } catch (IOException e) {
                            // Show a message if compression or saving fails
                            Toast.makeText(context, "Error saving image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Failed to capture image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
    );

    // Gallery Image Receive
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
            this::selectGalleryImage
    );
    /**
     * Used below API 33 in place of the photo picker; both launchers route their Uri into
     * selectGalleryImage.
     */
    ActivityResultLauncher<String> galleryImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
            this::selectGalleryImage
    );

    /**
     * A null Uri means the user left the picker without choosing, which is reported the same way
     * as a failure to start the cropper.
     */
    void selectGalleryImage(Uri uri) {
        try {
            if (uri != null) {
                startUCrop(uri);
            } else {
                Toast.makeText(context, "Failed to select image", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Failed to select image", Toast.LENGTH_SHORT).show();
        }
    }

    // ------ [End] ---->> Image and Camera Permission Code portion ----------->>>>>>>

    public static PersonalInfoFragment newInstance() {
        // The arguments bundle is empty; the fragment reads no arguments.
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_personal_info, container, false));

        // context and activity are cached here and used by every later callback, so they reflect
        // the host at view creation.
        context = getContext();
        activity = getActivity();
        presenter = new EditProfilePresenter();
        // The view must be attached before userProfile runs so the presenter's answer reaches
        // onViewProfileSuccess.
        presenter.setView(this);

        storageUtil = StorageUtil.getInstance(context);

        // Listeners are wired before the fetch, so the screen is usable while the profile loads.
        setListener();
        userProfile();
        return binding.getRoot();
    }

    private void userProfile() {
        // The profile is requested only with a connection; otherwise an alert is shown and the
        // form stays empty until the view is created again.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @SuppressLint("SetTextI18n")
    void setListener() {
        // Open Drawer
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer opens only when the host is DashboardActivity; any other host ignores the
            // tap.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        // notification frame click listener
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        binding.btnBack.setOnClickListener(view -> {
            requireActivity().getSupportFragmentManager().popBackStack();
        });
        binding.btnSave.setOnClickListener(view -> {
            checkValidation();
        });
        // showPassword true means the MPIN is visible, so a tap masks it and shows the off icon,
        // then the flag flips; the cursor is moved to the end because changing the input type can
        // move it.
        binding.tilMpinNumber.setEndIconOnClickListener(view -> {
            if (showPassword) {
                binding.etMPIN.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.tilMpinNumber.setEndIconDrawable(R.drawable.visibility_off);
            } else {
                binding.etMPIN.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.tilMpinNumber.setEndIconDrawable(R.drawable.visibility);
            }
            binding.etMPIN.setSelection(binding.etMPIN.length());
            showPassword = !showPassword;
        });
        binding.imgAddProfile.setOnClickListener(view -> {
            // The callback copies the cropped Uri into a file and uploads it right away when
            // Utils.checkImageFileSize accepts it; on rejection a dialog is shown whose Retry
            // button does nothing further, and any exception is only logged.
            selectImage(activity, s -> {
                try {
                    selectedImgFile = FileUtil.from(activity, s);
                    if (Utils.checkImageFileSize(selectedImgFile)) {
                        profileImageUri = s;
                        ImageLoadInView.setProfileImageUri(activity, binding.imgProfile, profileImageUri);
                        callUpdateProfileApi();
                    } else {
                        new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", v -> {
                        });
                    }
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            });
        });
    }

    /***
     * method to replace fragment
     **/
    private void loadFragment(Fragment fragment) {
        // The replacement is not added to the back stack, so this fragment is removed from
        // R.id.frameLayout rather than kept beneath the notifications screen.
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @Override
    public void onEditProfileImageSuccess(BaseResponse body) {
        // The local image copy is deleted only on a true status, while the server message is shown
        // whatever the status.
        if (body != null) {
            if (body.isStatus() && selectedImgFile != null && selectedImgFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                selectedImgFile.delete();
            }
            new CustomToastNotification(activity, body.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty wallet value falls back to "₹ 0.00".
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet() );
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            // notification count
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);


            if (body.getUser() != null) {
                if (body.getUser().getMpin() != null) {
                    binding.etMPIN.setText(body.getUser().getMpin());
                }
                if (body.getUser().getName() != null) {
                    // The name is split on runs of whitespace and its first word is used for the
                    // greeting and header, so a stored name "A B" shows "Hi, A!" while the edit
                    // field keeps the full "A B".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + "!");
                    binding.etFirstName.setText(body.getUser().getName());
                    binding.tvUserName.setText(nameParts[0]);
                }
                if (body.getUser().getMobile() != null) {
                    binding.etMobileNumber.setText(body.getUser().getMobile());
                }
                if (body.getUser().getEmail() != null) {
                    binding.etEmail.setText(body.getUser().getEmail());
                    binding.tvEmailId.setText(body.getUser().getEmail());
                }
                if (body.getUser().getAddress() != null) {
                    if (body.getUser().getAddress().getUser_address() != null) {
                        // The address field is shown and later submitted only when the server
                        // provides an address; otherwise it is hidden and left out of the save
                        // request.
                        isAddressAvailable = true;
                        binding.tilAddress.setVisibility(View.VISIBLE);
                        binding.etAddress.setText(body.getUser().getAddress().getUser_address());
                    } else {
                        isAddressAvailable = false;
                        binding.tilAddress.setVisibility(View.GONE);
                    }
                } else {
                    isAddressAvailable = false;
                    binding.tilAddress.setVisibility(View.GONE);
                }
                if (body.getUser().getProfile() != null) {
                    // The server returns a relative path, so it is joined to
                    // AppConstants.websiteUrl before Glide loads it, with a placeholder shown
                    // until then.
                    Glide.with(context).load(AppConstants.websiteUrl + body.getUser().getProfile()).placeholder(R.drawable.placeholder_profile_icon).into(binding.imgProfile);
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText(body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onEditProfileDataSuccess(BaseResponse body) {
        if (body != null) {
            // Save MPIN in local storage
            if (body.isStatus() && !mpin.isEmpty()) {
                storageUtil.saveString("KEY_USER_MPIN_NUMBER", mpin);
            }
            new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> {
            });
        }
    }

    /**
     * method to check validation
     **/
    private void checkValidation() {
        // All fields, even a hidden address, are read into the string fields first; checks then
        // run in order and the first failure focuses its field and shows one toast, so only one
        // error appears per tap.
        fullName = Objects.requireNonNull(binding.etFirstName.getText()).toString();
        email = Objects.requireNonNull(binding.etEmail.getText()).toString();
        mobile = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        mpin = Objects.requireNonNull(binding.etMPIN.getText()).toString();
        address = Objects.requireNonNull(binding.etAddress.getText()).toString();
        if (TextUtils.isEmpty(fullName)) {
            binding.etFirstName.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.pleaseEnterYourFullName));
        } else if (TextUtils.isEmpty(email)) {
            binding.etEmail.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_email));
        } else if (Utils.isInvalidEmail(email)) {
            binding.etEmail.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_valid_email));
        } else if (TextUtils.isEmpty(mobile)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_mobile_number));
        } else if (mobile.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(mpin)) {
            binding.etMPIN.requestFocus();
            new CustomToastNotification(activity, "Please Enter MPIN");
        } else if (mpin.length() < 6) {
            binding.etMPIN.requestFocus();
            new CustomToastNotification(activity, "Please Enter 6 digit MPIN");
        } else {
            callSubmitProfileDataApi();
        }
    }

    public void callSubmitProfileDataApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // Fields are sent as text parts of a multipart form, and the address part is added
            // only when the loaded profile had one.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("name", fullName).addFormDataPart("email", email).addFormDataPart("mobile", mobile).addFormDataPart("mpin", mpin);
            if (isAddressAvailable) {
                builder.addFormDataPart("address", address);
            }
            RequestBody requestBody = builder.build();
            presenter.updateProfileData(activity, Utility.getHeader(activity), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    public void callUpdateProfileApi() {
        // Only the image part is sent; other fields are not part of this request.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            MultipartBody.Part uploadedFile = null;
            if (profileImageUri != null) {
                try {
                    uploadedFile = MultipartBody.Part.createFormData("user_profile_img",
                            Utility.getFileName(activity, Uri.fromFile(selectedImgFile)),
                            RequestBody.create(selectedImgFile, MediaType.parse("image/*")));
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            }
            presenter.updateProfileImage(activity, Utility.getHeader(activity), uploadedFile);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(context);
        }
    }

    // ------ [Start] ---->> Image and Camera Permission Code portion ----------->>>>>>>
    public boolean checkCameraPermissions(Activity context) {
        // Returns true only when the camera permission is already held; otherwise it launches the
        // request and returns false, and requestPermissionLauncher continues the flow on grant.
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            return false;
        }
        return true;
    }

    public boolean checkGalleryPermissions(Activity context) {
        // Below API 33 reading shared images needs READ_EXTERNAL_STORAGE; from API 33 the photo
        // picker is used, which needs no permission, so the check always passes.
        if (Build.VERSION.SDK_INT < 33) {
            int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    public void selectImage(Activity context, CallBack callBack) {
        // Stored here so cropLauncher, which fires after the crop activity returns, knows where to
        // deliver the image.
        this.callBack = callBack;
        final CharSequence[] options = {context.getResources().getString(R.string.txt_camera), context.getResources().getString(R.string.txt_gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.txt_selectoption));
        builder.setItems(options, (dialog, item) -> {
            // The tapped label is matched against the same string resources to pick the branch,
            // and userChooseTask is set before the permission check so a later grant resumes the
            // right source.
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
        // Button styling runs after show() because a dialog's buttons exist only once it is shown;
        // any exception while styling is logged and the dialog stays open.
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

    public void openCamera() {
        // No output location is supplied, so cameraImageLauncher receives a thumbnail Bitmap in
        // the result extras.
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Start the camera activity
        cameraImageLauncher.launch(camera_intent);
    }

    public void openGallery() {
        if (Build.VERSION.SDK_INT >= 33) {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType((ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE))
                    .build());
        } else {
            galleryImageLauncher.launch("image/*");
        }
    }

    public void showAppSettingsAlert(Activity activity, String title, String MSG) {
        // The positive button opens this app's details screen through settingsLauncher, so
        // returning from settings re-runs the permission check; the negative button only closes
        // the dialog.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialog.setTitle(title);
        alertDialog.setMessage(MSG);
        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn), (dialog1, which) -> {
            dialog1.cancel();
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            settingsLauncher.launch(intent);
        });
        alertDialog.setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.cancel());
        alertDialog.show();
    }
}
