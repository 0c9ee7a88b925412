/*
 * Wraps the banner_recycleview_list layout, whose only referenced view is a ShapeableImageView,
 * and supplies factories to inflate or bind it. Every factory funnels into ViewDataBinding with
 * that single layout id, and the image field is assigned once in the constructor.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galriria.life.R;

/**
 * Abstract with a protected constructor, so it is obtained through inflate or bind rather than
 * constructed directly.
 */
public abstract class BannerRecycleviewListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  protected BannerRecycleviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView image) {
    // The superclass is set up before the image reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static BannerRecycleviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's current default component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerRecycleviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<BannerRecycleviewListBinding>inflateInternal(inflater, R.layout.banner_recycleview_list, root, attachToRoot, component);
  }

  @NonNull
  public static BannerRecycleviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerRecycleviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and its layout_ attributes
    // are not resolved.
    return ViewDataBinding.<BannerRecycleviewListBinding>inflateInternal(inflater, R.layout.banner_recycleview_list, null, false, component);
  }

  @NonNull
  public static BannerRecycleviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerRecycleviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view should be the root of a banner_recycleview_list tree; the cast assumes a
    // binding of this type comes back.
    return (BannerRecycleviewListBinding)bind(component, view, R.layout.banner_recycleview_list);
  }
}
