package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_support_ticket. Each field is a view with an id in that
 * layout, looked up once when the binding is created.
 */
public abstract class FragmentSupportTicketBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvSelectService;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etTxnId;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final RecyclerView rvTicketsList;

  @NonNull
  public final TextView tvRequest;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentSupportTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvSelectService, MaterialButton btnBack, MaterialButton btnSave,
      TextInputEditText etMessage, TextInputEditText etTxnId,
      CustomToolbarDesignBinding includeLayout, RecyclerView rvTicketsList, TextView tvRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvSelectService = atvSelectService;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etMessage = etMessage;
    this.etTxnId = etTxnId;
    this.includeLayout = includeLayout;
    this.rvTicketsList = rvTicketsList;
    this.tvRequest = tvRequest;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportTicketBinding>inflateInternal(inflater, R.layout.fragment_support_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentSupportTicketBinding>inflateInternal(inflater, R.layout.fragment_support_ticket, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_support_ticket.
   */
  public static FragmentSupportTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSupportTicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSupportTicketBinding)bind(component, view, R.layout.fragment_support_ticket);
  }
}
