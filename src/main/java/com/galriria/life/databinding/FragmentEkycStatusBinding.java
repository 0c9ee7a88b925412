package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_ekyc_status. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentEkycStatusBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCheckAgain;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentEkycStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCheckAgain, ConstraintLayout clMain,
      CustomToolbarDesignBinding includeLayout, ImageView ivPending, TextView tvMsg,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAgain = btnCheckAgain;
    this.clMain = clMain;
    this.includeLayout = includeLayout;
    this.ivPending = ivPending;
    this.tvMsg = tvMsg;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentEkycStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentEkycStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEkycStatusBinding>inflateInternal(inflater, R.layout.fragment_ekyc_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEkycStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentEkycStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentEkycStatusBinding>inflateInternal(inflater, R.layout.fragment_ekyc_status, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_ekyc_status.
   */
  public static FragmentEkycStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentEkycStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEkycStatusBinding)bind(component, view, R.layout.fragment_ekyc_status);
  }
}
