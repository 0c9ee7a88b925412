/*
 * Holds typed references to the views of the active_services_recycleview_list layout and offers
 * static factories that inflate that layout or bind an existing view to it. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, which are marked deprecated. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id, and the DataBinding runtime returns
 * the concrete instance.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galriria.life.R;

/**
 * The five view fields are final and set once in the constructor, and the annotations declare them
 * non-null. A caller such as a list adapter can therefore read ivServiceImg, tvItemName,
 * lblDescription, rlActiveFrame and ivFrame directly after inflating. Pass attachToRoot as false
 * when inflating into a RecyclerView parent, because the RecyclerView adds the item view itself.
 * The bind overloads cast whatever ViewDataBinding.bind returns to this type.
 */
public abstract class ActiveServicesRecycleviewListBinding extends ViewDataBinding {  @NonNull
  public final ImageView ivFrame;  @NonNull
  public final ShapeableImageView ivServiceImg;  @NonNull
  public final TextView lblDescription;  @NonNull
  public final RelativeLayout rlActiveFrame;  @NonNull
  public final TextView tvItemName;  protected ActiveServicesRecycleviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFrame, ShapeableImageView ivServiceImg,
      TextView lblDescription, RelativeLayout rlActiveFrame, TextView tvItemName) {    super(_bindingComponent, _root, _localFieldCount);    this.ivFrame = ivFrame;    this.ivServiceImg = ivServiceImg;    this.lblDescription = lblDescription;    this.rlActiveFrame = rlActiveFrame;    this.tvItemName = tvItemName;  }  @NonNull
  public static ActiveServicesRecycleviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  @NonNull
  public static ActiveServicesRecycleviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {    return ViewDataBinding.<ActiveServicesRecycleviewListBinding>inflateInternal(inflater, R.layout.active_services_recycleview_list, root, attachToRoot, component);  }  @NonNull
  public static ActiveServicesRecycleviewListBinding inflate(@NonNull LayoutInflater inflater) {    return inflate(inflater, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  @NonNull
  public static ActiveServicesRecycleviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {    return ViewDataBinding.<ActiveServicesRecycleviewListBinding>inflateInternal(inflater, R.layout.active_services_recycleview_list, null, false, component);  }  public static ActiveServicesRecycleviewListBinding bind(@NonNull View view) {    return bind(view, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  public static ActiveServicesRecycleviewListBinding bind(@NonNull View view,
      @Nullable Object component) {    return (ActiveServicesRecycleviewListBinding)bind(component, view, R.layout.active_services_recycleview_list);  }}
