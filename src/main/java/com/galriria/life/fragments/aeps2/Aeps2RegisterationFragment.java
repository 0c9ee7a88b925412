/*
 * Collects a company name, email and mobile number for AEPS registration, obtains a device
 * location, and posts them with the latitude and longitude as a multipart form through the
 * presenter. When the reply carries a non-empty redirect URL, the form is hidden and that URL
 * opens in an embedded WebView, and the back key returns to the form. Location access runs through
 * three result launchers: the permission request, the system location settings, and the app
 * details settings. Returning from either settings screen re-runs the permission check. All paths
 * store their fix in mLastLocation, and a submission is sent only while it is non-null.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AEPS2RegisterPresenter;
import com.galriria.life.databinding.FragmentAeps2RegisterationBinding;
import com.galriria.life.extra.CustomDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPS2View;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
import com.galriria.life.models.OnboardingUserDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.GPSTracker;
import com.galriria.life.utils.LocationService;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;
import com.galriria.life.utils.ValidationTextWatcher;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Receives presenter results through IAEPS2View and location updates from GPSTracker through
 * GPSTrackerInterface.
 */
public class Aeps2RegisterationFragment extends Fragment implements IAEPS2View , GPSTracker.GPSTrackerInterface {

    /**
     * Public so that the presenter and tracker callbacks can write to the views after onCreateView
     * has set it.
     */
    public FragmentAeps2RegisterationBinding binding;
    Activity activity;
    Context context;
    AEPS2RegisterPresenter presenter;
    /**
     * Captured by checkAEPSValidation and read later by aepsRegistration, which may run only after
     * a location has been obtained.
     */
    String companyName,emailId,mobileNo;

    /**
     * Null until setPermissionLaunchers runs, so nothing may call launch before that.
     */
    private ActivityResultLauncher<String> locationPermissionLauncher;
    private ActivityResultLauncher<Intent> locationSettingsLauncher;
    private ActivityResultLauncher<Intent> appSettingsLauncher;

    private GPSTracker gps;
    /**
     * Null means no fix yet, and aepsRegistration silently does nothing in that state.
     */
    private Location mLastLocation=null;

    /**
     * Arguments are an empty bundle, so the fragment reads no input from them.
     */
    public static Aeps2RegisterationFragment newInstance() {
        Aeps2RegisterationFragment fragment = new Aeps2RegisterationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public Aeps2RegisterationFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                                                  Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned root
        // view.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_2_registeration, container, false));
        // Both fields hold the host activity, and they are null if the fragment is not attached.
        context=getActivity();
        activity=getActivity();

        // The view is set before any request is made so that onViewProfileSuccess and
        // onRegisterSuccess can reach this fragment.
        presenter=new AEPS2RegisterPresenter();
        presenter.setView(this);

        // The launchers must exist first, because checkLocationPermission may call
        // locationPermissionLauncher.launch straight away.
        setPermissionLaunchers();
        checkLocationPermission();

        setAsterRisk();
        // Fills the header (wallet, notification count, greeting) asynchronously through
        // onViewProfileSuccess.
        userProfile();
        setListener();
        showAEPSRegisterForm();
        // Despite its name, this only installs the back-key handler.
        hideWebView();

        return binding.getRoot();
    }

