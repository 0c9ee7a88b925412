/*
 * Connects the fragment_wallet_transfer form to the data binding runtime. It maps the view tree
 * into an 11-slot array, passes the typed slots to the abstract parent, keeps the root view itself
 * and links the included toolbar binding. A single dirty-flag word records toolbar changes (0x1)
 * and full invalidation (0x2). executeBindings only clears these flags and rebinds the toolbar,
 * because the form binds no expressions of its own.
 */
package com.galriria.life.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWalletTransferBindingImpl extends FragmentWalletTransferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 slots match the count given to mapBindings: slot 0 is the root, slot 1 is the
        // toolbar include, and slots 2 to 10 are the form's views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The toolbar layout sits inside the root at slot 0, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {com.galriria.life.R.layout.custom_toolbar_design});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, btnTransfer maps to slot 10, and bindings[10] becomes the parent's first
        // view argument.
        sViewsWithIds.put(com.galriria.life.R.id.scrollView, 2);
        sViewsWithIds.put(com.galriria.life.R.id.tvTitle, 3);
        sViewsWithIds.put(com.galriria.life.R.id.tilMobileNumber, 4);
        sViewsWithIds.put(com.galriria.life.R.id.etMobileNumber, 5);
        sViewsWithIds.put(com.galriria.life.R.id.tilName, 6);
        sViewsWithIds.put(com.galriria.life.R.id.etName, 7);
        sViewsWithIds.put(com.galriria.life.R.id.tilAmount, 8);
        sViewsWithIds.put(com.galriria.life.R.id.etAmount, 9);
        sViewsWithIds.put(com.galriria.life.R.id.btnTransfer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWalletTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWalletTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, btnTransfer first, so swapping two
        // arguments of the same type would silently swap the views.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Field initializers run after super(...) returns, so the flags are set here, before
        // invalidateAll narrows them.
        this.mDirtyFlags = -1;
        // Registers includeLayout as local field 0, the one field counted by the 1 passed to
        // super.
        setContainedBinding(this.includeLayout);


        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then associates this
        // binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all the flags with the full-invalidation bit; the toolbar is
                // invalidated on its own just after.
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar binding that still has work keeps this binding reported as pending.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.galriria.life.databinding.CustomToolbarDesignBinding IncludeLayout, int fieldId) {
        // fieldId 0 sets flag 0x1; other field ids leave the flags untouched and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes during the rebind schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
