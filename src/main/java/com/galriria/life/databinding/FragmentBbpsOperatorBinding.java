package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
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
 * Typed view holder for R.layout.fragment_bbps_operator. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentBbpsOperatorBinding extends ViewDataBinding {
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
  public final LinearLayout parentLayout;

  @NonNull
  public final TextInputLayout tilBbpsSelectOperator;

  @NonNull
  public final TextInputLayout tilCaNumber;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentBbpsOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvSelectServiceOperator, MaterialButton btnServiceProceed,
      TextInputEditText etCaNumber, CustomToolbarDesignBinding includeLayout,
      LinearLayout parentLayout, TextInputLayout tilBbpsSelectOperator, TextInputLayout tilCaNumber,
      TextView tvServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectServiceOperator = atvSelectServiceOperator;
    this.btnServiceProceed = btnServiceProceed;
    this.etCaNumber = etCaNumber;
    this.includeLayout = includeLayout;
    this.parentLayout = parentLayout;
    this.tilBbpsSelectOperator = tilBbpsSelectOperator;
    this.tilCaNumber = tilCaNumber;
    this.tvServiceTitle = tvServiceTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentBbpsOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBbpsOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBbpsOperatorBinding>inflateInternal(inflater, R.layout.fragment_bbps_operator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBbpsOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBbpsOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentBbpsOperatorBinding>inflateInternal(inflater, R.layout.fragment_bbps_operator, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_bbps_operator.
   */
  public static FragmentBbpsOperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBbpsOperatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBbpsOperatorBinding)bind(component, view, R.layout.fragment_bbps_operator);
  }
}
