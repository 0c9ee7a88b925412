/*
 * Runs a biometric cash-withdrawal form. It loads a bank list through the presenter, then
 * validates the chosen bank, identity number, mobile number, amount and device, and makes sure a
 * location fix exists before launching an RD Service fingerprint capture. The capture result
 * returns as PID XML through aepsScanDataLauncher, and parseXML checks it for a DeviceInfo node
 * before aepscashWithdrawal posts a multipart form with the fingerprint data, form fields and
 * coordinates. The presenter answers through onAepsBankListSuccess and onAepsSuccess, and a
 * successful withdrawal replaces this fragment with Aeps2TxnResultFragment. mLastLocation is
 * shared by the validation path, the GPS callback, the permission launcher and the request
 * builder.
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
import com.galriria.life.apipresenter.Aeps2OperationPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAepsCashWithdrawBinding;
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
 * Serves as the presenter's view and as the GPS tracker's listener, so server results and location
 * updates both land in this instance.
 */
public class AEPS2CashWithdrawFragment extends Fragment implements IAeps2OperationView, GPSTracker.GPSTrackerInterface {

    FragmentAepsCashWithdrawBinding binding;
    Context context;
    Activity activity;
    Aeps2OperationPresenter presenter;
    /**
     * selectedDevice holds the label picked in the device list, while selectDevice holds the code
     * sent as deviceName. selectDevice stays null until an item is picked, and checkValidation
     * rejects it while it is empty.
     */
    String selectedDevice = "Mantra", selectDevice, selectBank, amount;
    StorageUtil storageUtil;
    /**
     * Read from the inputs by checkValidation and reused later by aepscashWithdrawal, after the
     * fingerprint capture has returned.
     */
    String aadhaarNumber, mobileNumber;
    /**
     * Bank key sent as the "bank" form field; it is read from storage in onCreateView, which
     * substitutes a default when the stored value is empty.
     */
    String aepsSelectedBank;
    /**
     * Set only by the bank drop-down item listener; checkValidation requires that its name still
     * equals the text in the bank field.
     */
    Aeps2BankListDataModel.Aeps2Data selectedBank;

    /**
     * Replaced by the errInfo attribute of the Resp element when a capture result has no
     * DeviceInfo node.
     */
    String errInfo = "Success";
    /**
     * Cleared on every Proceed click and filled from the capture result just before parseXML runs,
     * so a request only carries data from the latest capture.
     */
    String captureFingerPrintData;
    private GPSTracker gps;

    /**
     * Stays null until GPSTracker returns a fix or calls onUserLocationChanged; checkValidation
     * will not start a capture while it is null.
     */
    private Location mLastLocation = null;
    /**
     * Response model handed to the result screen by navigateToTxnScreen.
     */
    Aeps2BalanceEnquiryDataModel aepsServiceDataModel;
    // Register activity result launcher for fingerprint data
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A result that is not OK, or has no data or an empty PID_DATA extra, or fails the
                // XML check, only logs and shows a toast; no withdrawal request is built in those
                // cases.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");
                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                if (Utility.isValidXML(pidDataXML)) {
                                    Log.d("AEPS", "Received valid PID data");
                                    // Stored before parseXML because aepscashWithdrawal, which
                                    // parseXML calls, reads this field for the fingerData part.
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
     * Attaches an empty arguments bundle; the fragment reads nothing from it.
     */
    public static AEPS2CashWithdrawFragment newInstance() {
        AEPS2CashWithdrawFragment fragment = new AEPS2CashWithdrawFragment();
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
        // The binding must exist before the setup calls below, since each of them touches views
        // through it.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_cash_withdraw,
                container, false));

        context = getActivity();
        activity = getActivity();

        presenter = new Aeps2OperationPresenter();
        presenter.setView(this);

        // The launchers must be registered before checkLocationPermission runs, because that
        // method launches locationPermissionLauncher. Registration also has to happen before the
        // fragment is started.
        setPermissionLaunchers();
        checkLocationPermission();

        setTextAsterisk();
        setDeviceAdapter();
        // Starts the bank list request now; the result arrives later in onAepsBankListSuccess,
        // which attaches the bank adapter.
        getAepsBankList();
        setListener();

        storageUtil = StorageUtil.getInstance(context);

        aepsSelectedBank = storageUtil.getString("AEPS_2_SELECT_BANK");
        if (aepsSelectedBank.isEmpty()) {
            aepsSelectedBank = "fino";
        }

