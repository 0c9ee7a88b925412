/*
 * Collects a new payout bank account from the user and submits it to the server. Creating the view
 * builds a presenter and wires the click handlers. It then requests the profile and the list of
 * banks, and fills two fixed dropdowns for account type and bank type. The bank-list callback
 * installs the bank dropdown, and picking an item there sets selectedBankData. Proceed checks the
 * fields in order, and only when a bank is chosen and every field is filled does it post a
 * multipart form through the presenter. Presenter results return through the
 * IAddPayout2AccountView callbacks, which update the header and show dialogs.
 */
package com.galriria.life.fragments.payout2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.Payout2BankAccountAdapter;
import com.galriria.life.apipresenter.AddPayout2AccountPresenter;
import com.galriria.life.databinding.FragmentAddPayoutAccountBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAddPayout2AccountView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.Payout2BankDataModel;
import com.galriria.life.models.Payout2UserBankDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddPayout2AccountFragment extends Fragment implements IAddPayout2AccountView {
    /**
     * Set in onCreateView, and every UI method here dereferences it, so none of them may run
     * before the view is created.
     */
    public FragmentAddPayoutAccountBinding binding;
    Activity activity;
    Context context;
    /**
     * These string fields are copied from the form by checkValidation just before submission.
     * addPayoutBankAccountApi reads them, so it must only run after that copy.
     */
    String accountNumber;
    String ifscCode;
    String beneficiaryName;
    String accountType;
    String bankType;
    AddPayout2AccountPresenter presenter;
    /**
     * Starts empty and is replaced by the server's list in onBankListSuccess when data is
     * returned.
     */
    List<Payout2BankDataModel.Payout2BankData> bankAccountList = new ArrayList<>();
    /**
     * Bank chosen from the server list. It stays null until the user picks a dropdown item, and
     * both validation and submission refuse to continue while it is null.
     */
    Payout2BankDataModel.Payout2BankData selectedBankData;


    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments from it.
     */
    public static AddPayout2AccountFragment newInstance() {
        AddPayout2AccountFragment fragment = new AddPayout2AccountFragment();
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
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned root view itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_add_payout_account, container, false));
        // Context and activity must be assigned before the network calls below, since the
        // connectivity check and the request headers both take the activity.
        context = getActivity();
        activity = getActivity();
        // The presenter is created and given this view before getUserData and getBankList call
        // into it; reversing that order would dereference a null presenter.
        this.presenter = new AddPayout2AccountPresenter();
        this.presenter.setView(this);

        // Listeners go on first, and the bank-dropdown click handler set here is later replaced by
        // the one installed in onBankListSuccess.
        setListener();
        getUserData();
        setAsterRisk();
        setAccountTypeAdapter();
        setBankTypeAdapter();
        getBankList();
        return binding.getRoot();
    }


    /**
     * Sets the screen title and lowers each dropdown 20 pixels below its field. It also marks
     * every form hint as required through Utility.setTextAsterisk.
     */
    void setAsterRisk() {
        binding.tvTitle.setText("Add Account");
        binding.atvBankAccountType.setDropDownVerticalOffset(20);
        binding.atvBankAccount.setDropDownVerticalOffset(20);
        binding.atvBankType.setDropDownVerticalOffset(20);
        binding.tilBankAccount.setHint(Utility.setTextAsterisk("Select Bank Account"));
        binding.tilAccountNumber.setHint(Utility.setTextAsterisk("Account Number"));
        binding.tilIFSCCode.setHint(Utility.setTextAsterisk("IFSC Code"));
        binding.tilName.setHint(Utility.setTextAsterisk("Beneficiary name"));
        binding.tilBankAccountType.setHint(Utility.setTextAsterisk("Account Type"));
        binding.tilBankType.setHint(Utility.setTextAsterisk("Bank Type"));
    }

    void setAccountTypeAdapter() {
        // Fixed account types; the chosen text is sent unchanged as the type form part.
        String[] typeList = {"PRIMARY", "RELATIVE"};

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line,
                typeList);

        binding.atvBankAccountType.setAdapter(arrayAdapter);
        // Threshold 1 starts filtering suggestions after a single typed character.
        binding.atvBankAccountType.setThreshold(1);

        binding.atvBankAccountType.setOnItemClickListener((parent, view, position, id) -> {

            String selectedItem = (String) parent.getItemAtPosition(position);
            Log.d("Selected Item", selectedItem);

            // Passing false keeps the adapter from refiltering, so the dropdown does not reopen
            // after a pick.
            binding.atvBankAccountType.setText(selectedItem, false);

        });
        // Tapping opens the full list and moves the cursor to the end of the current text.
        binding.atvBankAccountType.setOnClickListener(v -> {
            binding.atvBankAccountType.showDropDown();
            binding.atvBankAccountType.setSelection(binding.atvBankAccountType.getText().length());
        });

    }

    void setBankTypeAdapter() {
        // addPayoutBankAccountApi compares against these exact labels, so renaming one changes
        // which server code is sent.
        String[] typeList = {"Fino Bank", "Nsdl Bank", "Airtel Bank"};

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, typeList);

        binding.atvBankType.setAdapter(arrayAdapter);
        binding.atvBankType.setThreshold(1);

        binding.atvBankType.setOnItemClickListener((parent, view, position, id) -> {

            String selectedItem = (String) parent.getItemAtPosition(position);
            Log.d("Selected Item", selectedItem);

            binding.atvBankType.setText(selectedItem, false);

        });
        binding.atvBankType.setOnClickListener(v -> {
            binding.atvBankType.showDropDown();
            binding.atvBankType.setSelection(binding.atvBankType.getText().length());
        });

    }

    void setListener() {

        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnProceed.setOnClickListener(view -> checkValidation());
        // Until a bank list has loaded and a bank is picked, tapping shows a toast;
        // onBankListSuccess replaces this handler with one that opens the dropdown.
        binding.atvBankAccount.setOnClickListener(view -> {
            if (selectedBankData == null) {
                binding.atvBankAccount.clearFocus();
                new CustomToastNotification(requireContext(), "Please Select Bank");
            }
        });

    }

    /**
     * Requires a selected bank first, then checks the fields in screen order and stops at the
     * first empty one. It focuses that field (the beneficiary name is not focused) and shows a
     * toast. The request is sent only when every check passes.
     */
    void checkValidation() {

        if (selectedBankData == null) {
            new CustomToastNotification(requireContext(), "Please Select Bank");
        } else {
            // TextUtils.isEmpty treats only zero-length text as empty, so a field holding just
            // spaces passes.
            accountNumber = Objects.requireNonNull(binding.etAccountNumber.getText()).toString();
            ifscCode = Objects.requireNonNull(binding.etIFSCCode.getText()).toString();
            beneficiaryName = Objects.requireNonNull(binding.etName.getText()).toString();
            accountType = Objects.requireNonNull(binding.atvBankAccountType.getText()).toString();
            bankType = Objects.requireNonNull(binding.atvBankType.getText()).toString();

            if (TextUtils.isEmpty(accountNumber)) {
                binding.etAccountNumber.requestFocus();
                new CustomToastNotification(requireContext(), "Please Enter Account Number");
            } else if (TextUtils.isEmpty(ifscCode)) {
                binding.etIFSCCode.requestFocus();
                new CustomToastNotification(requireContext(), "Please Enter IFSC Code");
            } else if (TextUtils.isEmpty(beneficiaryName)) {
                new CustomToastNotification(requireContext(), "Please Enter Beneficiary Name");
            } else if (TextUtils.isEmpty(accountType)) {
                binding.atvBankAccountType.requestFocus();
                new CustomToastNotification(requireContext(), "Select Account Type");
            } else if (TextUtils.isEmpty(bankType)) {
                binding.atvBankType.requestFocus();
                new CustomToastNotification(requireContext(), "Select Bank Type");
            } else {
                addPayoutBankAccountApi();
            }
        }
    }

    /**
     * Runs after checkValidation has filled the string fields. Without a connection it shows the
     * network alert and sends nothing.
     */
    private void addPayoutBankAccountApi() {
        if (selectedBankData != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                String bank;
                // Maps the bank-type label to a server code: Fino Bank gives bank2 and Nsdl Bank
                // gives bank3. Any other text, including Airtel Bank, gives bank5.
                if (bankType.equals("Fino Bank")) {
                    bank = "bank2";

                } else if (bankType.equals("Nsdl Bank")) {
                    bank = "bank3";
                } else {
                    bank = "bank5";
                }
                // The bankname part carries the selected bank's id, not its display name.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("action", "addaccount")
                        .addFormDataPart("accountnumber", accountNumber)
                        .addFormDataPart("ifsc", ifscCode)
                        .addFormDataPart("beneficiary", beneficiaryName)
                        .addFormDataPart("type", accountType)
                        .addFormDataPart("banktype", bank)
                        .addFormDataPart("bankname", String.valueOf(selectedBankData.getBankid()))
                        .build();
                // The server's reply arrives in onAddBankSuccess.
                presenter.addBankApi(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }

        }
    }

    /**
     * Loads the profile for the header; the result arrives in onViewProfileSuccess.
     */
    private void getUserData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Requests the list of banks; the result arrives in the onBankListSuccess overload that takes
     * Payout2BankDataModel.
     */
    private void getBankList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // A null body leaves the header as it was.
        if (body != null) {
            String count;


            // A missing or empty AEPS amount is shown as ₹ 0.00.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }
            count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);


            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Splits on runs of whitespace and greets by the first part, so a name "First
                    // Last" shows as "Hi, First !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    /**
     * Replaces whatever is in R.id.frameLayout of the parent manager with the given fragment,
     * without adding the change to the back stack.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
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
    public void onBankListSuccess(Payout2UserBankDataModel body) {

    }

    @Override
    public void onBankListSuccess(Payout2BankDataModel body) {
        // Only a successful response with a non-empty list installs the adapter and handlers,
        // while an empty list leaves the dropdown without items. A failed status shows the server
        // message in a dialog.
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    bankAccountList = body.getData();
                    if (!body.getData().isEmpty()) {
                        Payout2BankAccountAdapter dropDownItemAdapter = new Payout2BankAccountAdapter(context, R.layout.row_commission_plan_selector_item, R.id.tvItemName, body.getData(), 17);
                        binding.atvBankAccount.setAdapter(dropDownItemAdapter);
                        // This is the only place selectedBankData is set. The field then shows the
                        // bank name without refiltering.
                        binding.atvBankAccount.setOnItemClickListener((parent, view, position, id) -> {
                            Object selectedItem = parent.getItemAtPosition(position);
                            if (selectedItem instanceof Payout2BankDataModel.Payout2BankData) {
                                selectedBankData = (Payout2BankDataModel.Payout2BankData) selectedItem;
                                binding.atvBankAccount.setText(selectedBankData.getBankName(), false);
                            }
                        });

                        // Replaces the toast handler from setListener, so taps now open the
                        // dropdown.
                        binding.atvBankAccount.setOnClickListener(v -> binding.atvBankAccount.showDropDown());

                    }
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                });
            }

        }
    }

    @Override
    public void onAddBankSuccess(BaseResponse body) {
        // On success with a message, a dialog appears whose Ok pops the activity's back stack; a
        // success without a message shows nothing. A failure shows the server message, or
        // "Something Went Wrong." when there is none.
        if (body != null) {
            if (body.isStatus()) {
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> requireActivity().getSupportFragmentManager().popBackStack());
                }
            } else {
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                    });
                } else {
                    new CustomAlertDialog(activity, "Something Went Wrong.", "Retry", v -> {
                    });
                }
            }
        }
    }
}
