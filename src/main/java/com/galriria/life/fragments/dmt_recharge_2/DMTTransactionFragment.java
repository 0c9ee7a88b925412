/*
 * Shows the outcome of a money transfer from a transaction object passed in the fragment
 * arguments. That object fills the status, account, IFSC, transaction id, date and amount views,
 * and triggers a success or failure sound through PlayerService. In onCreateView the presenter is
 * bound first, then setData fills the views, setListener wires the header, home and download
 * buttons, and userProfile requests the profile. The profile callback, onViewProfileSuccess, fills
 * the shared header with wallet balances, notification count and first name. The download button
 * hands the same transaction to GeneratePdf when storage permission is already held, and
 * onDestroyView stops the player when the view is torn down.
 */
package com.galriria.life.fragments.dmt_recharge_2;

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
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentDmtRechargeTransactionBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.DmtTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;

public class DMTTransactionFragment extends Fragment implements IUserDetailView {
    public FragmentDmtRechargeTransactionBinding binding;
    Context context;
    Activity activity;
    /**
     * Receives the file returned by GeneratePdf; it stays null until a download produces one.
     */
    File pdfFile = null;
    UserDetailPresenter presenter;
    /**
     * Blocks repeat taps on the download button. It is cleared once the download attempt ends.
     */
    boolean onCLickAction = false;
    /**
     * Used both as the on-screen title in setData and as the title passed to the PDF generator.
     */
    String pdfTitle = "Money Transfer";
    /**
     * Read from the arguments in onCreateView; when it is null, setData hides the whole detail
     * block.
     */
    DmtTransactionDataModel.DmtTransactionData transactionData;
    private BottomNavigationView bottomNavigationView;

    public DMTTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle created here is empty, so the transaction key read in onCreateView is absent
     * unless the caller adds it; without it the screen shows no details.
     */
    public static DMTTransactionFragment newInstance() {
        DMTTransactionFragment fragment = new DMTTransactionFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_recharge_transaction, container, false));
        context = getActivity();
        activity = getActivity();

        //api call
        presenter = new UserDetailPresenter();
        // The view is registered before any request is made, so the profile callback reaches this
        // fragment.
        presenter.setView(this);

        // Only a missing Bundle fails here; an empty Bundle passes and leaves transactionData
        // null.
        if (getArguments() == null) {
            throw new AssertionError();
        }
        transactionData = (DmtTransactionDataModel.DmtTransactionData) getArguments().getSerializable("KEY_MODEl_DMT_RECHARGE_TRANSACTION");
        // The bottom navigation belongs to the hosting activity; it is kept so the home button can
        // switch tabs.
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);

        // setData depends on transactionData having been read above; the profile request runs last
        // and fills the header when it answers.
        setData();
        setListener();
        userProfile();

        return binding.getRoot();
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    void setData() {
        if (transactionData != null) {

            binding.tvTitle.setText(pdfTitle);
            // This is a case-sensitive substring test: "success" or "txn_success" take the success
            // branch, while "SUCCESS" or "pending" get the red failure text and failure sound.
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

            binding.tvRUserName.setText(transactionData.getAccountHolder());

            // Each detail row is set only when its value is non-null; otherwise the view keeps
            // whatever the layout gives it.
            if (transactionData.getAccountNumber() != null) {
                String phoneNumber = "<font color='#173B45'>A/C No. : </font> <font color='#173B45'><b>" + transactionData.getAccountNumber() + "</b></font>";
                // Flag 0 is the legacy HTML mode, which renders the label and the bold value in
                // the same color.
                binding.tvMobileNumber.setText(Html.fromHtml(phoneNumber, 0));
            }

            if (transactionData.getIfscCode() != null) {
                // The IFSC row is made visible only here, so without a code it keeps its layout
                // visibility.
                binding.tvIFScCode.setVisibility(View.VISIBLE);
                String operator = "<font color='#173B45'>IFSC Code : </font> <font color='#173B45'><b>" + transactionData.getIfscCode() + "</b></font>";
                binding.tvIFScCode.setText(Html.fromHtml(operator, 0));
            }
            if (transactionData.getTxnId() != null) {
                String transactionId = "<font color='#173B45'>Transaction Id : </font> <font color='#173B45'><b>" + transactionData.getTxnId() + "</b></font>";
                binding.tvTransactionId.setText(Html.fromHtml(transactionId, 0));
            }
            // The converted created-at date is preferred; when conversion yields an empty string,
            // the no-argument transactionDateConvert() is used; if both are empty, the date view
            // is left untouched.
            if (!Utility.transactionResponseDateConvert(transactionData.getCreatedAt()).isEmpty()) {
                String d = "<font color='#173B45'>Date : </font> <font color='#173B45'><b>" + Utility.transactionResponseDateConvert(transactionData.getCreatedAt()) + "</b></font>";
                binding.tvDate.setText(Html.fromHtml(d, 0));
            } else if (!Utility.transactionDateConvert().isEmpty()) {
                String d1 = "<font color='#173B45'>Date : </font> <font color='#173B45'><b>" + Utility.transactionDateConvert() + "</b></font>";
                binding.tvDate.setText(Html.fromHtml(d1, 0));
            }
            // The amount is shown as received with a rupee prefix; for example, "500" becomes "₹
            // 500".
            binding.tvAmount.setText("₹ " + transactionData.getAmount());

        } else {
            binding.clTransactionDetailMain.setVisibility(View.GONE);

        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.btnGoToHome.setOnClickListener(view -> {

            // The whole back stack is popped inclusively before switching to the home tab, so Back
            // does not return to this result screen.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });


        binding.btnDownload.setOnClickListener(view -> {

            if (!onCLickAction) {
                onCLickAction = true;
                // A PDF is generated only when permission is already held; no permission request
                // is made from this handler.
                if (PermissionCaller.hasStoragePermission(activity)) {
                    pdfFile = GeneratePdf.generateDmtRechargePDF(activity, pdfTitle, transactionData, "DOWNLOAD");
                    if (pdfFile != null) {
                        onCLickAction = false;
                    }
                }
                onCLickAction = false;
            }
        });

    }

    private void loadFragment(Fragment fragment) {
        // The back stack is cleared, and the replacement is not added to it, so Back from the
        // notifications screen does not come back here.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty AEPS wallet is shown as "₹ 0.00".
            if ((body.getAepsWallet() != null) && (!body.getAepsWallet().isEmpty())) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }
            String valueCount = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(valueCount);
            if (body.getUser() != null) {

                if (body.getUser().getName() != null) {
                    String inputString = body.getUser().getName();
                    String[] words = inputString.split("\\s+"); // Split the string by whitespace
                    // For a name such as "Test User", the header reads "Hi, Test !"; a name
                    // starting with whitespace yields an empty first word.
                    binding.includeLayout.tvTabUserName.setText("Hi, " + words[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    // Unlike the other amounts, this one has no space after the rupee sign.
                    binding.includeLayout.tvWalletAmount.setText("₹" + body.getUser().getWallet_balance());
                }
            }

        }
    }

    private void userProfile() {
        // The request is sent only when a connection is detected; otherwise an alert is shown and
        // the header keeps its layout defaults.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the sound that setData started, once the view is destroyed.
        PlayerService.onStop();
    }
}
