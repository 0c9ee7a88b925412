/*
 * Collects a top-up amount, posts it through the presenter and shows the payment page that comes
 * back inside an embedded WebView. On creation the presenter is bound and a profile request fills
 * the shared header with wallet balances, notification count and the user's first name. After a
 * successful add-fund response the amount field and buttons are hidden and the returned URL is
 * loaded. Web links stay in the WebView, and links with any other scheme go to an external app.
 * When that app returns, this screen is popped. While the page is shown, Back first walks the
 * WebView history.
 */
package com.galriria.life.fragments.add_fund_upi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AddFundUpiPresenter;
import com.galriria.life.databinding.FragmentAddFundUpiBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAddFundUPIView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RazorpayDataModel;
import com.galriria.life.utils.Utility;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Works as the view side of the presenter, which reports results through onViewProfileSuccess and
 * onAddAmountSuccess.
 */
public class AddFundUPIFragment extends Fragment implements IAddFundUPIView {

    public FragmentAddFundUpiBinding binding;
    Context context;
    Activity activity;
    AddFundUpiPresenter presenter;
    /**
     * Raw text of the amount field from the last Save tap, read later by addFundUPIApi.
     */
    String amount;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Any result, including cancel, pops this fragment, so
     * returning from the external payment app leaves this screen.
     */
    private final ActivityResultLauncher <Intent> launcher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    );

    public static AddFundUPIFragment newInstance() {
        AddFundUPIFragment fragment = new AddFundUPIFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container and then bound, so
        // binding.getRoot() is the view handed back to the fragment.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_add_fund_upi, container, false));

        context = getActivity();
        activity = getActivity();

        // The presenter needs its view set before userProfile runs, because its callbacks arrive
        // through this fragment.
        presenter = new AddFundUpiPresenter();
        presenter.setView(this);
        setListener();
        userProfile();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Add a callback only for the life of the view
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Before the WebView has loaded anything, canGoBack is false, so Back falls
                // straight through to the activity.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    // Disable this callback so back now behaves normally
                    setEnabled(false);
                    // Delegate to the activity's default behavior
                    requireActivity().onBackPressed();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    private void loadFragment(Fragment fragment) {
        // Swaps the shared frameLayout container without adding to the back stack, so the replaced
        // screen is not kept in history.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer only opens when the host is DashboardActivity. Under any other host the
            // menu tap does nothing.
            if (getActivity() instanceof DashboardActivity) {
                ( (DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnBack.setOnClickListener(view -> requireActivity().getSupportFragmentManager().popBackStack());
        binding.btnSave.setOnClickListener(view -> checkValidation());
    }

    void checkValidation() {
        // Only emptiness is checked. The text goes out exactly as typed, so "100" is sent as
        // amount=100.
        amount = Objects.requireNonNull(binding.etAmount.getText()).toString();
        if (TextUtils.isEmpty(amount)) {
            binding.etAmount.requestFocus();
            new CustomToastNotification(activity, "Please Enter Amount");
        } else {
            addFundUPIApi();
        }
    }

    //add fund api
    private void addFundUPIApi() {
        // Without a connection only the network alert is shown and no request is built.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            try {
                // Use MultipartBody.Builder to create the request body
                MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

                // Add form data parts.
                builder.addFormDataPart("amount", amount);

                // Build the request body
                RequestBody requestBody = builder.build();

                // Call the API presenter with request body
                presenter.addAmountUpiApi(activity, requestBody, Utility.getHeader(activity),true);


            } catch (Exception e) {
                // A failure while building or sending is only logged, and the form stays as it
                // was.
                Log.e("Error", "Failed: " + e.getMessage(), e);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    //profile data api
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity),false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(@Nullable ProfileDataModel body) {
        // A null body changes nothing. A missing or empty AEPS wallet value shows "₹ 0.00".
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
                    // The name is split on runs of whitespace and only the first word is greeted,
                    // so a two-word name shows only its first word.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                // When the wallet balance is null, the previous text is left in place.
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onAddAmountSuccess(@Nullable RazorpayDataModel body) {
        // The status decides the path. If it is true and the URL is non-empty, the input is hidden
        // and the page loaded. If it is true and the URL is empty, nothing changes. If it is
        // false, the input is shown again and a dialog appears, but only when a message exists.
        if (body != null) {
            if (body.getStatus()) {
                if (body.getUrl() != null && !body.getUrl().isEmpty()) {
                    hideInputFiled();

                    binding.webView.setVisibility(View.VISIBLE);
                    WebSettings webSettings = binding.webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setSupportZoom(true);

                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(false);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

                    binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

                    // Both overloads route to handleUrl, so newer and older WebView versions apply
                    // the same link rule.
                    binding.webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            return handleUrl(view, request.getUrl());
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return handleUrl(view, Uri.parse(url));
                        }
                    });
                    binding.webView.setWebChromeClient(new WebChromeClient());

                    // This is the first load. Later navigations inside the page go through
                    // handleUrl.
                    binding.webView.loadUrl(body.getUrl());
                }
            } else {
                if (body.getMessage() != null) {
                    showInputFiled();
                    new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                        // do nothing.
                    });
                }
            }


        }

    }


    /**
     * Links whose scheme is http, https or missing are reloaded in this WebView. Any other scheme,
     * for example a upi link, is sent as ACTION_VIEW through the launcher, and its return pops
     * this fragment. True is returned on every path, so the WebView never handles the navigation
     * on its own.
     */
    private boolean handleUrl(WebView view, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            view.loadUrl(uri.toString());
            return true;
        }
        try {
            launcher.launch(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // When no installed app accepts the scheme, the error is logged and the current page
            // stays visible.
            Log.e("Error", "No app to open: " + scheme, e);
        }
        return true;
    }

    /**
     * Hides the amount field and the button row while the payment page is on screen.
     * showInputFiled reverses this when a request fails.
     */
    void hideInputFiled() {
        binding.tilAmount.setVisibility(View.GONE);
        binding.llBtn.setVisibility(View.GONE);
    }

    void showInputFiled() {
        binding.tilAmount.setVisibility(View.VISIBLE);
        binding.llBtn.setVisibility(View.VISIBLE);
    }


}
