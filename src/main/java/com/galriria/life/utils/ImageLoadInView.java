/*
 * Loads images into ImageView widgets through Glide, each method pairing a source (a URL string or
 * a Uri) with its own placeholder and error drawables. Profile-style methods fall back to the
 * profile icon, while the general URL methods show a transparent color while loading or on
 * failure. All methods are static and keep no state of their own; Glide manages the request and
 * its caching.
 */
package com.galriria.life.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galriria.life.R;

/**
 * @noinspection ALL
 */
public class ImageLoadInView {
    /**
     * Sets no placeholder or error drawable and does not check the string for null or empty before
     * handing it to Glide.
     */
    public static void setYoutubeThumbnail(Context applictionContext, ImageView view, String sourceImage) {
        Glide
                .with(applictionContext)
                .load(sourceImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * A null URL shows the profile icon directly without starting a Glide request; any other
     * string is loaded with the same icon as placeholder and error image.
     */
    public static void setProfileSrcUrl(Context applictionContext, ImageView view, String sourceUrl) {

        if (sourceUrl == null) {
            view.setImageResource(R.drawable.placeholder_profile_icon);
        } else {
            Glide
                    .with(applictionContext)
                    .load(sourceUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_profile_icon)
                    .error(R.drawable.placeholder_profile_icon)
                    .into(view);
        }
    }

    /**
     * Crops the image to a circle and sets neither an error drawable nor a disk cache strategy,
     * unlike the URL variants.
     */
    public static void setProfileImageUri(Context applictionContext, ImageView view, Uri uri) {
        Glide
                .with(applictionContext)
                .load(uri)
                .circleCrop()
                .placeholder(R.drawable.placeholder_profile_icon)
                .into(view);
    }

    /**
     * A null or empty URL starts no request, so the view keeps whatever image it already shows.
     */
    public static void setSrcUrl(Context applictionContext, ImageView view, String sourceUrl) {
        if (sourceUrl != null && !sourceUrl.isEmpty()) {
            Glide
                    .with(applictionContext)
                    .load(sourceUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.transparent)
                    .error(R.color.transparent)
                    .into(view);
        }
    }

    /**
     * Takes its context from the view itself rather than from a parameter; a null Uri leaves the
     * view unchanged.
     */
    public static void setSingleImageURI(ImageView view, Uri sourceUri) {
        if (sourceUri != null) {
            Glide
                    .with(view.getContext())
                    .load(sourceUri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder_profile_icon)
                    .error(R.drawable.placeholder_profile_icon)
                    .into(view);
        }
    }

    /**
     * Builds the same request as setSrcUrl, with the same empty-input check.
     */
    public static void setBBPSSrcUrl(Context applictionContext, ImageView view, String sourceUrl) {
        if (sourceUrl != null && !sourceUrl.isEmpty()) {
            Glide
                    .with(applictionContext)
                    .load(sourceUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.transparent)
                    .error(R.color.transparent)
                    .into(view);
        }

    }
}
