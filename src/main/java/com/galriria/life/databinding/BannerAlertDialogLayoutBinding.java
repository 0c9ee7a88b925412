/*
 * Gives typed access to the two ImageViews and the ProgressBar of the banner_alert_dialog_layout
 * layout, plus factories that inflate the layout or bind an existing view tree. Every factory
 * passes the same layout id into ViewDataBinding, and the non-deprecated overloads differ from the
 * deprecated ones only by filling in DataBindingUtil's default component.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Instances come only from the static factories, because the class is abstract and its constructor
 * is protected.
 */
public abstract class BannerAlertDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBannerImg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar progressBar;

  protected BannerAlertDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBannerImg, ImageView ivCancel, ProgressBar progressBar) {
    // Base state is set up first; the three view references are then fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerImg = ivBannerImg;
    this.ivCancel = ivCancel;
    this.progressBar = progressBar;
  }

  @NonNull
  public static BannerAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the current default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root, if given, only to build layout
    // parameters.
    return ViewDataBinding.<BannerAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.banner_alert_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new root is returned detached, to be added to a container or dialog by
    // the caller.
    return ViewDataBinding.<BannerAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.banner_alert_dialog_layout, null, false, component);
  }

  @NonNull
  public static BannerAlertDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerAlertDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an already inflated banner_alert_dialog_layout tree; the result is cast
    // to this type.
    return (BannerAlertDialogLayoutBinding)bind(component, view, R.layout.banner_alert_dialog_layout);
  }
}
