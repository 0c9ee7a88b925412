package com.galriria.life.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for saving receipts to the public Downloads folder.
 */
public class PermissionCaller {

    private static final int STORAGE_PERMISSION_REQUEST_CODE = 101;

    /**
     * True when the app may write to Downloads. From Android 11 (API 30) no permission is needed
     * for that. Below it the app needs WRITE_EXTERNAL_STORAGE; when it is missing the system is
     * asked for it and false is returned, so the user taps Download again once it is granted.
     */
    public static boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        return false;
    }
}
