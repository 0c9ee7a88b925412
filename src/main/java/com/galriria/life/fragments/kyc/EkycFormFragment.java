/*
 * Collects a KYC form made of text fields and six document images, then hands the values on to
 * EkycDetailFragment. Each image slot's click stores a slot-specific CallBack in the shared
 * callBack field and records the user's camera or gallery choice in userChooseTask. The permission
 * and settings launchers read that choice later to resume the right action. Camera and gallery
 * results go through startUCrop, and cropLauncher passes the cropped Uri to callBack.setPhoto,
 * which size-checks it and fills that slot's File, Uri and path. The process button runs
 * checkValidation, which calls userInfo only when every field and image is present. The header is
 * filled from a profile request made through UserDetailPresenter, whose result returns in
 * onViewProfileSuccess.
 */
package com.galriria.life.fragments.kyc;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentEkycFormBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.CallBack;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.ModelKycFormValueUpload;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.FileUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;
import com.galriria.life.utils.ValidationTextWatcher;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements IUserDetailView so UserDetailPresenter can deliver the profile response to
 * onViewProfileSuccess.
 */
public class EkycFormFragment extends Fragment implements IUserDetailView {
    /**
     * Set in onCreateView and null before it, so listeners and launcher callbacks assume the view
     * exists.
     */
    public FragmentEkycFormBinding binding;
    /**
     * Both context and activity hold the same getActivity() result, assigned in onCreateView
     * before setListener and userProfile use them.
     */
    Context context;
    Activity activity;
    UserDetailPresenter presenter;
    /**
     * The text values are copied from the form in checkValidation just before the checks run;
     * dateOfBirth is also set by the date picker.
     */
    private String aadhaarNumber;
    private String fullName;
    private String panCardNumber;

    private String dateOfBirth;
    private String userLocation;

    /**
     * The path strings are set only when a slot's image passes the size check, and checkValidation
     * uses them just as non-empty markers.
     */
    private String aadhaarFrontImg;
    private String aadhaarBackImg;

    private String panCardImg;

    private String profileImg;

    private String shopImg;

    private String otherImg;
    /**
     * Holds the callback of the slot tapped most recently; each selectImage call overwrites it, so
     * a crop result always goes to the last slot the user opened.
     */
    private CallBack callBack;

    /**
     * Files built from each chosen Uri by FileUtil.from, used for the size check and later removed
     * by deleteFiles.
     */
    private File aadhaarFrontImgFile;
    private File aadhaarBackImgFile;

    private File panCardImgFile;
    private File profileImgFile;

    private File shopImgFile;

    private File otherImgFile;
    /**
     * These Uris are the values passed on in ModelKycFormValueUpload.
     */
    private Uri aadhaarFrontImgUri;

    private Uri aadhaarBackImgUri;
    private Uri panCardImgUri;

    private Uri profileImgUri;
    private Uri shopImgUri;
    private Uri otherImgUri;

    /**
     * Read from etOfficeLocation, not from a field named for a shop.
     */
    private String shopLocation;


    /**
     * Either "Camera" or "Gallery" once the user picks an option; the permission and settings
     * callbacks treat any value other than "Camera" as the gallery path.
     */
    private String userChooseTask = "";
    /**
     * Compared with the result code returned to cameraImageLauncher.
     */
    private static final int UCROP_REQUEST_CODE = 69;

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; every launcher below follows the same rule.
     */
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK with a non-null UCrop output reaches the slot callback; a
                // cancelled crop leaves the slot in its earlier state.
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
     * Each crop writes to a cache file of its own, since the slots keep the crop's Uri and the
     * next screen uploads from it. Both camera and gallery images pass through here before
     * reaching any slot.
     */
    private void startUCrop(Uri sourceUri) {
        // Create a destination URI
        Uri destinationUri = Uri.fromFile(
                new File(requireContext().getCacheDir(), "cropped_image_" + System.nanoTime() + ".jpg")
        );

        // Configure UCrop options
        UCrop.Options options = new UCrop.Options();
        // The default Options are passed unchanged; the intent is launched through cropLauncher so
        // the result returns to its lambda.
        Intent intent = UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .getIntent(requireContext());

        // Launch UCrop activity
        cropLauncher.launch(intent);
    }


