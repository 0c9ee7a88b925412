/*
 * Gives callers typed, final references to the views of the fragment_dmt_recharge_transaction
 * layout, plus static factories that create or attach them. Each inflate or bind overload without
 * a component forwards to its twin with DataBindingUtil.getDefaultComponent(). Those twins go
 * through ViewDataBinding with this layout's resource id. The constructor is protected, so
 * instances come only from these factories, through a subclass that locates the views and passes
 * them in.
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

public abstract class FragmentDmtRechargeTransactionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnGoToHome;

  @NonNull
  public final ConstraintLayout clDownloadView;

  @NonNull
  public final ConstraintLayout clTransactionDetailMain;

  @NonNull
  public final MaterialCardView cvDownloadView;

  /**
   * Holds the nested binding of the included toolbar layout rather than a View, so the toolbar's
   * own views are reached through this object.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIFScCode;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvRUserName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Stores each view a subclass has already located. Arguments are matched by position, so the
   * parameter order must stay in step with the subclass call. _localFieldCount goes to
   * ViewDataBinding, where it sizes the table of observed fields.
   */
  protected FragmentDmtRechargeTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDownload, MaterialButton btnGoToHome,
      ConstraintLayout clDownloadView, ConstraintLayout clTransactionDetailMain,
      MaterialCardView cvDownloadView, CustomToolbarDesignBinding includeLayout,
      NestedScrollView scrollView, TextView tvAmount, TextView tvDate, TextView tvIFScCode,
      TextView tvMobileNumber, TextView tvRUserName, TextView tvStatus, TextView tvTitle,
      TextView tvTransactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnGoToHome = btnGoToHome;
    this.clDownloadView = clDownloadView;
    this.clTransactionDetailMain = clTransactionDetailMain;
    this.cvDownloadView = cvDownloadView;
    this.includeLayout = includeLayout;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvIFScCode = tvIFScCode;
    this.tvMobileNumber = tvMobileNumber;
    this.tvRUserName = tvRUserName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * Inflates under the default component. When attachToRoot is false, root only supplies layout
   * parameters and the returned views stay detached.
   */
  @NonNull
  public static FragmentDmtRechargeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmtRechargeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDmtRechargeTransactionBinding>inflateInternal(inflater, R.layout.fragment_dmt_recharge_transaction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentDmtRechargeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmtRechargeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDmtRechargeTransactionBinding>inflateInternal(inflater, R.layout.fragment_dmt_recharge_transaction, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one. The
   * layout id lets the library choose the concrete class, and the result is cast to this type.
   */
  public static FragmentDmtRechargeTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDmtRechargeTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDmtRechargeTransactionBinding)bind(component, view, R.layout.fragment_dmt_recharge_transaction);
  }
}
