package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_aeps_cash_withdraw. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentAepsCashWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvSelectBank;

  @NonNull
  public final AutoCompleteTextView atvSelectDevice;

  @NonNull
  public final MaterialButton btnAepsProceed;

  @NonNull
  public final TextInputEditText etAadhaarNumber;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilSelectBank;

  @NonNull
  public final TextInputLayout tilSelectDevice;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAepsCashWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvSelectBank,
      AutoCompleteTextView atvSelectDevice, MaterialButton btnAepsProceed,
      TextInputEditText etAadhaarNumber, TextInputEditText etAmount,
      TextInputEditText etMobileNumber, TextInputLayout tilAadhaarNumber, TextInputLayout tilAmount,
      TextInputLayout tilMobileNumber, TextInputLayout tilSelectBank,
      TextInputLayout tilSelectDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectBank = atvSelectBank;
    this.atvSelectDevice = atvSelectDevice;
    this.btnAepsProceed = btnAepsProceed;
    this.etAadhaarNumber = etAadhaarNumber;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tilAmount = tilAmount;
    this.tilMobileNumber = tilMobileNumber;
    this.tilSelectBank = tilSelectBank;
    this.tilSelectDevice = tilSelectDevice;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAepsCashWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsCashWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAepsCashWithdrawBinding>inflateInternal(inflater, R.layout.fragment_aeps_cash_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAepsCashWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsCashWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAepsCashWithdrawBinding>inflateInternal(inflater, R.layout.fragment_aeps_cash_withdraw, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_aeps_cash_withdraw.
   */
  public static FragmentAepsCashWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAepsCashWithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAepsCashWithdrawBinding)bind(component, view, R.layout.fragment_aeps_cash_withdraw);
  }
}
