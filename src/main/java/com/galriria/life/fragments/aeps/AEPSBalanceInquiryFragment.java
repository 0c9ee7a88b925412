/*
 * Drives an AEPS balance inquiry: bank and device are picked, Aadhaar and mobile numbers are
 * checked, a fingerprint is captured through an RD service app and a multipart request is sent
 * through the presenter. The bank list request starts as the view is created, and its callback
 * fills the bank dropdown. Proceed validates the form and launches the capture intent. The
 * returned PID XML is stored in a field, written to a private file, read back and parsed. When
 * DeviceInfo is present the inquiry request is sent, and onAepsSuccess passes the response model
 * to the transaction result screen. Selected bank, device code and capture data are fields shared
 * across these callbacks, so each step depends on the earlier ones having set them.
 */
package com.galriria.life.fragments.aeps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.adapter.AepsBankListDropDownAdapter;
import com.galriria.life.apipresenter.AepsOperationPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsBalanceInquiryBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IAepsOperationView;
import com.galriria.life.models.AepsBankListDataModel;
import com.galriria.life.models.AepsServiceDataModel;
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
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AEPSBalanceInquiryFragment extends Fragment implements IAepsOperationView {

    Activity activity;
    Context context;
    FragmentAepsBalanceInquiryBinding binding;
    AepsOperationPresenter presenter;
    /**
     * Set only by a click on a bank list item. It stays null until then, and validation refuses to
     * proceed while it is null.
     */
    AepsBankListDataModel.Banks selectedBank;
    /**
     * Bank key sent as the "bank" form field. It comes from storage, with "finobank" used when the
     * stored value is empty.
     */
    String aepsSelectedBank;
    /**
     * selectedDevice is the visible label, defaulting to "Mantra". selectDevice is the code
     * actually sent, and it stays null until an item is picked, so validation fails until the user
     * chooses a device.
     */
    String selectedDevice = "Mantra";
    /**
     * captureFingerPrintData is reset to "" on each Proceed tap and filled again from the capture
     * result before the request is built.
     */
    String captureFingerPrintData, aadhaarNumber, mobileNumber, selectBank, selectDevice;
    /**
     * Replaced by the errInfo attribute of the first Resp element when the PID data has no
     * DeviceInfo.
     */
    String errInfo = "Success";
    /**
     * Filled from a successful response and serialized into the result screen's arguments.
     */
    AepsServiceDataModel aepsServiceDataModel;
    StorageUtil storageUtil;


    public static AEPSBalanceInquiryFragment newInstance() {
        AEPSBalanceInquiryFragment fragment = new AEPSBalanceInquiryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_balance_inquiry, container, false));

        context = getActivity();
        activity = getActivity();

        presenter = new AepsOperationPresenter();
        presenter.setView(this);

        // The bank request starts here, but its adapter is only attached later, in
        // onAepsBankListSuccess.
        setTextAsterisk();
        setDeviceAdapter();
        getAepsBankList();
        setListener();

        storageUtil = StorageUtil.getInstance(context);
        aepsSelectedBank = storageUtil.getString("AEPS_SELECT_BANK");
        // An empty stored value falls back to the default bank key.
        if (aepsSelectedBank.isEmpty()) {
            aepsSelectedBank = "finobank";
        }

        // Each watcher gets its field, its layout and a type label, so typing is checked per field
        // as the user enters it.
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));

        return binding.getRoot();
    }

    void setTextAsterisk() {
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilSelectDevice.setHint(Utility.setTextAsterisk("Select Device"));
    }

    void setListener() {
        binding.btnAepsProceed.setOnClickListener(view -> {
            // Clearing the previous capture first means an earlier fingerprint is never reused for
            // a new inquiry.
            captureFingerPrintData = "";
            checkValidation();
        });
    }

    /**
     * Parses the embedded JSON literal into the response model and opens the result screen without
     * any network call. A JSONException is only logged, and nothing opens.
     */
    void navigateTransactionScreen() {
        String jsonString = "{\"status\":true,\"data\":{\"code\":\"TXN\",\"status\":\"success\",\"mess\":\"success\",\"data\":{\"response_code\":1,\"status\":true,\"message\":\"AEPS Balance Enquiry Success\",\"ackno\":55017800,\"amount\":0,\"balanceamount\":\"121.75\",\"bankrrn\":\"436613063693\",\"bankiin\":\"606985\",\"mobile\":\"9000000000\",\"errorcode\":\"0\",\"clientrefno\":\"55c954cb350043588aa\",\"last_aadhar\":\"8275\",\"name\":\"TEST CUSTOMER\",\"OrderID\":\"OR8229340480\",\"STID\":\"55c954cb350043588aa\",\"Commission\":\"0\"}}}";

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            aepsServiceDataModel = new AepsServiceDataModel(jsonObject);

            // Open the transaction result screen
            navigateToTxnScreen();
        } catch (JSONException e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    //bank api start
    private void getAepsBankList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getAepsBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Checks run in a fixed order: bank, Aadhaar empty, Aadhaar length, mobile empty, mobile
     * length, device. The first failure shows its toast and stops. Only lengths below the minimum
     * are refused, so an 11-digit Aadhaar number or a 9-digit mobile number stops here.
     */
    void checkValidation() {
        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        selectBank = Objects.requireNonNull(binding.atvBalanceSelectBank.getText()).toString();

        // Text typed into the bank field without picking a list item still fails, because
        // selectedBank stays null.
        if (TextUtils.isEmpty(selectBank) || selectedBank == null) {
            new CustomToastNotification(activity, "Please Select Bank");
        } else if (TextUtils.isEmpty(aadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_aadhar));
        } else if (aadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 12 Digit Aadhaar Number");
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_mobile_number));
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(selectDevice)) {
            new CustomToastNotification(activity, "Please Select Device");
        } else {
            doDeviceTask();
        }
    }

    // Define the activity result launcher.
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String pidDataXML = data.getStringExtra("PID_DATA");
                    if (pidDataXML != null && !pidDataXML.isEmpty()) {
                        // Process the PID data XML.
                        try {
                            if (Utility.isValidXML(pidDataXML)) {
                                Log.d("AEPS", "Received valid PID data");
                                // Keep the PID data for the request and parse it.
                                captureFingerPrintData = pidDataXML;
                                parseXML(pidDataXML);
                            } else {
                                Log.e("Error", "Invalid PID data XML format");
                                new CustomToastNotification(activity, "Invalid PID data XML format");
                            }
                        } catch (Exception e) {
                            // Any exception from the XML check is shown with its message, and the
                            // form stays for a retry.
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

    //get device data start.
    private void doDeviceTask() {
        // The intent names only the RD service capture action and no package, so the system picks
        // a matching installed app. If none exists, launch throws, and the catch shows "Device is
        // not connected".
        try {
            Intent captureIntent = new Intent();
            captureIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            // Capture options come from AppConstants.pidOptString and are passed as the
            // PID_OPTIONS extra.
            captureIntent.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(captureIntent);
        } catch (Exception e) {
            Log.e("Eror",e.toString());
            new CustomToastNotification(activity, "Device is not connected");
        }
    }


    //balance inquiry
    void aepsBalanceInquiry() {
        // All fields come from earlier steps, for example bankId from the picked bank's IIN and
        // deviceName "myntra" after picking Mantra. The action value "balanceInquiry" marks the
        // operation.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("aadharnumber", aadhaarNumber)
                .addFormDataPart("mobilenumber", mobileNumber)
                .addFormDataPart("bankId", selectedBank.getIinno())
                .addFormDataPart("deviceName", selectDevice)
                .addFormDataPart("action", "balanceInquiry")
                .addFormDataPart("fingerData", captureFingerPrintData)
                .addFormDataPart("bank", aepsSelectedBank)
                .build();

            // This presenter method is shared with the mini-statement operation, and its reply
            // arrives in onAepsSuccess.
            presenter.getAepsMiniStatementOrBalanceInquiryApi(activity, Utility.getHeader(activity), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setDeviceAdapter() {
        // Labels shown to the user map to the device codes sent: Mantra maps to "myntra", and any
        // other label to "morpho".
        String[] typeList = {"Mantra", "Morpho"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, typeList);
        binding.atvSelectDevice.setAdapter(arrayAdapter);
        // A threshold of 1 lets filtering start after one typed character.
        binding.atvSelectDevice.setThreshold(1);
        binding.atvSelectDevice.setOnItemClickListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getItemAtPosition(position);
            selectedDevice = selectedItem;
            if (selectedDevice.equals("Mantra")) {
                selectDevice = "myntra";
            } else {
                selectDevice = "morpho";
            }
            Log.d("Selected Item", selectedItem);
            // Passing false sets the text without filtering the list again.
            binding.atvSelectDevice.setText(selectedItem, false);
        });

        // A tap opens the full list and moves the cursor to the end of the current text.
        binding.atvSelectDevice.setOnClickListener(v -> {
            binding.atvSelectDevice.showDropDown();
            binding.atvSelectDevice.setSelection(binding.atvSelectDevice.getText().length());
        });

    }


    @Override
    public void onViewProfileSuccess(@Nullable ProfileDataModel body) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Applied to the host activity's window when this fragment pauses, so the resize mode
        // stays in effect for later screens.
        this.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAepsBankListSuccess(@Nullable AepsBankListDataModel body) {
        // A false status shows the server message. A true status with an empty list attaches no
        // adapter, so no bank can be picked and validation keeps failing.
        if (body != null) {
            if (body.getStatus()) {
                if (!body.getBanks().isEmpty()) {

                    AepsBankListDropDownAdapter dropDownItemAdapter = new AepsBankListDropDownAdapter(context,
                        R.id.tvItemName, body.getBanks());
                    binding.atvBalanceSelectBank.setAdapter(dropDownItemAdapter);

                    // The dropdown opens on both gaining and losing focus, because hasFocus is not
                    // checked.
                    binding.atvBalanceSelectBank.setOnFocusChangeListener((v, hasFocus) -> {
                        binding.atvBalanceSelectBank.showDropDown();
                        binding.atvBalanceSelectBank.setSelection(binding.atvBalanceSelectBank.getText().length());
                    });

                    binding.atvBalanceSelectBank.setOnItemClickListener((parent, view, position, id) -> {
                        Object selectedItem = parent.getItemAtPosition(position);
                        // Only Banks items are accepted, and each accepted pick overwrites
                        // selectedBank and shows its name without filtering.
                        if (selectedItem instanceof AepsBankListDataModel.Banks) {
                            AepsBankListDataModel.Banks bank = (AepsBankListDataModel.Banks) selectedItem;

                            binding.tilSelectBank.setHint(Utility.setTextAsterisk("Bank"));
                            selectedBank = bank;

                            binding.atvBalanceSelectBank.setText(selectedBank.getBankName(), false);
                            binding.atvBalanceSelectBank.setSelection(binding.atvBalanceSelectBank.getText().length());
                        }
                    });

                    binding.atvBalanceSelectBank.setOnClickListener(v -> {
                        binding.atvBalanceSelectBank.showDropDown();
                        binding.atvBalanceSelectBank.setSelection(binding.atvBalanceSelectBank.getText().length());
                    });
                }
            } else {
                new CustomToastNotification(activity, body.getMessage());
            }
        }
    }

    /**
     * Navigation needs the outer status true, base data present, AEPS data present and the inner
     * status true. Each failure shows a Retry dialog whose handler does nothing, so the user
     * starts again with Proceed.
     */
    @Override
    public void onAepsSuccess(@Nullable AepsServiceDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getBaseData() != null) {
                    if (body.getBaseData().getAepsData() != null) {
                        if (body.getBaseData().getAepsData().getStatus()) {
                            aepsServiceDataModel = body;
                            navigateToTxnScreen();
                        } else {
                            new CustomAlertDialog(context, body.getBaseData().getAepsData().getMessage(), "Retry", view -> {
                            });
                        }
                    } else {
                        new CustomAlertDialog(context, body.getBaseData().getMess(), "Retry", view -> {
                        });
                    }
                } else {
                    new CustomAlertDialog(context, "Something went wrong, please try again", "Retry", view -> {
                    });
                }
            } else {
                new CustomAlertDialog(context, body.getBaseData().getMess(), "Retry", view -> {
                });
            }
        }
    }

    void navigateToTxnScreen() {
        Bundle bundle = new Bundle();
        // The model and the screen type are passed under fixed keys, and the type tells the result
        // screen which operation produced the data.
        bundle.putSerializable("AEPS_SCREEN_DATA", aepsServiceDataModel);
        bundle.putString("AEPS_SCREEN_TYPE", "AEPS_BALANCE_INQUIRY");
        AepsTxnResultFragment returnResultFragment = new AepsTxnResultFragment();
        returnResultFragment.setArguments(bundle);
        loadFragment(returnResultFragment);
    }

    private void loadFragment(Fragment fragment) {
        // The replace is not added to the back stack, so this form is not kept in history under
        // the result screen.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }


    // Saves the PID data, reads it back and runs the balance inquiry when device info is present
    private void parseXML(String xmldata) {

        Document doc = null;
        Element root = null;
        try {
            // MODE_PRIVATE overwrites the file each time, so the file holds only the latest
            // capture. A write failure is only logged, and reading still goes ahead.
            FileOutputStream fileout = context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
            OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
            outputWriter.write(xmldata);
            outputWriter.close();
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }

        try {
            FileInputStream files = context.openFileInput("responsemantra.xml");
            InputStreamReader InputRead = new InputStreamReader(files);

            // The whole file is read in a single call into a buffer sized from available().
            char[] inputBuffer = new char[files.available()];
            InputRead.read(inputBuffer);
            String s = new String(inputBuffer);

            InputRead.close();
            files.close();

            InputStream is = new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are not expanded, and together with the resolver below, DTDs and
            // external entities add no content.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            doc = db.parse(is);
            root = doc.getDocumentElement();
            String xpathExpression = "/PidData/DeviceInfo";
            // With DeviceInfo present, the capture counts as successful and the inquiry request is
            // sent at once.
            boolean deviceinfo = Utility.checkIfNodeExists(doc, xpathExpression);
            if (deviceinfo) {
                aepsBalanceInquiry();
                root.normalize();
            } else {
                // Without DeviceInfo, the device's errInfo attribute is shown. A missing Resp
                // element or attribute throws, and the exception ends in the catch below.
                NodeList apList = root.getElementsByTagName("Resp");
                // Only the first Resp element is read
                for (int l = 0; l < 1; l++) {
                    Node apNode = apList.item(l);
                    NamedNodeMap attrs = apNode.getAttributes();

                    errInfo = attrs.getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, "errInfo Error " + errInfo);
            }
        } catch (Exception e) {
            // Prefixing with "" turns a null message into the text "null" rather than failing, and
            // every parse or read error surfaces as one toast.
            String gsp = "" + e.getMessage();
            new CustomToastNotification(activity, "ParseXML Error " + gsp);
        }
    }

}
