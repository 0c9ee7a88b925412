package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_rewards. Each field is a view with an id in that layout,
 * looked up once when the binding is created.
 */
public abstract class FragmentRewardsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInvite;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final LinearLayout llCopyCode;

  @NonNull
  public final RelativeLayout rlRewardData;

  @NonNull
  public final TextView tvCopyReferralCodeValue;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvOtherAndRewardsMsg;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnInvite, CustomToolbarDesignBinding includeLayout, LinearLayout llCopyCode,
      RelativeLayout rlRewardData, TextView tvCopyReferralCodeValue, TextView tvGoBack,
      TextView tvOtherAndRewardsMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.includeLayout = includeLayout;
    this.llCopyCode = llCopyCode;
    this.rlRewardData = rlRewardData;
    this.tvCopyReferralCodeValue = tvCopyReferralCodeValue;
    this.tvGoBack = tvGoBack;
    this.tvOtherAndRewardsMsg = tvOtherAndRewardsMsg;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, R.layout.fragment_rewards, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_rewards.
   */
  public static FragmentRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRewardsBinding)bind(component, view, R.layout.fragment_rewards);
  }
}
