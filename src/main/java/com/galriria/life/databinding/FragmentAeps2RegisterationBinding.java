package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_aeps_2_registeration. Each field is a view with an id in
 * that layout, looked up once when the binding is created.
 */
public abstract class FragmentAeps2RegisterationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobile;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final RelativeLayout rlAepsRegisterMain;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentAeps2RegisterationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnProceed, TextInputEditText etCompanyName,
      TextInputEditText etEmail, TextInputEditText etMobile,
      CustomToolbarDesignBinding includeLayout, RelativeLayout rlAepsRegisterMain,
      TextInputLayout tilCompanyName, TextInputLayout tilEmail, TextInputLayout tilMobile,
      TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.includeLayout = includeLayout;
    this.rlAepsRegisterMain = rlAepsRegisterMain;
    this.tilCompanyName = tilCompanyName;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentAeps2RegisterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAeps2RegisterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAeps2RegisterationBinding>inflateInternal(inflater, R.layout.fragment_aeps_2_registeration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAeps2RegisterationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAeps2RegisterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentAeps2RegisterationBinding>inflateInternal(inflater, R.layout.fragment_aeps_2_registeration, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_aeps_2_registeration.
   */
  public static FragmentAeps2RegisterationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAeps2RegisterationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAeps2RegisterationBinding)bind(component, view, R.layout.fragment_aeps_2_registeration);
  }
}
