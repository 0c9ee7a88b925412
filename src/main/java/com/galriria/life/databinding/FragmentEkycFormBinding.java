/*
 * Declares the typed binding for the fragment_ekyc_form layout. It holds final public fields for
 * one MaterialButton, six ConstraintLayout containers, six TextInputEditText fields, one
 * TextInputLayout, six TextViews and the nested toolbar binding, plus static factories that return
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_ekyc_form, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. The concrete subclass FragmentEkycFormBindingImpl fills the fields by casting entries
 * of its slot array into the protected constructor. The fields are final, so they are set exactly
 * once there and never reassigned.
 */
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
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_ekyc_form. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentEkycFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnProcess;

  /**
   * In the Impl's slot order each container is directly followed by its FileSelected TextView:
   * 9/10 Aadhaar front, 11/12 Aadhaar back, 13/14 PAN card, 15/16 profile, 17/18 company/shop,
   * 19/20 other.
   */
  @NonNull
  public final ConstraintLayout clAadhaarBackContainer;

  @NonNull
  public final ConstraintLayout clAadhaarFrontContainer;

  @NonNull
  public final ConstraintLayout clCompanyContainer;

  @NonNull
  public final ConstraintLayout clOtherContainer;

  @NonNull
  public final ConstraintLayout clPancardContainer;

  @NonNull
  public final ConstraintLayout clProfileContainer;

  @NonNull
  public final TextInputEditText etAadhaarNumber;

  @NonNull
  public final TextInputEditText etDateOfBirth;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etOfficeLocation;

  @NonNull
  public final TextInputEditText etPanCardNumber;

  @NonNull
  public final TextInputEditText etUserLocation;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextView tvAadhaarBackFileSelected;

  @NonNull
  public final TextView tvAadhaarFrontFileSelected;

  @NonNull
  public final TextView tvOtherFileSelected;

  @NonNull
  public final TextView tvPanCardFileSelected;

  @NonNull
  public final TextView tvProfileFileSelected;

  @NonNull
  public final TextView tvShopFileSelected;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentEkycFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnProcess, ConstraintLayout clAadhaarBackContainer,
      ConstraintLayout clAadhaarFrontContainer, ConstraintLayout clCompanyContainer,
      ConstraintLayout clOtherContainer, ConstraintLayout clPancardContainer,
      ConstraintLayout clProfileContainer, TextInputEditText etAadhaarNumber,
      TextInputEditText etDateOfBirth, TextInputEditText etFullName,
      TextInputEditText etOfficeLocation, TextInputEditText etPanCardNumber,
      TextInputEditText etUserLocation, CustomToolbarDesignBinding includeLayout,
      TextInputLayout tilAadhaarNumber, TextView tvAadhaarBackFileSelected,
      TextView tvAadhaarFrontFileSelected, TextView tvOtherFileSelected,
      TextView tvPanCardFileSelected, TextView tvProfileFileSelected, TextView tvShopFileSelected) {
    // _localFieldCount tells the base class how many observed fields to track; the Impl passes 1,
    // for the included toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProcess = btnProcess;
    this.clAadhaarBackContainer = clAadhaarBackContainer;
    this.clAadhaarFrontContainer = clAadhaarFrontContainer;
    this.clCompanyContainer = clCompanyContainer;
    this.clOtherContainer = clOtherContainer;
    this.clPancardContainer = clPancardContainer;
    this.clProfileContainer = clProfileContainer;
    this.etAadhaarNumber = etAadhaarNumber;
    this.etDateOfBirth = etDateOfBirth;
    this.etFullName = etFullName;
    this.etOfficeLocation = etOfficeLocation;
    this.etPanCardNumber = etPanCardNumber;
    this.etUserLocation = etUserLocation;
    // Callers reach the toolbar's views through this binding's own fields, or its whole view
    // through includeLayout.getRoot().
    this.includeLayout = includeLayout;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tvAadhaarBackFileSelected = tvAadhaarBackFileSelected;
    this.tvAadhaarFrontFileSelected = tvAadhaarFrontFileSelected;
    this.tvOtherFileSelected = tvOtherFileSelected;
    this.tvPanCardFileSelected = tvPanCardFileSelected;
    this.tvProfileFileSelected = tvProfileFileSelected;
    this.tvShopFileSelected = tvShopFileSelected;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentEkycFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentEkycFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. When root is non-null and attachToRoot is false, root is used
    // only to build layout params, and the caller still adds getRoot() to a parent.
    return ViewDataBinding.<FragmentEkycFormBinding>inflateInternal(inflater, R.layout.fragment_ekyc_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEkycFormBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentEkycFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentEkycFormBinding>inflateInternal(inflater, R.layout.fragment_ekyc_form, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_ekyc_form.
   */
  public static FragmentEkycFormBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads, so bound and inflated
    // instances behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentEkycFormBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding already attached to view if there is one, and
    // otherwise creates a new one. The cast assumes view is the root of fragment_ekyc_form.
    return (FragmentEkycFormBinding)bind(component, view, R.layout.fragment_ekyc_form);
  }
}
