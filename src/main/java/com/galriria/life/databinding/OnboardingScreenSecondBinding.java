/*
 * Gives typed access to the eight views of the onboarding_screen_second layout, with the same
 * field set as the other onboarding screens. Callers either inflate the layout through an inflate
 * overload or wrap an existing tree with bind. Both routes reach a ViewDataBinding helper keyed by
 * R.layout.onboarding_screen_second. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one.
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

public abstract class OnboardingScreenSecondBinding extends ViewDataBinding {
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
   * Lets ViewDataBinding keep the component, root and local field count, then stores each child
   * view once in its final field; the parameter order must match the field list.
   */
  protected OnboardingScreenSecondBinding(Object _bindingComponent, View _root,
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
   * When attachToRoot is true the new tree joins root directly; when false, root is used only for
   * layout parameters and the returned root view still has to be added.
   */
  @NonNull
  public static OnboardingScreenSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingScreenSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingScreenSecondBinding>inflateInternal(inflater, R.layout.onboarding_screen_second, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so nothing is attached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static OnboardingScreenSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingScreenSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingScreenSecondBinding>inflateInternal(inflater, R.layout.onboarding_screen_second, null, false, component);
  }

  /**
   * Works only on a view inflated from onboarding_screen_second; the cast relies on the binder for
   * that layout being this class.
   */
  public static OnboardingScreenSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingScreenSecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingScreenSecondBinding)bind(component, view, R.layout.onboarding_screen_second);
  }
}
