/*
 * Runs an AEPS balance inquiry from an Aadhaar number, a mobile number, a bank picked from a
 * server list, a fingerprint device type, the device location and a biometric capture. On view
 * creation it asks for location permission, loads the bank list through the presenter and wires
 * the form. Proceed validates the form, makes sure a location fix exists, then launches the RD
 * service capture. The returned PID XML is checked and parsed, and when it holds a DeviceInfo node
 * a multipart request goes out. The presenter answers in onAepsSuccess, which opens the result
 * screen. State such as selectedBank, selectDevice, mLastLocation and captureFingerPrintData
 * carries data between these callbacks.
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
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.adapter.Aeps2BankListDropDownAdapter;
import com.galriria.life.apipresenter.Aeps2OperationPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsBalanceInquiryBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IAeps2OperationView;
import com.galriria.life.models.Aeps2BalanceEnquiryDataModel;
import com.galriria.life.models.Aeps2BankListDataModel;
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
 * Acts as the presenter's view, so bank-list and inquiry responses come back through the
 * on...Success methods, and as the GPS tracker's listener, so location updates land in
 * mLastLocation.
 */
public class AEPS2BalanceInquiryFragment extends Fragment implements IAeps2OperationView, GPSTracker.GPSTrackerInterface {


    Context context;
    FragmentAepsBalanceInquiryBinding binding;
    Activity activity;
    Aeps2OperationPresenter presenter;
    Aeps2BankListDataModel.Aeps2Data selectedBank;
    /**
     * selectedDevice only mirrors the dropdown label. The value sent to the server is
     * selectDevice, which stays null until an item is picked, so validation still asks for a
     * device even though selectedDevice has a default.
     */
    String selectedDevice = "Mantra", mobileNumber = "";
    /**
     * captureFingerPrintData is cleared on each Proceed click and filled with the PID XML just
     * before parseXML, which may trigger the request that sends it.
     */
    String aepsSelectedBank, aadhaarNumber, selectBank, selectDevice, captureFingerPrintData;
    /**
     * Holds the errInfo attribute of the last capture that had no DeviceInfo node; it is shown in
     * a toast.
     */
    String errInfo = "Success";
    /**
     * Stays null until permission and location checks succeed or the tracker reports a location.
     * While it is null, Proceed retries the location lookup instead of starting a capture.
     */
    private Location mLastLocation = null;
    StorageUtil storageUtil;
    /**
     * Filled either from the inquiry response or from navigateTransactionScreen, then put into the
     * result screen's bundle.
     */
    Aeps2BalanceEnquiryDataModel aepsServiceDataModel;
    private GPSTracker gps;
    /**
     * These three launchers are assigned in setPermissionLaunchers during onCreateView. Any method
     * that launches them must run after that call.
     */
    private ActivityResultLauncher<String> locationPermissionLauncher;
    private ActivityResultLauncher<Intent> locationSettingsLauncher;
    private ActivityResultLauncher<Intent> appSettingsLauncher;


    public AEPS2BalanceInquiryFragment() {
    }

