package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Typed view holder for R.layout.row_commission_plan_selector_item. Each field is a view with an id
 * in that layout, looked up once when the binding is created.
 */
public abstract class RowCommissionPlanSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemName;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected RowCommissionPlanSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemName = tvItemName;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static RowCommissionPlanSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RowCommissionPlanSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCommissionPlanSelectorItemBinding>inflateInternal(inflater, R.layout.row_commission_plan_selector_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowCommissionPlanSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RowCommissionPlanSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<RowCommissionPlanSelectorItemBinding>inflateInternal(inflater, R.layout.row_commission_plan_selector_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of
   * row_commission_plan_selector_item.
   */
  public static RowCommissionPlanSelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RowCommissionPlanSelectorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCommissionPlanSelectorItemBinding)bind(component, view, R.layout.row_commission_plan_selector_item);
  }
}
