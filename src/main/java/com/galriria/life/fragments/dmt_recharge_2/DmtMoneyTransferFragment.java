/*
 * Runs a bank money-transfer screen in steps. On creation it loads the user profile header and a
 * list of saved bank accounts. Picking an account stores it in selectedBank and requests that
 * beneficiary's details, which fill and lock the IFSC, bank and holder-name fields. Proceed
 * validates the form and requests an OTP with the beneficiary id, amount and type; that response
 * is kept in dmtGetOtpDataModel, a bottom sheet collects the code, and the transfer request
 * combines both. A transaction model carrying data, from either the success or the failure
 * callback, opens DMTTransactionFragment.
 */
package com.galriria.life.fragments.dmt_recharge_2;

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
import com.galriria.life.adapter.DmtSelectBankAccountDropDownItemAdapter;
import com.galriria.life.apipresenter.MoneyTransfer2Presenter;
import com.galriria.life.databinding.FragmentDmtMoneyTransfer2Binding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.DMTTransactionOtpBottomSheetDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IMoneyTransfer2View;
import com.galriria.life.models.DmtBankBeneficiaryDataModel;
import com.galriria.life.models.DmtBankStateDataModel;
import com.galriria.life.models.DmtGetOtpDataModel;
import com.galriria.life.models.DmtTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;
import com.galriria.life.utils.ValidationTextWatcher;

