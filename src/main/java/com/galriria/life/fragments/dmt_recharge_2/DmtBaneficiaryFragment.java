/*
 * Collects a new money-transfer beneficiary's bank details and submits them. onCreateView binds
 * the presenter, requests the profile for the shared header, sets field hints, wires listeners and
 * requests the bank and state lists. onDmtBankStateSuccess then fills two AutoCompleteTextView
 * dropdowns, whose item clicks store selectedBank and selectedState. The Proceed button runs
 * checkValidation, which reads every field into the string fields and checks them in a fixed
 * order. Only when all checks pass does it call dmtAddBeneficiaryBankApi to post them as a
 * multipart form; onDmtAddBankSuccess then leaves the screen by popping the activity's back stack.
 */
package com.galriria.life.fragments.dmt_recharge_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import com.galriria.life.adapter.DmtSelectBankDropDownItemAdapter;
import com.galriria.life.adapter.DmtSelectStateDropDownItemAdapter;
import com.galriria.life.apipresenter.DmtBeneficiaryPresenter;
import com.galriria.life.databinding.FragmentDmtBaneficiaryBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IDMTBeneficiaryView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DmtBankStateDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DmtBaneficiaryFragment extends Fragment implements IDMTBeneficiaryView {

    FragmentDmtBaneficiaryBinding binding;
    Context context;
    Activity activity;
    /**
     * DmtAccountDetails
     */
    String accountHolderName, accountNumber, confirmAccountNumber, IFSCCode, dateOfBirth, pinCode;
    /**
     * Stays null unless the list response carries a non-empty bank list.
     */
    List<DmtBankStateDataModel.DMTBank> dmtBankList;
    /**
     * Assigned whenever the response's state list is non-null, even if it is empty.
     */
    List<DmtBankStateDataModel.DMTState> dmtStateList;
    /**
     * Set only by a dropdown item click and never cleared; checkValidation requires it non-null
     * before the submit code reads its name and GST state code.
     */
    DmtBankStateDataModel.DMTState selectedState;
    /**
     * Set only by a dropdown item click; its id and name are both posted, and checkValidation also
     * compares its name with the field text.
     */
    DmtBankStateDataModel.DMTBank selectedBank;
    //API CALL
    DmtBeneficiaryPresenter presenter;

    public DmtBaneficiaryFragment() {
        // Required empty public constructor
    }

    public static DmtBaneficiaryFragment newInstance() {
        DmtBaneficiaryFragment fragment = new DmtBaneficiaryFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_baneficiary, container, false));
        context = getActivity();
        activity = getActivity();

        //API CALL
        presenter = new DmtBeneficiaryPresenter();
        // The view is registered before either request starts, so both callbacks reach this
        // fragment.
        presenter.setView(this);


        // Both requests start together; the profile request passes false as its last flag, while
        // the bank and state request passes true.
        getUserData();

        setAsterRisk();

        setListener();

        // The form container clMain stays as the layout sets it until this request succeeds.
        getDmtBankState();

        return binding.getRoot();

    }

    /**
     * Each of the eight fields that checkValidation requires gets its hint through the same
     * helper.
     */
    void setAsterRisk() {
        binding.tilAccountHolderName.setHint(Utility.setTextAsterisk("Account Holder Name"));
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));
        binding.tilAccountNumber.setHint(Utility.setTextAsterisk("Account Number"));
        binding.tilConfirmAccountNumber.setHint(Utility.setTextAsterisk("Confirm Account Number"));
        binding.tilIFSECode.setHint(Utility.setTextAsterisk("IFSC Code"));
        binding.tilDateOfBirth.setHint(Utility.setTextAsterisk("Date Of Birth"));
        binding.tilSelectSate.setHint(Utility.setTextAsterisk("Select State"));
        binding.tilPinCode.setHint(Utility.setTextAsterisk("PinCode"));

        // Both dropdown lists open 20 pixels below their fields.
        binding.atvBank.setDropDownVerticalOffset(20);
        binding.atvSelectState.setDropDownVerticalOffset(20);
    }

    void setSelectBankAdapter(List<DmtBankStateDataModel.DMTBank> operatorList) {
        DmtSelectBankDropDownItemAdapter selectDropDownItemAdapter = new DmtSelectBankDropDownItemAdapter(context, R.id.tvItemName, operatorList);
        //@ Set the adapter for the AutoCompleteTextView
        binding.atvBank.setAdapter(selectDropDownItemAdapter);
        // Typed text filters suggestions only after two characters, while clicks and focus open
        // the full list through showDropDown.
        binding.atvBank.setThreshold(2); // Adjust the threshold as needed
        binding.atvBank.requestFocus();
        //@ Set an item click listener for the AutoCompleteTextView
        binding.atvBank.setOnItemClickListener((parent, view, position, id) -> {
            // Get the selected item
            Object selectedObject = parent.getItemAtPosition(position);
            // Only DMTBank items are accepted, and the whole object is kept so both its id and its
            // name can be posted later.
            if (selectedObject instanceof DmtBankStateDataModel.DMTBank) {
                selectedBank = (DmtBankStateDataModel.DMTBank) selectedObject;
                // Passing false stops the adapter from filtering on the chosen name, so the list
                // does not reopen narrowed to it.
                binding.atvBank.setText(selectedBank.getBankName(), false);
                //@ Set the cursor position at the end of the text
                binding.atvBank.setSelection(binding.atvBank.getText().length());
            }

        });

        // The list opens only when the field gains focus.
        binding.atvBank.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.atvBank.showDropDown();
                binding.atvBank.setSelection(binding.atvBank.getText().length());
            }
        });

        // A click on a field that already has focus does not fire the focus listener again, so the
        // list is reopened here.
        binding.atvBank.setOnClickListener(v -> {
            binding.atvBank.showDropDown();
            binding.atvBank.setSelection(binding.atvBank.getText().length());
        });


    }

    void setSelectStateAdapter(List<DmtBankStateDataModel.DMTState> operatorList) {
        DmtSelectStateDropDownItemAdapter selectDropDownItemAdapter = new DmtSelectStateDropDownItemAdapter(context, R.id.tvItemName, operatorList);
        //@ Set the adapter for the AutoCompleteTextView
        binding.atvSelectState.setAdapter(selectDropDownItemAdapter);
        binding.atvSelectState.setThreshold(2); // Adjust the threshold as needed
        binding.atvSelectState.requestFocus();
        //@ Set an item click listener for the AutoCompleteTextView
        binding.atvSelectState.setOnItemClickListener((parent, view, position, id) -> {
            // Get the selected item
            Object selectedObject = parent.getItemAtPosition(position);
            // The whole state object is kept because the form posts both its name and its GST
            // state code.
            if (selectedObject instanceof DmtBankStateDataModel.DMTState) {
                selectedState = (DmtBankStateDataModel.DMTState) selectedObject;
                binding.atvSelectState.setText(selectedState.getState(), false);
                //@ Set the cursor position at the end of the text
                binding.atvSelectState.setSelection(binding.atvSelectState.getText().length());
            }

        });

        binding.atvSelectState.setOnFocusChangeListener((v, hasFocus) -> {
            binding.atvSelectState.showDropDown();
            binding.atvSelectState.setSelection(binding.atvSelectState.getText().length());
        });

        binding.atvSelectState.setOnClickListener(v -> {
            binding.atvSelectState.showDropDown();
            binding.atvSelectState.setSelection(binding.atvSelectState.getText().length());
        });


    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        // The replacement goes into frameLayout without clearing or adding to the back stack.
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnProceed.setOnClickListener(view -> {
            checkValidation();
        });
        // The date of birth is entered only through the picker, which writes it in yyyy-MM-dd
        // form.
        binding.etDateOfBirth.setOnClickListener(view -> {
            selectDate();
        });
    }

    private void getUserData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getDmtBankState() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.dmtBankStateApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onDmtBankStateSuccess(DmtBankStateDataModel body) {
        if (body != null) {
            // A true status builds both dropdowns; the bank list is taken only when it is
            // non-empty, which is also when the bank field is made visible.
            if (body.getStatus()) {

                if (body.getDmtBank() != null) {
                    if (!body.getDmtBank().isEmpty()) {
                        binding.tilSelectBank.setVisibility(View.VISIBLE);
                        dmtBankList = body.getDmtBank();
                    }
                }

                if (body.getState() != null) {
                    dmtStateList = body.getState();
                }
                // The adapters are rebuilt from whatever lists are held, each time this callback
                // succeeds.
                setSelectBankAdapter(dmtBankList);
                setSelectStateAdapter(dmtStateList);
                binding.clMain.setVisibility(View.VISIBLE);
                // Focus requested while the adapters were built is cleared, so the form does not
                // open with a field focused.
                binding.tilSelectSate.clearFocus();
                binding.tilSelectBank.clearFocus();
                binding.atvBank.clearFocus();
                binding.atvSelectState.clearFocus();
            } else {
                // A false status shows the server message in an alert whose button does nothing
                // more, and the form is left as the layout sets it.
                if (body.getMessage() != null) {
                    new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {

                    });
                }
            }

        }
    }

    @Override
    public void onDmtAddBankSuccess(BaseResponse body) {
        if (body != null) {
            if (body.isStatus()) {
                // After a successful add, pressing Ok pops the activity's support back stack,
                // which leaves this screen.
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> requireActivity().getSupportFragmentManager().popBackStack());
            } else {
                if (body.getMessage() != null) {
                    // After a failure, the Retry button's listener does nothing more, and the
                    // filled form stays in place so it can be submitted again.
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {

                    });
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if ((body.getAepsWallet() != null) && (!body.getAepsWallet().isEmpty())) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }
            String valueCount = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(valueCount);
            if (body.getUser() != null) {

                if (body.getUser().getName() != null) {
                    String inputString = body.getUser().getName();
                    String[] words = inputString.split("\\s+"); // Split the string by whitespace
                    // For a name such as "Test User", the header reads "Hi, Test !".
                    binding.includeLayout.tvTabUserName.setText("Hi, " + words[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }

        }
    }


    void checkValidation() {
        // requireNonNull throws if a field returns null text; the values are copied into fields
        // that the submit call reads later.
        accountHolderName = Objects.requireNonNull(binding.etAccountHolderName.getText()).toString();
        accountNumber = Objects.requireNonNull(binding.etAccountNumber.getText()).toString();
        confirmAccountNumber = Objects.requireNonNull(binding.etConfirmAccountNumber.getText()).toString();
        IFSCCode = Objects.requireNonNull(binding.etIFSECode.getText()).toString();
        dateOfBirth = Objects.requireNonNull(binding.etDateOfBirth.getText()).toString();
        pinCode = Objects.requireNonNull(binding.etPinCode.getText()).toString();
        // The checks run in form order; the first failing field gets focus and a toast, and
        // nothing is sent.
        if (TextUtils.isEmpty(accountHolderName)) {
            binding.etAccountHolderName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Holder Name");
        } else if (selectedBank == null || !Objects.equals(selectedBank.getBankName(), binding.atvBank.getText().toString())) {
            binding.atvBank.requestFocus();
            new CustomToastNotification(activity, "Please Select Bank");
        } else if (TextUtils.isEmpty(accountNumber)) {
            binding.etAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Account Number");
        } else if (TextUtils.isEmpty(confirmAccountNumber)) {
            binding.etConfirmAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Confirm Account Number");
        } else if (!accountNumber.equals(confirmAccountNumber)) {
            binding.etConfirmAccountNumber.requestFocus();
            new CustomToastNotification(activity, "Confirm Account Number Not Match");
        } else if (TextUtils.isEmpty(IFSCCode)) {
            binding.etIFSECode.requestFocus();
            new CustomToastNotification(activity, "Please Enter IFSC Code");
        } else if (TextUtils.isEmpty(dateOfBirth)) {
            binding.etDateOfBirth.requestFocus();
            new CustomToastNotification(activity, "Please Select Date Of Birth");
        } else if (selectedState == null) {
            binding.atvSelectState.requestFocus();
            new CustomToastNotification(activity, "Please Select State");
        } else if (TextUtils.isEmpty(pinCode)) {
            binding.etPinCode.requestFocus();
            new CustomToastNotification(activity, "Please Enter PinCode");
        } else {
            // This call is reached only when every check passes, so selectedBank and selectedState
            // are non-null when the form is built.
            dmtAddBeneficiaryBankApi();
        }
    }

    void selectDate() {
        // calender class's instance and get current date , month and year from calender
        final Calendar c = Calendar.getInstance();
        // The picker opens on today's date.
        int mYear = c.get(Calendar.YEAR);     // current year
        int mMonth = c.get(Calendar.MONTH);     // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH);   // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                R.style.DatePickerDialogTheme,
                (view, year, monthOfYear, dayOfMonth) -> {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("d_M_yyyy", Locale.ENGLISH);
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        // DatePicker months are zero-based, hence the +1; for example, day 5,
                        // month 0 and year 1990 give "5_1_1990", which is formatted as
                        // "1990-01-05".
                        Date date = dateFormat.parse(dayOfMonth + "_" + (monthOfYear + 1) + "_" + year);
                        if (date == null) {
                            throw new AssertionError();
                        }
                        // The formatted date goes into both the field and the text view, and
                        // checkValidation later reads it back from the view.
                        dateOfBirth = dateFormat1.format(date);
                        binding.etDateOfBirth.setText(dateOfBirth);
                        Log.d("dateOfBirth...", "dateOfBirth " + dateOfBirth);

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                }, mYear, mMonth, mDay);
        // Setting the maximum to now stops a future date from being picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    /**
     * API Call
     */

    void dmtAddBeneficiaryBankApi() {
        // The progress dialog is shown only when a request is actually sent; when offline, only
        // the network alert appears.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            Utils.showProgressDialog(context);
            // The bank id is turned into a string because form parts take text values.
            String selectedBankId = String.valueOf(selectedBank.getBankid());
            // The state name and GST state code both come from the single selected state, and the
            // bank name is sent alongside its id.
            RequestBody param = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", accountHolderName)
                    .addFormDataPart("bankid", selectedBankId)
                    .addFormDataPart("account_number", accountNumber)
                    .addFormDataPart("confirm_account_number", confirmAccountNumber)
                    .addFormDataPart("ifsc_code", IFSCCode)
                    .addFormDataPart("dateofbirth", dateOfBirth)
                    .addFormDataPart("state", selectedState.getState())
                    .addFormDataPart("pincode", pinCode)
                    .addFormDataPart("bankname", selectedBank.getBankName())
                    .addFormDataPart("gst_state_code", selectedState.getGstStateCode())
                    .build();
            // The final flag is true, matching the bank and state list request.
            presenter.dmtAddBeneficiaryBankApi(activity, Utility.getHeader(activity), param, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }
}
