/*
 * Runs the cash-withdrawal form of the biometric banking flow, from bank list to result screen. On
 * creation it loads the bank list through the presenter. Pressing proceed validates the inputs and
 * launches the fingerprint capture intent. The returned PID XML is checked and parsed, and when it
 * holds device info the multipart withdrawal request is sent. A successful response opens the
 * result fragment. Dropdown listeners and the capture callback leave their results in shared
 * fields (selected bank, device code, fingerprint data), and the request builder reads them later.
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

import com.galriria.life.R;
import com.galriria.life.adapter.AepsBankListDropDownAdapter;
import com.galriria.life.apipresenter.AepsOperationPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsCashWithdrawBinding;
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
import javax.xml.parsers.ParserConfigurationException;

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
 * The presenter calls back into this fragment through IAepsOperationView, with
 * onAepsBankListSuccess for the bank list and onAepsSuccess for the transaction.
 */
public class AEPSCashWithdrawFragment extends Fragment implements IAepsOperationView {
    FragmentAepsCashWithdrawBinding binding;
    AepsOperationPresenter presenter;
    AepsBankListDataModel.Banks selectedBank;
    AepsServiceDataModel aepsServiceDataModel;
    /**
     * checkValidation fills aadhaarNumber, mobileNumber, selectBank and amount, and
     * aepscashWithdrawal reads them. selectDevice is set only by the device dropdown, so it stays
     * null until the user picks an item, and validation then blocks the request.
     */
    String aadhaarNumber, mobileNumber, amount, selectDevice, selectBank, captureFingerPrintData, aepsSelectedBank;
    Context context;
    Activity activity;
    /**
     * Holds the label shown in the dropdown. The lowercase code sent to the server is kept
     * separately in selectDevice.
     */
    String selectedDevice = "Mantra";
    /**
     * Replaced with the errInfo attribute of the first Resp element when the captured PID data has
     * no DeviceInfo node.
     */
    String errInfo = "Success";
    /**
     * Registered in a field initializer so that registration happens before the fragment reaches
     * the created state, as AndroidX requires of result launchers.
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
                                // Only XML accepted by Utility.isValidXML reaches parseXML.
                                // Anything else, including an exception thrown while checking,
                                // ends in a toast and no request is sent.
                                if (Utility.isValidXML(pidDataXML)) {
                                    Log.d("AEPS", "Received valid PID data: " + pidDataXML);
                                    // Kept so that aepscashWithdrawal can send the raw PID XML as
                                    // the fingerData form part.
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
    StorageUtil storageUtil;

    /**
     * Arguments are set to an empty bundle. None are read by this fragment.
     */
    public static AEPSCashWithdrawFragment newInstance() {
        AEPSCashWithdrawFragment fragment = new AEPSCashWithdrawFragment();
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
        // The view is inflated with attachToRoot false, because the fragment manager attaches it.
        // The binding is then bound to that root view.
        binding = (FragmentAepsCashWithdrawBinding) DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_cash_withdraw, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new AepsOperationPresenter();
        presenter.setView(this);
        setDeviceAdapter();
        // The list arrives asynchronously in onAepsBankListSuccess. Until it arrives the bank
        // dropdown has no adapter and no bank can be selected.
        getAepsBankList();
        setListener();
        setTextAsterisk();
        storageUtil = StorageUtil.getInstance(context);
        // The stored bank key is sent as the "bank" form part. When nothing is stored, it falls
        // back to the default set below.
        aepsSelectedBank = storageUtil.getString("AEPS_SELECT_BANK");
        if(aepsSelectedBank.isEmpty()){
            aepsSelectedBank="finobank";
        }
        // Watchers give per-keystroke feedback on the fields. The length checks in checkValidation
        // still apply when proceed is pressed.
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity,binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));

        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity,binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));

             return binding.getRoot();
        }
    /**
     * Marks each required field's hint through Utility.setTextAsterisk.
     */
    void setTextAsterisk(){
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilSelectDevice.setHint(Utility.setTextAsterisk("Select Device"));
        binding.tilAmount.setHint(Utility.setTextAsterisk("Amount"));

    }

    void setListener() {
        binding.btnAepsProceed.setOnClickListener(view -> {
            // Clearing the previous fingerprint before validation means a failed or cancelled
            // capture cannot resend old biometric data.
            captureFingerPrintData="";
            checkValidation();
        });
    }

    // Opens the result screen with a fixed sample response
    void navigateTransactionScreen(){


        String jsonString = "{\"status\":true,\"data\":{\"code\":\"TXN\",\"status\":\"success\",\"mess\":\"success\",\"data\":{\"response_code\":1,\"status\":true,\"message\":\"AEPS Balance Enquiry Success\",\"ackno\":55017800,\"amount\":0,\"balanceamount\":\"121.75\",\"bankrrn\":\"436613063693\",\"bankiin\":\"606985\",\"mobile\":\"9000000000\",\"errorcode\":\"0\",\"clientrefno\":\"55c954cb350043588aa\",\"last_aadhar\":\"0000\",\"name\":\"TEST USER\",\"OrderID\":\"OR8229340480\",\"STID\":\"55c954cb350043588aa\",\"Commission\":\"0\"}}}";

        // Builds aepsServiceDataModel from the fixed JSON literal above and opens the result
        // screen exactly as a real success would. A parse failure is only logged.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            aepsServiceDataModel =new AepsServiceDataModel(jsonObject);
            navigateToTxnScreen();
        } catch (JSONException e) {
            Log.e("Error","Failed: " + e.getMessage(), e);
        }
    }

    /**
     * With no connection, the network alert is shown and the bank list is not requested.
     */
    private void getAepsBankList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getAepsBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. Only when all checks pass does the fingerprint capture start.
     */
    void checkValidation() {

        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        selectBank = Objects.requireNonNull(binding.atvSelectBank.getText()).toString();
        amount = Objects.requireNonNull(binding.etAmount.getText()).toString();

        // Typed text alone is not enough. The field must equal the name of the bank last picked
        // from the list. Picking a bank and then editing its text fails here.
        if (TextUtils.isEmpty(selectBank) || selectedBank == null || !selectBank.equals(selectedBank.getBankName())) {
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
        }else if(TextUtils.isEmpty(amount)){
            binding.etAmount.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_amount));
        }else if (TextUtils.isEmpty(selectDevice)) {
            new CustomToastNotification(activity, "Please Select Device");
        } else {
            doDeviceTask();

        }
    }

    private void doDeviceTask() {
        try {
            Intent intent = new Intent();
            // Implicit intent for the fingerprint capture service, with PID options taken from
            // AppConstants.
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            // If no installed app handles the action, launch throws ActivityNotFoundException. The
            // catch below turns that into a "connect the device" toast.
            aepsScanDataLauncher.launch(intent);
        } catch (Exception e) {
            new CustomToastNotification(activity, "Please Connect To The Device");
            Log.e("Eror", e.toString());
        }
    }

