package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_aeps_mini_txn_result. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentAepsMiniTxnResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnGoToHome;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final RecyclerView rvMiniStatement;

  @NonNull
  public final TextView tvAadhaarNumber;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvBankIIN;

  @NonNull
  public final TextView tvBankRRNNo;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSTID;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAepsMiniTxnResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDownload, MaterialButton btnGoToHome,
      CustomToolbarDesignBinding includeLayout, LinearLayout llHeading,
      RecyclerView rvMiniStatement, TextView tvAadhaarNumber, TextView tvBalanceAmount,
      TextView tvBankIIN, TextView tvBankRRNNo, TextView tvMerchantName, TextView tvOrderId,
      TextView tvSTID, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnGoToHome = btnGoToHome;
    this.includeLayout = includeLayout;
    this.llHeading = llHeading;
    this.rvMiniStatement = rvMiniStatement;
    this.tvAadhaarNumber = tvAadhaarNumber;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBankIIN = tvBankIIN;
    this.tvBankRRNNo = tvBankRRNNo;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderId = tvOrderId;
    this.tvSTID = tvSTID;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAepsMiniTxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsMiniTxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAepsMiniTxnResultBinding>inflateInternal(inflater, R.layout.fragment_aeps_mini_txn_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAepsMiniTxnResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsMiniTxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAepsMiniTxnResultBinding>inflateInternal(inflater, R.layout.fragment_aeps_mini_txn_result, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_aeps_mini_txn_result.
   */
  public static FragmentAepsMiniTxnResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAepsMiniTxnResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAepsMiniTxnResultBinding)bind(component, view, R.layout.fragment_aeps_mini_txn_result);
  }
}
