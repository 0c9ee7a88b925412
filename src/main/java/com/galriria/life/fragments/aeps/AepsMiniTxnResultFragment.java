/*
 * Shows the result of an AEPS mini-statement request passed in through the fragment arguments. The
 * screen has a summary block (status, merchant, masked Aadhaar, RRN, order id, STID and balance)
 * above a list of statement rows. onCreateView reads the arguments, fills the summary, wires the
 * listeners, requests the profile for the shared header and attaches the row adapter, in that
 * order. The status also starts a success or failure sound through PlayerService, which is stopped
 * when the view is destroyed. The download button renders the same model and rows to a PDF, and
 * sharePdf hands a file to another app through a chooser whose result clears the busy flag.
 */
package com.galriria.life.fragments.aeps;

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
import com.galriria.life.adapter.AEPSMiniStaementAdapter;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentAepsMiniTxnResultBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.AEPSMiniStatementDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the user-detail view so the presenter can deliver the profile response for the
 * header.
 */
public class AepsMiniTxnResultFragment extends Fragment implements IUserDetailView {

    public FragmentAepsMiniTxnResultBinding binding;
    UserDetailPresenter presenter;
    Activity activity;
    Context context;

    /**
     * Chooses which summary to render; only "AEPS_MINI_STATEMENT" fills the summary block.
     */
    String screenType = "";
    String pdfTitle;
    /**
     * Deserialized from the AEPS_SCREEN_DATA argument; setAdapter and setMiniStatementData both
     * read through it.
     */
    AEPSMiniStatementDataModel aepsMiniStatementDataModel;
    /**
     * Looked up in the host activity's layout, so the home button relies on the host having a view
     * with that id.
     */
    private BottomNavigationView bottomNavigationView;

    /**
     * Busy flag that ignores repeated download taps while one is being handled; the download
     * handler and the share result both clear it.
     */
    boolean onCLickAction = false;
    /**
     * Holds the last generated PDF; a successful share marks this file for deletion.
     */
    File pdfFile = null;
    /**
     * The rows handed to the adapter and to the PDF generator; setAdapter replaces the initial
     * empty list with the model's list.
     */
    List<AEPSMiniStatementDataModel.BaseData.AepsMiniData.Ministatement> list = new ArrayList<>();