    /**
     * On return from the app settings screen, the permission for the chosen action is checked
     * again. If it is still missing, the system prompt is requested again.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (Objects.equals(userChooseTask, "Camera")) checkCameraPermissions(activity);
        else checkGalleryPermissions(activity);
    });

    /**
     * One launcher serves both the camera and storage permission; which one was asked for is
     * recovered from userChooseTask.
     */
    ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    if (Objects.equals(userChooseTask, "Camera")) openCamera();
                    else openGallery();
                } else {
                    // The permission name is rebuilt from userChooseTask because the callback
                    // receives only the grant flag.
                    String permission = Objects.equals(userChooseTask, "Camera") ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
                    // When the system will not show a rationale after a denial, a new request
                    // would not show a prompt, so the user is sent to app settings; otherwise
                    // nothing is shown and a fresh tap asks again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        // Might be permanently denied
                        showAppSettingsAlert(
                                activity,
                                "Permission Required",
                                "Open your phone settings to allow permission"
                        );
                    }
                }
            }
    );

    /**
     * ACTION_IMAGE_CAPTURE is launched without an output file, so the camera returns a small
     * Bitmap in the intent extras under "data".
     */
    ActivityResultLauncher<Intent> cameraImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == UCROP_REQUEST_CODE) {
                    assert result.getData() != null;
                    final Uri resultUri = UCrop.getOutput(result.getData());
                    callBack.setPhoto(resultUri);
                }

                // All three checks are needed because a cancelled capture returns no data, and a
                // returned intent may carry no extras.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
                    Bitmap bitmap = (Bitmap) result.getData().getExtras().get("data");
                    if (bitmap != null) {
                        try {
                            // Compress and save the bitmap
                            Uri compressedImageUri = Utility.compressAndSaveBitmap(context, bitmap);
                            // A null Uri from the save skips cropping with no message.
                            if (compressedImageUri != null) {
                                // Start UCrop for cropping
                                startUCrop(compressedImageUri);
                            }
                        } catch (IOException e) {
                            // A failed save leaves the slot unchanged and shows the exception
                            // message.
                            Toast.makeText(context, "Error saving image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when extras exist but hold no Bitmap under "data".
                        Toast.makeText(context, "Failed to capture image", Toast.LENGTH_SHORT).show();
                    }
                }
            });


    /**
     * The system photo picker, used by openGallery on API 33 and above, where no storage
     * permission is requested.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                    this::selectGalleryImage);

    /**
     * GetContent with a MIME filter, used on older versions after READ_EXTERNAL_STORAGE is
     * granted.
     */
    ActivityResultLauncher<String> galleryImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::selectGalleryImage);


    /**
     * Shared result handler for both gallery launchers; a null Uri means the user left the picker
     * without choosing.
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
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public EkycFormFragment() {
        // Required empty public constructor
    }


    public static EkycFormFragment newInstance() {
        // The Bundle is empty and this class reads no arguments.
        EkycFormFragment fragment = new EkycFormFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; DataBindingUtil.bind returns the generated
        // binding for that root view.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_ekyc_form, container, false));
        context = getActivity();
        activity = getActivity();

        // The view is set before userProfile runs, so the presenter's response can reach this
        // fragment.
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        userProfile();

        Utils.setStatusBarColor(activity, getResources().getColor(R.color.app_color, null));
        setListener();
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));
        userProfile();
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));
        return binding.getRoot();
    }

    /**
     * Wires the header, the process button, the date field and the six image containers; each
     * container passes its own CallBack that runs the same checks on its own fields and label.
     */
    void setListener() {
        // The notification screen is opened through loadFragment, so Back returns to this form.
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer opens only when the host is DashboardActivity; under any other host the
            // tap does nothing.
            if (getActivity() instanceof DashboardActivity) {
                DashboardActivity activity = (DashboardActivity) getActivity();
                activity.openDrawer();
            }
        });

        binding.btnProcess.setOnClickListener(view -> {
            checkValidation();
        });

        binding.etDateOfBirth.setOnClickListener(view -> {
            selectDate();
        });

        binding.clAadhaarFrontContainer.setOnClickListener(view -> {
            // The callback runs later, from cropLauncher, with the cropped image's Uri.
            selectImage(activity, new CallBack() {
                @Override
                public void setPhoto(Uri s) {

                    binding.etOfficeLocation.clearFocus();
                    try {
                        // FileUtil.from turns the Uri into a File so its size can be checked; any
                        // exception it throws lands in the catch below.
                        aadhaarFrontImgFile = FileUtil.from(activity, s);
                        if (Utils.checkImageFileSize(aadhaarFrontImgFile)) {
                            aadhaarFrontImgUri = s;
                            aadhaarFrontImg = s.getPath();
                            binding.tvAadhaarFrontFileSelected.setText("File Selected");
                            binding.tvAadhaarFrontFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        } else {
                            // On rejection both values are cleared, so checkValidation reports the
                            // front image as missing.
                            aadhaarFrontImgUri = null;
                            aadhaarFrontImg = null;
                            binding.tvAadhaarFrontFileSelected.setText("No File Selected");
                            binding.tvAadhaarFrontFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                            // The Retry listener does nothing; the user retries by tapping the
                            // slot again.
                            new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", v -> {

                            });
                        }
                    } catch (Exception e) {
                        // Any failure clears the slot and shows a toast as well as resetting the
                        // label.
                        aadhaarFrontImgUri = null;
                        aadhaarFrontImg = null;
                        Toast.makeText(context, "Failed to select image", Toast.LENGTH_SHORT).show();
                        binding.tvAadhaarFrontFileSelected.setText("No File Selected");
                        binding.tvAadhaarFrontFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));

                    }
                }
            });


        });


        binding.clAadhaarBackContainer.setOnClickListener(view -> {
            // Same sequence as the front slot, writing the back-side File, Uri, path and label.
            selectImage(activity, new CallBack() {
                @Override
                public void setPhoto(Uri s) {
                    try {
                        aadhaarBackImgFile = FileUtil.from(activity, s);
                        if (Utils.checkImageFileSize(aadhaarBackImgFile)) {
                            aadhaarBackImgUri = s;
                            aadhaarBackImg = s.getPath();
                            binding.tvAadhaarBackFileSelected.setText("File Selected");
                            binding.tvAadhaarBackFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        } else {
                            binding.tvAadhaarBackFileSelected.setText("No File Selected");
                            binding.tvAadhaarBackFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                            new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", v -> {

                            });
                        }
                    } catch (Exception e) {
                        binding.tvAadhaarBackFileSelected.setText("No File Selected");
                        binding.tvAadhaarBackFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                    }


                }
            });


        });


        binding.clPancardContainer.setOnClickListener(view -> {

            // Same sequence for the PAN card slot.
            selectImage(activity, new CallBack() {
                @Override
                public void setPhoto(Uri s) {
                    try {
                        panCardImgFile = FileUtil.from(activity, s);
                        if (Utils.checkImageFileSize(panCardImgFile)) {
                            panCardImgUri = s;
                            panCardImg = s.getPath();
                            binding.tvPanCardFileSelected.setText("File Selected");
                            binding.tvPanCardFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        } else {
                            binding.tvPanCardFileSelected.setText("No File Selected");
                            binding.tvPanCardFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                            new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", v -> {

                            });
                        }
                    } catch (Exception e) {
                        binding.tvPanCardFileSelected.setText("No File Selected");
                        binding.tvPanCardFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                    }
                }
            });


        });


        binding.clProfileContainer.setOnClickListener(view -> {
            // Same sequence for the profile photo slot.
            selectImage(activity, new CallBack() {
                @Override
                public void setPhoto(Uri s) {
                    try {
                        profileImgFile = FileUtil.from(activity, s);
                        if (Utils.checkImageFileSize(profileImgFile)) {
                            profileImgUri = s;
                            profileImg = s.getPath();
                            binding.tvProfileFileSelected.setText("File Selected");
                            binding.tvProfileFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        } else {
                            binding.tvProfileFileSelected.setText("No File Selected");
                            binding.tvProfileFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                            new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", v -> {

                            });
                        }
                    } catch (Exception e) {
                        binding.tvProfileFileSelected.setText("No File Selected");
                        binding.tvProfileFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                    }
                }
            });


        });
        binding.clCompanyContainer.setOnClickListener(view -> {
            // The company container fills the shop image fields and label.
            selectImage(activity, new CallBack() {
                @Override
                public void setPhoto(Uri s) {

                    try {
                        shopImgFile = FileUtil.from(activity, s);
                        if (Utils.checkImageFileSize(shopImgFile)) {
                            shopImgUri = s;
                            shopImg = s.getPath();
                            binding.tvShopFileSelected.setText("File Selected");
                            binding.tvShopFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        } else {
                            binding.tvShopFileSelected.setText("No File Selected");
                            binding.tvShopFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                            new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", v -> {

                            });
                        }
                    } catch (Exception e) {
                        binding.tvShopFileSelected.setText("No File Selected");
                        binding.tvShopFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                    }
                }
            });


        });


        binding.clOtherContainer.setOnClickListener(view -> {
            // Same sequence for the last slot, stored in the other-image fields.
            selectImage(activity, new CallBack() {
                @Override
                public void setPhoto(Uri s) {
                    try {
                        otherImgFile = FileUtil.from(activity, s);
                        if (Utils.checkImageFileSize(otherImgFile)) {
                            otherImgUri = s;
                            otherImg = s.getPath();
                            binding.tvOtherFileSelected.setText("File Selected");
                            binding.tvOtherFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        } else {
                            binding.tvOtherFileSelected.setText("No File Selected");
                            binding.tvOtherFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                            new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", v -> {

                            });
                        }

                    } catch (Exception e) {
                        binding.tvOtherFileSelected.setText("No File Selected");
                        binding.tvOtherFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                    }

                }
            });


        });

    }

    /**
     * Reads every text field into its member first, then checks them in a fixed order and stops at
     * the first failure, moving focus to that field where there is one and showing a message. For
     * example, a filled name with Aadhaar "12345" fails at the length check, focuses the Aadhaar
     * field and shows the 12-digit message. Only when all thirteen checks pass does it call
     * userInfo.
     */
    private void checkValidation() {

        // Objects.requireNonNull throws if getText returns null rather than letting toString fail
        // later.
        fullName = Objects.requireNonNull(binding.etFullName.getText()).toString();
        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        panCardNumber = Objects.requireNonNull(binding.etPanCardNumber.getText()).toString();

        dateOfBirth = Objects.requireNonNull(binding.etDateOfBirth.getText()).toString();
        userLocation = Objects.requireNonNull(binding.etUserLocation.getText()).toString();

        shopLocation = Objects.requireNonNull(binding.etOfficeLocation.getText()).toString();
        if (TextUtils.isEmpty(fullName)) {
            binding.etFullName.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.pleaseEnterYourFullName));
        } else if (TextUtils.isEmpty(aadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.pleaseEnterYourAadhaarNumber));
        } else if (aadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 12 Digit Aadhaar Number");
        } else if (TextUtils.isEmpty(panCardNumber)) {
            binding.etPanCardNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.pleaseEnterPanNumber));
        } else if (TextUtils.isEmpty(dateOfBirth)) {
            binding.etDateOfBirth.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.pleaseEnterYourDateOfBirth));
        } else if (TextUtils.isEmpty(userLocation)) {
            binding.etUserLocation.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.pleaseEnterUserLocation));
        } else if (TextUtils.isEmpty(shopLocation)) {
            binding.etOfficeLocation.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.pleaseEnterOfficeSopLocation));
        } else if (TextUtils.isEmpty(aadhaarFrontImg)) {
            new CustomToastNotification(activity, getResources().getString(R.string.please_select_aadhaar_front_image));
        } else if (TextUtils.isEmpty(aadhaarBackImg)) {
            new CustomToastNotification(activity, getResources().getString(R.string.please_select_aadhaar_back_image));
        } else if (TextUtils.isEmpty(panCardImg)) {
            new CustomToastNotification(activity, getResources().getString(R.string.please_select_pan_card_image));
        } else if (TextUtils.isEmpty(profileImg)) {
            new CustomToastNotification(activity, getResources().getString(R.string.please_select_profile_image));
        } else if (TextUtils.isEmpty(shopImg)) {
            new CustomToastNotification(activity, getResources().getString(R.string.please_select_shop_image));
        } else if (TextUtils.isEmpty(otherImg)) {
            new CustomToastNotification(activity, getResources().getString(R.string.please_select_other_image));
        } else {
            userInfo();
        }

    }

    /**
     * Deletes each File built by FileUtil.from, skipping null or absent ones; the slot Uris and
     * paths are left as they are.
     */
    void deleteFiles() {
        try {
            if (aadhaarFrontImgFile != null && aadhaarFrontImgFile.exists()) {
                aadhaarFrontImgFile.delete();
            }
            if (aadhaarBackImgFile != null && aadhaarBackImgFile.exists()) {
                aadhaarBackImgFile.delete();
            }
            if (panCardImgFile != null && panCardImgFile.exists()) {
                panCardImgFile.delete();
            }
            if (profileImgFile != null && profileImgFile.exists()) {
                profileImgFile.delete();
            }
            if (shopImgFile != null && shopImgFile.exists()) {
                shopImgFile.delete();
            }
            if (otherImgFile != null && otherImgFile.exists()) {
                otherImgFile.delete();
            }
        } catch (Exception e) {
            // Any exception from a delete is caught, so userInfo still goes on to build the model
            // and navigate.
            Log.d("", "");
        }

    }

    /**
     * Called only from checkValidation after every check passes; removes the slot files, then
     * packs the six text values and six Uris into a parcelable model.
     */
    public void userInfo() {
        deleteFiles();
        // The arguments are positional, so their order must match the ModelKycFormValueUpload
        // constructor's parameter order.
        ModelKycFormValueUpload modelKycUpdates = new ModelKycFormValueUpload(
                fullName,
                aadhaarNumber,
                panCardNumber,
                dateOfBirth,
                userLocation,
                shopLocation,
                aadhaarFrontImgUri,
                aadhaarBackImgUri,
                panCardImgUri,
                profileImgUri,
                shopImgUri,
                otherImgUri
        );


        Bundle bundle = new Bundle();
        // The receiving fragment must read the model with this same key.
        bundle.putParcelable("modelKycUpdate", modelKycUpdates);

        EkycDetailFragment fragment = new EkycDetailFragment();
        fragment.setArguments(bundle);
        // Replaces this form on the back stack, so Back from the detail screen returns here.
        loadFragment(fragment);
    }

    /**
     * Requests the profile only when a connection is present; the answer arrives in
     * onViewProfileSuccess. Offline, a network alert is shown and the header keeps its layout
     * values.
     */
    public void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * The picker opens on today's date and cannot go past it, so a future birth date cannot be
     * chosen.
     */
    void selectDate() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                R.style.DatePickerDialogTheme,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    try {
                        // Locale.ENGLISH keeps parsing and formatting in ASCII digits whatever the
                        // device language.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("d_M_yyyy", Locale.ENGLISH);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                        // DatePicker months start at zero, hence the +1. For 5 March 2001 the
                        // picker gives 5, 2 and 2001, which builds "5_3_2001", parses with
                        // d_M_yyyy and formats as "05-03-2001".
                        Date date = inputFormat.parse(dayOfMonth + "_" + (monthOfYear + 1) + "_" + year1);
                        assert date != null;
                        dateOfBirth = outputFormat.format(date);
                        binding.etDateOfBirth.setText(dateOfBirth);
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                },
                year,
                month,
                day
        );

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    /**
     * Fills only the shared header: AEPS wallet, notification count, greeting and wallet balance.
     * A null body changes nothing.
     */
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty AEPS value shows "₹ 0.00" instead of a blank amount.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty())
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            else
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // The name is split on runs of whitespace and only the first part is greeted;
                    // a two-word name shows just its first word.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                // A null balance leaves the wallet amount as it was.
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }


            }

        }

    }

    /**
     * Replaces whatever is in R.id.frameLayout through the parent fragment manager and adds the
     * step to the back stack under "KYC".
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment)
                .addToBackStack("KYC")
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns true when the camera permission is already held. Otherwise it starts the request and
     * returns false, and requestPermissionLauncher opens the camera once it is granted.
     */
    public boolean checkCameraPermissions(Activity context) {
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            return false;
        }
        return true;
    }

    public boolean checkGalleryPermissions(Activity context) {
        // Below API 33 the gallery path needs READ_EXTERNAL_STORAGE; from 33 it returns true at
        // once because the photo picker needs no permission.
        if (Build.VERSION.SDK_INT < 33) {
            int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the slot callback before anything else so the later crop result reaches this slot.
     * The option tapped is matched by comparing its text with the same string resources.
     */
    public void selectImage(Activity context, CallBack callBack) {
        this.callBack = callBack;
        final CharSequence[] options = {context.getResources().getString(R.string.txt_camera), context.getResources().getString(R.string.txt_gallery)};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.txt_selectoption));

        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(getResources().getString(R.string.txt_camera))) {
                // userChooseTask is set before the permission check because the permission and
                // settings callbacks run later and read it to decide what to open.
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
        // The dialog is shown before any styling because AlertDialog buttons can be fetched only
        // after show; any failure while styling is logged and the dialog stays open.
        try {
            alertDialogSelectImage.show();

            Typeface typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium);
            Typeface typeface1 = ResourcesCompat.getFont(context, R.font.montserrat_medium);

            // Set button colors and typeface dynamically
            Button button = alertDialogSelectImage.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setTextColor(ContextCompat.getColor(context, R.color.black)); // Set color to black
            button.setAllCaps(false); // Disable all caps
            button.setTypeface(typeface); // Apply Medium typeface

            Button button1 = alertDialogSelectImage.getButton(AlertDialog.BUTTON_NEGATIVE);
            button1.setTextColor(ContextCompat.getColor(context, R.color.black)); // Set color to black
            button1.setTypeface(typeface1); // Apply Medium typeface
            button1.setAllCaps(false); // Disable all caps
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    public void openCamera() {
        // No EXTRA_OUTPUT is added, which is why cameraImageLauncher reads a Bitmap from the
        // extras.
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageLauncher.launch(camera_intent);
    }

    public void openGallery() {
        // TIRAMISU is API 33, matching the cutoff in checkGalleryPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        } else {
            galleryImageLauncher.launch("image/*");
        }
    }

    /**
     * The positive button opens this app's details page in system settings through
     * settingsLauncher, so returning triggers the permission check again; the negative button only
     * closes the dialog.
     */
    public void showAppSettingsAlert(Activity activity, String title, String MSG) {
        final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialog.setTitle(title);
        alertDialog.setMessage(MSG);
        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn), (dialog1, which) -> {
            dialog1.cancel();
            Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a "package:" Uri with this app's package name, which the details settings
            // action needs to open the right app.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            settingsLauncher.launch(intent);
        });
        alertDialog.setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.cancel());
        alertDialog.show();
    }


}
