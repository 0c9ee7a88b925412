/*
 * Shows the outcome of an AEPS mini-statement: status, bank RRN number, balance, and the statement
 * rows, all taken from the AEPS2MiniStatementDataModel passed in the arguments. onCreateView reads
 * the screen type and data, fills the summary, wires the buttons, requests the profile for the
 * header, then binds the rows adapter. A success or failure sound starts with the status display
 * and is stopped in onDestroyView. The download button writes a PDF of the statement when storage
 * permission is held, and sharePdf sends a file through a chooser whose result clears the
 * pending-action flag.
 */
package com.galriria.life.fragments.aeps2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.AEPS2MiniStaementAdapter;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentAepsMiniTxnResultBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.AEPS2MiniStatementDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Aeps2MiniTxnResultFragment extends Fragment implements IUserDetailView {
    /**
     * onCreateView calls methods on both argument values, so a caller must put AEPS_SCREEN_TYPE
     * and AEPS_SCREEN_DATA into this Bundle before the view is created.
     */
    public static Aeps2MiniTxnResultFragment newInstance() {
        Aeps2MiniTxnResultFragment fragment = new Aeps2MiniTxnResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentAepsMiniTxnResultBinding binding;
    Context context;
    Activity activity;
    UserDetailPresenter presenter;
    String screenType = "";
    AEPS2MiniStatementDataModel aepsMiniStatementDataModel;
    private BottomNavigationView bottomNavigationView;
    /**
     * onCLickAction is the re-entry guard for the download button. pdfFile keeps the latest
     * generated PDF so the share callback can refer to it.
     */
    boolean onCLickAction = false;
    File pdfFile = null;
    /**
     * list starts empty and is replaced in setAdapter, so the PDF step uses the same rows that the
     * RecyclerView shows.
     */
    List<AEPS2MiniStatementDataModel.Aeps2MiniStatementData.AEPS2Ministatement> list = new ArrayList<>();
    String pdfTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_mini_txn_result, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        screenType = getArguments().getString("AEPS_SCREEN_TYPE");
        aepsMiniStatementDataModel = (AEPS2MiniStatementDataModel) getArguments().getSerializable("AEPS_SCREEN_DATA");
        // The bottom navigation bar belongs to the host activity. It is looked up here so "Go To
        // Home" can switch tabs.
        bottomNavigationView = (requireActivity().findViewById(R.id.bottomNavigationView));
        // setData runs before setAdapter. setMiniStatementData checks getAeps2MiniStatementData
        // for null, but setAdapter does not, so that value must be present for the view to be
        // built.
        setData();
        setListener();
        userProfile();
        setAdapter();
        return binding.getRoot();
    }

    void setData() {
        // Only the type "AEPS_MINI_STATEMENT" fills the status, RRN and balance views. Any other
        // type leaves them as defined in the layout, although the rows adapter is still bound.
        if (!screenType.isEmpty() && screenType.equals("AEPS_MINI_STATEMENT")) {
            setMiniStatementData();
        }
    }

    void setAdapter() {
        // The adapter receives the same list object that is stored in the field.
        list = aepsMiniStatementDataModel.getAeps2MiniStatementData().getMinistatement();
        AEPS2MiniStaementAdapter adapter = new AEPS2MiniStaementAdapter(list);
        binding.llHeading.setVisibility(View.VISIBLE);
        binding.rvMiniStatement.setVisibility(View.VISIBLE);
        binding.rvMiniStatement.setItemAnimator(new DefaultItemAnimator());
        binding.rvMiniStatement.setNestedScrollingEnabled(false);
        binding.rvMiniStatement.setAdapter(adapter);
    }

    void setMiniStatementData() {
        binding.tvTitle.setText("Mini Statement");
        if (aepsMiniStatementDataModel.getAeps2MiniStatementData() != null) {
            AEPS2MiniStatementDataModel.Aeps2MiniStatementData aepsMiniData = aepsMiniStatementDataModel.getAeps2MiniStatementData();
            // Set Status
            String statusData;
            // The status flag picks both the coloured HTML label and the sound: green "Success"
            // with PlayerService.onSuccess, or red "Failed" with PlayerService.onFailed.
            if (aepsMiniData.isStatus()) {
                statusData = "<font color='#173B45'>Status : </font> <font color='#00B400'><b>Success</b></font>";
                PlayerService.onSuccess(context);
            } else {
                statusData = "<font color='#173B45'>Status : </font> <font color='#E71322'><b>Failed</b></font>";
                PlayerService.onFailed(context);
            }
            binding.tvStatus.setText(Html.fromHtml(statusData, Html.FROM_HTML_MODE_LEGACY));
            binding.tvStatus.setVisibility(View.VISIBLE);

            // Set Bank RRN No
            if (aepsMiniData.getBankrrn() != null && !aepsMiniData.getBankrrn().isEmpty()) {
                // The RRN row is shown only for a non-empty value. For example, a value of "123"
                // shows "Bank RRN No:" followed by "123" in bold, while null or "" hides the row
                // with GONE.
                String data = "<font color='#232F3F'>Bank RRN No: </font> <font color='#173B45'><b> " + aepsMiniData.getBankrrn() + "</b></font>";
                binding.tvBankRRNNo.setVisibility(View.VISIBLE);
                binding.tvBankRRNNo.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else binding.tvBankRRNNo.setVisibility(View.GONE);

            // Set Balance Amount
            if (aepsMiniData.getBalanceamount() != null && !aepsMiniData.getBalanceamount().isEmpty()) {
                // The balance row follows the same rule as the RRN row, adding a rupee sign before
                // the value. An empty string hides the row rather than showing "₹ ".
                String data = "<font color='#232F3F'>Balance Amount: </font> <font color='#173B45'><b>  ₹ " + aepsMiniData.getBalanceamount() + "</b></font>";
                binding.tvBalanceAmount.setVisibility(View.VISIBLE);
                binding.tvBalanceAmount.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else binding.tvBalanceAmount.setVisibility(View.GONE);
        }
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        // Menu Onclick Listener
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        // Notification Onclick Listener
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        // Go To Home Onclick Listener
        binding.btnGoToHome.setOnClickListener(view -> {
            // Popping with a null name and the inclusive flag clears every back-stack entry.
            // Selecting the home tab then lets the bottom navigation show the home screen.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });


        // Download Mini PDF Onclick Listener
        binding.btnDownload.setOnClickListener(view -> {
            // onCLickAction blocks repeat taps while a PDF action is pending. It is cleared here
            // once the PDF attempt ends, and also in the share result callback.
            if (!onCLickAction) {
                onCLickAction = true;
                if (PermissionCaller.hasStoragePermission(activity)) {
                    // "DOWNLOAD" is the mode passed to GeneratePdf. The returned file is kept in
                    // pdfFile for the share callback.
                    pdfFile = GeneratePdf.generateAeps2MiniTxnPDF(activity, "AEPS Mini Statement", aepsMiniStatementDataModel, list, "DOWNLOAD");
                    if (pdfFile != null) {
                        onCLickAction = false;
                    }
                }
                // The flag is cleared on every path, including when storage permission is missing,
                // so the button is usable again right away.
                onCLickAction = false;
            }
        });
    }


    ActivityResultLauncher<Intent> shareFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Both branches clear onCLickAction, so a cancelled share does not leave the
                // download button blocked.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Handle successful file sharing
                    onCLickAction = false;
                    Toast.makeText(context, "File shared successfully", Toast.LENGTH_SHORT).show();
                    if (pdfFile != null && pdfFile.exists()) {
                        // deleteOnExit only schedules removal for when the VM shuts down, so the
                        // file stays on disk while the app process lives.
                        pdfFile.deleteOnExit(); // Delete file when the VM exits
                    }
                } else {
                    onCLickAction = false;
                    Toast.makeText(context, "File sharing failed or canceled", Toast.LENGTH_SHORT).show();
                }
            });

    /**
     * Builds an ACTION_SEND chooser for a PDF and waits for its result through shareFileLauncher.
     * FileProvider produces a content URI under the authority "<package>.fileprovider", which must
     * match a provider declared for this package. Any exception, including a file outside that
     * provider's configured paths, only shows "Failed to Share File.".
     */
    public void sharePdf(Context context, File pdfFile, String title) {
        try {
            // Create share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");

            // Get URI using FileProvider for Android N+ (API 24+)
            Uri fileUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    pdfFile
            );

            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The read-grant flag lets the app the user picks open the content URI without holding
            // storage permission itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareFileLauncher.launch(Intent.createChooser(shareIntent, title));
        } catch (Exception e) {
            Toast.makeText(context, "Failed to Share File.", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadFragment(final Fragment fragment) {
        // Like the other screens, this replaces the content of R.id.frameLayout without adding a
        // back-stack entry.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the success or failure sound started in setMiniStatementData when the view goes
        // away.
        PlayerService.onStop();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // The header update mirrors the bank register screen: the AEPS wallet falls back to "₹
            // 0.00", and the greeting uses only the first word of the user's name.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty())
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            else binding.includeLayout.tvAepsAmount.setText("₹ 0.00");

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    String[] split = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + split[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }
}
