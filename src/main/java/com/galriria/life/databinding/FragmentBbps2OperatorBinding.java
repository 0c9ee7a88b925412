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
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_bbps2_operator. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentBbps2OperatorBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvSelectServiceOperator;

  @NonNull
  public final MaterialButton btnServiceProceed;

  @NonNull
  public final TextInputEditText etCaNumber;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentBbps2OperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvSelectServiceOperator, MaterialButton btnServiceProceed,
      TextInputEditText etCaNumber, CustomToolbarDesignBinding includeLayout,
      TextView tvServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectServiceOperator = atvSelectServiceOperator;
    this.btnServiceProceed = btnServiceProceed;
    this.etCaNumber = etCaNumber;
    this.includeLayout = includeLayout;
    this.tvServiceTitle = tvServiceTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentBbps2OperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBbps2OperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBbps2OperatorBinding>inflateInternal(inflater, R.layout.fragment_bbps2_operator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBbps2OperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBbps2OperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentBbps2OperatorBinding>inflateInternal(inflater, R.layout.fragment_bbps2_operator, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_bbps2_operator.
   */
  public static FragmentBbps2OperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBbps2OperatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBbps2OperatorBinding)bind(component, view, R.layout.fragment_bbps2_operator);
  }
}
