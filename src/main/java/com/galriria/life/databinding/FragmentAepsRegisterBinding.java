/*
 * Declares the binding for fragment_aeps_register and exposes its views as public final fields.
 * These cover a company-name, email and mobile form with a proceed button, and Aadhaar-number and
 * mobile-number inputs. They also cover a two-button RadioGroup, a device message, a capture
 * button and the included toolbar binding. The static inflate and bind methods all go through
 * ViewDataBinding, which picks the concrete binding by layout id. That subclass then supplies
 * every view through the protected constructor.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Has no binding variables. Each field is set once in the constructor and never changes, so
 * callers can keep the references.
 */
public abstract class FragmentAepsRegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final ConstraintLayout clAepsBankRegisterMain;

  @NonNull
  public final ConstraintLayout clAepsRegisterMain;

  @NonNull
  public final ConstraintLayout elMain;

  @NonNull
  public final TextInputEditText etAadhaarNumber;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * etMobile and etMobileNumber are different inputs with their own wrappers, tilMobile and
   * tilMobileNumber. Reading the wrong one returns the other field's text.
   */
  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final RadioGroup groupRadio;

  /**
   * Holds a binding for the included toolbar layout rather than a plain view. The concrete class
   * watches it and forwards rebinds to it.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  /**
   * radioId1 and radioId2 are the two choices inside groupRadio.
   */
  @NonNull
  public final RadioButton radioId1;

  @NonNull
  public final RadioButton radioId2;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilAadhaarNumber;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextView tvBankTitle;

  @NonNull
  public final TextView tvDeviceMsg;

  @NonNull
  public final TextView tvSelectBank;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the order in which FragmentAepsRegisterBindingImpl casts its
   * mapped slots. Many neighbours share a type, such as the five TextInputEditTexts, so a swap
   * still compiles and silently binds the wrong view to a field.
   */
  protected FragmentAepsRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCapture, MaterialButton btnProceed,
      ConstraintLayout clAepsBankRegisterMain, ConstraintLayout clAepsRegisterMain,
      ConstraintLayout elMain, TextInputEditText etAadhaarNumber, TextInputEditText etCompanyName,
      TextInputEditText etEmail, TextInputEditText etMobile, TextInputEditText etMobileNumber,
      RadioGroup groupRadio, CustomToolbarDesignBinding includeLayout, RadioButton radioId1,
      RadioButton radioId2, RelativeLayout rlTitle, NestedScrollView scrollView,
      TextInputLayout tilAadhaarNumber, TextInputLayout tilCompanyName, TextInputLayout tilEmail,
      TextInputLayout tilMobile, TextInputLayout tilMobileNumber, TextView tvBankTitle,
      TextView tvDeviceMsg, TextView tvSelectBank, TextView tvSubTitle, TextView tvTitle) {
    // _localFieldCount sets how many child objects the parent tracks for changes. The concrete
    // class passes 1, for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.btnProceed = btnProceed;
    this.clAepsBankRegisterMain = clAepsBankRegisterMain;
    this.clAepsRegisterMain = clAepsRegisterMain;
    this.elMain = elMain;
    this.etAadhaarNumber = etAadhaarNumber;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etMobileNumber = etMobileNumber;
    this.groupRadio = groupRadio;
    this.includeLayout = includeLayout;
    this.radioId1 = radioId1;
    this.radioId2 = radioId2;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tilAadhaarNumber = tilAadhaarNumber;
    this.tilCompanyName = tilCompanyName;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilMobileNumber = tilMobileNumber;
    this.tvBankTitle = tvBankTitle;
    this.tvDeviceMsg = tvDeviceMsg;
    this.tvSelectBank = tvSelectBank;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAepsRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component is set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAepsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAepsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_aeps_register and returns the binding that ViewDataBinding
    // creates for it. The generic call casts that result to this class without checking.
    return ViewDataBinding.<FragmentAepsRegisterBinding>inflateInternal(inflater, R.layout.fragment_aeps_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAepsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentAepsRegisterBinding>inflateInternal(inflater, R.layout.fragment_aeps_register, null, false, component);
  }

  public static FragmentAepsRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAepsRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the fragment_aeps_register id, so the view must have been
    // inflated from that layout.
    return (FragmentAepsRegisterBinding)bind(component, view, R.layout.fragment_aeps_register);
  }
}
