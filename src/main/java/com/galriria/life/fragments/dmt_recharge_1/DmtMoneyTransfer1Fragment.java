/*
 * Collects the details for a bank money transfer (account, IFSC, mobile, holder name, amount, IMPS
 * or NEFT type and comment) and shows the user's wallet balances and notification count in the
 * header. On creation it wires a MoneyTransfer1Presenter to this view and asks it for the profile,
 * whose reply arrives in onViewProfileSuccess. Proceed runs checkValidation, which copies the
 * inputs into the String fields and, if all pass, opens the MPIN sheet whose callback posts them
 * as a multipart form. Transfer replies return through onMoneyTransferSuccess or
 * onTransactionFailed. These store transferData, which navigateToTxnScreen and
 * dmtTransactionStatusApi later read.
 */
package com.galriria.life.fragments.dmt_recharge_1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.MoneyTransfer1Presenter;
import com.galriria.life.databinding.FragmentDmtMoneyTransfer1Binding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.fragments.dmt_recharge_2.DMTTransactionFragment;
import com.galriria.life.interfaces.IMoneyTransfer1View;
import com.galriria.life.models.DmtTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;
import com.galriria.life.utils.ValidationTextWatcher;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives presenter callbacks through IMoneyTransfer1View. The String fields are filled only by
 * checkValidation and read later by DmtMoneyTransferApi, so the request always carries the values
 * from the last successful validation.
 */
public class DmtMoneyTransfer1Fragment extends Fragment implements IMoneyTransfer1View {
    Context context;
    Activity activity;

    FragmentDmtMoneyTransfer1Binding binding;
    MoneyTransfer1Presenter presenter;
    StorageUtil storageUtil;
    String accountNumber, IFSCCode, type, comment, mobileNumber, amount, name;

