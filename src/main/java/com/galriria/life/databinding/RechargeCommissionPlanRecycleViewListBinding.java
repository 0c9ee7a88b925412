/*
 * Gives typed access to one item of the recharge_commission_plan_recycle_view_list layout: a card
 * and two text views. Callers inflate the item through an inflate overload or wrap an inflated one
 * with bind. Every path resolves through ViewDataBinding with
 * R.layout.recharge_commission_plan_recycle_view_list, and DataBindingUtil.getDefaultComponent()
 * is used when no component is passed.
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

public abstract class RechargeCommissionPlanRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView tvCommissionAmount;

  @NonNull
  public final TextView tvRechargeName;

  /**
   * Lets ViewDataBinding keep the component, root and local field count, then stores the card and
   * both text views in final fields set only here.
   */
  protected RechargeCommissionPlanRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMain, TextView tvCommissionAmount, TextView tvRechargeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvRechargeName = tvRechargeName;
  }

  /**
   * With attachToRoot true the item is attached to root; with false, root only supplies layout
   * parameters and the caller adds the returned view.
   */
  @NonNull
  public static RechargeCommissionPlanRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeCommissionPlanRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RechargeCommissionPlanRecycleViewListBinding>inflateInternal(inflater, R.layout.recharge_commission_plan_recycle_view_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and no attachment, so no parent layout parameters are applied.
   */
  @NonNull
  public static RechargeCommissionPlanRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeCommissionPlanRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RechargeCommissionPlanRecycleViewListBinding>inflateInternal(inflater, R.layout.recharge_commission_plan_recycle_view_list, null, false, component);
  }

  /**
   * Requires a view inflated from recharge_commission_plan_recycle_view_list; the cast assumes the
   * resolved binder has this type.
   */
  public static RechargeCommissionPlanRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeCommissionPlanRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RechargeCommissionPlanRecycleViewListBinding)bind(component, view, R.layout.recharge_commission_plan_recycle_view_list);
  }
}
