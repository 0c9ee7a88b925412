/*
 * Collects a bank, an Aadhaar number, a mobile number and a capture device for an AEPS
 * mini-statement request, captures a fingerprint through an external RD service, and submits it.
 * The presenter delivers the bank list asynchronously to onAepsBankListSuccess, which fills the
 * bank dropdown. The proceed button runs checkValidation, and that launches the capture intent. A
 * capture result that passes the checks is parsed as PID XML, and only when it contains DeviceInfo
 * does aepsCheckMiniStatement post a multipart form through the presenter. The presenter's answer
 * reaches onAepsMIniStatementSuccess, which stores the model in a field and swaps in the result
 * screen; fields carry the form values from step to step, so each call relies on the earlier ones
 * having filled them.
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
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galriria.life.R;
import com.galriria.life.adapter.AepsBankListDropDownAdapter;
import com.galriria.life.apipresenter.AepsMiniStatementPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsBalanceInquiryBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IAepsMiniStatementView;
import com.galriria.life.models.AEPSMiniStatementDataModel;
import com.galriria.life.models.AepsBankListDataModel;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Acts as the view for AepsMiniStatementPresenter, which calls back into the interface methods
 * further down once its network calls finish.
 */
public class AEPSMiniSatementFragment extends Fragment implements IAepsMiniStatementView {

    /**
     * Set in onCreateView; every method that touches the UI goes through it, so none of them may
     * run before the view is created.
     */
    FragmentAepsBalanceInquiryBinding binding;
    /**
     * Both context and activity are the host activity returned by getActivity().
     */
    Context context;
    Activity activity;

    StorageUtil storageUtil;

    /**
     * A new presenter is created on each onCreateView and given this fragment as its view.
     */
    AepsMiniStatementPresenter presenter;

    /**
     * The bundle is empty and the fragment never reads arguments, so any bundle contents would be
     * ignored.
     */
    public static AEPSMiniSatementFragment newInstance() {
        AEPSMiniSatementFragment fragment = new AEPSMiniSatementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only when the user picks a Banks item from the dropdown; checkValidation rejects a null
     * value, and aepsCheckMiniStatement reads its IIN from it.
     */
    AepsBankListDataModel.Banks selectedBank;

    /**
     * Loaded from storage in onCreateView and sent as the "bank" form field; an empty stored value
     * falls back to "finobank".
     */
    String aepsSelectedBank;
    /**
     * Display name of the picked device, separate from selectDevice, which holds the value
     * actually sent.
     */
    String selectedDevice = "Mantra";

    /**
     * Holds the errInfo attribute from the most recent capture response that lacked DeviceInfo,
     * for the error toast.
     */
    String errInfo = "Success";
    String mobileNumber;
    String aadhaarNumber;
    String selectBank;
    /**
     * Sent as deviceName. It stays null until a dropdown item is clicked, so validation fails on
     * "Please Select Device" even though selectedDevice starts as "Mantra".
     */
    String selectDevice;

    /**
     * Holds the raw PID XML from a valid capture and is cleared on every proceed click.
     */
    String captureFingerPrintData;

    /**
     * Shared between the response handler, navigateTransactionScreen and navigateToTxnScreen, and
     * must be assigned before navigateToTxnScreen bundles it.
     */
    AEPSMiniStatementDataModel aepsMiniStatementDataModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, then binds the generated binding to the inflated root, which
        // becomes the fragment's view.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_balance_inquiry, container, false));

        context = getActivity();
        activity = getActivity();
        presenter = new AepsMiniStatementPresenter();
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(context);

        // Setting hints, adapters and listeners happens before the bank list request returns, so
        // the bank adapter is attached later in onAepsBankListSuccess.
        setTextAsterisk();

        setDeviceAdapter();
        getAepsBankList();
        setListener();

        aepsSelectedBank = storageUtil.getString("AEPS_SELECT_BANK");

        if (aepsSelectedBank.isEmpty()){
            aepsSelectedBank= "finobank";
        }

        // Add TextWatcher to etMobileNumber
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(
                activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));

