/*
 * Shows the result of a bill payment passed in under "KEY_MODEl_BBPS_TRANSACTION": a success or
 * failure headline with a matching sound from PlayerService, then the category, operator,
 * transaction id, date and amount. The header is filled from a profile request answered through
 * IUserDetailView. Buttons let the user clear the whole back stack and switch the bottom
 * navigation to home, or save a PDF receipt when storage permission is held, and the sound is
 * stopped when the view is destroyed.
 */
package com.galriria.life.fragments.bbps;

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
import com.galriria.life.databinding.FragmentDmtRechargeTransactionBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;

public class BBPSTransactionFragment extends Fragment  implements IUserDetailView {

    public FragmentDmtRechargeTransactionBinding binding;
    Context context;
    Activity activity;
    UserDetailPresenter presenter;
    BBPSPaymentResponseDataModel.BBPSPaymentData transactionData;
    /**
     * Holds the result of the last download attempt; null if none produced a file.
     */
    File pdfFile = null;
    /**
     * Guards the download button against re-entry while a PDF is being generated.
     */
    boolean onCLickAction = false;
    String pdfTitle = "BBPS Transfer";
    /**
     * Looked up in the host activity's layout, so the host must contain R.id.bottomNavigationView
     * for the home button to work.
     */
    private BottomNavigationView bottomNavigationView;

    public static BBPSTransactionFragment newInstance() {
        BBPSTransactionFragment fragment = new BBPSTransactionFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_recharge_transaction, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        // A missing argument bundle throws AssertionError; newInstance supplies an empty one, so a
        // caller must still add the payment data or setData shows nothing but the title.
        if (getArguments() != null) {
            transactionData = (BBPSPaymentResponseDataModel.BBPSPaymentData) getArguments().getSerializable("KEY_MODEl_BBPS_TRANSACTION");
        } else {
            throw new AssertionError();
        }
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);
        setData();
        setListener();
        userProfile();
        return binding.getRoot();
    }
    void setData(){
        binding.tvTitle.setText(pdfTitle);
        if (transactionData != null) {
            // The check is case-sensitive: any status that does not contain lowercase "success",
            // such as "SUCCESS" or "pending", takes the failure branch and plays the failure
            // sound.
            if (transactionData.getStatus().contains("success")) {
                PlayerService.onSuccess(context);
                binding.tvStatus.setText(getString(R.string.payment_successful));
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                PlayerService.onFailed(context);
                binding.tvStatus.setText(getString(R.string.payment_failed));
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            }
            binding.clTransactionDetailMain.setVisibility(View.VISIBLE);
            if (transactionData.getCategory() != null) {
                if (!transactionData.getCategory().isEmpty()) {
                    binding.tvRUserName.setText(transactionData.getCategory());
                }
            }
            binding.tvMobileNumber.setText("Operator Id: " + transactionData.getOperator());
            binding.tvTransactionId.setText("TransactionId: " + transactionData.getTxnId());
            // Prefers the converted createdAt; if that conversion yields an empty string it falls
            // back to Utility.transactionDateConvert(), and if that is empty too the date text is
            // left unset. Each chosen conversion is called twice.
            if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty()) {
                binding.tvDate.setText("Date: " + Utility.transactionResponseDateConvert(transactionData.getCreatedAt()));
            } else if (!Utility.transactionDateConvert().isEmpty()) {
                binding.tvDate.setText("Date: " + Utility.transactionDateConvert());
            }
            // ".00" is appended to the amount as given, e.g. 250 shows "₹ 250.00".
            binding.tvAmount.setText("₹ " +transactionData.getAmount() + ".00");
        }
    }
    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
        binding.btnGoToHome.setOnClickListener(view -> {
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, including
            // the earlier bill steps, before the home tab is selected.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });
        binding.btnDownload.setOnClickListener(view -> {
            // Blocks repeated taps while generating. The flag is reset once the attempt ends,
            // whether or not permission was held or a file was produced.
            if (!onCLickAction) {
                onCLickAction = true;
                // Without storage permission nothing is generated and no prompt is shown here.
                if (PermissionCaller.hasStoragePermission(activity)) {
                    pdfFile = GeneratePdf.generateBBPSTransferPDF(activity, "BBPS Service", transactionData, "DOWNLOAD");
                    if (pdfFile != null) {
                        onCLickAction = false;
                    }
                }
                onCLickAction = false;
            }
        });
    }

    /**
     * This replacement is not recorded on the back stack, unlike the operator screen's version.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // No status flag is checked here: any non-null body updates the header, and a missing or
        // empty AEPS wallet shows ₹ 0.00.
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
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    // Greets only the first whitespace-separated word of the name.
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹" + body.getUser().getWallet_balance());
                }
            }
        }
    }
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the success or failure sound that setData started, once the view goes away.
        PlayerService.onStop();
    }
}
