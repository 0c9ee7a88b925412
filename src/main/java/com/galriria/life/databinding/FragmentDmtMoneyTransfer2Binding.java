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
 * Typed view holder for R.layout.fragment_dmt_money_transfer_2. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentDmtMoneyTransfer2Binding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvSelectAccount;

  @NonNull
  public final AutoCompleteTextView atvType;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextInputEditText etAccountHolderName;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputEditText etIFSECode;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAccountHolderName;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilBank;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextInputLayout tilIFSECode;

  @NonNull
  public final TextInputLayout tilSelectAccount;

  @NonNull
  public final TextInputLayout tilType;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentDmtMoneyTransfer2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvSelectAccount, AutoCompleteTextView atvType,
      MaterialButton btnProceed, ConstraintLayout clMain, TextInputEditText etAccountHolderName,
      TextInputEditText etAmount, TextInputEditText etBankName, TextInputEditText etComment,
      TextInputEditText etIFSECode, CustomToolbarDesignBinding includeLayout,
      TextInputLayout tilAccountHolderName, TextInputLayout tilAmount, TextInputLayout tilBank,
      TextInputLayout tilComment, TextInputLayout tilIFSECode, TextInputLayout tilSelectAccount,
      TextInputLayout tilType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectAccount = atvSelectAccount;
    this.atvType = atvType;
    this.btnProceed = btnProceed;
    this.clMain = clMain;
    this.etAccountHolderName = etAccountHolderName;
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etComment = etComment;
    this.etIFSECode = etIFSECode;
    this.includeLayout = includeLayout;
    this.tilAccountHolderName = tilAccountHolderName;
    this.tilAmount = tilAmount;
    this.tilBank = tilBank;
    this.tilComment = tilComment;
    this.tilIFSECode = tilIFSECode;
    this.tilSelectAccount = tilSelectAccount;
    this.tilType = tilType;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentDmtMoneyTransfer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDmtMoneyTransfer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDmtMoneyTransfer2Binding>inflateInternal(inflater, R.layout.fragment_dmt_money_transfer_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDmtMoneyTransfer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDmtMoneyTransfer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentDmtMoneyTransfer2Binding>inflateInternal(inflater, R.layout.fragment_dmt_money_transfer_2, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_dmt_money_transfer_2.
   */
  public static FragmentDmtMoneyTransfer2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDmtMoneyTransfer2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDmtMoneyTransfer2Binding)bind(component, view, R.layout.fragment_dmt_money_transfer_2);
  }
}
