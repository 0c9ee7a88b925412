/*
 * Shows a dialog that cycles through banner images, each loaded from AppConstants.websiteUrl plus
 * a list entry, while a progress bar fills over each image's display time. A Handler reposts one
 * Runnable every displayDuration milliseconds, and each run restarts the progress animation and
 * moves currentIndex on with wraparound. The cancel icon and the dismiss listener both remove the
 * pending callback, so the cycle stops when the dialog goes away. After it is shown, the dialog is
 * sized to 80% of the activity's visible width and 50% of its height.
 */
package com.galriria.life.extra;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galriria.life.R;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.BannerAlertDialogLayoutBinding;

import java.util.List;

public class CustomBannerAlertDialog {

    /**
     * Milliseconds each banner stays on screen. The progress animation uses the same length, so
     * the bar reaches the end just as the image changes.
     */
    private final int displayDuration = 3000;
    private final int progressBarMax = 100;
    /**
     * Index of the banner on screen; it starts at 0 to match the image the constructor loads
     * first.
     */
    private int currentIndex = 0;
    private Handler handler;
    private Runnable runnable;

    BannerAlertDialogLayoutBinding binding;

    public CustomBannerAlertDialog(Context context, Activity activity, final List<String> bannerList, View.OnClickListener success) {
        if (context != null) {
            handler = new Handler();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
            binding = BannerAlertDialogLayoutBinding.inflate(((Activity) context).getLayoutInflater());
            builder.setView(binding.getRoot());

            AlertDialog dialog = builder.create();
            // With an empty list nothing is loaded here, and the runnable stops rescheduling on
            // its first run because its reposting happens only inside the non-empty branch.
            if (!bannerList.isEmpty()) {
                Glide.with(context)
                        .load(AppConstants.websiteUrl + bannerList.get(0)) // Load first image
                        .placeholder(R.color.transparent) // Optional placeholder
                        .into(binding.ivBannerImg);
            }

            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!bannerList.isEmpty()) {

                        // Animate the progress bar
                        animateProgressBar();

                        // Update to the next image
                        currentIndex = (currentIndex + 1) % bannerList.size(); // Loop back to the first image
                        // With three banners the index goes 0, 1, 2, 0, so the list loops forever
                        // until the callbacks are removed.
                        Glide.with(context)
                                .load(AppConstants.websiteUrl + bannerList.get(currentIndex)) // Load next image
                                .placeholder(R.color.transparent) // Optional placeholder
                                .into(binding.ivBannerImg);

                        // Schedule the next image change
                        handler.postDelayed(this, displayDuration);
                    }
                }
            };
            // The first animation starts here because the runnable's first run only comes after
            // one displayDuration.
            animateProgressBar();
            handler.postDelayed(runnable, displayDuration);

            binding.ivCancel.setOnClickListener(view -> {
                handler.removeCallbacks(runnable);
                dialog.dismiss();
            });
            // Dismissal by any route also clears the pending runnable, so the handler stops
            // loading images into the dismissed dialog's view.
            dialog.setOnDismissListener(d -> handler.removeCallbacks(runnable));

            // Reads the visible area of the activity's window so the dialog can be sized relative
            // to it.
            Rect displayRectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            dialog.show();
            // For example, a visible frame of 1080 by 2000 gives an 864 by 1000 dialog, with the
            // fractions truncated by the int casts.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.8f), (int) (displayRectangle.height() * 0.5f));
        }
    }

    /**
     * Animates the bar linearly from 0 to progressBarMax over displayDuration, so it reads about
     * 50 at 1500 ms. Each call starts a separate animator.
     */
    private void animateProgressBar() {
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, progressBarMax);
        progressAnimator.setDuration(displayDuration);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(valueAnimator -> {
            int progress = (int) valueAnimator.getAnimatedValue();
            binding.progressBar.setProgress(progress);
        });
        progressAnimator.start();
    }
}
