/*
 * Collects an Aadhaar number and a mobile number, captures a fingerprint through an external RD
 * service app, and submits them to register the user with the chosen bank. The capture button runs
 * checkAepsBankValidation, which launches the capture intent only after every field check passes.
 * The launcher callback stores the returned PID XML in captureFingerPrintData and passes it to
 * parseXML. parseXML calls aepsBankRegistration only when a PidData/DeviceInfo node is present;
 * otherwise it shows the Resp errInfo. On a successful presenter reply, the fragment replaces
 * itself with the authentication screen and passes it the same bank name.
 */
package com.galriria.life.fragments.aeps2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AEPS2RegisterPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAeps2BankRegisterBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPS2View;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
import com.galriria.life.models.OnboardingUserDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.ValidationTextWatcher;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Implements IAEPS2View so AEPS2RegisterPresenter can call back here with profile and
 * bank-registration replies. onRegisterSuccess and onAEPSKYCStatusSuccess have empty bodies in
 * this screen.
 */
public class Aeps2BankRegisterFragment extends Fragment implements IAEPS2View {

    /**
     * The arguments Bundle is empty, so selectedBank stays null and the title keeps its layout
     * text. Validation then stops at "Please Select Bank" unless AEPS_SELECTED_BANK is put into
     * these arguments before the view is created.
     */
    public static Aeps2BankRegisterFragment newInstance() {
        Aeps2BankRegisterFragment fragment = new Aeps2BankRegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentAeps2BankRegisterBinding binding;
    Context context;
    Activity activity;
    AEPS2RegisterPresenter presenter;
    String aepsBankMobileNo, aepsBankAadhaarNumber;
    String selectedBank;
    /**
     * captureFingerPrintData holds the raw PID XML from the latest capture, and
     * aepsBankRegistration sends nothing while it is empty. errInfo keeps the most recent errInfo
     * attribute read from a Resp element and starts as "Success".
     */
    String captureFingerPrintData = "", errInfo = "Success";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps2_bank_register, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new AEPS2RegisterPresenter();
        // The view must be attached before userProfile runs in onCreateView, so the presenter's
        // profile reply reaches onViewProfileSuccess on this fragment.
        presenter.setView(this);
        if (getArguments() != null) {
            // The bank display name is read once here. It is later mapped to the API bank code and
            // forwarded unchanged to the authentication screen.
            selectedBank = getArguments().getString("AEPS_SELECTED_BANK");
            if (selectedBank != null) {
                binding.tvTitle.setText(selectedBank + " Registration");
            }
        }
        setAsterRisk();
        userProfile();
        setListener();
        return binding.getRoot();
    }

    void setAsterRisk() {
        // The "Aadhaar" and "Mobile" labels tell ValidationTextWatcher which rule to apply to each
        // field as the user types. The hints get an asterisk to mark the fields as required.
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
    }

    void setListener() {
        // Menu Onclick Listener
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        // Notification Onclick Listener
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        // Capture Fingerprint Data
        binding.btnCapture.setOnClickListener(view -> {
            // Clearing the previous capture on every tap means a failed or cancelled scan can
            // never submit fingerprint data from an earlier attempt.
            captureFingerPrintData = "";
            checkAepsBankValidation();
        });
    }

