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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_aeps_operation. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentAepsOperationBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout aepsTab;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAepsOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout aepsTab, CustomToolbarDesignBinding includeLayout, NestedScrollView scrollView,
      TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aepsTab = aepsTab;
    this.includeLayout = includeLayout;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAepsOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAepsOperationBinding>inflateInternal(inflater, R.layout.fragment_aeps_operation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAepsOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAepsOperationBinding>inflateInternal(inflater, R.layout.fragment_aeps_operation, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_aeps_operation.
   */
  public static FragmentAepsOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAepsOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAepsOperationBinding)bind(component, view, R.layout.fragment_aeps_operation);
  }
}
