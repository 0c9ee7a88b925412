/*
 * Exposes the fragment_active_service layout as typed fields: a NestedScrollView, a RecyclerView,
 * a title TextView, and includeLayout, a nested CustomToolbarDesignBinding for the toolbar views.
 * The inflate and bind overloads resolve R.layout.fragment_active_service through ViewDataBinding.
 * The concrete subclass passes the looked-up views and the toolbar binding into the protected
 * constructor.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;

public abstract class FragmentActiveServiceBinding extends ViewDataBinding {
  /**
   * Holds a whole binding rather than a View, so toolbar views are reached as
   * includeLayout.tvTabUserName and similar.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final RecyclerView rvActiveServices;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the toolbar binding and views in field order; the subclass must pass them in this order.
   */
  protected FragmentActiveServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarDesignBinding includeLayout, RecyclerView rvActiveServices,
      NestedScrollView scrollView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayout = includeLayout;
    this.rvActiveServices = rvActiveServices;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentActiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentActiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_active_service through the base class and returns the typed
    // binding.
    return ViewDataBinding.<FragmentActiveServiceBinding>inflateInternal(inflater, R.layout.fragment_active_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes wait until attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentActiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false for attachToRoot explicitly.
    return ViewDataBinding.<FragmentActiveServiceBinding>inflateInternal(inflater, R.layout.fragment_active_service, null, false, component);
  }

  public static FragmentActiveServiceBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentActiveServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to this type.
    return (FragmentActiveServiceBinding)bind(component, view, R.layout.fragment_active_service);
  }
}
