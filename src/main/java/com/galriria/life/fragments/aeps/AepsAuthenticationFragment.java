/*
 * Collects an Aadhaar number and a mobile number, captures a fingerprint through an external RD
 * Service app, and sends all three with a bank code as a multipart registration request. The
 * capture button clears any earlier fingerprint, checks the two fields, and then launches the
 * capture intent. The result callback stores the returned PID XML and passes it to parseXML.
 * parseXML calls the registration API only when the XML has a DeviceInfo node; otherwise it shows
 * the device's error text. A successful registration replaces this screen with the AEPS operation
 * screen, and the same presenter loads the user profile to fill the shared header.
 */
package com.galriria.life.fragments.aeps;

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
import com.galriria.life.apipresenter.AEPSAuthenticationPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsAuthenticationBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPSAuthenticationView;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.ProfileDataModel;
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
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Serves as the presenter's view: the presenter delivers parsed responses through
 * onViewProfileSuccess and onBankRegisterSuccess.
 */
public class AepsAuthenticationFragment extends Fragment implements IAEPSAuthenticationView {

    /**
     * Assigned in onCreateView, and every listener and presenter callback writes through it, so
     * none of them may run before the view exists.
     */
    public FragmentAepsAuthenticationBinding binding;
    AEPSAuthenticationPresenter presenter;
    /**
     * activity and context both hold the same host activity taken in onCreateView; context is used
     * for the private file I/O in parseXML, activity for toasts, network checks and request
     * headers.
     */
    Activity activity;
    Context context;

    /**
     * Read from the AEPS_SELECTED_BANK argument; newInstance supplies an empty Bundle, so this
     * stays null unless the caller adds that key, and registration is then skipped.
     */
    String selectedBank;
    String aepsBankMobileNo;
    String aepsBankAadhaarNumber;
    /**
     * Reset to an empty string on each capture click before validation, and set only from a
     * capture result that passes the XML check.
     */
    String captureFingerPrintData;
    /**
     * Starts as "Success" and is overwritten with the errInfo attribute of the first Resp element
     * when a capture has no DeviceInfo; the field keeps that value into later captures.
     */
    String errInfo = "Success";

