package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_aeps_2_register. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentAeps2RegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final RadioGroup groupRadio;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final RadioButton radioId1;

  @NonNull
  public final RadioButton radioId2;

  @NonNull
  public final RadioButton radioId3;

  @NonNull
  public final RadioButton radioId4;

  @NonNull
  public final RelativeLayout rlFinoBankActive;

  @NonNull
  public final RelativeLayout rlJioBankActive;

  @NonNull
  public final RelativeLayout rlOnBording;

  @NonNull
  public final TextView tvSelectBank;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAeps2RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCapture, RadioGroup groupRadio, CustomToolbarDesignBinding includeLayout,
      RadioButton radioId1, RadioButton radioId2, RadioButton radioId3, RadioButton radioId4,
      RelativeLayout rlFinoBankActive, RelativeLayout rlJioBankActive, RelativeLayout rlOnBording,
      TextView tvSelectBank, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.groupRadio = groupRadio;
    this.includeLayout = includeLayout;
    this.radioId1 = radioId1;
    this.radioId2 = radioId2;
    this.radioId3 = radioId3;
    this.radioId4 = radioId4;
    this.rlFinoBankActive = rlFinoBankActive;
    this.rlJioBankActive = rlJioBankActive;
    this.rlOnBording = rlOnBording;
    this.tvSelectBank = tvSelectBank;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAeps2RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAeps2RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAeps2RegisterBinding>inflateInternal(inflater, R.layout.fragment_aeps_2_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAeps2RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAeps2RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAeps2RegisterBinding>inflateInternal(inflater, R.layout.fragment_aeps_2_register, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_aeps_2_register.
   */
  public static FragmentAeps2RegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAeps2RegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAeps2RegisterBinding)bind(component, view, R.layout.fragment_aeps_2_register);
  }
}
