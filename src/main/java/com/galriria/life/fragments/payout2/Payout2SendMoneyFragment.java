/*
 * Sends a payout from the user's wallet to a verified bank account. onCreateView makes this
 * fragment the presenter's view and starts two requests: the profile, which supplies walletAmount,
 * and the verified bank list, which fills the bank dropdown. Results come back through the
 * IPayout2SendMoneyView callbacks. Proceed runs checkValidation, which copies amount, type and
 * comment into fields and then shows an MPIN bottom sheet whose listener sends a multipart
 * transfer request. The transfer response either opens PayoutTransactionFragment with the returned
 * data or shows the server message in an alert.
 */
package com.galriria.life.fragments.payout2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.galriria.life.adapter.Payout2VerifyBankAccountAdapter;
import com.galriria.life.apipresenter.Payout2SendMoneyPresenter;
import com.galriria.life.databinding.FragmentPayout2SendMoneyBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.fragments.payout.PayoutTransactionFragment;
import com.galriria.life.interfaces.IPayout2SendMoneyView;
import com.galriria.life.models.Payout2VerifyBankDataModel;
import com.galriria.life.models.PayoutTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Payout2SendMoneyFragment extends Fragment implements IPayout2SendMoneyView {

    /**
     * The Bundle is empty, and nothing in this fragment reads arguments.
     */
    public static Payout2SendMoneyFragment newInstance() {
        Payout2SendMoneyFragment fragment = new Payout2SendMoneyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public FragmentPayout2SendMoneyBinding binding;
    Context context;
    Activity activity;
    Payout2SendMoneyPresenter presenter;
    /**
     * Starts empty and is replaced wholesale by a successful bank-list response.
     */
    List<Payout2VerifyBankDataModel.Payout2VerifyBankDataList> bankAccountList = new ArrayList<>();
    /**
     * Stays null until a bank is picked in the dropdown; checkValidation and payout2TransactionApi
     * both stop while it is null.
     */
    Payout2VerifyBankDataModel.Payout2VerifyBankDataList selectedBankData;
    /**
     * Holds the raw balance string from the profile; until onViewProfileSuccess sets it, the exact
     * text "0.00" makes checkValidation reject every transfer.
     */
    String walletAmount = "0.00";
    /**
     * amount, type and comment are filled by checkValidation and read later by
     * payout2TransactionApi, so they carry the values from the last full validation pass.
     */
    String amount;
    String type = "IMPS";
    String comment;
    /**
     * Set from a transfer response and handed to PayoutTransactionFragment by navigateToTxnScreen.
     */
    PayoutTransactionDataModel.PayoutTransactionData transferData;

    public Payout2SendMoneyFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_payout2_send_money, container,false));
        context = getActivity();
        activity = getActivity();
        presenter = new Payout2SendMoneyPresenter();
        // setView must come before the profile and bank-list requests below, so their callbacks
        // reach this fragment.
        presenter.setView(Payout2SendMoneyFragment.this);
        setListener();
        getUserData();
        setAsterRisk();
        getBankList();
        setTypeAdapter();
        return binding.getRoot();
    }

    // Start: Common Methods

    void setAsterRisk() {
        binding.tvTitle.setText("Payout");
        binding.atvType.setDropDownVerticalOffset(20);
        binding.atvSelectBank.setDropDownVerticalOffset(20);
        binding.atvType.setDropDownVerticalOffset(20);
        // Each hint is built by Utility.setTextAsterisk from its plain label.
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));
        binding.tilAmount.setHint(Utility.setTextAsterisk("Amount"));
        binding.tilType.setHint(Utility.setTextAsterisk("Type"));
        binding.tilComment.setHint(Utility.setTextAsterisk("Comment"));
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
        binding.btnProceed.setOnClickListener(view -> {
            checkValidation();
        });
        // Until a bank is chosen, this click shows a toast. A view holds only one click listener,
        // so onBankListSuccess replaces this one with a listener that opens the dropdown once a
        // non-empty list arrives.
        binding.atvSelectBank.setOnClickListener(view -> {
            if (selectedBankData == null) {
                binding.atvSelectBank.clearFocus();
                new CustomToastNotification(requireContext(), "Please Select Bank");
            }
        });
    }

    void checkValidation() {
        // Checks stop at the first failure, in this order: a zero wallet, no bank, an empty
        // amount, an amount rejected by Utility.checkWalletAmount, an empty or placeholder type,
        // then an empty comment. The wallet test is an exact string match, so a balance of "0" or
        // "0.0" is not caught here.
        if (walletAmount.equalsIgnoreCase("0.00")) {
            new CustomToastNotification(activity, "Your wallet balance is 0.");
        } else if (selectedBankData == null) {
            new CustomToastNotification(requireContext(), "Please Select Bank");
        } else {
            amount = Objects.requireNonNull(binding.etAmount.getText()).toString();
            // The type comes from the dropdown's visible text, so it overwrites the field's "IMPS"
            // default. The literal "Type" counts as no choice.
            type = Objects.requireNonNull(binding.atvType.getText()).toString();
            comment = Objects.requireNonNull(binding.etComment.getText()).toString();

            if (TextUtils.isEmpty(amount)) {
                binding.etAmount.requestFocus();
                new CustomToastNotification(requireContext(), "Please Enter Amount");
            } else if (!Utility.checkWalletAmount(walletAmount, amount)) {
                new CustomToastNotification(activity, "Your wallet balance is insufficient.");
            } else if (TextUtils.isEmpty(type)) {
                new CustomToastNotification(requireContext(), "Type Not Found");
            } else if (type.equals("Type")) {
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
        // The dialog object is not kept; the listener passed to it is the only caller of
        // payout2TransactionApi.
        CommonMPINVerificationBottomSheetDialog bottomSheetDialog = new CommonMPINVerificationBottomSheetDialog(activity, view -> {
            payout2TransactionApi();
        });
    }

    private void payout2TransactionApi() {
        // Sends the values captured by the last checkValidation pass, so it must only run after
        // that pass has reached showBottomSheet.
        if (selectedBankData != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                // The request is a multipart form with parts bene_id (the bank id turned to text),
                // amount, type and comments.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("bene_id", String.valueOf(selectedBankData.getBeneid()))
                        .addFormDataPart("amount", amount)
                        .addFormDataPart("type", type)
                        .addFormDataPart("comments", comment)
                        .build();

                presenter.payout2TransactionApi(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    private void getUserData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getBankList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getPayout2VerifyBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    // End

    // View Presenter Methods

    @Override
    public void onBankListSuccess(Payout2VerifyBankDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    // The list is replaced in full. Only a non-empty list gets an adapter and the
                    // dropdown listeners; an empty one leaves the toast click listener from
                    // setListener in place.
                    bankAccountList = body.getData().getPayout2VerifyBankDataLists();
                    if (!bankAccountList.isEmpty()) {
                        Payout2VerifyBankAccountAdapter arrayAdapter = new Payout2VerifyBankAccountAdapter(context, R.layout.row_commission_plan_selector_item, R.id.tvItemName, bankAccountList, 17);
                        binding.atvSelectBank.setAdapter(arrayAdapter);

                        // A pick stores the model and writes its bank name with filtering off (the
                        // false argument), so setting the text does not narrow or reopen the
                        // suggestions.
                        binding.atvSelectBank.setOnItemClickListener((parent, view, position, id) -> {
                            Object selectedItem = parent.getItemAtPosition(position);
                            if (selectedItem instanceof Payout2VerifyBankDataModel.Payout2VerifyBankDataList) {
                                selectedBankData = (Payout2VerifyBankDataModel.Payout2VerifyBankDataList) selectedItem;
                                binding.atvSelectBank.setText(selectedBankData.getBankname(), false);
                            }
                        });

                        binding.atvSelectBank.setOnClickListener(v -> {
                            // Show full dropdown when clicked
                            binding.atvSelectBank.showDropDown();
                        });
                    }
                }
            } else {
                // A false status shows the server message in an alert with a Retry button.
                CustomAlertDialog alertDialog = new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("\u20b9 " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("\u20b9 0.00");
            }
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Greets by the first whitespace-separated word: "First Last" shows "Hi, First
                    // !".
                    String[] userName = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + userName[0] + " !");
                }
                // This is the only place walletAmount is updated, so the balance checks in
                // checkValidation use the latest profile response.
                if (body.getUser().getWallet_balance() != null) {
                    walletAmount = body.getUser().getWallet_balance();
                    binding.includeLayout.tvWalletAmount.setText("\u20b9 " + walletAmount);
                }
            }
        }
    }

    @Override
    public void onPayoutTransactionSuccess(PayoutTransactionDataModel body) {
        if (body != null) {
            // Status true with data opens the transaction screen. Status true without data shows
            // the message with "Ok". Status false shows it with "Retry". The progress dialog is
            // hidden before each of these.
            if (body.isStatus()) {
                if (body.getData() != null) {
                    transferData = body.getData();
                    // Every status, including a missing one, hides the progress dialog here and
                    // opens the same transaction screen with transferData.
                    Utils.hideProgressDialog();
                    navigateToTxnScreen();
                } else {
                    Utils.hideProgressDialog();
                    CustomAlertDialog alertDialog = new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                            }
                    );
                }
            } else {
                Utils.hideProgressDialog();
                CustomAlertDialog alertDialog = new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                        }
                );
            }
        }
    }

    void navigateToTxnScreen() {
        // Does nothing when transferData is null; otherwise it passes transferData as a
        // Serializable under KEY_MODEL_PAYOUT_TRANSACTION.
        if (transferData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_MODEL_PAYOUT_TRANSACTION", transferData);
            PayoutTransactionFragment fragment = new PayoutTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }

    @Override
    public void onPayoutTransactionFailed(PayoutTransactionDataModel body) {
        if (body != null) {
            // A failed transfer that still carries data opens the same transaction screen as a
            // success; with no data, an alert appears only when a message is present.
            if (body.getData() != null) {
                transferData = body.getData();
                navigateToTxnScreen();
            } else if (body.getMessage() != null) {
                CustomAlertDialog alertDialog = new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                        }
                );
            }
        }
    }

    private void loadFragment(Fragment fragment) {
        // Unlike the menu screen's loadFragment, this adds no back-stack entry, so the target
        // simply replaces this screen in frameLayout.
        getParentFragmentManager()
                .beginTransaction()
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

    void setTypeAdapter() {
        // Only IMPS and NEFT are offered; a threshold of 1 lets the suggestions filter after one
        // typed character.
        String[] typeList = {"IMPS", "NEFT"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, typeList);
        binding.atvType.setAdapter(arrayAdapter);
        binding.atvType.setThreshold(1);

        // Set item click listener
        binding.atvType.setOnItemClickListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getItemAtPosition(position);

            Log.d("Selected Item", selectedItem);
            // Writing the chosen text back makes it the value checkValidation reads as the type.
            binding.atvType.setText(selectedItem);
        });
    }
}
