/*
 * Launch screen that picks the first destination. Users with USER_OTP_VERIFY set reach the
 * dashboard directly if the app was opened within the last five minutes, or through a biometric
 * prompt otherwise. Everyone else waits 2.5 seconds and goes to the intro or login screen. The
 * last open time is state shared in StorageUtil, read and written by fiveMinuteTimeCheck and by
 * the biometric success callback.
 */
package com.galriria.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.galriria.life.R;
import com.galriria.life.databinding.ActivitySplashBinding;
import com.galriria.life.extra.BiometricHelper;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utils;

public class SplashActivity extends BaseActivity {

    ActivitySplashBinding binding;
    Activity activity;
    StorageUtil storageUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        activity = SplashActivity.this;

        storageUtil = StorageUtil.getInstance(SplashActivity.this);
        // Reset on every launch, before any navigation decision.
        storageUtil.saveBoolean("APP_BANNER_SHOW",false);

        Utils.setStatusBarColor(activity, getResources().getColor(R.color.white, null));

        checkScreen();

    }

    void checkScreen() {

        boolean isOtpVerify = storageUtil.getBoolean("USER_OTP_VERIFY");

        if (isOtpVerify) {

            fiveMinuteTimeCheck();

        } else {
            redirectScreen();
        }
    }

    // Navigate to Dashboard.
    void navigateToHome() {

        Intent intent = new Intent(SplashActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();

    }

    // Navigate to LoginScreen.
    void navigateToLogin() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * 5 * 60 * 1000 is 300,000 ms. With a stored time of 1,000,000 and now 1,200,000 the
     * difference is 200,000, so the dashboard opens; at 1,400,000 the difference is 400,000 and
     * the biometric check runs. A stored -1 is treated as no previous open and goes straight home.
     */
    void fiveMinuteTimeCheck() {


        long currentTime = System.currentTimeMillis();
        long lastOpenTime = storageUtil.getLong("last_open_time");

        if (lastOpenTime != -1) {

            long timeDifference = currentTime - lastOpenTime;

            if (timeDifference >= 5 * 60 * 1000) {

                checkFingerprintAuth();
                return;

            } else {

                navigateToHome();  // Agar 5 min se kam ka time hai toh direct HomeScreen pe le jao.
            }
        } else {
            navigateToHome();
        }

        // Saved on every verified launch, after the decision, so the next launch compares against
        // this one. When a biometric prompt is shown, it is saved only after a successful check.
        storageUtil.saveLong("last_open_time", currentTime);
    }

    void redirectScreen() {

        // After 2500 ms the intro is shown while KEY_INTRO_SCREEN is false; once it is true the
        // user lands on login.
        new Handler().postDelayed(() -> {

            Intent intent;
            if (!storageUtil.getBoolean("KEY_INTRO_SCREEN")) {

                intent = new Intent(SplashActivity.this, IntroActivity.class);

            } else {

                intent = new Intent(SplashActivity.this, LoginActivity.class);
            }
            startActivity(intent);
            finish();
        }, 2500);
    }


    /**
     * No usable biometrics and a failed prompt both send the user to login; only success updates
     * last_open_time and opens the dashboard.
     */
    void checkFingerprintAuth(){

        boolean isBiometricAvailable = BiometricHelper.isBiometricReady(this);

        if (isBiometricAvailable) {

            BiometricHelper.BiometricAuthListener biometricAuthListener = new BiometricHelper.BiometricAuthListener() {
                @Override
                public void onSuccess() {

                    storageUtil.saveLong("last_open_time", System.currentTimeMillis());
                    navigateToHome();

                }

                @Override
                public void onFailure(String errorMessage) {
                    navigateToLogin();
                }
            };

            BiometricHelper.showBiometricPrompt("Biometric Authentication", "Please authenticate",
                    "Use your fingerprint or pattern to proceed", this, biometricAuthListener, null);

        }else {

            navigateToLogin();

        }
    }

}
