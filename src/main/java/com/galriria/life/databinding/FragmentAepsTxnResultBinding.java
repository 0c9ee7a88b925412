/*
 * Declares the binding for fragment_aeps_txn_result and exposes its views as final fields. Most of
 * them are TextViews for a transaction summary: amounts, status, date, order, transaction and
 * reference numbers, merchant, Aadhaar and mobile number. The rest are download and home buttons
 * in a LinearLayout, plus the included toolbar binding. The static inflate and bind methods find
 * the concrete binding through ViewDataBinding by layout id. That subclass must pass every view to
 * the protected constructor in its declared order.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Has no binding variables. Each field is set once in the constructor, so callers can keep the
 * references.
 */
public abstract class FragmentAepsTxnResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnGoToHome;

  /**
   * Holds a binding for the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTxn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAadhaarNumber;

  /**
   * tvAmount and tvWithdrawAmount are separate views, so setting one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankRRNNo;

  @NonNull
  public final TextView tvClientRefNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSTID;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvWithdrawAmount;

  /**
   * Fifteen parameters are TextViews, so a subclass that passes two of them in swapped order still
   * compiles and shows text in the wrong label.
   */
  protected FragmentAepsTxnResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDownload, MaterialButton btnGoToHome,
      CustomToolbarDesignBinding includeLayout, LinearLayout llBtn, RelativeLayout rlTitle,
      RelativeLayout rlTxn, NestedScrollView scrollView, TextView tvAadhaarNumber, TextView tvAmount,
      TextView tvBankRRNNo, TextView tvClientRefNo, TextView tvDate, TextView tvMerchantName,
      TextView tvMobileNumber, TextView tvOrderId, TextView tvSTID, TextView tvStatus,
      TextView tvSubTitle, TextView tvTitle, TextView tvTxnId, TextView tvWithdrawAmount) {
    // _localFieldCount sets how many child objects the parent tracks for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnGoToHome = btnGoToHome;
    this.includeLayout = includeLayout;
    this.llBtn = llBtn;
    this.rlTitle = rlTitle;
    this.rlTxn = rlTxn;
    this.scrollView = scrollView;
    this.tvAadhaarNumber = tvAadhaarNumber;
    this.tvAmount = tvAmount;
    this.tvBankRRNNo = tvBankRRNNo;
    this.tvClientRefNo = tvClientRefNo;
    this.tvDate = tvDate;
    this.tvMerchantName = tvMerchantName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOrderId = tvOrderId;
    this.tvSTID = tvSTID;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTxnId = tvTxnId;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  @NonNull
  public static FragmentAepsTxnResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAepsTxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAepsTxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_aeps_txn_result and casts the binding created for that layout to
    // this class without checking.
    return ViewDataBinding.<FragmentAepsTxnResultBinding>inflateInternal(inflater, R.layout.fragment_aeps_txn_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAepsTxnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params are applied.
    return ViewDataBinding.<FragmentAepsTxnResultBinding>inflateInternal(inflater, R.layout.fragment_aeps_txn_result, null, false, component);
  }

  public static FragmentAepsTxnResultBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAepsTxnResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the fragment_aeps_txn_result id, so the view must come from that layout.
    return (FragmentAepsTxnResultBinding)bind(component, view, R.layout.fragment_aeps_txn_result);
  }
}
