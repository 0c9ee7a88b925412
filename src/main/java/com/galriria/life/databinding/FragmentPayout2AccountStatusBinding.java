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
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_payout2_account_status. Each field is a view with an id
 * in that layout, looked up once when the binding is created.
 */
public abstract class FragmentPayout2AccountStatusBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvSelectBank;

  @NonNull
  public final MaterialButton btnProceed;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilSelectBank;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentPayout2AccountStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvSelectBank, MaterialButton btnProceed,
      CustomToolbarDesignBinding includeLayout, TextInputLayout tilSelectBank, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectBank = atvSelectBank;
    this.btnProceed = btnProceed;
    this.includeLayout = includeLayout;
    this.tilSelectBank = tilSelectBank;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentPayout2AccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPayout2AccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayout2AccountStatusBinding>inflateInternal(inflater, R.layout.fragment_payout2_account_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayout2AccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPayout2AccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentPayout2AccountStatusBinding>inflateInternal(inflater, R.layout.fragment_payout2_account_status, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_payout2_account_status.
   */
  public static FragmentPayout2AccountStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPayout2AccountStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPayout2AccountStatusBinding)bind(component, view, R.layout.fragment_payout2_account_status);
  }
}
