package com.galriria.life.extra;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * The system biometric prompt used to unlock the app on a later launch. The user may answer with
 * a fingerprint (or another biometric) or with the screen lock PIN, pattern or password.
 */
public class BiometricHelper {

    /**
     * The prompt accepts a biometric or the device credential.
     */
    private static final int AUTHENTICATORS =
            BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;

    /**
     * Result of the prompt, delivered on the main thread.
     */
    public interface BiometricAuthListener {
        void onSuccess();

        void onFailure(String errorMessage);
    }

    /**
     * True when the device has a biometric or a screen lock set up that the prompt can use.
     */
    public static boolean isBiometricReady(FragmentActivity activity) {
        return BiometricManager.from(activity).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Shows the prompt. A recognised biometric or credential calls onSuccess. A single rejected
     * fingerprint leaves the prompt open for another try; cancelling, too many attempts or any
     * other error closes it and calls onFailure with the system's message. The one caller passes
     * no crypto object.
     */
    public static void showBiometricPrompt(String title, String subtitle, String description,
                                           FragmentActivity activity, BiometricAuthListener listener,
                                           @Nullable BiometricPrompt.CryptoObject cryptoObject) {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(AUTHENTICATORS);

        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        listener.onSuccess();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        listener.onFailure(errString.toString());
                    }
                });
        biometricPrompt.authenticate(builder.build());
    }
}
