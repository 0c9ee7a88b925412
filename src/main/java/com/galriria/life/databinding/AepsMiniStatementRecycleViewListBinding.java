/*
 * Holds typed references to the four views of the aeps_mini_statement_recycle_view_list layout: a
 * card plus amount, narration and transaction-type text views. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind casts the result of
 * ViewDataBinding.bind for it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Its fields match
 * AepsAirtelMiniStatementRecycleViewListBinding, but each class is tied to its own layout.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Abstract, so instances come only from the factory methods below.
 */
public abstract class AepsMiniStatementRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNarration;

  @NonNull
  public final TextView tvTxnType;

  /**
   * The subclass must pass the three TextViews in this order: amount, narration, transaction type.
   * Mixing them up compiles but shows values in the wrong place.
   */
  protected AepsMiniStatementRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMain, TextView tvAmount, TextView tvNarration,
      TextView tvTxnType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.tvAmount = tvAmount;
    this.tvNarration = tvNarration;
    this.tvTxnType = tvTxnType;
  }

  @NonNull
  public static AepsMiniStatementRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, which is null unless one was set process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AepsMiniStatementRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives only layout parameters; the caller adds the row itself.
    return ViewDataBinding.<AepsMiniStatementRecycleViewListBinding>inflateInternal(inflater, R.layout.aeps_mini_statement_recycle_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static AepsMiniStatementRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AepsMiniStatementRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no layout parameters are resolved for the root.
    return ViewDataBinding.<AepsMiniStatementRecycleViewListBinding>inflateInternal(inflater, R.layout.aeps_mini_statement_recycle_view_list, null, false, component);
  }

  public static AepsMiniStatementRecycleViewListBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AepsMiniStatementRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind matching this layout id.
    return (AepsMiniStatementRecycleViewListBinding)bind(component, view, R.layout.aeps_mini_statement_recycle_view_list);
  }
}
