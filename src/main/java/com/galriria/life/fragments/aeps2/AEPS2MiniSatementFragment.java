/*
 * Runs an AEPS mini-statement request from one screen: it collects a bank, Aadhaar number, mobile
 * number, biometric device and GPS location, captures a fingerprint through an external RD service
 * app, and posts these as a multipart form through Aeps2MiniStatementPresenter. The presenter
 * calls back into the IAeps2MiniStatementView methods. A successful result model is stored in a
 * field and handed as a Serializable to a result fragment that replaces this one. Control runs in
 * a fixed order: button click, validation, location fetch, capture launch, capture result, XML
 * check, API call, callback, navigation. The value of aepsSelectedBank, "airtel" or anything else,
 * picks both the API method and the result screen.
 */
package com.galriria.life.fragments.aeps2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.adapter.Aeps2BankListDropDownAdapter;
import com.galriria.life.apipresenter.Aeps2MiniStatementPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsBalanceInquiryBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IAeps2MiniStatementView;
import com.galriria.life.models.AEPS2MiniStatementDataModel;
import com.galriria.life.models.Aeps2BankListDataModel;
import com.galriria.life.models.AirtelBankMiniStatementDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.GPSTracker;
import com.galriria.life.utils.LocationService;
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
 * Acts as both the presenter's view and the GPSTracker listener, so location updates and API
 * results arrive through callbacks on this instance.
 */
public class AEPS2MiniSatementFragment extends Fragment implements IAeps2MiniStatementView, GPSTracker.GPSTrackerInterface {


    /**
     * Bound in onCreateView; every view access goes through it, so nothing may touch the views
     * before that method runs.
     */
    FragmentAepsBalanceInquiryBinding binding;

    //CUSTOM
    Context context;
    Activity activity;
    Aeps2MiniStatementPresenter presenter;
    StorageUtil storageUtil;

    //STRING
    String mobileNumber, aadhaarNumber, selectBank, selectDevice, captureFingerPrintData;
    /**
     * selectedDevice holds the dropdown label shown to the user, while selectDevice holds the
     * value sent to the server; only the dropdown click sets selectDevice, so validation fails
     * until the user picks a device, despite the "Mantra" default here.
     */
    String selectedDevice = "Mantra", aepsSelectedBank = "";

    /**
     * Overwritten with the errInfo attribute of the first Resp element when a capture response
     * lacks DeviceInfo, then shown in a toast.
     */
    String errInfo = "Success";

    //LOCATION
    private Location mLastLocation = null;
    /**
     * Created lazily by whichever location path runs first and then reused, so the fragment never
     * holds more than one tracker.
     */
    private GPSTracker gps;
    private ActivityResultLauncher<String> locationPermissionLauncher;
    /**
     * Both launchers end in checkLocationPermission, so returning from system settings re-runs the
     * permission check.
     */
    private ActivityResultLauncher<Intent> locationSettingsLauncher, appSettingsLauncher;