        // Validation watchers run as the user types; checkValidation still checks the emptiness
        // and length of both fields on its own.
        binding.etMobileNumber.addTextChangedListener(
                new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        binding.etAadhaarNumber.addTextChangedListener(
                new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));

        return binding.getRoot();
    }

    void setListener() {
        binding.btnAepsProceed.setOnClickListener(view -> {
            // Clears any earlier capture so a stale fingerprint block is never sent with a new
            // attempt.
            captureFingerPrintData = "";
            checkValidation();
        });
    }

    /**
     * Builds an Aeps2BalanceEnquiryDataModel from a fixed JSON literal rather than a server reply,
     * then opens the result screen through navigateToTxnScreen. A JSON parse failure is only
     * logged, and in that case nothing navigates.
     */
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
            JSONObject jsonObject = new JSONObject(jsonString);

            aepsServiceDataModel = new Aeps2BalanceEnquiryDataModel(jsonObject);
            navigateToTxnScreen();

        } catch (JSONException e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    /**
     * Marks each required field's hint with an asterisk through Utility.
     */
    void setTextAsterisk() {
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilSelectDevice.setHint(Utility.setTextAsterisk("Select Device"));
        binding.tilAmount.setHint(Utility.setTextAsterisk("Amount"));
    }

    /**
     * Without a connection it shows the network alert and no bank adapter is set, so the bank
     * check in checkValidation cannot pass until the list loads.
     */
    private void getAepsBankList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getAeps2BankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Runs the checks in a fixed order and reports only the first failure. For example, an empty
     * bank field triggers "Please Select Bank" even when the other fields are also wrong. When
     * every check passes, it either fetches a location first or goes straight to doDeviceTask.
     */
    void checkValidation() {
        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        selectBank = Objects.requireNonNull(binding.atvSelectBank.getText()).toString();
        amount = Objects.requireNonNull(binding.etAmount.getText()).toString();

        // Fails when the user typed or edited the bank text instead of picking an item. For
        // example, if the user picks a bank and then deletes one letter, the text no longer equals
        // selectedBank.getBankName().
        if (TextUtils.isEmpty(selectBank) || selectedBank == null
                || !selectBank.equals(selectedBank.getBankName())) {
            new CustomToastNotification(activity, "Please Select Bank");
        } else if (TextUtils.isEmpty(aadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.enter_aadhaar_number));
        } else if (aadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 12 Digit Aadhaar Number");
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_mobile_number));
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(amount)) {
            binding.etAmount.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_amount));
        } else if (TextUtils.isEmpty(selectDevice)) {
            new CustomToastNotification(activity, "Please Select Device");
        } else if (mLastLocation == null) {
            // getLocationLatLong starts the capture on its own when it obtains a fix, so a missing
            // location does not need a second tap once permission is already granted.
            getLocationLatLong();
        } else {
            doDeviceTask();
        }
    }

    /**
     * Sends an implicit intent with the RD Service capture action and the PID options from
     * AppConstants. The result is handled by aepsScanDataLauncher.
     */
    private void doDeviceTask() {
        try {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(intent);
        } catch (Exception e) {
            new CustomToastNotification(activity, "Please Connect To The Device");
            Log.e("Eror", e.toString());
        }
    }

    /**
     * Builds the withdrawal request from state set earlier in the flow: the input fields and
     * selectedBank from checkValidation, selectDevice from the device list, mLastLocation from the
     * location path, and captureFingerPrintData from the capture result.
     */
    void aepscashWithdrawal() {
        try {
            // The default set in onCreateView keeps this key non-empty unless storage supplies
            // another non-empty value.
            if (!aepsSelectedBank.isEmpty()) {
                if (NetworkAlertUtility.isInternetConnection2(activity)) {
                    RequestBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("action", "cashwidthdraw")
                            .addFormDataPart("fingerData", captureFingerPrintData)
                            .addFormDataPart("aadharnumber", aadhaarNumber)
                            .addFormDataPart("mobilenumber", mobileNumber)
                            .addFormDataPart("bankId", selectedBank.getIinno())
                            .addFormDataPart("deviceName", selectDevice)
                            .addFormDataPart("bank", aepsSelectedBank)
                            .addFormDataPart("cashAmount", amount)
                            .addFormDataPart("latitude", String.valueOf(mLastLocation.getLatitude()))
                            .addFormDataPart("longitude", String.valueOf(mLastLocation.getLongitude()))
                            .build();

                    // The server reply is delivered to onAepsSuccess.
                    presenter.getAeps2CashOrBalanceInquiryApi(activity, Utility.getHeader(activity), requestBody,
                            true);
                } else {
                    NetworkAlertUtility.showNetworkFailureAlert(activity);
                }
            }
        } catch (Exception e) {
            new CustomToastNotification(activity, "" + e);
        }
    }


    /**
     * Fills the device drop-down with two fixed labels and turns a picked label into the code
     * stored in selectDevice.
     */
    void setDeviceAdapter() {
        String[] typeList = {"Mantra", "Morpho"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                context, android.R.layout.simple_dropdown_item_1line, typeList);

        binding.atvSelectDevice.setAdapter(arrayAdapter);
        // A threshold of 1 lets filtering start after one typed character.
        binding.atvSelectDevice.setThreshold(1);
        binding.atvSelectDevice.setOnItemClickListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getItemAtPosition(position);
            selectedDevice = selectedItem;

            // The first label maps to one code; every other label maps to the second code.
            if (selectedDevice.equals("Mantra")) {
                selectDevice = "myntra";
            } else {
                selectDevice = "morpho";
            }

            Log.d("Selected Item", selectedItem);
            // Passing false to setText keeps the filter from re-running, so the list does not pop
            // open again after a pick.
            binding.atvSelectDevice.setText(selectedItem, false);
        });

        // A tap opens the full list and moves the cursor to the end of the current text.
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
     * An adapter is attached only when the status is true and the nested bank list is non-null and
     * non-empty. A false status shows the server message; a null body does nothing.
     */
    @Override
    public void onAepsBankListSuccess(Aeps2BankListDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getBanks() != null && body.getBanks().getBanklist() != null &&
                        body.getBanks().getBanklist().getAeps2Data() != null &&
                        !body.getBanks().getBanklist().getAeps2Data().isEmpty()) {

                    Aeps2BankListDropDownAdapter dropDownItemAdapter = new Aeps2BankListDropDownAdapter(context,
                            R.id.tvItemName, body.getBanks().getBanklist().getAeps2Data());

                    binding.atvSelectBank.setAdapter(dropDownItemAdapter);

                    // Storing the picked item in selectedBank and writing its name into the field
                    // keeps the two equal, which is the condition checkValidation tests.
                    binding.atvSelectBank.setOnItemClickListener((parent, view, position, id) -> {
                        Object item = parent.getItemAtPosition(position);

                        if (item instanceof Aeps2BankListDataModel.Aeps2Data) {
                            selectedBank = (Aeps2BankListDataModel.Aeps2Data) item;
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
     * Navigation happens only when the status is true and service data is present. Every other
     * outcome shows an alert whose Retry button does nothing beyond closing it.
     */
    @Override
    public void onAepsSuccess(Aeps2BalanceEnquiryDataModel body) {
        if (body != null) {
            try {
                if (body.isStatus()) {
                    if (body.getAeps2ServiceData() != null) {
                        aepsServiceDataModel = body;
                        navigateToTxnScreen();
                    } else {
                        new CustomAlertDialog(context, "Something went wrong", "Retry", view -> {
                        });
                    }
                } else {
                    if (body.getMessage() != null) {
                        new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                        });
                    } else {
                        new CustomAlertDialog(context, "Something went wrong", "Retry", view -> {
                        });
                    }
                }
            } catch (Exception e) {
                new CustomToastNotification(activity, "AEPS2" + e.getMessage());
            }
        }
    }

    /**
     * The model goes into the bundle as a Serializable, together with a screen type that tells the
     * result fragment which operation finished.
     */
    void navigateToTxnScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("AEPS_SCREEN_DATA", aepsServiceDataModel);
        bundle.putString("AEPS_SCREEN_TYPE", "AEPS_CASH_WITHDRAW");

        Aeps2TxnResultFragment fragment = new Aeps2TxnResultFragment();
        fragment.setArguments(bundle);
        loadFragment(fragment);
    }

    /**
     * Replaces the content of R.id.frameLayout without addToBackStack, so back navigation does not
     * return to this form.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    /**
     * Saves the capture XML to a private file and reads it back, then parses it with a DOM parser.
     * If a DeviceInfo node is present it submits the withdrawal; otherwise it shows the device's
     * errInfo. Any failure during the read or the parse ends in a toast.
     */
    private void parseXML(String data) {
        try {

            // MODE_PRIVATE replaces the file contents on each call, so only the latest capture is
            // kept.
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
            // The buffer size comes from available() on the file stream, taken before any bytes
            // have been read.
            char[] inputBuffer = new char[fileIn.available()];
            InputRead.read(inputBuffer);
            String decodedData = new String(inputBuffer);
            InputRead.close();
            fileIn.close();
            // The text is encoded back to UTF-8 bytes because the DocumentBuilder parses from an
            // InputStream.
            InputStream inputStream = new ByteArrayInputStream(
                    decodedData.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded, which works together with the resolver below.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(inputStream);
            Element element = doc.getDocumentElement();

            String xpathExpression = "/PidData/DeviceInfo";
            boolean nodeExists = Utility.checkIfNodeExists(doc, xpathExpression);

            // The presence of a DeviceInfo node is taken as a completed capture and triggers the
            // request at once.
            if (nodeExists) {
                aepscashWithdrawal();
                element.normalize();
            } else {
                // The loop reads only index 0, so errInfo comes from the first Resp element alone.
                NodeList respNodes = element.getElementsByTagName("Resp");
                for (int i = 0; i < 1; i++) {
                    Node respNode = respNodes.item(i);
                    errInfo = respNode.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, "errInfo Error " + errInfo);

            }

        } catch (Exception e) {
            new CustomToastNotification(activity, "ParseXML Error " + e.getMessage());
        }
    }

    /**
     * Updates from GPSTracker keep mLastLocation current, so later validations can skip the
     * location lookup.
     */
    @Override
    public void onUserLocationChanged(Location location) {
        mLastLocation = location;
    }

    /**
     * The positive button opens the system location settings through locationSettingsLauncher,
     * whose result re-runs the permission check. Cancel only closes the dialog.
     */
    public void showSettingsAlert(Activity activity, String title) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialog.setTitle(title);
        alertDialog.setMessage(activity.getString(R.string.txt_gps_msg));
        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn), (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationSettingsLauncher.launch(intent);
        });
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());

        alertDialog.show();
    }

    /**
     * Assigned in setPermissionLaunchers; any method that launches one of these before that call
     * would find it null.
     */
    private ActivityResultLauncher<String> locationPermissionLauncher;
    private ActivityResultLauncher<Intent> locationSettingsLauncher;
    private ActivityResultLauncher<Intent> appSettingsLauncher;

    void setPermissionLaunchers() {
        // When permission is granted, it reads a location only if location services are on,
        // creating the tracker once; otherwise it shows the settings alert. When permission is
        // denied, it shows a dialog whose action depends on whether Android will still show a
        // rationale.
        locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                // Permission granted
                if (LocationService.isLocationEnabled(requireActivity())) {
                    if (gps == null) {
                        gps = new GPSTracker(activity, this);
                    }
                    mLastLocation = gps.getLocation();
                } else {
                    showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
                }
            } else {
                // A false rationale result after a denial means the system dialog will not appear
                // again, so the user is sent to the app settings page instead of being asked
                // again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    CustomDialog.showPermissionDialog(requireContext(), "Permission Required",
                            "This feature requires access to your location permission. Please grant the permission.",
                            () -> openAppSettings(requireContext()), this::checkLocationPermission);
                } else {
                    CustomDialog.showPermissionDialog(requireContext(), "Permission Required",
                            "This feature requires access to your location permission. Please grant the permission.",
                            () -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION), () -> {
                            });
                }
            }
        });

        // Returning from either settings screen re-checks the permission, whatever result code is
        // delivered.
        locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> checkLocationPermission());

        appSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> checkLocationPermission());
    }

    /**
     * Asks for fine location only when it is not granted yet; if it is already granted, nothing
     * happens and no location is read.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Creates the tracker on first use and reads its current location, which may be null.
     */
    void getLocation() {
        if (gps == null) {
            gps = new GPSTracker(activity, this);
        }
        mLastLocation = gps.getLocation();
    }

    /**
     * Targets this app's details page through a package URI; coming back triggers
     * checkLocationPermission through appSettingsLauncher.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        appSettingsLauncher.launch(intent);
    }

    /**
     * Needs permission and enabled location services before reading a fix, and starts the capture
     * only when the fix is non-null.
     */
    private void getLocationLatLong() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            // Returns after asking for permission; the permission callback stores a location but
            // does not start the capture, so the user has to tap Proceed again.
            return;
        }

        if (LocationService.isLocationEnabled(activity)) {
            if (gps == null) {
                gps = new GPSTracker(activity, this);
            }
            mLastLocation = gps.getLocation();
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
