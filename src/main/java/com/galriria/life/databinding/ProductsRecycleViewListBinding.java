/*
 * Gives typed access to the fifteen views of one products_recycle_view_list item: a card, a
 * Material ShapeableImageView, layout containers and eight text views. Callers inflate the item
 * with an inflate overload or wrap an inflated one with bind. Both paths resolve through
 * ViewDataBinding with R.layout.products_recycle_view_list. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galriria.life.R;

public abstract class ProductsRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  /**
   * Typed as a ShapeableImageView, so callers can use its shape appearance API and not only plain
   * ImageView methods.
   */
  @NonNull
  public final ShapeableImageView imgProductImg;

  @NonNull
  public final LinearLayout llDiscount;

  /**
   * Declared as a RelativeLayout even though llDiscount and llTotalPrice are LinearLayouts; code
   * that casts or sets layout parameters on it must use the RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout llPrice;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final RelativeLayout rlBuyNow;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceValue;

  /**
   * Passes component, root and observed local field count to ViewDataBinding, then stores all
   * fifteen child views in final fields; the parameters follow the same order as the field
   * declarations.
   */
  protected ProductsRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMain, ShapeableImageView imgProductImg,
      LinearLayout llDiscount, RelativeLayout llPrice, LinearLayout llTotalPrice,
      RelativeLayout rlBuyNow, RelativeLayout rlImg, TextView tvBuyNow, TextView tvDiscount,
      TextView tvDiscountValue, TextView tvPrice, TextView tvPriceValue, TextView tvProductName,
      TextView tvTotalPrice, TextView tvTotalPriceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.imgProductImg = imgProductImg;
    this.llDiscount = llDiscount;
    this.llPrice = llPrice;
    this.llTotalPrice = llTotalPrice;
    this.rlBuyNow = rlBuyNow;
    this.rlImg = rlImg;
    this.tvBuyNow = tvBuyNow;
    this.tvDiscount = tvDiscount;
    this.tvDiscountValue = tvDiscountValue;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvProductName = tvProductName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceValue = tvTotalPriceValue;
  }

  /**
   * With attachToRoot true the item joins root directly; with false, root only gives layout
   * parameters and the returned root view must still be added by the caller.
   */
  @NonNull
  public static ProductsRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsRecycleViewListBinding>inflateInternal(inflater, R.layout.products_recycle_view_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so no layout parameters are taken from a parent.
   */
  @NonNull
  public static ProductsRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductsRecycleViewListBinding>inflateInternal(inflater, R.layout.products_recycle_view_list, null, false, component);
  }

  /**
   * Works on a view inflated from products_recycle_view_list; the cast assumes the binder resolved
   * for that layout is this type.
   */
  public static ProductsRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductsRecycleViewListBinding)bind(component, view, R.layout.products_recycle_view_list);
  }
}
