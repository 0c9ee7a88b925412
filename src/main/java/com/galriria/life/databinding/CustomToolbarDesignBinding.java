/*
 * Gives direct references to fourteen views of the custom_toolbar_design layout. These include a
 * circular ShapeableImageView, a menu ImageView, a notification FrameLayout with a count TextView,
 * and two wallet RelativeLayouts, rlWallet and rlAepsWallet, each with an amount TextView. The
 * inflate overloads inflate R.layout.custom_toolbar_design through ViewDataBinding, and the bind
 * overloads attach to an existing view. The concrete subclass supplies the views to the
 * constructor. FragmentActiveServiceBinding holds an instance of this class as includeLayout.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galriria.life.R;

public abstract class CustomToolbarDesignBinding extends ViewDataBinding {
  /**
   * Typed RelativeLayout, not ImageView, so it has no image setter of its own.
   */
  @NonNull
  public final RelativeLayout icon;

  @NonNull
  public final ShapeableImageView imvCircular;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * A TextView; setText with an int is read as a string resource id, so convert a count to a
   * String before showing it.
   */
  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final FrameLayout notificationFrame;

  @NonNull
  public final RelativeLayout rlAepsWallet;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final TextView tvAepsAmount;

  @NonNull
  public final TextView tvTabUserName;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final RelativeLayout walletIcon;

  /**
   * Parameters follow the field order of this class; the subclass must pass its slots in the same
   * order.
   */
  protected CustomToolbarDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout icon, ShapeableImageView imvCircular, ImageView ivMenu, LinearLayout llWallet,
      TextView notificationCount, FrameLayout notificationFrame, RelativeLayout rlAepsWallet,
      RelativeLayout rlCount, RelativeLayout rlToolbar, RelativeLayout rlWallet,
      TextView tvAepsAmount, TextView tvTabUserName, TextView tvWalletAmount,
      RelativeLayout walletIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.imvCircular = imvCircular;
    this.ivMenu = ivMenu;
    this.llWallet = llWallet;
    this.notificationCount = notificationCount;
    this.notificationFrame = notificationFrame;
    this.rlAepsWallet = rlAepsWallet;
    this.rlCount = rlCount;
    this.rlToolbar = rlToolbar;
    this.rlWallet = rlWallet;
    this.tvAepsAmount = tvAepsAmount;
    this.tvTabUserName = tvTabUserName;
    this.tvWalletAmount = tvWalletAmount;
    this.walletIcon = walletIcon;
  }

  @NonNull
  public static CustomToolbarDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CustomToolbarDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_toolbar_design through the base class and returns the typed
    // binding.
    return ViewDataBinding.<CustomToolbarDesignBinding>inflateInternal(inflater, R.layout.custom_toolbar_design, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToolbarDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout attributes wait until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CustomToolbarDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false for attachToRoot explicitly.
    return ViewDataBinding.<CustomToolbarDesignBinding>inflateInternal(inflater, R.layout.custom_toolbar_design, null, false, component);
  }

  public static CustomToolbarDesignBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CustomToolbarDesignBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to the toolbar binding type.
    return (CustomToolbarDesignBinding)bind(component, view, R.layout.custom_toolbar_design);
  }
}
