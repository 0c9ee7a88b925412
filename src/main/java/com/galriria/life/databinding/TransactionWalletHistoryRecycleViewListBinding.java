/*
 * Typed access to the views of the transaction wallet history row, plus the static entry points
 * that create it. Every inflate overload and both bind overloads end in a ViewDataBinding call
 * with R.layout.transaction_wallet_history_recycle_view_list. Overloads without a component first
 * fill in DataBindingUtil's default component. The concrete subclass finds the views and hands
 * them to the protected constructor, which only stores them in the public final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Typed view holder for R.layout.transaction_wallet_history_recycle_view_list. Each field is a view
 * with an id in that layout, looked up once when the binding is created.
 */
public abstract class TransactionWalletHistoryRecycleViewListBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a binding always refers to the views
   * of the row it was created with.
   */
  @NonNull
  public final LinearLayout llAepsData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDataRecharge;

  @NonNull
  public final RelativeLayout rlOperatorCircle;

  /**
   * The eight tvAeps fields sit in the constructor's parameter list in this same order, so a view
   * added here must also be added to the Impl's super call at the matching position.
   */
  @NonNull
  public final TextView tvAepsAadhaarNo;

  @NonNull
  public final TextView tvAepsBankName;

  @NonNull
  public final TextView tvAepsCommissionAmount;

  @NonNull
  public final TextView tvAepsDate;

  @NonNull
  public final TextView tvAepsMobile;

  @NonNull
  public final TextView tvAepsMode;

  @NonNull
  public final TextView tvAepsService;

  @NonNull
  public final TextView tvAepsTxnId;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommissionAmountValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorDate;

  @NonNull
  public final TextView tvOperatorMobileNo;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvOperatorType;

  @NonNull
  public final TextView tvStatus;

  /**
   * tvText1 to tvText6 are the last six parameters, and the Impl passes them slots 5 to 10 in
   * sequence.
   */
  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvText6;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected TransactionWalletHistoryRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAepsData, LinearLayout llData,
      LinearLayout llDataRecharge, RelativeLayout rlOperatorCircle, TextView tvAepsAadhaarNo,
      TextView tvAepsBankName, TextView tvAepsCommissionAmount, TextView tvAepsDate,
      TextView tvAepsMobile, TextView tvAepsMode, TextView tvAepsService, TextView tvAepsTxnId,
      TextView tvAmount, TextView tvCommissionAmountValue, TextView tvDate, TextView tvOperator,
      TextView tvOperatorDate, TextView tvOperatorMobileNo, TextView tvOperatorName,
      TextView tvOperatorType, TextView tvStatus, TextView tvText1, TextView tvText2,
      TextView tvText3, TextView tvText4, TextView tvText5, TextView tvText6) {
    // The Impl passes 0 here, so the base class tracks no observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAepsData = llAepsData;
    this.llData = llData;
    this.llDataRecharge = llDataRecharge;
    this.rlOperatorCircle = rlOperatorCircle;
    this.tvAepsAadhaarNo = tvAepsAadhaarNo;
    this.tvAepsBankName = tvAepsBankName;
    this.tvAepsCommissionAmount = tvAepsCommissionAmount;
    this.tvAepsDate = tvAepsDate;
    this.tvAepsMobile = tvAepsMobile;
    this.tvAepsMode = tvAepsMode;
    this.tvAepsService = tvAepsService;
    this.tvAepsTxnId = tvAepsTxnId;
    this.tvAmount = tvAmount;
    this.tvCommissionAmountValue = tvCommissionAmountValue;
    this.tvDate = tvDate;
    this.tvOperator = tvOperator;
    this.tvOperatorDate = tvOperatorDate;
    this.tvOperatorMobileNo = tvOperatorMobileNo;
    this.tvOperatorName = tvOperatorName;
    this.tvOperatorType = tvOperatorType;
    this.tvStatus = tvStatus;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static TransactionWalletHistoryRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, and
    // is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TransactionWalletHistoryRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the binding class
    // for this layout id, so the generic result is the Impl typed as this class.
    return ViewDataBinding.<TransactionWalletHistoryRecycleViewListBinding>inflateInternal(inflater, R.layout.transaction_wallet_history_recycle_view_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that add the view themselves.
   */
  @NonNull
  public static TransactionWalletHistoryRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component on to the deprecated overload, which then calls inflateInternal
    // with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TransactionWalletHistoryRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<TransactionWalletHistoryRecycleViewListBinding>inflateInternal(inflater, R.layout.transaction_wallet_history_recycle_view_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of
   * transaction_wallet_history_recycle_view_list.
   */
  public static TransactionWalletHistoryRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TransactionWalletHistoryRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for a view built from this layout id; the cast is
    // needed because that method returns the general type.
    return (TransactionWalletHistoryRecycleViewListBinding)bind(component, view, R.layout.transaction_wallet_history_recycle_view_list);
  }
}
