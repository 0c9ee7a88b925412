/*
 * Shows a bottom sheet that asks the user to confirm paying for a product from the wallet. The
 * constructor builds, fills and shows the sheet in one go. The caller's click listener runs only
 * on Proceed to Pay, and either button closes the sheet.
 */
package com.galriria.life.extra;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galriria.life.R;
import com.galriria.life.databinding.BottomSheetProductOverviewBinding;
import com.galriria.life.models.ProductListDataModel;

public class ProductReviewBottomSheetDialog {
    private final BottomSheetDialog bottomSheetDialog;
    private final BottomSheetProductOverviewBinding binding;

    public ProductReviewBottomSheetDialog(Context context, ProductListDataModel.ProductListData productListData, View.OnClickListener clickListener) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        // The context is cast to Activity to get its layout inflater, so a non-Activity context
        // throws ClassCastException here.
        binding = BottomSheetProductOverviewBinding.inflate(((Activity) context).getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        // Back press and outside taps do not close the sheet, so only the two buttons dismiss it.
        bottomSheetDialog.setCancelable(false);

        // A literal ".00" is appended to the price, so a price of 250 reads as "250.00 /-". The
        // bold tags are rendered by Html.fromHtml.
        String msgHtml = "You are going to <b>" + productListData.getPrice() + ".00" + " /-</b> for the <b>" + productListData.getName() + "</b> product. This amount will deduct from your wallet.";
        Spanned result = Html.fromHtml(msgHtml, Html.FROM_HTML_MODE_LEGACY);

        binding.tvMsg.setText(result);
        binding.etAmount.setText(productListData.getTotalPrice());


        binding.btnProceedToPay.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            bottomSheetDialog.dismiss();
        });

        binding.btnCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }
}