    /**
     * The arguments start empty; the caller must add AEPS_SCREEN_TYPE and AEPS_SCREEN_DATA, since
     * onCreateView reads both.
     */
    public static AepsMiniTxnResultFragment newInstance() {
        AepsMiniTxnResultFragment fragment = new AepsMiniTxnResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    ActivityResultLauncher<Intent> shareFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // On RESULT_OK the flag is cleared and the PDF is registered with deleteOnExit,
                // which deletes it only when the VM exits, not right away.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    onCLickAction = false;
                    Toast.makeText(context, "File shared successfully", Toast.LENGTH_SHORT).show();

                    if(pdfFile != null && pdfFile.exists() ){
                        pdfFile.deleteOnExit();
                    }
                }
                else {
                    // Sharing failed or was canceled
                    onCLickAction = false;
                    Toast.makeText(context, "File sharing failed or canceled", Toast.LENGTH_SHORT).show();
                }
            }
    );

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_mini_txn_result, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        presenter.setView(this);

        screenType = getArguments().getString("AEPS_SCREEN_TYPE");
        aepsMiniStatementDataModel = (AEPSMiniStatementDataModel) getArguments().getSerializable("AEPS_SCREEN_DATA");
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);

        // setAdapter runs for every screenType, while setData fills the summary only for the
        // mini-statement type.
        setData();
        setListener();
        userProfile();
        setAdapter();

        return binding.getRoot();
    }

    void setData(){
        if(!screenType.isEmpty()){
            if(screenType.equals("AEPS_MINI_STATEMENT")){
                setMiniStatementData();
            }
        }
    }

    void setAdapter() {
        // The rows come from baseData.aepsMiniData.ministatement; storing them in the list field
        // lets the download handler pass the same rows to the PDF.
        list = aepsMiniStatementDataModel.getBaseData().getAepsMiniData().getMinistatement();
        AEPSMiniStaementAdapter adapter = new AEPSMiniStaementAdapter(list);

        binding.llHeading.setVisibility(View.VISIBLE);
        binding.rvMiniStatement.setVisibility(View.VISIBLE);
        binding.rvMiniStatement.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        binding.rvMiniStatement.setNestedScrollingEnabled(false);
        binding.rvMiniStatement.setAdapter(adapter);
    }

    void setMiniStatementData(){
        binding.tvTitle.setText("Mini Statement");
        if(aepsMiniStatementDataModel.getBaseData() != null){
            if(aepsMiniStatementDataModel.getBaseData().getAepsMiniData() != null){
                AEPSMiniStatementDataModel.BaseData.AepsMiniData aepsMiniData = aepsMiniStatementDataModel.getBaseData().getAepsMiniData();

                // Status
                String statusData;

                // The status flag picks both the coloured label and the PlayerService sound that
                // plays.
                if (aepsMiniData.getStatus()) {
                    // Html.fromHtml in legacy mode renders the font colour tags and the bold text
                    // inside a single TextView.
                    statusData = "<font color='#173B45'>Status : </font>" +" " + "<font color='#00B400'><b>Success</b></font>";
                    PlayerService.onSuccess(context);
                } else {
                    statusData = "<font color='#173B45'>Status : </font>" +" " + "<font color='#E71322'><b>Failed</b></font>";
                    PlayerService.onFailed(context);
                }
                binding.tvStatus.setText(Html.fromHtml(statusData, Html.FROM_HTML_MODE_LEGACY));

                //Merchant Name
                if (aepsMiniData.getName() != null && !aepsMiniData.getName().isEmpty()) {
                    // Each optional field follows one rule: a null or empty value hides its row
                    // with GONE; otherwise the row is shown with a label and the bold value.
                    String data = "<font color='#232F3F'>Merchant Name: </font>" +" " + "<font color='#173B45'><b> "+aepsMiniData.getName()+"</b></font>";
                    binding.tvMerchantName.setVisibility(View.VISIBLE);
                    binding.tvMerchantName.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvMerchantName.setVisibility(View.GONE);
                }
                // Aadhar Number
                if (aepsMiniData.getLastAadhar() != null && !aepsMiniData.getLastAadhar().isEmpty()) {
                    // Only the digits from getLastAadhar are shown, after a fixed "XXXX XXXX"
                    // prefix; a value of "1234" renders as "XXXX XXXX 1234".
                    String data = "<font color='#232F3F'>Aadhaar no : </font>" +" " + "<font color='#173B45'><b> XXXX XXXX "+aepsMiniData.getLastAadhar()+"</b></font>";
                    binding.tvAadhaarNumber.setVisibility(View.VISIBLE);
                    binding.tvAadhaarNumber.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvAadhaarNumber.setVisibility(View.GONE);
                }

                //  Bank RRN No
                if (aepsMiniData.getBankrrn() != null && !aepsMiniData.getBankrrn().isEmpty()) {
                    String data = "<font color='#232F3F'>Bank RRN No: </font>" +" " + "<font color='#173B45'><b> "+aepsMiniData.getBankrrn()+"</b></font>";
                    binding.tvBankRRNNo.setVisibility(View.VISIBLE);
                    binding.tvBankRRNNo.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvBankRRNNo.setVisibility(View.GONE);
                }

                // Order Id
                if (aepsMiniData.getOrderID() != null && !aepsMiniData.getOrderID().isEmpty()) {
                    String data = "<font color='#232F3F'>Order Id: </font>" +" " + "<font color='#173B45'><b> "+aepsMiniData.getOrderID()+"</b></font>";
                    binding.tvOrderId.setVisibility(View.VISIBLE);
                    binding.tvOrderId.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvOrderId.setVisibility(View.GONE);
                }

                // STID
                if (aepsMiniData.getSTID() != null && !aepsMiniData.getSTID().isEmpty()) {
                    String data = "<font color='#232F3F'>STID: </font>" +" " + "<font color='#173B45'><b> "+aepsMiniData.getSTID()+"</b></font>";
                    binding.tvSTID.setVisibility(View.VISIBLE);
                    binding.tvSTID.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvSTID.setVisibility(View.GONE);
                }

                // Balance Amount
                if (aepsMiniData.getBalanceamount() != null && !aepsMiniData.getBalanceamount().isEmpty()) {
                    String data = "<font color='#232F3F'>Balance Amount: </font>" +" " + "<font color='#173B45'><b>  \u20B9 "+aepsMiniData.getBalanceamount()+"</b></font>";
                    binding.tvBalanceAmount.setVisibility(View.VISIBLE);
                    binding.tvBalanceAmount.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvBalanceAmount.setVisibility(View.GONE);
                }

            }
        }
    }

    private void userProfile () {
        // The profile is requested only when online; otherwise an alert is shown and the header
        // keeps its layout defaults.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        }
        else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        //  MENU
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        // NOTIFICATION
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        binding.btnGoToHome.setOnClickListener(view -> {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, clearing the whole back
            // stack before the bottom bar switches to the home item.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                // If there's a fragment in the back stack, pop it
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });

        binding.btnDownload.setOnClickListener(view -> {
            // While the flag is set, the tap is ignored.
            if(!onCLickAction){
                onCLickAction = true;
                // Without storage permission nothing is generated, and no message is shown here.
                if (PermissionCaller.hasStoragePermission(activity)) {
                    // The generator receives the full model for the header fields, the row list,
                    // and "DOWNLOAD" as its mode.
                    pdfFile = GeneratePdf.generateAepsMiniTxnPDF(activity, "AEPS Mini Statement", aepsMiniStatementDataModel, list, "DOWNLOAD");
                    if(pdfFile != null){
                        onCLickAction = false;
                    }
                }
                // Cleared again whatever the outcome, so the flag guards only this synchronous
                // call.
                onCLickAction = false;
            }
        });
    }

