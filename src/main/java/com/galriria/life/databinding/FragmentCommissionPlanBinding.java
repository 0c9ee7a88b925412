package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_commission_plan. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentCommissionPlanBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvCommissionService;

  @NonNull
  public final MaterialButton btnFetch;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final RecyclerView rvCommissionPlanValue;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentCommissionPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvCommissionService, MaterialButton btnFetch,
      TextInputEditText etSearch, CustomToolbarDesignBinding includeLayout,
      RecyclerView rvCommissionPlanValue, TextInputLayout tilSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvCommissionService = atvCommissionService;
    this.btnFetch = btnFetch;
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.rvCommissionPlanValue = rvCommissionPlanValue;
    this.tilSearch = tilSearch;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentCommissionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentCommissionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommissionPlanBinding>inflateInternal(inflater, R.layout.fragment_commission_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommissionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentCommissionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentCommissionPlanBinding>inflateInternal(inflater, R.layout.fragment_commission_plan, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_commission_plan.
   */
  public static FragmentCommissionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCommissionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommissionPlanBinding)bind(component, view, R.layout.fragment_commission_plan);
  }
}