        // Add TextWatcher to etAadhaarNumber
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(
                activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));


        return binding.getRoot();
    }

    void setTextAsterisk(){
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilSelectDevice.setHint(Utility.setTextAsterisk("Select Device"));

    }

    /**
     * Every tap starts a fresh attempt: the captured data is cleared so a fingerprint from an
     * earlier attempt can't be sent with new form values.
     */
    void setListener() {
        binding.btnAepsProceed.setOnClickListener(v -> {
            captureFingerPrintData="";
            checkValidation();
        });
    }

    /**
     * Parses a fixed JSON literal into the model and opens the result screen the same way a live
     * response does; if parsing fails, the error is only logged and there is no navigation.
     */
    void navigateTransactionScreen() {
        String jsonString = "{\n" +
                "  \"status\": true,\n" +
                "  \"data\": {\n" +
                "    \"code\": \"TXN\",\n" +
                "    \"status\": \"success\",\n" +
                "    \"mess\": \"success\",\n" +
                "    \"data\": {\n" +
                "      \"status\": true,\n" +
                "      \"ackno\": 38966146,\n" +
                "      \"datetime\": \"2025-01-02 12:09:19\",\n" +
                "      \"balanceamount\": \"121.75\",\n" +
                "      \"bankrrn\": \"500212024316\",\n" +
                "      \"bankiin\": \"606985\",\n" +
                "      \"message\": \"Mini statement has been generated successfully.\",\n" +
                "      \"errorcode\": \"0\",\n" +
                "      \"ministatement\": [\n" +
                "        {\n" +
                "          \"date\": \"5:/3: \",\n" +
                "          \"amount\": 100,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/563953351155/\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"date\": \"9:/7: \",\n" +
                "          \"amount\": 22,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/792375238925/\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"date\": \"4:/5: \",\n" +
                "          \"amount\": 10,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/929350856553/\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"date\": \"0:/4: \",\n" +
                "          \"amount\": 100,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/581791381280/\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"date\": \"7:/3: \",\n" +
                "          \"amount\": 100,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/754055676410/\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"date\": \"5:/6: \",\n" +
                "          \"amount\": 200,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/677804594086/\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"date\": \"3:/4: \",\n" +
                "          \"amount\": 600,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/278525923992/\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"date\": \"3:/7: \",\n" +
                "          \"amount\": 200,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/690570360422/\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"date\": \"1:/4: \",\n" +
                "          \"amount\": 1000,\n" +
                "          \"txnType\": \"PI\",\n" +
                "          \"narration\": \"/507093816209/\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"pipe\": \"bank2\",\n" +
                "      \"ministatementlist\": [],\n" +
                "      \"response_code\": 1,\n" +
                "      \"last_aadhar\": \"8275\",\n" +
                "      \"name\": \"MEERA ANAND PATEL\",\n" +
                "      \"clientrefno\": \"1c44042905cd4c80bb3a01f42fb8b4e1\",\n" +
                "      \"OrderID\": \"OR7345705681\",\n" +
                "      \"STID\": \"1c44042905cd4c80bb3a01f42fb8b4e1\",\n" +
                "      \"Commission\": \"0\"\n" +
                "    }\n" +
                "  }\n" +
                "}";

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            aepsMiniStatementDataModel = new AEPSMiniStatementDataModel(jsonObject);
            navigateToTxnScreen();
        } catch (JSONException e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    private void getAepsBankList() {
        // When offline, an alert is shown and no adapter is set on the bank field, so no bank can
        // be chosen and validation stops at the bank check.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getAepsBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Checks run in a fixed order: bank, empty Aadhaar, Aadhaar length, empty mobile, mobile
     * length, device. The first failure focuses the field where relevant, shows a toast and
     * returns. For example, Aadhaar "12345" has length 5, which is under 12, so the 12-digit toast
     * appears and the mobile number is never checked. Only lower bounds are tested here.
     */
    void checkValidation() {
        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        selectBank = Objects.requireNonNull(binding.atvBalanceSelectBank.getText()).toString();

        // Text in the bank field is not enough; selectedBank must also have been set by picking a
        // list item.
        if (TextUtils.isEmpty(selectBank) || selectedBank == null) {
            new CustomToastNotification(activity, "Please Select Bank");
            return;
        } else if (TextUtils.isEmpty(aadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_aadhar));
            return;
        } else if (aadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 12 Digit Aadhaar Number");
            return;
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_mobile_number));
            return;
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
            return;
        } else if (TextUtils.isEmpty(selectDevice)) {
            new CustomToastNotification(activity, "Please Select Device");
            return;
        } else {
            doDeviceTask();
        }
    }

    /**
     * Sends an implicit intent with the RD service capture action and the configured PID options.
     * If no installed app handles it, launch throws; the catch reports that as a missing device.
     */
    private void doDeviceTask() {
        try {
            Intent intent2 = new Intent();
            intent2.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent2.putExtra("PID_OPTIONS", AppConstants.pidOptString);

            aepsScanDataLauncher.launch(intent2);

        } catch (Exception e) {
            Log.e("Eror", e.toString());
            new CustomToastNotification(activity, "Device is not connected");
        }
    }

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a RESULT_OK reply with a non-empty PID_DATA extra that passes the XML check
                // continues. Each other case logs the reason and shows it as a toast.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");

                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                if (Utility.isValidXML(pidDataXML)) {
                                    Log.d("AEPS", "Received valid PID data");
                                    // Stored before parsing so that aepsCheckMiniStatement, which
                                    // parseXML may call, can send it as fingerData.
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
            });

    /**
     * Relies on the state left by validation and capture: aadhaarNumber, mobileNumber,
     * selectDevice, captureFingerPrintData, and a non-null selectedBank whose IIN becomes bankId.
     */
    void aepsCheckMiniStatement() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {

            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("aadharnumber", aadhaarNumber)
                    .addFormDataPart("mobilenumber", mobileNumber)
                    .addFormDataPart("bankId", selectedBank.getIinno())
                    .addFormDataPart("deviceName", selectDevice)
                    .addFormDataPart("action", "miniStament")
                    .addFormDataPart("fingerData", captureFingerPrintData)
                    .addFormDataPart("bank", aepsSelectedBank)
                    .build();

            // The result arrives later through onAepsMIniStatementSuccess.
            presenter.getAepsMiniStatementApi(activity, Utility.getHeader(activity), body, true);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Offers two devices. A click maps the display name to the value sent: "Mantra" gives
     * "myntra", and any other item, here only "Morpho", gives "morpho".
     */
    void setDeviceAdapter() {

        String[] typeList = {"Mantra", "Morpho"};

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                context, android.R.layout.simple_dropdown_item_1line, typeList);

        binding.atvSelectDevice.setAdapter(arrayAdapter);
        binding.atvSelectDevice.setThreshold(1); // Set threshold to show suggestions after typing 1 character

        // Set item click listener
        binding.atvSelectDevice.setOnItemClickListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getItemAtPosition(position);
            selectedDevice = selectedItem;
            if (selectedDevice.equals("Mantra")) {
                selectDevice = "myntra";
            } else {
                selectDevice = "morpho";
            }
            Log.d("Selected Item", selectedItem);
            // Passing false sets the text without running the filter again, so the dropdown isn't
            // reopened by the text change.
            binding.atvSelectDevice.setText(selectedItem, false);
        });

        // A tap shows the full list and moves the cursor to the end of the current text.
        binding.atvSelectDevice.setOnClickListener(v -> {
            binding.atvSelectDevice.showDropDown();
            binding.atvSelectDevice.setSelection(binding.atvSelectDevice.getText().length());
        });

    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A null body is ignored. A false status shows the server message. An empty bank list leaves
     * the field without an adapter.
     */
    @Override
    public void onAepsBankListSuccess(AepsBankListDataModel body) {

        if (body != null) {
            if (body.getStatus()) {

                if (!body.getBanks().isEmpty()) {

                    AepsBankListDropDownAdapter dropDownItemAdapter =
                            new AepsBankListDropDownAdapter(context, R.id.tvItemName, body.getBanks());

                    binding.atvBalanceSelectBank.setAdapter(dropDownItemAdapter);

                    // Only Banks items are accepted; the hint becomes "Bank" and the field shows
                    // the bank name, again without filtering.
                    binding.atvBalanceSelectBank.setOnItemClickListener((parent, view, position, id) -> {
                        Object item = parent.getItemAtPosition(position);
                        if (item instanceof AepsBankListDataModel.Banks) {
                            binding.tilSelectBank.setHint(Utility.setTextAsterisk("Bank"));

                            selectedBank = (AepsBankListDataModel.Banks) item;
                            binding.atvBalanceSelectBank.setText(selectedBank.getBankName(), false);
                        }
                    });
                }

            } else {
                new CustomToastNotification(activity, body.getMessage());
            }
        }
    }

    /**
     * Navigation happens only when the top status is true, the base data and the mini data are
     * present, and the mini data's own status is true. Each failure shows a dialog with the most
     * specific message available, falling back to "Something went wrong". The Retry callback is an
     * empty lambda, so nothing is resent from here.
     */
    @Override
    public void onAepsMIniStatementSuccess(AEPSMiniStatementDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getBaseData() != null) {
                    if (body.getBaseData().getAepsMiniData() != null) {
                        if (body.getBaseData().getAepsMiniData().getStatus()) {
                            aepsMiniStatementDataModel = body;
                            navigateToTxnScreen();
                        } else {
                            new CustomAlertDialog(context, body.getBaseData().getAepsMiniData().getMessage(), "Retry", view -> {
                            });
                        }
                    } else {
                        new CustomAlertDialog(context, body.getBaseData().getMess(), "Retry", view -> {
                        });
                    }
                } else {
                    new CustomAlertDialog(context, "Something went wrong", "Retry", view -> {
                    });
                }
            } else {
                // With a false top-level status, the base message is used if base data exists,
                // otherwise the generic text.
                new CustomAlertDialog(context, body.getBaseData() != null ? body.getBaseData().getMess() : "Something went wrong", "Retry", view -> {
                });
            }

        }
    }

    /**
     * The result fragment receives the model under "AEPS_SCREEN_DATA" and the screen type under
     * "AEPS_SCREEN_TYPE"; putSerializable means the model type is Serializable.
     */
    void navigateToTxnScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("AEPS_SCREEN_DATA", aepsMiniStatementDataModel);
        bundle.putString("AEPS_SCREEN_TYPE", "AEPS_MINI_STATEMENT");
        AepsMiniTxnResultFragment miniStatementtxn = new AepsMiniTxnResultFragment();
        miniStatementtxn.setArguments(bundle);
        loadFragment(miniStatementtxn);
    }

    /**
     * Replaces whatever occupies R.id.frameLayout in the parent manager. No addToBackStack call is
     * made, so back navigation does not restore this form.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }


    // The PID data is written to a private file and read back before it is parsed
    private void parseXML(String data) {
        try {
            // MODE_PRIVATE truncates the file, so each capture overwrites the previous one.
            FileOutputStream fileout = context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
            OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
            outputWriter.write(data);
            outputWriter.close();
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }

        try {
            FileInputStream fileIn = context.openFileInput("responsemantra.xml");
            InputStreamReader InputRead = new InputStreamReader(fileIn);

            // The buffer is sized from available() on the freshly opened stream, and a single read
            // fills it.
            char[] inputBuffer = new char[fileIn.available()];
            InputRead.read(inputBuffer);
            String s = new String(inputBuffer);
            InputRead.close();
            fileIn.close();
            // The text is re-encoded as UTF-8 bytes because the parser takes a byte stream.
            InputStream stream = new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded in the parsed tree.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(stream);
            Element element = doc.getDocumentElement();
            // Presence of /PidData/DeviceInfo decides the path: when it is present the request is
            // submitted, otherwise the device's error is reported.
            boolean hasInformation = Utility.checkIfNodeExists(doc, "/PidData/DeviceInfo");
            if (hasInformation) {
                aepsCheckMiniStatement();
            } else {
                // The loop runs once and reads errInfo from the first Resp element. If Resp or its
                // errInfo attribute is missing, the resulting exception falls to the catch below
                // and shows the ParseXML toast instead.
                NodeList n3 = element.getElementsByTagName("Resp");
                for (int i = 0; i < 1; i++) {
                    Node currentItem1 = n3.item(i);
                    errInfo = currentItem1.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, "errInfo Error " + errInfo);
                return;
            }

            // Reached only on the success path, after the request has been started.
            element.normalize();
        } catch (Exception e) {
            // Any failure while reading or parsing ends here. A failed write earlier is only
            // logged, so the read that follows usually lands here too.
            new CustomToastNotification(activity, "ParseXML Error " + e.getMessage());
        }

    }

}
