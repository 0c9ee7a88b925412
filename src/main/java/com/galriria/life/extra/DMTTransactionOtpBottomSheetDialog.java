/*
 * Bottom sheet that collects a six-digit OTP and passes it to OtpListener, the callback interface
 * declared here, which the eKYC sheet also uses. It cannot be cancelled, it is shown from the
 * constructor, and it closes only through btnClose or after a valid entry.
 */
package com.galriria.life.extra;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galriria.life.R;
import com.galriria.life.databinding.BottomSheetDmtTransactionOtpBinding;

public class DMTTransactionOtpBottomSheetDialog {
    
    private final BottomSheetDialog bottomSheetDialog;
    private final BottomSheetDmtTransactionOtpBinding binding;

    public DMTTransactionOtpBottomSheetDialog(Context context, OtpListener otpListener) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        binding = BottomSheetDmtTransactionOtpBinding.inflate(((Activity) context).getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.setCancelable(false);
        binding.btnClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
        binding.btnProceedToPay.setOnClickListener(view -> {
            String otp = binding.otpView.getOtp();
            if (otp.isEmpty()) {
                new CustomToastNotification(context, context.getResources().getString(R.string.please_enter_otp));
            }else if (otp.length() != 6){
                new CustomToastNotification(context, context.getResources().getString(R.string.please_enter_valid_otp));
            }else {
                if (otpListener != null){
                    otpListener.onOtpEntered(otp);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Receives the entered OTP once it passes the length check; the sheet is dismissed right after
     * the call returns.
     */
    public interface OtpListener {
        void onOtpEntered(String otp);
    }
}
