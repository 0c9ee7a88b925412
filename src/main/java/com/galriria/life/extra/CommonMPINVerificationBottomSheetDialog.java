/*
 * Shows a bottom sheet that asks for a six-digit MPIN and compares it with the value stored under
 * KEY_USER_MPIN_NUMBER. Only on a match does it run the caller's onVerify listener and close the
 * sheet. The sheet is shown from the constructor, so creating the object is enough to display it.
 */
package com.galriria.life.extra;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galriria.life.R;
import com.galriria.life.databinding.BottomSheetMpinVerificationBinding;
import com.galriria.life.storage.StorageUtil;

public class CommonMPINVerificationBottomSheetDialog {

    private final BottomSheetDialog bottomSheetDialog;
    private final BottomSheetMpinVerificationBinding binding;

    public CommonMPINVerificationBottomSheetDialog(Context context, View.OnClickListener onVerify) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        // The context is cast to Activity to get its inflater, so a non-Activity context throws
        // ClassCastException.
        binding = BottomSheetMpinVerificationBinding.inflate(((Activity) context).getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        // Back press and outside taps cannot close the sheet; only btnClose or a successful check
        // dismisses it.
        bottomSheetDialog.setCancelable(false);
        binding.btnClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
        binding.btnProceedToPay.setOnClickListener(view -> {
            String otp = binding.otpView.getOtp();
            // The stored MPIN is read again on every tap of the button.
            String mpin = StorageUtil.getInstance(context).getString("KEY_USER_MPIN_NUMBER");
            // Checks run in order: empty, wrong length, mismatch. For example "1234" fails the
            // length check before the stored value is compared, and every failure leaves the sheet
            // open with a toast.
            if (otp.isEmpty()) {
                new CustomToastNotification(context, "Please Enter MPIN Number");
            }else if (otp.length() != 6){
                new CustomToastNotification(context, "Please Enter 6 Digit MPIN Number");
            }else if (!mpin.equals(otp)){
                new CustomToastNotification(context, "Please Enter Valid MPIN Number");
            }else {
                if (onVerify != null){
                    onVerify.onClick(view);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
}
