/*
 * Shows a digital KYC form for full name, Aadhaar, PAN, date of birth, user location and office
 * location, under a header with wallet amounts, a notification count and a greeting. When the view
 * is created, the fragment asks the presenter for the user profile and for any stored KYC data.
 * The presenter answers through the IDigitalKycView callbacks, which fill the header, prefill the
 * form and reveal the main layout. Tapping the process button validates the fields in order and,
 * if all pass, posts them as a multipart form. A successful submit leads to the status screen.
 */
package com.galriria.life.fragments.kyc.digital;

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
import com.galriria.life.apipresenter.DigitalKYCPresenter;
import com.galriria.life.databinding.FragmentDigitalEkycFormBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.fragments.kyc.EkycShowStatusFragment;
import com.galriria.life.interfaces.IDigitalKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DigitalKycUserDataModel;
import com.galriria.life.models.DigitalKycVerificationDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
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

/**
 * The host activity must hold a container with id frameLayout, because loadFragment replaces that
 * container.
 */
public class DigitalEkycFormFragment extends Fragment implements IDigitalKycView {

    /**
     * Assigned in onCreateView; every presenter callback writes through it, so those callbacks
     * assume the view still exists.
     */
    public FragmentDigitalEkycFormBinding binding;
    Activity activity;
    Context context;
    DigitalKYCPresenter presenter;
    /**
     * Filled from the edit texts by checkValidation and read by callSubmitDigitalKycApi; the date
     * picker also writes dateOfBirth.
     */
    private String fullName, aadhaarNumber, panCardNumber, dateOfBirth, userLocation, shopLocation;

