package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.activity_password_update_msg. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class ActivityPasswordUpdateMsgBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDashboard;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected ActivityPasswordUpdateMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDashboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDashboard = btnDashboard;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static ActivityPasswordUpdateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityPasswordUpdateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordUpdateMsgBinding>inflateInternal(inflater, R.layout.activity_password_update_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordUpdateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityPasswordUpdateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityPasswordUpdateMsgBinding>inflateInternal(inflater, R.layout.activity_password_update_msg, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of activity_password_update_msg.
   */
  public static ActivityPasswordUpdateMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPasswordUpdateMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPasswordUpdateMsgBinding)bind(component, view, R.layout.activity_password_update_msg);
  }
}