    /**
     * The arguments bundle starts empty; callers put AEPS_SELECTED_BANK into it before the
     * fragment is attached.
     */
    public static AepsAuthenticationFragment newInstance() {
        AepsAuthenticationFragment fragment = new AepsAuthenticationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /*
    These are modern way or the androidx way to capture result from onActivityResult.
     */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            // Declared as a field initialiser because androidx requires result launchers to be
            // registered before the fragment is created. Only an OK result whose non-empty
            // PID_DATA extra passes Utility.isValidXML reaches parseXML; every other branch logs
            // and shows a toast.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String pidDataXML = data.getStringExtra("PID_DATA");
                    if (pidDataXML != null && !pidDataXML.isEmpty()) {
                        try {
                            if (Utility.isValidXML(pidDataXML)) {
                                Log.d("AEPS", "Received valid PID data");
                                // Stored before parsing because aepsBankRegistration, reached from
                                // parseXML, sends this field as fingerData.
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, then binds the generated binding class to
        // that root view.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_authentication, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new AEPSAuthenticationPresenter();
        // Makes this fragment the target of the presenter's success callbacks, which must happen
        // before either API call below.
        presenter.setView(this);

        if(getArguments() != null) {
            selectedBank = getArguments().getString("AEPS_SELECTED_BANK");
        }

        setBgImage();
        setListener();
        userProfile();

        // The watchers apply per-field checks chosen by the "Mobile" and "Aadhaar" labels; the
        // capture click still runs its own length checks.
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));

        return binding.getRoot();
    }

    private void userProfile() {
        // The profile is requested only when a connection is available; otherwise an alert is
        // shown and the header keeps its layout defaults.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        }
        else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setBgImage() {
    }

    void setListener() {
        //  MENU
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer opens only when the host is DashboardActivity; under any other host the
            // tap does nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        // NOTIFICATION
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
        //  CAPTURE
        binding.btnCapture.setOnClickListener(view -> {
            // Clears the previous fingerprint first, so the field is empty until this attempt's
            // capture result arrives.
            captureFingerPrintData = "";
            checkAepsBankValidation();
        });
    }

//  <--------------------------------- FIELDS VALIDATION --------------------------------->
    void checkAepsBankValidation(){
        // requireNonNull throws if the EditText returns a null Editable; the values are kept in
        // fields because the multipart request reads them later.
        aepsBankAadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        aepsBankMobileNo = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();

        // Checks run in the order Aadhaar empty, Aadhaar short, mobile empty, mobile short, and
        // stop at the first failure, focusing that field. Only minimum lengths are checked: an
        // 11-character Aadhaar such as "12345678901" gets the 12-digit message, while 12 or more
        // characters pass.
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
        } else {
            // Capture starts only when all four checks pass.
            doDeviceTask();
        }
    }
//-------------------------------------------------------------------------------------

    private void loadFragment(Fragment fragment) {
        // Replaces the content of frameLayout without adding to the back stack, so Back does not
        // return to this screen.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)  // Use the container View ID here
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


//    <------------------------------ API CALL ------------------------------->
private void aepsBankRegistration()  {
    // The whole request is skipped when no bank label came in the arguments.
    if (selectedBank != null) {
        // Two exact labels map to the lowercase codes the API receives; any other label leaves
        // bank at its initial value, and the request is still sent.
        String bank = "";
        if(selectedBank.equals("Fino Bank")){
            bank = "finobank";
        } else if(selectedBank.equals("Nsdl Bank")){
            bank = "nsdlbank";
        }

        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // The form carries the bank code, the two validated numbers and the raw PID XML string
            // as fingerData.
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("bank", bank)
                    .addFormDataPart("aadharnumber", aepsBankAadhaarNumber)
                    .addFormDataPart("mobilenumber", aepsBankMobileNo)
                    .addFormDataPart("fingerData", captureFingerPrintData)
                    .build();
            // The response comes back through onBankRegisterSuccess.
            presenter.aepsAuthRegister(activity, Utility.getHeader(activity), requestBody, true);
        }
        else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }
}

//    <-------------------------------  DEVICE INTEGRATION  --------------------------------------------->

//// Device Task (Start Fingerprint Capture)
private void doDeviceTask() {
    try {
        // The RD app returns its PID XML in the PID_DATA extra, which aepsScanDataLauncher reads.
        Intent intent2 = new Intent();
        // Implicit intent. If no installed app handles the action, launch throws and the catch
        // below logs it and shows a message to the user.
        intent2.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        // PID_OPTIONS passes the capture options defined in AppConstants to the capture app.
        intent2.putExtra("PID_OPTIONS", AppConstants.pidOptString);
        aepsScanDataLauncher.launch(intent2);

    } catch (Exception e) {
        // The toast has its own try, so a failure while showing it is only logged.
        try {
            Log.e("Eror", e.toString());
            new CustomToastNotification(activity, "Unable to start fingerprint capture. Please check that the RD Service app is installed.");
        } catch (Exception ex) {
            Log.e("Eor", ex.toString());
        }
    }
}
//----------------------------------------------------------------------------------------------------------------------------------------

//  PARSE XML DATA
private void parseXML(String data) {
    try {
        // The PID XML is written to a private app file and then read back for parsing;
        // MODE_PRIVATE without MODE_APPEND truncates, so each capture overwrites the previous
        // contents.
        FileOutputStream fileout = context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
        OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
        outputWriter.write(data);
        outputWriter.close();
    } catch (Exception e) {
        Log.e("Error", "Failed: " + e.getMessage(), e);
    }

    String data1 = "";
    try {
        FileInputStream fileIn = context.openFileInput("responsemantra.xml");
        InputStreamReader InputRead = new InputStreamReader(fileIn);

        char[] inputBuffer = new char[fileIn.available()];
        InputRead.read(inputBuffer);

        data1 = new String(inputBuffer);
        InputRead.close();
        fileIn.close();

        // The text read back is encoded as UTF-8 bytes for the DocumentBuilder.
        InputStream is = new ByteArrayInputStream(data1.getBytes(StandardCharsets.UTF_8));

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Refuse DOCTYPE declarations so no external entities are resolved
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        // Entity references stay as nodes instead of being expanded into the tree.
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        // External entities and DTDs resolve to nothing, so no file or address is read.
        db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Document doc = db.parse(is);

        Element element = doc.getDocumentElement();

        String xpathExpression = "/PidData/DeviceInfo";
        // A DeviceInfo child under the PidData root counts as a successful capture; without it the
        // error branch runs.
        boolean doesDeviceInfoExist = Utility.checkIfNodeExists(doc, xpathExpression);

        if(doesDeviceInfoExist){
            // Registration runs only for a capture that produced DeviceInfo.
            aepsBankRegistration();    // api_call
            element.normalize();
        } else{
            // Only the first Resp element is read, and the text of its errInfo attribute becomes
            // the toast message.
            NodeList respNodes = element.getElementsByTagName("Resp");
            for (int i = 0; i < 1; i++) {
                Node respNode = respNodes.item(i);
                errInfo = respNode.getAttributes().getNamedItem("errInfo").getNodeValue();
            }
            new CustomToastNotification(activity, errInfo);
        }

    } catch (Exception e) {
        // Any failure in file I/O, parsing or the attribute lookup ends here, and its message is
        // shown as a toast.
        String s = e.getMessage();
        new CustomToastNotification(activity, s);
    }

}
//----------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // Header updates need a non-null body with status true; a false status leaves the header
        // unchanged.
        if (body != null) {
            if (body.isStatus()) {
                if(body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()){
                    // A null or empty AEPS wallet value shows "₹ 0".
                    binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
                }else{
                    binding.includeLayout.tvAepsAmount.setText("₹ 0");
                }

                String count = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(count);

                if(body.getUser() != null){
                    if(body.getUser().getName() != null){
                        String str = body.getUser().getName();
                        // The greeting uses the text before the first whitespace run, so "First
                        // Last" gives "Hi, First !"; a name starting with whitespace gives an
                        // empty first part.
                        String[] partsStr = str.split("\\s+");
                        String firstName = partsStr[0];
                        binding.includeLayout.tvTabUserName.setText("Hi, "+firstName+" !");
                    }
                    if(body.getUser().getWallet_balance() != null){
                        binding.includeLayout.tvWalletAmount.setText("₹ "+body.getUser().getWallet_balance());
                    }
                }
            }
        }
    }

    @Override
    public void onBankRegisterSuccess(AepsBankRegisterDataModel body) {
        // Only a true status shows the server message and moves to AepsOperationFragment; a null
        // body or false status leaves the screen as it is, with no message.
        if (body != null) {
            if (body.isStatus()) {
                new CustomToastNotification(activity, body.getMessage());
                loadFragment(new AepsOperationFragment());
            }
        }
    }
}
