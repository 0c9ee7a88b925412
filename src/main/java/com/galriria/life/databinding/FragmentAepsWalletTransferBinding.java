package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_aeps_wallet_transfer. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentAepsWalletTransferBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final TextInputEditText etAEPSWallet;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etEWallet;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAepsWalletTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnTransfer, TextInputEditText etAEPSWallet,
      TextInputEditText etAmount, TextInputEditText etEWallet,
      CustomToolbarDesignBinding includeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransfer = btnTransfer;
    this.etAEPSWallet = etAEPSWallet;
    this.etAmount = etAmount;
    this.etEWallet = etEWallet;
    this.includeLayout = includeLayout;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAepsWalletTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsWalletTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAepsWalletTransferBinding>inflateInternal(inflater, R.layout.fragment_aeps_wallet_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAepsWalletTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAepsWalletTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAepsWalletTransferBinding>inflateInternal(inflater, R.layout.fragment_aeps_wallet_transfer, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_aeps_wallet_transfer.
   */
  public static FragmentAepsWalletTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAepsWalletTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAepsWalletTransferBinding)bind(component, view, R.layout.fragment_aeps_wallet_transfer);
  }
}
