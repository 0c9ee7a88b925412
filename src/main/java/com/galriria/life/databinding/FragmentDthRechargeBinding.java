/*
 * Gives callers typed references to the fields, operator picker, proceed button and toolbar of the
 * fragment_dth_recharge layout. Every inflate or bind overload without a component delegates to
 * its counterpart with DataBindingUtil.getDefaultComponent(). Those counterparts pass this
 * layout's resource id to ViewDataBinding. The protected constructor only stores views that a
 * subclass found, so instances are obtained through these static methods.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

public abstract class FragmentDthRechargeBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvDthOperator;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextInputEditText etRechargePlan;

  @NonNull
  public final TextInputEditText etSubscriberNumber;

  /**
   * Nested binding for the included toolbar layout, not a View itself.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilDthOperator;

  @NonNull
  public final TextInputLayout tilRechargePlan;

  @NonNull
  public final TextInputLayout tilSubscriberNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in a fixed positional order that a subclass must match exactly. The local field
   * count is forwarded so ViewDataBinding can size its observer table.
   */
  protected FragmentDthRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvDthOperator, MaterialButton btnProceed,
      TextInputEditText etRechargePlan, TextInputEditText etSubscriberNumber,
      CustomToolbarDesignBinding includeLayout, NestedScrollView scrollView,
      TextInputLayout tilDthOperator, TextInputLayout tilRechargePlan,
      TextInputLayout tilSubscriberNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvDthOperator = atvDthOperator;
    this.btnProceed = btnProceed;
    this.etRechargePlan = etRechargePlan;
    this.etSubscriberNumber = etSubscriberNumber;
    this.includeLayout = includeLayout;
    this.scrollView = scrollView;
    this.tilDthOperator = tilDthOperator;
    this.tilRechargePlan = tilRechargePlan;
    this.tilSubscriberNumber = tilSubscriberNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentDthRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDthRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDthRechargeBinding>inflateInternal(inflater, R.layout.fragment_dth_recharge, root, attachToRoot, component);
  }

  /**
   * Creates the hierarchy with no parent, so the caller is responsible for attaching the returned
   * root.
   */
  @NonNull
  public static FragmentDthRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDthRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDthRechargeBinding>inflateInternal(inflater, R.layout.fragment_dth_recharge, null, false, component);
  }

  /**
   * Binds to an existing view of this layout rather than inflating one. The layout id selects the
   * concrete class, and the result is cast down.
   */
  public static FragmentDthRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDthRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDthRechargeBinding)bind(component, view, R.layout.fragment_dth_recharge);
  }
}
