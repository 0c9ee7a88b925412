package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_payout. Each field is a view with an id in that layout,
 * looked up once when the binding is created.
 */
public abstract class FragmentPayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvAccountNumber;

  @NonNull
  public final AutoCompleteTextView atvType;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etComment;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAccountNumber;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextInputLayout tilType;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentPayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvAccountNumber, AutoCompleteTextView atvType,
      MaterialButton btnProceed, TextInputEditText etAmount, TextInputEditText etComment,
      CustomToolbarDesignBinding includeLayout, TextInputLayout tilAccountNumber,
      TextInputLayout tilAmount, TextInputLayout tilComment, TextInputLayout tilType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvAccountNumber = atvAccountNumber;
    this.atvType = atvType;
    this.btnProceed = btnProceed;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.includeLayout = includeLayout;
    this.tilAccountNumber = tilAccountNumber;
    this.tilAmount = tilAmount;
    this.tilComment = tilComment;
    this.tilType = tilType;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayoutBinding>inflateInternal(inflater, R.layout.fragment_payout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentPayoutBinding>inflateInternal(inflater, R.layout.fragment_payout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_payout.
   */
  public static FragmentPayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPayoutBinding)bind(component, view, R.layout.fragment_payout);
  }
}
