package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Typed view holder for R.layout.support_ticket_history_list_recycle_view_list. Each field is a
 * view with an id in that layout, looked up once when the binding is created.
 */
public abstract class SupportTicketHistoryListRecycleViewListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdminMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTxnId;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected SupportTicketHistoryListRecycleViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdminMessage, TextView tvDate, TextView tvMessage,
      TextView tvService, TextView tvStatus, TextView tvTicketId, TextView tvTxnId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdminMessage = tvAdminMessage;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvService = tvService;
    this.tvStatus = tvStatus;
    this.tvTicketId = tvTicketId;
    this.tvTxnId = tvTxnId;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static SupportTicketHistoryListRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SupportTicketHistoryListRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SupportTicketHistoryListRecycleViewListBinding>inflateInternal(inflater, R.layout.support_ticket_history_list_recycle_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static SupportTicketHistoryListRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SupportTicketHistoryListRecycleViewListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<SupportTicketHistoryListRecycleViewListBinding>inflateInternal(inflater, R.layout.support_ticket_history_list_recycle_view_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of
   * support_ticket_history_list_recycle_view_list.
   */
  public static SupportTicketHistoryListRecycleViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static SupportTicketHistoryListRecycleViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SupportTicketHistoryListRecycleViewListBinding)bind(component, view, R.layout.support_ticket_history_list_recycle_view_list);
  }
}
