/*
 * Gives typed access to one row of the pg_fund_history_recycle_view_list layout: an arrow image, a
 * container and five text views. A binding comes either from an inflate overload, which creates
 * the row, or from bind, which wraps an existing row view. Each path resolves through
 * ViewDataBinding with R.layout.pg_fund_history_recycle_view_list. The default component is used
 * when none is given.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public abstract class PgFundHistoryRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvType;

  /**
   * Passes component, root and local field count up to ViewDataBinding, then records the seven
   * child views in final fields that never change afterwards.
   */
  protected PgFundHistoryRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, LinearLayout llData, TextView tvAmount,
      TextView tvDate, TextView tvStatus, TextView tvTxnId, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llData = llData;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTxnId = tvTxnId;
    this.tvType = tvType;
  }

  /**
   * With attachToRoot true the row is added to root at once; with false, root only provides layout
   * parameters and the caller adds the returned view.
   */
  @NonNull
  public static PgFundHistoryRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgFundHistoryRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgFundHistoryRecycleViewListBinding>inflateInternal(inflater, R.layout.pg_fund_history_recycle_view_list, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the row gets no parent layout parameters.
   */
  @NonNull
  public static PgFundHistoryRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgFundHistoryRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgFundHistoryRecycleViewListBinding>inflateInternal(inflater, R.layout.pg_fund_history_recycle_view_list, null, false, component);
  }

  /**
   * Expects the root view of a pg_fund_history_recycle_view_list row; the cast assumes the
   * resolved binder is this class.
   */
  public static PgFundHistoryRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgFundHistoryRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgFundHistoryRecycleViewListBinding)bind(component, view, R.layout.pg_fund_history_recycle_view_list);
  }
}