    //MODEL
    Aeps2BankListDataModel.Aeps2Data selectedBank;
    /**
     * Filled by the non-airtel success callback and read by navigateToTxnScreen when the bank is
     * not "airtel".
     */
    AEPS2MiniStatementDataModel aeps2MiniStatementDataModel;
    /**
     * Filled by the airtel success callback and passed to the airtel result screen.
     */
    AirtelBankMiniStatementDataModel airtelBankMiniStatementDataModel;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments, so callers can also use
     * the public constructor.
     */
    public static AEPS2MiniSatementFragment newInstance() {
        AEPS2MiniSatementFragment fragment = new AEPS2MiniSatementFragment();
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
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned root view itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_balance_inquiry, container, false));
        context = getActivity();
        activity = getActivity();

        presenter = new Aeps2MiniStatementPresenter();
        presenter.setView(this);

        storageUtil = StorageUtil.getInstance(context);

        // Launchers must be registered before checkLocationPermission runs, since that call may
        // launch locationPermissionLauncher right away.
        setPermissionLaunchers();
        checkLocationPermission();

        // Starts the bank list request; its result arrives later in onAepsBankListSuccess, which
        // fills the bank dropdown.
        setDeviceAdapter();
        getAepsBankList();
        setListener();

        // The bank route is read once per view creation from storage; an empty stored value falls
        // back to "fino", so aepsSelectedBank is never empty after this block and the non-airtel
        // path is the default.
        aepsSelectedBank = storageUtil.getString("AEPS_2_SELECT_BANK");

        if (aepsSelectedBank.isEmpty()) {
            aepsSelectedBank = "fino";
        }

        // The watchers get the field and its layout so they can show errors inline; the hard
        // length checks still happen in checkValidation.
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));

        return binding.getRoot();
    }

    void setListener() {
        // Clears any earlier capture so that only data from the capture this click triggers can go
        // into the request.
        binding.btnAepsProceed.setOnClickListener(view -> {
            captureFingerPrintData = "";
            checkValidation();
        });
    }

    /**
     * Parses two embedded JSON literals into both result models and navigates with them, skipping
     * the network and fingerprint steps; the screen picked still depends on aepsSelectedBank, so
     * only one of the two models is shown.
     */
    void navigateTransactionScreen() {
        String jsonString = "{\n" +
                "  \"status\": true,\n" +
                "  \"message\": \"Success\",\n" +
                "  \"data\": {\n" +
                "    \"status\": true,\n" +
                "    \"ackno\": 40307039,\n" +
                "    \"datetime\": \"30-05-25-06-24-14\",\n" +
                "    \"balanceamount\": \"18932.52\",\n" +
                "    \"bankrrn\": \"29222572462\",\n" +
                "    \"bankiin\": \"990320\",\n" +
                "    \"message\": \"Mini statement has been generated successfully.\",\n" +
                "    \"error_code\": \"0\",\n" +
                "    \"ministatement\": [\n" +
                "      {\n" +
                "        \"date\": \"24/12\",\n" +
                "        \"amount\": 7,\n" +
                "        \"txnType\": \"D\",\n" +
                "        \"narration\": \"POS/W/        \"\n" +
                "      },\n" +
                "      {\n" +
                "        \"date\": \"23/12\",\n" +
                "        \"amount\": 17500,\n" +
                "        \"txnType\": \"C\",\n" +
                "        \"narration\": \"POS/D/        \"\n" +
                "      },\n" +
                "      {\n" +
                "        \"date\": \"05/12\",\n" +
                "        \"amount\": 7,\n" +
                "        \"txnType\": \"D\",\n" +
                "        \"narration\": \"POS/W/        \"\n" +
                "      },\n" +
                "      {\n" +
                "        \"date\": \"22/11\",\n" +
                "        \"amount\": 24,\n" +
                "        \"txnType\": \"D\",\n" +
                "        \"narration\": \"POS/W/        \"\n" +
                "      },\n" +
                "      {\n" +
                "        \"date\": \"22/11\",\n" +
                "        \"amount\": 9000,\n" +
                "        \"txnType\": \"D\",\n" +
                "        \"narration\": \"POS/W/        \"\n" +
                "      },\n" +
                "      {\n" +
                "        \"date\": \"22/11\",\n" +
                "        \"amount\": 7,\n" +
                "        \"txnType\": \"D\",\n" +
                "        \"narration\": \"POS/W/        \"\n" +
                "      },\n" +
                "      {\n" +
                "        \"date\": \"22/11\",\n" +
                "        \"amount\": 725,\n" +
                "        \"txnType\": \"C\",\n" +
                "        \"narration\": \"POS/D/        \"\n" +
                "      },\n" +
                "      {\n" +
                "        \"date\": \"20/11\",\n" +
                "        \"amount\": 7,\n" +
                "        \"txnType\": \"D\",\n" +
                "        \"narration\": \"POS/W/        \"\n" +
                "      },\n" +
                "      {\n" +
                "        \"date\": \"19/11\",\n" +
                "        \"amount\": 5774,\n" +
                "        \"txnType\": \"C\",\n" +
                "        \"narration\": \"POS/D/        \"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"response_code\": 1\n" +
                "  }\n" +
                "}";

        String aitelJson = "{\n" +
                "  \"status\": true,\n" +
                "  \"data\": {\n" +
                "    \"status\": true,\n" +
                "    \"ackno\": 44160953,\n" +
                "    \"datetime\": \"18-07-25-06-41-26\",\n" +
                "    \"bankrrn\": \"519918766643\",\n" +
                "    \"bankiin\": \"990320\",\n" +
                "    \"message\": \"SUCCESS\",\n" +
                "    \"errorcode\": \"0\",\n" +
                "    \"ministatement\": [],\n" +
                "    \"ministatementlist\": {\n" +
                "      \"npcidata\": [\n" +
                "        \"18/07/2025  Dr  16.00  Payment made via UPI to VPA 9000000001@ibl against RRN 386713072681\",\n" +
                "        \"17/07/2025  Dr  260.00  Payment made via UPI to VPA playstore-games@axisbank against RRN 386669065867\",\n" +
                "        \"17/07/2025  Dr  499.00  Payment made via UPI to VPA paytm-000000001@ptybl against RRN 288358619651\",\n" +
                "        \"17/07/2025  Cr  75.00  Payment received via UPI from VPA 9000000002@omni from RRN 519800011577\",\n" +
                "        \"17/07/2025  Cr  700.00  Payment received via UPI from VPA 9000000003-2@ybl from RRN 397139168968\",\n" +
                "        \"14/07/2025  Dr  75.00  Payment made via UPI to VPA omnicard-0000001.payu@indus against RRN 519523389736\",\n" +
                "        \"14/07/2025  Cr  20.00  Payment received via UPI from VPA 9000000004@ibl from RRN 428092956085\",\n" +
                "        \"14/07/2025  Cr  15.00  Payment received via UPI from VPA 9000000004@ybl from RRN 577823092294\",\n" +
                "        \"14/07/2025  Cr  40.00  Payment received via UPI from VPA 9000000004@ybl from RRN 285685101638\",\n" +
                "        \"14/07/2025  Dr  49.00  Payment made via UPI to VPA payuser0001@ptybl against RRN 288209559748\",\n" +
                "        \"Balance 0.70\"\n" +
                "      ]\n" +
                "    },\n" +
                "    \"pipe\": \"bank5\",\n" +
                "    \"response_code\": 1,\n" +
                "    \"last_aadhar\": \"1597\",\n" +
                "    \"name\": \"TEST CUSTOMER\",\n" +
                "    \"clientrefno\": \"OR273895761281\"\n" +
                "  }\n" +
                "}";

        // A malformed literal or a model constructor throwing JSONException is only logged, and no
        // navigation happens.
        try {

            JSONObject jsonObject = new JSONObject(aitelJson);

            JSONObject jsonObject1 = new JSONObject(jsonString);
            aeps2MiniStatementDataModel = new AEPS2MiniStatementDataModel(jsonObject1);
            airtelBankMiniStatementDataModel = new AirtelBankMiniStatementDataModel(jsonObject);

            navigateToTxnScreen();
        } catch (JSONException e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }

    }

    private void getAepsBankList() {
        // With no connection the request is skipped and only the alert shows, so the bank dropdown
        // stays empty until the view is recreated.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getAeps2BankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure; for example, Aadhaar "1234"
     * passes the empty check, fails the length check because 4 < 12, and gets focus with the
     * valid-Aadhaar message, leaving mobile and device unchecked.
     */
    void checkValidation() {
        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        selectBank = Objects.requireNonNull(binding.atvBalanceSelectBank.getText()).toString();

        // Typed text alone is not enough; selectedBank is set only by choosing an item from the
        // bank dropdown, and its IIN number goes into the request.
        if(TextUtils.isEmpty(selectBank) || selectedBank == null) {
            new CustomToastNotification(activity, "Please Select Bank");
        }  else if (TextUtils.isEmpty(aadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_aadhar));
        } else if (aadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_valid_aadhaar));
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_mobile_number));
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_digit_mobile_number));
        } else if (TextUtils.isEmpty(selectDevice)) {
            new CustomToastNotification(activity, "Please Select Device");
        } else if (mLastLocation == null) {
            getLocationLatLong();
        } else {
            doDeviceTask();
        }
    }

    /**
     * Sends an implicit intent with the UIDAI RD service capture action and the PID options from
     * AppConstants; the installed RD service app answers in aepsScanDataLauncher with PID_DATA
     * XML.
     */
    private void doDeviceTask() {
        try {

            Intent intent2 = new Intent();
            intent2.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent2.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(intent2);

        } catch (Exception e) {
            Log.e("Eror",e.toString());
           new CustomToastNotification(activity, "Device is not connected");
        }
    }

    /**
     * Runs only after parseXML finds a DeviceInfo node in the capture, so the fields below hold
     * validated input and the raw PID XML; the empty-bank check cannot fail after onCreateView's
     * fallback.
     */
    void aepsCheckMiniStatement() {
        if (!aepsSelectedBank.isEmpty()) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {

                // The whole PID XML goes in fingerData as is; bankId is the IIN of the chosen
                // bank, and bank is the stored route name, not the dropdown label.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("aadharnumber", aadhaarNumber)
                        .addFormDataPart("mobilenumber", mobileNumber)
                        .addFormDataPart("bankId", selectedBank.getIinno())
                        .addFormDataPart("deviceName", selectDevice)
                        .addFormDataPart("action", "miniStament")
                        .addFormDataPart("fingerData", captureFingerPrintData)
                        .addFormDataPart("bank", aepsSelectedBank)
                        .addFormDataPart("latitude",String.valueOf(mLastLocation.getLatitude()))
                        .addFormDataPart("longitude",String.valueOf(mLastLocation.getLongitude()))
                        .build();

                // Only the exact lowercase string "airtel" picks the airtel API; its response type
                // differs and goes to onAepsAirtelBankMIniStatementSuccess.
                if (aepsSelectedBank.equals("airtel")) {
                    presenter.getAeps2AirtelBankMiniStatementApi(activity, Utility.getHeader(activity), requestBody, true);
                } else {
                    presenter.getAeps2MiniStatementApi(activity, Utility.getHeader(activity), requestBody, true);
                }
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    /**
     * Fills the device dropdown with two labels; threshold 1 means typing one character opens
     * filtered suggestions.
     */
    void setDeviceAdapter() {
        String[] typeList = new String[]{"Mantra", "Morpho"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, typeList);
        binding.atvSelectDevice.setAdapter(arrayAdapter);
        binding.atvSelectDevice.setThreshold(1);

        binding.atvSelectDevice.setOnItemClickListener((parent, view, position, id) -> {
            // Get the clicked item from the adapter
            String selectedItem = (String) parent.getItemAtPosition(position);
            selectedDevice = selectedItem;

            // Maps the shown label to the value the server gets; any label other than "Mantra"
            // maps to "morpho".
            if (selectedDevice.equals("Mantra")) {
                selectDevice = "myntra";
            } else {
                selectDevice = "morpho";
            }

            Log.d("Selected Item", selectedItem);

            // Passing false sets the text without running the adapter filter, so the dropdown does
            // not reopen filtered to the chosen item.
            binding.atvSelectDevice.setText(selectedItem, false); // false avoids triggering the filter
        });

        // Opens the full list on tap and moves the cursor to the end of any text already there.
        binding.atvSelectDevice.setOnClickListener(v -> {
            // Show dropdown on click
            binding.atvSelectDevice.showDropDown();
            binding.atvSelectDevice.setSelection(binding.atvSelectDevice.getText().length()); // Move cursor to end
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
     * A null body does nothing, and a false status shows the server message; the adapter is set
     * only when the whole chain down to the Aeps2Data list exists and is not empty.
     */
    @Override
    public void onAepsBankListSuccess(Aeps2BankListDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getBanks() != null && body.getBanks().getBanklist() != null && body.getBanks().getBanklist().getAeps2Data() != null && !body.getBanks().getBanklist().getAeps2Data().isEmpty()) {
                    Aeps2BankListDropDownAdapter dropDownItemAdapter = new Aeps2BankListDropDownAdapter(context, R.id.tvItemName, body.getBanks().getBanklist().getAeps2Data());
                    binding.atvBalanceSelectBank.setAdapter(dropDownItemAdapter);
                    // The instanceof check guards the cast; on a match selectedBank is replaced
                    // and the field shows the bank name without triggering filtering.
                    binding.atvBalanceSelectBank.setOnItemClickListener((parent, view, position, id) -> {
                        Object item = parent.getItemAtPosition(position);
                        if (item instanceof Aeps2BankListDataModel.Aeps2Data) {
                            Aeps2BankListDataModel.Aeps2Data selectedDescription = (Aeps2BankListDataModel.Aeps2Data) item;
                            selectedBank = selectedDescription;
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
     * Success needs both a true status and a non-null data object; either failure shows the server
     * message in a dialog whose Retry action does nothing.
     */
    @Override
    public void onAepsMIniStatementSuccess(AEPS2MiniStatementDataModel body) {
        if (body != null) {
            try {
                if (body.isStatus()) {
                    if (body.getAeps2MiniStatementData() != null) {
                        aeps2MiniStatementDataModel = body;
                        navigateToTxnScreen();
                    } else {
                        new CustomAlertDialog(context, body.getMessage(), "Retry", view -> {

                        });
                    }
                } else {
                    new CustomAlertDialog(context, body.getMessage(), "Retry", view -> {

                    });
                }
            } catch (Exception e) {
                // Exceptions from the model getters or navigation become a toast prefixed "AEPS2"
                // and do not crash the fragment.
                new CustomToastNotification(activity, "AEPS2" + e.getMessage());
            }
        }
    }

    /**
     * Sends the screen type and the stored model under fixed keys; the result fragments rely on
     * these keys, so renaming one breaks the handoff.
     */
    void navigateToTxnScreen() {
        if (!aepsSelectedBank.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("AEPS_SCREEN_TYPE", "AEPS_MINI_STATEMENT");

            // Routing matches aepsCheckMiniStatement so each API's model reaches the screen built
            // for its type.
            if (aepsSelectedBank.equals("airtel")) {
                bundle.putSerializable("AEPS_SCREEN_DATA", airtelBankMiniStatementDataModel);

                Aeps2AirtelBankMiniTxnResultFragment fragment = new Aeps2AirtelBankMiniTxnResultFragment();
                fragment.setArguments(bundle);

                loadFragment(fragment);
            } else {
                bundle.putSerializable("AEPS_SCREEN_DATA", aeps2MiniStatementDataModel);

                Aeps2MiniTxnResultFragment fragment = new Aeps2MiniTxnResultFragment();
                fragment.setArguments(bundle);

                loadFragment(fragment);
            }
        }
    }

    /**
     * Replaces whatever sits in R.id.frameLayout through the parent fragment manager without
     * adding to the back stack, so Back does not return to this form.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment).commit();
    }

    /**
     * Writes the capture XML to a private file, reads it back, and parses it; a DeviceInfo node
     * means the capture worked and the API call starts, while its absence means the device
     * reported an error in Resp.
     */
    private void parseXML(String data) {


        try {
            // MODE_PRIVATE overwrites the file on each capture, so the read below sees only the
            // latest data; a write failure is only logged, and the read then fails or sees an
            // older file.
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
            // The buffer size comes from the bytes available on the stream, so it is one read of
            // the whole small file rather than a loop.
            char[] inputBuffer = new char[fileIn.available()];
            InputRead.read(inputBuffer);
            String data1 = new String(inputBuffer);
            InputRead.close();
            fileIn.close();
            InputStream is = new ByteArrayInputStream(data1.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references stay unexpanded, and together with the resolver below the parser
            // never fetches outside content for this device-supplied XML.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(is);
            Element element = doc.getDocumentElement();


            String xpathExpression = "/PidData/DeviceInfo";

            // The XPath check decides the branch; the DOM is only used further down when
            // DeviceInfo is absent.
            boolean b = Utility.checkIfNodeExists(doc, xpathExpression);

            if (b) {
                // The network request starts before normalize runs; normalize only merges text
                // nodes and does not affect the request already built.
                aepsCheckMiniStatement();
                element.normalize();
            } else {

                NodeList n3 = element.getElementsByTagName("Resp");
                // Reads just the first Resp element; a missing Resp element or errInfo attribute
                // throws, and the outer catch shows the "ParseXML Error" toast instead.
                for (int i = 0; i < 1; i++) {
                    Node currentItem1 = n3.item(i);

                    errInfo = currentItem1.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, "errInfo Error " + errInfo);
            }

        } catch (Exception e) {
            String s = e.getMessage();
            new CustomToastNotification(activity, "ParseXML Error " + s);
        }


    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * Activity Result API requires for registration.
     */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");

                        // An empty or missing PID_DATA ends here, so captureFingerPrintData stays
                        // empty from the button click.
                        if (pidDataXML == null || pidDataXML.isEmpty()) {
                            Log.e("Error", "Received empty or null PID_DATA");
                            new CustomToastNotification(activity, "Received empty or null PID_DATA");
                            return; // Exit the method if data is invalid
                        }

                        try {
                            // Validate the XML before processing
                            if (Utility.isValidXML(pidDataXML)) {
                                Log.d("AEPS", "Received valid PID data");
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
                        Log.e("Error", "No data returned from RD Service");
                        new CustomToastNotification(activity, "No data returned from RD Service");
                    }
                } else {
                    // Fingerprint capture failed or was canceled
                    Log.e("Error", "Fingerprint capture failed or was canceled");
                    new CustomToastNotification(activity, "Fingerprint capture failed or was canceled");
                }
            }
    );

    /**
     * GPSTracker calls this on each update, so a location arriving after a failed fetch lets the
     * next button tap skip straight to capture.
     */
    @Override
    public void onUserLocationChanged(Location location) {
        mLastLocation = location;
    }

    /**
     * Offers the system location settings; coming back from there re-runs checkLocationPermission
     * through locationSettingsLauncher.
     */
    public void showSettingsAlert(Activity activity, String title) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);

        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(activity.getString(R.string.txt_gps_msg));
        // On pressing Settings button
        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn), (dialog, which) -> {
            // The dialog is dismissed before the settings screen opens so it is not showing when
            // the user returns.
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationSettingsLauncher.launch(intent);
        });

        // On pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());

        alertDialog.show();
    }

    /**
     * Registers three launchers: the permission request and two settings screens, where both
     * settings launchers recheck permission on return.
     */
    void setPermissionLaunchers() {
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        // Permission granted
                        if (Boolean.TRUE.equals(LocationService.isLocationEnabled(requireActivity()))) {
                            if (gps == null) {
                                gps = new GPSTracker(activity, this);
                            }
                            mLastLocation = gps.getLocation();
                        } else {
                            showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
                        }
                    } else {
                        // A false rationale flag after a denial usually means "don't ask again"
                        // was chosen, so only the app settings screen can grant it; the dialog's
                        // second action asks again.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {

                            // go to app settings
                            CustomDialog.showPermissionDialog(requireContext(),
                                    "Permission Required",
                                    "This feature requires access to your location permission. Please grant the permission.",
                                    () -> openAppSettings(requireContext()),
                                    this::checkLocationPermission);
                        } else {

                            // first time - denied permission
                            CustomDialog.showPermissionDialog(requireContext(),
                                    "Permission Required",
                                    "This feature requires access to your location permission. Please grant the permission.",
                                    () -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION),
                                    () -> {
                                        // Do nothing here.
                                    });
                        }
                    }
                });

        // Any return from the location settings screen, whatever its result code, triggers a fresh
        // permission check.
        locationSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission()
        );

        appSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission()
        );
    }

    /**
     * Does nothing when permission is already held; location itself is fetched only later, in
     * getLocationLatLong or the permission callback.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Reuses the same lazy GPSTracker as the other location paths, but does not check permission
     * or whether location services are on.
     */
    void getLocation() {
        if (gps == null) {
            gps = new GPSTracker(activity, this);
        }
        mLastLocation = gps.getLocation();
    }

    /**
     * The package URI sends the user straight to this app's details page, where permissions can be
     * turned on by hand.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        appSettingsLauncher.launch(intent);
    }

    /**
     * Three outcomes: no permission starts the request, location services off shows the settings
     * alert, and otherwise a fix is read and, if non-null, capture starts at once.
     */
    private void getLocationLatLong() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            if (Boolean.TRUE.equals(LocationService.isLocationEnabled(activity))) {
                if (gps == null) {
                    gps = new GPSTracker(activity, this);
                }

                mLastLocation = gps.getLocation();

                // A null fix stops the flow with a retry toast; a later onUserLocationChanged call
                // can fill mLastLocation before the next tap.
                if (mLastLocation != null) {
                    doDeviceTask();
                } else {
                    new CustomToastNotification(activity, "Location Not Fetch Try Again...");
                }
            } else {
                showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
            }
        }
    }

    /**
     * Mirrors the non-airtel callback, but failures show a fixed message instead of the server
     * text, and the success check uses the airtel data object.
     */
    @Override
    public void onAepsAirtelBankMIniStatementSuccess(AirtelBankMiniStatementDataModel body) {
        if (body != null) {
            try {
                if (body.isStatus()) {
                    if (body.getAirtelBankMiniStatementData() != null) {
                        airtelBankMiniStatementDataModel = body;
                        navigateToTxnScreen();
                    } else {
                        new CustomAlertDialog(context, "Something went wrong" , "Retry", view -> {

                        });
                    }
                } else {
                    new CustomAlertDialog(context, "Something went wrong", "Retry", view -> {

                    });
                }
            } catch (Exception e) {
                // Errors during handling become a toast prefixed "AEPS" so the fragment keeps
                // running.
                new CustomToastNotification(activity, "AEPS" + e.getMessage());
            }
        }
    }
}
