/*
 * A DTH recharge screen that collects a subscriber number, an operator and an amount, checks them
 * against the wallet balance and the device location, and after MPIN confirmation sends a
 * multipart recharge request through DTHRechargePresenter. When the view is created it registers
 * the permission and settings launchers, starts the location lookup, and asks the presenter for
 * the profile and the operator list. Results come back through the IDTHRechargeView callbacks,
 * which fill the header, the dropdown and the wallet balance. A successful recharge opens a
 * scratch-card dialog, and revealing it either claims the reward or opens the transaction screen
 * with the stored transaction data. Location and postal code are shared fields filled by GPS
 * tracking and geocoding, and the recharge request reads both, so the MPIN sheet is only opened
 * once both are set.
 */
package com.galriria.life.fragments.dth_recharge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.DthOperatorDropDownItemAdapter;
import com.galriria.life.apipresenter.DTHRechargePresenter;
import com.galriria.life.databinding.FragmentDthRechargeBinding;
import com.galriria.life.databinding.ScratchRewardsLayoutBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.extra.ScratchView;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.fragments.mobile_recharge.RechargeTransactionFragment;
import com.galriria.life.interfaces.IDTHRechargeView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DTHOperatorDataModel;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.GPSTracker;
import com.galriria.life.utils.LocationService;
import com.galriria.life.utils.Utility;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the view interface so the presenter can deliver results here, and the GPS tracker
 * interface so location updates reach onUserLocationChanged.
 */
public class DthRechargeFragment extends Fragment implements IDTHRechargeView, GPSTracker.GPSTrackerInterface {
    Context context;
    Activity activity;
    public FragmentDthRechargeBinding binding;
    StorageUtil storageUtil;
    DTHRechargePresenter presenter;
    /**
     * pinCode is filled by getPinCode from the geocoder; the other three are captured from the
     * form in checkValidation and later read by dthRechargeApi when the MPIN sheet's listener
     * fires.
     */
    String pinCode, mobileNumber = "", planAmount, operatorName;
    private GPSTracker gps;
    private Location mLastLocation = null;
    /**
     * Set from a recharge response and handed to the transaction screen by
     * navigateToRechargeTxnScreen, which does nothing while it is null.
     */
    PayRechargeDataModel.TransactionData transferData;
    /**
     * Reset to null on every successful recharge, so a reward from an earlier recharge never
     * carries into the next dialog.
     */
    PayRechargeDataModel.RewardData rewardData;
    private ActivityResultLauncher<Intent> appSettingsLauncher;
    private ActivityResultLauncher<String> locationPermissionLauncher;
    private ActivityResultLauncher<Intent> locationSettingsLauncher;
    /**
     * Only set when the user picks an item from the dropdown; its name or its label is sent as the
     * operator field, depending on the recharge mode.
     */
    DTHOperatorDataModel.DTHOperatorData selectedOperator;
    /**
     * Stays "0.00" until the profile response arrives, and checkValidation compares it as text, so
     * pressing Proceed before the profile loads shows the zero-balance toast.
     */
    String walletAmount = "0.00";
    /**
     * Points at the latest scratch-card dialog; the reveal listener and onScratchRewardSuccess
     * both close it through this field.
     */
    private AlertDialog alertDialog;

    public DthRechargeFragment() {}

    /**
     * Arguments are set to an empty bundle, so getArguments() is non-null even though nothing is
     * read from it.
     */
    public static DthRechargeFragment newInstance() {
        DthRechargeFragment fragment = new DthRechargeFragment();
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
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dth_recharge, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new DTHRechargePresenter();
        // Registers this fragment as the presenter's view so the callbacks below receive its
        // results.
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(context);

        // Launchers are registered before checkLocationPermission, which may launch one
        // immediately. AndroidX also rejects registerForActivityResult once the fragment is
        // started, so this cannot move to a later callback.
        setPermissionLaunchers();
        checkLocationPermission();

        setAsterRisk();
        setListener();
        userProfile();
        getDthOperator();
        return binding.getRoot();
    }

