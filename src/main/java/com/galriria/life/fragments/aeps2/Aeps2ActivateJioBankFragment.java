/*
 * Runs a screen that activates an AEPS bank account by collecting an Aadhaar number and date of
 * birth, getting the device location, capturing a fingerprint through an external app, and posting
 * everything to the presenter. onCreateView wires the presenter, registers the location launchers,
 * asks for location and loads the profile header. The capture button starts a chain:
 * checkAepsBankValidation, then location lookup, then doDeviceTask, then the capture result
 * launcher, then parseXML, then aepsJioBankActivation. That chain ends in the
 * onActiveJioBankSuccess callback. The steps share the field state mLastLocation,
 * captureFingerPrintData, aepsBankAadhaarNumber and dateOfBirth instead of passing values along.
 */
package com.galriria.life.fragments.aeps2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.Aeps2JioBankPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAeps2ActivateFinoBankBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPS2ActiveJioBankView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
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
 * Serves as the presenter's view, receiving the profile and activation responses, and as the GPS
 * tracker's listener, which pushes location updates into mLastLocation.
 */
public class Aeps2ActivateJioBankFragment extends Fragment implements IAEPS2ActiveJioBankView, GPSTracker.GPSTrackerInterface {

    public FragmentAeps2ActivateFinoBankBinding binding;
    Context context;
    Activity activity;
    Aeps2JioBankPresenter presenter;
    /**
     * Both are read from the input fields when validation runs; the date picker also sets
     * dateOfBirth directly, in dd-MM-yyyy form.
     */
    String aepsBankAadhaarNumber, dateOfBirth;
    /**
     * Holds the PID XML returned by the capture app; it is cleared at the start of each capture
     * attempt, and the activation request is built only when it is non-empty.
     */
    String captureFingerPrintData = "";
    /**
     * Receives the errInfo attribute of the Resp element when a capture result has no DeviceInfo
     * node; that value is then shown as a toast.
     */
    String errInfo = "Success";
    private GPSTracker gps;
    /**
     * Latest known location, written by getLocation, getLocationLatLong and onUserLocationChanged;
     * while it is null, validation fetches a location before starting capture.
     */
    private Location mLastLocation = null;
    /**
     * This and the next two launchers are registered in setPermissionLaunchers; the two settings
     * launchers both lead back into checkLocationPermission.
     */
    private ActivityResultLauncher<String> locationPermissionLauncher;
    private ActivityResultLauncher<Intent> locationSettingsLauncher;
    private ActivityResultLauncher<Intent> appSettingsLauncher;

    /**
     * Attaches an empty arguments Bundle; no parameters are passed in.
     */
    public static Aeps2ActivateJioBankFragment newInstance() {
        Aeps2ActivateJioBankFragment fragment = new Aeps2ActivateJioBankFragment();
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
        // The layout is inflated unattached and then bound, so the binding type is the one
        // generated for fragment_aeps2_activate_fino_bank.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps2_activate_fino_bank, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new Aeps2JioBankPresenter();
        // Registers this fragment as the target of the presenter's callbacks, onViewProfileSuccess
        // and onActiveJioBankSuccess.
        presenter.setView(this);
        // Must run before checkLocationPermission, which may call locationPermissionLauncher
        // straight away.
        setPermissionLaunchers();
        checkLocationPermission();
        setAsterRisk();
        // Loads the profile for the header; without a connection it shows the network alert
        // instead.
        userProfile();
        setListener();
        return binding.getRoot();
    }

