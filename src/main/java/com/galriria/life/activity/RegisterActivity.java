/*
 * Collects sign-up details, validates them locally in a fixed order, and posts them as a multipart
 * form through RegistrationPresenter, which reports back through the IRegisterView callback
 * onRegisterSuccess. onCreate wires the presenter, the live field watchers and the click
 * listeners. The register button runs checkValidation, which copies every input into member
 * strings before userRegistration reads them, so the two must run in that order. A successful
 * response sends the user to LoginActivity. The terms and privacy links pass the chosen document
 * to TermAndConditionActivity through StorageUtil keys.
 */
package com.galriria.life.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.galriria.life.R;
import com.galriria.life.apipresenter.RegistrationPresenter;
import com.galriria.life.databinding.ActivityRegisterBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IRegisterView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.player.PlayerService;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utils;
import com.galriria.life.utils.ValidationTextWatcher;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterActivity extends BaseActivity implements IRegisterView {

    private ActivityRegisterBinding binding;
    RegistrationPresenter presenter;
    /**
     * Mirror of the checkbox state, updated only by the checkbox's change listener; validation
     * reads this field rather than the view.
     */
    Boolean isCheckBoxChecked = false;
    private Activity activity;
    /**
     * Filled by checkValidation on each register tap and read by userRegistration to build the
     * request; they start empty so they are never null.
     */
    String firstName = "", lastName = "", phoneNumber = "", email = "", password = "", confirmPassword = "", referralCode = "";
    StorageUtil storageUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        activity = RegisterActivity.this;
        Utils.setStatusBarColor(activity, getResources().getColor(R.color.white, null));

        presenter = new RegistrationPresenter();
        // The view is set before any request, since results come back through onRegisterSuccess.
        presenter.setView(this);

        storageUtil = StorageUtil.getInstance(this);

        setListener();

        // Each watcher receives the edit text, its enclosing layout and a type tag while the user
        // types; checkValidation still repeats the email and mobile checks on tap.
        binding.etEmailID.addTextChangedListener(new ValidationTextWatcher(this, binding.etEmailID, binding.tilEmailId, "Email"));
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(this, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
    }

    void setListener() {

        // Tapping the row sets the checkbox to the opposite of the mirrored field, and the change
        // listener below writes the new state back, so view and field stay in step.
        binding.llCheckbox.setOnClickListener(view -> binding.customCheckbox.setChecked(!isCheckBoxChecked));

        binding.customCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> isCheckBoxChecked = isChecked);

        binding.tvSignInHere.setOnClickListener(view -> {

            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
            // finishAffinity closes this activity and those beneath it in the task, so Back from
            // login does not return here.
            finishAffinity();

        });

        binding.btnRegister.setOnClickListener(view -> checkValidation());

        binding.tvTermCondition.setOnClickListener(v -> {
            // TermAndConditionActivity reads both keys in onCreate: IS_SIGN_UP_SCREEN hides its
            // header and skips the profile request, and SCREEN_TYPE "TERM" loads the terms while
            // any other value loads the privacy policy.
            storageUtil.saveBoolean("IS_SIGN_UP_SCREEN", true);
            storageUtil.saveString("SCREEN_TYPE", "TERM");
            Intent intent = new Intent(RegisterActivity.this, TermAndConditionActivity.class);
            startActivity(intent);
        });

        binding.tvPrivacyPolicy.setOnClickListener(v -> {
            storageUtil.saveBoolean("IS_SIGN_UP_SCREEN", true);
            storageUtil.saveString("SCREEN_TYPE", "PRIVACY");
            Intent intent = new Intent(RegisterActivity.this, TermAndConditionActivity.class);
            startActivity(intent);
        });

    }

    /**
     * Reads every input, then checks them top to bottom and stops at the first failure, focusing
     * that field and reporting a message; only when all pass does it call userRegistration.
     * requireNonNull throws if an input returns null text. The referral code has no check, so an
     * empty one is sent as is.
     */
    private void checkValidation() {
        firstName = Objects.requireNonNull(binding.etFirstName.getText()).toString();
        lastName = Objects.requireNonNull(binding.etLastName.getText()).toString();
        phoneNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        email = Objects.requireNonNull(binding.etEmailID.getText()).toString();
        password = Objects.requireNonNull(binding.etCreatePassword.getText()).toString();
        confirmPassword = Objects.requireNonNull(binding.etConfirmPassword.getText()).toString();
        referralCode = Objects.requireNonNull(binding.etReferralCode.getText()).toString();

        if (TextUtils.isEmpty(firstName)) {

            binding.etFirstName.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.placeholder_first_name));

        } else if (TextUtils.isEmpty(lastName)) {

            binding.etLastName.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.placeholder_last_name));

        } else if (TextUtils.isEmpty(email)) {

            binding.etEmailID.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_email));

        } else if (Utils.isInvalidEmail(email)) {

            binding.etEmailID.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_valid_email));

        } else if (TextUtils.isEmpty(phoneNumber)) {

            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_mobile_number));

        } else if (phoneNumber.length() < 10) {

            // Only a lower bound: "98765" (5 characters) stops here, while 10 or more characters
            // pass, including 11.
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");

        } else if (TextUtils.isEmpty(password)) {

            binding.etCreatePassword.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.enter_create_password));

        }  else if (TextUtils.isEmpty(confirmPassword)) {

            binding.etConfirmPassword.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.enter_confirm_password));

        } else if (!isCheckBoxChecked) {

            // Checked last, so any missing-field message appears before the consent message.
            new CustomToastNotification(activity, "Please accept term of use & privacy policy.");

        } else {

            userRegistration();

        }
    }

    private void userRegistration() {
        // Without a connection nothing is sent and an alert is shown; the user can tap register
        // again.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {

            // referral_username carries the referral code, which is an empty string when none was
            // typed.
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("first_name", firstName).addFormDataPart("last_name", lastName)
                    .addFormDataPart("email", email).addFormDataPart("mobile", phoneNumber)
                    .addFormDataPart("referral_username", referralCode).addFormDataPart("password", password)
                    .addFormDataPart("password_confirmation", confirmPassword).build();

            presenter.getRegistration(activity, requestBody, true);

        } else {

            NetworkAlertUtility.showNetworkFailureAlert(activity);

        }
    }

    @Override
    public void onRegisterSuccess(BaseResponse body) {
        // A null body is ignored, leaving the user on this screen.
        if (body != null) {

            PlayerService.onSuccess(this);

            new CustomToastNotification(RegisterActivity.this, body.getMessage());

            // Uses finish rather than finishAffinity, so only this screen is removed before login
            // opens.
            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();

        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not registration succeeded.
        PlayerService.onStop();
    }

}