/**
 * Called only from parseXML after the capture passes the DeviceInfo check. It reads the fields
 * captured by checkValidation, the dropdowns and the capture callback.
 */
void aepscashWithdrawal(){
    try {
        if (!aepsSelectedBank.isEmpty()) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                // Form fields include the selected bank's IIN number as bankId, the device code,
                // the amount and the raw PID XML as fingerData.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("aadharnumber", aadhaarNumber).
                        addFormDataPart("mobilenumber", mobileNumber).
                        addFormDataPart("bankId", selectedBank.getIinno()).
                        addFormDataPart("deviceName", selectDevice)
                        .addFormDataPart("action","cashwidthdraw")
                        .addFormDataPart("cashAmount",amount)
                        .addFormDataPart("fingerData", captureFingerPrintData)
                        .addFormDataPart("bank",aepsSelectedBank)
                        .build();
                // The result comes back through onAepsSuccess, which decides whether to navigate.
                presenter.getAepsMiniStatementOrBalanceInquiryApi(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    } catch (Exception e) {
        new CustomToastNotification(activity, "" + e);
    }
}
    /**
     * Each item click maps the display label to the code later sent as deviceName. Any label other
     * than the first maps to the second code.
     */
    void setDeviceAdapter() {
        String[] deviceTypeList = {"Mantra", "Morpho"};

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_dropdown_item_1line, deviceTypeList);

        binding.atvSelectDevice.setAdapter(arrayAdapter);
        // A threshold of 1 shows suggestions after one typed character.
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
            // Passing false sets the text without filtering, so the list is not narrowed to the
            // chosen item.
            binding.atvSelectDevice.setText(selectedItem, false);
        });
        binding.atvSelectDevice.setOnClickListener(v -> {
            binding.atvSelectDevice.showDropDown();

            // Moves the cursor to the end of the current text after the full list is opened.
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
     * Attaches the bank adapter only when the response status is true and the list is non-empty. A
     * false status shows the server message. A null body or an empty list leaves the dropdown
     * without an adapter.
     */
    @Override
    public void onAepsBankListSuccess(AepsBankListDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (!body.getBanks().isEmpty()) {
                    AepsBankListDropDownAdapter dropDownItemAdapter = new AepsBankListDropDownAdapter(context,
                            R.id.tvItemName, body.getBanks());
                    binding.atvSelectBank.setAdapter(dropDownItemAdapter);
                    binding.atvSelectBank.setOnItemClickListener((parent, view, position, id) -> {
                        Object item = parent.getItemAtPosition(position);
                        // The instanceof check guards the cast, so only a real Banks item becomes
                        // selectedBank.
                        if (item instanceof AepsBankListDataModel.Banks) {
                            selectedBank = (AepsBankListDataModel.Banks) item;
                            binding.tilSelectBank.setHint(Utility.setTextAsterisk("Bank"));
                            // Sets the field text to the exact bank name so that the equality
                            // check in checkValidation passes.
                            binding.atvSelectBank.setText(selectedBank.getBankName(), false);
                            binding.atvSelectBank.setSelection(binding.atvSelectBank.getText().length());

                        }
                    });
                    binding.atvSelectBank.setOnClickListener(v -> {
                        binding.atvSelectBank.showDropDown();

                        binding.atvSelectBank.setSelection(binding.atvSelectBank.getText().length());
                    });

                }

            } else {
                new CustomToastNotification(activity, body.getMessage());

            }
        }
    }

    /**
     * Navigates only when the outer status, the base data, the inner AEPS data and the inner
     * status all pass. Each failure shows a dialog with the message from the deepest level that
     * exists. Exceptions while reading the response become a toast.
     */
    @Override
    public void onAepsSuccess(AepsServiceDataModel body) {
        if (body != null) {
            try {
                if (body.isStatus()) {
                    if(body.getBaseData()!=null){
                        if(body.getBaseData().getAepsData() !=null) {
                            if (body.getBaseData().getAepsData().getStatus()) {
                                // Stored in the field because navigateToTxnScreen reads it from
                                // there, not from a parameter.
                                aepsServiceDataModel = body;
                                navigateToTxnScreen();


                            } else {
                                new CustomAlertDialog(context, body.getBaseData().getAepsData().getMessage(), "Retry", view -> {
                                });

                            }
                        }else {
                            new CustomAlertDialog(context, body.getBaseData().getMess(), "Retry", view -> {
                            });

                        }
                    }else {
                        new CustomAlertDialog(context, "Transaction failed", "Retry", view -> {
                        });

                    }

                } else {
                    new CustomAlertDialog(context, body.getBaseData().getMess(), "Retry", view -> {
                    });

                }
            } catch (Exception e) {
                new CustomToastNotification(activity, "" + e);

            }
        }
    }

    void navigateToTxnScreen(){
        Bundle bundle = new Bundle();

        // The model goes in the bundle as a Serializable, and the screen-type key tells the result
        // fragment which operation produced it.
        bundle.putSerializable("AEPS_SCREEN_DATA", aepsServiceDataModel);
        bundle.putString("AEPS_SCREEN_TYPE","AEPS_CASH_WITHDRAW");
        AepsTxnResultFragment fragment = new AepsTxnResultFragment();
        fragment.setArguments(bundle);
        loadFragment(fragment);
    }
    /**
     * Replaces whatever is in R.id.frameLayout of the parent manager. No back-stack entry is
     * added, so Back does not return to this form.
     */
    private void loadFragment(Fragment fragment) {
        // Use FragmentManager to replace the current fragment with the new one
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    /**
     * Writes the PID XML to a private app file, reads it back, and parses it as DOM. When
     * /PidData/DeviceInfo exists, the withdrawal request is sent. Otherwise the first Resp
     * element's errInfo is shown. Any failure while reading or parsing ends in a toast.
     */
    private void parseXML(String data) {
        try {
            // MODE_PRIVATE overwrites the same file on each capture. A write failure is only
            // logged, and the read below then works on whatever the file holds.
            FileOutputStream fileout = context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
            OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
            outputWriter.write(data);
            outputWriter.close();
        } catch (Exception e) {
            Log.e("Error","Failed: " + e.getMessage(), e);
        }
        try {
            FileInputStream fileIn = context.openFileInput("responsemantra.xml");
            InputStreamReader InputRead = new InputStreamReader(fileIn);
            // The buffer is sized from available() on the file stream, and the text is read in one
            // call.
            char[] inputBuffer = new char[fileIn.available()];
            InputRead.read(inputBuffer);
            String s = new String(inputBuffer);
            InputRead.close();
            fileIn.close();
            InputStream is = new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Reject DOCTYPE declarations where the parser supports it
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(is);
            Element element = doc.getDocumentElement();

            // Call the utility function to check node existence
            String xpathExpression = "/PidData/DeviceInfo";
            // The DeviceInfo node is the signal that the capture produced usable data.
            boolean nodeExists = Utility.checkIfNodeExists(doc, xpathExpression);
            if (nodeExists) {
                aepscashWithdrawal();
                element.normalize();
            } else {
                // Only index 0 is read, so just the first Resp element's errInfo is reported.
                NodeList nl = element.getElementsByTagName("Resp");
                for (int i = 0; i < 1; i++) {
                    Node node = nl.item(i);
                    errInfo = node.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, "errInfo Error " + errInfo);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            new CustomToastNotification(activity, "ParseXML Error " + message);
        }
    }
}
