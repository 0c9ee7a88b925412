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
 * Typed view holder for R.layout.bottom_sheet_for_add_bank_detail. Each field is a view with an id
 * in that layout, looked up once when the binding is created.
 */
public abstract class BottomSheetForAddBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnProceedToPay;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvIfscCode;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected BottomSheetForAddBankDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnProceedToPay,
      TextView tvAccountHolderName, TextView tvAccountNumber, TextView tvBankName,
      TextView tvIfscCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnProceedToPay = btnProceedToPay;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvIfscCode = tvIfscCode;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static BottomSheetForAddBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetForAddBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetForAddBankDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_for_add_bank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetForAddBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetForAddBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<BottomSheetForAddBankDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_for_add_bank_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of bottom_sheet_for_add_bank_detail.
   */
  public static BottomSheetForAddBankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetForAddBankDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetForAddBankDetailBinding)bind(component, view, R.layout.bottom_sheet_for_add_bank_detail);
  }
}
