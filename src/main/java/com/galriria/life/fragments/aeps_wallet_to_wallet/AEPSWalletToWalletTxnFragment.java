/*
 * Shows the AEPS wallet transfer screen and submits an amount to move out of that wallet. When the
 * view is created it binds the layout, attaches the presenter and asks for the user profile. The
 * profile callback fills in the balances and stores walletAmount. The transfer button checks the
 * amount against walletAmount, then opens an MPIN bottom sheet whose callback posts the amount
 * through the presenter. The presenter's transfer callback shows the server message and, on
 * success, pops the back stack. checkValidation must run before transferMoney, because it is the
 * only code that sets amount.
 */
package com.galriria.life.fragments.aeps_wallet_to_wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AepsWalletToWalletPresenter;
import com.galriria.life.databinding.FragmentAepsWalletTransferBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPSWalletToWalletView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.WalletToWalletTransactionDataModel;
import com.galriria.life.utils.Utility;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AEPSWalletToWalletTxnFragment extends Fragment implements IAEPSWalletToWalletView {

    Context context;
    public FragmentAepsWalletTransferBinding binding;
    Activity activity;
    AepsWalletToWalletPresenter presenter;
    /**
     * Entered amount captured by checkValidation and later read by transferMoney when the MPIN
     * callback fires.
     */
    String amount;
    WalletToWalletTransactionDataModel.WalletToWalletData transferData;
    /**
     * Starts at "0.00", so the zero-balance check blocks transfers until a profile response
     * supplies a non-empty AEPS balance.
     */
    String walletAmount = "0.00";

    /**
     * Gives the fragment an empty arguments bundle, so nothing else needs to be passed in when it
     * is created.
     */
    public static AEPSWalletToWalletTxnFragment newInstance() {
        AEPSWalletToWalletTxnFragment fragment = new AEPSWalletToWalletTxnFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_wallet_transfer, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new AepsWalletToWalletPresenter();
        // The view must be attached before userProfile runs, because the profile and transfer
        // results are delivered to this fragment through IAEPSWalletToWalletView.
        presenter.setView(this);
        userProfile();
        setListener();
        return binding.getRoot();
    }

    /**
     * Checks run in order: zero balance, then empty amount, then the balance comparison. For
     * example, walletAmount "0" stops at the first toast even if an amount is entered. An empty
     * field also moves focus back to the amount input.
     */
    void checkValidation() {
        amount = Objects.requireNonNull(binding.etAmount.getText()).toString();


        if (walletAmount.equalsIgnoreCase("0.00") || walletAmount.equalsIgnoreCase("0")) {
            new CustomToastNotification(activity,"Your AEPS wallet balance is 0.");
        } else {
            if (TextUtils.isEmpty(amount)) {
                binding.etAmount.requestFocus();
                new CustomToastNotification(activity,"Please Enter Amount");
            } else {
                // A false result from Utility.checkWalletAmount is reported as an insufficient
                // balance, and the bottom sheet is not shown.
                if (!Utility.checkWalletAmount(walletAmount, amount)) {
                    new CustomToastNotification(activity,"Your AEPS wallet balance is insufficient.");
                } else {
                    showBottomSheet();
                }
            }
        }





    }

    void showBottomSheet() {
        // The MPIN dialog's click callback is the only path in this class that calls
        // transferMoney.
        CommonMPINVerificationBottomSheetDialog commonMPINVerificationBottomSheetDialog = new CommonMPINVerificationBottomSheetDialog(activity, view -> transferMoney());

    }

    /**
     * Parses the "data" object of a JSON string into transferData. The constructor takes
     * created_at before updated_at, which is the reverse of their order in the JSON text.
     */
    void navigateTransactionScreen() {
        String str = "{\"status\":true,\"message\":\"Wallet transfer successful.\",\"data\":{\"sender_id\":24,\"receiver_id\":29,\"receiver_name\":\"Sample Receiver\",\"receiver_mobile\":\"9000000000\",\"txnId\":\"WTWTXN191381\",\"amount\":\"10.00\",\"status\":\"success\",\"message\":\"Wallet transfer successful\",\"updated_at\":\"2024-11-21 20:39:43\",\"created_at\":\"2024-11-21 20:39:43\",\"id\":21}}";


        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONObject dataObject = jsonObject.getJSONObject("data");


            transferData = new WalletToWalletTransactionDataModel.WalletToWalletData(
                    dataObject.getInt("sender_id"),
                    dataObject.getInt("receiver_id"),
                    dataObject.getString("receiver_name"),
                    dataObject.getString("receiver_mobile"),
                    dataObject.getString("txnId"),
                    dataObject.getString("amount"),
                    dataObject.getString("status"),
                    dataObject.getString("message"),
                    dataObject.getString("created_at"),
                    dataObject.getString("updated_at")
            );
        } catch (JSONException e) {
            // On a parse or missing-key error, only a log entry is written and transferData keeps
            // its previous value.
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    void transferMoney() {
        // Without connectivity, the network failure alert is shown instead and no request is
        // built.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {

            // The multipart form carries only the amount field; request headers come from
            // Utility.getHeader.
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("amount", amount)

                    .build();
            presenter.transferMoney(activity, Utility.getHeader(activity), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer opens only when the host is a DashboardActivity; under any other host the
            // menu click does nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        binding.btnTransfer.setOnClickListener(view -> {
            checkValidation();
        });
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void loadFragment(Fragment fragment) {
        // Replaces the content of R.id.frameLayout without addToBackStack, so this transaction is
        // not recorded on the back stack.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onTransferMoneySuccess(BaseResponse body) {
        // A null response is ignored, so no dialog appears.
        if (body != null) {

            if (body.isStatus()) {


                if (body.getMessage() != null) {
                    // A dialog appears only when the server sends a message; pressing Ok pops the
                    // activity's back stack to leave this screen.
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                        requireActivity().getSupportFragmentManager().popBackStack();
                    });
                }

            } else {
                if (body.getMessage() != null) {
                    // The Retry button only closes the dialog; it does not resend the request.
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                    });

                }
            }
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if (body.isStatus()) {

                // walletAmount changes only for a non-empty balance. Otherwise the displays show
                // 0, while walletAmount keeps its previous value, which starts at "0.00" and so
                // keeps validation blocked.
                if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                    walletAmount = body.getAepsWallet();
                    binding.etAEPSWallet.setText(body.getAepsWallet());
                    binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
                } else {
                    binding.includeLayout.tvAepsAmount.setText("₹ " + "0");
                    binding.etAEPSWallet.setText("0");
                }

                // String.valueOf turns the notification count into text for the badge, whatever
                // its type.
                String notCount = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(notCount);
                if (body.getUser() != null) {
                    if (body.getUser().getName() != null) {
                        // The greeting uses only the first whitespace-separated token of the
                        // user's name.
                        String[] names = body.getUser().getName().split("\\s+");
                        binding.includeLayout.tvTabUserName.setText("Hi, " + names[0] + " !");
                    }
                    if (body.getUser().getWallet_balance() != null && !body.getUser().getWallet_balance().isEmpty()) {
                        binding.etEWallet.setText(body.getUser().getWallet_balance());
                        binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                    } else {
                        // In this branch the raw null or empty value goes into the e-wallet field,
                        // while the header shows 0.
                        binding.etEWallet.setText(body.getUser().getWallet_balance());
                        binding.includeLayout.tvWalletAmount.setText("₹ " + "0");
                    }
                }


            }
        }

    }


}
