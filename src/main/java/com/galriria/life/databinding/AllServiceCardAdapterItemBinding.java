/*
 * Holds typed references to the three views of the all_service_card_adapter_item layout: a card,
 * an image view and a name text view. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload casts the result of
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Abstract, so instances come only from the factories below; all fields are final.
 */
public abstract class AllServiceCardAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivServiceImg;

  @NonNull
  public final TextView tvItemName;

  /**
   * Each parameter has a distinct type, so the subclass cannot silently pass the views in the
   * wrong order.
   */
  protected AllServiceCardAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvItem, ImageView ivServiceImg, TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.ivServiceImg = ivServiceImg;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static AllServiceCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, which is null unless one was set process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllServiceCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For adapter items, attachToRoot is usually false, so root supplies only layout parameters.
    return ViewDataBinding.<AllServiceCardAdapterItemBinding>inflateInternal(inflater, R.layout.all_service_card_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static AllServiceCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllServiceCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the item's root gets no layout parameters from a container.
    return ViewDataBinding.<AllServiceCardAdapterItemBinding>inflateInternal(inflater, R.layout.all_service_card_adapter_item, null, false, component);
  }

  public static AllServiceCardAdapterItemBinding bind(@NonNull View view) {
    // view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllServiceCardAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind is asked for this layout id.
    return (AllServiceCardAdapterItemBinding)bind(component, view, R.layout.all_service_card_adapter_item);
  }
}
