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
 * Typed view holder for R.layout.fragment_payout2_send_money. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentPayout2SendMoneyBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvSelectBank;

  @NonNull
  public final AutoCompleteTextView atvType;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etComment;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextInputLayout tilSelectBank;

  @NonNull
  public final TextInputLayout tilType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentPayout2SendMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvSelectBank, AutoCompleteTextView atvType,
      MaterialButton btnProceed, TextInputEditText etAmount, TextInputEditText etComment,
      CustomToolbarDesignBinding includeLayout, TextInputLayout tilAmount,
      TextInputLayout tilComment, TextInputLayout tilSelectBank, TextInputLayout tilType,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectBank = atvSelectBank;
    this.atvType = atvType;
    this.btnProceed = btnProceed;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.includeLayout = includeLayout;
    this.tilAmount = tilAmount;
    this.tilComment = tilComment;
    this.tilSelectBank = tilSelectBank;
    this.tilType = tilType;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentPayout2SendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPayout2SendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayout2SendMoneyBinding>inflateInternal(inflater, R.layout.fragment_payout2_send_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayout2SendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPayout2SendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentPayout2SendMoneyBinding>inflateInternal(inflater, R.layout.fragment_payout2_send_money, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_payout2_send_money.
   */
  public static FragmentPayout2SendMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPayout2SendMoneyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPayout2SendMoneyBinding)bind(component, view, R.layout.fragment_payout2_send_money);
  }
}
