/*
 * Shows a service certificate for the signed-in user. When the view is created, the certificate
 * image and the llBtn container are hidden, listeners are wired, a profile request goes to the
 * presenter, and the header is filled from stored values. The profile callback refreshes the
 * header and then requests the certificate data, so the two requests run one after the other. The
 * certificate callback fills the fields, builds an HTML sentence from name, role and optional
 * address, and then reveals the hidden views.
 */
package com.galriria.life.fragments.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.CertificatePagePresenter;
import com.galriria.life.databinding.FragmentCertificateBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.ICertificateView;
import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

public class CertificateFragment extends Fragment implements ICertificateView {
    /**
     * Reassigned on every onCreateView, so it always refers to the current view hierarchy.
     */
    public FragmentCertificateBinding binding;
    Context context;
    Activity activity;
    /**
     * A new presenter is made per created view and given this fragment as its view, so results
     * come back through the ICertificateView callbacks below.
     */
    CertificatePagePresenter certificatePagePresenter;


    public CertificateFragment() {}

    public static CertificateFragment newInstance() {
        CertificateFragment fragment = new CertificateFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_certificate, container, false));
        context = getActivity();
        activity = getActivity();
        certificatePagePresenter = new CertificatePagePresenter();
        certificatePagePresenter.setView(this);
        // These stay hidden unless onCertificateSuccess receives a non-null data object, so a
        // failed or empty response never shows a blank certificate.
        binding.imgCertificate.setVisibility(View.GONE);
        binding.llBtn.setVisibility(View.GONE);
        binding.tvHeading.setText("has been employed with " + getResources().getString(R.string.app_name));
        // Listeners are wired before any request goes out. setData writes the same header views as
        // onViewProfileSuccess, so whichever of the two runs later decides what is shown.
        setListener();
        userProfile();
        setData();

        return binding.getRoot();
    }
    /**
     * Fills the header from values in StorageUtil. The greeting is written only for a non-empty
     * stored name, so otherwise the layout's own text stays.
     */
    void setData() {
        StorageUtil storageUtil = StorageUtil.getInstance(context);
        String userName = storageUtil.getString("USER_NAME");
        if (!userName.isEmpty()) {
            binding.includeLayout.tvTabUserName.setText("Hi, " + userName);
        }
        String count = storageUtil.getString("APP_NOTIFICATION_COUNT");
        binding.includeLayout.notificationCount.setText(count);
    }
    void setListener(){


        // The drawer opens only when the host is a DashboardActivity; under any other host the tap
        // does nothing.
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
                dashboardActivity.openDrawer();
            }
        });
        // Swaps the parent's frameLayout content without adding a back-stack entry.
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnBack.setOnClickListener(view -> requireActivity().getSupportFragmentManager().popBackStack());
        // Saves whatever imgCertificate currently displays, which is why the button's container
        // stays hidden until the data has loaded.
        binding.btnDownload.setOnClickListener(view -> {
            Utils.saveDocuments(activity, binding.imgCertificate);
        });
    }


    /**
     * Called only from onViewProfileSuccess, so the certificate request always follows a profile
     * response. With no connection it shows the alert and sends nothing.
     */
    private void userCertificateData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            certificatePagePresenter.getUserCertificateInfo(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Starts the chain: its response reaches onViewProfileSuccess, which then calls
     * userCertificateData.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            certificatePagePresenter.getViewProfile(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }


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

    /**
     * Every field is optional. userName, role and userAddress start as empty strings, so the
     * sentence can still be built when parts of the response are missing.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCertificateSuccess(ProfileDataModel body) {

        String htmlMsg = "";
        String userName = "";
        String role = "";
        String userAddress = "";
        String appName = ContextCompat.getString(context, R.string.app_name);
        if (body.getData() != null) {
            if (body.getData().getName() != null) {
                String username = body.getData().getName();
                // Cuts the name down to first and last word, e.g. "Ravi Kumar Singh" becomes "Ravi
                // Singh".
                userName = getFirstAndLastName(username);
                binding.tvCUserName.setText(userName);
            }
            if (body.getData().getRole() != null) {
                if (body.getData().getRole().getName() != null) {
                    binding.tvCertificateForValue.setText(body.getData().getRole().getName());
                    role = body.getData().getRole().getName();
                }
            }
            if (body.getData().getUsername() != null) {
                binding.tvUserIdValue.setText(body.getData().getUsername());
            }
            if (body.getData().getCreatedAt() != null && !body.getData().getCreatedAt().isEmpty()) {
                binding.tvDateOfJoiningValue.setText(Utils.formatDate(body.getData().getCreatedAt()));
            }
            if (body.getData().getValidDate() != null && !body.getData().getValidDate().isEmpty()) {
                binding.tvDateOfValidValue.setText(Utils.formatDate(body.getData().getValidDate()));
            }
            if (body.getData().getAddress() != null) {
                if (body.getData().getAddress().getUser_address() != null) {
                    userAddress = body.getData().getAddress().getUser_address();
                }
            }
            // Without an address, the sentence ends at "customers". With one, it continues with
            // "in" and the bold address.
            if (userAddress.isEmpty()) {
                htmlMsg = "<font color='#173B45'>This is to certify that </font> <font color='#0D161F'><b>" + userName + "</b></font><font color='#173B45'>" +
                        "  has been employed with  </font> <font color='#0D161F'><b>" + appName + "</b></font>" +
                        " <font color='#173B45'>  as a  </font><font color='#0D161F'><b>" + role + "</b></font>" +
                        " <font color='#173B45'>. In this role, they have provided digital services to customers</font>";
            } else {
                htmlMsg = "<font color='#173B45'>This is to certify that </font> <font color='#0D161F'><b>" + userName + "</b></font><font color='#173B45'>" +
                        "  has been employed with  </font> <font color='#0D161F'><b>" + appName + "</b></font>" +
                        " <font color='#173B45'>  as a  </font><font color='#0D161F'><b>" + role + "</b></font>" +
                        " <font color='#173B45'>. In this role, they have provided digital services to customers in   " +
                        "</font><font color='#0D161F'><b>" + userAddress + "</b> </font>";
            }
            // A flags value of 0 is the legacy HTML mode, which renders the font colour and bold
            // tags in the assembled string.
            binding.tvUserMsg.setText(Html.fromHtml(htmlMsg, 0));
            binding.imgCertificate.setVisibility(View.VISIBLE);
            binding.llBtn.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Trims the input and splits it on runs of whitespace, so repeated spaces between words yield
     * no empty parts. Null or blank input gives "", one word comes back as is, and for three or
     * more words the middle ones are dropped.
     */
    public String getFirstAndLastName(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String trimmedName = name.trim();

        // Pehle spaces ko check karein (firstName lastName format ke liye)
        String[] parts = trimmedName.split("\\s+");
        if (parts.length == 1) {
            return parts[0]; // single word
        } else {
            String firstName = parts[0];
            String lastName = parts[parts.length - 1];
            return firstName + " " + lastName;
        }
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
        // Runs even when the body is null, so the certificate is still requested after an empty
        // profile response.
        userCertificateData();

    }

    @Override
    public void onSupportDataSuccess(CommonSupportResponseDataModel body) {

    }
}
