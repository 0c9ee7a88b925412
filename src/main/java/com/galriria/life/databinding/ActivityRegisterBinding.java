package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.activity_register. Each field is a view with an id in that layout,
 * looked up once when the binding is created.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final CheckBox customCheckbox;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etCreatePassword;

  @NonNull
  public final TextInputEditText etEmailID;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etReferralCode;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final TextInputLayout tilEmailId;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSignInHere;

  @NonNull
  public final TextView tvTermCondition;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRegister, CheckBox customCheckbox, TextInputEditText etConfirmPassword,
      TextInputEditText etCreatePassword, TextInputEditText etEmailID,
      TextInputEditText etFirstName, TextInputEditText etLastName, TextInputEditText etMobileNumber,
      TextInputEditText etReferralCode, LinearLayout llCheckbox, TextInputLayout tilEmailId,
      TextInputLayout tilMobileNumber, TextView tvPrivacyPolicy, TextView tvSignInHere,
      TextView tvTermCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.customCheckbox = customCheckbox;
    this.etConfirmPassword = etConfirmPassword;
    this.etCreatePassword = etCreatePassword;
    this.etEmailID = etEmailID;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etReferralCode = etReferralCode;
    this.llCheckbox = llCheckbox;
    this.tilEmailId = tilEmailId;
    this.tilMobileNumber = tilMobileNumber;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSignInHere = tvSignInHere;
    this.tvTermCondition = tvTermCondition;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of activity_register.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
