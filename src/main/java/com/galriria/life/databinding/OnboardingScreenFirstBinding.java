/*
 * Holds typed handles to the views of the onboarding_screen_first layout: a background image, a
 * text container with a title, a description, a horizontal divider line, a skip text and a next
 * control shown as an image. A concrete subclass sets these final fields once through the
 * protected constructor. Instances come either from inflating the layout or from binding a view
 * already inflated from it. Each route passes this layout's resource id to the data binding
 * runtime.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public abstract class OnboardingScreenFirstBinding extends ViewDataBinding {

    /**
     * Despite its name, this is an ImageView, so a click handler must be attached to the image.
     */
    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final RelativeLayout clText;

    /**
     * Typed as a plain View, so only general View methods are available on it without a cast.
     */
    @NonNull
    public final View horizontalLine;

    @NonNull
    public final ImageView imgBackground1;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes the views already cast; this constructor just stores them.
     */
    protected OnboardingScreenFirstBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnNext, RelativeLayout clText, View horizontalLine,
        ImageView imgBackground1, TextView tvDescription, TextView tvSkip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.clText = clText;
        this.horizontalLine = horizontalLine;
        this.imgBackground1 = imgBackground1;
        this.tvDescription = tvDescription;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    /**
     * root supplies layout parameters; with attachToRoot true, the screen is also added to root.
     */
    @NonNull
    public static OnboardingScreenFirstBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingScreenFirstBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<OnboardingScreenFirstBinding>inflateInternal(inflater, R.layout.onboarding_screen_first, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the screen is returned unattached.
     */
    @NonNull
    public static OnboardingScreenFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingScreenFirstBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<OnboardingScreenFirstBinding>inflateInternal(inflater, R.layout.onboarding_screen_first, null, false, component);
    }

    /**
     * Wraps an already inflated view, using the default binding component.
     */
    public static OnboardingScreenFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingScreenFirstBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The runtime resolves the binding from this layout id, so the view is expected to be the
        // root of onboarding_screen_first.
        return (OnboardingScreenFirstBinding)bind(component, view, R.layout.onboarding_screen_first);
    }
}
