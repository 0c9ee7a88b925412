/*
 * Connects the fragment_transaction layout to the data binding runtime. It finds the layout's
 * views and the included toolbar binding, stores them, and keeps a dirty-flag word that drives
 * rebinding. Construction maps the view tree into an 11-slot array, passes the typed slots to the
 * parent, links the toolbar binding and marks everything dirty. A toolbar change sets flag 0x1,
 * and invalidateAll sets 0x2. executeBindings clears the flags and rebinds only the toolbar,
 * because no expressions of this layout's own are bound.
 */
package com.galriria.life.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTransactionBindingImpl extends FragmentTransactionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 slots match the count given to mapBindings: slot 0 is the root, slot 1 is the
        // included toolbar, and slots 2 to 10 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The toolbar layout is included inside the view at slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {com.galriria.life.R.layout.custom_toolbar_design});
        // Maps each view id to its slot. For example, the view with id etStartDate lands in
        // bindings[7], which the constructor casts to TextInputEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galriria.life.R.id.scrollable, 2);
        sViewsWithIds.put(com.galriria.life.R.id.tvTitle, 3);
        sViewsWithIds.put(com.galriria.life.R.id.rv_tab_history, 4);
        sViewsWithIds.put(com.galriria.life.R.id.ll_date, 5);
        sViewsWithIds.put(com.galriria.life.R.id.tilStartDate, 6);
        sViewsWithIds.put(com.galriria.life.R.id.etStartDate, 7);
        sViewsWithIds.put(com.galriria.life.R.id.tilEndDate, 8);
        sViewsWithIds.put(com.galriria.life.R.id.etEndDate, 9);
        sViewsWithIds.put(com.galriria.life.R.id.rv_tab_data_history, 10);
    }

    public FragmentTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the type of the view placed in that slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Field initializers run after super(...) returns, so the flags are set here, before
        // invalidateAll narrows them.
        this.mDirtyFlags = -1;
        // Registers the toolbar binding as local field 0, so its changes reach onFieldChange and
        // it is rebound together with this binding.
        setContainedBinding(this.includeLayout);


        // Clears the tag on this view once mapBindings has used it to locate it; setRootTag then
        // ties this binding to root.
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; the toolbar is
                // invalidated on its own on the next line.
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
        // Pending work in the toolbar binding also counts as pending here, even when this
        // binding's own flags are zero.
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
        // Local field 0 is the toolbar binding registered by setContainedBinding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.galriria.life.databinding.CustomToolbarDesignBinding IncludeLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other field returns false and leaves the
        // flags as they are.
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
        // The flags are read and reset under the lock, so a change that arrives during the rebind
        // sets fresh bits for the next pass.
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
