/*
 * Holds typed references to the 15 views of the activity_update_password layout: two password
 * inputs with their wrappers, a checkbox row, a button, five text views and their containers.
 * Callers get an instance only through the static inflate and bind methods. These resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_update_password.
 * The defaulting overloads add DataBindingUtil.getDefaultComponent().
 * ActivityUpdatePasswordBindingImpl supplies every view through the protected constructor.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
 * Abstract, so instances come from the Impl, which maps views to slots; every field is final and
 * set once.
 */
public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CheckBox customCheckbox;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextView tvBackToSignIn;

  @NonNull
  public final TextView tvKeepMeRemember;

  @NonNull
  public final TextView tvRegisterHere;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignIntoYourAccount;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Parameters follow the alphabetical order of field names, not the layout order. Five are
   * TextViews and two pairs share input types, so swapping two arguments of the same type would
   * still compile but wire the wrong view.
   */
  protected ActivityUpdatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCreate, ConstraintLayout clMain,
      CheckBox customCheckbox, TextInputEditText etConfirmPassword,
      TextInputEditText etNewPassword, LinearLayout llCheckbox, NestedScrollView scrollView,
      TextInputLayout tilConfirmPassword, TextInputLayout tilNewPassword, TextView tvBackToSignIn,
      TextView tvKeepMeRemember, TextView tvRegisterHere, TextView tvSignIn,
      TextView tvSignIntoYourAccount, TextView tvWelcome) {
    // The Impl passes 0 because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.clMain = clMain;
    this.customCheckbox = customCheckbox;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.llCheckbox = llCheckbox;
    this.scrollView = scrollView;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tvBackToSignIn = tvBackToSignIn;
    this.tvKeepMeRemember = tvKeepMeRemember;
    this.tvRegisterHere = tvRegisterHere;
    this.tvSignIn = tvSignIn;
    this.tvSignIntoYourAccount = tvSignIntoYourAccount;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, null, false, component);
  }

  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated activity_update_password layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id check inside ViewDataBinding.bind.
    return (ActivityUpdatePasswordBinding)bind(component, view, R.layout.activity_update_password);
  }
}
