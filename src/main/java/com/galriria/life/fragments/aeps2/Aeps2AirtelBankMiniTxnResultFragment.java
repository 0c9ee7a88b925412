/*
 * Shows the outcome of an AEPS Airtel bank mini statement request. The screen type and a
 * serializable result model are read from the fragment arguments. The raw statement lines are
 * parsed into a balance string and a list of transaction objects. Status, merchant, masked
 * Aadhaar, reference fields and balance are then shown as coloured HTML text, and a success or
 * failure sound is played through PlayerService. The transactions fill a RecyclerView and can be
 * exported to PDF. A profile request through UserDetailPresenter fills the shared header when
 * onViewProfileSuccess is called back.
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
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.AEPS2AirtelBankMiniStaementAdapter;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentAepsMiniTxnResultBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.AirtelBankMiniStatementDataModel;
import com.galriria.life.models.MiNIAirtelNPCITransactionData;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Aeps2AirtelBankMiniTxnResultFragment extends Fragment implements IUserDetailView {

    public FragmentAepsMiniTxnResultBinding binding;
    Context context;
    Activity activity;
    UserDetailPresenter presenter;
    private BottomNavigationView bottomNavigationView;
    String screenType = "", pdfTitle;
    AirtelBankMiniStatementDataModel airtelBankMiniStatementDataModel;
    /**
     * Guards the download handler against re-entry; it is cleared by that handler and by both
     * branches of the share result callback.
     */
    boolean onCLickAction = false;
    /**
     * Holds the most recently generated PDF so the share callback can find it after the chooser
     * returns.
     */
    File pdfFile = null;

    /**
     * Raw statement lines; onCreateView replaces this initial empty list with the model's npcidata
     * list before setData reads it.
     */
    List<String> list = new ArrayList<>();
    /**
     * Filled by setData and handed both to the adapter and to the PDF generator; nothing here
     * clears it, so each onCreateView run appends to what is already there.
     */
    List<MiNIAirtelNPCITransactionData> transactions = new ArrayList<>();
    /**
     * Stays empty when no line starts with "Balance", and setMiniStatementData then hides the
     * balance row.
     */
    String balanceValue = "";

    /**
     * The bundle is empty, but onCreateView reads "AEPS_SCREEN_TYPE" and "AEPS_SCREEN_DATA" from
     * it, so the caller must add both before the fragment is shown.
     */
    public static Aeps2AirtelBankMiniTxnResultFragment newInstance() {

        Aeps2AirtelBankMiniTxnResultFragment fragment = new Aeps2AirtelBankMiniTxnResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_mini_txn_result, container, false));

        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        screenType = getArguments().getString("AEPS_SCREEN_TYPE");
        airtelBankMiniStatementDataModel = (AirtelBankMiniStatementDataModel) getArguments().getSerializable("AEPS_SCREEN_DATA");
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);
        // Reached through the model before the null check in setData, so the model and its nested
        // statement data must be present in the arguments.
        list = airtelBankMiniStatementDataModel.getAirtelBankMiniStatementData().getMinistatementlist().getNpcidata();
        // Order matters: setData builds transactions and balanceValue before setAdapter binds the
        // list and before the header rows are filled.
        setData();
        setListener();
        userProfile();
        setAdapter();
        return binding.getRoot();
    }

    void setData(){

        // Only the "AEPS_MINI_STATEMENT" type is parsed; any other type leaves transactions empty
        // and the title unchanged, yet setAdapter still shows the empty list.
        if (!screenType.isEmpty()) {
            if (screenType.equals("AEPS_MINI_STATEMENT")) {

                for (String entry : list) {
                    // Example: "Balance 1234.50" splits on single spaces into ["Balance",
                    // "1234.50"], so balanceValue becomes "1234.50".
                    if (entry.startsWith("Balance")) {
                        balanceValue = entry.split(" ")[1]; // Extract balance amount
                    } else {
                        // Split by single or multiple spaces
                        String[] parts = entry.split("\\s+", 5);

                        String datetime = parts[0];
                        String type = parts[1];
                        String amount = parts[2];
                        // Each non-balance line needs at least five whitespace-separated fields
                        // for parts[4] to exist; the fourth field, parts[3], is not read.
                        String description = parts[4];

                        // Extract VPA and RRN using regex
                        String vpa = "";
                        Matcher matcherVpa = Pattern.compile("([\\w-]+@[\\w]+)").matcher(description);
                        if (matcherVpa.find()) {
                            vpa = matcherVpa.group(1);
                        }

                        String rrn = "";
                        // Captures the digits after the first "RRN " only, e.g. "RRN 42" gives
                        // "42"; without a match rrn stays "".
                        Matcher matcherRrn = Pattern.compile("RRN (\\d+)").matcher(description);
                        if (matcherRrn.find()) {
                            rrn = matcherRrn.group(1);
                        }

                        // Create object
                        MiNIAirtelNPCITransactionData txn = new MiNIAirtelNPCITransactionData(
                                datetime, type, amount, description, vpa, rrn
                        );

                        // Add to list
                        transactions.add(txn);
                    }
                }

                // Called after the loop because the balance row depends on balanceValue, which is
                // set inside the loop.
                if (airtelBankMiniStatementDataModel != null) {
                    setMiniStatementData();
                }
            }
        }
    }

    /**
     * The heading and list are always made visible, even when transactions is empty; nested
     * scrolling is turned off so the list does not scroll on its own.
     */
    void setAdapter(){
        AEPS2AirtelBankMiniStaementAdapter adapter = new AEPS2AirtelBankMiniStaementAdapter(transactions);
        binding.llHeading.setVisibility(View.VISIBLE);
        binding.rvMiniStatement.setVisibility(View.VISIBLE);
        binding.rvMiniStatement.setItemAnimator(new DefaultItemAnimator());
        binding.rvMiniStatement.setNestedScrollingEnabled(false);
        binding.rvMiniStatement.setAdapter(adapter);
    }

    /**
     * Each optional row is shown only for a non-null, non-empty value and is otherwise set to
     * GONE, so no empty label remains.
     */
    void setMiniStatementData(){
        binding.tvTitle.setText("Mini Statement");
        if (airtelBankMiniStatementDataModel.getAirtelBankMiniStatementData() != null) {
            AirtelBankMiniStatementDataModel.AirtelBankMiniStatementData aepsMiniData = airtelBankMiniStatementDataModel.getAirtelBankMiniStatementData();
            String statusData;
            // A true status picks the green "Success" markup and the success sound; false picks
            // red "Failed" and the failure sound, which onDestroyView stops.
            if (aepsMiniData.getStatus()) {
                statusData = "<font color='#173B45'>Status : </font> <font color='#00B400'><b>Success</b></font>";
                PlayerService.onSuccess(context);
            } else {
                statusData = "<font color='#173B45'>Status : </font> <font color='#E71322'><b>Failed</b></font>";
                PlayerService.onFailed(context);
            }
            binding.tvStatus.setText(Html.fromHtml(statusData, Html.FROM_HTML_MODE_LEGACY));
            binding.tvStatus.setVisibility(View.VISIBLE);

            if (aepsMiniData.getName() != null && !aepsMiniData.getName().isEmpty()) {
                String data = "<font color='#232F3F'>Merchant Name : </font> <font color='#173B45'><b> " + aepsMiniData.getName() + "</b></font>";
                binding.tvMerchantName.setVisibility(View.VISIBLE);
                binding.tvMerchantName.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvMerchantName.setVisibility(View.GONE);
            }

            if (aepsMiniData.getLastAadhar() != null && !aepsMiniData.getLastAadhar().isEmpty()) {
                // Only the stored trailing digits are displayed, prefixed by a fixed "XXXX XXXX "
                // mask.
                String data = "<font color='#232F3F'>Aadhaar Number : </font> <font color='#173B45'><b>XXXX XXXX " + aepsMiniData.getLastAadhar() + "</b></font>";
                binding.tvAadhaarNumber.setVisibility(View.VISIBLE);
                binding.tvAadhaarNumber.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvAadhaarNumber.setVisibility(View.GONE);
            }


            if (aepsMiniData.getBankrrn() != null && !aepsMiniData.getBankrrn().isEmpty()) {
                String data = "<font color='#232F3F'>Bank RRN No: </font> <font color='#173B45'><b> " + aepsMiniData.getBankrrn() + "</b></font>";
                binding.tvBankRRNNo.setVisibility(View.VISIBLE);
                binding.tvBankRRNNo.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvBankRRNNo.setVisibility(View.GONE);
            }

            if (aepsMiniData.getBankiin() != null && !aepsMiniData.getBankiin().isEmpty()) {
                String data = "<font color='#232F3F'>Bank IIN : </font> <font color='#173B45'><b> " + aepsMiniData.getBankiin() + "</b></font>";
                binding.tvBankIIN.setVisibility(View.VISIBLE);
                binding.tvBankIIN.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvBankIIN.setVisibility(View.GONE);
            }

            if (aepsMiniData.getClientrefno() != null && !aepsMiniData.getClientrefno().isEmpty()) {
                String data = "<font color='#232F3F'>ClientRefNo : </font> <font color='#173B45'><b> " + aepsMiniData.getClientrefno() + "</b></font>";
                binding.tvOrderId.setVisibility(View.VISIBLE);
                binding.tvOrderId.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvOrderId.setVisibility(View.GONE);
            }

            if(!balanceValue.isEmpty()){
                String data = "<font color='#232F3F'>Balance Amount: </font> <font color='#173B45'><b>  \u20B9 " + balanceValue + "</b></font>";
                binding.tvBalanceAmount.setVisibility(View.VISIBLE);
                binding.tvBalanceAmount.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            }else {
                binding.tvBalanceAmount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The result arrives through onViewProfileSuccess; when offline, an alert is shown and the
     * header keeps its layout defaults.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {

        // Opens the drawer only when the host is DashboardActivity; under any other host the tap
        // does nothing.
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        // Replaces the content of frameLayout without adding a back stack entry.
        binding.includeLayout.notificationFrame.setOnClickListener(v -> loadFragment(new NotificationFragment()));

        binding.btnGoToHome.setOnClickListener(view -> {
            // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, then
            // the home tab is selected in the host's bottom navigation.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // Navigate to the Home tab
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });

        binding.btnDownload.setOnClickListener(view -> {
            if (!onCLickAction) {
                onCLickAction = true;
                if (PermissionCaller.hasStoragePermission(activity)) {
                    // The "DOWNLOAD" argument selects the generator's download mode; storage
                    // permission is checked first, and when it is missing no PDF is made.
                    pdfFile = GeneratePdf.generateAeps2AirtelMiniTxnPDF(activity, "AEPS Mini Statement", balanceValue, airtelBankMiniStatementDataModel, transactions, "DOWNLOAD");
                    if (pdfFile != null) {
                        onCLickAction = false;
                    }
                }
                // Cleared here on every path, so each later tap runs the generation again.
                onCLickAction = false;
            }
        });
    }

    /**
     * Wraps the file with FileProvider using the authority package name + ".fileprovider", which
     * must match a provider declared in the manifest. The read grant lets the chosen app open it.
     * Any exception, such as a file outside the provider's paths, ends in a toast.
     */
    public void sharePdf(Context context, File pdfFile, String title) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");

            Uri pdfUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfFile);
            intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareFileLauncher.launch(Intent.createChooser(intent, title));
        } catch (Exception e) {
            Toast.makeText(context, "Failed to Share File.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registered as a field initializer so registration happens before the fragment reaches
     * STARTED, as registerForActivityResult requires. Both outcomes clear onCLickAction; on
     * RESULT_OK the file is only marked with deleteOnExit, which removes it at normal VM exit
     * rather than now.
     */
    ActivityResultLauncher<Intent> shareFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    onCLickAction = false;
                    Toast.makeText(context, "File shared successfully", Toast.LENGTH_SHORT).show();
                    if (pdfFile != null && pdfFile.exists()) {
                        pdfFile.deleteOnExit();
                    }
                } else {
                    onCLickAction = false;
                    Toast.makeText(context, "File sharing failed or canceled", Toast.LENGTH_SHORT).show();
                }
            }
    );

    /**
     * Replaces the content of frameLayout without a back stack entry, so Back does not return to
     * this screen.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the sound started in setMiniStatementData when the view goes away.
        PlayerService.onStop();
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
                if (body.getUser().getName() != null) {
                    String[] nameArray = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameArray[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹" + body.getUser().getWallet_balance());
                }
            }
        }
    }

}