    /**
     * The checks run in a fixed order and stop at the first failure, focusing the offending field
     * and showing a toast. For example, Aadhaar "12345" has 5 characters and fails the second
     * check, so the mobile number is never examined. Only minimum lengths are tested, so a
     * 13-character Aadhaar entry passes through to the scanner.
     */
    void checkAepsBankValidation() {
        aepsBankAadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        aepsBankMobileNo = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        if (TextUtils.isEmpty(aepsBankAadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Aadhaar Number");
        } else if (aepsBankAadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 12 Digit Aadhaar Number");
        } else if (TextUtils.isEmpty(aepsBankMobileNo)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        } else if (aepsBankMobileNo.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(selectedBank)) {
            new CustomToastNotification(activity, "Please Select Bank");
        } else {
            doDeviceTask();
        }
    }

    /**
     * Builds and sends the registration request only when a capture exists. Only the names "Fino
     * Bank" and "Nsdl Bank" map to the codes "fino" and "nsdl". Any other name leaves bank empty,
     * so nothing is stored or sent and no message is shown.
     */
    private void aepsBankRegistration() {
        if (!captureFingerPrintData.isEmpty()) {
            String bank = "";
            if (selectedBank.equals("Fino Bank")) {
                bank = "fino";
            } else if (selectedBank.equals("Nsdl Bank")) {
                bank = "nsdl";
            }
            if (!bank.isEmpty()) {
                // The bank code is saved before the connectivity check, so it is stored even when
                // the device is offline and no request goes out.
                StorageUtil.getInstance(context).saveString("AEPS_2_SELECT_BANK", bank);
                if (NetworkAlertUtility.isInternetConnection2(activity)) {
                    // The multipart form carries four text parts: the bank code, the two typed
                    // numbers, and the full PID XML string as fingerData.
                    RequestBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("bank", bank)
                            .addFormDataPart("aadharnumber", aepsBankAadhaarNumber)
                            .addFormDataPart("mobilenumber", aepsBankMobileNo)
                            .addFormDataPart("fingerData", captureFingerPrintData).build();
                    presenter.aeps2BankRegister(activity, Utility.getHeader(activity), requestBody, true);
                } else {
                    NetworkAlertUtility.showNetworkFailureAlert(activity);
                }
            }
        }
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onRegisterSuccess(AepsRegisterDataModel body) {

    }

    @Override
    public void onAEPSKYCStatusSuccess(OnboardingUserDataModel body) {

    }

    /**
     * Navigation happens only when status is true and data is non-null. A true status with null
     * data shows nothing and stays on this screen. A false status shows the server message. A null
     * body is ignored.
     */
    @Override
    public void onBankRegisterSuccess(AepsBankRegisterDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    new CustomToastNotification(activity, body.getMessage());
                    navigateToScreen();
                }
            } else {
                new CustomToastNotification(activity, body.getMessage());
            }
        }
    }

    //Navigate to Authentication Screen
    void navigateToScreen() {
        // Create a bundle and pass AEPS_SELECTED_BANK data
        Bundle bundle = new Bundle();
        // The bank display name is passed on under the same key this fragment reads, so the next
        // screen receives the bank name in the same form.
        bundle.putString("AEPS_SELECTED_BANK", selectedBank);
        // Create a new instance of the next fragment and set the bundle
        Aeps2AuthenticationFragment fragment = new Aeps2AuthenticationFragment();
        fragment.setArguments(bundle);
        loadFragment(fragment);
    }

    private void loadFragment(final Fragment fragment) {
        // The replace is not added to the back stack, so pressing back from the new fragment does
        // not return to this one.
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

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty AEPS wallet value falls back to "₹ 0.00" instead of leaving the
            // header blank.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty())
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            else binding.includeLayout.tvAepsAmount.setText("₹ 0.00");

            // String.valueOf turns the numeric notification count into text.
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word of the name is shown, so "First
                    // Last" becomes "Hi, First !". A name with leading spaces yields an empty
                    // first element and shows "Hi,  !".
                    String[] split = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + split[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    /* Fingerprint Scanning Code */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The launcher is created as a field initializer because registerForActivityResult
                // must be called before the fragment is created. Every non-OK result code,
                // including a user cancel, ends in the failure toast, and captureFingerPrintData
                // stays empty.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");

                        // Handle PID Data XML
                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                // The XML is stored only after Utility.isValidXML accepts it.
                                // Otherwise the toast is shown and the field stays as cleared by
                                // the button tap.
                                if (Utility.isValidXML(pidDataXML)) {
                                    Log.d("AEPS", "Received valid PID data");
                                    // The field must be set before parseXML, because
                                    // aepsBankRegistration reads captureFingerPrintData rather
                                    // than receiving the XML as a parameter.
                                    captureFingerPrintData = pidDataXML;
                                    parseXML(pidDataXML);
                                } else {
                                    Log.e("Error", "Invalid PID data XML format");
                                    new CustomToastNotification(activity, "Invalid PID data XML format");
                                }
                            } catch (Exception e) {
                                Log.e("Error", "Error processing PID data XML: " + e.getMessage());
                                new CustomToastNotification(activity, "Error processing PID data XML: " + e.getMessage());
                            }
                        } else {
                            Log.e("Error", "Received empty or null PID_DATA");
                            new CustomToastNotification(activity, "Received empty or null PID_DATA");
                        }
                    } else {
                        Log.e("Error", "No data returned from RD Service");
                        new CustomToastNotification(activity, "No data returned from RD Service");
                    }
                } else {
                    Log.e("Error", "Fingerprint capture failed or was canceled");
                    new CustomToastNotification(activity, "Fingerprint capture failed or was canceled");
                }
            }
    );

    private void doDeviceTask() {
        try {
            Intent intent = new Intent();
            // The capture request is an implicit intent. If no installed app handles this action,
            // launch throws, and the catch shows "Device Not Found".
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            // The PID options string from AppConstants tells the RD service how to perform the
            // capture. Its contents are defined outside this class.
            intent.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(intent);
        } catch (Exception e) {
            new CustomToastNotification(activity, "Device Not Found");
        }
    }

    // Function For parse XML Code
    private void parseXML(String pidDataXML) {
        // save xml file in local DIR
        try {
            // MODE_PRIVATE overwrites the same file on each capture. If the write fails,
            // captureFingerPrintData is cleared and parsing is skipped, so no registration can
            // follow.
            FileOutputStream fOut = context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            osw.write(pidDataXML);
            osw.close();
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
            captureFingerPrintData = "";
            new CustomToastNotification(activity, "Failed: " + e.getMessage());
            return;
        }

        try {
            // get xml data from local DIR
            FileInputStream fis = context.openFileInput("responsemantra.xml");
            // The XML is read back from the file just written, and that copy, not the in-memory
            // string, is what gets parsed.
            InputStreamReader isr = new InputStreamReader(fis);
            char[] inputBuffer = new char[fis.available()];
            isr.read(inputBuffer);
            String data = new String(inputBuffer);
            isr.close();
            fis.close();

            InputStream is = new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded. Together with the empty-string resolver
            // below, this keeps DTDs and external entities inside the PID XML from pulling in
            // other content.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db;
            db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(is);
            Element element = doc.getDocumentElement();
            String xpathExpression = "/PidData/DeviceInfo";
            // A PidData/DeviceInfo node is taken as a successful capture and triggers the
            // registration request. Without it, the XML is treated as an error response.
            boolean nodeExists = Utility.checkIfNodeExists(doc, xpathExpression);
            if (nodeExists) {
                aepsBankRegistration();
                element.normalize();
            } else {
                NodeList nodeList = element.getElementsByTagName("Resp");
                // The loop body runs once, so only the first Resp element's errInfo attribute is
                // read. If there is no Resp element or no errInfo attribute, the resulting
                // exception reaches the catch below, and its message is shown instead.
                for (int i = 0; i < 1; i++) {
                    Node node = nodeList.item(i);
                    errInfo = node.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, errInfo);
            }
        } catch (Exception e) {
            // Any failure while reading or parsing the saved file ends here. Its message is shown
            // as the toast, which may be null text when the exception carries no message.
            String stringDataXML = e.getMessage();
            new CustomToastNotification(activity, stringDataXML);
        }
    }
    /* Fingerprint Scanning Code Ends Here */
}
