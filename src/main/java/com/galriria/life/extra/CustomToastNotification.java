package com.galriria.life.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.galriria.life.databinding.CustomToastNotificationBinding;

/**
 * Shows a message in the app's own toast layout (custom_toast_notification). Creating the object
 * shows the toast; there is nothing else to call.
 */
public class CustomToastNotification {

    public CustomToastNotification(Context context, String message) {
        CustomToastNotificationBinding binding =
                CustomToastNotificationBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);

        // makeText records the message on the toast itself; the custom view then replaces
        // the standard one on screen.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
