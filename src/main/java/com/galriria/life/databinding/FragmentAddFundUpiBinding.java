package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_add_fund_upi. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentAddFundUpiBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etAmount;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAddFundUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, MaterialButton btnSave, TextInputEditText etAmount,
      CustomToolbarDesignBinding includeLayout, LinearLayout llBtn, TextInputLayout tilAmount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.includeLayout = includeLayout;
    this.llBtn = llBtn;
    this.tilAmount = tilAmount;
    this.webView = webView;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAddFundUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddFundUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFundUpiBinding>inflateInternal(inflater, R.layout.fragment_add_fund_upi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFundUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddFundUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAddFundUpiBinding>inflateInternal(inflater, R.layout.fragment_add_fund_upi, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_add_fund_upi.
   */
  public static FragmentAddFundUpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddFundUpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddFundUpiBinding)bind(component, view, R.layout.fragment_add_fund_upi);
  }
}
