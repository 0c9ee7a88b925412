/*
 * Runs a two-stage AEPS onboarding screen. On view creation it requests the profile and the AEPS
 * KYC status. The KYC answer decides whether the company registration form or the bank selection
 * form is shown, and which bank radio buttons appear. The registration form posts company, email
 * and mobile, and on success it opens the returned redirect URL and pops the back stack. The bank
 * form validates Aadhaar, mobile and bank, then launches an RD service fingerprint capture. The
 * returned PID XML is kept in captureFingerPrintData and parsed. When it holds a DeviceInfo node,
 * the bank registration is posted, and success opens AepsAuthenticationFragment with the chosen
 * bank.
 */
package com.galriria.life.fragments.aeps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AEPSRegisterPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsRegisterBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPSView;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsKYCStatusDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;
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

public class AepsRegisterFragment extends Fragment implements IAEPSView {
    public FragmentAepsRegisterBinding binding;
    Context context;
    Activity activity;

    AEPSRegisterPresenter presenter;
    /**
     * companyName, emailId and mobileNo are filled by checkAEPSValidation just before
     * aepsRegistration reads them.
     */
    String emailId;
    String mobileNo;
    String companyName;
    /**
     * Holds the checked radio button's label. It is null until the user picks one, and
     * TextUtils.isEmpty treats null as empty, so bank validation stops there.
     */
    String selectedBank;
    /**
     * aepsBankAadhaarNumber and aepsBankMobileNo are captured at validation time and read later,
     * after the fingerprint result comes back, by aepsBankRegistration.
     */
    String aepsBankAadhaarNumber;
    String aepsBankMobileNo;
    /**
     * Empty means no usable capture yet. It is reset on each capture tap and set only when the RD
     * service returns valid XML.
     */
    String captureFingerPrintData = "";
    /**
     * Stays "Success" until a capture without DeviceInfo overwrites it with the device's errInfo
     * attribute.
     */
    String errInfo = "Success";

