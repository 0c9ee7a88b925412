/*
 * Collects an Aadhaar and mobile number, checks them, and launches the UIDAI RD service capture
 * intent to take a fingerprint. The returned PID XML is checked and stored, then parsed. If it has
 * a DeviceInfo node, the bank code, both numbers and the XML are posted as a multipart form
 * through AEPS2AuthenticationPresenter. Otherwise the errInfo of the first Resp element is shown.
 * A successful registration reply replaces this screen with Aeps2OperationFragment, and a profile
 * request fills the shared header.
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AEPS2AuthenticationPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsAuthenticationBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPS2AuthenticationView;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Aeps2AuthenticationFragment extends Fragment implements IAEPS2AuthenticationView {

    public FragmentAepsAuthenticationBinding binding;
    Context context;
    Activity activity;
    AEPS2AuthenticationPresenter presenter;
    /**
     * captureFingerPrintData holds the raw PID XML sent as fingerData; the two numbers are read
     * from the inputs at validation time; selectedBank is the label from the arguments.
     */
    String captureFingerPrintData, aepsBankAadhaarNumber, aepsBankMobileNo, selectedBank;
    /**
     * Default text, replaced by the errInfo attribute of the first Resp element when the capture
     * has no DeviceInfo.
     */
    String errInfo = "Success";
    /**
     * Only non-empty XML that passes Utility.isValidXML is stored and parsed. Every other outcome,
     * including cancel, shows a toast and leaves captureFingerPrintData as the "" set by the
     * capture click.
     */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");
                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                if (Utility.isValidXML(pidDataXML)) {
                                    captureFingerPrintData = pidDataXML;
                                    parseXML(pidDataXML);
                                } else {
                                    new CustomToastNotification(activity, "Invalid PID data XML format");
                                }
                            } catch (Exception e) {
                                new CustomToastNotification(activity, "Error processing PID data XML: " + e.getMessage());
                            }
                        } else {
                            new CustomToastNotification(activity, "Received empty or null PID_DATA");
                        }
                    } else {
                        new CustomToastNotification(activity, "No data returned from RD Service");
                    }
                } else {
                    new CustomToastNotification(activity, "Fingerprint capture failed or was canceled");
                }
            });

    /**
     * The bundle is empty; without "AEPS_SELECTED_BANK" the title stays as in the layout and
     * aepsBankRegistration sends nothing.
     */
    public static Aeps2AuthenticationFragment newInstance() {

        Aeps2AuthenticationFragment fragment = new Aeps2AuthenticationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_authentication, container, false));

        context = getActivity();
        activity = getActivity();
        presenter = new AEPS2AuthenticationPresenter();
        presenter.setView(this);
        if (getArguments() != null) {
            selectedBank = getArguments().getString("AEPS_SELECTED_BANK");
            if (selectedBank != null) {
                // "Fino Bank" and "Airtel Bank" must match exactly, while "NSDL Bank" ignores
                // case; any other non-null label gets the Jio title.
                if (selectedBank.equals("Fino Bank")) {
                    binding.tvTitle.setText("Fino Bank Authentication");
                } else if (selectedBank.equalsIgnoreCase("NSDL Bank")) {
                    binding.tvTitle.setText("NSDL Bank Authentication");
                } else if (selectedBank.equals("Airtel Bank")) {
                    binding.tvTitle.setText("Airtel Bank Authentication");
                } else {
                    binding.tvTitle.setText("Jio Bank Authentication");
                }
            }
        }
        // The watchers and hints are set up before the listeners, and the profile request runs
        // last.
        setAsterRisk();
        setListener();
        userProfile();
        return binding.getRoot();
    }

    void setAsterRisk(){
        // Each watcher is bound to one input and its layout, with a type tag ("Mobile" or
        // "Aadhaar") that selects how that input is checked.
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(v -> loadFragment(new NotificationFragment()));

        binding.btnCapture.setOnClickListener(v -> {
            // Drops the XML from any earlier capture before this attempt.
            captureFingerPrintData = "";
            checkAepsBankValidation();
        });
    }

    /**
     * The checks run in this order and stop at the first failure, focusing that field. Lengths are
     * only checked as minimums: for example, 11 Aadhaar digits give the 12-digit message.
     * requireNonNull throws if a field has no editable text.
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
        } else {
            // The capture starts only when all four checks pass.
            doDeviceTask();
        }
    }

    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Maps the label to a bank code. A label other than the four listed sends bank "", even though
     * the title shows Jio for any other label.
     */
    private void aepsBankRegistration() {
        if(selectedBank != null){
            String bank = "";
            if (selectedBank.equals("Fino Bank")) {
                bank = "fino";
            } else if (selectedBank.equalsIgnoreCase("NSDL Bank")) {
                bank = "nsdl";
            } else if (selectedBank.equals("Airtel Bank")) {
                bank = "airtel";
            } else if (selectedBank.equals("Jio Bank")) {
                bank = "jio";
            }
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                // Sends the whole PID XML as the fingerData field, next to the code and the
                // numbers checked in checkAepsBankValidation.
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("bank", bank)
                        .addFormDataPart("aadharnumber", aepsBankAadhaarNumber)
                        .addFormDataPart("mobilenumber", aepsBankMobileNo)
                        .addFormDataPart("fingerData", captureFingerPrintData)
                        .build();
                presenter.aeps2AuthRegister(activity, Utility.getHeader(activity), body, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    /**
     * An implicit intent with the UIDAI fingerprint capture action and the configured PID options.
     * If no installed app handles it, launch throws and the catch shows "Device Not Found".
     */
    private void doDeviceTask() {
        try {
            Intent intent2 = new Intent();
            intent2.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent2.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(intent2);
        } catch (Exception e) {
            Log.e("Eror", e.toString());
            new CustomToastNotification(activity, "Device Not Found");
        }
    }

    /**
     * Writes the XML to the private file "responsemantra.xml" and reads it back into s, using a
     * buffer sized from the file's byte count. It then parses the UTF-8 bytes of s with entity
     * expansion turned off.
     */
    private void parseXML(String XmlData) {
        try {
            FileOutputStream fileout = context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
            OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
            outputWriter.write(XmlData);
            outputWriter.close();
            FileInputStream fileIn = context.openFileInput("responsemantra.xml");
            InputStreamReader InputRead = new InputStreamReader(fileIn);
            char[] inputBuffer = new char[fileIn.available()];
            InputRead.read(inputBuffer);
            String s = new String(inputBuffer);
            InputRead.close();
            fileIn.close();
            InputStream is = new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Do not expand entity references from the device response
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(is);
            Element element = doc.getDocumentElement();
            String xpathExpression = "/PidData/DeviceInfo";
            // A DeviceInfo node under PidData marks a completed capture, so registration is sent;
            // otherwise the device reply is treated as an error.
            boolean nodeExists = Utility.checkIfNodeExists(doc, xpathExpression);
            if (nodeExists) {
                aepsBankRegistration();
                // Runs after the request is built, so it has no effect on what is sent.
                element.normalize();
            } else {
                NodeList nodelist = element.getElementsByTagName("Resp");
                // Runs only once, reading only the first Resp element. A missing Resp element or
                // errInfo attribute throws, and the catch below shows that exception's message
                // instead.
                for (int i = 0; i < 1; i++) {
                    Node node = nodelist.item(i);
                    errInfo = node.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, errInfo);
            }
        } catch (Exception e) {
            String e1 = e.getMessage();
            new CustomToastNotification(activity, e1);
        }
    }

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
                    String[] nameArray = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameArray[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onBankRegisterSuccess(AepsBankRegisterDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                new CustomToastNotification(activity, body.getMessage());
                loadFragment(new Aeps2OperationFragment());
            } else {
                new CustomToastNotification(activity, body.getMessage());
            }
        }
    }
}
