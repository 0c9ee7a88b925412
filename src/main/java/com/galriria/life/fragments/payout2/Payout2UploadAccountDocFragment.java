/*
 * Runs a screen where the user picks a bank account and a document type, attaches a passbook image
 * plus either a PAN image or the Aadhaar front and back images, and uploads them as one multipart
 * form through the presenter. Images come from the camera or the gallery, pass through a UCrop
 * crop step and a size check, and then land in one of four slots. The shared callBack field
 * decides which slot gets the next cropped image, and userChooseTask records camera or gallery so
 * the permission and settings launchers can resume the right action. onCreateView attaches the
 * presenter and requests the profile and bank list. onBankListSuccess installs the listener that
 * sets selectedBankData, checkValidation gates uploadPayout2DocApi, and a successful upload
 * deletes the local files and pops the back stack.
 */
package com.galriria.life.fragments.payout2;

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
import android.widget.ArrayAdapter;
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
import com.galriria.life.adapter.Payout2UploadUserBankAccountDocAdapter;
import com.galriria.life.apipresenter.Payout2UploadAccountDocPresenter;
import com.galriria.life.databinding.FragmentPayout2UploadAccountDocBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.CallBack;
import com.galriria.life.interfaces.IPayout2UploadAccountDocView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.Payout2UserBankDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.FileUtil;
import com.galriria.life.utils.Utility;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view: the presenter reports the bank list, the profile and the upload
 * result back through the three on...Success methods below.
 */
public class Payout2UploadAccountDocFragment extends Fragment implements IPayout2UploadAccountDocView {

    Payout2UploadAccountDocPresenter presenter;
    public FragmentPayout2UploadAccountDocBinding binding;
    Context context;
    String docType;
    Activity activity;
    /**
     * Replaced by the server list in onBankListSuccess; selectedBankData stays null until the user
     * picks an entry from the bank dropdown.
     */
    List<Payout2UserBankDataModel.Payout2UserBankData> bankAccountList = new ArrayList<>();
    Payout2UserBankDataModel.Payout2UserBankData selectedBankData;
    /**
     * Each document has three fields: the path string, the File and the Uri. checkValidation
     * treats a non-empty path string as "chosen", the upload sends the File, and a failed size
     * check resets only the string to null.
     */
    private String panCardImg;
    private File panCardImgFile;
    private Uri panCardImgUri;
    private String aadhaarFrontImg;
    private File aadhaarFrontImgFile;
    private Uri aadhaarFrontImgUri;
    private String aadhaarBackImg;
    private File aadhaarBackImgFile;
    private Uri aadhaarBackImgUri;
    private File bankPassbookImgFile;
    private Uri bankPassbookUri;
    private String bankPassbookImg;

