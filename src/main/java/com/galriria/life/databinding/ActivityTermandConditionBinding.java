/*
 * Holds typed references to the views of the activity_termand_condition layout: a nested toolbar
 * binding, a scroll view and two text views. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload casts the result of
 * ViewDataBinding.bind for the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityTermandConditionBindingImpl fills the final
 * fields through the protected constructor.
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

import com.galriria.life.R;

public abstract class ActivityTermandConditionBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the Impl passes 1, for
   * includeLayout.
   */
  protected ActivityTermandConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarDesignBinding includeLayout, NestedScrollView scrollView, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayout = includeLayout;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTermandConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set process-wide through DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermandConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTermandConditionBinding>inflateInternal(inflater, R.layout.activity_termand_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermandConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermandConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityTermandConditionBinding>inflateInternal(inflater, R.layout.activity_termand_condition, null, false, component);
  }

  public static ActivityTermandConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermandConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_termand_condition layout.
    return (ActivityTermandConditionBinding)bind(component, view, R.layout.activity_termand_condition);
  }
}