    /**
     * Attaches an empty Bundle so getArguments returns a Bundle rather than null.
     */
    public static DigitalEkycFormFragment newInstance() {
        DigitalEkycFormFragment fragment = new DigitalEkycFormFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates without attaching to the container and then binds; the fragment manager
        // attaches the root that this method returns.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_digital_ekyc_form, container, false));
        context = getActivity();
        activity = getActivity();
        // The presenter and its view must be set before userProfile and checkKycStatus run, since
        // both send requests whose results come back to this fragment.
        presenter = new DigitalKYCPresenter();
        presenter.setView(this);
        userProfile();
        checkKycStatus();
        Utils.setStatusBarColor(activity, getResources().getColor(R.color.app_color, null));
        setListener();
        binding.etAadhaarNumber.addTextChangedListener(
                new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));
        binding.etAadhaarNumber.addTextChangedListener(
                new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));

        return binding.getRoot();
    }

    void setListener() {
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The menu button opens the drawer only when the host is a DashboardActivity; under
            // any other host the tap does nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.btnProcess.setOnClickListener(view -> checkValidation());
        binding.etDateOfBirth.setOnClickListener(view -> selectDate());
    }

    private void checkKycStatus() {
        // Asks for the user's stored KYC record, which arrives in onDigitalKYCUserDataSuccess;
        // without a connection only the failure alert is shown.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getDigitalKycUserDataApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void checkValidation() {
        // All six values are read before any check, so the fields hold the latest text even when
        // validation stops early; requireNonNull throws if an edit text returns null text.
        fullName = Objects.requireNonNull(binding.etFullName.getText()).toString();
        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        panCardNumber = Objects.requireNonNull(binding.etPanCardNumber.getText()).toString();
        dateOfBirth = Objects.requireNonNull(binding.etDateOfBirth.getText()).toString();
        userLocation = Objects.requireNonNull(binding.etUserLocation.getText()).toString();
        shopLocation = Objects.requireNonNull(binding.etOfficeLocation.getText()).toString();

        // Only the first failing check shows a toast and takes focus. For example, an empty name
        // together with a short Aadhaar number reports just the name.
        if (TextUtils.isEmpty(fullName)) {
            binding.etFullName.requestFocus();
            new CustomToastNotification(activity,getResources().getString(R.string.pleaseEnterYourFullName));
        } else if (TextUtils.isEmpty(aadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity,getResources().getString(R.string.pleaseEnterYourAadhaarNumber));
        } else if (aadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity,"Please Enter 12 Digit Aadhaar Number");
        } else if (TextUtils.isEmpty(panCardNumber)) {
            binding.etPanCardNumber.requestFocus();
            new CustomToastNotification(activity,getResources().getString(R.string.pleaseEnterPanNumber));
        } else if (TextUtils.isEmpty(dateOfBirth)) {
            binding.etDateOfBirth.requestFocus();
            new CustomToastNotification(activity,getResources().getString(R.string.pleaseEnterYourDateOfBirth));
        } else if (TextUtils.isEmpty(userLocation)) {
            binding.etUserLocation.requestFocus();
            new CustomToastNotification(activity,getResources().getString(R.string.pleaseEnterUserLocation));
        } else if (TextUtils.isEmpty(shopLocation)) {
            binding.etOfficeLocation.requestFocus();
            new CustomToastNotification(activity,getResources().getString(R.string.pleaseEnterOfficeSopLocation));
        } else {
            // Reached only when all seven checks pass, so every field used by the request is
            // non-empty.
            callSubmitDigitalKycApi();
        }
    }

    public void callSubmitDigitalKycApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            try {
                // FORM sets the multipart/form-data type; the part names below are the keys the
                // request sends, and office_location carries shopLocation.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                // Add form data parts
                builder.addFormDataPart("name", fullName)
                        .addFormDataPart("aadhaar_number", aadhaarNumber)
                        .addFormDataPart("pan_number", panCardNumber)
                        .addFormDataPart("dob", dateOfBirth)
                        .addFormDataPart("user_location", userLocation)
                        .addFormDataPart("office_location", shopLocation);

                RequestBody requestBody = builder.build();
                presenter.createDigitalKyc(activity, Utility.getHeader(activity), requestBody, true);
            } catch (Exception e) {
                Log.e("Error", "Failed: " + e.getMessage(), e);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    public void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // The profile result feeds the header through onViewProfileSuccess.
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void selectDate() {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerDialogTheme, (view, year, monthOfYear, dayOfMonth) -> {
            // set day of month , month and year value in the edit text
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("d_M_yyyy", Locale.ENGLISH);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                // The picker's month is zero-based, so one is added before parsing. For example,
                // day 5 with monthOfYear 2 becomes "5_3_<year>" and is then formatted as
                // "05-03-<year>".
                Date date = inputFormat.parse(dayOfMonth + "_" + (monthOfYear + 1) + "_" + year);
                if (date != null) {
                    dateOfBirth = outputFormat.format(date);
                    binding.etDateOfBirth.setText(dateOfBirth);
                }
                else
                {
                    throw new AssertionError();
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }, mYear, mMonth, mDay);
        // Caps the picker at the current moment, so no future date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty AEPS wallet value is shown as ₹ 0.00.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Splits the name on runs of whitespace and greets only the first word, so a
                    // two-word name shows just its first word.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                // The main wallet amount is left unchanged when the balance is null.
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onKYCCreateSuccess(BaseResponse body) {
        if (body != null) {
            // On success, the alert's Ok button replaces this form with EkycShowStatusFragment; on
            // failure, the alert only shows the message and its button does nothing more.
            if (body.isStatus()) {
                PlayerService.onSuccess(context);
                new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> loadFragment(new EkycShowStatusFragment()));
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    @Override
    public void onDigitalKYCUserDataSuccess(DigitalKycUserDataModel body) {
        if (body != null) {
            // Fields are filled only when status is true and data is present, and only with
            // non-empty values, so typed text is not wiped by blanks. Office location is never
            // prefilled. clMain becomes visible only in this branch.
            if (body.getStatus() && body.getData() != null) {
                DigitalKycUserDataModel.DigitalKycUserData kycUserData = body.getData();
                if (kycUserData.getFullName() != null && !kycUserData.getFullName().isEmpty()) {
                    binding.etFullName.setText(kycUserData.getFullName());
                }

                if (kycUserData.getAadhaarNumber() != null && !kycUserData.getAadhaarNumber().isEmpty()) {
                    binding.etAadhaarNumber.setText(kycUserData.getAadhaarNumber());
                }

                if (kycUserData.getPanNumber() != null && !kycUserData.getPanNumber().isEmpty()) {
                    binding.etPanCardNumber.setText(kycUserData.getPanNumber());
                }

                if (kycUserData.getDob() != null && !kycUserData.getDob().isEmpty()) {
                    binding.etDateOfBirth.setText(kycUserData.getDob());
                }

                if (kycUserData.getUserAddress() != null && !kycUserData.getUserAddress().isEmpty()) {
                    binding.etUserLocation.setText(kycUserData.getUserAddress());
                }
                binding.clMain.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Required by IDigitalKycView; the Aadhaar and PAN verification results are not used by this
     * form.
     */
    @Override
    public void onDigitalKYCVerificationAadhaarSuccess(DigitalKycVerificationDataModel body) {

    }

    @Override
    public void onDigitalKYCVerificationPanSuccess(DigitalKycVerificationDataModel body) {

    }

    private void loadFragment(Fragment fragment) {
        // The transaction is added to the back stack under "KYC", so pressing back returns to this
        // form.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).addToBackStack("KYC").commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls PlayerService.onStop each time the view is torn down.
        PlayerService.onStop();
    }
}