    void setAsterRisk() {
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));
        binding.tvTitle.setText("Active Jio Bank");
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilDateOfBirth.setHint(Utility.setTextAsterisk("Date Of Birth"));
    }

    /**
     * Only parseXML calls this, after the capture XML has been checked for a DeviceInfo node. It
     * sends a five-part multipart form built from the stored Aadhaar number, date of birth,
     * prefixed PID XML and the latitude and longitude of mLastLocation. It returns without doing
     * anything when no capture data is stored.
     */
    private void aepsJioBankActivation() {
        if (!captureFingerPrintData.isEmpty()) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                // The constant from AppConstants is placed directly in front of the raw PID XML,
                // with no separator.
                String fingerData = AppConstants.jioBankWadthValue+captureFingerPrintData;
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("aadharnumber", aepsBankAadhaarNumber)
                        .addFormDataPart("dob", dateOfBirth)
                        .addFormDataPart("fingerData", fingerData)
                        .addFormDataPart("latitude", String.valueOf(mLastLocation.getLatitude()))
                        .addFormDataPart("longitude", String.valueOf(mLastLocation.getLongitude()))
                        .build();
                // The response comes back through onActiveJioBankSuccess.
                presenter.aepsActiveJioBank(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    void setListener() {
        // The drawer only opens when the host activity is a DashboardActivity; any other host
        // ignores the tap.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            // Replaces the content of the host container with the notification screen, using
            // loadFragment.
            loadFragment(new NotificationFragment());
        });
        binding.etDateOfBirth.setOnClickListener(view -> {
            selectDate();
        });
        binding.btnCapture.setOnClickListener(view -> {
            // Dropping the earlier capture first means only XML from the capture this tap starts
            // can be sent.
            captureFingerPrintData = "";
            checkAepsBankValidation();
        });
    }

    /**
     * The picker opens on today's date and cannot go past now. The callback rebuilds the date as
     * text and reformats it. Example: day 5 and monthOfYear 0 (January, since months start at
     * zero) in 1990 give "5_1_1990", which is parsed as d_M_yyyy and stored and shown as
     * "05-01-1990".
     */
    void selectDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerDialogTheme, (view, year1, monthOfYear, dayOfMonth) -> {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("d_M_yyyy", Locale.ENGLISH);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date date = inputFormat.parse(dayOfMonth + "_" + (monthOfYear + 1) + "_" + year1);
                dateOfBirth = outputFormat.format(date);
                binding.etDateOfBirth.setText(dateOfBirth);
            } catch (ParseException e) {
                // A parse failure is turned into an unchecked exception rather than left empty.
                throw new RuntimeException(e);
            }
        }, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Checks run in a fixed order: Aadhaar empty, Aadhaar under 12 characters, date of birth
     * empty. The first failure focuses its field and shows a toast. When all pass, capture starts
     * at once if a location is already stored; otherwise getLocationLatLong tries to fetch one
     * first.
     */
    void checkAepsBankValidation() {
        aepsBankAadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        dateOfBirth = Objects.requireNonNull(binding.etDateOfBirth.getText()).toString();
        if (TextUtils.isEmpty(aepsBankAadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Aadhaar Number");
        } else if (aepsBankAadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 12 Digit Aadhaar Number");
        } else if (TextUtils.isEmpty(dateOfBirth)) {
            binding.etDateOfBirth.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.pleaseEnterYourDateOfBirth));
        } else {
            if (mLastLocation == null) {
                getLocationLatLong();
            } else {
                doDeviceTask();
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

    /**
     * Replaces the content of R.id.frameLayout in the parent fragment manager without adding a
     * back stack entry.
     */
    private void loadFragment(Fragment fragment) {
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
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onActiveJioBankSuccess(BaseResponse body) {
        if (body != null) {
            if (body.isStatus()) {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                    requireActivity().getSupportFragmentManager().popBackStack();
                });
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {

                });
            }
        }
    }

    /**
     * Registered in a field initializer, so it exists from construction. Only a result that is OK,
     * carries an intent with a non-empty PID_DATA extra, and passes Utility.isValidXML is stored
     * and passed on to parseXML. Every other branch logs and toasts, and captureFingerPrintData
     * stays empty.
     */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");
                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                if (Utility.isValidXML(pidDataXML)) {
                                    // Process the valid PID data XML here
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
            });


    /**
     * Starts the external fingerprint capture app through its capture action, passing the PID
     * options string from AppConstants.
     */
    private void doDeviceTask() {
        try {
            Intent intent2 = new Intent();
            intent2.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent2.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(intent2);
        } catch (Exception e) {
            // Any launch failure, such as no installed app handling the action, ends here as a
            // toast instead of a crash.
            new CustomToastNotification(activity, "Device Not Found");
        }
    }

    /**
     * Writes the XML to the private file responsemantra.xml, reads it back, and parses the text as
     * a DOM. A write failure is only logged, and the read still goes ahead. When
     * /PidData/DeviceInfo exists, the activation request is sent. Otherwise the errInfo of the
     * first Resp element is shown. Any read or parse exception shows its message as a toast.
     */
    private void parseXML(String data) {
        try {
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
            // The buffer is sized from the byte count available() reports for the file.
            char[] inputBuffer = new char[fileIn.available()];
            InputRead.read(inputBuffer);
            String data1 = new String(inputBuffer);
            InputRead.close();
            fileIn.close();

            InputStream is = new ByteArrayInputStream(data1.getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(is);

            Element element = doc.getDocumentElement();

            String xpathExpression = "/PidData/DeviceInfo";
            boolean b = Utility.checkIfNodeExists(doc, xpathExpression);
            if (b) {
                aepsJioBankActivation();
                element.normalize();
            } else {
                // The loop reads only index 0, the first Resp element; if there is no Resp
                // element, or no errInfo attribute on it, the resulting exception falls to the
                // outer catch and its message is shown instead.
                NodeList n3 = element.getElementsByTagName("Resp");
                for (int i = 0; i < 1; i++) {
                    Node currentItem1 = n3.item(i);
                    errInfo = currentItem1.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, errInfo);
            }
        } catch (Exception e) {
            String s = e.getMessage();
            new CustomToastNotification(activity, s);
        }
    }

    @Override
    public void onUserLocationChanged(Location location) {
        mLastLocation = location;
    }

    /**
     * Without the fine location permission, it asks for it. With it, it fetches a location if
     * location services are on, and otherwise offers the settings dialog. Both settings launchers
     * call this again when the user comes back, so the checks run again after each visit to
     * settings.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            if (LocationService.isLocationEnabled(requireActivity())) {
                getLocation();
            } else {
                showSettingsAlert(requireActivity(), getResources().getString(R.string.txt_gps_title));
            }
        }
    }

    /**
     * The tracker is created once and reused; mLastLocation is overwritten with whatever
     * getLocation returns.
     */
    void getLocation() {
        if (gps == null) {
            gps = new GPSTracker(activity, this);
        }
        mLastLocation = gps.getLocation();
    }

    void setPermissionLaunchers() {
        // A grant follows the same path as checkLocationPermission. On denial, if the system will
        // no longer show a rationale, the dialog offers the app settings page and a retry through
        // checkLocationPermission. Otherwise it offers to ask again, and its second action does
        // nothing.
        locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                if (LocationService.isLocationEnabled(requireActivity())) {
                    getLocation();
                } else {
                    showSettingsAlert(requireActivity(), getResources().getString(R.string.txt_gps_title));
                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    CustomDialog.showPermissionDialog(requireContext(),
                            "Permission Required",
                            "This feature requires access to your location permission. Please grant the permission.",
                            () -> openAppSettings(requireContext()),
                            this::checkLocationPermission);
                } else {
                    CustomDialog.showPermissionDialog(requireContext(),
                            "Permission Required",
                            "This feature requires access to your location permission. Please grant the permission.",
                            () -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION),
                            () -> {

                            });
                }
            }
        });
        // Result codes are ignored; coming back from either settings screen just repeats the
        // permission and location check.
        locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            checkLocationPermission();
        });
        appSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            checkLocationPermission();
        });
    }

    /**
     * Builds a package: URI for this app, so the system opens this app's own details page.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        appSettingsLauncher.launch(intent);
    }

    /**
     * Works like checkLocationPermission, but once a location is obtained it goes straight on to
     * capture. If permission has to be requested first, the launcher callback only fetches a
     * location, so the user must press capture again. A null location gives a retry toast.
     */
    private void getLocationLatLong() {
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
                } else {
                    new CustomToastNotification(activity, "Location Not Fetch Try Again...");
                }
            } else {
                showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
            }
        }
    }

    /**
     * The positive button opens the location source settings through locationSettingsLauncher, so
     * coming back runs checkLocationPermission again; the negative button only closes the dialog.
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
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.cancel();
        });
        alertDialog.show();
    }
}
