/*
 * Exposes sixteen views of the bbps_transaction_history_recycle_view_list layout as final fields:
 * one ImageView, four LinearLayouts, one RelativeLayout and ten TextViews. Static factories
 * inflate the layout or bind an existing tree, and each one reaches ViewDataBinding with that
 * single layout id. A subclass supplies the resolved views through the protected constructor,
 * which stores each one once.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Abstract, so an instance always comes from a factory, with every view field already filled.
 */
public abstract class BbpsTransactionHistoryRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCaNumber;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final LinearLayout llTxnId;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCaNumber;

  @NonNull
  public final TextView tvCaNumberValue;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperatorId;

  @NonNull
  public final TextView tvOperatorIdValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvTxnIdValue;

  protected BbpsTransactionHistoryRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, LinearLayout llCaNumber, LinearLayout llData,
      LinearLayout llOperator, LinearLayout llTxnId, RelativeLayout rlMain, TextView tvAmount,
      TextView tvCaNumber, TextView tvCaNumberValue, TextView tvCategory, TextView tvDate,
      TextView tvOperatorId, TextView tvOperatorIdValue, TextView tvStatus, TextView tvTxnId,
      TextView tvTxnIdValue) {
    // Parameters follow field declaration order; ten of them are TextViews, so two swapped
    // arguments would still compile yet put, for example, the date view in tvAmount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment binds one field to the view a subclass resolved; nothing here checks that
    // the right view arrived in each slot.
    this.ivArrow = ivArrow;
    this.llCaNumber = llCaNumber;
    this.llData = llData;
    this.llOperator = llOperator;
    this.llTxnId = llTxnId;
    this.rlMain = rlMain;
    this.tvAmount = tvAmount;
    this.tvCaNumber = tvCaNumber;
    this.tvCaNumberValue = tvCaNumberValue;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvOperatorId = tvOperatorId;
    this.tvOperatorIdValue = tvOperatorIdValue;
    this.tvStatus = tvStatus;
    this.tvTxnId = tvTxnId;
    this.tvTxnIdValue = tvTxnIdValue;
  }

  @NonNull
  public static BbpsTransactionHistoryRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component at call time, then follows the same path as the
    // explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsTransactionHistoryRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true makes the inflated tree a child of root; false leaves it detached, with
    // root used only for layout parameters.
    return ViewDataBinding.<BbpsTransactionHistoryRecycleViewListBinding>inflateInternal(inflater, R.layout.bbps_transaction_history_recycle_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static BbpsTransactionHistoryRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsTransactionHistoryRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container; its layout_ attributes stay unresolved until then.
    return ViewDataBinding.<BbpsTransactionHistoryRecycleViewListBinding>inflateInternal(inflater, R.layout.bbps_transaction_history_recycle_view_list, null, false, component);
  }

  @NonNull
  public static BbpsTransactionHistoryRecycleViewListBinding bind(@NonNull View view) {
    // Takes the default component so callers can bind a view without supplying one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsTransactionHistoryRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated bbps_transaction_history_recycle_view_list tree for
    // the cast to match.
    return (BbpsTransactionHistoryRecycleViewListBinding)bind(component, view, R.layout.bbps_transaction_history_recycle_view_list);
  }
}