/**
 * Sends a PDF through a share chooser; the result comes back to shareFileLauncher, which clears
 * onCLickAction.
 */
public void sharePdf(Context context, File pdfFile, String title) {
    try {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");

        // Get the content URI
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfFile);

        // The URI above uses an authority of the package name plus ".fileprovider", which must
        // match a FileProvider the app declares; getUriForFile throws for a file outside that
        // provider's configured paths.
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // Gives the receiving app temporary read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Use the new Activity Result API
        shareFileLauncher.launch(Intent.createChooser(shareIntent, title));
    } catch (Exception e) {
        // Any exception while building or launching shows a short toast and leaves onCLickAction
        // unchanged.
        Toast.makeText(context,"Failed to Share File.", Toast.LENGTH_SHORT).show();
    }
}

    private void loadFragment(Fragment fragment) {
        // Replaces the content of frameLayout without adding to the back stack, so Back does not
        // come back here.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)  // Use the container View ID here
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the status sound that setMiniStatementData may have started.
        PlayerService.onStop();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // Header updates need a non-null body with status true; a null or empty AEPS wallet shows
        // "₹ 0".
        if (body != null) {
            if (body.isStatus()) {
                if(body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()){
                    binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
                }else{
                    binding.includeLayout.tvAepsAmount.setText("₹ 0");
                }

                String count = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(count);

                if(body.getUser() != null){
                    if(body.getUser().getName() != null){
                        String str = body.getUser().getName();
                        // The greeting uses the text before the first whitespace run, so "First
                        // Last" gives "Hi, First !".
                        String[] partsStr = str.split("\\s+");
                        String firstName = partsStr[0];
                        binding.includeLayout.tvTabUserName.setText("Hi, "+firstName+" !");
                    }
                    if(body.getUser().getWallet_balance() != null){
                        binding.includeLayout.tvWalletAmount.setText("₹ "+body.getUser().getWallet_balance());
                    }
                }
            }
        }
    }


}
