/*
 * Exposes the CardView, the two ImageViews and the TextView of the bbps_service_card_adapter_item
 * layout as final fields, and provides inflate and bind factories for that layout. Each factory
 * path reaches ViewDataBinding with the same layout id, so any of them gives the same set of view
 * references. The constructor assigns each field once, after the superclass has been set up.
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
 * Abstract with a protected constructor; callers receive instances from the static factories.
 */
public abstract class BbpsServiceCardAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivServiceImg;

  @NonNull
  public final TextView tvItemName;

  protected BbpsServiceCardAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMain, ImageView ivImg, ImageView ivServiceImg,
      TextView tvItemName) {
    // The two ImageView arguments share one type, so a subclass that passes them in the wrong
    // order still compiles but swaps ivImg and ivServiceImg.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.ivImg = ivImg;
    this.ivServiceImg = ivServiceImg;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static BbpsServiceCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component at call time and defers to the deprecated
    // overload that takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsServiceCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached, with root used
    // only for layout parameters.
    return ViewDataBinding.<BbpsServiceCardAdapterItemBinding>inflateInternal(inflater, R.layout.bbps_service_card_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static BbpsServiceCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsServiceCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<BbpsServiceCardAdapterItemBinding>inflateInternal(inflater, R.layout.bbps_service_card_adapter_item, null, false, component);
  }

  @NonNull
  public static BbpsServiceCardAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsServiceCardAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Intended for a view that is the root of an inflated bbps_service_card_adapter_item tree; the
    // result is cast to this type.
    return (BbpsServiceCardAdapterItemBinding)bind(component, view, R.layout.bbps_service_card_adapter_item);
  }
}
