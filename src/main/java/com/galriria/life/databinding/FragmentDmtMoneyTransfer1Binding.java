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
 * Typed view holder for R.layout.fragment_dmt_money_transfer_1. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentDmtMoneyTransfer1Binding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvType;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextInputEditText etAccountHolderName;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputEditText etIFSECode;

  @NonNull
  public final TextInputEditText etMobileNumber;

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
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextInputLayout tilIFSECode;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilType;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentDmtMoneyTransfer1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvType, MaterialButton btnProceed,
      TextInputEditText etAccountHolderName, TextInputEditText etAccountNumber,
      TextInputEditText etAmount, TextInputEditText etComment, TextInputEditText etIFSECode,
      TextInputEditText etMobileNumber, CustomToolbarDesignBinding includeLayout,
      TextInputLayout tilAccountHolderName, TextInputLayout tilAccountNumber,
      TextInputLayout tilAmount, TextInputLayout tilComment, TextInputLayout tilIFSECode,
      TextInputLayout tilMobileNumber, TextInputLayout tilType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvType = atvType;
    this.btnProceed = btnProceed;
    this.etAccountHolderName = etAccountHolderName;
    this.etAccountNumber = etAccountNumber;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.etIFSECode = etIFSECode;
    this.etMobileNumber = etMobileNumber;
    this.includeLayout = includeLayout;
    this.tilAccountHolderName = tilAccountHolderName;
    this.tilAccountNumber = tilAccountNumber;
    this.tilAmount = tilAmount;
    this.tilComment = tilComment;
    this.tilIFSECode = tilIFSECode;
    this.tilMobileNumber = tilMobileNumber;
    this.tilType = tilType;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentDmtMoneyTransfer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDmtMoneyTransfer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDmtMoneyTransfer1Binding>inflateInternal(inflater, R.layout.fragment_dmt_money_transfer_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDmtMoneyTransfer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDmtMoneyTransfer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentDmtMoneyTransfer1Binding>inflateInternal(inflater, R.layout.fragment_dmt_money_transfer_1, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_dmt_money_transfer_1.
   */
  public static FragmentDmtMoneyTransfer1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDmtMoneyTransfer1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDmtMoneyTransfer1Binding)bind(component, view, R.layout.fragment_dmt_money_transfer_1);
  }
}
