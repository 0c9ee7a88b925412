/*
 * Displays the privacy policy, fetched as HTML through SupportPresenter, under the shared
 * dashboard header. onCreateView registers the fragment as the presenter's view, attaches the
 * header listeners, fills the header from cached storage values, then requests both the policy and
 * the profile. The policy arrives in onSuccess and the profile in onViewProfileSuccess, which
 * overwrites the cached greeting and notification count with fresh values.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

public class PrivacyPolicyFragment extends Fragment implements ISupportView {


    public PrivacyPolicyFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle is empty and nothing in this fragment reads from it.
     */
    public static PrivacyPolicyFragment newInstance() {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    Context context;
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public FragmentPrivacyPolicyBinding binding;
    SupportPresenter supportPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_privacy_policy, container, false));
        // Inflate the layout for this fragment
        context = getActivity();
        activity = getActivity();

        supportPresenter = new SupportPresenter();
        // Lets the presenter deliver onSuccess, onFailed and onViewProfileSuccess to this
        // fragment.
        supportPresenter.setView(this);
        setListener();
        setData();
        getSupportData();
        return binding.getRoot();
    }

    /**
     * Cached values give the header something to show before the profile arrives; this greeting
     * has no trailing " !", unlike the one onViewProfileSuccess writes.
     */
    void setData() {

        StorageUtil storageUtil = StorageUtil.getInstance(context);
        binding.tvTitle.setText("Privacy Policy");

        String name = storageUtil.getString("USER_NAME");
        if (!name.isEmpty()) {
            binding.includeLayout.tvTabUserName.setText("Hi, " + name);
        }
        String countValue = storageUtil.getString("APP_NOTIFICATION_COUNT");
        // The cached count is shown as is, even when empty.
        binding.includeLayout.notificationCount.setText(countValue);
    }

    void setListener() {
        // Opens the drawer only when hosted by DashboardActivity; other hosts ignore the tap.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
    }


    /**
     * Replaces the parent manager's R.id.frameLayout content without a back stack entry, so Back
     * does not return here through it.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment).commit();
    }

    /**
     * Both requests share one connectivity check, so offline neither is sent and a single alert
     * appears.
     */
    private void getSupportData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            supportPresenter.getPrivacyPolicyInfo(activity, Utility.getHeader(activity), true);
            supportPresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Only a response with status true, non-null data and a non-null policy changes the text;
     * FROM_HTML_MODE_LEGACY separates block-level elements with blank lines.
     */
    @Override
    public void onSuccess(CommonSupportResponseDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    if (body.getData().getPrivacyPolicy() != null) {
                        binding.tvDescription.setText(HtmlCompat.fromHtml(body.getData().getPrivacyPolicy(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                }

            }
        }
    }

    /**
     * A failed response leaves the description as the layout defines it.
     */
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
                    // Greets by the first word of the name, e.g. "First Last" becomes "Hi, First
                    // !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }

            // A missing AEPS balance shows "₹ 0" here, not the "₹ 0.00" used on the other-services
            // screen.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

        }
    }
}
