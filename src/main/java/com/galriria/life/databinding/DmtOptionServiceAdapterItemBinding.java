/*
 * Exposes the dmt_option_service_adapter_item layout's CardView, two ImageViews and title TextView
 * as public final fields. The static inflate and bind overloads resolve the layout through
 * ViewDataBinding and return the concrete binding. The protected constructor stores the views that
 * binding hands it.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public abstract class DmtOptionServiceAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order; the concrete subclass must pass its looked-up views in this
   * same order.
   */
  protected DmtOptionServiceAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMain, ImageView ivArrow, ImageView ivTriangle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.ivArrow = ivArrow;
    this.ivTriangle = ivTriangle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DmtOptionServiceAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DmtOptionServiceAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dmt_option_service_adapter_item through the base class and returns the
    // typed binding.
    return ViewDataBinding.<DmtOptionServiceAdapterItemBinding>inflateInternal(inflater, R.layout.dmt_option_service_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static DmtOptionServiceAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes apply only once the view is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DmtOptionServiceAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false for attachToRoot explicitly.
    return ViewDataBinding.<DmtOptionServiceAdapterItemBinding>inflateInternal(inflater, R.layout.dmt_option_service_adapter_item, null, false, component);
  }

  public static DmtOptionServiceAdapterItemBinding bind(@NonNull View view) {
    // Binds an existing view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DmtOptionServiceAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for this layout id to this type.
    return (DmtOptionServiceAdapterItemBinding)bind(component, view, R.layout.dmt_option_service_adapter_item);
  }
}
