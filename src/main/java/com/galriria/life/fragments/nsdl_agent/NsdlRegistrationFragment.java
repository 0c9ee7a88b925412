/*
 * Collects an agent's shop, personal and address details, checks them and posts them as a
 * multipart form through NsdlAgentPresenter, which reports back through onAgentRegisterSuccess.
 * onCreateView sets this fragment as the presenter's view, marks all ten field hints as required,
 * wires the Next button and date field, asks for the profile for the header, and attaches live
 * checks to email and mobile. checkValidation copies every input into the string fields before
 * nsdlAgentRegistration reads them, so a submit always goes through it first. A success reply
 * shows a dialog whose button goes back; a failure shows the server message as a toast.
 */
package com.galriria.life.fragments.nsdl_agent;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.apipresenter.NsdlAgentPresenter;
import com.galriria.life.databinding.FragmentNsdlRegisterationBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.INSDLAgentView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;
import com.galriria.life.utils.ValidationTextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NsdlRegistrationFragment extends Fragment implements INSDLAgentView {
    public FragmentNsdlRegisterationBinding binding;
    Context context;
    Activity activity;
    NsdlAgentPresenter presenter;
    /**
     * These fields hold a snapshot of the form, taken by checkValidation on each Next tap and sent
     * by nsdlAgentRegistration.
     */
    private String shopName;
    private String name;
    private String mobileNumber;
    private String emailId;
    /**
     * The date picker also writes this, but checkValidation overwrites it with the field text on
     * submit.
     */
    private String dateOfBirth;
    private String panCardNumber;
    private String state;
    private String cityName;
    private String pinCode;
    private String address;

    /**
     * The bundle is empty, and this fragment never reads its arguments.
     */
    public static NsdlRegistrationFragment newInstance() {
        NsdlRegistrationFragment fragment = new NsdlRegistrationFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_nsdl_registeration, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new NsdlAgentPresenter();
        // Profile and registration replies are delivered to this fragment through INSDLAgentView.
        presenter.setView(this);
        setAsterRisk();
        setListener();
        userProfile();

        // These watchers flag errors on the layouts as the user types; checkValidation still
        // checks email and mobile again on submit.
        binding.etEmailID.addTextChangedListener(new ValidationTextWatcher(activity, binding.etEmailID, binding.tilEmailId, "Email"));
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));

        return binding.getRoot();
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // The header fields are filled only when onViewProfileSuccess is called back.
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Each of the ten hints goes through Utility.setTextAsterisk, so every field is shown as
     * required, matching the empty checks in checkValidation.
     */
    void setAsterRisk() {
        binding.tilShopName.setHint(Utility.setTextAsterisk("Shop Name"));
        binding.tilName.setHint(Utility.setTextAsterisk("Name"));
        binding.tilEmailId.setHint(Utility.setTextAsterisk("Email Id"));
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilDateOfBirth.setHint(Utility.setTextAsterisk("Date of Birth"));
        binding.tilPanNumber.setHint(Utility.setTextAsterisk("PanCard Number"));
        binding.tilAddress.setHint(Utility.setTextAsterisk("Address"));
        binding.tilState.setHint(Utility.setTextAsterisk("State"));
        binding.tilCityName.setHint(Utility.setTextAsterisk("City Name"));
        binding.tilPinCode.setHint(Utility.setTextAsterisk("PinCode"));
    }

    void setListener() {
        // Registration is sent only when every check in checkValidation passes.
        binding.btnNext.setOnClickListener(view -> checkValidation());
        binding.etDateOfBirth.setOnClickListener(view -> selectDate());

    }

    /**
     * Opens a picker that starts on today and writes the chosen date to both dateOfBirth and the
     * date field as yyyy-MM-dd.
     */
    void selectDate() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The picker's month is zero-based, which is why one is added before parsing.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerDialogTheme, (view, year1, monthOfYear, dayOfMonth) -> {
            try {
                SimpleDateFormat formatInput = new SimpleDateFormat("yyyy_M_d", Locale.ENGLISH);
                SimpleDateFormat formatOutput = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // e.g. 5 March 1990 arrives as monthOfYear 2, builds "1990_3_5", and is formatted
                // as "1990-03-05"; single M and d accept one- or two-digit parts.
                Date d = formatInput.parse(year1 + "_" + (monthOfYear + 1) + "_" + dayOfMonth);
                if (d == null) {
                    throw new AssertionError();
                }

                dateOfBirth = formatOutput.format(d);
                binding.etDateOfBirth.setText(dateOfBirth);
            } catch (ParseException e) {
                // Any parse failure is rethrown unchecked from inside the dialog callback.
                throw new RuntimeException(e);
            }
        }, year, month, day);

        // Disallow future dates
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Show the DatePickerDialog
        datePickerDialog.show();
    }

    private void checkValidation() {
        // getText returning null throws NullPointerException here, before any check runs.
        shopName = Objects.requireNonNull(binding.etShopName.getText()).toString();
        name = Objects.requireNonNull(binding.etName.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        emailId = Objects.requireNonNull(binding.etEmailID.getText()).toString();
        dateOfBirth = Objects.requireNonNull(binding.etDateOfBirth.getText()).toString();
        panCardNumber = Objects.requireNonNull(binding.etPanNumber.getText()).toString();
        state = Objects.requireNonNull(binding.etState.getText()).toString();
        cityName = Objects.requireNonNull(binding.etCityName.getText()).toString();
        pinCode = Objects.requireNonNull(binding.etPinCode.getText()).toString();
        address = Objects.requireNonNull(binding.etAddress.getText()).toString();

        // Checks run in this order, and only the first failing field gets focus and a toast.
        if (TextUtils.isEmpty(shopName)) {
            binding.etShopName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Shop Name");
        } else if (TextUtils.isEmpty(name)) {
            binding.etName.requestFocus();
            new CustomToastNotification(activity, "Please Enter Name");
        } else if (TextUtils.isEmpty(emailId)) {
            binding.etEmailID.requestFocus();
            new CustomToastNotification(activity, "Please Enter Email Id");
        } else if (Utils.isInvalidEmail(emailId)) {
            binding.etEmailID.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_valid_email));
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(dateOfBirth)) {
            binding.etDateOfBirth.requestFocus();
            new CustomToastNotification(activity, "Please Select Date of Birth");
        } else if (TextUtils.isEmpty(panCardNumber)) {
            binding.etPanNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter PanCard Number");
        } else if (TextUtils.isEmpty(address)) {
            binding.etAddress.requestFocus();
            new CustomToastNotification(activity, "Please Enter Address");
        } else if (TextUtils.isEmpty(state)) {
            binding.etState.requestFocus();
            new CustomToastNotification(activity, "Please Enter State");
        } else if (TextUtils.isEmpty(cityName)) {
            binding.etCityName.requestFocus();
            new CustomToastNotification(activity, "Please Enter CityName");
        } else if (TextUtils.isEmpty(pinCode)) {
            binding.etPinCode.requestFocus();
            new CustomToastNotification(activity, "Please Enter PinCode");
        } else {
            // Reached only when every check above has passed.
            nsdlAgentRegistration();
        }
    }

    private void nsdlAgentRegistration() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // Field values are sent as typed, without trimming, under the form names the request
            // expects.
            RequestBody requestBodyCharge = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("shopname", shopName)
                    .addFormDataPart("name", name)
                    .addFormDataPart("email", emailId)
                    .addFormDataPart("mobile", mobileNumber)
                    .addFormDataPart("date_of_birth", dateOfBirth)
                    .addFormDataPart("address", address)
                    .addFormDataPart("state", state)
                    .addFormDataPart("city", cityName)
                    .addFormDataPart("pincode", pinCode)
                    .addFormDataPart("pannumber", panCardNumber)
                    .build();
            presenter.nsdlAgentRegister(activity, Utility.getHeader(activity), requestBodyCharge, true);
        } else {
            // No request is built when offline; the alert is the only feedback.
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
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
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // AEPS Wallet
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("\u20B9 " + body.getAepsWallet());
            }else {
                // Shown when the AEPS wallet is null or empty.
                binding.includeLayout.tvAepsAmount.setText("\u20B9 0.00");
            }

            // Notification Count
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Greets by the first whitespace-separated word of the name.
                    String[] parts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + parts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("\u20B9 " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onAgentRegisterSuccess(BaseResponse body) {
        if (body != null) {
            // On success a dialog appears only when a message is present; with a null message
            // nothing is shown and the form stays.
            if (body.isStatus()) {
                if (body.getMessage() != null) {
                    // The OK button pops one entry from the activity's fragment back stack,
                    // leaving this form.
                    new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> requireActivity().getSupportFragmentManager().popBackStack());
                }
            } else {
                if (body.getMessage() != null) {
                    // A failure with a null message gives no feedback.
                    new CustomToastNotification(activity, body.getMessage());
                }
            }
        }
    }

}
