/*
 * Displays the terms and conditions in the privacy-policy layout, retitled. On view creation it
 * fills the title and header from locally stored values. Then, if online, it requests the terms
 * text and the profile through the presenter. The terms callback renders the returned HTML into
 * the description. The profile callback overwrites the header name, wallet amounts and
 * notification count with server values.
 */
package com.galriria.life.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.SupportPresenter;
import com.galriria.life.databinding.FragmentPrivacyPolicyBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.ISupportView;
import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

public class TermAndConditionFragment extends Fragment implements ISupportView {

    /*
     * BINDING
     * */
    public FragmentPrivacyPolicyBinding binding;

    /*
     * CONTEXT
     * */
    Activity activity;
    Context context;

    /*
     * PRESENTER
     * */
    SupportPresenter supportPresenter;

    public TermAndConditionFragment() {
    }

    public static TermAndConditionFragment newInstance() {
        TermAndConditionFragment fragment = new TermAndConditionFragment();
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
        // Reuses the privacy-policy layout; setData replaces its title with the
        // terms-and-conditions string.
        binding = DataBindingUtil.bind(inflater
                .inflate(R.layout.fragment_privacy_policy, container, false));
        /*
         * Context Initialization
         * */
        context = getActivity();
        activity = getActivity();
        supportPresenter = new SupportPresenter();
        supportPresenter.setView(this);
        setListener();
        // setData runs before the requests, so stored values show at once and a later profile
        // response overwrites them.
        setData();
        getSupportData();
        return binding.getRoot();
    }

    void setData() {
        StorageUtil storageUtil = StorageUtil.getInstance(context);
        binding.tvTitle.setText(context.getResources().getString(R.string.text_terms_conditions));

        String userName = storageUtil.getString("USER_NAME");
        // The stored name is shown whole as "Hi, name", without the " !" the profile callback
        // adds; an empty name leaves the layout's text.
        if (!userName.isEmpty()) {
            binding.includeLayout.tvTabUserName.setText("Hi, " + userName);
        }
        String count = storageUtil.getString("APP_NOTIFICATION_COUNT");
        // The stored notification count is shown as stored, with no parsing.
        binding.includeLayout.notificationCount.setText(count);
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(v -> loadFragment(new NotificationFragment()));
    }

    private void loadFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    private void getSupportData() {
        // One connectivity check covers both requests, so when offline neither is sent.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            supportPresenter.getTermsConditionInfo(activity, Utility.getHeader(activity), true);
            supportPresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onSuccess(CommonSupportResponseDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    if (body.getData().getTermsCondition() != null) {
                        // FROM_HTML_MODE_LEGACY separates block elements with two newlines. A
                        // false status or missing terms leaves the description unchanged.
                        binding.tvDescription.setText(HtmlCompat.fromHtml(body.getData().getTermsCondition(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }

                }
            }
        }
    }

    @Override
    public void onFailed(CommonSupportResponseDataModel body) {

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

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // The profile name is cut to its first whitespace-separated word, e.g. "First
                    // Last" becomes "Hi, First !".
                    String[] parts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + parts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }

            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                // The fallback here is "₹ 0", unlike the "₹ 0.00" used on the support-ticket
                // screen.
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            String count = String.valueOf(body.getNotCount());
            // The server count replaces the stored count set in setData.
            binding.includeLayout.notificationCount.setText(count);

        }
    }
}
