package com.galriria.life.extra;

import android.app.AlertDialog;
import android.content.Context;

public class CustomDialog {

    /**
     * Shows a non-cancelable dialog with "Settings" and "Cancel" buttons
     * @param context - context to show the dialog in
     * @param positiveButton - dialog title
     * @param message - message that to display
     * @param success - action on settings button click
     * @param failure - action on cancel button click
     */
    public static void showPermissionDialog(Context context, String positiveButton, String message, Runnable success, Runnable failure){
        new AlertDialog.Builder(context)
                .setTitle(positiveButton)
                .setMessage(message)
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    success.run();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                    failure.run();
                })
                .setCancelable(false)
                .show();
    }
}
