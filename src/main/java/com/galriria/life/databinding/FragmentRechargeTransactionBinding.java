package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_recharge_transaction. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentRechargeTransactionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnGoToHome;

  @NonNull
  public final ConstraintLayout clTransactionDetailMain;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvRUserName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentRechargeTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDownload, MaterialButton btnGoToHome,
      ConstraintLayout clTransactionDetailMain, CustomToolbarDesignBinding includeLayout,
      TextView tvAmount, TextView tvDate, TextView tvOperatorName, TextView tvRUserName,
      TextView tvStatus, TextView tvTitle, TextView tvTransactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnGoToHome = btnGoToHome;
    this.clTransactionDetailMain = clTransactionDetailMain;
    this.includeLayout = includeLayout;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvOperatorName = tvOperatorName;
    this.tvRUserName = tvRUserName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentRechargeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentRechargeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeTransactionBinding>inflateInternal(inflater, R.layout.fragment_recharge_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentRechargeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentRechargeTransactionBinding>inflateInternal(inflater, R.layout.fragment_recharge_transaction, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_recharge_transaction.
   */
  public static FragmentRechargeTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentRechargeTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRechargeTransactionBinding)bind(component, view, R.layout.fragment_recharge_transaction);
  }
}
