/*
 * Collects an email address, checks it on the device, and posts it as a multipart form through
 * ForgotPasswordPresenter, which reports back to this activity as its view. On a non-null
 * response, the email is saved in StorageUtil under "EMAIL_ID". OtpActivity then opens with
 * "KEY_OTP_SCREEN" set to "FORGOT_PASSWORD" and later reads that stored email to verify the code.
 * The register and sign-in links open their screens and close every activity in the task.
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
import com.galriria.life.databinding.ActivityForgotPasswordBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IForgotPasswordView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utils;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ForgotPasswordActivity extends BaseActivity implements IForgotPasswordView {

    private ActivityForgotPasswordBinding binding;
    private Activity activity;

    ForgotPasswordPresenter forgotPasswordPresenter;
    StorageUtil storageUtil;
    /**
     * Set on every Send OTP click before validation. onForgetPasswordSuccess saves whatever it
     * holds when the response arrives, which is the last address submitted.
     */
    String email = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        activity = this;
        forgotPasswordPresenter = new ForgotPasswordPresenter();
        // The presenter must have its view before any request, because success callbacks are
        // delivered to this instance.
        forgotPasswordPresenter.setView(this);

        Utils.setStatusBarColor(activity,getResources().getColor(R.color.lightPink,null));
        setListener();

        // Assigned after the listeners are set. It is only read in onForgetPasswordSuccess, and
        // that can only run after a click has sent a request.
        storageUtil = StorageUtil.getInstance(this);
    }


    void setListener(){

        binding.btnSendOtp.setOnClickListener(view -> {
            // requireNonNull throws a NullPointerException here if the field returns null text, so
            // no request is built.
            email = Objects.requireNonNull(binding.etEmailID.getText()).toString();

            // Emptiness is checked before format, so a blank field shows the "enter email" message
            // rather than the invalid-email one.
            if (TextUtils.isEmpty(email)) {
                binding.etEmailID.requestFocus();
                new CustomToastNotification(activity, getResources().getString(R.string.please_enter_email));
            } else if (Utils.isInvalidEmail(email)) {
                binding.etEmailID.requestFocus();
                new CustomToastNotification(activity, getResources().getString(R.string.please_enter_valid_email));
            } else {
                forgetPassword(email);
            }
        });

        binding.tvRegisterHere.setOnClickListener(view -> {
            startActivity(new Intent(activity, RegisterActivity.class));
            // finishAffinity closes this activity and those below it in the task, so Back cannot
            // return to this screen.
            finishAffinity();
        });

        binding.tvBackToSignIn.setOnClickListener(view -> {
            startActivity(new Intent(activity, LoginActivity.class));
            finishAffinity();
        });
    }

    private void forgetPassword(String email) {

        // Without a connection no request body is built, and only the network alert is shown.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("email", email)
                    .build();
            forgotPasswordPresenter.getForgetPassword(activity, requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }

    }

    @Override
    public void onOtpSuccess(BaseResponse body) {
    }

    @Override
    public void onForgetPasswordSuccess(BaseResponse body) {
        // A null body causes no navigation and no message, and the user stays on this screen.
        if (body != null){
            storageUtil.saveString("EMAIL_ID",email);
            Intent intent = new Intent(activity, OtpActivity.class);
            intent.putExtra("KEY_OTP_SCREEN","FORGOT_PASSWORD");
            startActivity(intent);
            finishAffinity();
        }
    }

    @Override
    public void onUpdatePasswordSuccess(BaseResponse body) {
    }

    @Override
    public Context getContext() {
        return null;
    }
}
