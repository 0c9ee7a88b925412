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
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_aeps_authentication. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentAepsAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final TextInputEditText etAadhaarNumber;

  @NonNull
  public final TextInputEditText etMobileNumber;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAepsAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCapture, TextInputEditText etAadhaarNumber,
      TextInputEditText etMobileNumber, CustomToolbarDesignBinding includeLayout,
      TextInputLayout tilAadhaarNumber, TextInputLayout tilMobileNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.etAadhaarNumber = etAadhaarNumber;
    this.etMobileNumber = etMobileNumber;
    this.includeLayout = includeLayout;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tilMobileNumber = tilMobileNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAepsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAepsAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_aeps_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAepsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAepsAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_aeps_authentication, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_aeps_authentication.
   */
  public static FragmentAepsAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAepsAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAepsAuthenticationBinding)bind(component, view, R.layout.fragment_aeps_authentication);
  }
}
