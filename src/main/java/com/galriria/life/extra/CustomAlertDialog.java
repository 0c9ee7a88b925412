/*
 * Builds and shows a one-button alert with a given message and button label. Tapping the button
 * runs the optional listener and then closes the dialog. A null context makes the constructor do
 * nothing.
 */
package com.galriria.life.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

public class CustomAlertDialog {

    public CustomAlertDialog(Context context, String message, String btnTitle, View.OnClickListener positive){
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
            // Inflated with a null parent because setView hands the view to the dialog, which
            // provides the container.
            View customLayout = LayoutInflater.from(context).inflate(R.layout.alert_dialog_layout, null);
            builder.setView(customLayout);

            TextView tvMessage = customLayout.findViewById(R.id.tvMessage);
            MaterialButton btnPositive = customLayout.findViewById(R.id.btnAction);

            tvMessage.setText(message);
            btnPositive.setText(btnTitle);

            // The dialog is created before the click listener is set so the lambda can capture it
            // and dismiss it after the callback.
            AlertDialog dialog = builder.create();
            btnPositive.setOnClickListener(view -> {
                if (positive != null) {
                    positive.onClick(view);
                }
                dialog.dismiss();
            });
            dialog.show();
        }
    }
}
