/*
 * Gives callers typed references to the views of the fragment_ekyc_detail_form layout: a submit
 * button, a card, an included toolbar, a scroll container, pairs of lbl- and tv-prefixed
 * TextViews, and six ConstraintLayouts named line to line5. Each inflate or bind overload without
 * a component forwards with DataBindingUtil.getDefaultComponent(). Those overloads hand this
 * layout's resource id to ViewDataBinding. Nothing here sets text or values, so whoever holds the
 * binding fills in the TextViews.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galriria.life.R;

public abstract class FragmentEkycDetailFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cvUserDetail;

  /**
   * Nested binding of the included toolbar, used to reach the toolbar's own views.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  /**
   * The lbl and tv fields are all plain TextViews, and their text is left to the code holding this
   * binding.
   */
  @NonNull
  public final TextView lblAadhaarNumber;

  @NonNull
  public final TextView lblDateOfBirth;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPanNumber;

  @NonNull
  public final TextView lblShopLocation;

  @NonNull
  public final TextView lblUserLocation;

  /**
   * Despite their names, line through line5 are ConstraintLayout containers, not simple divider
   * views.
   */
  @NonNull
  public final ConstraintLayout line;

  @NonNull
  public final ConstraintLayout line1;

  @NonNull
  public final ConstraintLayout line2;

  @NonNull
  public final ConstraintLayout line3;

  @NonNull
  public final ConstraintLayout line4;

  @NonNull
  public final ConstraintLayout line5;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAadhaarNumber;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPanNumber;

  @NonNull
  public final TextView tvShopLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLocation;

  /**
   * Stores twenty-three views handed over by a subclass, matched purely by position, so any change
   * to the parameter order must be mirrored in the caller. _localFieldCount goes to
   * ViewDataBinding to size its observer table.
   */
  protected FragmentEkycDetailFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSubmit, MaterialCardView cvUserDetail,
      CustomToolbarDesignBinding includeLayout, TextView lblAadhaarNumber, TextView lblDateOfBirth,
      TextView lblName, TextView lblPanNumber, TextView lblShopLocation, TextView lblUserLocation,
      ConstraintLayout line, ConstraintLayout line1, ConstraintLayout line2, ConstraintLayout line3,
      ConstraintLayout line4, ConstraintLayout line5, NestedScrollView scrollView,
      TextView tvAadhaarNumber, TextView tvDateOfBirth, TextView tvName, TextView tvPanNumber,
      TextView tvShopLocation, TextView tvTitle, TextView tvUserLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cvUserDetail = cvUserDetail;
    this.includeLayout = includeLayout;
    this.lblAadhaarNumber = lblAadhaarNumber;
    this.lblDateOfBirth = lblDateOfBirth;
    this.lblName = lblName;
    this.lblPanNumber = lblPanNumber;
    this.lblShopLocation = lblShopLocation;
    this.lblUserLocation = lblUserLocation;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.scrollView = scrollView;
    this.tvAadhaarNumber = tvAadhaarNumber;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvName = tvName;
    this.tvPanNumber = tvPanNumber;
    this.tvShopLocation = tvShopLocation;
    this.tvTitle = tvTitle;
    this.tvUserLocation = tvUserLocation;
  }

  /**
   * Inflates under the default component. When attachToRoot is false, root only shapes the layout
   * parameters of the result.
   */
  @NonNull
  public static FragmentEkycDetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEkycDetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEkycDetailFormBinding>inflateInternal(inflater, R.layout.fragment_ekyc_detail_form, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentEkycDetailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEkycDetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEkycDetailFormBinding>inflateInternal(inflater, R.layout.fragment_ekyc_detail_form, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating new views. The layout id
   * selects the concrete class, and the result is cast to this type.
   */
  public static FragmentEkycDetailFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEkycDetailFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEkycDetailFormBinding)bind(component, view, R.layout.fragment_ekyc_detail_form);
  }
}