    /**
     * Hands the fragment an empty argument bundle; nothing in this class reads arguments.
     */
    public static AEPS2BalanceInquiryFragment newInstance() {
        AEPS2BalanceInquiryFragment fragment = new AEPS2BalanceInquiryFragment();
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

        // Inflate the layout for this fragment
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_balance_inquiry, container, false));
        // The host activity serves as both context and activity for the presenter, adapters,
        // toasts, dialogs and the GPS tracker.
        context = getActivity();
        activity = getActivity();
        // The view must be set before getAepsBankList below, because that request reports back
        // through onAepsBankListSuccess on this view.
        presenter = new Aeps2OperationPresenter();
        presenter.setView(this);
        // Must come before checkLocationPermission, which may launch locationPermissionLauncher
        // straight away.
        setPermissionLaunchers();
       checkLocationPermission();
        setTextAsterisk();
        setDeviceAdapter();
        // Asynchronous; the dropdown adapter is only attached when onAepsBankListSuccess receives
        // a non-empty list.
        getAepsBankList();
        setListener();

        storageUtil = StorageUtil.getInstance(context);
        // The stored selection is sent as the "bank" form field. An empty stored value is replaced
        // with a fixed default.
        aepsSelectedBank = storageUtil.getString("AEPS_2_SELECT_BANK");
        if (aepsSelectedBank.isEmpty()) {
            aepsSelectedBank = "fino";
        }
        // Each watcher checks its field as the user types, using the rule named by the last
        // argument.
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));

        return binding.getRoot();
    }

    /**
     * Set Text Asterisk
     */
    void setTextAsterisk() {

        // Each hint gets the asterisk marking from Utility.setTextAsterisk to show the field is
        // required.
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilSelectDevice.setHint(Utility.setTextAsterisk("Select Device"));

    }

    /**
     * Set Listener
     */
    void setListener() {
        binding.btnAepsProceed.setOnClickListener(view -> {
            // Clearing the previous capture makes every attempt need a fresh fingerprint.
            captureFingerPrintData = "";
            checkValidation();
        });
    }

    void navigateTransactionScreen() {

        String jsonString = "{\n" +
                "  \"status\": true,\n" +
                "  \"message\": \"Success\",\n" +
                "  \"data\": {\n" +
                "    \"response_code\": 1,\n" +
                "    \"status\": true,\n" +
                "    \"message\": \"Success\",\n" +
                "    \"ackno\": 15717,\n" +
                "    \"amount\": 0,\n" +
                "    \"balanceamount\": \"5000.00\",\n" +
                "    \"bankrrn\": 99949909966,\n" +
                "    \"bankiin\": \"608314\",\n" +
                "    \"mobile\": \"\",\n" +
                "    \"errorcode\": 0\n" +
                "  }\n" +
                "}";

        try {
            // Create a JSONObject from the JSON string
            JSONObject jsonObject = new JSONObject(jsonString);

            aepsServiceDataModel = new Aeps2BalanceEnquiryDataModel(jsonObject);

            navigateToTxnScreen();

        } catch (JSONException e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }

    }

    /**
     * Get Aeps Bank List
     */
    private void getAepsBankList() {
        // When offline, no request is made and the bank dropdown stays without an adapter.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getAeps2BankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Check Validation
     */
    void checkValidation() {

        // requireNonNull throws if the field's Editable is null, rather than sending a null value
        // on.
        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        selectBank = Objects.requireNonNull(binding.atvBalanceSelectBank.getText()).toString();
        // Typed text alone is not enough: selectedBank is only set when an item is picked from the
        // dropdown.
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
        } else if (mLastLocation == null) {
            getLocationLatLong();
        } else if (selectedBank != null) {
            doDeviceTask();
        }

    }

    /**
     * Do Device Task
     */
    private void doDeviceTask() {
        try {
            // An implicit intent with the RD service capture action. If no installed app handles
            // it, launch throws, and the catch below reports that the device is not connected.
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            // The PID options string is passed unchanged from AppConstants.
            intent.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(intent);
        } catch (Exception e) {
            Log.e("Eror", e.toString());
            new CustomToastNotification(activity, "Device is not connected");
        }
    }

    /**
     * Aeps Bank Balance Inquiry
     */
    void aepsBalanceInquiry() {
        if (selectedBank != null ) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                // Reached from parseXML only after a capture, and captures are launched only once
                // mLastLocation is non-null. Coordinates are sent as decimal strings.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("action", "balanceInquiry")
                        .addFormDataPart("fingerData", captureFingerPrintData)
                        .addFormDataPart("aadharnumber", aadhaarNumber)
                        .addFormDataPart("mobilenumber", mobileNumber)
                        .addFormDataPart("bankId", selectedBank.getIinno())
                        .addFormDataPart("deviceName", selectDevice)
                        .addFormDataPart("bank", aepsSelectedBank)
                        .addFormDataPart("latitude", String.valueOf(mLastLocation.getLatitude()))
                        .addFormDataPart("longitude", String.valueOf(mLastLocation.getLongitude()))
                        .build();
                // The response returns through onAepsSuccess.
                presenter.getAeps2CashOrBalanceInquiryApi(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }

    }

    /**
     * Set Device Adapter
     */
    void setDeviceAdapter() {
        // The labels map to the values sent to the server: the first entry sets selectDevice to
        // "myntra" and any other to "morpho".
        String[] typeList = {"Mantra","Morpho"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, typeList);
        binding.atvSelectDevice.setAdapter(arrayAdapter);
        // A threshold of 1 lets the list filter after a single typed character.
        binding.atvSelectDevice.setThreshold(1);
        binding.atvSelectDevice.setOnItemClickListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getItemAtPosition(position);
            selectedDevice = selectedItem;
            if (selectedDevice.equals("Mantra")){
                selectDevice = "myntra";
            }else {
                selectDevice = "morpho";
            }
            Log.d("Selected Item", selectedItem);
            // Passing false sets the text without re-running the filter, so the dropdown does not
            // reopen on the chosen value.
            binding.atvSelectDevice.setText(selectedItem, false);
        });

        // Clicking the field opens the full list, so no typing is needed.
        binding.atvSelectDevice.setOnClickListener(v -> {
            binding.atvSelectDevice.showDropDown(); // Programmatically show the dropdown
            binding.atvSelectDevice.setSelection(binding.atvSelectDevice.getText().length()); // Set cursor to the end of the text
        });
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resize the window when the soft keyboard is shown
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    @Override
    public void onAepsBankListSuccess(Aeps2BankListDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                // Every level of the response is null-checked. An empty or missing list leaves the
                // field without an adapter, so selectedBank stays null and validation keeps asking
                // for a bank.
                if (body.getBanks() != null && body.getBanks().getBanklist() != null && body.getBanks().getBanklist().getAeps2Data() != null && !body.getBanks().getBanklist().getAeps2Data().isEmpty()) {
                    Aeps2BankListDropDownAdapter dropDownItemAdapter = new Aeps2BankListDropDownAdapter(context,
                            R.id.tvItemName, body.getBanks().getBanklist().getAeps2Data());
                    binding.atvBalanceSelectBank.setAdapter(dropDownItemAdapter);
                    // The dropdown opens on every focus change, gaining or losing, because
                    // hasFocus is not read.
                    binding.atvBalanceSelectBank.setOnFocusChangeListener((v, hasFocus) -> {
                        binding.atvBalanceSelectBank.showDropDown(); // Programmatically show the dropdown
                        binding.atvBalanceSelectBank.setSelection(binding.atvBalanceSelectBank.getText().length()); // Set cursor to the end of the text
                    });
                    binding.atvBalanceSelectBank.setOnItemClickListener((parent, view, position, id) -> {

                        Object item = parent.getItemAtPosition(position);
                        // The type check keeps selectedBank unchanged if the adapter returns some
                        // other object.
                        if (item instanceof Aeps2BankListDataModel.Aeps2Data) {
                            selectedBank = (Aeps2BankListDataModel.Aeps2Data) item;
                            binding.atvBalanceSelectBank.setText(selectedBank.getBankName(), false);
                            binding.atvBalanceSelectBank.setSelection(binding.atvBalanceSelectBank.getText().length());
                        }

                    });
                    binding.atvBalanceSelectBank.setOnClickListener(v -> {
                        binding.atvBalanceSelectBank.showDropDown(); // Programmatically show the dropdown
                        binding.atvBalanceSelectBank.setSelection(binding.atvBalanceSelectBank.getText().length()); // Set cursor to the end of the text
                    });
                }
            } else {
                new CustomToastNotification(activity, body.getMessage());
            }
        }
    }

    @Override
    public void onAepsSuccess(Aeps2BalanceEnquiryDataModel body) {

        if (body != null) {
            try {
                // Both a true status and non-null service data are needed to navigate. Otherwise a
                // generic alert is shown, and its button runs an empty action.
                if (body.isStatus()) {
                    if (body.getAeps2ServiceData() != null) {
                        aepsServiceDataModel = body;
                        navigateToTxnScreen();
                    } else {
                        new CustomAlertDialog(context, "Something went wrong", "Retry", view -> {
                        });
                    }
                } else {
                    new CustomAlertDialog(context, "Something went wrong", "Retry", view -> {
                    });
                }
            } catch (Exception e) {
                // Any exception while handling the response becomes a toast with an "AEPS2" prefix
                // instead of propagating.
                new CustomToastNotification(activity, "AEPS2" + e.getMessage());
            }
        }

    }

    /**
     * Navigate On Txn Result Screen
     */
    void navigateToTxnScreen() {
        // The result screen gets the response model as a Serializable, a fixed screen type, and
        // the mobile number taken at validation time.
        Bundle bundle = new Bundle();
        bundle.putSerializable("AEPS_SCREEN_DATA", aepsServiceDataModel);
        bundle.putString("AEPS_SCREEN_TYPE", "AEPS_BALANCE_INQUIRY");
        bundle.putString("AEPS2_MOBILE_NUMBER", mobileNumber);
        Aeps2TxnResultFragment fragment = new Aeps2TxnResultFragment();
        fragment.setArguments(bundle);
        loadFragment(fragment);
    }

    /**
     * replace without addToBackStack leaves no back stack entry, so Back will not return to this
     * form.
     */
    private void loadFragment(Fragment fragment) {
        // Load fragment into the frame layout
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

   /**
    * Registered as a field initializer, so it exists before any click can launch it. A successful
    * result needs RESULT_OK, a data intent and a non-empty PID_DATA extra; each failure gets its
    * own log line and toast.
    */
   private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");

                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                // Only XML that Utility.isValidXML accepts is stored and parsed.
                                // Exceptions from the check or the parse are caught below and
                                // shown to the user.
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

    /**
     * Writes the PID XML to a private app file, which MODE_PRIVATE overwrites each time, then
     * reads it back and parses it. If DeviceInfo exists it sends the inquiry; otherwise it reports
     * the capture's errInfo. Any I/O or parse failure ends in a "PidData Error" toast.
     */
    private void parseXML(String data) {
        try {
            FileOutputStream fileout = context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
            OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
            outputWriter.write(data);
            outputWriter.close();

            //============================Reading the XML from file  start this====================//
            FileInputStream fileIn = context.openFileInput("responsemantra.xml");
            InputStreamReader inputReader = new InputStreamReader(fileIn);
            // available() on a freshly opened local file gives its byte length, which sizes the
            // char buffer for one read.
            char[] inputBuffer = new char[fileIn.available()];
            inputReader.read(inputBuffer);
            String fileContent = new String(inputBuffer);
            inputReader.close();
            fileIn.close();
            //==============================Reading the XML from file  end this ===================//

            // Convert the fileContent (XML) to InputStream for parsing
            InputStream inputStream = new ByteArrayInputStream(fileContent.getBytes(StandardCharsets.UTF_8));

            // Entity-reference expansion is turned off, and the resolver below replaces external
            // entities and DTDs with empty input.
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(inputStream);
            Element element = doc.getDocumentElement();

            // A DeviceInfo child of the PidData root counts as a successful capture, and only that
            // case starts the inquiry request.
            String xpathExpression = "/PidData/DeviceInfo";
            boolean hasDeviceInfo = Utility.checkIfNodeExists(doc, xpathExpression);
            if (hasDeviceInfo) {
                aepsBalanceInquiry();
                element.normalize();
            } else {
                // Only the first Resp element is read. If it or its errInfo attribute is missing,
                // the resulting exception falls to the catch below.
                NodeList respNodes = element.getElementsByTagName("Resp");
                for (int i = 0; i < 1; i++) {
                    Node currentItem = respNodes.item(i);

                    errInfo = currentItem.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, "errInfo Error " + errInfo);
            }

        } catch (Exception e) {
            String message = e.getMessage();
            new CustomToastNotification(activity, "PidData Error " + message);
        }
    }

    @Override
    public void onUserLocationChanged(Location location) {
        // Called by GPSTracker on each update, so a later click can use a fix obtained after the
        // first attempt.
        mLastLocation = location;
    }
    /**
     * The positive button opens the system location settings through locationSettingsLauncher;
     * coming back from there re-runs checkLocationPermission.
     */
    public void showSettingsAlert(Activity activity, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialog.setTitle(msg);
        alertDialog.setMessage(activity.getString(R.string.txt_gps_msg));

        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn),
                (dialog, which) -> {
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    locationSettingsLauncher.launch(intent);
                });

        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }
    void setPermissionLaunchers() {
        // If permission is granted and location is on, the tracker is created once and read. If
        // granted but location is off, the settings alert appears. If denied and the system will
        // no longer show a rationale, the dialog offers app settings, and its second action
        // re-runs the check. Otherwise it offers to ask again and does nothing on dismiss.
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        if (LocationService.isLocationEnabled(requireActivity())) {
                            if (gps == null) {
                                gps = new GPSTracker(activity, this);
                            }
                            mLastLocation = gps.getLocation();
                        } else {
                            showSettingsAlert(activity,getResources().getString(R.string.txt_gps_title));
                        }
                    } else {

                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            CustomDialog.showPermissionDialog(requireContext(), "Permission Required", "This feature requires access to your location permission. Please grant the permission.",
                                    () -> openAppSettings(requireContext()),
                                    this::checkLocationPermission);
                        } else {
                            CustomDialog.showPermissionDialog(requireContext(), "Permission Required", "This feature requires access to your location permission. Please grant the permission.",
                                    () -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION),
                                    () -> {
                                    });
                        }
                    }
                });

        // The result code is ignored; returning from either settings screen always restarts the
        // permission and location check.
        locationSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission());

        appSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission());
    }

    /**
     * Three outcomes: request the permission, read a location, or ask the user to turn location
     * on. It never starts a capture.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (LocationService.isLocationEnabled(requireActivity())) {
            getLocation();
        } else {
            showSettingsAlert(requireActivity(),getResources().getString(R.string.txt_gps_title));
        }
    }

    /**
     * The tracker is created on first need and reused, so all updates go to the same listener.
     */
    void getLocation() {
        if (gps == null) {
            gps = new GPSTracker(activity, this);
        }
        mLastLocation = gps.getLocation();
    }
    /**
     * The package URI opens this app's own details page, where the permission can be granted by
     * hand.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        appSettingsLauncher.launch(intent);
    }
    /***
     * Get Location Latitude Longitude
     */
    private void getLocationLatLong() {
        // Unlike checkLocationPermission, it goes on to the fingerprint capture once a fix exists.
        // When the permission is only granted through the launcher, the launcher callback stores a
        // location, but the user must press Proceed again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            if (LocationService.isLocationEnabled(activity)) {
                if (gps == null) {
                    gps = new GPSTracker(activity, this);
                }
                mLastLocation = gps.getLocation();
                if (mLastLocation != null) {
                    doDeviceTask();
                }else{
                    new CustomToastNotification(activity,"Location Not Fetch Try Again...");
                }
            } else {
                showSettingsAlert(activity,getResources().getString(R.string.txt_gps_title));
            }
        }
    }
}
