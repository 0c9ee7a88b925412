package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;
import com.galriria.life.extra.ScratchView;

/**
 * Typed view holder for R.layout.scratch_rewards_layout. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class ScratchRewardsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvRewardAmount;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected ScratchRewardsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReward, ScratchView scratchView, TextView tvCashback, TextView tvRewardAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReward = ivReward;
    this.scratchView = scratchView;
    this.tvCashback = tvCashback;
    this.tvRewardAmount = tvRewardAmount;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static ScratchRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ScratchRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScratchRewardsLayoutBinding>inflateInternal(inflater, R.layout.scratch_rewards_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScratchRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ScratchRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<ScratchRewardsLayoutBinding>inflateInternal(inflater, R.layout.scratch_rewards_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of scratch_rewards_layout.
   */
  public static ScratchRewardsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ScratchRewardsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScratchRewardsLayoutBinding)bind(component, view, R.layout.scratch_rewards_layout);
  }
}
