/*
 * Shows a notification's description in the shared alert layout, with a fixed "Ok" button that
 * only closes the dialog. Both the context and the notification must be non-null, or nothing is
 * shown.
 */
package com.galriria.life.extra;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.galriria.life.R;
import com.galriria.life.databinding.AlertDialogLayoutBinding;
import com.galriria.life.models.NotificationDataModel;

public class CustomNotificationAlertDialog {

    AlertDialogLayoutBinding binding;

    public CustomNotificationAlertDialog(Context context, NotificationDataModel.NotificationData dataModel){
        if (context != null && dataModel != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
            // The context is cast to Activity to get its inflater, so it must be an Activity.
            binding = AlertDialogLayoutBinding.inflate(((Activity) context).getLayoutInflater());
            builder.setView(binding.getRoot());

            AlertDialog dialog = builder.create();
            binding.tvMessage.setText(dataModel.getDescription());
            // The button label is fixed here, whatever the layout declares.
            binding.btnAction.setText("Ok");
            binding.btnAction.setOnClickListener(view -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }
}
