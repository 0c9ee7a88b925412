package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Typed view holder for R.layout.fragment_add_payout_account. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentAddPayoutAccountBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvBankAccount;

  @NonNull
  public final AutoCompleteTextView atvBankAccountType;

  @NonNull
  public final AutoCompleteTextView atvBankType;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etIFSCCode;

  @NonNull
  public final TextInputEditText etName;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAccountNumber;

  @NonNull
  public final TextInputLayout tilBankAccount;

  @NonNull
  public final TextInputLayout tilBankAccountType;

  @NonNull
  public final TextInputLayout tilBankType;

  @NonNull
  public final TextInputLayout tilIFSCCode;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAddPayoutAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvBankAccount,
      AutoCompleteTextView atvBankAccountType, AutoCompleteTextView atvBankType,
      MaterialButton btnProceed, TextInputEditText etAccountNumber, TextInputEditText etIFSCCode,
      TextInputEditText etName, CustomToolbarDesignBinding includeLayout,
      TextInputLayout tilAccountNumber, TextInputLayout tilBankAccount,
      TextInputLayout tilBankAccountType, TextInputLayout tilBankType, TextInputLayout tilIFSCCode,
      TextInputLayout tilName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvBankAccount = atvBankAccount;
    this.atvBankAccountType = atvBankAccountType;
    this.atvBankType = atvBankType;
    this.btnProceed = btnProceed;
    this.etAccountNumber = etAccountNumber;
    this.etIFSCCode = etIFSCCode;
    this.etName = etName;
    this.includeLayout = includeLayout;
    this.tilAccountNumber = tilAccountNumber;
    this.tilBankAccount = tilBankAccount;
    this.tilBankAccountType = tilBankAccountType;
    this.tilBankType = tilBankType;
    this.tilIFSCCode = tilIFSCCode;
    this.tilName = tilName;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAddPayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddPayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPayoutAccountBinding>inflateInternal(inflater, R.layout.fragment_add_payout_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddPayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAddPayoutAccountBinding>inflateInternal(inflater, R.layout.fragment_add_payout_account, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_add_payout_account.
   */
  public static FragmentAddPayoutAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddPayoutAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddPayoutAccountBinding)bind(component, view, R.layout.fragment_add_payout_account);
  }
}
