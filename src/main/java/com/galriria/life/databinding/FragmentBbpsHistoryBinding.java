package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_bbps_history. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentBbpsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvSelectServiceOperator;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvTxn;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentBbpsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvSelectServiceOperator, TextInputEditText etSearch,
      CustomToolbarDesignBinding includeLayout, LinearLayout llSearch, RecyclerView rvTxn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectServiceOperator = atvSelectServiceOperator;
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.llSearch = llSearch;
    this.rvTxn = rvTxn;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentBbpsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBbpsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBbpsHistoryBinding>inflateInternal(inflater, R.layout.fragment_bbps_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBbpsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBbpsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentBbpsHistoryBinding>inflateInternal(inflater, R.layout.fragment_bbps_history, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_bbps_history.
   */
  public static FragmentBbpsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBbpsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBbpsHistoryBinding)bind(component, view, R.layout.fragment_bbps_history);
  }
}
