/*
 * Gives typed access to one item of the recharge_operator_plan_recycle_view_list layout: an arrow
 * image, a card and three text views. An instance comes from an inflate overload, which creates
 * the item, or from bind, which wraps one already inflated. Both resolve through ViewDataBinding
 * with R.layout.recharge_operator_plan_recycle_view_list. The default component from
 * DataBindingUtil fills in when the caller gives none.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public abstract class RechargeOperatorPlanRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDataValue;

  @NonNull
  public final TextView tvPrice;

  /**
   * Forwards component, root and observed local field count to ViewDataBinding, then fixes the
   * five child views in final fields in declaration order.
   */
  protected RechargeOperatorPlanRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, CardView cvMain, TextView tvData,
      TextView tvDataValue, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.cvMain = cvMain;
    this.tvData = tvData;
    this.tvDataValue = tvDataValue;
    this.tvPrice = tvPrice;
  }

  /**
   * attachToRoot true adds the item to root right away; false uses root only for layout
   * parameters, so the caller must add the returned root view.
   */
  @NonNull
  public static RechargeOperatorPlanRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeOperatorPlanRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RechargeOperatorPlanRecycleViewListBinding>inflateInternal(inflater, R.layout.recharge_operator_plan_recycle_view_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the item has no parent layout parameters
   * yet.
   */
  @NonNull
  public static RechargeOperatorPlanRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeOperatorPlanRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RechargeOperatorPlanRecycleViewListBinding>inflateInternal(inflater, R.layout.recharge_operator_plan_recycle_view_list, null, false, component);
  }

  /**
   * Works only on a view inflated from recharge_operator_plan_recycle_view_list; the cast assumes
   * the binder resolved for it is this class.
   */
  public static RechargeOperatorPlanRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeOperatorPlanRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RechargeOperatorPlanRecycleViewListBinding)bind(component, view, R.layout.recharge_operator_plan_recycle_view_list);
  }
}
