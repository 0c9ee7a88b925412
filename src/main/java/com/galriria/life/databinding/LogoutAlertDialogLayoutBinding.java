/*
 * Holds typed handles to the views of the logout_alert_dialog_layout: a message text and yes and
 * no buttons. A concrete subclass sets them once through the protected constructor. Each static
 * inflate or bind overload passes this layout's resource id to the data binding runtime, using the
 * default component unless one is given.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

public abstract class LogoutAlertDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnNo;

    @NonNull
    public final MaterialButton btnYes;

    @NonNull
    public final TextView tvMessage;

    /**
     * Only stores the three views that the subclass has already located; it does no lookup of its
     * own.
     */
    protected LogoutAlertDialogLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton btnNo, MaterialButton btnYes, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvMessage = tvMessage;
    }

    /**
     * When attachToRoot is true, the dialog content is added to root as well as taking its layout
     * parameters.
     */
    @NonNull
    public static LogoutAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LogoutAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<LogoutAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.logout_alert_dialog_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the root view, for example as a dialog's
     * content.
     */
    @NonNull
    public static LogoutAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LogoutAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LogoutAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.logout_alert_dialog_layout, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of creating a new one.
     */
    public static LogoutAlertDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LogoutAlertDialogLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The binding class is chosen by this layout id, so the view is expected to come from
        // logout_alert_dialog_layout.
        return (LogoutAlertDialogLayoutBinding)bind(component, view, R.layout.logout_alert_dialog_layout);
    }
}
