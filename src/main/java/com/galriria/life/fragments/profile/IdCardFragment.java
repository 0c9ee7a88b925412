/*
 * Shows the user's ID card. When the view is created, listeners are wired and the profile and
 * support-data requests go to the presenter. The profile callback refreshes the header and then
 * requests the certificate data, whose callback shows clMain, loads the photo and fills the card
 * fields. The support-data callback reveals a website and email strip. All three results come back
 * through the ICertificateView callbacks of this fragment, which the presenter holds as its view.
 */
package com.galriria.life.fragments.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.CertificatePagePresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentIdCardBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.ICertificateView;
import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

public class IdCardFragment extends Fragment implements ICertificateView {
    public FragmentIdCardBinding binding;
    Context context;
    Activity activity;
    CertificatePagePresenter certificatePagePresenter;

    public IdCardFragment() {
    }

    public static IdCardFragment newInstance() {
        IdCardFragment fragment = new IdCardFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_id_card, container, false));
        context = getActivity();
        activity = getActivity();

        // A new presenter is made per created view, with this fragment registered to receive its
        // callbacks.
        certificatePagePresenter = new CertificatePagePresenter();
        certificatePagePresenter.setView(this);

        // The profile and support requests are both issued here, independently. The certificate
        // request waits for the profile response.
        setListener();
        userProfile();
        getSupportData();

        return binding.getRoot();
    }

    /**
     * Its result reaches onSupportDataSuccess. With no connection, the alert is shown instead.
     */
    private  void getSupportData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            certificatePagePresenter.getSupportData(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Called only from onViewProfileSuccess, chaining it after the profile response.
     */
    private void userCertificateData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            certificatePagePresenter.getUserCertificateInfo(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Passes true as the last argument, while the support and certificate requests pass false.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            certificatePagePresenter.getViewProfile(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
                dashboardActivity.openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnBack.setOnClickListener(view -> requireActivity().getSupportFragmentManager().popBackStack());
        // Saves clImgCertificate, the whole card container, rather than a single image, so
        // everything drawn inside it is captured.
        binding.btnDownload.setOnClickListener(view -> {
            Utils.saveDocuments(activity, binding.clImgCertificate);
        });
    }

    /**
     * Replaces the parent's frameLayout content without adding a back-stack entry.
     */
    private void loadFragment(Fragment nextFragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, nextFragment)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint({"SetTextI18n", "SuspiciousIndentation"})
    @Override
    public void onCertificateSuccess(ProfileDataModel body) {
        // clMain is made visible only when the response carries data. The photo URL is built by
        // prefixing the profile path with AppConstants.websiteUrl. Glide shows
        // default_profile_icon while loading and default_user if the load fails.
        if (body != null && body.getData() != null) {
            binding.clMain.setVisibility(View.VISIBLE);
            Glide.with(context).load(AppConstants.websiteUrl + body.getData().getProfile())
                    .placeholder(R.drawable.default_profile_icon).error(R.drawable.default_user).into(binding.imgProfile);
            if (body.getData().getName() != null) {
                binding.tvUsername.setText(body.getData().getName());
            }
            if (body.getData().getUsername() != null) {
                binding.tvUserIdValue.setText(body.getData().getUsername());
            }
            if (body.getData().getMobile() != null) {
                binding.tvPhoneNumberValue.setText(body.getData().getMobile());
            }
            if (body.getData().getEmail() != null) {
                binding.tvEmailIdValue.setText(body.getData().getEmail());
            }
            // The address row is set explicitly both ways, so a response without an address hides
            // it even if it was visible before.
            if (body.getData().getAddress() != null && body.getData().getAddress().getUser_address() != null) {
                binding.rlAddress.setVisibility(View.VISIBLE);
                binding.tvAddressValue.setText(body.getData().getAddress().getUser_address());
            } else {
                binding.rlAddress.setVisibility(View.GONE);
            }
            binding.tvAppName.setText(getResources().getString(R.string.app_name));
        }
    }

    @SuppressLint("SetTextI18n")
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
                String name = body.getUser().getName();
                if (name != null) {
                    String[] parts = name.split("\\s+"); // space se split karega
                    String firstName = parts[0];
                    binding.includeLayout.tvTabUserName.setText("Hi, " + firstName + " !");
                }
                String wallet = body.getUser().getWallet_balance();
                if (wallet != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + wallet);
                }
            }
        }
        // Runs whether or not the body was null, so the card data is always requested after the
        // profile callback.
        userCertificateData();
    }

    @Override
    public void onSupportDataSuccess(CommonSupportResponseDataModel body) {
        // The strip is revealed only when the status is true and data is present. Otherwise it
        // keeps the visibility set in the layout.
        if (body != null) {
            if (body.getStatus()) {
               if (body.getData() != null) {
                   binding.rlBottomEmailWebsite.setVisibility(View.VISIBLE);
                   binding.tvWebSite.setText(body.getData().getWeb());
                   binding.tvEmail.setText(body.getData().getEmail());
               }
            }
        }
    }
}
