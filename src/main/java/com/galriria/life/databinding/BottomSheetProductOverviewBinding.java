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
import com.google.android.material.textfield.TextInputEditText;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.bottom_sheet_product_overview. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class BottomSheetProductOverviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnProceedToPay;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextView tvMsg;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected BottomSheetProductOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnProceedToPay,
      TextInputEditText etAmount, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnProceedToPay = btnProceedToPay;
    this.etAmount = etAmount;
    this.tvMsg = tvMsg;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static BottomSheetProductOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetProductOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetProductOverviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_product_overview, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetProductOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetProductOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<BottomSheetProductOverviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_product_overview, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of bottom_sheet_product_overview.
   */
  public static BottomSheetProductOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetProductOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetProductOverviewBinding)bind(component, view, R.layout.bottom_sheet_product_overview);
  }
}
