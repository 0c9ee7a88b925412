package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.bottom_sheet_mobile_plan_overview. Each field is a view with an id
 * in that layout, looked up once when the binding is created.
 */
public abstract class BottomSheetMobilePlanOverviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSelectThisPlan;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTalkTime;

  @NonNull
  public final TextView tvValidity;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected BottomSheetMobilePlanOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnSelectThisPlan,
      TextView tvData, TextView tvDescription, TextView tvPlanPrice, TextView tvPrice,
      TextView tvTalkTime, TextView tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelectThisPlan = btnSelectThisPlan;
    this.tvData = tvData;
    this.tvDescription = tvDescription;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPrice = tvPrice;
    this.tvTalkTime = tvTalkTime;
    this.tvValidity = tvValidity;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static BottomSheetMobilePlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetMobilePlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetMobilePlanOverviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_mobile_plan_overview, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMobilePlanOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetMobilePlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<BottomSheetMobilePlanOverviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_mobile_plan_overview, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of
   * bottom_sheet_mobile_plan_overview.
   */
  public static BottomSheetMobilePlanOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetMobilePlanOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetMobilePlanOverviewBinding)bind(component, view, R.layout.bottom_sheet_mobile_plan_overview);
  }
}
