/*
 * Shows a fetched bill's details and pays it after an MPIN check, sending the device location with
 * the payment. onCreateView reads the operator, category, fetched bill and input values from the
 * arguments and fills the form. It then asks the presenter for the profile, which sets
 * walletAmount, and reads the location into mLastLocation. The pay button checks the balance, the
 * added amount for FASTAG and a known location, then opens the MPIN sheet, whose confirm callback
 * posts a multipart form. Presenter results arrive in the BBPSServiceView callbacks, and a payment
 * response with data replaces this fragment with the transaction screen.
 */
package com.galriria.life.fragments.bbps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.BBPSServicePresenter;
import com.galriria.life.databinding.FragmentBbpsBillPaymentBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.BBPSServiceView;
import com.galriria.life.models.BBPSFetchBillDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSServiceOperatorDataModel;
import com.galriria.life.models.BBPSServiceOperatorFieldsDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.GPSTracker;
import com.galriria.life.utils.LocationService;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the presenter's view and as the GPS tracker's listener, so profile and payment
 * results and location updates all arrive as callbacks on this instance.
 */
public class BBPSBillPaymentFragment extends Fragment implements
        BBPSServiceView, GPSTracker.GPSTrackerInterface {

    // ArrayList of input data map
    ArrayList<String> inputDataMapList = new ArrayList<>();

    //FragmentBbpsBillPaymentBinding class for binding with fragment_bbps_bill_payment.xml file
    public FragmentBbpsBillPaymentBinding binding;
    Activity activity;
    Context context;
    //BBPSServicePresenter get api and bind ui
    BBPSServicePresenter presenter;

    /**
     * Set only from the arguments; setData and the pay listener call
     * selectedOperator.getCategory() directly, so the arguments must carry an operator.
     */
    BBPSServiceListDataModel.BBPSServiceDataList selectedServiceCategory;
    BBPSServiceOperatorDataModel.Opretor selectedOperator;
    /**
     * Inner bill record taken from fetchBillData, used only to prefill the form; the whole
     * fetchBillData is what gets serialized into the payment request.
     */
    BBPSFetchBillDataModel.BBPSBillDataModel.BBPSBillData selectedBBPSBill;
    BBPSFetchBillDataModel fetchBillData;
    BBPSPaymentResponseDataModel.BBPSPaymentData transferData;
    /**
     * Read from the add-amount field on each FASTAG pay tap and sent as addamount; it stays null
     * for other categories.
     */
    String addAmount;
    private GPSTracker gps;
    /**
     * Pay proceeds only once this is non-null; getLatLong, the settings launcher result and
     * onUserLocationChanged fill it.
     */
    private Location mLastLocation = null;

    /**
     * Starts as "0.00", so isZeroBalance blocks payment until onViewProfileSuccess stores a real
     * balance.
     */
    String walletAmount = "0.00";

    // Factory method to create a new instance of this fragment
    public static BBPSBillPaymentFragment newInstance() {
        BBPSBillPaymentFragment fragment = new BBPSBillPaymentFragment();
        // The arguments start empty; the keys read in onCreateView must be added to them, or
        // replaced through setArguments, before the view is created.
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
        // Inflate the layout for this fragment
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_bbps_bill_payment, container, false));

        //activity
        context = getActivity();
        activity = (Activity) context;

        //presenter
        presenter = new BBPSServicePresenter();
        // setView must come before userProfile so that the profile callback reaches this fragment.
        presenter.setView(this);

        //input data
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each entry later becomes one form part, name_0, name_1 and so on, in list order.
            inputDataMapList = bundle.getStringArrayList("KEY_BBPS_Service_operator_input_data");
            selectedServiceCategory = (BBPSServiceListDataModel.BBPSServiceDataList) bundle.getSerializable("KEY_BBPS_Service_category");
            fetchBillData = (BBPSFetchBillDataModel) bundle.getSerializable("KEY_BBPS_Service_category_bill");
            //fetch bill data
            if (fetchBillData == null) {
                // Arguments without a fetched bill stop here, since the bill is both shown and
                // sent with the payment.
                throw new AssertionError();
            }
            selectedBBPSBill = fetchBillData.getData().getData();
            selectedOperator = (BBPSServiceOperatorDataModel.Opretor) bundle.getSerializable("KEY_BBPS_Service_operator");
        }

        //set service name
        if (selectedServiceCategory != null) {
            // For example, a category named Electricity gives the title "Electricity - Bill
            // Details".
            binding.tvServiceTitle.setText(selectedServiceCategory.getName() + " - Bill Details");
        }

        // setData needs the argument values read above; userProfile and getLatLong start loading
        // the balance and location that the pay button checks.
        setData();
        setListener();
        userProfile();
        getLatLong();
        return binding.getRoot();
    }

    private void setData() {
        //set Bill Data
        if (selectedBBPSBill != null) {
            // Each field is filled only when its value is non-null and non-empty, so blank bill
            // values leave the layout's own text in place.
            if (selectedBBPSBill.getCustomername() != null && !selectedBBPSBill.getCustomername().isEmpty()) {
                binding.etCustomerName.setText(selectedBBPSBill.getCustomername());
            }
            if (selectedBBPSBill.getDueamount() != null && !selectedBBPSBill.getDueamount().isEmpty()) {
                binding.etBillAmount.setText(selectedBBPSBill.getDueamount());
            }
            if (selectedBBPSBill.getBilldate() != null && !selectedBBPSBill.getBilldate().isEmpty()) {
                binding.etBillDate.setText(selectedBBPSBill.getBilldate());
            }
            if (selectedBBPSBill.getDuedate() != null && !selectedBBPSBill.getDuedate().isEmpty()) {
                binding.etBillDueDate.setText(selectedBBPSBill.getDuedate());
            }
        }
        //Category type FASTAG then add amount
        if (selectedOperator.getCategory().equalsIgnoreCase("FASTAG")) {
            binding.tilAddAmount.setVisibility(View.VISIBLE);
            binding.tilAddAmount.setHint(Utility.setTextAsterisk("Add Amount"));
        } else {
            binding.tilAddAmount.setVisibility(View.GONE);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity)
                ((DashboardActivity) getActivity()).openDrawer();
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            Fragment fragment = new NotificationFragment();
            loadFragment(fragment);
        });

        binding.btnBack.setOnClickListener(view -> requireActivity().
                getSupportFragmentManager().popBackStack());

        binding.btnPay.setOnClickListener(view -> {
            // The balance is compared as a number, so "0", "0.0" and "0.00" all block payment.
            if (isZeroBalance(walletAmount)) {
                new CustomToastNotification(activity,"Your wallet balance is 0.");
            } else {
                if (selectedOperator.getCategory().equalsIgnoreCase("FASTAG")) {
                    // requireNonNull throws NullPointerException if the field returns no Editable.
                    addAmount = Objects.requireNonNull(binding.etAddAmount.getText()).toString();
                    if (TextUtils.isEmpty(addAmount)) {
                        new CustomToastNotification(activity,"Please Enter Amount.");
                    } else {
                        // Without a location the tap only asks for one; the user must tap Pay
                        // again once mLastLocation is set.
                        if (mLastLocation != null) {
                            showBottomSheet();
                        } else {
                            getLatLong();
                        }
                    }
                } else {
                    if (mLastLocation != null) {
                        showBottomSheet();
                    } else {
                        getLatLong();
                    }
                }
            }
        });
    }

    /**
     * Trims, then parses, so " 0.0 " counts as zero while "12.5" does not; text that fails to
     * parse counts as zero only when it equals "0.00" ignoring case, so "₹0" lets payment go
     * ahead.
     */
    private static boolean isZeroBalance(String amount) {
        try {
            return Double.parseDouble(amount.trim()) == 0;
        } catch (NumberFormatException e) {
            return amount.equalsIgnoreCase("0.00");
        }
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // The response arrives in onViewProfileSuccess, which sets walletAmount and the header
            // texts.
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void showBottomSheet() {
        // bbpsBillPayment runs only from the sheet's confirm listener, so the request is sent
        // after MPIN entry.
        new CommonMPINVerificationBottomSheetDialog(activity,
                v -> bbpsBillPayment());
    }

    //MPIN
    private void bbpsBillPayment() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            int count = 0;
            //use for convert object to string
            Gson gson = new Gson();
            // The entire fetch-bill response model, not just the displayed bill, is sent as JSON
            // text in bill_fetch.
            String fetchBill = gson.toJson(fetchBillData);

            //operator id
            multipartBodyBuilder.addFormDataPart("operator", selectedOperator.getId());
            //Name of category
            multipartBodyBuilder.addFormDataPart("category", selectedServiceCategory.getLabel());
            //Bill Fetch data
            multipartBodyBuilder.addFormDataPart("bill_fetch", fetchBill);
            //lat long
            multipartBodyBuilder.addFormDataPart("latitude",String.valueOf(mLastLocation.getLatitude()));
            multipartBodyBuilder.addFormDataPart("longitude",String.valueOf(mLastLocation.getLongitude()));
            //Add amount if category is "FASTAG"
            if (selectedOperator.getCategory().equalsIgnoreCase("FASTAG")) {
                multipartBodyBuilder.addFormDataPart("addamount", addAmount);
            }

            // Part names follow position, e.g. the list ["A1","B2"] gives name_0=A1 and name_1=B2;
            // requireNonNull throws on a null entry.
            for (String keyVar : inputDataMapList) {
                Log.d("InputData", keyVar + ": " + keyVar);
                multipartBodyBuilder.addFormDataPart("name_" + count, Objects.requireNonNull(keyVar));
                count++;
            }
            RequestBody postData = multipartBodyBuilder.build();
            // The result comes back through onBBPSPaymentSuccess or onTransactionFailed.
            presenter.payBBPSBillAPi(activity, Utility.getHeader(activity), postData, false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    //Use for loading fragment
    private void loadFragment(Fragment fragment) {
        // The replacement is not added to the back stack, so back from the new screen does not
        // reverse it.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    /**
     * The list, operator, bill and field callbacks belong to the view interface but do nothing in
     * this screen.
     */
    @Override
    public void onBBPSServiceListSuccess(BBPSServiceListDataModel body) {
        //use for get list of service
    }

    @Override
    public void onBBPSServiceOperatorSuccess(BBPSServiceOperatorDataModel body) {
        //use for get list of operator
    }

    @Override
    public void onBBPSServiceBillsSuccess(BBPSFetchBillDataModel body) {
        //use for get fetch bill data

    }
    @Override
    public void onBBPSServiceOperatorFieldsSuccess(BBPSServiceOperatorFieldsDataModel body) {
        //use for get operator input fields data
    }

    @Override
    public void onBBPSPaymentSuccess(BBPSPaymentResponseDataModel body) {
        //use for Transaction
        if (body != null) {
            // A true status without data leaves the screen as it is; a false status shows the
            // server message with a Retry button whose listener does nothing.
            if (body.getStatus()) {
                //success
                if (body.getData() != null) {
                    transferData = body.getData();
                    navigateToTxnScreen();
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry",
                        v -> {}
                );
            }
        }
    }

    @Override
    public void onSuccess(ProductPurchaseDataModel body) {
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        //use for get user profile data and update ui like amount
        if (body != null && body.isStatus()) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                // An empty or null AEPS wallet shows "₹ 0" instead.
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }
            //notification
            String notCount = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(notCount);
            if (body.getUser() != null) {
                //user name
                if (body.getUser().getName() != null) {
                    // The greeting uses the first whitespace-separated word, e.g. "First Last"
                    // shows "Hi, First !".
                    String[] splitText = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + splitText[0] + " !");
                }
                //wallet amount
                if (body.getUser().getWallet_balance() != null) {
                    // Only a non-null balance replaces walletAmount, which the pay button checks
                    // on its next tap.
                    walletAmount = body.getUser().getWallet_balance();
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onTransactionFailed(BBPSPaymentResponseDataModel body) {
        //Transaction error
        if (body != null) {
            // A failed transaction that still carries data opens the transaction screen as a
            // success does, so that screen shows the failed record; without data only the message
            // is shown.
            if (body.getData() != null) {
                transferData = body.getData();
                navigateToTxnScreen();
            } else {
                if (body.getMessage() != null){
                    new CustomAlertDialog(activity, body.getMessage(), "Retry",
                            v -> {}
                    );
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //testing
    void navigateTransactionScreen(){
        String jsonString = "{\"status\":false,\"message\":\"Insufficient wallet balance for this transaction\",\"data\":{\"user_id\":29,\"category\":\"FASTAG\",\"operator\":\"IHT12\",\"amount\":\"100\",\"txnId\":\"MDPBBPS202412031852\",\"bill_fetch\":\"\\\"{\\\\\\\"data\\\\\\\":{\\\\\\\"code\\\\\\\":\\\\\\\"TXN\\\\\\\",\\\\\\\"data\\\\\\\":{\\\\\\\"BBPSCharges\\\\\\\":\\\\\\\"0.00\\\\\\\",\\\\\\\"BBPSComm\\\\\\\":\\\\\\\"0.00\\\\\\\",\\\\\\\"BillUpdate\\\\\\\":\\\\\\\"T + 1\\\\\\\",\\\\\\\"ClientRefId\\\\\\\":\\\\\\\"555558565688\\\\\\\",\\\\\\\"RequestID\\\\\\\":\\\\\\\"4000000508814032\\\\\\\",\\\\\\\"ResponseCode\\\\\\\":\\\\\\\"000\\\\\\\",\\\\\\\"ResponseMessage\\\\\\\":\\\\\\\"Transaction Successful\\\\\\\",\\\\\\\"acceptPartPay\\\\\\\":\\\\\\\"N\\\\\\\",\\\\\\\"billdate\\\\\\\":\\\\\\\"\\\\\\\",\\\\\\\"billnumber\\\\\\\":\\\\\\\"AB12CD3456\\\\\\\",\\\\\\\"customername\\\\\\\":\\\\\\\"\\\\\\\",\\\\\\\"dueamount\\\\\\\":\\\\\\\"100\\\\\\\",\\\\\\\"duedate\\\\\\\":\\\\\\\"\\\\\\\"},\\\\\\\"mess\\\\\\\":\\\\\\\"success\\\\\\\",\\\\\\\"status\\\\\\\":\\\\\\\"success\\\\\\\"},\\\\\\\"message\\\\\\\":\\\\\\\"Fetched bill successfully!\\\\\\\",\\\\\\\"status\\\\\\\":true}\\\"\",\"canumber\":\"AB12CD3456\",\"status\":\"failed\",\"message\":\"Insufficient wallet balance for this transaction\",\"updated_at\":\"2024-12-03T13:22:47.000000Z\",\"created_at\":\"2024-12-03T13:22:47.000000Z\",\"id\":14},\"receipt\":{\"receipt_number\":\"MDP91283336\",\"receiptable_id\":14,\"receiptable_type\":\"App\\\\Models\\\\BbpsTxn\",\"updated_at\":\"2024-12-03T13:22:47.000000Z\",\"created_at\":\"2024-12-03T13:22:47.000000Z\",\"id\":839}}";
        try {
            // Parse the JSON string
            JSONObject jsonObject = new JSONObject(jsonString);

            // Extract the nested "data" object
            JSONObject dataObject = jsonObject.getJSONObject("data");

            // Extract individual fields from the nested "data" object
            int userId = dataObject.getInt("user_id");
            String category = dataObject.getString("category");
            String operator = dataObject.getString("operator");
            String txnId = dataObject.getString("txnId");
            String amount = dataObject.getString("amount");
            String canumber = dataObject.getString("canumber");
            String status = dataObject.getString("status");
            String message = dataObject.getString("message");
            String updatedAt = dataObject.getString("updated_at");
            String createdAt = dataObject.getString("created_at");
            int id = dataObject.getInt("id");

            // The constructor takes the fields in this order; a missing key or wrong type throws
            // before this line, so transferData keeps its old value and no screen opens.
            transferData = new BBPSPaymentResponseDataModel.BBPSPaymentData(userId,category,operator,txnId,amount,canumber,status,message,updatedAt,createdAt,id);

            navigateToTxnScreen();

        } catch (JSONException e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    //navigate to next screen
    void navigateToTxnScreen() {
        // transferData stays null until a payment callback or navigateTransactionScreen sets it.
        if (transferData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_MODEl_BBPS_TRANSACTION",transferData);
            BBPSTransactionFragment fragment = new BBPSTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }

    public void getLatLong() {
        // Permission is checked first, then whether location is enabled; the GPSTracker is created
        // once and reused, and later updates arrive through onUserLocationChanged.
        if (LocationService.checkLocationPermission(activity)) {
            if (LocationService.isLocationEnabled(activity)) {
                if (gps == null) {
                    gps = new GPSTracker(activity, this);
                }
                // getLocation can still return null while the tracker reports it can get location;
                // that case also offers the settings dialog.
                mLastLocation = gps.getLocation();
                if (gps.canGetLocation()) {
                    // can get location

                    if (mLastLocation == null) {

                        showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
                    }
                }
            } else {
                // Can't get location.
                // GPS or network is not enabled.
                // Ask user to enable GPS/network in settings.

                showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
            }
        } else {
            // Without permission the app settings alert is shown and mLastLocation is left
            // unchanged.
            LocationService.showAppSettingsAlert(activity, "Permission Required");
        }
    }

    public void showSettingsAlert(Activity activity, String title) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(activity.getString(R.string.txt_gps_msg));

        // On pressing Settings button
        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn), (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The launcher's result callback reads the location again when the user returns from
            // settings.
            locationSettingsLauncher.launch(intent);
        });

        // on pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Registered in a field initializer, so it is set up when the fragment is constructed, before
     * it is created, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (LocationService.checkLocationPermission(activity)) {
                    if (LocationService.isLocationEnabled(activity)) {
                        if (gps == null) {
                            gps = new GPSTracker(activity, this);
                        }
                        // Unlike getLatLong, no dialog is shown here if the location is still
                        // null.
                        mLastLocation = gps.getLocation();
                    }
                }
            });


    @Override
    public void onUserLocationChanged(Location location) {
        // Every reported location is stored; the settings dialog then appears only if the tracker
        // says it can no longer get location.
        mLastLocation = location;
        if (!gps.canGetLocation()) {
            showSettingsAlert(activity, "Permission Required");
        }
    }


}
