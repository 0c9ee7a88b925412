/*
 * Holds typed references to the views of the activity_forgot_password layout: the scroll
 * container, the email input with its TextInputLayout, the send-OTP button and the heading and
 * navigation text views. The inflate and bind factories follow the same pattern as the other
 * binding classes here. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads call inflateInternal or bind
 * with R.layout.activity_forgot_password.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * The ten view fields are final, assigned once in the protected constructor and annotated
 * non-null. A screen can therefore read etEmailID's text, show an error on tilEmail or attach a
 * listener to btnSendOtp and the text views without any lookup. A subclass must pass the views in
 * the same order as the constructor's parameters, because the constructor assigns them purely by
 * position. Example: swapping the first two arguments would hand the ConstraintLayout to
 * btnSendOtp, which the parameter types do not allow, so a mistake of that kind fails to compile.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {  @NonNull
  public final MaterialButton btnSendOtp;  @NonNull
  public final ConstraintLayout clMain;  @NonNull
  public final TextInputEditText etEmailID;  @NonNull
  public final NestedScrollView scrollView;  @NonNull
  public final TextInputLayout tilEmail;  @NonNull
  public final TextView tvBackToSignIn;  @NonNull
  public final TextView tvRegisterHere;  @NonNull
  public final TextView tvSignIn;  @NonNull
  public final TextView tvSignIntoYourAccount;  @NonNull
  public final TextView tvWelcome;  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSendOtp, ConstraintLayout clMain,
      TextInputEditText etEmailID, NestedScrollView scrollView, TextInputLayout tilEmail,
      TextView tvBackToSignIn, TextView tvRegisterHere, TextView tvSignIn,
      TextView tvSignIntoYourAccount, TextView tvWelcome) {    super(_bindingComponent, _root, _localFieldCount);    this.btnSendOtp = btnSendOtp;    this.clMain = clMain;    this.etEmailID = etEmailID;    this.scrollView = scrollView;    this.tilEmail = tilEmail;    this.tvBackToSignIn = tvBackToSignIn;    this.tvRegisterHere = tvRegisterHere;    this.tvSignIn = tvSignIn;    this.tvSignIntoYourAccount = tvSignIntoYourAccount;    this.tvWelcome = tvWelcome;  }  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);  }  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {    return inflate(inflater, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);  }  public static ActivityForgotPasswordBinding bind(@NonNull View view) {    return bind(view, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);  }}
