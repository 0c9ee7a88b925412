/*
 * Holds typed references to the four views of the aeps_airtel_mini_statement_recycle_view_list
 * layout: a card and three text views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind casts the result of
 * ViewDataBinding.bind for it. Its fields match AepsMiniStatementRecycleViewListBinding one for
 * one. It is tied to its own layout resource, though, so the two cannot stand in for each other.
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
 * Final fields are set once by the subclass constructor and stay valid as long as the inflated
 * view does.
 */
public abstract class AepsAirtelMiniStatementRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNarration;

  @NonNull
  public final TextView tvTxnType;

  /**
   * Parameter order is cvMain, tvAmount, tvNarration, then tvTxnType. The three TextViews share a
   * type, so a swap would compile but bind the wrong view.
   */
  protected AepsAirtelMiniStatementRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMain, TextView tvAmount, TextView tvNarration,
      TextView tvTxnType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.tvAmount = tvAmount;
    this.tvNarration = tvNarration;
    this.tvTxnType = tvTxnType;
  }

  @NonNull
  public static AepsAirtelMiniStatementRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AepsAirtelMiniStatementRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters, the
    // usual choice for list rows.
    return ViewDataBinding.<AepsAirtelMiniStatementRecycleViewListBinding>inflateInternal(inflater, R.layout.aeps_airtel_mini_statement_recycle_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static AepsAirtelMiniStatementRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AepsAirtelMiniStatementRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<AepsAirtelMiniStatementRecycleViewListBinding>inflateInternal(inflater, R.layout.aeps_airtel_mini_statement_recycle_view_list, null, false, component);
  }

  public static AepsAirtelMiniStatementRecycleViewListBinding bind(@NonNull View view) {
    // view must be the root of this layout for the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AepsAirtelMiniStatementRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id.
    return (AepsAirtelMiniStatementRecycleViewListBinding)bind(component, view, R.layout.aeps_airtel_mini_statement_recycle_view_list);
  }
}
