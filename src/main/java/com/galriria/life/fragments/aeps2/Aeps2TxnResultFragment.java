/*
 * Shows the outcome of an AEPS2 balance enquiry or cash withdrawal that arrives through fragment
 * arguments, fills the shared header with profile data fetched by a presenter, and offers a PDF
 * receipt download and a way back home. onCreateView reads the arguments, then setData picks a
 * branch by screen type, setListener wires the taps, and userProfile starts the request whose
 * success callback fills the header. The onCLickAction flag and the pdfFile field are shared by
 * the download tap, the share launcher and its result callback. sharePdf hands a file to a chooser
 * through shareFileLauncher, whose result clears the flag and marks the file for deletion.
 */
package com.galriria.life.fragments.aeps2;

import static android.text.Html.FROM_HTML_MODE_LEGACY;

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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentAeps2TxnResultBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.Aeps2BalanceEnquiryDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;

/**
 * Acts as the view for UserDetailPresenter, so profile results come back through
 * onViewProfileSuccess rather than a return value.
 */
public class Aeps2TxnResultFragment extends Fragment implements IUserDetailView {
    public FragmentAeps2TxnResultBinding binding;
    Context context;
    Activity activity;
    UserDetailPresenter presenter;
    private BottomNavigationView bottomNavigationView;
    /**
     * Starts empty but is overwritten from the arguments. Only the exact values
     * "AEPS_BALANCE_INQUIRY" and "AEPS_CASH_WITHDRAW" pick a branch in setData and in the download
     * handler.
     */
    String screenType = "";
    /**
     * Used only by the balance-enquiry branch, as the mobile number shown when the service data
     * carries none.
     */
    String mobileNumber = "";
    Aeps2BalanceEnquiryDataModel aepsServiceDataModel;
    /**
     * Set at the start of a download tap and cleared both at the end of that handler and in the
     * share result callback.
     */
    boolean onCLickAction = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false so the fragment manager attaches the returned root,
        // then binds it to get typed access to the views.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps2_txn_result, container, false));
        // Both context and activity hold the host activity. They are used for colours, toasts, the
        // network check and PDF generation.
        context = getActivity();
        activity = getActivity();

