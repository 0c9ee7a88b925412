package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_home. Each field is a view with an id in that layout,
 * looked up once when the binding is created.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayoutBanner;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final DotsIndicator dotIndicator;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final ImageView ivNsdl;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llHeadingAllService;

  @NonNull
  public final LinearLayout llHeadingMobileRecharge;

  @NonNull
  public final LinearLayout llHeadingNsdl;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final RelativeLayout rlBcAgent;

  @NonNull
  public final RecyclerView rvAllServiceGrid;

  @NonNull
  public final RecyclerView rvMobileRecharge;

  @NonNull
  public final RecyclerView rvOtherServiceGrid;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEWallet;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayoutBanner, ConstraintLayout clMain, DotsIndicator dotIndicator,
      CustomToolbarDesignBinding includeLayout, ImageView ivNsdl, LinearLayout llCard,
      LinearLayout llHeadingAllService, LinearLayout llHeadingMobileRecharge,
      LinearLayout llHeadingNsdl, LinearLayout llOther, TextView marqueeText,
      RelativeLayout rlBcAgent, RecyclerView rvAllServiceGrid, RecyclerView rvMobileRecharge,
      RecyclerView rvOtherServiceGrid, NestedScrollView scrollView, TextView tvEWallet,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayoutBanner = clLayoutBanner;
    this.clMain = clMain;
    this.dotIndicator = dotIndicator;
    this.includeLayout = includeLayout;
    this.ivNsdl = ivNsdl;
    this.llCard = llCard;
    this.llHeadingAllService = llHeadingAllService;
    this.llHeadingMobileRecharge = llHeadingMobileRecharge;
    this.llHeadingNsdl = llHeadingNsdl;
    this.llOther = llOther;
    this.marqueeText = marqueeText;
    this.rlBcAgent = rlBcAgent;
    this.rvAllServiceGrid = rvAllServiceGrid;
    this.rvMobileRecharge = rvMobileRecharge;
    this.rvOtherServiceGrid = rvOtherServiceGrid;
    this.scrollView = scrollView;
    this.tvEWallet = tvEWallet;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_home.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
