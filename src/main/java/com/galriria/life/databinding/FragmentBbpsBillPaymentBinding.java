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
 * Typed view holder for R.layout.fragment_bbps_bill_payment. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentBbpsBillPaymentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextInputEditText etAddAmount;

  @NonNull
  public final TextInputEditText etBillAmount;

  @NonNull
  public final TextInputEditText etBillDate;

  @NonNull
  public final TextInputEditText etBillDueDate;

  @NonNull
  public final TextInputEditText etCustomerName;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAddAmount;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentBbpsBillPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnBack, MaterialButton btnPay,
      TextInputEditText etAddAmount, TextInputEditText etBillAmount, TextInputEditText etBillDate,
      TextInputEditText etBillDueDate, TextInputEditText etCustomerName,
      CustomToolbarDesignBinding includeLayout, TextInputLayout tilAddAmount,
      TextView tvServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.etAddAmount = etAddAmount;
    this.etBillAmount = etBillAmount;
    this.etBillDate = etBillDate;
    this.etBillDueDate = etBillDueDate;
    this.etCustomerName = etCustomerName;
    this.includeLayout = includeLayout;
    this.tilAddAmount = tilAddAmount;
    this.tvServiceTitle = tvServiceTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentBbpsBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBbpsBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBbpsBillPaymentBinding>inflateInternal(inflater, R.layout.fragment_bbps_bill_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBbpsBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBbpsBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentBbpsBillPaymentBinding>inflateInternal(inflater, R.layout.fragment_bbps_bill_payment, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_bbps_bill_payment.
   */
  public static FragmentBbpsBillPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBbpsBillPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBbpsBillPaymentBinding)bind(component, view, R.layout.fragment_bbps_bill_payment);
  }
}