    /**
     * Latest transaction returned by the server or built by navigateTransactionScreen. It stays
     * null until one of these sets it, and both navigation and status polling do nothing while it
     * is null.
     */
    DmtTransactionDataModel.DmtTransactionData transferData;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null but holds no keys.
     */
    public static DmtMoneyTransfer1Fragment newInstance() {
        DmtMoneyTransfer1Fragment fragment = new DmtMoneyTransfer1Fragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_money_transfer_1, container, false));

        // Both fields hold the same host activity. They must be set before setTypeAdapter, because
        // the ArrayAdapter is built from context.
        context = getActivity();
        activity = getActivity();

        presenter = new MoneyTransfer1Presenter();
        // The view has to be registered before getUserData runs, because the profile response is
        // delivered back to this fragment's callbacks.
        presenter.setView(this);

        storageUtil = StorageUtil.getInstance(context);

        // Runs after binding exists, because each hint is set on a bound TextInputLayout.
        setAsterRisk();
        setTypeAdapter();

        getUserData();
        setListener();

        // The string keys choose which rule ValidationTextWatcher applies to the amount and mobile
        // fields as the user types. checkValidation repeats only the empty and length checks on
        // submit.
        binding.etAmount.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAmount, binding.tilAmount, "DMT_AMOUNT_1"));
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        return binding.getRoot();
    }

    void setAsterRisk() {
        binding.tilAccountHolderName.setHint(Utility.setTextAsterisk("Account Holder Name"));
        binding.tilIFSECode.setHint(Utility.setTextAsterisk("IFSC Code"));
        binding.tilAmount.setHint(Utility.setTextAsterisk("Amount"));
        binding.tilAccountNumber.setHint(Utility.setTextAsterisk("Account Number"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilType.setHint(Utility.setTextAsterisk("Select Type"));
        binding.tilComment.setHint(Utility.setTextAsterisk("Comment"));

    }

    void setTypeAdapter() {
        // Only these two values are offered, and checkValidation sends the selected text unchanged
        // as the "type" form field.
        String[] typeList = new String[]{"IMPS", "NEFT"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, typeList);
        binding.atvType.setAdapter(arrayAdapter);
        // With a threshold of 1, suggestions appear after one typed character.
        binding.atvType.setThreshold(1);

        binding.atvType.setOnItemClickListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getItemAtPosition(position);
            // Once a type is picked, the hint changes from "Select Type" to "Type".
            // checkValidation rejects the literal text "Type", so that word can never be submitted
            // as the type.
            binding.tilType.setHint(Utility.setTextAsterisk("Type"));
            Log.d("Selected Item", selectedItem);
            binding.atvType.setText(selectedItem);
        });
    }


    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity)
                ((DashboardActivity) getActivity()).openDrawer();
        });
        // Replaces the frameLayout container with the notification screen through loadFragment.
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnProceed.setOnClickListener(view -> checkValidation());

    }

    private void getUserData() {
        // The final false flag is passed to the presenter unchanged. When offline, no request is
        // made and the header keeps its layout defaults.
        if (NetworkAlertUtility.isInternetConnection2(activity))
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }


    @Override
    public void onTransactionFailed(DmtTransactionDataModel body) {
        // A failed reply that still carries data opens the transaction screen so the user can see
        // the record. Without data it shows only the message. The Retry action is empty, so it
        // resends nothing.
        if (body != null) {
            if (body.getData() != null) {
                transferData = body.getData();
                navigateToTxnScreen();
            } else {
                if (body.getMessage() != null)
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                    });

            }
        }

    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty AEPS wallet value is shown as "₹ 0.00" instead of a blank.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else binding.includeLayout.tvAepsAmount.setText("₹ " + "0.00");
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word of the name is shown. For example,
                    // "Ann Lee" becomes "Hi, Ann !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null)
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
            }
        }
    }


    void checkValidation() {
        // Objects.requireNonNull throws a NullPointerException if an editor returns null text.
        // Otherwise each field captures the current input for DmtMoneyTransferApi.
        accountNumber = Objects.requireNonNull(binding.etAccountNumber.getText()).toString();
        IFSCCode = Objects.requireNonNull(binding.etIFSECode.getText()).toString();
        name = Objects.requireNonNull(binding.etAccountHolderName.getText()).toString();
        amount = Objects.requireNonNull(binding.etAmount.getText()).toString();
        type = Objects.requireNonNull(binding.atvType.getText()).toString();
        comment = Objects.requireNonNull(binding.etComment.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();


        // Checks run in a fixed order and stop at the first failure, so only one toast appears per
        // tap. Most failures also move focus to the offending field, but the type check does not.
        if (TextUtils.isEmpty(accountNumber)) {
            binding.etAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Number");
        } else if (TextUtils.isEmpty(IFSCCode)) {
            binding.etIFSECode.requestFocus();
            new CustomToastNotification(activity, "Please Enter IFSC Code");
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(name)) {
            binding.etAccountHolderName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Holder Name");
        } else if (TextUtils.isEmpty(amount)) {
            binding.etAmount.requestFocus();
            new CustomToastNotification(activity, "Please Enter Amount");
        } else if (TextUtils.isEmpty(type) || type.equals("Type")) {
            new CustomToastNotification(activity, "Type Not Found");
        } else if (TextUtils.isEmpty(comment)) {
            binding.etComment.requestFocus();
            new CustomToastNotification(activity, "Please Enter Comment");
        } else showOtpBottomSheet();
    }

    void showOtpBottomSheet() {
        // The transfer request is sent only from this callback, so validation plus the MPIN sheet
        // always come before any network call.
        new CommonMPINVerificationBottomSheetDialog(activity, view -> DmtMoneyTransferApi());
    }

    void DmtMoneyTransferApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // The progress dialog stays up until onMoneyTransferSuccess hides it on a final status
            // or on status false. When offline, it is never shown.
            Utils.showProgressDialog(context);
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("account_number", accountNumber).addFormDataPart("ifsc_code", IFSCCode).addFormDataPart("mobile", mobileNumber).addFormDataPart("name", name).addFormDataPart("amount", amount).addFormDataPart("type", type).addFormDataPart("comments", comment).build();
            presenter.dmtMoneyTransferApi(activity, Utility.getHeader(activity), requestBody, true);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    void dmtTransactionStatusApi() {
        if (transferData != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                // Polls using the txnId of the last stored transaction. The result arrives through
                // the presenter, and nothing is done when transferData is null.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("txnId", transferData.getTxnId()).build();
                presenter.transactionStatusApi(activity, Utility.getHeader(activity), requestBody, false);
            } else NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }


    void navigateToTxnScreen() {
        if (transferData != null) {
            Bundle bundle = new Bundle();
            // DMTTransactionFragment reads the transaction back from this exact key, so it must
            // match on both sides.
            bundle.putSerializable("KEY_MODEl_DMT_RECHARGE_TRANSACTION", transferData);

            DMTTransactionFragment fragment = new DMTTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }

    private void loadFragment(Fragment fragment) {
        // Uses replace without addToBackStack, so the Back button does not return to this screen
        // through this transaction.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    // Builds transaction data from a fixed sample response and opens the transaction screen.
    void navigateTransactionScreen() {
        String jsonString = "{\"success\":true,\"message\":\"DMT Transaction successfully processed.\",\"data\":{\"user_id\":29,\"account_number\":\"0000000000\",\"account_holder\":\"Sample Holder\",\"ifsc_code\":\"AIRP0000001\",\"type\":\"IMPS\",\"amount\":\"100\",\"total_amount\":107,\"txnId\":\"MDPAEPS202503051859\",\"comments\":\"test\",\"status\":\"success\",\"message\":\"DMT Transaction successfully processed.\",\"updated_at\":\"2025-03-05 18:59:31\",\"created_at\":\"2025-03-05 18:59:31\",\"id\":41},\"receipt\":{\"receipt_number\":\"MDP40537553\",\"receiptable_id\":41,\"receiptable_type\":\"App\\\\Models\\\\DmtTxn\",\"updated_at\":\"2025-03-05T13:29:31.000000Z\",\"created_at\":\"2025-03-05T13:29:31.000000Z\",\"id\":2862}}\n";
        try {
            // getJSONObject, getInt and getString throw JSONException when a key is missing or has
            // the wrong type. Such an exception skips navigation and is only logged.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject dataObject = jsonObject.getJSONObject("data");

            transferData = new DmtTransactionDataModel.DmtTransactionData(
                    dataObject.getInt("user_id"),
                    dataObject.getString("account_number"),
                    dataObject.getString("account_holder"),
                    dataObject.getString("ifsc_code"),
                    dataObject.getString("type"),
                    dataObject.getString("amount"),
                    dataObject.getInt("total_amount"),
                    dataObject.getString("txnId"),
                    dataObject.getString("comments"),
                    dataObject.getString("status"),
                    dataObject.getString("message"),
                    dataObject.getString("updated_at"),
                    dataObject.getString("created_at"),
                    dataObject.getInt("id"),
                    dataObject.optString("mobile"),
                    dataObject.optString("mode")
            );

            navigateToTxnScreen();

        } catch (JSONException e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    @Override
    public void onMoneyTransferSuccess(DmtTransactionDataModel body) {
        // The else below belongs to the isStatus() check, not to the null check. A null body does
        // nothing and leaves the progress dialog showing.
        if (body != null)
            if (body.isStatus()) {
                if (body.getData() != null) {
                    transferData = body.getData();
                    // Both "success" and "failed" are final: the dialog is hidden and the
                    // transaction screen opens. Any other status leaves the dialog up and
                    // schedules another check.
                    if (body.getData().getStatus().equals("success")) {
                        Utils.hideProgressDialog();
                        navigateToTxnScreen();

                    } else if (body.getData().getStatus().equals("failed")) {
                        Utils.hideProgressDialog();
                        navigateToTxnScreen();
                    } else {
                        // Still pending: check the status again after 10 seconds.
                        new Handler(Looper.getMainLooper()).postDelayed(this::dmtTransactionStatusApi, 10000);
                    }

                }

            } else {
                Utils.hideProgressDialog();
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
    }

}
