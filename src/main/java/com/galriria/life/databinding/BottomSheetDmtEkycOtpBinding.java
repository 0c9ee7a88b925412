/*
 * Gives typed access to the views of the bottom_sheet_dmt_ekyc_otp layout: two MaterialButtons,
 * two ImageViews, a CustomFourOtpViewWhite and a TextView. It also provides inflate and bind
 * factories that all pass that layout id to ViewDataBinding. The constructor stores each view
 * once, so code that holds the binding reads these references directly rather than looking views
 * up by id.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;
import com.galriria.life.extra.otp.CustomFourOtpViewWhite;

/**
 * Abstract with a protected constructor, so a usable instance comes only from inflate or bind.
 */
public abstract class BottomSheetDmtEkycOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnProceedToPay;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBgRing;

  @NonNull
  public final CustomFourOtpViewWhite otpView;

  @NonNull
  public final TextView tvTitle;

  protected BottomSheetDmtEkycOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClose, MaterialButton btnProceedToPay, ImageView ivArrow, ImageView ivBgRing,
      CustomFourOtpViewWhite otpView, TextView tvTitle) {
    // The superclass takes the component, root and observed-field count before the six view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The two MaterialButton parameters share one type, so passing them in the wrong order
    // compiles but swaps btnClose and btnProceedToPay; the two ImageViews have the same risk.
    this.btnClose = btnClose;
    this.btnProceedToPay = btnProceedToPay;
    this.ivArrow = ivArrow;
    this.ivBgRing = ivBgRing;
    this.otpView = otpView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetDmtEkycOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDmtEkycOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root; false uses root, if given, only to derive
    // layout parameters.
    return ViewDataBinding.<BottomSheetDmtEkycOtpBinding>inflateInternal(inflater, R.layout.bottom_sheet_dmt_ekyc_otp, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDmtEkycOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDmtEkycOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<BottomSheetDmtEkycOtpBinding>inflateInternal(inflater, R.layout.bottom_sheet_dmt_ekyc_otp, null, false, component);
  }

  @NonNull
  public static BottomSheetDmtEkycOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDmtEkycOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bottom_sheet_dmt_ekyc_otp tree for the cast to this
    // type to match.
    return (BottomSheetDmtEkycOtpBinding)bind(component, view, R.layout.bottom_sheet_dmt_ekyc_otp);
  }
}
