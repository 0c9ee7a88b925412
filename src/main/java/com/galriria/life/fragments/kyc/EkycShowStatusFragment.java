/*
 * Shows the user's KYC verification state, fetched from the server through UserKycPresenter each
 * time the view is created and again when the check-again button is pressed. The fragment fills
 * the header from the profile response. onKycDataSuccess stores the status under the same key that
 * the form screen uses, then sets the icon, the message and the button for "completed" or
 * "pending". The main content is hidden during a re-check and shown again by the response, by a
 * failure or by the offline path. The status and progressDes fields keep the text that is shown
 * when the server answers with a false status.
 */
package com.galriria.life.fragments.kyc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserKycPresenter;
import com.galriria.life.databinding.FragmentEkycStatusBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.KycDataModal;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

public class EkycShowStatusFragment extends Fragment implements IUserKycView {
    public FragmentEkycStatusBinding binding;
    Context context;
    Activity activity;

    private UserKycPresenter userKycPresenter = null;
    /**
     * These defaults are shown until a response with a true status replaces status with the
     * server's KYC state; progressDes changes only in the completed and pending branches.
     */
    String status = "Your KYC is not verified.";
    String progressDes = "Please complete the verification.";

    public static EkycShowStatusFragment newInstance() {
        EkycShowStatusFragment fragment = new EkycShowStatusFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_ekyc_status, container, false));
        context = getActivity();
        activity = getActivity();
        this.userKycPresenter = new UserKycPresenter();
        this.userKycPresenter.setView(this);

        // Before any response, the subtitle is built from the default status text.
        binding.tvSubTitle.setText("Your KYC verification is " + status);
        setListener();
        userProfile();
        getKycData();
        return binding.getRoot();
    }

    //hitting wallet balance api
    public void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            userKycPresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getKycData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            userKycPresenter.getKycData(activity, Utility.getHeader(activity), true);
        } else {
            // No callback follows when the device is offline, so the content is shown here so that
            // the screen is not left blank after a re-check.
            binding.clMain.setVisibility(View.VISIBLE);
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener(){

        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.btnCheckAgain.setOnClickListener(view -> {
            // The main content is hidden while the status is fetched again; the response or a
            // failure makes it visible again.
            binding.clMain.setVisibility(View.GONE);
            getKycData();
        });
    }

    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Left empty because this screen never submits KYC data.
     */
    @Override
    public void onUserKycSuccess(BaseResponse body) {

    }

    @Override
    public void onKycDataSuccess(KycDataModal body) {
        binding.clMain.setVisibility(View.VISIBLE);
        if (body != null) {
            // body.getStatus() is the response's success flag, while body.getData().getStatus() is
            // the KYC state string.
            if(body.getStatus()){
                if (body.getData() != null) {
                    StorageUtil storageUtil = StorageUtil.getInstance(context);
                    storageUtil.saveString("KEY_KYC_STATUS", body.getData().getStatus());
                    // A completed check shows the success icon and hides the button and the
                    // message; pending shows them with the error image; any other value leaves the
                    // icon and the buttons as they were and changes only the subtitle.
                    if (body.getData().getStatus().equals("completed")) {
                        ///verifed
                        status = "completed";
                        progressDes = "Your KYC verification is completed.";
                        binding.ivPending.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.sucess_icon));
                        binding.btnCheckAgain.setVisibility(View.GONE);
                        binding.tvMsg.setVisibility(View.INVISIBLE);
                    } else if (body.getData().getStatus().equals("pending")) {
                        status = "pending";
                        progressDes = "Your KYC verification is in progress. Please wait for the process complete.";
                        binding.ivPending.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.error_img));
                        binding.btnCheckAgain.setVisibility(View.VISIBLE);
                        binding.tvMsg.setVisibility(View.VISIBLE);
                    }
                    binding.clMain.setVisibility(View.VISIBLE);
                    // The subtitle uses the server's string as it is, so "pending" reads "Your KYC
                    // verification is pending".
                    status = body.getData().getStatus();
                    binding.tvSubTitle.setText("Your KYC verification is " + status);

                }
            }else {
                binding.clMain.setVisibility(View.VISIBLE);
                // Shows the stored texts, which are the defaults on the first load or the values
                // left by an earlier successful response.
                binding.tvMsg.setText(progressDes);
                binding.tvSubTitle.setText(status);
                binding.btnCheckAgain.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed() {
        // The content is shown again so that a failed re-check does not leave it hidden behind the
        // dialog.
        binding.clMain.setVisibility(View.VISIBLE);
        new CustomAlertDialog(activity, "Something Went To Wrong.", "Retry", view -> {
        });
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if (body.getUser() != null) {
                if(body.getUser().getName() != null){
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
            // An empty or missing AEPS balance shows as "₹ 0" on this screen.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            // The notification count is shown as the number converted to text.
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
        }
    }
}
