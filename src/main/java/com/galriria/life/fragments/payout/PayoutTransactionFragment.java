/*
 * Shows the outcome of one payout, passed in under "KEY_MODEL_PAYOUT_TRANSACTION", and plays a
 * success or failure sound through PlayerService. It refreshes the shared header through a profile
 * request to UserDetailPresenter. From here the user can go back to the home tab, open
 * notifications, or save a PDF receipt with GeneratePdf. The sound started in setData is stopped
 * in onDestroyView.
 */
package com.galriria.life.fragments.payout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galriria.life.models.PayoutTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;

public class PayoutTransactionFragment extends Fragment implements IUserDetailView {
    public FragmentDmtRechargeTransactionBinding binding;
    UserDetailPresenter presenter;
    Context context;
    Activity activity;
    private BottomNavigationView bottomNavigationView;
    PayoutTransactionDataModel.PayoutTransactionData transactionData;
    File pdfFile = null;
    /**
     * Guards the download button while a PDF is being generated.
     */
    boolean onCLickAction = false;
    /**
     * Used both as the on-screen title and as the PDF title.
     */
    String pdfTitle = "Payout";

    public static PayoutTransactionFragment newInstance() {
        PayoutTransactionFragment fragment = new PayoutTransactionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dmt_recharge_transaction, container, false);
        binding = DataBindingUtil.bind(view);
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        presenter.setView(this);

        // Arguments are required because the transaction comes only from the bundle. A fragment
        // built without one fails here with AssertionError.
        if (getArguments() == null) {
            throw new AssertionError();
        }
        transactionData = (PayoutTransactionDataModel.PayoutTransactionData) getArguments().getSerializable("KEY_MODEL_PAYOUT_TRANSACTION");
        // Looked up from the host activity so Go to Home can switch its bottom tab.
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);
        setData();
        setListener();
        userProfile();
        return binding.getRoot();
    }

    void setData() {
        if (transactionData != null) {
            binding.tvTitle.setText(pdfTitle);

            // Only a status containing "success" counts as success. "failed", a pending value or
            // anything else is shown in red with the failure sound. A null status throws here.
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

            if (transactionData.getUsername() != null) {
                binding.tvRUserName.setText(transactionData.getUsername());
            }
            if (transactionData.getAccount() != null) {
                binding.tvMobileNumber.setText("A/C No.: " + transactionData.getAccount());
            }
            binding.tvTransactionId.setText("Transaction: " + transactionData.getTxnId());
            // The server's createdAt is converted first. If that yields an empty string, the
            // no-argument Utility.transactionDateConvert() result is used instead, and if both are
            // empty the date text is left unchanged.
            if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty()) {
                binding.tvDate.setText("Date: " + Utility.transactionResponseDateConvert(transactionData.getCreatedAt()));
            } else if (!Utility.transactionDateConvert().isEmpty()) {
                binding.tvDate.setText("Date: " + Utility.transactionDateConvert());
            }
            binding.tvAmount.setText("₹ " + transactionData.getAmount());
        } else {
            binding.clTransactionDetailMain.setVisibility(View.GONE);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer(); // Use the method from the activity
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnGoToHome.setOnClickListener(view -> {
            // The whole back stack is popped before selecting the home tab, so Back cannot return
            // to this receipt or the payout form.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });
        binding.btnDownload.setOnClickListener(view -> {
            // The flag blocks repeated taps from starting another PDF generation. It is reset once
            // the attempt finishes.
            if (!onCLickAction) {
                onCLickAction = true;
                // Without storage permission nothing is generated, and this handler does not
                // request it.
                if (PermissionCaller.hasStoragePermission(activity)) {
                    pdfFile = GeneratePdf.generatePayoutPDF(activity, pdfTitle, transactionData, "DOWNLOAD");
                    if (pdfFile != null) {
                        onCLickAction = false;
                    }
                }
                onCLickAction = false;
            }
        });
    }

    private void loadFragment(Fragment fragment) {
        // Unlike the payout form's loadFragment, this one clears the back stack before replacing,
        // so the receipt is not kept behind the new screen.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @Override
    public void onViewProfileSuccess(@NonNull ProfileDataModel body) {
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
                    // The greeting uses the first word of the name, the same way as on the payout
                    // form.
                    String[] parts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + parts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹" + body.getUser().getWallet_balance());
                }
            }
        }
    }

    private void userProfile() {
        boolean isInternet = NetworkAlertUtility.isInternetConnection2(activity);
        if (isInternet) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the result sound when the view goes away, so it does not keep playing on the next
        // screen.
        PlayerService.onStop();

    }
}
