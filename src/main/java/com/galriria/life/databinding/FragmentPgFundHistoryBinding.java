package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_pg_fund_history. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentPgFundHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentPgFundHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etSearch, CustomToolbarDesignBinding includeLayout, RecyclerView rvHistory,
      TextInputLayout tilSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.rvHistory = rvHistory;
    this.tilSearch = tilSearch;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentPgFundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPgFundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPgFundHistoryBinding>inflateInternal(inflater, R.layout.fragment_pg_fund_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPgFundHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPgFundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentPgFundHistoryBinding>inflateInternal(inflater, R.layout.fragment_pg_fund_history, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_pg_fund_history.
   */
  public static FragmentPgFundHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPgFundHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPgFundHistoryBinding)bind(component, view, R.layout.fragment_pg_fund_history);
  }
}
