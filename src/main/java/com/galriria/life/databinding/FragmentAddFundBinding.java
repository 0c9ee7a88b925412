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
import com.google.android.material.textfield.TextInputEditText;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_add_fund. Each field is a view with an id in that layout,
 * looked up once when the binding is created.
 */
public abstract class FragmentAddFundBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddMoney;

  @NonNull
  public final ConstraintLayout clAddFund;

  @NonNull
  public final ConstraintLayout clScreenshotContainer;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etTransactionId;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextView tvFileSelected;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAddFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddMoney, ConstraintLayout clAddFund,
      ConstraintLayout clScreenshotContainer, TextInputEditText etAmount,
      TextInputEditText etTransactionId, CustomToolbarDesignBinding includeLayout,
      TextView tvFileSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMoney = btnAddMoney;
    this.clAddFund = clAddFund;
    this.clScreenshotContainer = clScreenshotContainer;
    this.etAmount = etAmount;
    this.etTransactionId = etTransactionId;
    this.includeLayout = includeLayout;
    this.tvFileSelected = tvFileSelected;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAddFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFundBinding>inflateInternal(inflater, R.layout.fragment_add_fund, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAddFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAddFundBinding>inflateInternal(inflater, R.layout.fragment_add_fund, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_add_fund.
   */
  public static FragmentAddFundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAddFundBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddFundBinding)bind(component, view, R.layout.fragment_add_fund);
  }
}