    void setAsterRisk() {
        // Each hint gets an asterisk from Utility.setTextAsterisk, marking the three fields
        // checked in checkValidation.
        binding.tilSubscriberNumber.setHint(Utility.setTextAsterisk("Subscriber Number"));
        binding.tilDthOperator.setHint(Utility.setTextAsterisk("Operator Name"));
        binding.tilRechargePlan.setHint(Utility.setTextAsterisk("Recharge Plan"));
        // The value is in pixels and pushes the operator list down from the field.
        binding.atvDthOperator.setDropDownVerticalOffset(20);
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer only opens when the host is a DashboardActivity; in any other host the
            // tap is ignored.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnProceed.setOnClickListener(view -> checkValidation());
    }

    private void loadFragment(Fragment fragment) {
        // Replaces the frameLayout container with no back-stack entry, so pressing Back does not
        // return to this screen.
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


    /**
     * Every successful branch with data ends in showRewardDialog; only rewardData decides what the
     * dialog shows. If reading the reward throws, the dialog still opens with rewardData null,
     * which shows the no-reward image. A true status with null data does nothing, and a false
     * status shows the message with a Retry button whose click does nothing further.
     */
    @Override
    public void onRechargeSuccess(PayRechargeDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    transferData = body.getData();
                    rewardData = null;
                    try {
                        if (body.getRewardData() != null) {
                            rewardData = body.getRewardData();
                            showRewardDialog();
                        } else {
                            showRewardDialog();
                        }
                    } catch (Exception e) {
                        showRewardDialog();
                    }
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }

    @Override
    public void onTransactionFailed(PayRechargeDataModel body) {
        // A failed transaction that still carries data skips the scratch card and goes straight to
        // the transaction screen; without data, only a non-null message is shown.
        if (body != null) {
            if (body.getData() != null) {
                transferData = body.getData();
                navigateToRechargeTxnScreen();
            } else if (body.getMessage() != null) {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                });
            }
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null && body.isStatus()) {
            // A missing or empty balance in the response shows "₹ 0" instead of leaving the
            // previous text.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getMpin() != null) {
                    // The MPIN from the profile is kept in StorageUtil under this key. A null MPIN
                    // leaves any earlier stored value in place.
                    storageUtil.saveString("KEY_USER_MPIN_NUMBER", body.getUser().getMpin());
                }
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word is shown; a name "Sam Lee" becomes
                    // "Hi, Sam !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    // Kept exactly as returned, because both the zero check and
                    // Utility.checkWalletAmount in checkValidation receive this string.
                    walletAmount = body.getUser().getWallet_balance();
                    binding.includeLayout.tvWalletAmount.setText("₹ " + walletAmount);
                }
            }
        }
    }

    @Override
    public void onOperatorSuccess(DTHOperatorDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    // The operator list from the response backs the dropdown, using the
                    // commission-plan row layout and its tvItemName text view.
                    DthOperatorDropDownItemAdapter dropDownItemAdapter = new DthOperatorDropDownItemAdapter(activity, R.layout.row_commission_plan_selector_item, R.id.tvItemName, body.getData());
                    binding.atvDthOperator.setAdapter(dropDownItemAdapter);
                    // Records the picked operator object. setText with filter false writes the
                    // name without filtering the list again, so the dropdown does not reopen.
                    binding.atvDthOperator.setOnItemClickListener((parent, view, position, id) -> {
                        Object item = parent.getItemAtPosition(position);
                        if (item instanceof DTHOperatorDataModel.DTHOperatorData) {
                            selectedOperator = (DTHOperatorDataModel.DTHOperatorData) item;
                            binding.atvDthOperator.setText(selectedOperator.getName(), false);
                        }
                    });
                    // A tap on the field opens the full list without requiring the user to type.
                    binding.atvDthOperator.setOnClickListener(v -> binding.atvDthOperator.showDropDown());
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    @Override
    public void onScratchRewardSuccess(BaseResponse body) {
        if (body != null) {
            if (body.isStatus()) {
                // The scratch dialog is closed if it is still showing, then the user goes to the
                // transaction screen that shows transferData.
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                navigateToRechargeTxnScreen();
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }

    void showRewardDialog() {
        // Each call inflates a new layout and builds a new dialog, and alertDialog is repointed to
        // it.
        ScratchRewardsLayoutBinding scratchBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.scratch_rewards_layout, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.CustomDialog);
        alertDialogBuilder.setView(scratchBinding.getRoot());

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Back presses and outside taps do not close the dialog, so only a full reveal moves the
        // flow on.
        alertDialog.setCancelable(false);

        // A reward with a non-empty amount shows the amount, the cashback label and the reward
        // image. A missing reward or an empty amount hides both texts and shows the better-luck
        // image instead.
        if (rewardData != null) {
            if (rewardData.getRewardAmount() != null && !rewardData.getRewardAmount().isEmpty()) {
                scratchBinding.tvRewardAmount.setText("₹ " + rewardData.getRewardAmount());
                scratchBinding.tvRewardAmount.setVisibility(View.VISIBLE);
                scratchBinding.tvCashback.setVisibility(View.VISIBLE);
                scratchBinding.ivReward.setImageResource(R.drawable.zara_rewards_gif);
            } else {
                scratchBinding.tvRewardAmount.setVisibility(View.GONE);
                scratchBinding.tvCashback.setVisibility(View.GONE);
                scratchBinding.ivReward.setImageResource(R.drawable.zara_reward_better_luck_next);
            }
        } else {
            scratchBinding.tvRewardAmount.setVisibility(View.GONE);
            scratchBinding.tvCashback.setVisibility(View.GONE);
            scratchBinding.ivReward.setImageResource(R.drawable.zara_reward_better_luck_next);
        }

        scratchBinding.scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
                Log.d("scratchView >>>", "scratchView");
                // The dialog is closed first. A claim request is sent only for a non-empty reward
                // amount, using the same test as the display branch above; otherwise the user goes
                // straight to the transaction screen.
                alertDialog.cancel();
                if (rewardData != null && rewardData.getRewardAmount() != null && !rewardData.getRewardAmount().isEmpty()) {
                    scratchRewardApi();
                } else {
                    navigateToRechargeTxnScreen();
                }
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                // The reward image is made visible as soon as scratching begins.
                scratchBinding.ivReward.setVisibility(View.VISIBLE);
            }
        });
    }

    private void userProfile() {
        // With no connection the request is skipped and the network failure alert is shown; the
        // wallet then stays at its "0.00" default.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getDthOperator() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getMobileOperator(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: zero wallet, empty
     * subscriber number, empty operator text, empty amount, then the balance comparison done by
     * Utility.checkWalletAmount. The operator check reads the field's text, not selectedOperator.
     */
    void checkValidation() {
        mobileNumber = Objects.requireNonNull(binding.etSubscriberNumber.getText()).toString();
        planAmount = Objects.requireNonNull(binding.etRechargePlan.getText()).toString();
        operatorName = Objects.requireNonNull(binding.atvDthOperator.getText()).toString();

        if (walletAmount.equalsIgnoreCase("0.00")) {
            new CustomToastNotification(activity, "Your wallet balance is 0.");
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etSubscriberNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Subscriber Number");
        } else if (TextUtils.isEmpty(operatorName)) {
            new CustomToastNotification(activity, "Operator Not Found");
        } else if (TextUtils.isEmpty(planAmount)) {
            binding.etRechargePlan.requestFocus();
            new CustomToastNotification(activity, "Please Enter Amount");
        } else if (!Utility.checkWalletAmount(walletAmount, planAmount)) {
            new CustomToastNotification(activity, "Your wallet balance is insufficient.");
        } else {
            // Opens the MPIN sheet only when both location and postal code are present. Otherwise
            // it tries to fetch them, and getLocationLatLong opens the sheet itself if that
            // succeeds.
            if (mLastLocation != null && pinCode != null && !pinCode.isEmpty()) {
                showBottomSheet();
            } else {
                getLocationLatLong();
            }
        }
    }

    void showBottomSheet() {
        // dthRechargeApi runs only from the listener given to the MPIN sheet, so the request is
        // never sent without going through that sheet.
        new CommonMPINVerificationBottomSheetDialog(activity, view -> dthRechargeApi());
    }


    /**
     * Dth Recharge Api
     */
    void dthRechargeApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // An empty stored mode sends nothing and shows no message. The three known values
            // choose both the operator field (name for v1 and v3, label for v2) and the presenter
            // call; v3 maps to mobileRecharge2Api and v2 to mobileRecharge3Api. Any other value
            // builds the body but sends nothing.
            String type = storageUtil.getString("KEY_RECHARGE_MODE");
            if (!type.isEmpty()) {

                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // The type field is fixed to "dth", and the coordinates are sent as the decimal
                // text of the stored doubles.
                builder.addFormDataPart("account", mobileNumber)
                        .addFormDataPart("amount", planAmount)
                        .addFormDataPart("type", "dth")
                        .addFormDataPart("lat", String.valueOf(mLastLocation.getLatitude()))
                        .addFormDataPart("lng", String.valueOf(mLastLocation.getLongitude()))
                        .addFormDataPart("pincode", pinCode);
                if (type.equals("v1")) {
                    builder.addFormDataPart("operator", selectedOperator.getName());
                } else if (type.equals("v3")) {
                    builder.addFormDataPart("operator", selectedOperator.getName());
                } else if (type.equals("v2")) {
                    builder.addFormDataPart("operator", selectedOperator.getLabel());
                }

                RequestBody requestBody = builder.build();
                if (type.equals("v1")) {
                    presenter.mobileRecharge1Api(activity, Utility.getHeader(activity), requestBody, true);
                } else if (type.equals("v3")) {
                    presenter.mobileRecharge2Api(activity, Utility.getHeader(activity), requestBody, true);
                } else if (type.equals("v2")) {
                    presenter.mobileRecharge3Api(activity, Utility.getHeader(activity), requestBody, true);
                }
            }
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }


    void scratchRewardApi() {
        if (rewardData != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                // Claims the reward by its id as a single form field; onScratchRewardSuccess
                // handles the reply.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("reward_id", String.valueOf(rewardData.getRewardId()))
                        .build();
                presenter.scratchRewardApi(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    void navigateToRechargeTxnScreen() {
        // Without stored transaction data nothing happens and the user stays on this screen.
        if (transferData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_MODEl_RECHARGE_TRANSACTION", transferData);
            RechargeTransactionFragment fragment = new RechargeTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }

    // Function to show settings alert dialog
    public void showSettingsAlert(Activity mContext, String title) {
        // Builds a platform dialog with the theme's style; the title is passed in and the message
        // comes from a string resource.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(mContext, R.style.MyDialogTheme);
        alertDialog.setTitle(title);
        alertDialog.setMessage(mContext.getString(R.string.txt_gps_msg));

        // On pressing the Settings button.
        alertDialog.setPositiveButton(mContext.getString(R.string.txt_gps_btn), (dialog, which) -> {
            dialog.cancel();
            // Opens the system location settings through the launcher, whose result runs
            // checkLocationPermission again when the user returns.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationSettingsLauncher.launch(intent);
        });

        // On pressing the cancel button.
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void onUserLocationChanged(Location location) {
        // Each update replaces the location and geocodes again, so pinCode follows the device
        // while this fragment is registered with the tracker.
        mLastLocation = location;
        getPinCode();
    }

    void getPinCode() {
        if (mLastLocation != null) {
            // Asks the geocoder for at most one address near the current coordinates.
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) {
                    // An empty result is turned into an IOException so it shows the same toast as
                    // a geocoder failure. On either failure pinCode keeps its earlier value, which
                    // may be null.
                    throw new IOException("No address found");
                }
                // getPostalCode can return null; the checks before the MPIN sheet then treat the
                // postal code as missing.
                pinCode = addresses.get(0).getPostalCode();
            } catch (IOException e) {
                new CustomToastNotification(activity, "Location Not Fetch Try Again...");
            }
        } else {
            new CustomToastNotification(activity, "Location Not Fetch Try Again...");
        }
    }

    private void checkLocationPermission() {
        // Three paths: request the permission when it is not granted, locate when GPS is on, or
        // offer the location settings dialog when GPS is off.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request location permissions if not granted
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            // Check if GPS is enabled
            if (LocationService.isLocationEnabled(requireActivity())) {
                getLocation();
            } else {
                showSettingsAlert(requireActivity(), getResources().getString(R.string.txt_gps_title));
            }
        }
    }

    void getLocation() {
        // The tracker is created once and reused, so later calls only read its current location.
        if (gps == null) {
            gps = new GPSTracker(activity, this);
        }
        mLastLocation = gps.getLocation();
        getPinCode();
    }

    void setPermissionLaunchers() {
        // Register the permission request
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // A granted permission follows the same GPS-on or settings path as
                    // checkLocationPermission.
                    if (isGranted) {
                        if (LocationService.isLocationEnabled(requireActivity())) {
                            getLocation();
                        } else {
                            showSettingsAlert(requireActivity(), getResources().getString(R.string.txt_gps_title));
                        }
                    } else {
                        // After a denial, a false rationale flag usually means the user chose not
                        // to be asked again, so the dialog offers the app settings page and its
                        // other action re-runs checkLocationPermission. Otherwise the dialog can
                        // launch the request again, and its other action does nothing.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // Permission permanently denied, navigate to app settings
                            CustomDialog.showPermissionDialog(
                                    requireContext(),
                                    "Permission Required",
                                    "This feature requires access to your location permission. Please grant the permission.",
                                    () -> openAppSettings(requireContext()),
                                    this::checkLocationPermission
                            );
                        } else {
                            // Permission temporarily denied, show rationale and ask again
                            CustomDialog.showPermissionDialog(
                                    requireContext(),
                                    "Permission Required",
                                    "This feature requires access to your location permission. Please grant the permission.",
                                    () -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION),
                                    () -> {
                                    }
                            );
                        }
                    }
                });

        // Register for location settings intent
        locationSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission() // Recheck when user returns from settings
        );

        // Register for app settings intent
        appSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission() // Recheck when user returns from settings
        );
    }

    // Function to open app settings
    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name opens its details page, where the
        // permission can be granted.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        appSettingsLauncher.launch(intent); // Launch the settings intent
    }

    /**
     * Used when Proceed is pressed without a location or postal code. A missing permission only
     * triggers the request, so the user must press Proceed again afterwards. With GPS on, it reads
     * a fresh location and geocodes it, then opens the MPIN sheet only if a non-empty postal code
     * came back; a failed lookup leaves just the toast from getPinCode.
     */
    private void getLocationLatLong() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            if (LocationService.isLocationEnabled(activity)) {
                if (gps == null) {
                    gps = new GPSTracker(activity, this);
                }
                mLastLocation = gps.getLocation();
                if (mLastLocation != null) {
                    getPinCode();
                    if (pinCode != null && !pinCode.isEmpty()) {
                        showBottomSheet();
                    }
                } else {
                    new CustomToastNotification(activity, "Location Not Fetch Try Again...");
                }
            } else {
                // With GPS off, the location settings dialog is shown, and returning from settings
                // runs checkLocationPermission rather than resuming the recharge.
                showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
            }
        }
    }
}
