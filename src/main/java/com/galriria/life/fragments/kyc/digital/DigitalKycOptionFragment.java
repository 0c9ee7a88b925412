/*
 * Runs a staged digital KYC flow from a one-row list. On view creation it asks DigitalKYCPresenter
 * for the user profile and the KYC user data, and the presenter answers through the
 * IDigitalKycView callbacks below. The user-data callback sets kycStatus to a stage and rebuilds
 * the single row. Tapping that row either requests a verification URL or opens the form fragment.
 * Verification URLs load in the embedded WebView, and each finished page's body text is read as
 * JSON to move kycStatus on to the next stage. kycStatus, allServicesItemList and adapter are
 * shared by the click handler, the presenter callbacks and the WebView callbacks.
 */
package com.galriria.life.fragments.kyc.digital;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.DmtOptionAdapter;
import com.galriria.life.apipresenter.DigitalKYCPresenter;
import com.galriria.life.databinding.FragmentDigitalKycOptionBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IDigitalKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DigitalKycUserDataModel;
import com.galriria.life.models.DigitalKycVerificationDataModel;
import com.galriria.life.models.ItemModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DigitalKycOptionFragment extends Fragment implements IDigitalKycView {
    Activity activity;
    Context context;
    FragmentDigitalKycOptionBinding binding;
    StorageUtil storageUtil;
    DigitalKYCPresenter presenter;

    DmtOptionAdapter adapter;
    /**
     * Backing list for the adapter. Every path that fills it clears it first and adds a single
     * item, so the row the user taps is at position 0.
     */
    List<ItemModel> allServicesItemList = new ArrayList<>();

    /**
     * Stage marker, compared ignoring case in the row click handler. "aadhaarKyc" and "panCardKyc"
     * start a verification request, and any other value opens DigitalEkycFormFragment. It starts
     * at "aadhaarKyc", so a tap before user data arrives begins the Aadhaar step.
     */
    String kycStatus = "aadhaarKyc";
    boolean isKycComplete = false;

    /**
     * The argument bundle is empty, and nothing in this class reads arguments.
     */
    public static DigitalKycOptionFragment newInstance() {
        DigitalKycOptionFragment fragment = new DigitalKycOptionFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_digital_kyc_option, container, false));

        context = getActivity();
        activity = getActivity();


        // A new presenter is made for each view creation and given this fragment as its view, so
        // its results come back to the on...Success methods below.
        presenter = new DigitalKYCPresenter();
        presenter.setView(this);

        storageUtil = StorageUtil.getInstance(context);

        // Both network requests are started before setOtherServiceViewData creates the adapter.
        // onDigitalKYCUserDataSuccess refills the same list and calls adapter.setAdapter, so the
        // adapter has to exist before that callback runs.
        setListener();
        userProfile();
        checkKycStatus();
        binding.tvTitle.setText("Digital Kyc");
        setOtherServiceViewData(allServicesItemList);


        return binding.getRoot();
    }

    /**
     * Asks for the user's KYC data only when NetworkAlertUtility reports a connection, otherwise
     * it shows the network failure alert. The reply lands in onDigitalKYCUserDataSuccess.
     */
    private void checkKycStatus() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getDigitalKycUserDataApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Same connectivity guard as checkKycStatus. The profile reply lands in onViewProfileSuccess.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Builds the list with whatever allServicesItemList holds at this point, which is empty during
     * onCreateView. The click lambda reads kycStatus when the tap happens, not when the adapter is
     * built. Example: user data with an Aadhaar number but an empty PAN number sets "panCardKyc",
     * so a tap calls digitalKycVerificationPan.
     */
    private void setOtherServiceViewData(List<ItemModel> list) {
        binding.rvDmt.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new DmtOptionAdapter(list, position -> {
            // Only position 0 is handled, because the list never holds more than one row.
            if (position == 0) {
                if (kycStatus.equalsIgnoreCase("aadhaarKyc")) {
                    digitalKycVerificationAadhaar();
                } else if (kycStatus.equalsIgnoreCase("panCardKyc")) {
                    digitalKycVerificationPan();

                } else {
                    loadFragment(new DigitalEkycFormFragment());
                }
            }
        });
        binding.rvDmt.setItemAnimator(new DefaultItemAnimator());
        binding.rvDmt.setNestedScrollingEnabled(false);
        binding.rvDmt.setAdapter(adapter);
    }

    /**
     * Requests the Aadhaar verification URL, guarded by a connectivity check. The result arrives
     * in onDigitalKYCVerificationAadhaarSuccess.
     */
    private void digitalKycVerificationAadhaar() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.digitalKycVerificationApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Requests the PAN verification URL the same way. The result arrives in
     * onDigitalKYCVerificationPanSuccess.
     */
    private void digitalKycVerificationPan() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.digitalKycVerificationPanApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        // The drawer opens only when the host activity is a DashboardActivity. Any other host
        // ignores the tap.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

    }

    /**
     * Replaces the content of R.id.frameLayout without addToBackStack, so Back does not return to
     * this fragment through the fragment back stack.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }


    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // A null or empty AEPS wallet value shows "₹ 0.00". Each user field is applied only when
        // it is non-null, and the MPIN is saved to StorageUtil under a fixed key.
        if (body != null) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ " + "0.00");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getMpin() != null) {
                    storageUtil.saveString("KEY_USER_MPIN_NUMBER", body.getUser().getMpin());
                }
                if (body.getUser().getName() != null) {
                    // The name is split on runs of whitespace and only the first token is shown.
                    // "First Last" becomes "Hi, First !". A name with leading spaces yields an
                    // empty first token.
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
    public void onKYCCreateSuccess(BaseResponse body) {
    }

    @Override
    public void onDigitalKYCUserDataSuccess(DigitalKycUserDataModel body) {
        // The list is cleared before any branch runs, so a repeated response replaces the row
        // instead of adding a second one.
        allServicesItemList.clear();
        if (body != null) {
            if (body.getStatus()) {

                if (body.getData() != null) {
                    // Aadhaar and PAN both present gives "submit". Aadhaar present without PAN
                    // gives "panCardKyc". Aadhaar missing gives "aadhaarKyc", whatever the PAN
                    // value is.
                    if (body.getData().getAadhaarNumber() != null && !body.getData().getAadhaarNumber().isEmpty()) {
                        if (body.getData().getPanNumber() != null && !body.getData().getPanNumber().isEmpty()) {
                            kycStatus = "submit";
                            allServicesItemList.add(new ItemModel("Kyc Submit", 0, ""));
                            adapter.setAdapter(allServicesItemList);
                        } else {
                            kycStatus = "panCardKyc";
                            allServicesItemList.add(new ItemModel("PanCard Verification", 0, ""));
                            adapter.setAdapter(allServicesItemList);
                        }
                    } else {
                        kycStatus = "aadhaarKyc";
                        allServicesItemList.add(new ItemModel("Aadhaar Verification", 0, ""));
                        adapter.setAdapter(allServicesItemList);
                    }
                    // The list is brought back into view only on the branch where data was
                    // present.
                    showUI();
                } else {
                    // With a true status but null data, the list stays empty and only the message
                    // dialog appears. The Ok handler does nothing further.
                    new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                    });
                }
            } else {
                // A false status still offers the Aadhaar row but leaves kycStatus unchanged. It
                // stays "aadhaarKyc" unless an earlier response moved it.
                allServicesItemList.add(new ItemModel("Aadhaar Verification", 0, ""));
                adapter.setAdapter(allServicesItemList);
            }
        }
    }

    @Override
    public void onDigitalKYCVerificationAadhaarSuccess(DigitalKycVerificationDataModel body) {

        // The WebView opens only for a true status with a non-empty URL. A true status with an
        // empty URL produces no visible change.
        if (body != null) {
            if (body.getStatus()) {
                if (body.getUrl() != null && !body.getUrl().isEmpty()) {
                    loadWebViewAadhaar(body.getUrl());
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    @Override
    public void onDigitalKYCVerificationPanSuccess(DigitalKycVerificationDataModel body) {

        if (body != null) {
            if (body.getStatus()) {
                if (body.getUrl() != null && !body.getUrl().isEmpty()) {
                    loadWebViewPan(body.getUrl());
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }


    /**
     * Hides the list, shows the WebView, and configures settings and clients before loadUrl, so
     * they apply from the first page. Calling it again replaces the previous clients.
     */
    void loadWebViewAadhaar(String url) {
        hideUi();
        binding.webView.setVisibility(View.VISIBLE); // Ensure WebView is visible

        WebSettings settings = binding.webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        binding.webView.setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.setHorizontalScrollBarEnabled(true);
        binding.webView.setNestedScrollingEnabled(true);

        // WebChromeClient for geolocation
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted only when the requesting origin matches the verification
                // URL's scheme, host and port, and the grant is not retained across prompts.
                callback.invoke(origin, isSameOrigin(origin, url), false);
            }
        });

        // WebViewClient to handle loading and URL catching
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is loaded back into this same WebView and returns true, so
                // links stay inside the embedded view instead of being handed to another app.
                String nextUrl = request.getUrl().toString();
                Log.d("DigitalKycOptionFragment", "Loading URL: " + nextUrl);
                view.loadUrl(nextUrl);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load errors are only logged. The WebView stays visible and kycStatus is
                // unchanged.
                Log.e("DigitalKycOptionFragment", "WebView Error: " + error.getDescription());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("DigitalKycOptionFragment", "Page loaded: " + url);

                // Runs after every page finish, including intermediate pages. evaluateJavascript
                // returns the body text as a JSON-encoded string, so the value arrives wrapped in
                // quotes with escaped inner quotes.
                binding.webView.evaluateJavascript("(function() { return document.body.innerText; })();", value -> {
                    try {
                        // Strips the outer quotes and removes every backslash, which turns a value
                        // like "{\"status\":true}" into {"status":true}. Backslashes inside field
                        // values are removed as well.
                        String cleanJson = value.replaceAll("^\"|\"$", "").replace("\\", "");
                        Log.d("DigitalKycOptionFragment", "WebView JSON: " + cleanJson);

                        // A page whose text is not JSON makes this throw. The catch below only
                        // logs it, which is how ordinary pages in the flow are passed over.
                        JSONObject json = new JSONObject(cleanJson);
                        // Success needs a true top-level status and data.status equal to "Success"
                        // ignoring case. A true status with no data object does nothing.
                        if (json.optBoolean("status")) {
                            JSONObject data = json.optJSONObject("data");
                            if (data != null) {
                                String verificationStatus = data.optString("status");
                                if ("Success".equalsIgnoreCase(verificationStatus)) {

                                    // The stage advances only from "aadhaarKyc". A success page
                                    // seen again after moving on leaves the row and the WebView as
                                    // they are.
                                    if (kycStatus.equalsIgnoreCase("aadhaarKyc")) {
                                        kycStatus = "panCardKyc";
                                        allServicesItemList.clear();
                                        allServicesItemList.add(new ItemModel("PanCard Verification", 0, ""));
                                        adapter.setAdapter(allServicesItemList);

                                        binding.webView.setVisibility(View.GONE);
                                        showUI();
                                    }


                                } else {

                                    // The WebView stays visible until the user taps Ok, and then
                                    // showUI swaps back to the list.
                                    new CustomAlertDialog(activity, "Verification Failed", "Ok", v -> {
                                        showUI();
                                    });
                                }
                            }
                        } else {
                            Log.e("DigitalKycOptionFragment", "KYC Failed: " + json);
                            new CustomAlertDialog(activity, "Verification Failed", "Ok", v -> {
                                showUI();
                            });
                        }
                    } catch (Exception e) {
                        Log.e("DigitalKycOptionFragment", "KYC Parsing Error: ", e);

                    }
                });
            }
        });

        // Load the URL
        binding.webView.loadUrl(url);
    }


    /**
     * Compares scheme and host ignoring case and ports exactly. Uri.getPort returns -1 when no
     * port is written, so an explicit default port does not match an omitted one. A null scheme or
     * host in the origin returns false.
     */
    private static boolean isSameOrigin(String origin, String url) {
        Uri a = Uri.parse(origin);
        Uri b = Uri.parse(url);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }


    /**
     * Same setup as loadWebViewAadhaar, with the cache disabled by LOAD_NO_CACHE, so each load
     * goes to the network instead of the WebView cache.
     */
    void loadWebViewPan(String url) {
        hideUi();
        binding.webView.setVisibility(View.VISIBLE); // Ensure WebView is visible

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.setHorizontalScrollBarEnabled(true);
        binding.webView.setNestedScrollingEnabled(true);


        // WebChromeClient for geolocation
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted under the same origin match as in loadWebViewAadhaar,
                // checked against this PAN URL.
                callback.invoke(origin, isSameOrigin(origin, url), false);
            }
        });

        // WebViewClient to handle loading and URL catching
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // As in the Aadhaar view, every navigation stays in this WebView.
                String nextUrl = request.getUrl().toString();
                Log.d("DigitalKycOptionFragment", "Loading URL: " + nextUrl);
                view.loadUrl(nextUrl);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e("DigitalKycOptionFragment", "WebView Error: " + error.getDescription());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("DigitalKycOptionFragment", "Page loaded: " + url);

                // Parsed the same way as in loadWebViewAadhaar. Only the stage check and the
                // failure handling differ.
                binding.webView.evaluateJavascript("(function() { return document.body.innerText; })();", value -> {
                    try {
                        String cleanJson = value.replaceAll("^\"|\"$", "").replace("\\", "");
                        Log.d("DigitalKycOptionFragment", "WebView JSON: " + cleanJson);

                        JSONObject json = new JSONObject(cleanJson);
                        if (json.optBoolean("status")) {
                            JSONObject data = json.optJSONObject("data");
                            if (data != null) {
                                String verificationStatus = data.optString("status");
                                if ("Success".equalsIgnoreCase(verificationStatus)) {

                                    // The stage advances only from "panCardKyc". A success page
                                    // seen at any other stage changes nothing.
                                    if (kycStatus.equalsIgnoreCase("panCardKyc")) {
                                        // "kycSubmit" is neither verification stage, so the next
                                        // tap falls to the click handler's else branch and opens
                                        // DigitalEkycFormFragment.
                                        kycStatus = "kycSubmit";
                                        allServicesItemList.clear();
                                        allServicesItemList.add(new ItemModel("KYC Submit", 0, ""));
                                        adapter.setAdapter(allServicesItemList);

                                        binding.webView.setVisibility(View.GONE);
                                        showUI();
                                    }

                                } else {
                                    // Only a data.status other than Success shows a dialog here.
                                    // Its Ok handler restores the list.
                                    Log.e("DigitalKycOptionFragment", "Verification Failed: " + json);
                                    new CustomAlertDialog(activity, "Verification Failed", "Ok", v -> {
                                        showUI();
                                    });
                                }
                            }
                        } else {
                            // A false top-level status is only logged in this view. The WebView
                            // stays shown, with no dialog and no return to the list.
                            Log.e("DigitalKycOptionFragment", "KYC Failed: " + json);

                        }
                    } catch (Exception e) {
                        Log.e("DigitalKycOptionFragment", "KYC Parsing Error: ", e);

                    }
                });
            }
        });

        // Load the URL
        binding.webView.loadUrl(url);
    }


    /**
     * Hides only the list. The loadWebView methods make the WebView visible themselves.
     */
    void hideUi() {
        binding.rvDmt.setVisibility(View.GONE);
    }

    /**
     * Restores the list and hides the WebView. It is called after a successful stage change and
     * from the failure dialogs' Ok handler.
     */
    void showUI() {
        binding.webView.setVisibility(View.GONE);
        binding.rvDmt.setVisibility(View.VISIBLE);
    }

}
