/*
 * Holds typed references to the views of the commission_plan_recycle_view_list layout: a CardView,
 * several containers and paired label/value TextViews for price, from, to, commission amount,
 * type, GST and TDS. The static inflate overloads inflate the layout, and the bind overloads
 * attach to an already inflated view. Both paths go through ViewDataBinding, which builds the
 * concrete subclass and hands each looked-up view to the protected constructor. The constructor
 * stores every view in a public final field, so callers read the views directly after inflation
 * with no further lookups.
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

import com.galriria.life.R;

public abstract class CommissionPlanRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final RelativeLayout llCommissionAmount;

  @NonNull
  public final RelativeLayout llForm;

  @NonNull
  public final RelativeLayout llGst;

  /**
   * The only LinearLayout among the containers; the others are RelativeLayouts, so layout
   * parameters set on its children must be LinearLayout ones.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout llTo;

  @NonNull
  public final TextView tvCommissionAmount;

  @NonNull
  public final TextView tvCommissionAmountValue;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromValue;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvGstValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTDS;

  @NonNull
  public final TextView tvTDSValue;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View verticalLine;

  /**
   * Receives the views in this class's field order, while the subclass picks each one from its
   * lookup array by slot. The argument order here and in the subclass call must match one for one,
   * or views land in the wrong fields or a cast fails.
   */
  protected CommissionPlanRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvMain, RelativeLayout llCommissionAmount,
      RelativeLayout llForm, RelativeLayout llGst, LinearLayout llPrice, RelativeLayout llTo,
      TextView tvCommissionAmount, TextView tvCommissionAmountValue, TextView tvFrom,
      TextView tvFromValue, TextView tvGst, TextView tvGstValue, TextView tvPrice, TextView tvTDS,
      TextView tvTDSValue, TextView tvTo, TextView tvToValue, TextView tvType, TextView tvTypeValue,
      View verticalLine) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.llCommissionAmount = llCommissionAmount;
    this.llForm = llForm;
    this.llGst = llGst;
    this.llPrice = llPrice;
    this.llTo = llTo;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvCommissionAmountValue = tvCommissionAmountValue;
    this.tvFrom = tvFrom;
    this.tvFromValue = tvFromValue;
    this.tvGst = tvGst;
    this.tvGstValue = tvGstValue;
    this.tvPrice = tvPrice;
    this.tvTDS = tvTDS;
    this.tvTDSValue = tvTDSValue;
    this.tvTo = tvTo;
    this.tvToValue = tvToValue;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
    this.verticalLine = verticalLine;
  }

  /**
   * Forwards with the default component. With attachToRoot true, the inflated view is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static CommissionPlanRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CommissionPlanRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.commission_plan_recycle_view_list and returns the binding
    // created for it; the type argument fixes the return type.
    return ViewDataBinding.<CommissionPlanRecycleViewListBinding>inflateInternal(inflater, R.layout.commission_plan_recycle_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommissionPlanRecycleViewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not applied until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CommissionPlanRecycleViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommissionPlanRecycleViewListBinding>inflateInternal(inflater, R.layout.commission_plan_recycle_view_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static CommissionPlanRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CommissionPlanRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, hence the cast to this class.
    return (CommissionPlanRecycleViewListBinding)bind(component, view, R.layout.commission_plan_recycle_view_list);
  }
}
