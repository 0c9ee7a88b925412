/*
 * Sets a new password for the account whose email was stored under EMAIL_ID in StorageUtil. The
 * create button validates the two password fields. updatePassword then posts them with the email
 * as a multipart form through ForgotPasswordPresenter, which answers through
 * onUpdatePasswordSuccess. On success it opens PasswordUpdateMessageActivity and closes the task's
 * earlier screens.
 */
package com.galriria.life.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.galriria.life.R;
import com.galriria.life.apipresenter.ForgotPasswordPresenter;
import com.galriria.life.databinding.ActivityUpdatePasswordBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IForgotPasswordView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utils;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdatePasswordActivity extends BaseActivity implements IForgotPasswordView {

    private ActivityUpdatePasswordBinding binding;
    private Activity activity;
    StorageUtil storageUtil;
    Boolean isCheckBoxChecked = false;
    String newPassword, confirmPassword, emailId = "";
    ForgotPasswordPresenter forgotPasswordPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_password);

        activity = UpdatePasswordActivity.this;
        storageUtil = StorageUtil.getInstance(UpdatePasswordActivity.this);

        Utils.setStatusBarColor(activity, getResources().getColor(R.color.lightPink, null));

        setListener();

        forgotPasswordPresenter = new ForgotPasswordPresenter();
        forgotPasswordPresenter.setView(this);

        // Read once here; updatePassword uses this copy, so a change to the stored value after
        // onCreate is not seen.
        emailId = storageUtil.getString("EMAIL_ID");

    }

    void setListener() {

        // A row tap sets the checkbox to the opposite of the mirrored field, and the change
        // listener writes the new state back.
        binding.llCheckbox.setOnClickListener(v -> {

            binding.customCheckbox.setChecked(!isCheckBoxChecked);

        });

        binding.customCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            isCheckBoxChecked = isChecked;

        });

        binding.btnCreate.setOnClickListener(v -> {

            checkValidation();

        });

    }

    /**
     * Checks run in order: empty new password, then empty confirmation, then mismatch. The first
     * failure focuses a field and reports a message, and only matching non-empty values reach
     * updatePassword; "abc" and "abd" stop at the mismatch check.
     */
    private void checkValidation() {

        newPassword = Objects.requireNonNull(binding.etNewPassword.getText()).toString();
        confirmPassword = Objects.requireNonNull(binding.etConfirmPassword.getText()).toString();

        if (TextUtils.isEmpty(newPassword)) {

            binding.etNewPassword.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_new_password));

        } else if (TextUtils.isEmpty(confirmPassword)) {

            binding.etConfirmPassword.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_confirm_password));
        } else if (!newPassword.equals(confirmPassword)) {

            binding.etConfirmPassword.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.confirm_password_not_match));

        } else
            updatePassword();
    }

    private void updatePassword() {

        // An empty stored email skips the request entirely, with no message shown.
        if (!emailId.isEmpty()) {

            if (NetworkAlertUtility.isInternetConnection2(activity)) {

                // The form keys are password, password_confirmation and email.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("password",
                        newPassword).addFormDataPart("password_confirmation", confirmPassword).addFormDataPart(
                        "email", emailId).build();

                forgotPasswordPresenter.updateForgotPassword(activity, requestBody, true);

            } else {

                NetworkAlertUtility.showNetworkFailureAlert(activity);

            }
        }
    }

    @Override
    public void onOtpSuccess(BaseResponse body) {

    }

    @Override
    public void onForgetPasswordSuccess(BaseResponse body) {

    }

    @Override
    public void onUpdatePasswordSuccess(BaseResponse body) {
        // A null body leaves the user here; otherwise finishAffinity clears this screen and those
        // under it, so Back cannot return to the reset flow.
        if (body != null){

            startActivity(new Intent(activity, PasswordUpdateMessageActivity.class));
            finishAffinity();

        }
    }

    @Override
    public Context getContext() {
        return null;
    }

}
