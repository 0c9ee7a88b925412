/*
 * Holds typed handles to the views of the fund_history_recycle_view_list layout. The layout is a
 * single row showing a transaction's type, id, amount, date, receiver name, mobile number and
 * status, with an arrow image and two grouping layouts. A concrete subclass sets the final fields
 * once through the protected constructor. The static inflate and bind overloads each pass this
 * layout's resource id to the data binding runtime.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public abstract class FundHistoryRecycleViewListBinding extends ViewDataBinding {

    /**
     * An arrow image; the binding holds no state for it beyond the reference.
     */
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMobileNumber;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTxnId;

    @NonNull
    public final TextView tvType;

    /**
     * The views arrive already found and cast by the subclass; this constructor only stores them.
     */
    protected FundHistoryRecycleViewListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivArrow, LinearLayout llData, LinearLayout llStatus,
        TextView tvAmount, TextView tvDate, TextView tvMobileNumber, TextView tvReceiverName,
        TextView tvStatus, TextView tvTxnId, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.llData = llData;
        this.llStatus = llStatus;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvMobileNumber = tvMobileNumber;
        this.tvReceiverName = tvReceiverName;
        this.tvStatus = tvStatus;
        this.tvTxnId = tvTxnId;
        this.tvType = tvType;
    }

    /**
     * Passing a parent with attachToRoot false gives the row that parent's layout parameters
     * without adding it to the parent.
     */
    @NonNull
    public static FundHistoryRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, but uses the given component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static FundHistoryRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FundHistoryRecycleViewListBinding>inflateInternal(inflater, R.layout.fund_history_recycle_view_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the row's root has no parent layout parameters.
     */
    @NonNull
    public static FundHistoryRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FundHistoryRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FundHistoryRecycleViewListBinding>inflateInternal(inflater, R.layout.fund_history_recycle_view_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FundHistoryRecycleViewListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FundHistoryRecycleViewListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The runtime picks the binding by this layout id, so the view should be the root of
        // fund_history_recycle_view_list.
        return (FundHistoryRecycleViewListBinding)bind(component, view, R.layout.fund_history_recycle_view_list);
    }
}