        presenter = new UserDetailPresenter();
        // The view must be set before userProfile runs, because the profile result is delivered to
        // this fragment through the view interface.
        presenter.setView(this);
        // Looked up in the host activity's layout, not in this fragment's view. It is used by the
        // home button to switch tabs.
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);

        // A missing bundle is fatal. A bundle without the keys passes this check, and getString
        // then yields null for the absent keys.
        if (getArguments() != null) {
            screenType = getArguments().getString("AEPS_SCREEN_TYPE");
            mobileNumber = getArguments().getString("AEPS2_MOBILE_NUMBER");
            aepsServiceDataModel = (Aeps2BalanceEnquiryDataModel) getArguments().getSerializable("AEPS_SCREEN_DATA");
        } else {
            throw new AssertionError();
        }
        // setData needs the arguments read above, and userProfile runs last so the header request
        // starts only after the layout is filled.
        setData();
        setListener();
        userProfile();
        return binding.getRoot();
    }

    void setData() {
       // Any other non-empty value leaves the result layout exactly as inflated.
       if (!screenType.isEmpty()) {
           if (screenType.equals("AEPS_BALANCE_INQUIRY")) {
               setBalanceInquiryData();
           } else if (screenType.equals("AEPS_CASH_WITHDRAW")) {
               setCashWithdrawData();
           }
       }
    }

    /**
     * The title, status, mobile, RRN, ack, date and balance lines are filled in that order. If the
     * service data is null, only the transaction container is hidden.
     */
    void setBalanceInquiryData() {
        binding.tvTitle.setText("Balance Enquiry");
        if (aepsServiceDataModel.getAeps2ServiceData() != null) {
            Aeps2BalanceEnquiryDataModel.Aeps2ServiceData aepsData = aepsServiceDataModel.getAeps2ServiceData();

            // The status flag selects both the PlayerService success or failure call and the
            // matching colour resource for the status text.
            if (aepsData.isStatus()) {
                PlayerService.onSuccess(context);
                binding.tvStatus.setText("Success");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                PlayerService.onFailed(context);
                binding.tvStatus.setText("Failed");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            }

            binding.rlTxn.setVisibility(View.VISIBLE);

            if (aepsData.getMobile() != null && !aepsData.getMobile().isEmpty()) {
                // Each detail line is an HTML snippet with the label and the bold value in
                // separate font colours, rendered with FROM_HTML_MODE_LEGACY.
                String data = "<font color='#232F3F'>Mobile No. : </font> <font color='#173B45'><b> "+aepsData.getMobile()+"</b></font>";
                binding.tvMobileNumber.setVisibility(View.VISIBLE);
                binding.tvMobileNumber.setText(Html.fromHtml(data, FROM_HTML_MODE_LEGACY));
            } else {
                // This fallback to the argument number exists only in this branch. The
                // cash-withdraw branch hides the line instead.
                if (!mobileNumber.isEmpty()) {
                    String data = "<font color='#232F3F'>Mobile No. : </font> <font color='#173B45'><b> "+mobileNumber+"</b></font>";
                    binding.tvMobileNumber.setText(Html.fromHtml(data, FROM_HTML_MODE_LEGACY));
                    binding.tvMobileNumber.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMobileNumber.setVisibility(View.GONE);
                }
            }

            String data = "<font color='#232F3F'>Bank RRN No. : </font> <font color='#173B45'><b> "+aepsData.getBankrrn()+"</b></font>";
            binding.tvBankRRNNo.setVisibility(View.VISIBLE);
            binding.tvBankRRNNo.setText(Html.fromHtml(data, FROM_HTML_MODE_LEGACY));

            String ackNo = "<font color='#232F3F'>Ack No. : </font> <font color='#173B45'><b> "+aepsData.getAckno()+"</b></font>";
            binding.tvAckNo.setVisibility(View.VISIBLE);
            binding.tvAckNo.setText(Html.fromHtml(ackNo, FROM_HTML_MODE_LEGACY));

            // The transaction-id view is reused as a caption above the balance amount.
            binding.tvTxnId.setText("Total Amount in your account:");

            // Here tvDate visibility is never changed, so an empty converter result leaves
            // whatever the layout shows.
            if (!Utility.transactionDateConvert().isEmpty()) {
                binding.tvDate.setText("As Dated: " + Utility.transactionDateConvert());
            }

            // A balance of "1500.00" is shown as "₹ 1500.00/-". A null or empty balance hides the
            // amount line.
            if (aepsData.getBalanceamount() != null && !aepsData.getBalanceamount().isEmpty()) {
                binding.tvAmount.setVisibility(View.VISIBLE);
                binding.tvAmount.setText("₹ " + aepsData.getBalanceamount()+"/-");
            } else {
                binding.tvAmount.setVisibility(View.GONE);
            }
        } else {
            hideButton();
        }
    }

    /**
     * Hides only the rlTxn container. The status and title keep their layout text.
     */
    void hideButton() {
        binding.rlTxn.setVisibility(View.GONE);
    }

    /**
     * Unlike the balance branch, this branch sets no title and has no mobile-number fallback. It
     * toggles the date's visibility, hides the caption view, and adds a withdrawal-amount line.
     */
    void setCashWithdrawData() {
        if (aepsServiceDataModel.getAeps2ServiceData() != null) {
            Aeps2BalanceEnquiryDataModel.Aeps2ServiceData aepsData = aepsServiceDataModel.getAeps2ServiceData();

            if (aepsData.isStatus()) {
                PlayerService.onSuccess(context);
                binding.tvStatus.setText("Success");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                PlayerService.onFailed(context);
                binding.tvStatus.setText("Failed");
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            }

            binding.rlTxn.setVisibility(View.VISIBLE);

            if (aepsData.getMobile() != null && !aepsData.getMobile().isEmpty()) {
                String data = "<font color='#232F3F'>Mobile No. : </font> <font color='#173B45'><b> "+aepsData.getMobile()+"</b></font>";
                binding.tvMobileNumber.setVisibility(View.VISIBLE);
                binding.tvMobileNumber.setText(Html.fromHtml(data, FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvMobileNumber.setVisibility(View.GONE);
            }

            String data = "<font color='#232F3F'>Bank RRN No. : </font> <font color='#173B45'><b> "+aepsData.getBankrrn()+"</b></font>";
            binding.tvBankRRNNo.setVisibility(View.VISIBLE);
            binding.tvBankRRNNo.setText(Html.fromHtml(data, FROM_HTML_MODE_LEGACY));

            String ackNo = "<font color='#232F3F'>Ack No. : </font> <font color='#173B45'><b> "+aepsData.getAckno()+"</b></font>";
            binding.tvAckNo.setVisibility(View.VISIBLE);
            binding.tvAckNo.setText(Html.fromHtml(ackNo, FROM_HTML_MODE_LEGACY));

            if (!Utility.transactionDateConvert().isEmpty()) {
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText("Date : " + Utility.transactionDateConvert());
            } else {
                binding.tvDate.setVisibility(View.GONE);
            }

            binding.tvTxnId.setVisibility(View.GONE);

            // A zero amount is treated as absent and hides the withdrawal line rather than showing
            // ₹ 0.
            if (aepsData.getAmount() != 0) {
                binding.tvWithdrawAmount.setVisibility(View.VISIBLE);
                binding.tvWithdrawAmount.setText("Withdrawal Amount: ₹ " + aepsData.getAmount()+"/-");
            } else {
                binding.tvWithdrawAmount.setVisibility(View.GONE);
            }

            if (aepsData.getBalanceamount() != null && !aepsData.getBalanceamount().isEmpty()) {
                binding.tvAmount.setVisibility(View.VISIBLE);
                binding.tvAmount.setText("Current Balance : ₹ " + aepsData.getBalanceamount()+"/-");
            } else {
                binding.tvAmount.setVisibility(View.GONE);
            }
        } else {
            hideButton();
        }
    }

    /**
     * When offline, an alert is shown and no request is sent, so the header keeps its layout
     * defaults.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            // Only a DashboardActivity host can open the drawer. Under any other host the tap does
            // nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        // loadFragment adds no back stack entry, so this replacement cannot be undone with Back.
        binding.includeLayout.notificationFrame.setOnClickListener(v ->
                loadFragment(new NotificationFragment()));

        binding.btnGoToHome.setOnClickListener(v -> {
            // All entries are popped, inclusive, back to the bottom of the stack before the home
            // tab is selected. The check skips the pop when the stack is already empty.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });

        binding.btnDownload.setOnClickListener(v -> {
            // Guards against double taps starting two PDF generations. The flag is cleared once
            // the tap has been handled, and also when the share result comes back.
            if (!onCLickAction) {
                onCLickAction = true;
                // Without storage permission nothing is generated, and the flag is still cleared
                // below.
                if (PermissionCaller.hasStoragePermission(activity)) {
                    if (!screenType.isEmpty()) {
                        if (screenType.equals("AEPS_BALANCE_INQUIRY")) {
                            // The PDF title depends on the screen type, and "DOWNLOAD" is passed
                            // as the mode. The result is stored in the field so the share callback
                            // can find the same file.
                            pdfFile = GeneratePdf.generateAeps2TxnPDF(activity,"Aeps Balance Enquiry", aepsServiceDataModel,"DOWNLOAD");
                        } else if (screenType.equals("AEPS_CASH_WITHDRAW")) {
                           pdfFile = GeneratePdf.generateAeps2TxnPDF(activity,"Aeps Cash Withdraw", aepsServiceDataModel,"DOWNLOAD");
                        }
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
     * Keeps the last generated file across taps. An unmatched screen type leaves the previous
     * value in place.
     */
    File pdfFile = null;
    String pdfTitle;

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> shareFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                // Both outcomes clear the flag. On success, deleteOnExit only marks the file for
                // removal when the JVM exits; it does not delete it now.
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
            });

    /**
     * Builds an ACTION_SEND intent for a PDF and launches it through the chooser with the given
     * title, so the result reaches shareFileLauncher.
     */
    public void sharePdf(Context context, File pdfFile, String title) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");

            // The authority is the package name plus ".fileprovider". FileProvider throws
            // IllegalArgumentException for a file outside its configured paths, and the catch
            // below turns that into a toast.
            Uri contentUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", pdfFile);

            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // Grants the receiving app read access to the content URI, which it could not open
            // otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareFileLauncher.launch(Intent.createChooser(shareIntent, title));
        }catch (Exception e) {
            Toast.makeText(context, "Failed to Share File.", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadFragment(Fragment fragment) {
        // Replaces whatever fragment occupies R.id.frameLayout in the parent manager.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    public static Aeps2TxnResultFragment newInstance() {
        Aeps2TxnResultFragment fragment = new Aeps2TxnResultFragment();
        Bundle args = new Bundle();
        // The bundle starts empty. The three keys read in onCreateView must be added to it before
        // the view is created.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback started by the success or failure call in setData when the view goes
        // away.
        PlayerService.onStop();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // An empty or null AEPS wallet value is shown as "₹ 0.00" rather than left blank.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ "+body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // The name is split on whitespace and only the first token is used. For
                    // example, "first last" becomes "Hi, first !".
                    String[] parts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText(String.format("Hi, %s !",parts[0]));
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }
}
