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
import com.galriria.life.extra.otp.CustomOtpView;

/**
 * Typed view holder for R.layout.activity_login_otp. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class ActivityLoginOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnValidateOtp;

  @NonNull
  public final CustomOtpView customOtpEditText;

  @NonNull
  public final TextView tvCreateNewAccount;

  @NonNull
  public final TextView tvResend;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected ActivityLoginOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnValidateOtp, CustomOtpView customOtpEditText, TextView tvCreateNewAccount,
      TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValidateOtp = btnValidateOtp;
    this.customOtpEditText = customOtpEditText;
    this.tvCreateNewAccount = tvCreateNewAccount;
    this.tvResend = tvResend;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOtpBinding>inflateInternal(inflater, R.layout.activity_login_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityLoginOtpBinding>inflateInternal(inflater, R.layout.activity_login_otp, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of activity_login_otp.
   */
  public static ActivityLoginOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityLoginOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginOtpBinding)bind(component, view, R.layout.activity_login_otp);
  }
}
