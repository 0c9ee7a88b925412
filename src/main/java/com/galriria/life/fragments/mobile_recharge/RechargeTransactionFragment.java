/*
 * Shows the result of one mobile or DTH recharge, passed in through the fragment arguments,
 * beneath a shared header with wallet balances, notification count and user greeting. onCreateView
 * links a UserDetailPresenter to this fragment as its view and reads the transaction. It then
 * fills the screen, registers click handlers and requests the profile, whose reply comes back
 * through onViewProfileSuccess. The stored "KEY_RECHARGE_TYPE" value picks both the title and the
 * PDF generator the download button calls. PlayerService.onSuccess or onFailed is called when data
 * is shown, and PlayerService.onStop when the view is destroyed.
 */
package com.galriria.life.fragments.mobile_recharge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentRechargeTransactionBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;

public class RechargeTransactionFragment extends Fragment implements IUserDetailView {
    public FragmentRechargeTransactionBinding binding;
    Context context;
    Activity activity;
    UserDetailPresenter presenter;

    private BottomNavigationView bottomNavigationView;
    PayRechargeDataModel.TransactionData transactionData;
    /**
     * Both are set in setData and read again by the download handler, so they stay in step with
     * the shown title.
     */
    String screenType,pdfTitle;
    File pdfFile = null;
    boolean onCLickAction = false;

    /**
     * The bundle starts empty; the caller must put the transaction under
     * "KEY_MODEl_RECHARGE_TRANSACTION", or setData finds null and hides the detail panel.
     */
    public static RechargeTransactionFragment newInstance() {
        RechargeTransactionFragment fragment = new RechargeTransactionFragment();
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
        // Inflated without attaching to the container; the root is returned at the end of
        // onCreateView.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_recharge_transaction, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        // Only a missing bundle throws here; a bundle without the transaction key gets through and
        // yields null below.
        if (getArguments() == null) {
            throw new AssertionError();
        }
        // The key must match the caller's spelling exactly, including the lowercase l.
        transactionData = (PayRechargeDataModel.TransactionData) getArguments().getSerializable("KEY_MODEl_RECHARGE_TRANSACTION");
        // Looked up in the host activity, so the host layout must contain bottomNavigationView for
        // the go-home button to work.
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);
        setData();
        setListener();
        userProfile();
        return binding.getRoot();
    }

    void setData() {
        screenType = StorageUtil.getInstance(context).getString("KEY_RECHARGE_TYPE");
        // Only the exact value "MOBILE" gives the mobile title; any other value falls to the DTH
        // title and generator.
        if (screenType.equals("MOBILE")){
            pdfTitle = "Mobile Recharge";
        }else {
            pdfTitle = "DTH Recharge";
        }
        binding.tvTitle.setText(pdfTitle);

        if(transactionData != null) {
            // Substring, case-sensitive match: "success" or "successful" count as success, while
            // "SUCCESS" or "failed" take the failure branch.
            if (transactionData.getStatus().contains("success")){
                PlayerService.onSuccess(context);
                binding.tvStatus.setText("Recharge Successful");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                PlayerService.onFailed(context);
                binding.tvStatus.setText("Recharge Failed");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            }
            binding.clTransactionDetailMain.setVisibility(View.VISIBLE);

            binding.tvOperatorName.setText(transactionData.getOperator());
            binding.tvRUserName.setText(transactionData.getAccount()); // recharge account number/id
            binding.tvTransactionId.setText("Transaction: " + transactionData.getTxnId());

            // The server timestamp is converted first; if that gives an empty string, the
            // no-argument conversion is tried, and if both are empty tvDate keeps its layout text.
            if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty()) {
                binding.tvDate.setText("Date: " + Utility.transactionResponseDateConvert(transactionData.getCreatedAt()));
            }else {
                if (!Utility.transactionDateConvert().isEmpty()) {
                    binding.tvDate.setText("Date: " + Utility.transactionDateConvert());
                }
            }

            // The amount is shown as received, after the rupee sign.
            binding.tvAmount.setText("\u20B9 " + transactionData.getAmount());

        }
        else {
            // The title is still set above, so only the detail block is hidden.
            binding.clTransactionDetailMain.setVisibility(View.GONE);
        }

    }

    void setListener(){

        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer opens only when the host is DashboardActivity; in any other host the menu
            // tap does nothing.
            if (getActivity() instanceof DashboardActivity){
                DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
                dashboardActivity.openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.btnGoToHome.setOnClickListener(view -> {
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                // A null name with INCLUSIVE pops every entry, and selecting the home tab then
                // shows the home screen.
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });

        binding.btnDownload.setOnClickListener(view -> {
            // This flag blocks repeated taps. It is reset once the attempt ends, whether or not
            // permission was held or a file came back.
            if (!onCLickAction) {
                onCLickAction = true;
                if (PermissionCaller.hasStoragePermission(activity)) {
                    if (screenType.equals("MOBILE")){
                        pdfFile = GeneratePdf.generateMobileRechargePDF(activity,pdfTitle,transactionData, "DOWNLOAD");
                    }else {
                        pdfFile = GeneratePdf.generateDTHRechargePDF(activity,pdfTitle,transactionData, "DOWNLOAD");
                    }

                    if (pdfFile != null) {
                        onCLickAction = false;
                    }
                }
                onCLickAction = false;
            }

        });
    }

    /**
     * Clears the whole back stack, then replaces the frameLayout content without adding this
     * transaction to the back stack, so Back does not return to this screen.
     */
    private void loadFragment(Fragment fragment) {
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // The header changes only when the body is non-null and its status is true; otherwise
            // the layout values stay.
            if (body.isStatus()) {
                // AEPS  balance
                if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                    binding.includeLayout.tvAepsAmount.setText("\u20B9 " + body.getAepsWallet());
                }else {
                    binding.includeLayout.tvAepsAmount.setText("\u20B9 0");
                }

                // Notification Count
                String count = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(count);

                if (body.getUser() != null) {
                    if (body.getUser().getName() != null) {
                        // Splits on runs of whitespace and greets by the first word, e.g. "First
                        // Last" shows "Hi, First !".
                        String[] parts = body.getUser().getName().split("\\s+");
                        binding.includeLayout.tvTabUserName.setText("Hi, " + parts[0] + " !");
                    }
                    if (body.getUser().getWallet_balance() != null) {
                        binding.includeLayout.tvWalletAmount.setText("\u20B9 " + body.getUser().getWallet_balance());
                    }

                }
            }
        }
    }

    private void userProfile() {
        // When offline, an alert is shown and no profile request is made.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the PlayerService call made in setData.
        PlayerService.onStop();
    }

}