import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DmtMoneyTransferFragment extends Fragment implements IMoneyTransfer2View {
    FragmentDmtMoneyTransfer2Binding binding;
    Activity activity;
    Context context;
    StorageUtil storageUtil;
    MoneyTransfer2Presenter presenter;
    /**
     * Set only by a click on an account in the dropdown and null until then, which checkValidation
     * rejects. Its getBeneId feeds the detail, OTP and transfer requests.
     */
    DmtBankStateDataModel.DMTBankAccountData selectedBank;

    //Request Parameter Variable
    String IFSCCode, name, bankName, otpValue, comment, amount, type;
    /**
     * Holds the last successful OTP response. DmtMoneyTransferApi needs its state response and
     * transaction id, and does nothing while this is null.
     */
    DmtGetOtpDataModel dmtGetOtpDataModel;

    //all data after money transfer
    DmtTransactionDataModel.DmtTransactionData transferData;


    /**
     * Returns a fragment with an empty argument bundle; this class reads no arguments.
     */
    public static DmtMoneyTransferFragment newInstance() {
        DmtMoneyTransferFragment fragment = new DmtMoneyTransferFragment();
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
        // Binding, activity, presenter and storage are set up before the helper calls below,
        // because those helpers use them.
        binding = (FragmentDmtMoneyTransfer2Binding) DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_money_transfer_2, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new MoneyTransfer2Presenter();
        // Registers this fragment as the presenter's view; the overridden callbacks below receive
        // the response models.
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(context);

        setAsterRisk();
        setTypeAdapter();
        // Profile and account-list requests start here. When isInternetConnection2 reports no
        // connection, each request is skipped and the network alert is shown instead.
        getUserData();
        getDmtBankBeneficiary();


        setListener();

        // Amount edits are checked by ValidationTextWatcher under the tag DMT_AMOUNT_2, separately
        // from the empty check in checkValidation.
        binding.etAmount.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAmount, binding.tilAmount, "DMT_AMOUNT_2"));
        return binding.getRoot();
    }


    void setAsterRisk() {
        //Input Field and Text Field
        binding.tilAccountHolderName.setHint(Utility.setTextAsterisk("Account Holder Name"));
        binding.tilIFSECode.setHint(Utility.setTextAsterisk("IFSC Code"));
        binding.tilBank.setHint(Utility.setTextAsterisk("Bank Name"));
        binding.tilAmount.setHint(Utility.setTextAsterisk("Amount"));
        binding.tilSelectAccount.setHint(Utility.setTextAsterisk("Select Account"));
        binding.tilType.setHint(Utility.setTextAsterisk("Select Type"));
        binding.tilComment.setHint(Utility.setTextAsterisk("Comment"));
        // Moves the account dropdown 20 pixels below its field.
        binding.atvSelectAccount.setDropDownVerticalOffset(20);
    }

    void setTypeAdapter() {
        // The two offered types. The field's text, not an index, is later sent as the type part of
        // the OTP and transfer requests.
        String[] typeList = new String[]{"IMPS", "NEFT"};

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, typeList);

        binding.atvType.setAdapter(arrayAdapter);
        // A threshold of 1 starts suggesting after a single typed character.
        binding.atvType.setThreshold(1);
        binding.atvType.setOnItemClickListener((parent, view, position, id) -> {
            // Get the selected item
            String selectedItem = (String) parent.getItemAtPosition(position);
            binding.tilType.setHint(Utility.setTextAsterisk("Type"));
            Log.d("Selected Item", selectedItem);

            binding.atvType.setText(selectedItem);


        });
    }

    /**
     * Called with a successful account-list response; each call replaces the adapter and sets the
     * three listeners again.
     */
    void setSelectBankAdapter(List<DmtBankStateDataModel.DMTBankAccountData> dmtBankList) {
        // Create an ArrayAdapter using your custom layout
        DmtSelectBankAccountDropDownItemAdapter dropDownItemAdapter = new DmtSelectBankAccountDropDownItemAdapter(context, R.id.tvItemName, dmtBankList);
        binding.atvSelectAccount.setAdapter(dropDownItemAdapter);

        // Filtering needs two typed characters, so the focus and click listeners below open the
        // full list without any typing.
        binding.atvSelectAccount.setThreshold(2);
        binding.atvSelectAccount.requestFocus();

        binding.atvSelectAccount.setOnItemClickListener((parent, view, position, id) -> {
            // Get the selected item
            Object item = parent.getItemAtPosition(position);
            // Only account model items are accepted; any other item leaves selectedBank unchanged.
            if (item instanceof DmtBankStateDataModel.DMTBankAccountData) {
                selectedBank = (DmtBankStateDataModel.DMTBankAccountData) item;
                binding.tilSelectAccount.setHint(Utility.setTextAsterisk("Account"));
                // Passing false keeps the new text from re-filtering the list, and the cursor then
                // moves to the end. Picking a different account replaces selectedBank and requests
                // its details again.
                binding.atvSelectAccount.setText(selectedBank.getAccno(), false);
                binding.atvSelectAccount.setSelection(binding.atvSelectAccount.getText().length());
                getDmtBankBeneficiaryDetail();


            }

        });

        // Runs on both gaining and losing focus because the boolean is not checked, so the list is
        // shown either way.
        binding.atvSelectAccount.setOnFocusChangeListener((view, b) -> {
            // Show the dropdown when the AutoCompleteTextView is focused
            binding.atvSelectAccount.showDropDown();
            binding.atvSelectAccount.setSelection(binding.atvSelectAccount.getText().length());
        });

        binding.atvSelectAccount.setOnClickListener(v -> {
            binding.atvSelectAccount.showDropDown();
            binding.atvSelectAccount.setSelection(binding.atvSelectAccount.getText().length());
        });
    }

    /**
     * Sends the chosen beneficiary's id as the form part beniid. Nothing happens while no account
     * is selected, and a missing connection shows the network alert instead.
     */
    private void getDmtBankBeneficiaryDetail() {
        if (selectedBank != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {

                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("beniid", String.valueOf(selectedBank.getBeneId()))
                        .build();

                presenter.getDmtBankBeneficiaryDetail(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }

    }

    /**
     * The menu icon opens the drawer only when the host is DashboardActivity. Proceed starts
     * checkValidation, the first step of a transfer.
     */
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

    }

    /**
     * Requests the account list with the shared header from Utility.getHeader. getUserData follows
     * the same pattern but passes false as the last argument.
     */
    private void getDmtBankBeneficiary() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {

            presenter.getDmtBankBeneficiary(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getUserData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {

            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onMoneyTransferSuccess(DmtTransactionDataModel body) {
        // Only a true status with data moves on to the transaction screen, and a true status
        // without data does nothing. A false status shows the server message with a Retry button
        // whose handler is empty, so the form stays filled for another attempt.
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    transferData = body.getData();
                    navigateToTxnScreen();
                }
            } else {
                  new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }

    @Override
    public void onTransactionFailed(DmtTransactionDataModel body) {
        //Transaction failed or void
        if (body != null) {
            if (body.getData() != null) {
                transferData = body.getData();
                navigateToTxnScreen();
            } else {
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {

                    });
                }
            }
        }

    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // Fills the shared header. A null or empty AEPS wallet shows ₹ 0.00, and the notification
        // count is shown as the number's string form.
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
                    // Only the first word is shown: a name "first second" gives "Hi, first !".
                    String[] nameParts = body.getUser().getName().split("\\s+"); // Split by one or more spaces
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }

            }
        }
    }

    @Override
    public void onDmtBankStateSuccess(DmtBankStateDataModel body) {
        if (body != null) {
            // clMain becomes visible on any true status, even with no accounts, in which case the
            // account field keeps its layout visibility. Focus is cleared afterwards, undoing the
            // requestFocus call inside setSelectBankAdapter.
            if (body.getStatus()) {
                if (body.getDmtBank() != null && !body.getDmtBank().isEmpty()) {
                    binding.tilSelectAccount.setVisibility(View.VISIBLE);
                    setSelectBankAdapter(body.getDmtBankAccountData());

                }
                binding.clMain.setVisibility(View.VISIBLE);
                binding.tilSelectAccount.clearFocus();
                binding.atvSelectAccount.clearFocus();

            }
        }
    }

    @Override
    public void onDmtBankBeneficiarySuccess(DmtBankBeneficiaryDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                try {
                    // Only the first entry of the detail list is used. Each non-null field fills
                    // its input and disables it so the user cannot edit it, while null fields stay
                    // editable. Any exception thrown here is only logged.
                    if (body.getDmtBankBeneficiaryData() != null && !body.getDmtBankBeneficiaryData().isEmpty()) {
                        DmtBankBeneficiaryDataModel.DmtBankBeneficiaryData dmtBankBeneficiaryData = body.getDmtBankBeneficiaryData().get(0);
                        if (dmtBankBeneficiaryData != null) {

                            if (dmtBankBeneficiaryData.getIfsc() != null) {
                                binding.etIFSECode.setText(dmtBankBeneficiaryData.getIfsc());
                                binding.etIFSECode.setEnabled(false);
                            }

                            if (dmtBankBeneficiaryData.getBankname() != null) {
                                binding.etBankName.setText(dmtBankBeneficiaryData.getBankname());
                                binding.etBankName.setEnabled(false);
                            }

                            if (dmtBankBeneficiaryData.getName() != null) {
                                binding.etAccountHolderName.setText(dmtBankBeneficiaryData.getName());
                                binding.etAccountHolderName.setEnabled(false);
                            }

                        }

                    }
                } catch (Exception e) {
                    Log.d("Error", "" + e);
                }
            } else {
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                    });
                }
            }
        }
    }

    @Override
    public void onDmtOTPSuccess(DmtGetOtpDataModel body) {
        // On a true status the response is kept for the transfer request and the OTP sheet opens;
        // otherwise the server message, if any, is shown.
        if (body != null) {
            if (body.getStatus()) {
                dmtGetOtpDataModel = body;
                showOtpBottomSheet();
            } else {
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {

                    });
                }
            }
        }
    }

    /**
     * Reads every input first, then checks in a fixed order so only the first problem is reported:
     * account, amount, type, then comment. A type equal to the text Type counts as missing.
     * Objects.requireNonNull throws if a field returns null text.
     */
    void checkValidation() {
        IFSCCode = Objects.requireNonNull(binding.etIFSECode.getText()).toString();
        name = Objects.requireNonNull(binding.etAccountHolderName.getText()).toString();
        bankName = Objects.requireNonNull(binding.etBankName.getText()).toString();
        amount = Objects.requireNonNull(binding.etAmount.getText()).toString();
        type = Objects.requireNonNull(binding.atvType.getText()).toString();
        comment = Objects.requireNonNull(binding.etComment.getText()).toString();

        if (selectedBank == null) {
            binding.atvSelectAccount.requestFocus();
            new CustomToastNotification(activity, "Please Select Account Number");
        } else if (TextUtils.isEmpty(amount)) {
            binding.etAmount.requestFocus();
            new CustomToastNotification(activity, "Please Enter Amount");
        } else if (TextUtils.isEmpty(type) || type.equals("Type")) {
            new CustomToastNotification(activity, "Type Not Found");
        } else if (TextUtils.isEmpty(comment)) {
            binding.etComment.requestFocus();
            new CustomToastNotification(activity, "Please Enter Comment");
        } else {
            /*Generate DMT OTP*/
            generateDmtOtp();
        }


    }

    /**
     * The entered code is stored before DmtMoneyTransferApi runs, because that method reads
     * otpValue.
     */
    void showOtpBottomSheet() {
        new DMTTransactionOtpBottomSheetDialog(activity, otp -> {
            otpValue = otp;
            DmtMoneyTransferApi();
        });
    }

    /**
     * Needs checkValidation to have set selectedBank, amount and type first. The progress dialog
     * is shown before the request is built.
     */
    void generateDmtOtp() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            Utils.showProgressDialog(context);


            // Part names differ between requests (beniid, beneId, beneids) and are sent exactly as
            // written.
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("beneId", String.valueOf(selectedBank.getBeneId()))
                    .addFormDataPart("amount", amount)
                    .addFormDataPart("type", type)
                    .build();

            presenter.getDmtOtp(activity, Utility.getHeader(activity), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Combines the form values captured at validation with the OTP response's state response and
     * transaction id and the entered code. It does nothing until an OTP response has been stored.
     */
    void DmtMoneyTransferApi() {
        if (dmtGetOtpDataModel != null) {

            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                Utils.showProgressDialog(context);

                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("beneids", String.valueOf(selectedBank.getBeneId()))
                        .addFormDataPart("amounts", amount)
                        .addFormDataPart("types", type)
                        .addFormDataPart("stateresp", dmtGetOtpDataModel.getStateResp())
                        .addFormDataPart("comment", comment)
                        .addFormDataPart("txnId", dmtGetOtpDataModel.getTxnId())
                        .addFormDataPart("otp", otpValue)
                        .build();

                presenter.dmtMoneyTransferApi(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }

        }
    }

    /**
     * Passes the transaction in the argument bundle under KEY_MODEl_DMT_RECHARGE_TRANSACTION, so
     * the receiving fragment has to read that exact key, spelling included.
     */
    void navigateToTxnScreen() {
        if (transferData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_MODEl_DMT_RECHARGE_TRANSACTION", transferData);
            Fragment fragment = new DMTTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }

    /**
     * Replaces whatever is in R.id.frameLayout without adding the transaction to the back stack,
     * so Back does not reverse it.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }
}
