/*
 * Shows the admin bank account details in a bottom sheet that cannot be cancelled: holder name,
 * account number, IFSC and bank name. Each line is built as HTML, with a bold coloured label
 * followed by the value. Proceed and Cancel each run their optional listener and then close the
 * sheet. If the model is null, nothing is built or shown.
 */
package com.galriria.life.extra;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galriria.life.R;
import com.galriria.life.databinding.BottomSheetForAddBankDetailBinding;
import com.galriria.life.models.ScannerImageResponseDataModel;

public class ForAddFundBankDetailBottomSheetDialog {

    public ForAddFundBankDetailBottomSheetDialog (Context context, ScannerImageResponseDataModel.AdminbankDet model, View.OnClickListener success, View.OnClickListener cancel) {
        if (model != null) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
            // The context is cast to Activity to get its inflater, so it must be an Activity.
            BottomSheetForAddBankDetailBinding binding = BottomSheetForAddBankDetailBinding.inflate(((Activity) context).getLayoutInflater());
            bottomSheetDialog.setContentView(binding.getRoot());
            bottomSheetDialog.setCancelable(false);

            // Label and value sit in separate font tags so the label colour differs from the value
            // colour. A null getter result appears as the text "null" because of string
            // concatenation.
            String name = "<font color='#C7FFD8'><b>A/C Holder Name : </b></font> <font color='#FFFFFF'>" + model.getName() + "</font>";
            binding.tvAccountHolderName.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY));

            String accountNo = "<font color='#C7FFD8'><b>A/C Number : </b></font> <font color='#FFFFFF'>" + model.getAccount() + "</font>";
            binding.tvAccountNumber.setText(Html.fromHtml(accountNo, Html.FROM_HTML_MODE_LEGACY));

            String ifscCode = "<font color='#C7FFD8'><b>IFSC Code : </b></font> <font color='#FFFFFF'>" + model.getIfsc() + "</font>";
            binding.tvIfscCode.setText(Html.fromHtml(ifscCode, Html.FROM_HTML_MODE_LEGACY));

            String bank = "<font color='#C7FFD8'><b>Bank Name : </b></font> <font color='#FFFFFF'>" + model.getBankname() + "</font>";
            binding.tvBankName.setText(Html.fromHtml(bank, Html.FROM_HTML_MODE_LEGACY));

            // The success listener runs before dismiss, while the sheet is still showing.
            binding.btnProceedToPay.setOnClickListener(view -> {
                if (success != null) {
                    success.onClick(view);
                }
                bottomSheetDialog.dismiss();
            });

            // Cancel closes the sheet even when no cancel listener is given.
            binding.btnCancel.setOnClickListener(view -> {
                if (cancel != null) {
                    cancel.onClick(view);
                }
                bottomSheetDialog.dismiss();
            });

            bottomSheetDialog.show();
        }
    }
}
