package com.galriria.life.activity;

import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.galriria.life.utils.Utils;

/**
 * Parent of every activity of the app. It adds only the status bar helpers that the drawer of
 * DashboardActivity uses; everything else comes from AppCompatActivity, which also needs the
 * AppCompat theme that the Material widgets of the layouts expect.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Paints the status bar with a resolved color value, not a color resource id. Callers pass
     * getResources().getColor(R.color.x, null).
     */
    public void changeStatusBarColor(int color) {
        Utils.setStatusBarColor(this, color);
    }

    /**
     * Light icons for a dark status bar background, such as the app color.
     */
    public void setLightStatusBar() {
        statusBarController().setAppearanceLightStatusBars(false);
    }

    /**
     * Dark icons for a light status bar background, such as white while the drawer is open.
     */
    public void setDarkStatusBar() {
        statusBarController().setAppearanceLightStatusBars(true);
    }

    private WindowInsetsControllerCompat statusBarController() {
        Window window = getWindow();
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }
}
