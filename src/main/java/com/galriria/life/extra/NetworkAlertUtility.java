package com.galriria.life.extra;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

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
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
