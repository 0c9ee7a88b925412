/*
 * Gives typed access to the single ProgressBar in the progres_bar_all layout. An instance comes
 * from an inflate overload, which creates the view, or from bind, which wraps an inflated one.
 * Each route reaches ViewDataBinding with R.layout.progres_bar_all and the default component when
 * none is given.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public abstract class ProgresBarAllBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBarCyclic;

  /**
   * Stores the progress bar in a final field after ViewDataBinding records the component, root and
   * local field count.
   */
  protected ProgresBarAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBarCyclic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarCyclic = progressBarCyclic;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ProgresBarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgresBarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgresBarAllBinding>inflateInternal(inflater, R.layout.progres_bar_all, root, attachToRoot, component);
  }

  @NonNull
  public static ProgresBarAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgresBarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgresBarAllBinding>inflateInternal(inflater, R.layout.progres_bar_all, null, false, component);
  }

  /**
   * Expects a view inflated from progres_bar_all; the cast relies on its binder being this class.
   */
  public static ProgresBarAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgresBarAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgresBarAllBinding)bind(component, view, R.layout.progres_bar_all);
  }
}
