/*
 * Shows the details of one recharge plan in a bottom sheet that cannot be cancelled. It has a
 * headline price and rows for price, description, data, validity and talk time, each rendered from
 * HTML with a bold coloured label. Selecting the plan runs the optional listener and closes the
 * sheet, and Cancel only closes it. The sheet is displayed from the constructor, and the plan item
 * must be non-null because its getters are called without a check.
 */
package com.galriria.life.extra;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galriria.life.R;
import com.galriria.life.databinding.BottomSheetMobilePlanOverviewBinding;
import com.galriria.life.models.RechargePlanDataModel;

public class MobileRechargePlanBottomSheetDialog {

    /**
     * Kept as a field so the button lambdas dismiss the same sheet the constructor shows.
     */
    private final BottomSheetDialog bottomSheetDialog;

    public MobileRechargePlanBottomSheetDialog(Context context, RechargePlanDataModel.PlanItem data, View.OnClickListener onClick) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        BottomSheetMobilePlanOverviewBinding binding = BottomSheetMobilePlanOverviewBinding.inflate(((Activity) context).getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.setCancelable(false);

        // The headline uses a currency-symbol prefix, while the Price row below uses "Rs."; a
        // price of 199 shows as "Rs. 199" in that row.
        binding.tvPlanPrice.setText("\u20b9 " + data.getPrice());

        String price = "<font color='#C7FFD8'><b>Price : </b></font> <font color='#FFFFFF'>Rs. "+data.getPrice()+"</font>";
        binding.tvPrice.setText(Html.fromHtml(price, Html.FROM_HTML_MODE_LEGACY));

        String planDescription = "<font color='#C7FFD8'><b>Description : </b></font> <font color='#FFFFFF'> "+data.getDescription()+"</font>";
        binding.tvDescription.setText(Html.fromHtml(planDescription, Html.FROM_HTML_MODE_LEGACY));

        // Each remaining row follows the same pattern; a null value from a getter appears as the
        // text "null".
        String data1 = "<font color='#C7FFD8'><b>Data : </b></font> <font color='#FFFFFF'> "+data.getData()+"</font>";
        binding.tvData.setText(Html.fromHtml(data1, Html.FROM_HTML_MODE_LEGACY));

        String validity = "<font color='#C7FFD8'><b>Validity : </b></font> <font color='#FFFFFF'> "+data.getValidity()+"</font>";
        binding.tvValidity.setText(Html.fromHtml(validity, Html.FROM_HTML_MODE_LEGACY));

        String talktime = "<font color='#C7FFD8'><b>TalkTime : </b></font> <font color='#FFFFFF'> "+data.getTalktime()+"</font>";
        binding.tvTalkTime.setText(Html.fromHtml(talktime, Html.FROM_HTML_MODE_LEGACY));

        // The listener runs before dismiss, so the caller acts on the chosen plan while the sheet
        // is still up.
        binding.btnSelectThisPlan.setOnClickListener(view -> {
            if (onClick != null){
                onClick.onClick(view);
            }
            bottomSheetDialog.dismiss();
        });

        // Cancel only closes the sheet and tells the caller nothing.
        binding.btnCancel.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }
}
