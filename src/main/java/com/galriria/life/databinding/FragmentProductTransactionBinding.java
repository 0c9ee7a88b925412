package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_product_transaction. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentProductTransactionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnGoToHome;

  @NonNull
  public final CardView cvDownloadView;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentProductTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDownload, MaterialButton btnGoToHome,
      CardView cvDownloadView, CustomToolbarDesignBinding includeLayout, TextView tvDate,
      TextView tvDiscountValue, TextView tvPriceValue, TextView tvProductName,
      TextView tvProductValue, TextView tvStatus, TextView tvTotalAmount,
      TextView tvTransactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnGoToHome = btnGoToHome;
    this.cvDownloadView = cvDownloadView;
    this.includeLayout = includeLayout;
    this.tvDate = tvDate;
    this.tvDiscountValue = tvDiscountValue;
    this.tvPriceValue = tvPriceValue;
    this.tvProductName = tvProductName;
    this.tvProductValue = tvProductValue;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentProductTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentProductTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductTransactionBinding>inflateInternal(inflater, R.layout.fragment_product_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentProductTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentProductTransactionBinding>inflateInternal(inflater, R.layout.fragment_product_transaction, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_product_transaction.
   */
  public static FragmentProductTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentProductTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProductTransactionBinding)bind(component, view, R.layout.fragment_product_transaction);
  }
}
