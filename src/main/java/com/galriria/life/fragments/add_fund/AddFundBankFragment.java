/*
 * Runs the add-bank-account screen. It collects holder name, account number (entered twice), IFSC
 * code, bank name and a proof screenshot, then posts them as a multipart form through
 * AddBankAccountPresenter, which reports back via the IAddBankAccountView callbacks. When the view
 * is created it also requests the user profile for the header and the list of earlier bank
 * requests. The screenshot comes from the camera or the gallery, passes permission checks and a
 * UCrop crop step, and reaches the form through the CallBack stored by selectImage. The checks are
 * then done by the lambda in setListener.
 */
package com.galriria.life.fragments.add_fund;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.BankListAdapter;
import com.galriria.life.apipresenter.AddBankAccountPresenter;
import com.galriria.life.databinding.FragmentAddFundBankBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.CallBack;
import com.galriria.life.interfaces.IAddBankAccountView;
import com.galriria.life.models.AddBankAccountListDataModel;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.FileUtil;
import com.galriria.life.utils.Utility;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as both the fragment and the presenter's view, so the presenter's success callbacks write
 * straight into the binding created in onCreateView.
 */
public class AddFundBankFragment extends Fragment implements IAddBankAccountView {

    public FragmentAddFundBankBinding binding;
    Context context;
    Activity activity;
    AddBankAccountPresenter presenter;
    String bankAccountHolderName;
    String accountNumber;
    String confirmAccountNumber;
    String IFSCCode;
    String bankName;
    /**
     * Tested by checkValidation, set only after a picked image passes the size check, and reset to
     * null by clearData or by a failed size check.
     */
    private String selectedImg;
    private Uri selectedImgUri;
    private File selectedImgFile;
    /**
     * Holds "Camera" or "Gallery" after a choice in selectImage and starts empty. The permission
     * and settings callbacks read it to decide which flow to resume, and any value other than
     * "Camera" is treated as gallery.
     */
    private String userChooseTask = "";
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed, as the Activity Result API requires before the fragment is started. A cancelled
     * crop (result code other than RESULT_OK) or a missing output Uri ends the flow silently.
     */
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            this.callBack.setPhoto(resultUri);
                        }
                    }
                }
            });
    /**
     * Set by each selectImage call and read when a crop finishes, so only the callback from the
     * most recent selection receives the photo.
     */
    private CallBack callBack;
    private void startUCrop(@NonNull Uri sourceUri) {
        // Every crop writes to the same cache file, so a new crop overwrites the previous cropped
        // image.
        Uri destinationUri = Uri.fromFile(new File(requireContext().getCacheDir(), "cropped_image.jpg"));
        UCrop.Options options = new UCrop.Options();
        Intent intent = UCrop.of(sourceUri, destinationUri)
                .withOptions(options).getIntent(requireContext());

        cropLauncher.launch(intent);
    }

    /**
     * Shared result handler for both gallery launchers. A null Uri (the user backed out of the
     * picker) and any exception thrown while starting UCrop both show the same "Failed to select
     * image" toast.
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

    public AddFundBankFragment() {

    }

    /**
     * The arguments Bundle is empty. It exists only so getArguments returns non-null.
     */
    public static AddFundBankFragment newInstance() {
        AddFundBankFragment fragment = new AddFundBankFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding is created first because setListener and the presenter callbacks all reach views
        // through it.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_add_fund_bank, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new AddBankAccountPresenter();
        // The view must be attached before the two requests below, since their results come back
        // through this fragment's callbacks.
        presenter.setView(this);
        setListener();
        // Each request checks connectivity on its own, so while offline the failure alert is
        // triggered once for the profile and once for the bank list.
        userProfile();
        getBankList();
        return binding.getRoot();
    }


    /**
     * Replaces the content of R.id.frameLayout without addToBackStack, so this transaction is not
     * recorded on the back stack.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @SuppressLint("SetTextI18n")
    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(v -> {
            loadFragment(new NotificationFragment());
        });

        // Pops the activity's back stack rather than this fragment's parent manager.
        binding.btnBack.setOnClickListener(v -> {
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        binding.btnSave.setOnClickListener(v -> {
            checkValidation();
        });

        // selectedImgFile is the local copy that gets uploaded, while selectedImg is what
        // checkValidation tests. selectedImg is set only when the size check passes.
        binding.rlScreenshotContainer.setOnClickListener(v -> {
            // The callback runs after cropping, with the cropped file's Uri.
            selectImage(activity, uri -> {
                try {
                    selectedImgFile = FileUtil.from(activity, uri);
                    // If the size check fails, the copied file stays in selectedImgFile, but
                    // validation still blocks upload because selectedImg is null.
                    if (Utility.checkImageFileSize(selectedImgFile)) {
                        selectedImgUri = uri;
                        selectedImg = uri.getPath();
                        binding.tvFileSelected.setText("File selected");
                        binding.tvFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        binding.tvFileSelected.setVisibility(View.VISIBLE);
                    } else {
                        selectedImg = null;
                        binding.tvFileSelected.setText("No File selected");
                        binding.tvFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                        binding.tvFileSelected.setVisibility(View.VISIBLE);
                        new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg),
                                "Retry", dialogView -> {

                        });
                    }
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            });
        });
    }

    /**
     * Passes false as the last argument, while getBankList passes true.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Called on view creation and again when the success dialog after adding an account is
     * dismissed, which refreshes the list.
     */
    private void getBankList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }


    //    name, account_number, confirm_account_number, ifsc_code, screenshot, bank_name
    void checkValidation() {
        // requireNonNull throws NullPointerException if an EditText returns null text, and no
        // check follows for that case.
        bankAccountHolderName = Objects.requireNonNull(binding.etAccountHolderName.getText()).toString();
        accountNumber = Objects.requireNonNull(binding.etAccountNumber.getText()).toString();
        confirmAccountNumber = Objects.requireNonNull(binding.etConfirmAccountNumber.getText()).toString();
        IFSCCode = Objects.requireNonNull(binding.etIFSECode.getText()).toString();
        bankName = Objects.requireNonNull(binding.etBankName.getText()).toString();

        // Fields are checked in screen order and only the first failure is reported: that field
        // gets focus and a toast. Whitespace counts as input, because TextUtils.isEmpty only
        // rejects null or "".
        if (TextUtils.isEmpty(bankAccountHolderName)) {
            binding.etAccountHolderName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Holder Name");
        } else if (TextUtils.isEmpty(accountNumber)) {
            binding.etAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Number");
        } else if (TextUtils.isEmpty(confirmAccountNumber)) {
            binding.etConfirmAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Confirm Account Number");
        } else if (!accountNumber.equals(confirmAccountNumber)) {
            binding.etConfirmAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Confirm Account Number Not Match");
        } else if (TextUtils.isEmpty(IFSCCode)) {
            binding.etIFSECode.requestFocus();
            new CustomToastNotification(activity, "Please Enter IFSC Code");
        } else if (TextUtils.isEmpty(bankName)) {
            binding.etBankName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Bank Name");
        } else if (TextUtils.isEmpty(selectedImg)) {
            new CustomToastNotification(activity, "Please Upload ScreenShot Of Bank Proof");
        } else {
            addBankApi();
        }
    }

    /**
     * Runs only after checkValidation passes, so the five string fields are non-empty here and
     * selectedImg is set.
     */
    private void addBankApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            try {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Part names must match what the server expects; the comment above checkValidation
                // lists the same six keys.
                builder.addFormDataPart("name", bankAccountHolderName)
                        .addFormDataPart("account_number", accountNumber)
                        .addFormDataPart("confirm_account_number", confirmAccountNumber)
                        .addFormDataPart("ifsc_code", IFSCCode)
                        .addFormDataPart("bank_name", bankName);
                // The file part uses the copied file's own name and streams that file as the part
                // body.
                builder.addFormDataPart("screenshot", selectedImgFile.getName(),
                        RequestBody.create(selectedImgFile, MultipartBody.FORM));
                RequestBody requestBody = builder.build();
                // Failures while building the request (for example an unreadable file) are only
                // logged, so the user sees no message.
                presenter.addBankAccountApi(activity, requestBody, Utility.getHeader(activity), true);
            } catch (Exception e) {
                Log.e("Error", "Failed: " + e.getMessage(), e);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onAddBankSuccess(BaseResponse body) {
        if (body != null) {
            // On success the form is cleared before the dialog appears; the list is reloaded only
            // when the user taps Ok. On a false status the message is shown and the form is left
            // filled so it can be corrected.
            if (body.isStatus()) {
                clearData();
                new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> {
                    getBankList();
                });
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> {
                });
            }
        }

    }

    /**
     * Resets the form after a successful submission.
     */
    void clearData() {
        binding.tvFileSelected.setText("No File Selected");
        binding.tvFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
        binding.etAccountHolderName.setText("");
        binding.etAccountNumber.setText("");
        binding.etConfirmAccountNumber.setText("");
        binding.etIFSECode.setText("");
        binding.etBankName.setText("");

        binding.etAccountHolderName.clearFocus();
        binding.etAccountNumber.clearFocus();
        binding.etConfirmAccountNumber.clearFocus();
        binding.etIFSECode.clearFocus();
        binding.etBankName.clearFocus();
        // Deletes the local upload copy; selectedImgFile keeps pointing at the deleted file until
        // the next pick.
        if (selectedImgFile != null && selectedImgFile.exists()) {
            selectedImgFile.delete();
        }
        // Nulling this forces a new screenshot before the next submission passes validation.
        selectedImg = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // An empty or null AEPS wallet value is shown as "₹ 0.00"; any other string is shown
            // as-is after the rupee sign.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty() ) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            }else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");

            }
            // String.valueOf renders the count as its decimal text, for example 3 becomes "3".
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated token is greeted, e.g. "Jane Doe" gives
                    // "Hi, Jane !". A name with leading spaces such as " Jane" splits to an empty
                    // first token and gives "Hi,  !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + (body.getUser().getWallet_balance()));
                }
            }
        }
    }

    @Override
    public void onBankListSuccess(AddBankAccountListDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                // If the status is true but the list is null or empty, visibility is left as it
                // was. The header and list are hidden only when the status is false.
                if (body.getData() != null && !body.getData().isEmpty()) {
                    binding.tvPreviousRequest.setVisibility(View.VISIBLE);
                    binding.rvBankList.setVisibility(View.VISIBLE);
                    // A new adapter is built on each response, so a refresh replaces the whole
                    // list.
                    BankListAdapter adapter = new BankListAdapter(activity, body.getData());
                    binding.rvBankList.setItemAnimator(new DefaultItemAnimator());
                    binding.rvBankList.setNestedScrollingEnabled(false);
                    binding.rvBankList.setAdapter(adapter);
                }
            } else {
                binding.tvPreviousRequest.setVisibility(View.GONE);
                binding.rvBankList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A single launcher serves both permissions; userChooseTask tells the result handler which
     * picker to open once permission is granted.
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
                    // If the rationale should not be shown after a denial (typically "don't ask
                    // again"), the user is sent toward app settings. Otherwise the denial ends the
                    // flow silently.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Objects.equals(userChooseTask, "Camera")
                            ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showAppSettingsAlert(activity, "Permission Required",
                                "Open your phone settings to allow permission");
                    }
                }
            });

    ActivityResultLauncher<Intent> cameraImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == UCrop.REQUEST_CROP) {
                    if (result.getData() == null) {
                        throw new AssertionError();
                    }
                    Uri resultUri = UCrop.getOutput(result.getData());
                    callBack.setPhoto(resultUri);
                }
                // Reads the small thumbnail Bitmap the camera app puts in the "data" extra,
                // because no output Uri is passed in openCamera. The thumbnail is saved to a file,
                // and that file is then cropped.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Attempt to get bitmap from camera (thumbnail)
                    if (result.getData() != null && result.getData().getExtras() != null) {
                        // A RESULT_OK with no extras skips this block and gives no feedback.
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
     * Returns true only when permission is already held. A false result means a request has
     * started, and its result handler opens the camera if permission is granted.
     */
    public boolean checkCameraPermissions(@NonNull final Activity context) {
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            return false;
        } else {
            return true;
        }
    }

    /**
     * On API 33 and above it returns true without asking, because the photo picker used there
     * needs no storage permission. Below 33, READ_EXTERNAL_STORAGE is required, and false means
     * the request is in flight.
     */
    public boolean checkGalleryPermissions(@NonNull final Activity context) {
        if (Build.VERSION.SDK_INT < 33) {
            int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Stores the callback before anything else, because every later path (camera, gallery, crop)
     * finishes by calling it.
     */
    public void selectImage(final Activity context, CallBack callBack) {
        this.callBack = callBack;
        final CharSequence[] options = {
                context.getResources().getString(R.string.txt_camera),
                context.getResources().getString(R.string.txt_gallery),
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.txt_selectoption));
        builder.setItems(options, (dialog, item) -> {
            // The branch is chosen by comparing the tapped label with the string resources, so the
            // option texts and these comparisons must stay in sync.
            if (options[item].equals(getResources().getString(R.string.txt_camera))) {
                userChooseTask = "Camera";
                if (checkCameraPermissions(context))
                    openCamera();
            } else if (options[item].equals(getResources().getString(R.string.txt_gallery))) {
                userChooseTask = "Gallery";
                if (checkGalleryPermissions(context))
                    openGallery();
            }
        });

        AlertDialog alertDialogSelectImage = builder.create();
        // Styling runs after show() so that getButton can return the dialog's views; any failure
        // is caught and logged, and the dialog stays open.
        try {
            alertDialogSelectImage.show();
            Typeface tfMont = ResourcesCompat.getFont(context, R.font.montserrat_medium);
            Typeface tfMont2 = ResourcesCompat.getFont(context, R.font.montserrat_medium);
            Button nbutton = alertDialogSelectImage.getButton(DialogInterface.BUTTON_POSITIVE);
            nbutton.setTextColor(ContextCompat.getColor(context, R.color.black));
            nbutton.setAllCaps(false);
            nbutton.setTypeface(tfMont);

            Button nbutton1 = alertDialogSelectImage.getButton(DialogInterface.BUTTON_NEGATIVE);
            nbutton1.setTextColor(ContextCompat.getColor(context, R.color.black));
            nbutton1.setTypeface(tfMont2);
            nbutton1.setAllCaps(false);

        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }

    }

    /**
     * Photo picker launcher used on API 33 and above.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::selectGalleryImage);

    /**
     * GetContent launcher used below API 33, filtered by MIME type.
     */
    ActivityResultLauncher<String> galleryImageLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            this::selectGalleryImage
    );

    /**
     * Launched with no EXTRA_OUTPUT, so the camera returns only a thumbnail in the result extras.
     */
    public void openCamera() {
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageLauncher.launch(camera_intent);
    }

    /**
     * The version split matches checkGalleryPermissions, so the picker opened here on 33 and above
     * never needed the storage permission.
     */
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
     * The positive button opens this app's system details page. Returning from it triggers
     * settingsLauncher, which re-checks the permission.
     */
    public void showAppSettingsAlert(Activity activity, String title, String MSG) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialog.setTitle(title);
        alertDialog.setMessage(MSG);
        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn),
                (dialog1, which) -> {
                    dialog1.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    settingsLauncher.launch(intent);
                });
        alertDialog.setNegativeButton(R.string.cancel,
                (dialog12, which) -> dialog12.cancel());
        alertDialog.show();
    }

    /**
     * On returning from the settings page the permission for the chosen task is checked again. If
     * it is still missing, the system request is launched once more.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // For the gallery, the picker opens here as soon as permission is present; on API
                // 33 and above checkGalleryPermissions is always true, so it opens at once.
                if (Objects.equals(userChooseTask, "Camera")) {
                    checkCameraPermissions(activity);
                } else if (checkGalleryPermissions(activity)) {
                    openGallery();
                }
            });
}
