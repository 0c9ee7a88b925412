/*
 * Collects a bank payout request from the AEPS wallet and carries it through to a result screen.
 * When the view is created it wires the listeners and requests the user profile, which sets
 * aepsWalletAmount and the header. It also requests the saved bank list, which fills the account
 * dropdown; picking a row sets selectedBankData. Proceed runs checkValidation, and only when every
 * check passes does it open an MPIN sheet whose callback posts the form through PayoutPresenter.
 * The presenter callbacks either open PayoutTransactionFragment with the returned transferData or,
 * while its status is neither "success" nor "failed", schedule payoutTransactionStatusApi again
 * every 10 seconds using transferData's txnId.
 */
package com.galriria.life.fragments.payout;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.BankAccountAdapter;
import com.galriria.life.apipresenter.PayoutPresenter;
import com.galriria.life.databinding.FragmentPayoutBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IPayoutView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.PayoutBankListDataModel;
import com.galriria.life.models.PayoutTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;
import com.galriria.life.utils.ValidationTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayoutServiceFragment extends Fragment implements IPayoutView {
    public FragmentPayoutBinding binding;
    PayoutPresenter presenter;
    Context context;
    Activity activity;
    /**
     * type starts as "IMPS". accountNumber, amount and comment stay null until checkValidation
     * copies the field text into them. payoutTransactionApi sends these copied values, not the
     * live field text.
     */
    String type = "IMPS", accountNumber, amount, comment;
    List<PayoutBankListDataModel.TransactionBankListData> bankAccountList = new ArrayList<>();
    BottomSheetDialog addBankBottomSheetDialog;
    /**
     * Starts as "0" so parseDouble in checkValidation has a number before the profile arrives.
     * With 0 < 1000, every transfer is refused until onViewProfileSuccess stores the real wallet
     * value.
     */
    String aepsWalletAmount = "0";
    /**
     * Set by the transaction callbacks. Its txnId drives status polling, and it is the object
     * handed to the result screen.
     */
    PayoutTransactionDataModel.PayoutTransactionData transferData;
    /**
     * Null until the user picks a row in the account dropdown. Both checkValidation and
     * payoutTransactionApi refuse to go on without it, and its id, not the typed account text, is
     * sent as bank_account.
     */
    PayoutBankListDataModel.TransactionBankListData selectedBankData;

    /**
     * Creates the fragment with an empty argument Bundle; the screen reads nothing from it.
     */
    public static PayoutServiceFragment newInstance() {
        PayoutServiceFragment fragment = new PayoutServiceFragment();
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
        View view = inflater.inflate(R.layout.fragment_payout, container, false);
        binding = DataBindingUtil.bind(view);
        context = getActivity();
        activity = getActivity();
        presenter = new PayoutPresenter();
        presenter.setView(this);

        // These run after binding and presenter are set, because they touch the views and route
        // their network results back to this fragment through presenter.setView(this).
        setListener();
        getUserData();
        setAsterRisk();
        setTypeAdapter();
        getBankList();

        binding.etAmount.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAmount, binding.tilAmount, "PAYOUT_AMOUNT"));

        return binding.getRoot();
    }

    void setAsterRisk() {
        binding.atvType.setDropDownVerticalOffset(20);
        binding.tilAccountNumber.setHint(Utility.setTextAsterisk("Account Number"));
        binding.tilAmount.setHint(Utility.setTextAsterisk("Amount"));
        binding.tilType.setHint(Utility.setTextAsterisk("Type"));
        binding.tilComment.setHint(Utility.setTextAsterisk("Comment"));
    }

    void setTypeAdapter() {

        // Only these two values are offered; checkValidation still rejects an empty type or the
        // literal "Type".
        String[] tpeList = {"IMPS", "NEFT"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, tpeList);
        binding.atvType.setAdapter(arrayAdapter);
        binding.atvType.setThreshold(1);
        binding.atvType.setOnItemClickListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getItemAtPosition(position);
            Log.d("Selected Item", selectedItem);
            binding.atvType.setText(selectedItem);
        });
    }

    void setListener() {

        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer(); // Use the method from the activity
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.btnProceed.setOnClickListener(view -> checkValidation());

        // This toast listener only applies until a non-empty bank list arrives. onBankListSuccess
        // then replaces it with one that opens the dropdown.
        binding.atvAccountNumber.setOnClickListener(view -> {
            if (selectedBankData == null) {
                binding.atvAccountNumber.clearFocus();
                new CustomToastNotification(requireContext(), "Please Add Bank");
            }
        });
    }

    void checkValidation() {

        // The wallet balance is checked before any field is read. For example, a wallet of
        // "850.00" parses to 850, which is below 1000, so only the AEPS toast shows.
        if (Double.parseDouble(aepsWalletAmount) < 1000) {
            new CustomToastNotification(activity, "You can transfer a minimum of 1000 from the AEPS wallet");
        } else if (selectedBankData == null) {
            new CustomToastNotification(requireContext(), "Please Add Bank");
        } else {
            // The field text is copied into the instance fields here so payoutTransactionApi can
            // send it later from the MPIN callback. requireNonNull throws if a field returns null
            // text.
            accountNumber = Objects.requireNonNull(binding.atvAccountNumber.getText()).toString();
            amount = Objects.requireNonNull(binding.etAmount.getText()).toString();
            type = Objects.requireNonNull(binding.atvType.getText()).toString();
            comment = Objects.requireNonNull(binding.etComment.getText()).toString();

            if (TextUtils.isEmpty(accountNumber)) {
                binding.atvAccountNumber.requestFocus();
                new CustomToastNotification(requireContext(), "Please Select Bank Account Number");
            } else if (TextUtils.isEmpty(amount)) {
                binding.etAmount.requestFocus();
                new CustomToastNotification(requireContext(), "Please Enter Amount");
            } else if (!Utility.checkWalletAmount(aepsWalletAmount, amount)) {
                new CustomToastNotification(activity, "Minimum transfer amount is Rs. 1000.");
            } else if (TextUtils.isEmpty(type) || type.equals("Type")) {
                new CustomToastNotification(requireContext(), "Type Not Found");
            } else if (TextUtils.isEmpty(comment)) {
                binding.etComment.requestFocus();
                new CustomToastNotification(requireContext(), "Please Enter Comment");
            } else {
                showBottomSheet();
            }
        }
    }

    void showBottomSheet() {
        // The transaction request is only started from this dialog's callback. A passing form
        // alone never calls the API.
        new CommonMPINVerificationBottomSheetDialog(activity, view -> {
            payoutTransactionApi();
        });
    }

    private void payoutTransactionApi() {
        if (selectedBankData != null) {
            boolean isInternet = NetworkAlertUtility.isInternetConnection2(activity);
            if (isInternet) {
                // A multipart form body. bank_account is the selected bank's numeric id, while
                // amount, type and comments are the values cached by checkValidation.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("bank_account", String.valueOf(selectedBankData.getId()))
                        .addFormDataPart("amount", amount)
                        .addFormDataPart("type", type)
                        .addFormDataPart("comments", comment)
                        .build();
                presenter.payoutTransactionApi(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    private void getUserData() {
        boolean isInternet = NetworkAlertUtility.isInternetConnection2(activity);
        if (isInternet) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getBankList() {
        // A reload first empties the cached list and the account field, so stale entries are not
        // shown while the request runs.
        if (!bankAccountList.isEmpty()) {
            bankAccountList.clear();
            binding.atvAccountNumber.setText("");
        }
        boolean isInternet = NetworkAlertUtility.isInternetConnection2(activity);
        if (isInternet) {
            presenter.getBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onViewProfileSuccess(@NonNull ProfileDataModel body) {
        if (body != null) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                aepsWalletAmount = body.getAepsWallet();
                binding.includeLayout.tvAepsAmount.setText("₹ " + aepsWalletAmount);
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word is shown; for example "Jane Doe"
                    // becomes "Hi, Jane !".
                    String[] parts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + parts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    private void loadFragment(Fragment fragment) {
        // replace is not added to the back stack, so Back does not return to this form.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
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
    public void onBankListSuccess(@NonNull PayoutBankListDataModel body) {
        if (body != null && body.isStatus()) {
            if (body.getData() != null) {
                // The list is replaced even when the server sends an empty one. The adapter and
                // the dropdown listener are only installed when there is at least one account.
                bankAccountList = body.getData();
                if (!body.getData().isEmpty()) {
                    BankAccountAdapter dropDownItemAdapter = new BankAccountAdapter(context, R.layout.row_commission_plan_selector_item, R.id.tvItemName, body.getData());
                    binding.atvAccountNumber.setAdapter(dropDownItemAdapter);
                    binding.atvAccountNumber.setOnItemClickListener((parent, view, position, id) -> {

                        Object item = parent.getItemAtPosition(position);

                        if (item instanceof PayoutBankListDataModel.TransactionBankListData) {
                            selectedBankData = (PayoutBankListDataModel.TransactionBankListData) item;
                            // Passing false to setText skips filtering, so the dropdown does not
                            // reopen with the chosen number.
                            binding.atvAccountNumber.setText(selectedBankData.getAccountNumber(), false);
                            accountNumber = selectedBankData.getAccountNumber();

                        }
                    });
                    binding.atvAccountNumber.setOnClickListener(v -> binding.atvAccountNumber.showDropDown());
                }
            }
        }
    }

    @Override
    public void onAddBankSuccess(@NonNull BaseResponse body) {
        if (body != null) {
            addBankBottomSheetDialog.dismiss();
            if (body.isStatus()) {
                // On success, pressing Ok reloads the bank list so the new account can be picked;
                // the Retry dialog does nothing when tapped.
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> getBankList());
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }

    @Override
    public void onPayoutTransactionSuccess(@NonNull PayoutTransactionDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    transferData = body.getData();

                    // "success" and "failed" both end the progress dialog and open the result
                    // screen. Any other status leaves the dialog up and calls
                    // payoutTransactionStatusApi again 10000 ms later on the main thread.
                    if (body.getData().getStatus().equals("success")) {
                        Utils.hideProgressDialog();
                        navigateToTxnScreen();
                    } else if (body.getData().getStatus().equals("failed")) {
                        Utils.hideProgressDialog();
                        navigateToTxnScreen();
                    } else {
                        // Still pending: poll the status again after a delay
                        new Handler(Looper.getMainLooper()).postDelayed(this::payoutTransactionStatusApi, 10000);
                    }
                }
            } else {
                // When the status flag is false, progress is hidden and the server message is
                // shown; its Retry button has an empty callback.
                Utils.hideProgressDialog();
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {

                });
            }
        }
    }

    @Override
    public void onPayoutTransactionFailed(@NonNull PayoutTransactionDataModel body) {
        if (body != null) {
            // A failure that still carries transaction data goes to the result screen, which shows
            // it as failed. Only a message without data gets a dialog.
            if (body.getData() != null) {
                transferData = body.getData();
                navigateToTxnScreen();
            } else if (body.getMessage() != null) {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {

                });
            }
        }
    }


    /**
     * Polls by txnId with a form body. When offline it hides the progress dialog, shows the
     * network alert and schedules itself again in 10 s, so polling keeps going while transferData
     * is set.
     */
    void payoutTransactionStatusApi() {
        if (transferData != null) {
            boolean isInternet = NetworkAlertUtility.isInternetConnection2(activity);
            if (isInternet) {
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("txnId", transferData.getTxnId())
                        .build();

                presenter.payoutTransactionStatusApi(activity, Utility.getHeader(activity), requestBody, false);
            } else {
                Utils.hideProgressDialog();
                NetworkAlertUtility.showNetworkFailureAlert(activity);
                // Still pending: check the status again after a delay
                new Handler(Looper.getMainLooper()).postDelayed(this::payoutTransactionStatusApi, 10000);
            }
        }
    }

    void navigateToTxnScreen() {

        if (transferData != null) {
            Bundle bundle = new Bundle();
            // This key must match the one PayoutTransactionFragment reads from its arguments.
            bundle.putSerializable("KEY_MODEL_PAYOUT_TRANSACTION", transferData);

            PayoutTransactionFragment fragment = new PayoutTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }
}
