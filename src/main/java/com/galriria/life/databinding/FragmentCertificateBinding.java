package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_certificate. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentCertificateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final ConstraintLayout imgCertificate;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvCUserName;

  @NonNull
  public final TextView tvCertificateForValue;

  @NonNull
  public final TextView tvDateOfJoiningValue;

  @NonNull
  public final TextView tvDateOfValidValue;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvUserIdValue;

  @NonNull
  public final TextView tvUserMsg;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, MaterialButton btnDownload, ConstraintLayout imgCertificate,
      CustomToolbarDesignBinding includeLayout, LinearLayout llBtn, TextView tvCUserName,
      TextView tvCertificateForValue, TextView tvDateOfJoiningValue, TextView tvDateOfValidValue,
      TextView tvHeading, TextView tvUserIdValue, TextView tvUserMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.imgCertificate = imgCertificate;
    this.includeLayout = includeLayout;
    this.llBtn = llBtn;
    this.tvCUserName = tvCUserName;
    this.tvCertificateForValue = tvCertificateForValue;
    this.tvDateOfJoiningValue = tvDateOfJoiningValue;
    this.tvDateOfValidValue = tvDateOfValidValue;
    this.tvHeading = tvHeading;
    this.tvUserIdValue = tvUserIdValue;
    this.tvUserMsg = tvUserMsg;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCertificateBinding>inflateInternal(inflater, R.layout.fragment_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentCertificateBinding>inflateInternal(inflater, R.layout.fragment_certificate, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_certificate.
   */
  public static FragmentCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCertificateBinding)bind(component, view, R.layout.fragment_certificate);
  }
}
