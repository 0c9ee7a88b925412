/*
 * Verifies a six-digit code in one of two modes chosen by the "KEY_OTP_SCREEN" extra. "LOGIN"
 * posts only the code, and any other non-empty value posts the code together with the email stored
 * under "EMAIL_ID". Both requests go through PinOtpVerifyPresenter with a header from
 * Utility.getHeader, and the presenter answers through the IOtpView callbacks. A two-minute
 * CountDownTimer controls the resend link: countDownFinish becomes true when the timer ends and
 * false when a resend starts. It is set back to true if the resend cannot be sent, or if a request
 * fails after the timer is gone. A successful login verify opens DashboardActivity, and a
 * successful reset verify opens UpdatePasswordActivity.
 */
package com.galriria.life.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.galriria.life.R;
import com.galriria.life.apipresenter.PinOtpVerifyPresenter;
import com.galriria.life.databinding.ActivityLoginOtpBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IOtpView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.player.PlayerService;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OtpActivity extends BaseActivity implements IOtpView {

    private ActivityLoginOtpBinding binding;
    private Activity activity;

    PinOtpVerifyPresenter otpVerifyPresenter;
    StorageUtil storageUtil;

    /**
     * Stays empty when the extra is absent. In that case the validate button passes its checks but
     * sends nothing.
     */
    String screenType = "";
    /**
     * True means the resend link may send a request.
     */
    boolean countDownFinish = false;
    private String OtpValue = "";
    /**
     * Null before the first start and again once the countdown has finished, which lets onFailed
     * tell whether a countdown is running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_otp);

        activity = this;
        Utils.setStatusBarColor(activity,getResources().getColor(R.color.lightPink,null));
        storageUtil = StorageUtil.getInstance(this);
        if (getIntent().hasExtra("KEY_OTP_SCREEN")){
            screenType = getIntent().getStringExtra("KEY_OTP_SCREEN");
        }

        otpVerifyPresenter = new PinOtpVerifyPresenter();
        otpVerifyPresenter.setView(this);

        binding.customOtpEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the code can be typed at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);

        setListener();
        startCountDown();
    }

    void setListener(){

        binding.btnValidateOtp.setOnClickListener(view -> {
            String otp = binding.customOtpEditText.getOtp();

            // An empty code and a code of the wrong length both stop before any request. For
            // example, "12345" gets the invalid-OTP message.
            if (otp.isEmpty()){
                new CustomToastNotification(activity, getResources().getString(R.string.please_enter_otp));
            }else if (otp.length() != 6){
                new CustomToastNotification(activity, getResources().getString(R.string.please_enter_valid_otp));
            }else {
                // Kept in a field because otpVerify and forgotPassOtpVerify read it instead of
                // taking a parameter.
                OtpValue = otp;
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
                Utils.hideSoftKeyBoard(activity, binding.getRoot());

                if (!screenType.isEmpty()){
                    // Any value other than "LOGIN", including "FORGOT_PASSWORD", takes the
                    // password-reset path.
                    if (screenType.equals("LOGIN")){
                        otpVerify();
                    }else {
                        forgotPassOtpVerify();
                    }
                }

            }

        });

        binding.tvCreateNewAccount.setOnClickListener(view -> {
            startActivity(new Intent(activity,RegisterActivity.class));
            finishAffinity();
        });

        binding.tvResend.setOnClickListener(view -> {
            // Taps during the countdown are ignored. Clearing the flag first means repeated taps
            // cannot send several resend requests while one is pending.
            if (countDownFinish){
                countDownFinish = false;
                resendOtp();
            }
        });

    }

    private void resendOtp() {

        if (NetworkAlertUtility.isInternetConnection2(activity)) {


            String userId = storageUtil.getString("KEY_KYC_USER_ID");
            String password = storageUtil.getString("KEY_KYC_PASSWORD");

            // The credentials are the ones LoginActivity saved. If either is empty no request is
            // sent, and the flag is restored so the link can be tapped again.
            if (!userId.isEmpty() && !password.isEmpty()){
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username",userId)
                        .addFormDataPart("password",password)
                        .build();

                otpVerifyPresenter.resendOtp(activity,requestBody,true);
            } else {
                countDownFinish = true;
            }


        } else {
            // Restores the flag so the resend link works again once the connection is back.
            countDownFinish = true;
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void startCountDown(){

        // Runs for 120000 ms and ticks every 1000 ms, so the label counts down from about two
        // minutes.
        countDownTimer = new CountDownTimer(120000, 1000) {

            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // For example, 95000 ms left gives 95 seconds, which is 1 minute and 35 seconds,
                // and the label shows "Resend OTP (01:35)".
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long sec = seconds % 60;
                binding.tvResend.setText(String.format("Resend OTP (%02d:%02d)", minutes, sec));
            }

            public void onFinish() {
                countDownFinish = true;
                // Nulling the timer tells onFailed that no countdown is running.
                countDownTimer = null;
                binding.tvResend.setText("Resend OTP");
            }
        }.start();
    }

    private void otpVerify() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {

            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("otp",OtpValue)
                    .build();

            otpVerifyPresenter.getOtpVerify(activity,requestBody, Utility.getHeader(activity),true);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void forgotPassOtpVerify() {

        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            String emailId = storageUtil.getString("EMAIL_ID");

            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("otp",OtpValue)
                    .addFormDataPart("email",emailId)
                    .build();

            otpVerifyPresenter.getForgotPasswordOtpVerify(activity,requestBody,Utility.getHeader(activity),true);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }


    @Override
    public void onResendOtpSuccess(BaseResponse body) {
        // A successful resend starts a new two-minute countdown. countDownFinish stays false until
        // that countdown ends.
        startCountDown();
    }

    @Override
    public void onOtpSuccess(BaseResponse body) {
        if (body != null){
            // A false status shows the server message when there is one, and the user stays on
            // this screen to try again.
            if (body.isStatus()){
                PlayerService.onSuccess(this);
                // The verified flag is saved only here, on a true status. LoginActivity resets it
                // to false on every open.
                storageUtil.saveBoolean("USER_OTP_VERIFY",true);
                startActivity(new Intent(activity, DashboardActivity.class));
                finishAffinity();
            }else {
                if (body.getMessage() != null)
                    new CustomToastNotification(activity,body.getMessage());
            }
        }
    }

    @Override
    public void onFailed() {
        // While a countdown is running the flag is left for onFinish to set. Otherwise the resend
        // link is enabled again at once.
        if (countDownTimer == null) countDownFinish = true;
    }

    @Override
    public void onForgotPassOtpSuccess(BaseResponse body) {
        if (body != null){
            if (body.isStatus()){
                startActivity(new Intent(activity, UpdatePasswordActivity.class));
                finishAffinity();
            }else {
                if (body.getMessage() != null)
                    new CustomToastNotification(activity,body.getMessage());
            }
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from writing to the views after the
        // activity is destroyed. PlayerService.onStop runs on every destroy.
        if (countDownTimer != null) countDownTimer.cancel();
        PlayerService.onStop();
    }
}
