package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;
import com.galriria.life.extra.otp.CustomOtpViewWhite;

/**
 * Typed view holder for R.layout.bottom_sheet_mpin_verification. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class BottomSheetMpinVerificationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnProceedToPay;

  @NonNull
  public final CustomOtpViewWhite otpView;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected BottomSheetMpinVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnClose, MaterialButton btnProceedToPay,
      CustomOtpViewWhite otpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnProceedToPay = btnProceedToPay;
    this.otpView = otpView;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static BottomSheetMpinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetMpinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetMpinVerificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_mpin_verification, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMpinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetMpinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<BottomSheetMpinVerificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_mpin_verification, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of bottom_sheet_mpin_verification.
   */
  public static BottomSheetMpinVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetMpinVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetMpinVerificationBinding)bind(component, view, R.layout.bottom_sheet_mpin_verification);
  }
}
