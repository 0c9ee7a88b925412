/*
 * Typed holder for the mobile recharge layout's views. Each public final field keeps one
 * reference, set once by the protected constructor, and the static inflate and bind methods create
 * or attach instances. The non-deprecated overloads add the default binding component and delegate
 * to the deprecated ones, which call inflateInternal or the base bind with
 * R.layout.fragment_mobile_recharge. includeLayout is a nested binding for the toolbar, so its
 * views are reached through it.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

public abstract class FragmentMobileRechargeBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvMobileOperator;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etRechargePlan;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Nested binding rather than a view; a subclass is expected to register it so its lifecycle and
   * changes follow this binding.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final RecyclerView rvRechargePlanList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayoutOperator;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilMobileOperator;

  @NonNull
  public final TextInputLayout tilRechargePlan;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewPlan;

  /**
   * Receives views already located by a subclass, in this fixed parameter order. Two arguments of
   * the same type passed in swapped order would compile and silently mix up fields.
   */
  protected FragmentMobileRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvMobileOperator, MaterialButton btnProceed,
      TextInputEditText etMobileNumber, TextInputEditText etRechargePlan,
      TextInputEditText etSearch, CustomToolbarDesignBinding includeLayout,
      RecyclerView rvRechargePlanList, NestedScrollView scrollView, TabLayout tabLayoutOperator,
      TextInputLayout tilMobileNumber, TextInputLayout tilMobileOperator,
      TextInputLayout tilRechargePlan, TextInputLayout tilSearch, TextView tvTitle,
      TextView tvViewPlan) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.atvMobileOperator = atvMobileOperator;
    this.btnProceed = btnProceed;
    this.etMobileNumber = etMobileNumber;
    this.etRechargePlan = etRechargePlan;
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.rvRechargePlanList = rvRechargePlanList;
    this.scrollView = scrollView;
    this.tabLayoutOperator = tabLayoutOperator;
    this.tilMobileNumber = tilMobileNumber;
    this.tilMobileOperator = tilMobileOperator;
    this.tilRechargePlan = tilRechargePlan;
    this.tilSearch = tilSearch;
    this.tvTitle = tvTitle;
    this.tvViewPlan = tvViewPlan;
  }

  /**
   * Shorthand that uses the default component and no parent view.
   */
  @NonNull
  public static FragmentMobileRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params. attachToRoot decides whether the inflated view is also added to
   * root.
   */
  @NonNull
  public static FragmentMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mobile_recharge with the given component and returns its
    // binding.
    return ViewDataBinding.<FragmentMobileRechargeBinding>inflateInternal(inflater, R.layout.fragment_mobile_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back unattached.
    return ViewDataBinding.<FragmentMobileRechargeBinding>inflateInternal(inflater, R.layout.fragment_mobile_recharge, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentMobileRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class creates the binding for fragment_mobile_recharge; the
    // cast narrows its general return type.
    return (FragmentMobileRechargeBinding)bind(component, view, R.layout.fragment_mobile_recharge);
  }
}
