package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_nsdl_registeration. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentNsdlRegisterationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etCityName;

  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final TextInputEditText etEmailID;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPanNumber;

  @NonNull
  public final TextInputEditText etPinCode;

  @NonNull
  public final TextInputEditText etShopName;

  @NonNull
  public final TextInputEditText etState;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCityName;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilEmailId;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPanNumber;

  @NonNull
  public final TextInputLayout tilPinCode;

  @NonNull
  public final TextInputLayout tilShopName;

  @NonNull
  public final TextInputLayout tilState;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentNsdlRegisterationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNext, TextInputEditText etAddress,
      TextInputEditText etCityName, TextInputEditText etDateOfBirth, TextInputEditText etEmailID,
      TextInputEditText etMobileNumber, TextInputEditText etName, TextInputEditText etPanNumber,
      TextInputEditText etPinCode, TextInputEditText etShopName, TextInputEditText etState,
      CustomToolbarDesignBinding includeLayout, TextInputLayout tilAddress,
      TextInputLayout tilCityName, TextInputLayout tilDateOfBirth, TextInputLayout tilEmailId,
      TextInputLayout tilMobileNumber, TextInputLayout tilName, TextInputLayout tilPanNumber,
      TextInputLayout tilPinCode, TextInputLayout tilShopName, TextInputLayout tilState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etAddress = etAddress;
    this.etCityName = etCityName;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmailID = etEmailID;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etPanNumber = etPanNumber;
    this.etPinCode = etPinCode;
    this.etShopName = etShopName;
    this.etState = etState;
    this.includeLayout = includeLayout;
    this.tilAddress = tilAddress;
    this.tilCityName = tilCityName;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilEmailId = tilEmailId;
    this.tilMobileNumber = tilMobileNumber;
    this.tilName = tilName;
    this.tilPanNumber = tilPanNumber;
    this.tilPinCode = tilPinCode;
    this.tilShopName = tilShopName;
    this.tilState = tilState;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentNsdlRegisterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentNsdlRegisterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNsdlRegisterationBinding>inflateInternal(inflater, R.layout.fragment_nsdl_registeration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNsdlRegisterationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentNsdlRegisterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentNsdlRegisterationBinding>inflateInternal(inflater, R.layout.fragment_nsdl_registeration, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_nsdl_registeration.
   */
  public static FragmentNsdlRegisterationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentNsdlRegisterationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNsdlRegisterationBinding)bind(component, view, R.layout.fragment_nsdl_registeration);
  }
}
