/*
 * Collects a mobile number, posts it as the first KYC step, and moves on to DmtEKYCFragment when
 * the reply's status is true; a false status shows the server message in a dialog. It shares the
 * presenter and view interface with the eKYC screen, so the eKYC and OTP callbacks here stay
 * empty. On load it fills the shared header with profile and wallet values.
 */
package com.galriria.life.fragments.dmt_recharge_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.DmtKYCPresenter;
import com.galriria.life.databinding.FragmentDmtKycBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IDMTKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DmtEkycDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.ValidationTextWatcher;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DmtKYCFragment extends Fragment implements IDMTKycView{

    FragmentDmtKycBinding binding;
    Activity activity;
    Context context;
    DmtKYCPresenter presenter;
    StorageUtil storageUtil;
    /**
     * Set by checkValidation and read by dmtKycApi, so the request sends the value present when
     * Proceed was tapped.
     */
    String mobileNumber;

    public DmtKYCFragment() {

    }

    public static DmtKYCFragment newInstance() {
        DmtKYCFragment fragment = new DmtKYCFragment();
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

        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_kyc, container, false ));
        context = getActivity();
        activity = getActivity();
        presenter = new DmtKYCPresenter();
        // Routes presenter replies to the callbacks below.
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(context);

        binding.tvTitle.setText("DMT Kyc");

        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber,"Mobile"));

        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));

        setListener();

        userProfile();

        return binding.getRoot();
    }

    /**
     * Fills the header through onViewProfileSuccess; without a connection only a network alert is
     * shown.
     */
    private void userProfile() {

        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    void setListener() {

        // Only a DashboardActivity host can open the drawer; other hosts ignore the tap.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.btnProceed.setOnClickListener(view -> checkValidation());
    }

    /**
     * Sends the number as the single form part mobile; the reply arrives in onDmtKycSuccess.
     */
    private void dmtKycApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)){
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("mobile", mobileNumber)
                    .build();
            presenter.dmtKycApi(activity, Utility.getHeader(activity), requestBody, true);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);

    }

    /**
     * Replaces the frameLayout content without a back stack entry, so Back does not return to this
     * screen.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frameLayout, fragment).commit();
    }

    /**
     * A true status advances to the eKYC step; a false status with a null message shows nothing.
     */
    @Override
    public void onDmtKycSuccess(BaseResponse body) {
        if (body!=null){
            if (body.isStatus()){
                loadFragment(new DmtEKYCFragment());
            } else if (body.getMessage() != null){
                new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {

                });
            }
        }
    }

    /**
     * The eKYC and OTP replies are handled by DmtEKYCFragment, so this screen ignores them.
     */
    @Override
    public void onDmtEKycSuccess(DmtEkycDataModel body) {

    }

    @Override
    public void onDmtEKycOTPSuccess(BaseResponse body) {

    }

    @Override
    public void onTransactionFailed() {

    }

    /**
     * Same header logic as the eKYC screen: an empty AEPS wallet shows ₹ 0.00, and only the first
     * word of the name is greeted, so First Last becomes Hi, First !.
     */
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {

            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty())
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            else binding.includeLayout.tvAepsAmount.setText("₹ 0.00");

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    String first = nameParts[0];
                    binding.includeLayout.tvTabUserName.setText("Hi, " + first + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }

    }

    /**
     * Empty input and input under 10 characters are rejected with focus and a toast; for example
     * 98765 fails the length check. Any value of 10 or more characters goes to dmtKycApi.
     */
    void checkValidation() {
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();

        if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else dmtKycApi();

    }
}
