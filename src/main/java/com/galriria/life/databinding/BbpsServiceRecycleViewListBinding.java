/*
 * Binds the CardView, ImageView and TextView of the bbps_service_recycle_view_list layout to final
 * fields and offers factories to inflate the layout or bind an existing tree. All inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind with the same id. The overloads without a component argument differ
 * only in passing the current default component.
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
 * Being abstract with a protected constructor, it is reached only through inflate or bind.
 */
public abstract class BbpsServiceRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivServiceImg;

  @NonNull
  public final TextView tvItemName;

  protected BbpsServiceRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvItem, ImageView ivServiceImg, TextView tvItemName) {
    // Superclass state comes first; each of the three view references is then fixed for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.ivServiceImg = ivServiceImg;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static BbpsServiceRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's current default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsServiceRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BbpsServiceRecycleViewListBinding>inflateInternal(inflater, R.layout.bbps_service_recycle_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static BbpsServiceRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsServiceRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached and its layout_ attributes unresolved until it is
    // added somewhere.
    return ViewDataBinding.<BbpsServiceRecycleViewListBinding>inflateInternal(inflater, R.layout.bbps_service_recycle_view_list, null, false, component);
  }

  @NonNull
  public static BbpsServiceRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsServiceRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated bbps_service_recycle_view_list tree; bind's
    // result is cast to this type.
    return (BbpsServiceRecycleViewListBinding)bind(component, view, R.layout.bbps_service_recycle_view_list);
  }
}
