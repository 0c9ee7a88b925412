/*
 * Holds typed handles to the views of the notification_recycle_view_list layout: a card with a
 * notification title, a date and a read-more text. A concrete subclass fills the final fields once
 * through the protected constructor. Callers either inflate a new row or bind a view already
 * inflated from this layout, and every path passes this layout's resource id to the data binding
 * runtime.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public abstract class NotificationRecycleViewListBinding extends ViewDataBinding {

    /**
     * The card view that wraps the row's text views.
     */
    @NonNull
    public final CardView cvMain;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNotificationTitle;

    @NonNull
    public final TextView tvReadMore;

    /**
     * _localFieldCount is the number of observed local fields passed on to the base class; the
     * views are only stored.
     */
    protected NotificationRecycleViewListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cvMain, TextView tvDate, TextView tvNotificationTitle,
        TextView tvReadMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMain = cvMain;
        this.tvDate = tvDate;
        this.tvNotificationTitle = tvNotificationTitle;
        this.tvReadMore = tvReadMore;
    }

    /**
     * With a list parent and attachToRoot false, the row gets the parent's layout parameters but
     * is not added to it.
     */
    @NonNull
    public static NotificationRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, but uses the given binding component.
     */
    @NonNull
    @Deprecated
    public static NotificationRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<NotificationRecycleViewListBinding>inflateInternal(inflater, R.layout.notification_recycle_view_list, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so no parent layout parameters are applied to the row.
     */
    @NonNull
    public static NotificationRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<NotificationRecycleViewListBinding>inflateInternal(inflater, R.layout.notification_recycle_view_list, null, false, component);
    }

    /**
     * Binds a view that already exists, for example a row being reused, with the default
     * component.
     */
    public static NotificationRecycleViewListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationRecycleViewListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The binding is created for this layout id, so the view should be the root of
        // notification_recycle_view_list.
        return (NotificationRecycleViewListBinding)bind(component, view, R.layout.notification_recycle_view_list);
    }
}
