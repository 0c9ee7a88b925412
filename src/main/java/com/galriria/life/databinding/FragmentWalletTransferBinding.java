/*
 * Holds typed handles to the views of the fragment_wallet_transfer layout: name, mobile number and
 * amount inputs with their wrapping layouts, a transfer button, a title and an included toolbar
 * binding. A concrete subclass fills the final fields once, through the protected constructor.
 * Callers get an instance either by inflating the layout or by binding a view already inflated
 * from it. Every factory ends in the data binding runtime with this layout's resource id.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

public abstract class FragmentWalletTransferBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnTransfer;

    @NonNull
    public final TextInputEditText etAmount;

    @NonNull
    public final TextInputEditText etMobileNumber;

    @NonNull
    public final TextInputEditText etName;

    /**
     * This is the binding of the included custom_toolbar_design layout rather than a plain view,
     * so the toolbar's own views are reached through it.
     */
    @NonNull
    public final CustomToolbarDesignBinding includeLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputLayout tilAmount;

    @NonNull
    public final TextInputLayout tilMobileNumber;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount tells the base class how many observed local fields to track; the subclass
     * passes 1, for includeLayout.
     */
    protected FragmentWalletTransferBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton btnTransfer, TextInputEditText etAmount,
        TextInputEditText etMobileNumber, TextInputEditText etName,
        CustomToolbarDesignBinding includeLayout, NestedScrollView scrollView,
        TextInputLayout tilAmount, TextInputLayout tilMobileNumber, TextInputLayout tilName,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTransfer = btnTransfer;
        this.etAmount = etAmount;
        this.etMobileNumber = etMobileNumber;
        this.etName = etName;
        this.includeLayout = includeLayout;
        this.scrollView = scrollView;
        this.tilAmount = tilAmount;
        this.tilMobileNumber = tilMobileNumber;
        this.tilName = tilName;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default binding component. root supplies layout parameters, and when attachToRoot
     * is true the inflated view is also added to root.
     */
    @NonNull
    public static FragmentWalletTransferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWalletTransferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentWalletTransferBinding>inflateInternal(inflater, R.layout.fragment_wallet_transfer, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root view is neither attached to
     * a parent nor given parent layout parameters.
     */
    @NonNull
    public static FragmentWalletTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWalletTransferBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentWalletTransferBinding>inflateInternal(inflater, R.layout.fragment_wallet_transfer, null, false, component);
    }

    /**
     * Binds a view that already exists instead of inflating a new one, using the default
     * component.
     */
    public static FragmentWalletTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWalletTransferBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime builds the binding for the layout id passed here, so the view is expected to
        // be the root of fragment_wallet_transfer.
        return (FragmentWalletTransferBinding)bind(component, view, R.layout.fragment_wallet_transfer);
    }
}
