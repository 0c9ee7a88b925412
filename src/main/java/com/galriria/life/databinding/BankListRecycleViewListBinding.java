/*
 * Holds typed references to the views of the bank_list_recycle_view_list layout and offers static
 * factories that create or attach a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that one layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. Once a factory returns, callers reach the views only
 * through the final fields, which the constructor fills exactly once.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Abstract with a protected constructor, so code outside the subclass chain gets an instance only
 * from inflate or bind, with every view field already set.
 */
public abstract class BankListRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvIfscCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValue;

  protected BankListRecycleViewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMain, RelativeLayout rlStatus, TextView tvAccountHolderName,
      TextView tvAccountNumber, TextView tvBankName, TextView tvIfscCode, TextView tvStatus,
      TextView tvStatusValue) {
    // The superclass receives the component, the layout root and the number of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.rlStatus = rlStatus;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvIfscCode = tvIfscCode;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
  }

  @NonNull
  public static BankListRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time, so the result follows
    // any global component installed earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankListRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<BankListRecycleViewListBinding>inflateInternal(inflater, R.layout.bank_list_recycle_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static BankListRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankListRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, and its layout_
    // attributes have no parent to be resolved against.
    return ViewDataBinding.<BankListRecycleViewListBinding>inflateInternal(inflater, R.layout.bank_list_recycle_view_list, null, false, component);
  }

  @NonNull
  public static BankListRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BankListRecycleViewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated bank_list_recycle_view_list tree; the
    // cast assumes bind returns a binding of this type.
    return (BankListRecycleViewListBinding)bind(component, view, R.layout.bank_list_recycle_view_list);
  }
}
