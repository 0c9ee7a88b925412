/*
 * Shows the result of an AEPS balance enquiry or cash withdrawal that arrives through the fragment
 * arguments, and lets the user download a PDF receipt, go home, open the drawer or open
 * notifications. onCreateView reads the screen type and the serialized model from the arguments.
 * setData then picks the matching fill method, setListener wires the buttons, and userProfile
 * starts a profile request whose answer comes back to onViewProfileSuccess to fill the shared
 * header. The Download handler and the share launcher callback share the onCLickAction flag and
 * pdfFile. onDestroyView stops the status sound that the fill methods start.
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentAepsTxnResultBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.AepsServiceDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;

public class AepsTxnResultFragment extends Fragment implements IUserDetailView {

    /**
     * Created in onCreateView. Every view update goes through it, including the profile callback,
     * so the view must exist before the presenter answers.
     */
    public FragmentAepsTxnResultBinding binding;
    Context context;
    Activity activity;
    /**
     * Found in the host activity's layout, not this fragment's. It is used only by the Go to Home
     * button to switch tabs.
     */
    private BottomNavigationView bottomNavigationView;
    UserDetailPresenter presenter;

    /**
     * Starts empty and is replaced in onCreateView by the AEPS_SCREEN_TYPE argument. Only
     * "AEPS_BALANCE_INQUIRY" and "AEPS_CASH_WITHDRAW" produce a filled card or a PDF.
     */
    String screenType="";
    /**
     * Deserialized from the AEPS_SCREEN_DATA argument. Both fill methods and the PDF generator
     * read it.
     */
    AepsServiceDataModel aepsServiceDataModel;
    String pdfTitle;
    /**
     * Set on the first Download tap and blocks further taps until it is cleared, either at the end
     * of the Download handler or in the share result callback.
     */
    boolean onCLickAction = false;
    /**
     * Read by the Download handler and the share callback. A null value means no PDF was
     * generated.
     */
    File pdfFile=null;

    public AepsTxnResultFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle starts empty, so the caller must put AEPS_SCREEN_TYPE and AEPS_SCREEN_DATA into
     * getArguments() before the view is created.
     */
    public static AepsTxnResultFragment newInstance() {
        AepsTxnResultFragment fragment = new AepsTxnResultFragment();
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
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding= DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_txn_result, container, false));
        context=getActivity();
        activity=getActivity();

        // A new presenter is made for each view and given this fragment as its view, so
        // getViewProfile results are delivered to onViewProfileSuccess.
        presenter=new UserDetailPresenter();
        presenter.setView(this);

        // requireActivity() throws if the fragment is not attached, so this lookup depends on
        // being called from a view lifecycle callback.
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);   //For Bottom Selection

        // A missing arguments bundle stops here with an AssertionError rather than failing later
        // when the keys are read.
        if (getArguments()==null){
            throw new AssertionError();
        }
        screenType=getArguments().getString("AEPS_SCREEN_TYPE");
        aepsServiceDataModel =(AepsServiceDataModel) getArguments().getSerializable("AEPS_SCREEN_DATA");

        // setData must run after screenType and the model are read. The network request is started
        // last, after the buttons are wired.
        setData();
        setListener();
        userProfile();

        return binding.getRoot();
    }

    /**
     * A non-empty type that matches neither value leaves the layout as inflated, with its default
     * texts and visibilities.
     */
    void setData() {
        if (!screenType.isEmpty()) {
            if (screenType.equals("AEPS_BALANCE_INQUIRY")) {
                setBalanceInquiryData();
            }else if (screenType.equals("AEPS_CASH_WITHDRAW")) {
                setCashWithdrawData();
            }
        }
    }

    /**
     * Fills the card for a balance enquiry. If the base data or the AEPS data is null, only the
     * title is set and rlTxn is hidden. Otherwise each optional row is shown only when its value
     * is non-null and non-empty, and is set to GONE otherwise.
     */
    void setBalanceInquiryData() {
        binding.tvTitle.setText("Balance Enquiry");
        if (aepsServiceDataModel.getBaseData()!=null){
            if (aepsServiceDataModel.getBaseData().getAepsData()!=null){
                AepsServiceDataModel.BaseData.AepsData  aepsData=aepsServiceDataModel.getBaseData().getAepsData();
                // The status decides both the sound PlayerService plays and the colour and text of
                // the status label.
                if (aepsData.getStatus()){
                    PlayerService.onSuccess(context);
                    binding.tvStatus.setText("Success");
                    binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                }else {
                    PlayerService.onFailed(context);
                    binding.tvStatus.setText("Failed");
                    binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                binding.rlTxn.setVisibility(View.VISIBLE);

                if(aepsData.getName() != null && !aepsData.getName().isEmpty()){
                    // Html.fromHtml renders the grey label and the bold value in different colours
                    // inside one TextView.
                    String data = "<font color='#232F3F'>Merchant Name : </font> <font color='#173B45'><b> "+aepsData.getName()+"</b></font>";
                    binding.tvMerchantName.setVisibility(View.VISIBLE);
                    binding.tvMerchantName.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvMerchantName.setVisibility(View.GONE);
                }

                if(aepsData.getMobile() != null && !aepsData.getMobile().isEmpty()) {
                    String data = "<font color='#232F3F'>Mobile No. : </font> <font color='#173B45'><b> "+aepsData.getMobile()+"</b></font>";
                    binding.tvMobileNumber.setVisibility(View.VISIBLE);
                    binding.tvMobileNumber.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                }else {
                    binding.tvMobileNumber.setVisibility(View.GONE);
                }

                if (aepsData.getLastAadhar() != null && !aepsData.getLastAadhar().isEmpty()) {
                    // Only the stored last digits are shown, after a fixed mask. For example,
                    // "1234" displays as "Aadhaar no. : XXXX XXXX 1234".
                    String data = "<font color='#232F3F'>Aadhaar no. : </font> <font color='#173B45'><b> XXXX XXXX "+aepsData.getLastAadhar()+"</b></font>";
                    binding.tvAadhaarNumber.setVisibility(View.VISIBLE);
                    binding.tvAadhaarNumber.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvAadhaarNumber.setVisibility(View.GONE);
                }

               if(aepsData.getBankrrn() != null && !aepsData.getBankrrn().isEmpty()){
                   String data = "<font color='#232F3F'>Bank RRN No. : </font> <font color='#173B45'><b> "+aepsData.getBankrrn()+"</b></font>";
                   binding.tvBankRRNNo.setVisibility(View.VISIBLE);
                   binding.tvBankRRNNo.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
               } else {
                   binding.tvBankRRNNo.setVisibility(View.GONE);
               }

                if(aepsData.getClientrefno() != null && !aepsData.getClientrefno().isEmpty()){
                    binding.tvClientRefNo.setVisibility(View.VISIBLE);
                    String data = "<font color='#232F3F'>Client Ref No. : </font> <font color='#173B45'><b> "+aepsData.getClientrefno()+"</b></font>";
                    binding.tvClientRefNo.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvClientRefNo.setVisibility(View.GONE);
                }

                if(aepsData.getOrderID() != null && !aepsData.getOrderID().isEmpty()){
                    String data = "<font color='#232F3F'>Order Id : </font> <font color='#173B45'><b> "+aepsData.getOrderID()+"</b></font>";
                    binding.tvOrderId.setVisibility(View.VISIBLE);
                    binding.tvOrderId.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvOrderId.setVisibility(View.GONE);
                }

                if(aepsData.getSTID() != null && !aepsData.getSTID().isEmpty()){
                    String data = "<font color='#232F3F'>STID : </font> <font color='#173B45'><b> "+aepsData.getSTID()+"</b></font>";
                    binding.tvSTID.setVisibility(View.VISIBLE);
                    binding.tvSTID.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvSTID.setVisibility(View.GONE);
                }

                //*************  Balance Inquiry *****************//

                binding.tvTxnId.setText("Total Amount in your account:");
                // The date is set only when the converter returns text. Unlike the cash withdraw
                // screen, this branch never changes the date view's visibility.
                if (!Utility.transactionDateConvert().isEmpty()){
                    binding.tvDate.setText("As Dated: "+Utility.transactionDateConvert());
                }
                // A balance of "1500" is shown as "₹ 1500/-". An empty or null balance hides the
                // amount row.
                if(aepsData.getBalanceamount() != null && !aepsData.getBalanceamount().isEmpty()){
                    binding.tvAmount.setVisibility(View.VISIBLE);
                    binding.tvAmount.setText("₹ "+aepsData.getBalanceamount()+"/-");
                } else {
                    binding.tvAmount.setVisibility(View.GONE);
                }
            }else {
                hideButton();
            }
        }else {
            hideButton();
        }
    }

    /**
     * Hides rlTxn. Both fill methods call it when the response has no base data or no AEPS data.
     */
    void hideButton() {
        binding.rlTxn.setVisibility(View.GONE);
    }

    /**
     * Follows the same null checks and per-row show or hide pattern as the balance enquiry. It
     * differs in that tvTxnId is always hidden, the date row is hidden when no date is available,
     * and the withdrawn amount gets its own row.
     */
    void setCashWithdrawData() {
        binding.tvTitle.setText("Cash Withdraw");
        if (aepsServiceDataModel.getBaseData()!=null){
            if (aepsServiceDataModel.getBaseData().getAepsData()!=null){
                AepsServiceDataModel.BaseData.AepsData  aepsData=aepsServiceDataModel.getBaseData().getAepsData();
                if (aepsData.getStatus()){
                    PlayerService.onSuccess(context);
                    binding.tvStatus.setText("Success");
                    binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                }else {
                    PlayerService.onFailed(context);
                    binding.tvStatus.setText("Failed");
                    binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
                }
                binding.rlTxn.setVisibility(View.VISIBLE);

                if(aepsData.getName() != null && !aepsData.getName().isEmpty()){
                    String data = "<font color='#232F3F'>Merchant Name : </font> <font color='#173B45'><b> "+aepsData.getName()+"</b></font>";
                    binding.tvMerchantName.setVisibility(View.VISIBLE);
                    binding.tvMerchantName.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvMerchantName.setVisibility(View.GONE);
                }

                if (aepsData.getLastAadhar() != null && !aepsData.getLastAadhar().isEmpty()) {
                    String data = "<font color='#232F3F'>Aadhaar no. : </font> <font color='#173B45'><b> XXXX XXXX "+aepsData.getLastAadhar()+"</b></font>";
                    binding.tvAadhaarNumber.setVisibility(View.VISIBLE);
                    binding.tvAadhaarNumber.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvAadhaarNumber.setVisibility(View.GONE);
                }

                if(aepsData.getMobile() != null && !aepsData.getMobile().isEmpty()) {
                    String data = "<font color='#232F3F'>Mobile No. : </font> <font color='#173B45'><b> "+aepsData.getMobile()+"</b></font>";
                    binding.tvMobileNumber.setVisibility(View.VISIBLE);
                    binding.tvMobileNumber.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                }else {
                    binding.tvMobileNumber.setVisibility(View.GONE);
                }

                if(aepsData.getClientrefno() != null && !aepsData.getClientrefno().isEmpty()){
                    binding.tvClientRefNo.setVisibility(View.VISIBLE);
                    String data = "<font color='#232F3F'>Client Ref No. : </font> <font color='#173B45'><b> "+aepsData.getClientrefno()+"</b></font>";
                    binding.tvClientRefNo.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvClientRefNo.setVisibility(View.GONE);
                }

                if(aepsData.getBankrrn() != null && !aepsData.getBankrrn().isEmpty()){
                    String data = "<font color='#232F3F'>Bank RRN No. : </font> <font color='#173B45'><b> "+aepsData.getBankrrn()+"</b></font>";
                    binding.tvBankRRNNo.setVisibility(View.VISIBLE);
                    binding.tvBankRRNNo.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvBankRRNNo.setVisibility(View.GONE);
                }

                if(aepsData.getOrderID() != null && !aepsData.getOrderID().isEmpty()){
                    String data = "<font color='#232F3F'>Order Id : </font> <font color='#173B45'><b> "+aepsData.getOrderID()+"</b></font>";
                    binding.tvOrderId.setVisibility(View.VISIBLE);
                    binding.tvOrderId.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvOrderId.setVisibility(View.GONE);
                }

                if(aepsData.getSTID() != null && !aepsData.getSTID().isEmpty()){
                    String data = "<font color='#232F3F'>STID : </font> <font color='#173B45'><b> "+aepsData.getSTID()+"</b></font>";
                    binding.tvSTID.setVisibility(View.VISIBLE);
                    binding.tvSTID.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    binding.tvSTID.setVisibility(View.GONE);
                }

                //*****************  Cash Withdraw *****************//
                if (!Utility.transactionDateConvert().isEmpty()){
                    // The date is fetched a second time for the text, so the display uses the
                    // second call's result.
                    binding.tvDate.setVisibility(View.VISIBLE);
                    binding.tvDate.setText("Date : "+Utility.transactionDateConvert());
                }else {
                    binding.tvDate.setVisibility(View.GONE);
                }


                binding.tvTxnId.setVisibility(View.GONE);

                // A zero amount hides the row. For example, an amount of 500 shows as "Withdrawal
                // Amount: ₹ 500/-".
                if(aepsData.getAmount() != 0){
                    binding.tvWithdrawAmount.setVisibility(View.VISIBLE);
                    binding.tvWithdrawAmount.setText("Withdrawal Amount: ₹ "+aepsData.getAmount()+"/-");
                } else {
                    binding.tvWithdrawAmount.setVisibility(View.GONE);
                }

                // The balance label here is "Current Balance", and the same value is labelled
                // differently on the enquiry screen.
                if(aepsData.getBalanceamount() != null && !aepsData.getBalanceamount().isEmpty()){
                    binding.tvAmount.setVisibility(View.VISIBLE);
                    binding.tvAmount.setText("Current Balance : ₹ "+aepsData.getBalanceamount()+"/-");
                } else {
                    binding.tvAmount.setVisibility(View.GONE);
                }
            }else {
                hideButton();
            }
        }else {
            hideButton();
        }
    }

    /**
     * Connectivity is checked before calling the presenter. When offline, a network alert is shown
     * and the header keeps its layout defaults.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity),false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        // The drawer opens only when the host is a DashboardActivity. Under any other host the tap
        // does nothing.
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
                dashboardActivity.openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(v -> {
            // The replacement goes through loadFragment, which adds no back stack entry.
            loadFragment(new NotificationFragment());
        });

        binding.btnGoToHome.setOnClickListener(v->{
            // Navigate to Home screen
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });

        binding.btnDownload.setOnClickListener(v->{
            // The flag blocks a second tap only while this handler is running, because every path
            // through the handler clears it again at the end.
            if (!onCLickAction) {
                onCLickAction = true;
                // Without storage permission nothing is generated.
                if (PermissionCaller.hasStoragePermission(activity)) {
                    if (!screenType.isEmpty()){
                        if (screenType.equals("AEPS_BALANCE_INQUIRY")){
                            // The "DOWNLOAD" mode argument goes to GeneratePdf along with a title
                            // that depends on the screen type. The returned file, or null, is
                            // stored for the share callback to use.
                            pdfFile = GeneratePdf.generateAepsTxnPDF(activity,"Aeps Balance Enquiry", aepsServiceDataModel, "DOWNLOAD");
                        }  else if (screenType.equals("AEPS_CASH_WITHDRAW")){
                            pdfFile = GeneratePdf.generateAepsTxnPDF(activity,"Aeps Cash Withdraw", aepsServiceDataModel, "DOWNLOAD");
                        }
                    }
                    if (pdfFile!=null){
                        onCLickAction = false;
                    }
                }
                // Runs whether or not permission was granted or a PDF was produced, so the next
                // tap always starts a fresh attempt.
                onCLickAction = false;
            }
        });
    }

    /**
     * Wraps the PDF in an ACTION_SEND intent through a content URI from FileProvider, using the
     * authority package name + ".fileprovider". The read grant flag lets the receiving app open
     * that URI. The chooser is launched through shareFileLauncher, so the outcome arrives in its
     * callback. Any exception, for example getUriForFile rejecting a file outside the provider's
     * configured paths, ends in a toast instead of a crash.
     */
    public void sharePdf(Context context, File pdfFile, String title) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");

            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdfFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareFileLauncher.launch(Intent.createChooser(shareIntent, title));
        } catch (Exception e) {
            Toast.makeText(context, "Failed to Share File.", Toast.LENGTH_SHORT).show();
        }
    }

    // Initialize a launcher to handle the result
    ActivityResultLauncher<Intent> shareFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Both branches clear onCLickAction so Download works again. On RESULT_OK the file
                // is only scheduled for deletion when the VM exits, not deleted now, so it stays
                // on disk for the rest of the process.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The user shared the file successfully
                    onCLickAction = false;
                    Toast.makeText(context, "File shared successfully", Toast.LENGTH_SHORT).show();
                    if (pdfFile!=null && pdfFile.exists()){
                        pdfFile.deleteOnExit();
                    }
                } else {
                    // The user canceled or did not share the file
                    onCLickAction = false;
                    Toast.makeText(context, "File sharing failed or canceled", Toast.LENGTH_SHORT).show();
                }
            }
    );

    /**
     * Uses replace with no addToBackStack, so pressing back does not return to this result screen.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the success or failure sound started by the fill methods so it does not keep
        // playing after this view is gone.
        PlayerService.onStop();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // A null body or a false status leaves the header untouched.
        if (body != null) {
            if (body.isStatus()) {
                // A missing or empty AEPS wallet value is shown as "₹ 0" rather than leaving the
                // layout's default text.
                if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                    binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
                } else {
                    binding.includeLayout.tvAepsAmount.setText("₹ " + "0");
                }
                // String.valueOf keeps a numeric count from reaching setText(int), which would
                // treat the number as a string resource id.
                String count = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(count);
                if (body.getUser() != null) {
                    if (body.getUser().getName() != null) {
                        // Splitting on runs of whitespace keeps the first word, so "A B" greets as
                        // "Hi, A !". A name with leading spaces yields an empty first part, giving
                        // "Hi,  !".
                        String[] nameParts = body.getUser().getName().split("\\s+");
                        binding.includeLayout.tvTabUserName.setText("Hi, "+nameParts[0]+" !");
                    }
                    // The wallet balance is written only when present. Otherwise the previous text
                    // stays.
                    if (body.getUser().getWallet_balance() != null) {
                        binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                    }
                }
            }
        }
    }
}