    /**
     * Holds "Camera" or "Gallery" once an option is tapped; while it is still empty, the
     * launchers' else branches treat it as gallery.
     */
    private String userChooseTask = "";
    /**
     * Set by selectImage on every tap, so only the most recently tapped container receives the
     * next cropped image.
     */
    private CallBack callBack;
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; launching one that is registered later throws.
     */
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Handle the UCrop result
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri resultUri = UCrop.getOutput(data);
                        // A crop that is cancelled or returns no output Uri leaves the slot
                        // unchanged.
                        if (resultUri != null && callBack != null) {
                            callBack.setPhoto(resultUri);
                        }
                    }
                }
            }
    );

    private void startUCrop(Uri sourceUri) {
        // Every crop writes to the same cache file name, so each new crop overwrites the output of
        // the previous one.
        Uri destinationUri = Uri.fromFile(new File(requireContext().getCacheDir(), "cropped_image.jpg"));
        UCrop.Options options = new UCrop.Options();

        Intent intent = UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .getIntent(requireContext());

        cropLauncher.launch(intent);
    }


    // Launcher for returning from the app settings screen
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Re-check permission after returning from settings
                if (Objects.equals(userChooseTask, "Camera")) {
                    if (checkCameraPermissions(activity)) {
                        openCamera();
                    }
                } else if (checkGalleryPermissions(activity)) {
                    openGallery();
                }
            }
    );

    // Register permission launcher
    ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // When permission is granted, it continues with the action the user originally
                // picked, so the user doesn't have to reopen the chooser.
                if (isGranted) {
                    if (Objects.equals(userChooseTask, "Camera")) {
                        openCamera();
                    } else {
                        openGallery();
                    }
                } else {
                    // The gallery branch always tests READ_EXTERNAL_STORAGE, which matches
                    // checkGalleryPermissions: it requests that permission only below API 33.
                    String deniedPermission = Objects.equals(userChooseTask, "Camera")
                            ? android.Manifest.permission.CAMERA
                            : android.Manifest.permission.READ_EXTERNAL_STORAGE;
                    // shouldShowRequestPermissionRationale returns false after a permanent denial,
                    // when the system no longer shows the prompt, so the user is pointed to the
                    // app settings instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission)) {
                        showAppSettingsAlert(activity, "Permission Required", "Open your phone settings to allow permission");
                    }
                }
            }
    );

    // For camera results
    ActivityResultLauncher<Intent> cameraImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A result code of 69 is handled as a crop result: the data intent must be present
                // or an AssertionError is thrown, and its UCrop output goes straight to callBack
                // without a null check.
                if (result.getResultCode() == 69) {
                    if (result.getData() == null) {
                        throw new AssertionError();
                    }
                    Uri resultUri = UCrop.getOutput(result.getData());
                    callBack.setPhoto(resultUri);
                }

                // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a thumbnail Bitmap under
                // the "data" extra, so the bitmap is saved to a Uri first and then sent to the
                // crop step.
                if (result.getResultCode() == Activity.RESULT_OK &&
                        result.getData() != null &&
                        result.getData().getExtras() != null) {

                    Bitmap bitmap = (Bitmap) result.getData().getExtras().get("data");
                    if (bitmap != null) {
                        try {
                            // A null Uri from the compress step silently skips cropping, while an
                            // IOException is shown to the user as a toast.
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
    );

    // For Activity Results
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::selectGalleryImage);

    // Handle gallery selection
    void selectGalleryImage(Uri uri) {
        // Shared by both gallery launchers; the picker delivers a null Uri when the user backs out
        // without choosing an image.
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

    // For gallery images
    ActivityResultLauncher<String> galleryImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::selectGalleryImage);

    public Payout2UploadAccountDocFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle is empty and nothing reads it; the fragment takes all its data from the presenter
     * calls instead.
     */
    public static Payout2UploadAccountDocFragment newInstance() {
        Payout2UploadAccountDocFragment fragment = new Payout2UploadAccountDocFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout using DataBindingUtil
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_payout2_upload_account_doc, container, false));
        // Both fields hold the host activity, and the listeners, dialogs and presenter callbacks
        // use them later; they are null if the fragment isn't attached.
        context = getActivity();
        activity = getActivity();
        // The view is attached before any request is sent, so the presenter has a target for its
        // callbacks.
        presenter = new Payout2UploadAccountDocPresenter();
        presenter.setView(this);
        // This order needs the binding set above, since every one of these calls touches views.
        setListener();
        getUserData();
        setAsterRisk();
        setDocTypeAdapter();
        getBankList();
        return binding.getRoot();
    }

    /**
     * Sets the title, a dropdown offset of 20 px for both pickers, and hints marked with an
     * asterisk for the two required fields.
     */
    void setAsterRisk() {
        binding.tvTitle.setText(ContextCompat.getString(context, R.string.payout_upload_account_doc));
        binding.atvDocType.setDropDownVerticalOffset(20);
        binding.atvSelectBank.setDropDownVerticalOffset(20);
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));
        binding.tilDocType.setHint(Utility.setTextAsterisk("Document Type"));
    }

    void setDocTypeAdapter() {
        // These two strings must match, character for character, the literal comparisons in the
        // item listener, checkValidation and uploadPayout2DocApi.
        String[] typeList = new String[]{"Pan Card", "Aadhaar Card"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, typeList);
        binding.atvDocType.setAdapter(arrayAdapter);
        binding.atvDocType.setThreshold(1);
        binding.atvDocType.setOnItemClickListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getItemAtPosition(position);
            Log.d("Selected Item", selectedItem);
            // Passing false sets the text without filtering, so the dropdown doesn't reopen
            // showing only the matching item.
            binding.atvDocType.setText(selectedItem, false);
            // Only the PAN or Aadhaar rows are toggled; the passbook row is never hidden because
            // every upload requires a passbook.
            if (selectedItem.equals("Pan Card")) {
                binding.rlUploadPanCard.setVisibility(View.VISIBLE);
                binding.rlUploadAadhaarF.setVisibility(View.GONE);
                binding.rlUploadAadhaarB.setVisibility(View.GONE);
            } else if (selectedItem.equals("Aadhaar Card")) {
                binding.rlUploadPanCard.setVisibility(View.GONE);
                binding.rlUploadAadhaarF.setVisibility(View.VISIBLE);
                binding.rlUploadAadhaarB.setVisibility(View.VISIBLE);
            }
        });
        // Opens the full list on any tap and moves the cursor to the end of the current text.
        binding.atvDocType.setOnClickListener(v -> {
            binding.atvDocType.showDropDown();
            // Set cursor position to the end of the text
            binding.atvDocType.setSelection(binding.atvDocType.getText().length());
        });
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity)
                ((DashboardActivity) getActivity()).openDrawer();
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnProceed.setOnClickListener(view -> checkValidation());
        // Interim listener that only warns while no bank is chosen; onBankListSuccess replaces it
        // when the server returns at least one bank.
        binding.atvSelectBank.setOnClickListener(view -> {
            if (selectedBankData == null) {
                binding.atvSelectBank.clearFocus();
                new CustomToastNotification(requireContext(), "Please Select Bank");
            }
        });

        // For the passbook, the cropped Uri is copied to a File and its size is checked. On
        // success the Uri and path are stored and the label turns green; otherwise the path is
        // cleared, the label returns to "No File selected", and a size dialog is shown. Exceptions
        // are only logged, which leaves the earlier fields as they were.
        binding.rlPassbookScreenshotContainer.setOnClickListener(view -> selectImage(activity, new CallBack() {
            @Override
            public void setPhoto(Uri resUri) {
                try {
                    bankPassbookImgFile = FileUtil.from(activity, resUri);
                    if (Utility.checkImageFileSize(bankPassbookImgFile)) {
                        bankPassbookUri = resUri;
                        bankPassbookImg = resUri.getPath();
                        // Set the text
                        binding.tvPassbookChooseFile.setVisibility(View.GONE);
                        binding.tvPassbookFileSelected.setText("File selected");
                        binding.tvPassbookFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        binding.tvPassbookFileSelected.setVisibility(View.VISIBLE);
                    } else {
                        bankPassbookImg = null;
                        binding.tvPassbookChooseFile.setVisibility(View.VISIBLE);
                        binding.tvPassbookFileSelected.setText("No File selected");
                        binding.tvPassbookFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                        binding.tvPassbookFileSelected.setVisibility(View.VISIBLE);
                        new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", view -> {
                        });
                    }
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            }
        }));

        // Same flow for the PAN slot: only a size-checked image sets panCardImg, which
        // checkValidation needs when "Pan Card" is selected.
        binding.rlPanCardScreenshotContainer.setOnClickListener(view -> selectImage(activity, new CallBack() {
            @Override
            public void setPhoto(Uri resUri) {
                try {
                    panCardImgFile = FileUtil.from(activity, resUri);
                    if (Utility.checkImageFileSize(panCardImgFile)) {
                        panCardImgUri = resUri;
                        panCardImg = resUri.getPath();
                        // Set the text
                        binding.tvPanCardChooseFile.setVisibility(View.GONE);
                        binding.tvPanCardFileSelected.setText("File selected");
                        binding.tvPanCardFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        binding.tvPanCardFileSelected.setVisibility(View.VISIBLE);
                    } else {
                        panCardImg = null;
                        binding.tvPanCardChooseFile.setVisibility(View.VISIBLE);
                        binding.tvPanCardFileSelected.setText("No File selected");
                        binding.tvPanCardFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                        binding.tvPanCardFileSelected.setVisibility(View.VISIBLE);
                        new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", view -> {
                        });
                    }
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            }
        }));

        // Same flow for the Aadhaar front slot, which feeds aadhaarFrontImg and the "aadharf" part
        // of the upload.
        binding.rlAadhaarFScreenshotContainer.setOnClickListener(view -> selectImage(activity, new CallBack() {
            @Override
            public void setPhoto(Uri resUri) {
                try {
                    aadhaarFrontImgFile = FileUtil.from(activity, resUri);
                    if (Utility.checkImageFileSize(aadhaarFrontImgFile)) {
                        aadhaarFrontImgUri = resUri;
                        aadhaarFrontImg = resUri.getPath();
                        // Set the text
                        binding.tvAadhaarFChooseFile.setVisibility(View.GONE);
                        binding.tvAadhaarFFileSelected.setText("File selected");
                        binding.tvAadhaarFFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        binding.tvAadhaarFFileSelected.setVisibility(View.VISIBLE);
                    } else {
                        aadhaarFrontImg = null;
                        binding.tvAadhaarFChooseFile.setVisibility(View.VISIBLE);
                        binding.tvAadhaarFFileSelected.setText("No File selected");
                        binding.tvAadhaarFFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                        binding.tvAadhaarFFileSelected.setVisibility(View.VISIBLE);
                        new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", view -> {
                        });
                    }
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            }
        }));

        // Same flow for the Aadhaar back slot, which feeds aadhaarBackImg and the "aadharb" part
        // of the upload.
        binding.rlAadhaarBScreenshotContainer.setOnClickListener(view -> selectImage(activity, new CallBack() {
            @Override
            public void setPhoto(Uri resUri) {
                try {
                    aadhaarBackImgFile = FileUtil.from(activity, resUri);
                    if (Utility.checkImageFileSize(aadhaarBackImgFile)) {
                        aadhaarBackImgUri = resUri;
                        aadhaarBackImg = resUri.getPath();
                        // Set the text
                        binding.tvAadhaarBChooseFile.setVisibility(View.GONE);
                        binding.tvAadhaarBFileSelected.setText("File selected");
                        binding.tvAadhaarBFileSelected.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                        binding.tvAadhaarBFileSelected.setVisibility(View.VISIBLE);
                    } else {
                        aadhaarBackImg = null;
                        binding.tvAadhaarBChooseFile.setVisibility(View.VISIBLE);
                        binding.tvAadhaarBFileSelected.setText("No File selected");
                        binding.tvAadhaarBFileSelected.setTextColor(ContextCompat.getColor(context, R.color.darkGreenWithOpacity));
                        binding.tvAadhaarBFileSelected.setVisibility(View.VISIBLE);
                        new CustomAlertDialog(activity, getResources().getString(R.string.imageSizeErrorMsg), "Retry", view -> {
                        });
                    }
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            }
        }));
    }

    /**
     * Checks run in this order: bank, document type, passbook, then the images for the chosen
     * type, and only the first failure is reported. For example, with "Aadhaar Card", a passbook
     * and a front image but no back image, the user sees the back-side toast. Any non-empty type
     * other than "Pan Card" takes the Aadhaar branch.
     */
    void checkValidation() {
        docType = Objects.requireNonNull(binding.atvDocType.getText()).toString();
        if (selectedBankData == null) {
            new CustomToastNotification(requireContext(), "Please Select Bank");
        } else if (TextUtils.isEmpty(docType)) {
            binding.atvDocType.requestFocus();
            new CustomToastNotification(requireContext(), "Select Document Type");
        } else if (TextUtils.isEmpty(bankPassbookImg)) {
            new CustomToastNotification(activity, "Please upload your bank passbook image.");
        } else if (docType.equals("Pan Card")) {
            if (TextUtils.isEmpty(panCardImg)) {
                new CustomToastNotification(activity, "Please upload your PAN card image.");
            } else {
                uploadPayout2DocApi();
            }
        } else {
            if (TextUtils.isEmpty(aadhaarFrontImg)) {
                new CustomToastNotification(activity, "Please upload the front side image of your Aadhaar card.");
            } else if (TextUtils.isEmpty(aadhaarBackImg)) {
                new CustomToastNotification(activity, "Please upload the back side image of your Aadhaar card.");
            } else {
                uploadPayout2DocApi();
            }
        }
    }

    private void uploadPayout2DocApi() {
        if (selectedBankData != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                try {
                    String documentType;
                    // Maps the label to the server value: "Pan Card" becomes "PAN", and any other
                    // value becomes "AADHAAR".
                    if (docType.equals("Pan Card")) {
                        documentType = "PAN";
                    } else {
                        documentType = "AADHAAR";
                    }
                    // Sends the fixed action "documentup", the selected bank's id and the document
                    // type, followed by the image parts. Each file is sent with the
                    // multipart/form-data media type.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    builder.addFormDataPart("action", "documentup")
                            .addFormDataPart("bankid", String.valueOf(selectedBankData.getId()))
                            .addFormDataPart("doctype", documentType);
                    // Reads the File fields; this depends on checkValidation having confirmed that
                    // the matching path strings are set.
                    builder.addFormDataPart("passbook", bankPassbookImgFile.getName(), RequestBody.create(bankPassbookImgFile, MultipartBody.FORM));
                    if (docType.equals("Pan Card")) {
                        builder.addFormDataPart("pancard", panCardImgFile.getName(), RequestBody.create(panCardImgFile, MultipartBody.FORM));
                    } else {
                        builder.addFormDataPart("aadharf", aadhaarFrontImgFile.getName(), RequestBody.create(aadhaarFrontImgFile, MultipartBody.FORM));
                        builder.addFormDataPart("aadharb", aadhaarBackImgFile.getName(), RequestBody.create(aadhaarBackImgFile, MultipartBody.FORM));
                    }
                    RequestBody requestBody = builder.build();
                    // The result comes back through onUploadBankDocSuccess. Any exception thrown
                    // while building the form is logged and no request is sent.
                    presenter.uploadBankDocApi(activity, Utility.getHeader(activity), requestBody, true);
                } catch (Exception e) {
                    Log.e("Error", "Failed: " + e.getMessage(), e);
                }
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    /**
     * Fetches the profile used to fill the header: wallet amounts, the notification count and the
     * greeting.
     */
    private void getUserData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Its response installs the bank dropdown adapter in onBankListSuccess; without a connection
     * only the network alert is shown.
     */
    private void getBankList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getPayout2UserBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * A false status shows the server message in a dialog. A null data list leaves everything
     * unchanged, and an empty list keeps the interim bank listener from setListener, so the user
     * can never select a bank.
     */
    @Override
    public void onBankListSuccess(Payout2UserBankDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    bankAccountList = body.getData();
                    if (!body.getData().isEmpty()) {
                        Payout2UploadUserBankAccountDocAdapter dropDownItemAdapter = new Payout2UploadUserBankAccountDocAdapter(context,
                                R.layout.row_commission_plan_selector_item, R.id.tvItemName, body.getData(), 17);
                        binding.atvSelectBank.setAdapter(dropDownItemAdapter);
                        binding.atvSelectBank.setOnItemClickListener((parent, view, position, id) -> {
                            // Get the selected item from the adapter and cast it to your model
                            Object item = parent.getItemAtPosition(position);
                            // The instanceof check means only real bank entries can become
                            // selectedBankData.
                            if (item instanceof Payout2UserBankDataModel.Payout2UserBankData) {
                                selectedBankData = (Payout2UserBankDataModel.Payout2UserBankData) item;
                                binding.atvSelectBank.setText(selectedBankData.getBankName(), false);
                            }
                        });
                        // Replaces the interim listener that showed the "Please Select Bank"
                        // toast, so tapping the field now opens the bank list.
                        binding.atvSelectBank.setOnClickListener(v -> binding.atvSelectBank.showDropDown());
                    }
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }

    /**
     * Falls back to "₹ 0.00" for a null or empty AEPS wallet value; the main wallet and greeting
     * are left as they were when their values are null.
     */
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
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
                    // Splits on runs of whitespace and shows only the first token, so the name "A
                    // B" becomes "Hi, A !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    /**
     * On success the local files are deleted first, and the dialog's OK button pops this screen
     * off the back stack. If the success message is null, no dialog appears and the screen stays.
     * Failures keep the screen open with a Retry dialog.
     */
    @Override
    public void onUploadBankDocSuccess(BaseResponse body) {
        if (body != null) {
            if (body.isStatus()) {
                // Delete files on Success
                deleteFiles();
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> requireActivity().getSupportFragmentManager().popBackStack());
                }
            } else {
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                    });
                } else {
                    new CustomAlertDialog(activity, "Something Went Wrong.", "Retry", view -> {
                    });
                }
            }
        }
    }

    /**
     * Replaces the container content without adding to the back stack.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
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
     * Returns false after starting the request; the request launcher then opens the camera itself
     * if permission is granted.
     */
    public boolean checkCameraPermissions(Activity context) {
        int cameraPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(android.Manifest.permission.CAMERA);
            return false;
        }
        return true;
    }

    public boolean checkGalleryPermissions(Activity context) {
        // READ_EXTERNAL_STORAGE is checked only below API 33; from API 33 the photo picker is
        // used, so the method returns true with no check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int readPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * The callback is stored before the dialog opens, so whichever path the user takes, the
     * cropped result reaches the slot that was tapped.
     */
    public void selectImage(Activity context, CallBack callBack) {
        this.callBack = callBack;
        final CharSequence[] options = {
                context.getResources().getString(R.string.txt_camera),
                context.getResources().getString(R.string.txt_gallery)
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.txt_selectoption));
        builder.setItems(options, (dialog, item) -> {
            // The chosen item is matched by its displayed text against the same string resources
            // used to build the options.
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
        // Styling is wrapped in a try block so that any failure while restyling the buttons is
        // logged and the dialog stays shown.
        try {
            alertDialogSelectImage.show();
            Typeface typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium);
            Typeface typeface1 = ResourcesCompat.getFont(context, R.font.montserrat_medium);
            Button button = alertDialogSelectImage.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setTextColor(ContextCompat.getColor(context, R.color.black));
            button.setAllCaps(false);
            button.setTypeface(typeface);
            Button button1 = alertDialogSelectImage.getButton(DialogInterface.BUTTON_NEGATIVE);
            button1.setTextColor(ContextCompat.getColor(context, R.color.black));
            button1.setTypeface(typeface1);
            button1.setAllCaps(false);
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    // For open camera
    public void openCamera() {
        // No EXTRA_OUTPUT is given, so cameraImageLauncher receives the thumbnail bitmap in the
        // result extras.
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageLauncher.launch(camera_intent);
    }

    // For open gallery
    public void openGallery() {
        // From API 33 it uses the system photo picker limited to images; older versions use
        // GetContent with an image MIME filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build();
            pickMedia.launch(request);
        } else {
            galleryImageLauncher.launch("image/*");
        }
    }

    /**
     * Opens this app's details page in the system settings through a "package:" Uri; on return,
     * settingsLauncher checks the permission again.
     */
    public void showAppSettingsAlert(Activity activity, String title, String MSG) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialog.setTitle(title).setMessage(MSG)
                .setPositiveButton(activity.getString(R.string.txt_gps_btn), (dialog1, which) -> {
                    dialog1.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    settingsLauncher.launch(intent);
                }).setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.cancel());
        alertDialog.show();
    }

    /**
     * Deletes the File copies of all four slots, skipping any that are null or missing. The result
     * of each delete is ignored, and any exception is swallowed.
     */
    void deleteFiles() {
        try {
            if (aadhaarFrontImgFile != null) {
                if (aadhaarFrontImgFile.exists()) {
                    aadhaarFrontImgFile.delete();
                }
            }
            if (aadhaarBackImgFile != null && aadhaarBackImgFile.exists()) {
                aadhaarBackImgFile.delete();
            }
            if (panCardImgFile != null && panCardImgFile.exists()) {
                panCardImgFile.delete();
            }
            if (bankPassbookImgFile != null && bankPassbookImgFile.exists()) {
                bankPassbookImgFile.delete();
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }
}
