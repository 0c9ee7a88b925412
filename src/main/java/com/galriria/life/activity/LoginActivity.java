/*
 * Validates a user ID and password and posts them as a multipart form through LoginPresenter. On a
 * non-null response it saves the returned token and the entered credentials, then opens
 * OtpActivity in "LOGIN" mode. OtpActivity sends the stored token as a header when verifying the
 * code, and it reuses the stored credentials to ask for a resend. Each time this screen is
 * created, onCreate resets "USER_OTP_VERIFY" to false and sets "KEY_INTRO_SCREEN" to true in
 * StorageUtil.
 */
package com.galriria.life.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.galriria.life.R;
import com.galriria.life.apipresenter.LoginPresenter;
import com.galriria.life.databinding.ActivityLoginBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.ILoginView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utils;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity implements ILoginView {

    private ActivityLoginBinding binding;
    private Activity activity;

    LoginPresenter presenter;
    StorageUtil storageUtil;

    /**
     * Filled by checkValidation and read again in onLoginSuccess, so they hold the values of the
     * most recent submitted attempt.
     */
    String userId,password;
    /**
     * isCheckBoxChecked mirrors the remember-me state that either toggle handler sets.
     * showPassword records whether the password is currently shown as plain text.
     */
    Boolean isCheckBoxChecked = false,showPassword = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        activity = this;
        presenter = new LoginPresenter();
        presenter.setView(this);

        Utils.setStatusBarColor(activity,getResources().getColor(R.color.lightPink,null));
        storageUtil = StorageUtil.getInstance(this);
        // Arriving at this screen clears any earlier OTP verification. OtpActivity sets the flag
        // back to true only after a successful verify.
        storageUtil.saveBoolean("USER_OTP_VERIFY",false);
        storageUtil.saveBoolean("KEY_INTRO_SCREEN",true);
        setListener();
    }

    void setListener(){

        // Clicking the checkbox has already toggled its view. The handler then flips the field and
        // sets the view from it, so both end in the same state, for example false to true on the
        // first tap.
        binding.checkboxRememberMe.setOnClickListener(view -> {
            if (!isCheckBoxChecked){
                isCheckBoxChecked = true;
                binding.checkboxRememberMe.setChecked(true);
            }else {
                isCheckBoxChecked = false;
                binding.checkboxRememberMe.setChecked(false);

            }
        });

        // The label runs the same toggle, so tapping the text behaves like tapping the box.
        binding.tvRememberMe.setOnClickListener(view -> {
            if (!isCheckBoxChecked){
                isCheckBoxChecked = true;
                binding.checkboxRememberMe.setChecked(true);
            }else {
                isCheckBoxChecked = false;
                binding.checkboxRememberMe.setChecked(false);

            }
        });

        binding.tilPassword.setEndIconOnClickListener(view -> {
            // Branches on the current state and flips the flag afterwards. For example, with
            // showPassword false the text becomes visible with the "visibility" icon, and then
            // showPassword becomes true.
            if (showPassword){
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.tilPassword.setEndIconDrawable(R.drawable.visibility_off);
            }else {
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.tilPassword.setEndIconDrawable(R.drawable.visibility);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // typed text.
            binding.etPassword.setSelection(binding.etPassword.length());
            showPassword = !showPassword;
        });

        binding.btnLogin.setOnClickListener(view -> {
            checkValidation();
        });

        binding.tvRegisterHere.setOnClickListener(view -> {
            startActivity(new Intent(activity, RegisterActivity.class));
            finishAffinity();
        });

        binding.tvForgetPassword.setOnClickListener(view -> {
            startActivity(new Intent(activity,ForgotPasswordActivity.class));
            finishAffinity();
        });
    }

    private void checkValidation() {
        userId = Objects.requireNonNull(binding.etUserID.getText()).toString();
        password = Objects.requireNonNull(binding.etPassword.getText()).toString();

        // The user ID is checked first. Only the first missing field gets focus and a message, and
        // no request is sent.
        if (TextUtils.isEmpty(userId)) {
            binding.etUserID.requestFocus();
            new CustomToastNotification(activity, "Please Enter UserId");
        } else if (TextUtils.isEmpty(password)) {
            binding.etPassword.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_password));
        }else {
            userLogin();
        }
    }

    private void userLogin() {
        // Without a connection no request is built, and only the network alert is shown.
        if(NetworkAlertUtility.isInternetConnection2(activity)) {

            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username",userId)
                    .addFormDataPart("password",password)
                    .build();

            presenter.getLogin(activity, requestBody, true);
        }else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onLoginSuccess(BaseResponse body) {
        if (body != null){
            new CustomToastNotification(LoginActivity.this,body.getMessage());
            // The token is saved under "api_token" before navigation. The raw credentials are also
            // saved so OtpActivity can request a resend without asking for them again.
            storageUtil.saveString("api_token",body.getToken());
            storageUtil.saveString("KEY_KYC_USER_ID",userId);
            storageUtil.saveString("KEY_KYC_PASSWORD",password);
            Intent intent = new Intent(LoginActivity.this, OtpActivity.class);
            intent.putExtra("KEY_OTP_SCREEN","LOGIN");
            startActivity(intent);
            // Clears the task, so Back from the OTP screen does not return to login.
            finishAffinity();
        }
    }

    @Override
    public Context getContext() {
        return null;
    }
}
