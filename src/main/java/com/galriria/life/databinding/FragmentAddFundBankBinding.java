package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_add_fund_bank. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentAddFundBankBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etAccountHolderName;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etConfirmAccountNumber;

  @NonNull
  public final TextInputEditText etIFSECode;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final RelativeLayout rlScreenshotContainer;

  @NonNull
  public final RecyclerView rvBankList;

  @NonNull
  public final TextView tvFileSelected;

  @NonNull
  public final TextView tvPreviousRequest;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAddFundBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, MaterialButton btnSave, TextInputEditText etAccountHolderName,
      TextInputEditText etAccountNumber, TextInputEditText etBankName,
      TextInputEditText etConfirmAccountNumber, TextInputEditText etIFSECode,
      CustomToolbarDesignBinding includeLayout, RelativeLayout rlScreenshotContainer,
      RecyclerView rvBankList, TextView tvFileSelected, TextView tvPreviousRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etAccountHolderName = etAccountHolderName;
    this.etAccountNumber = etAccountNumber;
    this.etBankName = etBankName;
    this.etConfirmAccountNumber = etConfirmAccountNumber;
    this.etIFSECode = etIFSECode;
    this.includeLayout = includeLayout;
    this.rlScreenshotContainer = rlScreenshotContainer;
    this.rvBankList = rvBankList;
    this.tvFileSelected = tvFileSelected;
    this.tvPreviousRequest = tvPreviousRequest;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAddFundBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddFundBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFundBankBinding>inflateInternal(inflater, R.layout.fragment_add_fund_bank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFundBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddFundBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAddFundBankBinding>inflateInternal(inflater, R.layout.fragment_add_fund_bank, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_add_fund_bank.
   */
  public static FragmentAddFundBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddFundBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddFundBankBinding)bind(component, view, R.layout.fragment_add_fund_bank);
  }
}
