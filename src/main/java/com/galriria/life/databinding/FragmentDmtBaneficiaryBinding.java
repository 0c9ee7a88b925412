package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_dmt_baneficiary. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentDmtBaneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvBank;

  @NonNull
  public final AutoCompleteTextView atvSelectState;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextInputEditText etAccountHolderName;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etConfirmAccountNumber;

  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final TextInputEditText etIFSECode;

  @NonNull
  public final TextInputEditText etPinCode;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAccountHolderName;

  @NonNull
  public final TextInputLayout tilAccountNumber;

  @NonNull
  public final TextInputLayout tilConfirmAccountNumber;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilIFSECode;

  @NonNull
  public final TextInputLayout tilPinCode;

  @NonNull
  public final TextInputLayout tilSelectBank;

  @NonNull
  public final TextInputLayout tilSelectSate;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentDmtBaneficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvBank, AutoCompleteTextView atvSelectState,
      MaterialButton btnProceed, ConstraintLayout clMain, TextInputEditText etAccountHolderName,
      TextInputEditText etAccountNumber, TextInputEditText etConfirmAccountNumber,
      TextInputEditText etDateOfBirth, TextInputEditText etIFSECode, TextInputEditText etPinCode,
      CustomToolbarDesignBinding includeLayout, TextInputLayout tilAccountHolderName,
      TextInputLayout tilAccountNumber, TextInputLayout tilConfirmAccountNumber,
      TextInputLayout tilDateOfBirth, TextInputLayout tilIFSECode, TextInputLayout tilPinCode,
      TextInputLayout tilSelectBank, TextInputLayout tilSelectSate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvBank = atvBank;
    this.atvSelectState = atvSelectState;
    this.btnProceed = btnProceed;
    this.clMain = clMain;
    this.etAccountHolderName = etAccountHolderName;
    this.etAccountNumber = etAccountNumber;
    this.etConfirmAccountNumber = etConfirmAccountNumber;
    this.etDateOfBirth = etDateOfBirth;
    this.etIFSECode = etIFSECode;
    this.etPinCode = etPinCode;
    this.includeLayout = includeLayout;
    this.tilAccountHolderName = tilAccountHolderName;
    this.tilAccountNumber = tilAccountNumber;
    this.tilConfirmAccountNumber = tilConfirmAccountNumber;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilIFSECode = tilIFSECode;
    this.tilPinCode = tilPinCode;
    this.tilSelectBank = tilSelectBank;
    this.tilSelectSate = tilSelectSate;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentDmtBaneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDmtBaneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDmtBaneficiaryBinding>inflateInternal(inflater, R.layout.fragment_dmt_baneficiary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDmtBaneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDmtBaneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentDmtBaneficiaryBinding>inflateInternal(inflater, R.layout.fragment_dmt_baneficiary, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_dmt_baneficiary.
   */
  public static FragmentDmtBaneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDmtBaneficiaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDmtBaneficiaryBinding)bind(component, view, R.layout.fragment_dmt_baneficiary);
  }
}
