package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_aeps2_txn_result. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentAeps2TxnResultBinding extends ViewDataBinding {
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
  public final RelativeLayout rlTxn;

  @NonNull
  public final TextView tvAckNo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankRRNNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvWithdrawAmount;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAeps2TxnResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDownload, MaterialButton btnGoToHome,
      CustomToolbarDesignBinding includeLayout, RelativeLayout rlTxn, TextView tvAckNo,
      TextView tvAmount, TextView tvBankRRNNo, TextView tvDate, TextView tvMobileNumber,
      TextView tvStatus, TextView tvTitle, TextView tvTxnId, TextView tvWithdrawAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnGoToHome = btnGoToHome;
    this.includeLayout = includeLayout;
    this.rlTxn = rlTxn;
    this.tvAckNo = tvAckNo;
    this.tvAmount = tvAmount;
    this.tvBankRRNNo = tvBankRRNNo;
    this.tvDate = tvDate;
    this.tvMobileNumber = tvMobileNumber;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTxnId = tvTxnId;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAeps2TxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAeps2TxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAeps2TxnResultBinding>inflateInternal(inflater, R.layout.fragment_aeps2_txn_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAeps2TxnResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAeps2TxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAeps2TxnResultBinding>inflateInternal(inflater, R.layout.fragment_aeps2_txn_result, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_aeps2_txn_result.
   */
  public static FragmentAeps2TxnResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAeps2TxnResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAeps2TxnResultBinding)bind(component, view, R.layout.fragment_aeps2_txn_result);
  }
}
