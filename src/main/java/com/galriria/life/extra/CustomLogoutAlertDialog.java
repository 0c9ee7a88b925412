/*
 * Shows a yes/no confirmation dialog with a given message. No just closes it, while Yes runs the
 * optional listener first and then closes it. Nothing happens if the context is null.
 */
package com.galriria.life.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

public class CustomLogoutAlertDialog {


    public CustomLogoutAlertDialog(Context context, String message, View.OnClickListener positive) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
            View customLayout = LayoutInflater.from(context).inflate(R.layout.logout_alert_dialog_layout, null);
            builder.setView(customLayout);

            TextView tvMessage = customLayout.findViewById(R.id.tvMessage);
            MaterialButton btnNo = customLayout.findViewById(R.id.btnNo);
            MaterialButton btnYes = customLayout.findViewById(R.id.btnYes);

            tvMessage.setText(message);

            // Created before the listeners are set so both lambdas can capture the dialog and
            // dismiss it.
            AlertDialog dialog = builder.create();
            btnNo.setOnClickListener(view -> {
                dialog.dismiss();
            });
            // The caller's listener runs before dismiss, so its work starts while the dialog is
            // still showing.
            btnYes.setOnClickListener(view -> {
                if (positive != null) {
                    positive.onClick(view);
                }
                dialog.dismiss();
            });
            dialog.show();
        }
    }
}
