/*
 * Shows the receipt for a wallet transfer passed in under the "WALLET_TO_WALLET_TRANSACTION"
 * argument. The receipt is marked success or failure by its status text, and a matching sound is
 * played. The screen also fetches the user's profile to fill the shared header. It can save the
 * receipt as a PDF and can clear the back stack to return home. The sound started in setData is
 * stopped when the view is destroyed.
 */
package com.galriria.life.fragments.wallet_transfer;

import android.annotation.SuppressLint;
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
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.WalletToWalletTransactionDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;

public class WalletTransactionFragment extends Fragment implements IUserDetailView {

    UserDetailPresenter presenter;
    public FragmentDmtRechargeTransactionBinding binding;
    WalletToWalletTransactionDataModel.WalletToWalletData transactionData;
    Activity activity;
    Context context;
    File pdfFile = null;
    /**
     * Guards the download button against re-entry while a PDF is being generated.
     */
    boolean onCLickAction = false;
    /**
     * Used both as the screen title and as the title passed to PDF generation.
     */
    String pdfTitle = "Wallet Transfer";
    private BottomNavigationView bottomNavigationView;

    /**
     * The arguments Bundle is empty, so the key lookup yields null and setData hides the detail
     * panel.
     */
    public static WalletTransactionFragment newInstance() {
        WalletTransactionFragment fragment = new WalletTransactionFragment();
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
        // Inflate the layout for this fragment
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_recharge_transaction, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        if (getArguments() != null) {
            transactionData = (WalletToWalletTransactionDataModel.WalletToWalletData) getArguments().getSerializable("WALLET_TO_WALLET_TRANSACTION");
        } else {
            // Opening this fragment with no arguments at all throws an AssertionError.
            throw new AssertionError();
        }
        // The bottom navigation view is taken from the host activity; the home button relies on it
        // being present there.
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);
        setData();
        setListener();
        userProfile();
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    void setData() {
        binding.tvTitle.setText(pdfTitle);
        if (transactionData != null) {
            // The status match is a case-sensitive substring check for "success". Any other value,
            // such as "failed", takes the failure branch, with the failure sound and red text.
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
            // The mobile line is shown only when a receiver name is present.
            if (transactionData.getReceiverName() != null) {
                binding.tvRUserName.setText(transactionData.getReceiverName());
                binding.tvMobileNumber.setText("Mobile No.: " + transactionData.getReceiverMobile());
            }
            binding.tvTransactionId.setText("Transaction: " + transactionData.getTxnId());
            // If converting the server's created_at gives an empty string, the date falls back to
            // Utility.transactionDateConvert() with no argument. If that is empty too, the date
            // text is left unchanged.
            if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty())
                binding.tvDate.setText("Date: " + Utility.transactionResponseDateConvert(transactionData.getCreatedAt()));
            else {
                if (!Utility.transactionDateConvert().isEmpty())
                    binding.tvDate.setText("Date: " + Utility.transactionDateConvert());
            }
            binding.tvAmount.setText("₹ " + transactionData.getAmount());
        } else {
            binding.clTransactionDetailMain.setVisibility(View.GONE);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(v -> loadFragment(new NotificationFragment()));
        binding.btnGoToHome.setOnClickListener(view -> {
            // Clears the whole back stack first, then switches the bottom navigation to the home
            // tab.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });

        binding.btnDownload.setOnClickListener(view -> {
            // This flag blocks repeat taps while a download attempt runs. It is reset once the
            // attempt finishes, whatever its result.
            if (!onCLickAction) {
                onCLickAction = true;
                // Without storage permission, nothing is generated and the flag is simply reset.
                if (PermissionCaller.hasStoragePermission(activity)) {
                    pdfFile = GeneratePdf.generateWalletTransferPDF(activity, pdfTitle,
                            transactionData, "DOWNLOAD");
                    if (pdfFile != null) {
                        onCLickAction = false;
                    }
                }
                onCLickAction = false;
            }

        });
    }

    private void loadFragment(Fragment fragment) {
        // Unlike the form fragment, this pops the entire back stack before replacing, so leaving
        // the receipt also discards earlier screens.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // AEPS Amount
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else
                binding.includeLayout.tvAepsAmount.setText("₹ " + "0.00");

            // set notification count
            String updatedNotificationCount = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(updatedNotificationCount);
            // Tab User Name
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    String fullName = body.getUser().getName();
                    String[] nameParts = fullName.split("\\s+"); // Split by whitespace
                    String name = "Hi, " + nameParts[0] + " !"; // First word is always the first name
                    binding.includeLayout.tvTabUserName.setText(name);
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

        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the success or failure sound started in setData when the receipt view goes away.
        PlayerService.onStop();
    }
}
