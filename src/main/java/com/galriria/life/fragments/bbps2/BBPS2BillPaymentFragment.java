/*
 * Shows a fetched bill for payment and submits it as a multipart payment request once wallet,
 * location and MPIN checks pass. onCreateView reads the CA number, fetched bill and operator from
 * the arguments, starts the profile request and the location permission flow, and fills the bill
 * fields. The pay button needs a wallet balance other than the default, an add-amount for FASTAG
 * operators and a known location, then opens the MPIN bottom sheet whose confirmation calls
 * bbpsBillPayment. The presenter answers through the IBBPS2ServiceView callbacks: the profile
 * callback updates walletAmount, and payment results are stored in transferData and handed to
 * BBPSTransactionFragment. mLastLocation is shared by the permission launchers, the GPSTracker
 * callback and the pay flow.
 */
package com.galriria.life.fragments.bbps2;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.BBPS2ServicePresenter;
import com.galriria.life.databinding.FragmentBbpsBillPaymentBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.fragments.bbps.BBPSTransactionFragment;
import com.galriria.life.interfaces.IBBPS2ServiceView;
import com.galriria.life.models.BBPS2BillFetchDataModel;
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.GPSTracker;
import com.galriria.life.utils.LocationService;
import com.galriria.life.utils.Utility;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BBPS2BillPaymentFragment extends Fragment implements IBBPS2ServiceView, GPSTracker.GPSTrackerInterface {

    /**
     * Set in onCreateView; every method that touches the UI reads it, so they all depend on the
     * view having been created first.
     */
    public FragmentBbpsBillPaymentBinding binding;
    Context context;
    Activity activity;
    BBPS2ServicePresenter presenter;
    String caNumber;
    /**
     * The whole fetch response; it is serialized as-is into the bill_fetch form part, while
     * selectedBBPSBill holds only its inner data used for display.
     */
    BBPS2BillFetchDataModel fetchBillData;
    BBPS2BillFetchDataModel.BBPS2BillFetchData selectedBBPSBill;
    /**
     * Decides the FASTAG branch in setData, the pay click and the request, and supplies the
     * operator id sent to the server.
     */
    BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData selectedOperator;
    /**
     * Payment result from either presenter callback; navigateToTxnScreen only moves on when it is
     * non-null.
     */
    BBPSPaymentResponseDataModel.BBPSPaymentData transferData;
    /**
     * Null until a fix arrives from a permission launcher, getLocation, getLocationLatLong or the
     * tracker callback; the pay flow checks it before showing the MPIN sheet, and bbpsBillPayment
     * reads its latitude and longitude.
     */
    private Location mLastLocation = null;
    private GPSTracker gps;
    private ActivityResultLauncher<String> locationPermissionLauncher;
    private ActivityResultLauncher<Intent> locationSettingsLauncher;
    /**
     * The default "0.00" doubles as the not-loaded marker that the pay button tests; it changes
     * only when the profile response carries a non-null wallet_balance.
     */
    String  walletAmount = "0.00";
    private ActivityResultLauncher<Intent> appSettingsLauncher;
    /**
     * Captured on the pay click for FASTAG operators and read later by bbpsBillPayment, after the
     * MPIN sheet is confirmed.
     */
    String addAmount;


    /**
     * The Bundle starts empty; onCreateView throws AssertionError when the bill key is absent, so
     * the caller must add the bill, CA number and operator to these arguments before the view is
     * created.
     */
    public static BBPS2BillPaymentFragment newInstance() {

        BBPS2BillPaymentFragment fragment = new BBPS2BillPaymentFragment();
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
        // Inflated without attaching to the container; the binding root is what onCreateView
        // returns.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_bbps_bill_payment, container, false));

        context = getActivity();
        activity = getActivity();


        // A new presenter is made on each view creation, and setView routes all of its callbacks
        // to this fragment.
        presenter = new BBPS2ServicePresenter();
        presenter.setView(this);
        //PermissionSetup
        setPermissionLaunchers();
        checkLocationPermission();

        // Until this request returns, walletAmount stays "0.00" and the pay button refuses to
        // proceed.
        userProfile();

        Bundle bundle = getArguments();
        if (bundle != null) {
            caNumber = bundle.getString("KEY_BBPS2_CANUMBER");
            fetchBillData = (BBPS2BillFetchDataModel) bundle.getSerializable("KEY_BBPS_Service_category_bill");
            if (fetchBillData == null) {
                // A missing fetched bill stops view creation instead of showing an empty bill
                // screen.
                throw new AssertionError();
            }
            // The inner bill data drives the display fields; fetchBillData itself is kept for the
            // request body.
            selectedBBPSBill = fetchBillData.getBbps2BillFetchData();
            selectedOperator = (BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData) bundle.getSerializable("KEY_BBPS_Service_operator");

        }
        // The title is fixed text and does not change with the operator category.
        binding.tvServiceTitle.setText("Electricity - Bill Details");

        setData();
        setListener();
        setBgImage();

        return binding.getRoot();
    }

    private void setData() {

        // Each field is set only when its value is non-empty, so the layout's own text stays in
        // place otherwise.
        if (selectedBBPSBill != null) {
            if (selectedBBPSBill.getName() != null && !selectedBBPSBill.getName().isEmpty()) {
                binding.etCustomerName.setText(selectedBBPSBill.getName());
            }
            if (selectedBBPSBill.getAmount() != null && !selectedBBPSBill.getAmount().isEmpty()) {
                binding.etBillAmount.setText(selectedBBPSBill.getAmount());
            }
            if (selectedBBPSBill.getBilldate() != null && !selectedBBPSBill.getBilldate().isEmpty()) {
                binding.etBillDate.setText(selectedBBPSBill.getBilldate());
            }
            if (selectedBBPSBill.getDuedate() != null && !selectedBBPSBill.getDuedate().isEmpty()) {
                binding.etBillDueDate.setText(selectedBBPSBill.getDuedate());
            }
        }

        // The category is compared ignoring case; the same FASTAG test gates the add-amount check
        // on the pay click and the addamount form part.
        if (selectedOperator.getCategory().equalsIgnoreCase("FASTAG")) {
            binding.tilAddAmount.setVisibility(View.VISIBLE);
        } else {
            binding.tilAddAmount.setVisibility(View.GONE);

        }

    }

    void setBgImage() {
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer opens only when the host is DashboardActivity; with any other host the
            // click does nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view ->
                loadFragment(new NotificationFragment()));

        // Back pops the activity's fragment back stack rather than replacing this screen.
        binding.btnBack.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        binding.btnPay.setOnClickListener(view -> {
            // Compares text, so it catches the default value that remains until the profile
            // response sets a balance.
            if (walletAmount.equalsIgnoreCase("0.00")) {
                //amount not loaded in wallet
                new CustomToastNotification(activity, "Your wallet balance is 0.");
            } else {

                if (selectedOperator.getCategory().equalsIgnoreCase("FASTAG")) {
                    // requireNonNull throws if the field returns null text; an empty string
                    // instead shows the toast and stops.
                    addAmount = Objects.requireNonNull(binding.etAddAmount.getText()).toString();
                    if (TextUtils.isEmpty(addAmount)) {
                        new CustomToastNotification(activity, "Please Enter Amount.");
                    } else {
                        // With a location already known the MPIN sheet opens at once; otherwise
                        // getLocationLatLong tries to get one and opens the sheet itself when it
                        // succeeds.
                        if (mLastLocation != null) {
                            showBottomSheet();
                        } else {
                            getLocationLatLong();
                        }
                    }

                } else {
                    if (mLastLocation != null) {
                        showBottomSheet();
                    } else {
                        getLocationLatLong();
                    }
                }

            }

        });
    }


    private void userProfile() {
        // Offline, the alert is shown, no request is made and walletAmount keeps its default.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {

            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {

            NetworkAlertUtility.showNetworkFailureAlert(activity);

        }
    }


    void showBottomSheet() {
        // Payment is sent only from this sheet's listener, so it always follows the pay button's
        // wallet, amount and location checks.
        new CommonMPINVerificationBottomSheetDialog(activity, view -> {

            bbpsBillPayment();

        });
    }

    private void bbpsBillPayment() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Gson gson = new Gson();

            //Parse Fetch Bill into string;
            String fetchBill = gson.toJson(fetchBillData);


            builder.addFormDataPart("operator", selectedOperator.getId());
            // The category part is the fixed value "Electricity" for every operator, FASTAG
            // included.
            builder.addFormDataPart("category", "Electricity");
            builder.addFormDataPart("bill_fetch", fetchBill);
            // Reads mLastLocation, which the pay flow has already checked to be non-null before
            // the sheet was shown.
            builder.addFormDataPart("latitude", String.valueOf(mLastLocation.getLatitude()));
            builder.addFormDataPart("longitude", String.valueOf(mLastLocation.getLongitude()));
            builder.addFormDataPart("canumber", caNumber);

            // The addamount part is added only for FASTAG, using the value captured when pay was
            // tapped.
            if (selectedOperator.getCategory().equalsIgnoreCase("FASTAG")) {
                builder.addFormDataPart("addamount", addAmount);
            }

            RequestBody requestBody = builder.build();
            // The outcome comes back through onBBPSPaymentSuccess or onTransactionFailed.
            presenter.payBBPSBillAPi(activity, Utility.getHeader(activity), requestBody, false);
        } else {

            NetworkAlertUtility.showNetworkFailureAlert(activity);

        }
    }

    private void loadFragment(Fragment fragment) {
        // Replaces the content of R.id.frameLayout without addToBackStack, so this transaction is
        // not undone by popBackStack.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment);
        ft.commit();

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
    public void onBBPSPaymentSuccess(BBPSPaymentResponseDataModel body) {

        if (body != null) {
            // A true status with data goes to the transaction screen; a true status without data
            // does nothing; a false status shows the message with a Retry button whose listener is
            // empty.
            if (body.getStatus()) {
                if (body.getData() != null) {
                    transferData = body.getData();
                    navigateToTxnScreen();
                }

            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null && body.isStatus()) {
            // A null or empty AEPS wallet value is shown as "₹ 0".
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ " + "0");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated token is greeted, e.g. "A B" gives "Hi,
                    // A !"; a name starting with whitespace gives an empty first token.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    // Stored as the server sent it; this string is what the pay button later
                    // compares with "0.00".
                    walletAmount = body.getUser().getWallet_balance();
                    binding.includeLayout.tvWalletAmount.setText("₹ " + walletAmount);
                }
            }
        }

    }

    /**
     * This fragment takes no action on this presenter result, nor on the three callbacks that
     * follow.
     */
    @Override
    public void onBBPSServiceListSuccess(BBPSServiceListDataModel body) {

    }

    @Override
    public void onBBPSServiceOperatorSuccess(BBPS2ServiceOperatorDataModel body) {

    }

    @Override
    public void onBBPSServiceBillsSuccess(BBPS2BillFetchDataModel body) {

    }

    @Override
    public void onSuccess(ProductPurchaseDataModel body) {

    }

    @Override
    public void onTransactionFailed(BBPSPaymentResponseDataModel body) {
        // A failure that carries data still opens the transaction screen with that record; a
        // message alone shows a dialog; with neither, nothing happens.
        if (body != null) {

            if (body.getData() != null) {
                transferData = body.getData();
                navigateToTxnScreen();
            } else if (body.getMessage() != null) {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                });
            }

        }

    }


    void navigateTransactionScreen() {
        String jsonString = "{\"status\":false,\"message\":\"Insufficient wallet balance for this transaction\",\"data\":{\"user_id\":29,\"category\":\"FASTAG\",\"operator\":\"IHT12\",\"amount\":\"100\",\"txnId\":\"MDPBBPS202412031852\",\"bill_fetch\":\"\\\"{\\\\\\\"data\\\\\\\":{\\\\\\\"code\\\\\\\":\\\\\\\"TXN\\\\\\\",\\\\\\\"data\\\\\\\":{\\\\\\\"BBPSCharges\\\\\\\":\\\\\\\"0.00\\\\\\\",\\\\\\\"BBPSComm\\\\\\\":\\\\\\\"0.00\\\\\\\",\\\\\\\"BillUpdate\\\\\\\":\\\\\\\"T + 1\\\\\\\",\\\\\\\"ClientRefId\\\\\\\":\\\\\\\"555558565688\\\\\\\",\\\\\\\"RequestID\\\\\\\":\\\\\\\"4000000508814032\\\\\\\",\\\\\\\"ResponseCode\\\\\\\":\\\\\\\"000\\\\\\\",\\\\\\\"ResponseMessage\\\\\\\":\\\\\\\"Transaction Successful\\\\\\\",\\\\\\\"acceptPartPay\\\\\\\":\\\\\\\"N\\\\\\\",\\\\\\\"billdate\\\\\\\":\\\\\\\"\\\\\\\",\\\\\\\"billnumber\\\\\\\":\\\\\\\"UP20CN2295\\\\\\\",\\\\\\\"customername\\\\\\\":\\\\\\\"\\\\\\\",\\\\\\\"dueamount\\\\\\\":\\\\\\\"100\\\\\\\",\\\\\\\"duedate\\\\\\\":\\\\\\\"\\\\\\\"},\\\\\\\"mess\\\\\\\":\\\\\\\"success\\\\\\\",\\\\\\\"status\\\\\\\":\\\\\\\"success\\\\\\\"},\\\\\\\"message\\\\\\\":\\\\\\\"Fetched bill successfully!\\\\\\\",\\\\\\\"status\\\\\\\":true}\\\"\",\"canumber\":\"UP20CN2295\",\"status\":\"failed\",\"message\":\"Insufficient wallet balance for this transaction\",\"updated_at\":\"2024-12-03T13:22:47.000000Z\",\"created_at\":\"2024-12-03T13:22:47.000000Z\",\"id\":14},\"receipt\":{\"receipt_number\":\"MDP91283336\",\"receiptable_id\":14,\"receiptable_type\":\"App\\\\Models\\\\BbpsTxn\",\"updated_at\":\"2024-12-03T13:22:47.000000Z\",\"created_at\":\"2024-12-03T13:22:47.000000Z\",\"id\":839}}";
        try {
            // Parses the fixed string, reads its data object field by field into a
            // BBPSPaymentData, then navigates.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject dataObject = jsonObject.getJSONObject("data");

            transferData = new BBPSPaymentResponseDataModel.BBPSPaymentData(
                    dataObject.getInt("user_id"),
                    dataObject.getString("category"),
                    dataObject.getString("operator"),
                    dataObject.getString("txnId"),
                    dataObject.getString("amount"),
                    dataObject.getString("canumber"),
                    dataObject.getString("status"),
                    dataObject.getString("message"),
                    dataObject.getString("updated_at"),
                    dataObject.getString("created_at"),
                    dataObject.getInt("id")
            );

            navigateToTxnScreen();
        } catch (JSONException e) {
            // getInt and getString throw JSONException for a missing or mistyped key; it is logged
            // and no navigation happens.
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }


      void navigateToTxnScreen(){
        // With no stored result the call does nothing, so callers can invoke it unconditionally.
        if (transferData != null) {
            Bundle bundle = new Bundle();
            // The result is passed to BBPSTransactionFragment under this key as a Serializable.
            bundle.putSerializable("KEY_MODEl_BBPS_TRANSACTION", transferData);

            BBPSTransactionFragment fragment = new BBPSTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }


    }


    //location Code
    public void showSettingsAlert(Activity activity, String title) {
        // The positive button opens the location source settings through locationSettingsLauncher,
        // whose result re-runs checkLocationPermission on return; the negative button only closes
        // the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialog.setTitle(title);
        alertDialog.setMessage(activity.getString(R.string.txt_gps_msg));
        alertDialog.setPositiveButton(
                activity.getString(R.string.txt_gps_btn),
                (dialog, which) -> {
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    locationSettingsLauncher.launch(intent);
                });
        alertDialog.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                    dialog.cancel();

                });
        alertDialog.show();

    }


    @Override
    public void onUserLocationChanged(Location location) {
        // Every update replaces the stored fix, even when it comes while the tracker reports that
        // it cannot get a location, in which case the settings alert is shown.
        mLastLocation = location;
        if (!gps.canGetLocation()) {
            showSettingsAlert(activity, "Permission Required");
        }
    }


    void checkLocationPermission() {

        // Three outcomes: no permission launches the request; permission with location services
        // off shows the settings alert; otherwise a location is read.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //Request the location permission
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            //Checking whether the location service of the device is on
            if (LocationService.isLocationEnabled(requireActivity())) {
                getLocation();

            } else {
                showSettingsAlert(requireActivity(), getResources().getString(R.string.txt_gps_title));
            }
        }
    }


    void getLocation() {
        // One tracker is created lazily and reused by every location path; gps.getLocation may
        // still return null.
        if (gps == null) {
            gps = new GPSTracker(activity, BBPS2BillPaymentFragment.this);
        }
        mLastLocation = gps.getLocation();
    }


    void setPermissionLaunchers() {
        // Grant with location services on reads a fix the same way getLocation does; grant with
        // them off shows the settings alert.
        locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                if (LocationService.isLocationEnabled(requireActivity())) {
                    if (gps == null) {
                        gps = new GPSTracker(activity, BBPS2BillPaymentFragment.this);
                    }
                    mLastLocation = gps.getLocation();
                } else {
                    showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
                }
            } else {
                // After a denial, shouldShowRequestPermissionRationale returns false when the
                // system will no longer show the request, so the user is sent to app settings. The
                // dialog's second action just closes it.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    CustomDialog.showPermissionDialog(requireContext(), "Permission Required", "This feature requires access to your location permission. Please grant the permission.",
                            () -> {
                                //Open ApplicationSettings
                                openAppSettings(requireContext());
                            }, () -> {
                            });

                } else {
                    CustomDialog.showPermissionDialog(requireContext(), "Permission Required", "This feature requires access to your location permission. Please grant the permission.",
                            () -> {
                                //Launch Permission Dialog
                                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                            }, () -> {
                            });
                }
            }
        });
        // Both settings launchers ignore the result code and re-run checkLocationPermission when
        // the user returns, so a newly granted permission or enabled service is picked up.
        locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission());
        appSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission());
    }

    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the details screen at this app.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        appSettingsLauncher.launch(intent);
    }

    private void getLocationLatLong() {
        // Same checks as checkLocationPermission, but reached from the pay button: a fix opens the
        // MPIN sheet directly, while a null fix shows a toast and the user must tap pay again.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //Request the location permission
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            //Checking whether the location service of the device is on
            if (LocationService.isLocationEnabled(activity)) {
                if (gps == null) {
                    gps = new GPSTracker(activity, BBPS2BillPaymentFragment.this);
                }
                mLastLocation = gps.getLocation();
                if (mLastLocation != null) {
                    showBottomSheet();
                } else {
                    new CustomToastNotification(activity, "Location Not Fetch Try Again...");
                }


            } else {
                showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
            }
        }
    }


}