    /**
     * Attaches an empty Bundle; no arguments are read.
     */
    public static AepsRegisterFragment newInstance() {
        AepsRegisterFragment fragment = new AepsRegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_register, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new AEPSRegisterPresenter();
        presenter.setView(this);

        // Both requests go out on every view creation. The KYC result then shows one form and
        // hides the other.
        userProfile();
        getAepsKycStatus();
        setListener();
        
        // Each watcher validates its field by the given type tag, "Mobile" or "Aadhaar", and
        // reports through the matching TextInputLayout.
        binding.etMobile.addTextChangedListener(new ValidationTextWatcher(activity,binding.etMobile,binding.tilMobile,"Mobile"));
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity,binding.etAadhaarNumber,binding.tilAadhaarNumber,"Aadhaar"));
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity,binding.etMobileNumber,binding.tilMobileNumber,"Mobile"));

        return binding.getRoot();
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.groupRadio.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = group.findViewById(checkedId);
            // The label text itself becomes selectedBank. It must read exactly "Fino Bank" or
            // "Nsdl Bank" for aepsBankRegistration to map it to a bank code.
            selectedBank = radioButton.getText().toString();
            Log.d("radioButton>>>>>>>>>>>", radioButton.getText()+"");
        });

        binding.btnProceed.setOnClickListener(view -> {
            checkAEPSValidation();
        });

        binding.btnCapture.setOnClickListener(view -> {
            // Clearing first means a failed or cancelled capture cannot reuse fingerprint data
            // from an earlier attempt.
            captureFingerPrintData = "";
            checkAepsBankValidation();
        });
    }

    void showBank(){
        binding.tvSelectBank.setVisibility(View.VISIBLE);
        binding.groupRadio.setVisibility(View.VISIBLE);
    }

    private void aepsRegistration() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // Sends the three registration fields as multipart form parts named company_name,
            // email and mobile.
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("company_name", companyName)
                    .addFormDataPart("email", emailId)
                    .addFormDataPart("mobile", mobileNo).build();

            presenter.aepsRegister(activity, Utility.getHeader(activity), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void checkAepsBankValidation() {
        // requireNonNull throws if the field returns a null Editable instead of yielding a null
        // string.
        aepsBankAadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        aepsBankMobileNo = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        if (TextUtils.isEmpty(aepsBankAadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Aadhaar Number");
        } else if(aepsBankAadhaarNumber.length()<12){
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 12 Digit Aadhaar Number");
        } else if (TextUtils.isEmpty(aepsBankMobileNo)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        } else if(aepsBankMobileNo.length()<10){
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(selectedBank)) {
            new CustomToastNotification(activity, "Please Select Bank");
        } else {
            // Only fully valid input reaches the fingerprint capture.
            doDeviceTask();
        }
    }

    private void aepsBankRegistration() {
        // Does nothing when no capture data is held.
        if (!captureFingerPrintData.isEmpty()) {
            String bank = "";
            // Maps the radio label to the code sent to the server. Any other label leaves bank
            // empty, and the method silently sends nothing.
            if (selectedBank.equals("Fino Bank")) {
                bank = "finobank";
            } else if (selectedBank.equals("Nsdl Bank")) {
                bank = "nsdlbank";
            }

            if (!bank.isEmpty()) {
 
                // The bank code is saved before the connectivity check, so it is stored even when
                // the request is not sent.
                StorageUtil.getInstance(context).saveString("AEPS_SELECT_BANK", bank);

                if (NetworkAlertUtility.isInternetConnection2(activity)) {
                    // fingerData carries the raw PID XML string exactly as the RD service returned
                    // it.
                    RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("bank", bank)
                            .addFormDataPart("aadharnumber", aepsBankAadhaarNumber)
                            .addFormDataPart("mobilenumber", aepsBankMobileNo)
                            .addFormDataPart("fingerData", captureFingerPrintData).build();

                    presenter.aepsBankRegister(activity, Utility.getHeader(activity), requestBody, true);
                } else {
                    NetworkAlertUtility.showNetworkFailureAlert(activity);
                }
            }
        }
    }

    /**
     * Fields are checked in on-screen order. The first failure focuses that field, shows a toast
     * and stops; only a full pass calls aepsRegistration.
     */
    void checkAEPSValidation() {
        companyName = Objects.requireNonNull(binding.etCompanyName.getText()).toString();
        emailId = Objects.requireNonNull(binding.etEmail.getText()).toString();
        mobileNo = Objects.requireNonNull(binding.etMobile.getText()).toString();
        if (TextUtils.isEmpty(companyName)) {
            binding.etCompanyName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Company Name");
        } else if (TextUtils.isEmpty(emailId)) {
            binding.etEmail.requestFocus();
            new CustomToastNotification(activity, "Please Enter Email Id");
        } else if (Utils.isInvalidEmail(emailId)) {
            binding.etEmail.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_valid_email));
        } else if (TextUtils.isEmpty(mobileNo)) {
            binding.etMobile.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        } else if(mobileNo.length()<10){
            binding.etMobile.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else {
            aepsRegistration();
        }
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getAepsKycStatus() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.aepsKYCStatus(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onRegisterSuccess(AepsRegisterDataModel body) {
        // A null body shows nothing; a false status shows the server message.
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {

                    // A null redirect URL shows the message. A present but empty URL does nothing
                    // at all.
                    if (body.getData().getRedirecturl() != null) {
                        if (!body.getData().getRedirecturl().isEmpty()) {
                            // Opens the URL in whatever app handles ACTION_VIEW, then pops the
                            // host activity's fragment back stack to leave this screen.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(body.getData().getRedirecturl())));
                            // Your Fragment here just close the instance.
                            requireActivity().getSupportFragmentManager().popBackStack();
                        }
                    }else{
                        new CustomToastNotification(activity, body.getMessage());
                    }

                }
            } else {
                new CustomToastNotification(activity, body.getMessage());
            }
        }
    }

    @Override
    public void onBankRegisterSuccess(AepsBankRegisterDataModel body) {
        if (body != null) {
            // A success with data toasts and moves on to authentication; a success without data
            // only toasts.
            if (body.isStatus()) {
                if (body.getData() != null) {
                    new CustomToastNotification(activity, body.getMessage());
                    navigateToScreen();
                }else{
                    new CustomToastNotification(activity, body.getMessage());
                }
            } else {
                new CustomToastNotification(activity, body.getMessage());
            }
        }
    }

    void navigateToScreen(){
        Bundle bundle = new Bundle();
        // Passes the radio label, for example "Fino Bank", not the lowercase code saved to
        // storage.
        bundle.putString("AEPS_SELECTED_BANK",selectedBank);

        AepsAuthenticationFragment fragment = new AepsAuthenticationFragment();
        fragment.setArguments(bundle);
        loadFragment(fragment);
    }

    @Override
    public void onAEPSKYCStatusSuccess(AepsKYCStatusDataModel body) {
        if (body != null){
            if (body.getStatus()){
                if (body.getData() != null){
                    // Uses an exact, case-sensitive match on "Accepted". Bank2 controls radioId1
                    // and Bank3 controls radioId2; for example, Bank2 "Accepted" with Bank3
                    // "Pending" shows only radioId1 and opens the bank form.
                    if (body.getData().getIsApprovedBank2().equals("Accepted") || body.getData().getIsApprovedBank3().equals("Accepted")) {

                        if (body.getData().getIsApprovedBank2().equals("Accepted")){
                            binding.radioId1.setVisibility(View.VISIBLE);
                        }else{
                            binding.radioId1.setVisibility(View.GONE);
                        }

                        if (body.getData().getIsApprovedBank3().equals("Accepted")){
                            binding.radioId2.setVisibility(View.VISIBLE);
                        }else{
                            binding.radioId2.setVisibility(View.GONE);
                        }

                        showBank();
                        hideAEPSRegisterForm();
                        showAEPSBankRegisterForm();
                    } else {
                        hideAEPSBankRegisterForm();
                        showAEPSRegisterForm();
                    }
                } else {
                    hideAEPSBankRegisterForm();
                    showAEPSRegisterForm();
                }
            } else {
                hideAEPSBankRegisterForm();
                showAEPSRegisterForm();
            }
        } else {
            hideAEPSBankRegisterForm();
            showAEPSRegisterForm();
        }
    }

    void showAEPSBankRegisterForm(){
        // The title follows whichever form is visible: "Bank Selection Form" here and "Aeps
        // Registration" for the other form.
        binding.tvTitle.setText("Bank Selection Form");
        binding.clAepsBankRegisterMain.setVisibility(View.VISIBLE);
    }

    void hideAEPSBankRegisterForm(){
        binding.clAepsBankRegisterMain.setVisibility(View.GONE);
    }

    void showAEPSRegisterForm(){
        binding.tvTitle.setText("Aeps Registration");
        binding.clAepsRegisterMain.setVisibility(View.VISIBLE);
    }

    void hideAEPSRegisterForm(){
        binding.clAepsRegisterMain.setVisibility(View.GONE);
    }
    
    /**
     * Replaces the content of R.id.frameLayout in the parent manager without a back-stack entry.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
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

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // Same header fill as on the operations screen. It runs in parallel with the KYC request,
        // in whichever order the responses arrive.
        if (body != null && body.isStatus()) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if(body.getUser()!= null ){

                if(body.getUser().getName() != null) {

                    // Greets with the first whitespace-separated token, so "First Last" gives "Hi,
                    // First !".
                    String nameF[] = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameF[0] + " !");
                }

                if(body.getUser().getWallet_balance() != null){
                    binding.includeLayout.tvWalletAmount.setText("₹ "+body.getUser().getWallet_balance());
                }

            }
        }
    }

    /**
     * Sends an implicit intent with the RD service capture action and the PID options from
     * AppConstants. If no installed app handles it, launch throws, and the catch shows "Device Not
     * Found".
     */
    private void doDeviceTask()
    {
        try {
            Intent intent2 = new Intent();
            intent2.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent2.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(intent2);
        } catch (Exception e) {
            new CustomToastNotification(activity,"Device Not Found");
        }
    }

    /**
     * Registered as a field initializer, that is during fragment construction, which
     * registerForActivityResult requires before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Each failed check (not RESULT_OK, no Intent, missing or empty PID_DATA, XML that
                // fails Utility.isValidXML) logs and toasts its own message, and nothing is sent.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");
                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                if (Utility.isValidXML(pidDataXML)) {
                                    Log.d("AEPS", "Received valid PID data");
                                    // Stored before parsing because aepsBankRegistration, reached
                                    // from parseXML, reads this field.
                                    captureFingerPrintData = pidDataXML;
                                    parseXML(pidDataXML);
                                } else {
                                    Log.e("Error", "Invalid PID data XML format");
                                    new CustomToastNotification(activity,"Invalid PID data XML format");
                                }
                            } catch (Exception e) {
                                Log.e("Error", "Error processing PID data XML: " + e.getMessage());
                                new CustomToastNotification(activity,"Error processing PID data XML: " + e.getMessage());
                            }
                        } else {
                            Log.e("Error", "Received empty or null PID_DATA");
                            new CustomToastNotification(activity,"Received empty or null PID_DATA");
                        }
                    } else {
                        Log.e("Error", "No data returned from RD Service");
                        new CustomToastNotification(activity,"No data returned from RD Service");
                    }
                } else {
                    Log.e("Error", "Fingerprint capture failed or was canceled");
                    new CustomToastNotification(activity,"Fingerprint capture failed or was canceled");
                }
            });


    /**
     * Writes the PID XML to the app-private file responsemantra.xml and reads it back. It then
     * parses the XML and branches on whether a DeviceInfo node exists: if so, it registers with
     * the bank; if not, it shows the device's errInfo.
     */
    private void parseXML(String data)
    {
        try
        {
            FileOutputStream fileout= context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(data);
            outputWriter.close();
        }
        catch (Exception e) {
            Log.e("Error", "Failed: "+e.getMessage(), e);
        }
        try {
            FileInputStream fileIn= context.openFileInput("responsemantra.xml");
            InputStreamReader InputRead= new InputStreamReader(fileIn);
            // Sizes the buffer from the file's byte count and fills it with a single read call.
            char[] inputBuffer= new char[fileIn.available()];
            InputRead.read(inputBuffer);
            String data1 = new String(inputBuffer);
            InputRead.close();
            fileIn.close();

            // A document with a DOCTYPE is rejected outright; the catch below then shows "Capture
            // Error Unsupported PID data format".
            if (data1.contains("<!DOCTYPE")) {
                throw new Exception("Unsupported PID data format");
            }
            InputStream is = new ByteArrayInputStream(data1.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded in the parsed tree.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(is);
            Element element = doc.getDocumentElement();

            String xpathExpression = "/PidData/DeviceInfo";

            // A DeviceInfo node means the capture succeeded; otherwise report the device's error info
            boolean nodeExists = Utility.checkIfNodeExists( doc,xpathExpression);
            if(nodeExists)
            {
                // This is the only path that sends the bank registration request.
                aepsBankRegistration();
                element.normalize();
            }
            else
            {

                // Reads the errInfo attribute of the first Resp element and shows it as the toast
                // text.
                NodeList respNodes = element.getElementsByTagName("Resp");
                for (int i = 0; i < 1; i++) {
                    Node currentItem = respNodes.item(i);
                    errInfo = currentItem.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity,errInfo);
            }
        }
        catch (Exception e)
        {
            // Any write, read or parse failure ends here and is shown as "Capture Error " followed
            // by the exception message.
            String s = e.getMessage();
            new CustomToastNotification(activity,"Capture Error "+s);
        }
    }

}
