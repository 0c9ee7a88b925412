package com.galriria.life.extra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.Log;

import com.galriria.life.R;

/**
 * The network check every screen runs before it calls the server, and the alert it shows when
 * there is no connection.
 */
public class NetworkAlertUtility {

    /**
     * True when the active network offers internet access. The capabilities of the active network
     * decide when the system reports them; otherwise the connected state of the active network
     * does. No active network means no connection.
     */
    @SuppressWarnings("deprecation")
    public static boolean isInternetConnection2(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? connectivityManager.getNetworkCapabilities(network) : null;
        if (capabilities != null) {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Tells the user that there is no internet connection. The alert has a single OK button that
     * only closes it. It is shown only on an activity that is still running; any other context
     * gets a toast with the same message.
     */
    public static void showNetworkFailureAlert(Context context) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            new CustomToastNotification(context, context.getString(R.string.msg_check_internet_connection));
            return;
        }
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.no_internet)
                    .setMessage(R.string.msg_check_internet_connection)
                    .setCancelable(false)
                    .setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (Exception e) {
            Log.e("NetworkAlertUtility", "Failed: " + e.getMessage(), e);
        }
    }
}
