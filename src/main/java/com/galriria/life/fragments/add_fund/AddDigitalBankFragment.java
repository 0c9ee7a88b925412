/*
 * A fragment screen that verifies a bank account by account number and IFSC code, then adds it as
 * a "digital" account. onCreateView binds the layout, creates the presenter and registers this
 * fragment as its view, wires the click handlers and requests the profile that fills the header.
 * The save button's label picks the step. With "Verify Account" it posts the two numbers, and a
 * successful onDigitalBankVerifySuccess relabels the button "Add Account" and shows and fills the
 * holder-name and bank-name fields. The numbers sent for verification are kept in fields, and
 * editing them before adding sends the screen back to the verify step.
 */
package com.galriria.life.fragments.add_fund;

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

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AddDigitalBankAccountPresenter;
import com.galriria.life.databinding.FragmentDigitalAddBankBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAddDigitalBankAccountView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DigitalBankAccountVerifyDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddDigitalBankFragment extends Fragment implements IAddDigitalBankAccountView {
    public FragmentDigitalAddBankBinding binding;
    Context context;
    Activity activity;
    AddDigitalBankAccountPresenter presenter;
    /**
     * accountNumber and IFSCCode hold the values read at the last verify attempt and are null
     * before one. checkBankAddValidation compares the current input with them, so a null value
     * always counts as a mismatch.
     */
    String accountNumber;
    String IFSCCode;
    /**
     * These two are read only on the add step and are sent together with the stored numbers.
     */
    String bankAccountHolderName;
    String bankName;

    public AddDigitalBankFragment() {
        // Required empty public constructor
    }

    /**
     * The attached Bundle is empty, and nothing in this class reads arguments.
     */
    public static AddDigitalBankFragment newInstance() {
        AddDigitalBankFragment fragment = new AddDigitalBankFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_digital_add_bank, container, false));

        // Both fields hold the host activity, and they are what the network checks, toasts and
        // dialogs below receive.
        context = getActivity();
        activity = getActivity();

        presenter = new AddDigitalBankAccountPresenter();
        // The view is registered before userProfile and before any click can start a request, so
        // the presenter's results have a view to reach.
        presenter.setView(this);

        setListener();
        userProfile();

        return binding.getRoot();
    }

    /**
     * The replace goes into the parent manager's frameLayout container and is not added to the
     * back stack.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(v -> {
            Fragment newFragment = new NotificationFragment();
            loadFragment(newFragment);
        });

        // Back pops the activity's own back stack rather than the parent manager used by
        // loadFragment.
        binding.btnBack.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        binding.btnSave.setOnClickListener(v -> {
            // The label is the only record of the current step. Exactly "Verify Account" runs
            // verification, and any other text runs the add step.
            if (binding.btnSave.getText().equals("Verify Account")) {
                checkBankVerifyValidation();
            } else {
                checkBankAddValidation();
            }
        });
    }

    private void userProfile() {
        // Without connectivity only the alert is shown, and the header keeps whatever the layout
        // set.
        boolean isInternetAvailable = NetworkAlertUtility.isInternetConnection2(activity);
        if (isInternetAvailable) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void checkBankVerifyValidation() {
        // Reading into the fields snapshots the numbers that verification will send.
        // requireNonNull throws if an edit text returns null text.
        accountNumber = Objects.requireNonNull(binding.etAccountNumber.getText()).toString();
        IFSCCode = Objects.requireNonNull(binding.etIFSECode.getText()).toString();

        // Checks run in field order, so only the first empty field is reported and focused.
        if (TextUtils.isEmpty(accountNumber)) {
            binding.etAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Number");
        } else if (TextUtils.isEmpty(IFSCCode)) {
            binding.etIFSECode.requestFocus();
            new CustomToastNotification(activity, "Please Enter IFSC Code");
        } else {
            verifyBankApi();
        }
    }

    void checkBankAddValidation() {
        // Account number and IFSC edited after verification send the screen back to the verify step.
        String enteredAccountNumber = Objects.requireNonNull(binding.etAccountNumber.getText()).toString();
        String enteredIFSCCode = Objects.requireNonNull(binding.etIFSECode.getText()).toString();
        // Example: "1234" was verified and the user then types "12345". The mismatch restores the
        // verify label, clears and re-enables name and bank, and immediately verifies the new
        // values. Pressing add before any verify takes this same path, because the stored values
        // are null.
        if (!enteredAccountNumber.equals(accountNumber) || !enteredIFSCCode.equals(IFSCCode)) {
            binding.btnSave.setText("Verify Account");
            binding.etAccountHolderName.setText("");
            binding.etAccountHolderName.setEnabled(true);
            binding.etBankName.setText("");
            binding.etBankName.setEnabled(true);
            checkBankVerifyValidation();
            return;
        }
        bankAccountHolderName = Objects.requireNonNull(binding.etAccountHolderName.getText()).toString();
        bankName = Objects.requireNonNull(binding.etBankName.getText()).toString();

        // The name and bank checks matter when the verify response had no value for a field,
        // because that field then stays editable and may be empty.
        if (TextUtils.isEmpty(accountNumber)) {
            binding.etAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Number");
        } else if (TextUtils.isEmpty(IFSCCode)) {
            binding.etIFSECode.requestFocus();
            new CustomToastNotification(activity, "Please Enter IFSC Code");
        } else if (TextUtils.isEmpty(bankAccountHolderName)) {
            binding.etAccountHolderName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Holder Name");
        } else if (TextUtils.isEmpty(bankName)) {
            binding.etBankName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Bank Name");
        } else {
            addBankApi();
        }
    }

    private void verifyBankApi() {
        boolean isInternetAvailable = NetworkAlertUtility.isInternetConnection2(activity);
        if (isInternetAvailable) {
            try {
                // The verify form uses the keys accountnumber and ifsccode, while the add form
                // uses account_number and ifsc_code.
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                bodyBuilder.addFormDataPart("accountnumber", accountNumber);
                bodyBuilder.addFormDataPart("ifsccode", IFSCCode);

                // Build the final request body
                RequestBody requestBody = bodyBuilder.build();
                presenter.verifyBankAccountApi(activity, requestBody, Utility.getHeader(activity), true);
            } catch (Exception e) {
                // A failure while building or sending is only logged, and the user gets no
                // message.
                Log.e("Error", "Failed: " + e.getMessage(), e);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void addBankApi() {
        boolean isInternetAvailable = NetworkAlertUtility.isInternetConnection2(activity);

        if (isInternetAvailable) {
            try {
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                bodyBuilder.addFormDataPart("name", bankAccountHolderName);
                bodyBuilder.addFormDataPart("account_number", accountNumber);
                bodyBuilder.addFormDataPart("ifsc_code", IFSCCode);
                bodyBuilder.addFormDataPart("bank_name", bankName);
                // type is always the literal "digital" for accounts added from this screen.
                bodyBuilder.addFormDataPart("type", "digital");

                RequestBody requestBody = bodyBuilder.build();

                presenter.addBankAccountApi(activity, requestBody, Utility.getHeader(activity), true);

            } catch (Exception e) {
                Log.e("Error", "Failed: " + e.getMessage(), e);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onAddBankSuccess(BaseResponse body) {
        if (body != null) {

            // Only a true status clears the inputs. The dialog is shown either way, and its Ok
            // pops the back stack even after a failure. A null body shows nothing.
            if (body.isStatus()) {
                clearData();
            }
                new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> {
                    requireActivity().getSupportFragmentManager().popBackStack();
                });
        }
    }

    void clearData() {
        binding.etAccountHolderName.setText("");
        binding.etAccountNumber.setText("");
        binding.etIFSECode.setText("");
        binding.etBankName.setText("");

        binding.etAccountHolderName.clearFocus();
        binding.etAccountNumber.clearFocus();
        binding.etIFSECode.clearFocus();
        binding.etBankName.clearFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // Update Aeps Wallet
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            // Update Notifications Count
            String notification = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(notification);

            if(body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Split name by spaces
                    String[] nameParts = body.getUser().getName().split("\\s+");

                    // Use the first part of the name
                    String firstName = nameParts[0];

                    // Set greeting with first name only
                    binding.includeLayout.tvTabUserName.setText("Hi, " + firstName + " !");
                }

                // Update Wallet Amount
                if (body.getUser().getWallet_balance() != null) {
                    // A null balance leaves the wallet text as it was, with no zero fallback as
                    // used for the AEPS amount.
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }

            }
        }
    }

    @Override
    public void onDigitalBankVerifySuccess(DigitalBankAccountVerifyDataModel body) {
        if (body != null) {
            if (body.isStatus()) {

                // A true status with no bank data changes nothing and shows no message, so the
                // button stays on the verify step.
                if (body.getBankAccountData() != null) {
                    // Only the exact status "Success" advances to the add step. Objects.equals
                    // treats a null status as a non-match without throwing.
                    if (Objects.equals(body.getBankAccountData().getStatus(), "Success")) {
                        binding.btnSave.setText("Add Account");

                        binding.tilAccountHolderName.setVisibility(View.VISIBLE);
                        binding.tilBankName.setVisibility(View.VISIBLE);
                        if (body.getBankAccountData().getNameAtBank() != null) {
                            // Filled fields are disabled so the name and bank returned by
                            // verification cannot be edited. A null value leaves that field
                            // enabled for manual entry.
                            binding.etAccountHolderName.setEnabled(false);
                            binding.etAccountHolderName.setText(body.getBankAccountData().getNameAtBank());
                        }

                        if (body.getBankAccountData().getBankName() != null) {
                            binding.etBankName.setEnabled(false);
                            binding.etBankName.setText(body.getBankAccountData().getBankName());
                        }

                    } else {
                        // A failed verification hides the name and bank fields and shows the
                        // server message in a dialog whose click action is empty.
                        binding.tilAccountHolderName.setVisibility(View.GONE);
                        binding.tilBankName.setVisibility(View.GONE);

                        new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> {
                        });
                    }
                }
            } else {
                // A false overall status takes the same hide-and-alert path as a non-Success bank
                // status.
                binding.tilAccountHolderName.setVisibility(View.GONE);
                binding.tilBankName.setVisibility(View.GONE);

                new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> {
                });
            }
        }
    }
}
