package com.galriria.life.extra;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.galriria.life.R;

/**
 * The network check every screen runs before it calls the server, and the alert it shows when
 * there is no connection.
 */
public class NetworkAlertUtility {

    /**
     * True when the active network offers internet access. No active network means no connection.
     */
    public static boolean isInternetConnection2(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Tells the user that there is no internet connection. The alert has a single OK button that
     * only closes it.
     */
    public static void showNetworkFailureAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet)
                .setMessage(R.string.msg_check_internet_connection)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
