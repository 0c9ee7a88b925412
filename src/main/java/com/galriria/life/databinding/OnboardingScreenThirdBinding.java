/*
 * Gives typed access to the eight views of the onboarding_screen_third layout, matching the fields
 * of the second and fourth screens. An instance is produced by inflating the layout through an
 * inflate overload or by wrapping an inflated tree with bind. Each path calls a ViewDataBinding
 * helper keyed by R.layout.onboarding_screen_third. The default component from DataBindingUtil
 * fills in when the caller supplies none.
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

import com.galriria.life.R;

public abstract class OnboardingScreenThirdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final RelativeLayout clText;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView imgBackground1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Forwards the component, root view and observed local field count to ViewDataBinding, then
   * assigns each child view to a final field so its reference stays fixed.
   */
  protected OnboardingScreenThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnNext, RelativeLayout clText,
      View horizontalLine, ImageView imgBackground1, TextView tvDescription, TextView tvSkip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clText = clText;
    this.horizontalLine = horizontalLine;
    this.imgBackground1 = imgBackground1;
    this.tvDescription = tvDescription;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * If attachToRoot is true the tree is attached to root; if false, root only shapes the layout
   * parameters, leaving the caller to add the returned root.
   */
  @NonNull
  public static OnboardingScreenThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingScreenThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingScreenThirdBinding>inflateInternal(inflater, R.layout.onboarding_screen_third, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view starts with no parent layout
   * parameters.
   */
  @NonNull
  public static OnboardingScreenThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingScreenThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingScreenThirdBinding>inflateInternal(inflater, R.layout.onboarding_screen_third, null, false, component);
  }

  /**
   * Requires a view whose tree came from onboarding_screen_third; the cast assumes the resolved
   * binder has this type.
   */
  public static OnboardingScreenThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingScreenThirdBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingScreenThirdBinding)bind(component, view, R.layout.onboarding_screen_third);
  }
}
