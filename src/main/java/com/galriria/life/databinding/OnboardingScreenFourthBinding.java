/*
 * Gives typed access to the eight views of the onboarding_screen_fourth layout. An instance comes
 * either from an inflate overload, which builds the view tree, or from bind, which wraps a tree
 * that already exists. Every path ends in a ViewDataBinding helper keyed by
 * R.layout.onboarding_screen_fourth. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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

public abstract class OnboardingScreenFourthBinding extends ViewDataBinding {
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
   * Hands the component, root view and count of observed local fields to ViewDataBinding, then
   * fixes each child view in a final field, so the references never change for the binding's
   * lifetime.
   */
  protected OnboardingScreenFourthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnNext, RelativeLayout clText, View horizontalLine,
      ImageView imgBackground1, TextView tvDescription, TextView tvSkip, TextView tvTitle) {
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
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static OnboardingScreenFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingScreenFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingScreenFourthBinding>inflateInternal(inflater, R.layout.onboarding_screen_fourth, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, so the root view has no parent layout parameters until a
   * caller adds it somewhere.
   */
  @NonNull
  public static OnboardingScreenFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingScreenFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingScreenFourthBinding>inflateInternal(inflater, R.layout.onboarding_screen_fourth, null, false, component);
  }

  /**
   * Expects a view already inflated from onboarding_screen_fourth; the cast assumes the binder
   * resolved for that layout is of this type.
   */
  public static OnboardingScreenFourthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingScreenFourthBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingScreenFourthBinding)bind(component, view, R.layout.onboarding_screen_fourth);
  }
}