    void hideWebView() {
        // Bound to the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While the page is showing, back steps one entry back in its history if it has
                // one and then returns to the form; without history it simply returns to the form,
                // since showUI hides the WebView itself.
                if (binding.webView.getVisibility() == View.VISIBLE) {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack(); // Go back in WebView history if possible
                        binding.webView.setVisibility(View.GONE);
                        showUI();
                    } else {
                        showUI();
                    }
                } else {
                    // Disabling itself before re-dispatching stops the dispatcher from calling
                    // this same callback again, so the activity's default back handling runs; the
                    // callback stays disabled for the rest of this view's life.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    void setAsterRisk() {
        // Attaches live validation to the mobile and email fields as the user types.
        binding.etMobile.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobile, binding.tilMobile, "Mobile"));
        binding.etEmail.addTextChangedListener(new ValidationTextWatcher(activity, binding.etEmail, binding.tilEmail, "Email"));

        // The asterisk marks these three fields as required, matching the empty checks in
        // checkAEPSValidation.
        binding.tilCompanyName.setHint(Utility.setTextAsterisk("Company Name"));
        binding.tilMobile.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilEmail.setHint(Utility.setTextAsterisk("Email"));
    }

    void setListener() {
        // The drawer opens only when the host is a DashboardActivity; otherwise the tap does
        // nothing.
        binding.includeLayout.ivMenu.setOnClickListener(view -> { if (getActivity() instanceof DashboardActivity){  ((DashboardActivity)getActivity()).openDrawer();}});
        // The replacement is not added to the back stack, so back does not return to this form.
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.btnProceed.setOnClickListener(view -> {
            checkAEPSValidation();
        });

    }

    /**
     * Lat/long are sent as String.valueOf of the doubles, for example 12.5 becomes "12.5";
     * offline, a network alert is shown instead of a request.
     */
    private void aepsRegistration() {
        if(mLastLocation!=null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("company_name", companyName)
                        .addFormDataPart("email", emailId)
                        .addFormDataPart("mobile", mobileNo)
                        .addFormDataPart("latitude", String.valueOf(mLastLocation.getLatitude()))
                        .addFormDataPart("longitude", String.valueOf(mLastLocation.getLongitude()))
                        .build();

                presenter.aepsRegister(activity, Utility.getHeader(activity), requestBody, true);
            } else NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * The first failing check wins: it focuses that field and shows a toast, so only one message
     * appears per tap. For example, a mobile number of "98765" (5 characters) fails the length
     * check, while only a minimum length of 10 is enforced. When every field passes but no fix
     * exists, getLocationLatLong tries to get one and submit.
     */
    void checkAEPSValidation(){
        // requireNonNull throws a NullPointerException if the field's Editable is null rather than
        // treating it as empty.
        companyName = Objects.requireNonNull(binding.etCompanyName.getText()).toString();
        emailId = Objects.requireNonNull(binding.etEmail.getText()).toString();
        mobileNo = Objects.requireNonNull(binding.etMobile.getText()).toString();
        if (TextUtils.isEmpty(companyName)) {
            binding.etCompanyName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Company Name");
        } else if (TextUtils.isEmpty(emailId)) {
            binding.etEmail.requestFocus();
            new CustomToastNotification(activity, "Please Enter Email Id");
        } else if (Utils.isInvalidEmail(emailId)) {
            binding.etEmail.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_valid_email));
        } else if (TextUtils.isEmpty(mobileNo)) {
            binding.etMobile.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        }else if (mobileNo.length()<10) {
            binding.etMobile.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        }else if (mLastLocation==null) {
            getLocationLatLong();
        }else aepsRegistration();

    }

    /**
     * Header data is requested only when online; otherwise the network failure alert is shown.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity))
            presenter.getViewProfile(activity, Utility.getHeader(activity),false);
        else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }


    /**
     * A true status with null data does nothing, and an empty redirect string also does nothing. A
     * null redirect restores the form and shows the server message, as does a false status. A null
     * body is ignored.
     */
    @Override
    public void onRegisterSuccess(AepsRegisterDataModel body) {
        if (body!=null){
            if (body.getStatus()){
                if (body.getData()!=null) {
                    if (body.getData().getRedirecturl() != null) {
                        if (!body.getData().getRedirecturl().isEmpty()) {
                            hideUi();
                            loadWebView(body.getData().getRedirecturl());
                        }
                    } else {
                        showUI();
                        new CustomToastNotification(activity,body.getMessage());
                    }
                }
            }else {
                showUI();
                new CustomToastNotification(activity,body.getMessage());
            }
        }
    }

    /**
     * Turns on JavaScript, DOM storage, pinch zoom without on-screen buttons, and a wide viewport
     * with overview mode so the page fits the screen width. Compatibility mode lets an HTTPS page
     * load some HTTP sub-resources.
     */
    void loadWebView(String url){

        binding.webView.setVisibility(View.VISIBLE);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false); // Hide zoom buttons
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted only to HTTPS origins and never retained, so each request
                // prompts again. A null origin has a null scheme and is denied.
                String scheme = origin != null ? Uri.parse(origin).getScheme() : null;
                callback.invoke(origin, "https".equalsIgnoreCase(scheme), false);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is loaded into the same WebView; returning true stops the
                // system from handing the link to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback fires for any failed resource, not only the main page, so one page
                // can raise several toasts; requireContext throws if the fragment has been
                // detached.
                new CustomToastNotification(requireContext(), "Failed to load: " + error.getDescription());
            }
        });

        // The clients are set before loading so that the first page already uses them.
        binding.webView.loadUrl(url);
    }

    /**
     * Intentionally empty: the interface requires it, but this screen makes no KYC status request.
     */
    @Override
    public void onAEPSKYCStatusSuccess(OnboardingUserDataModel body) {
    }

    /**
     * Sets the title and shows the registration form container.
     */
    void showAEPSRegisterForm(){
       binding.tvTitle.setText("AEPS Registration");

        binding.rlAepsRegisterMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBankRegisterSuccess(AepsBankRegisterDataModel body) {
    }


    //Menu Start

    private void loadFragment(Fragment fragment) {
        // Replaces whatever is in frameLayout without adding to the back stack.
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
    //Menu End

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // The AEPS wallet falls back to "₹ 0.00" when it is null or empty; otherwise it is
        // prefixed with the rupee sign, for example "150" becomes "₹ 150".
        if (body!=null){
            if (body.getAepsWallet()!=null && !body.getAepsWallet().isEmpty()) {
                String amount= "\u20B9 "+ body.getAepsWallet();
                binding.includeLayout.tvAepsAmount.setText(amount);
            }else binding.includeLayout.tvAepsAmount.setText("\u20B9 0.00");

            // String.valueOf writes the count as received, so a count of 0 shows "0" rather than
            // hiding the badge.
            String count=String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser()!=null){
                if (body.getUser().getName()!=null) {
                    // Only the first whitespace-separated token is greeted, for example "A B"
                    // becomes "Hi, A !"; a name with leading whitespace yields an empty first
                    // token.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, "+nameParts[0]+" !");
                }
                if (body.getUser().getWallet_balance()!=null) {
                    String amount= "\u20B9 "+ body.getUser().getWallet_balance();;
                    binding.includeLayout.tvWalletAmount.setText(amount);
                }
            }
        }
    }

    @Override
    public void onUserLocationChanged(Location location) {
        // Keeps the newest fix from the tracker, so a later Proceed tap can submit without asking
        // again.
        mLastLocation=location;
    }

    /**
     * Positive opens the system location settings through locationSettingsLauncher, whose result
     * re-runs checkLocationPermission; cancel just closes the dialog with no retry.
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

    void setPermissionLaunchers() {
        // Each of the three launchers must be registered before any of them is launched; both
        // settings launchers ignore their result and re-check from scratch.
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // When granted, this only stores a fix and does not submit, so a user who came
                    // from Proceed must tap again.
                    if (isGranted) {
                        if (LocationService.isLocationEnabled(requireActivity())) {
                            // Created once and reused, so repeated grants do not start extra
                            // trackers.
                            if (gps == null) {
                                gps = new GPSTracker(activity, this);
                            }
                            mLastLocation=gps.getLocation();
                        } else {
                            // Permission is granted but location services are off, so the user is
                            // sent to the system location settings.
                            showSettingsAlert(activity,getResources().getString(R.string.txt_gps_title));
                        }
                    } else {
                        // Permission denied
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // Permission denied and "Don't ask again" checked -> send user to app settings
                            CustomDialog.showPermissionDialog(
                                    requireContext(),
                                    "Permission Required",
                                    "This feature requires access to your location permission. Please grant the permission.",
                                    () -> openAppSettings(requireContext()),
                                    () -> {
                                    }
                            );
                        } else {
                            // Permission denied -> prompt user to re-enable permission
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
                }
        );

        // Initialize the location settings launcher
        locationSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission()
        );

        // Initialize the app settings launcher
        appSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> checkLocationPermission()
        );
    }


    /**
     * Runs at view creation and again whenever a settings screen returns. With permission granted
     * and location services on, it reads a fix; otherwise it requests permission or shows the
     * settings alert.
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
     * The tracker is created once. A null result leaves mLastLocation null until a later
     * onUserLocationChanged call sets it.
     */
    void getLocation(){
        if (gps == null) {
            gps = new GPSTracker(activity, this);
        }
        mLastLocation=gps.getLocation();
    }

    /**
     * The package URI opens this app's own details page; coming back triggers
     * checkLocationPermission through appSettingsLauncher.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        appSettingsLauncher.launch(intent);
    }

    /**
     * Follows the same permission and settings gating as checkLocationPermission, but submits
     * immediately when a fix is available. With no fix, it asks the user to try again and keeps
     * the entered fields for the next tap.
     */
    private void getLocationLatLong() {

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request the ACCESS_FINE_LOCATION permission
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            // Permission already granted, check if location services are enabled
            if (LocationService.isLocationEnabled(activity)) {
                if (gps == null) {
                    gps = new GPSTracker(activity, this);
                }
                mLastLocation=gps.getLocation();
                if (mLastLocation!=null){
                   aepsRegistration();
                }else new CustomToastNotification(activity,"Location Not Fetch Try Again...");
            } else {
                showSettingsAlert(activity,getResources().getString(R.string.txt_gps_title));
            }
        }
    }

    /**
     * Hides only the form, leaving the WebView to be shown by loadWebView.
     */
    void hideUi(){
        binding.rlAepsRegisterMain.setVisibility(View.GONE);
    }
    /**
     * Hides the WebView as well, so the form is the only content after a back press or a failed
     * reply.
     */
    void showUI(){

        binding.webView.setVisibility(View.GONE);
        binding.rlAepsRegisterMain.setVisibility(View.VISIBLE);
    }
}
