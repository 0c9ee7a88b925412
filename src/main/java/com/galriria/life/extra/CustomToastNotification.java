package com.galriria.life.extra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.galriria.life.databinding.CustomToastNotificationBinding;

/**
 * Shows a message in the app's own toast layout (custom_toast_notification). Creating the object
 * shows the toast; there is nothing else to call.
 */
public class CustomToastNotification {

    /**
     * A null context shows nothing, and a null message shows an empty toast. Calls from a
     * background thread are moved to the main thread, since a toast needs a Looper.
     */
    public CustomToastNotification(Context context, String message) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(context, message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(context, message));
        }
    }

    private static void show(Context context, String message) {
        String text = message != null ? message : "";
        Context toastContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            CustomToastNotificationBinding binding =
                    CustomToastNotificationBinding.inflate(LayoutInflater.from(context));
            binding.tvMessage.setText(text);

            // makeText records the message on the toast itself; the custom view then replaces
            // the standard one on screen.
            Toast toast = Toast.makeText(toastContext, text, Toast.LENGTH_SHORT);
            toast.setView(binding.getRoot());
            toast.show();
        } catch (Exception e) {
            // A layout that cannot be inflated still gets the message across as a plain toast.
            Log.e("CustomToastNotification", "Failed: " + e.getMessage(), e);
            Toast.makeText(toastContext, text, Toast.LENGTH_SHORT).show();
        }
    }
}
