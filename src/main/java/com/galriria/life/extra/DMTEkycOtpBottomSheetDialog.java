/*
 * Bottom sheet that collects a four-digit OTP and passes it to a
 * DMTTransactionOtpBottomSheetDialog.OtpListener, reusing that callback type. The sheet is shown
 * as soon as it is constructed. Only btnClose or a valid entry closes it.
 */
package com.galriria.life.extra;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galriria.life.R;
import com.galriria.life.databinding.BottomSheetDmtEkycOtpBinding;

public class DMTEkycOtpBottomSheetDialog {

    private final BottomSheetDialog bottomSheetDialog;
    private final BottomSheetDmtEkycOtpBinding binding;

    public DMTEkycOtpBottomSheetDialog(Context context, DMTTransactionOtpBottomSheetDialog.OtpListener otpListener) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        binding = BottomSheetDmtEkycOtpBinding.inflate(((Activity) context).getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.setCancelable(false);
        binding.btnClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
        binding.btnProceedToPay.setOnClickListener(view -> {
            String otp = binding.otpView.getOtp();
            // Empty input and wrong length both keep the sheet open with a toast. For example
            // "12345" fails the length check and the listener is never called.
            if (otp.isEmpty()) {
                new CustomToastNotification(context, context.getResources().getString(R.string.please_enter_otp));
            }else if (otp.length() != 4){
                new CustomToastNotification(context, context.getResources().getString(R.string.please_enter_valid_otp));
            }else {
                // The listener gets the OTP before the sheet is dismissed.
                if (otpListener != null){
                    otpListener.onOtpEntered(otp);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

}
