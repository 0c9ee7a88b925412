/*
 * Builds the concrete binding for fragment_aeps_register. It finds the root, the toolbar include
 * and 25 views with ids in one pass, then passes them to FragmentAepsRegisterBinding's constructor
 * in that class's parameter order. The toolbar binding is its only watched child. With no binding
 * variables, every rebind just clears mDirtyFlags and forwards to the toolbar binding.
 * hasPendingBindings and executeBindings read those flags under synchronized(this) to decide
 * whether that forward is due.
 */
package com.galriria.life.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAepsRegisterBindingImpl extends FragmentAepsRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots: 0 is the root ConstraintLayout, 1 is the toolbar include, and 2 to 26 are the
        // views with ids below. The same count must be passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The include is declared on slot 0, the root view, and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {com.galriria.life.R.layout.custom_toolbar_design});
        // Each view id maps to a fixed slot. Only the slot values matter, not the order of these
        // calls.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galriria.life.R.id.scrollView, 2);
        sViewsWithIds.put(com.galriria.life.R.id.el_main, 3);
        sViewsWithIds.put(com.galriria.life.R.id.cl_aeps_register_main, 4);
        sViewsWithIds.put(com.galriria.life.R.id.rl_title, 5);
        sViewsWithIds.put(com.galriria.life.R.id.tvTitle, 6);
        sViewsWithIds.put(com.galriria.life.R.id.tvSubTitle, 7);
        sViewsWithIds.put(com.galriria.life.R.id.tilCompanyName, 8);
        sViewsWithIds.put(com.galriria.life.R.id.etCompanyName, 9);
        sViewsWithIds.put(com.galriria.life.R.id.tilEmail, 10);
        sViewsWithIds.put(com.galriria.life.R.id.etEmail, 11);
        sViewsWithIds.put(com.galriria.life.R.id.tilMobile, 12);
        sViewsWithIds.put(com.galriria.life.R.id.etMobile, 13);
        sViewsWithIds.put(com.galriria.life.R.id.btnProceed, 14);
        sViewsWithIds.put(com.galriria.life.R.id.cl_aeps_bank_register_main, 15);
        sViewsWithIds.put(com.galriria.life.R.id.tvBankTitle, 16);
        sViewsWithIds.put(com.galriria.life.R.id.tilAadhaarNumber, 17);
        sViewsWithIds.put(com.galriria.life.R.id.etAadhaarNumber, 18);
        sViewsWithIds.put(com.galriria.life.R.id.tilMobileNumber, 19);
        sViewsWithIds.put(com.galriria.life.R.id.etMobileNumber, 20);
        sViewsWithIds.put(com.galriria.life.R.id.tvSelectBank, 21);
        sViewsWithIds.put(com.galriria.life.R.id.groupRadio, 22);
        sViewsWithIds.put(com.galriria.life.R.id.radio_id1, 23);
        sViewsWithIds.put(com.galriria.life.R.id.radio_id2, 24);
        sViewsWithIds.put(com.galriria.life.R.id.tvDeviceMsg, 25);
        sViewsWithIds.put(com.galriria.life.R.id.btnCapture, 26);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAepsRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 27-slot array using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAepsRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not the argument order. For example, btnCapture is slot 26
        // and comes first, and btnProceed is slot 14 and comes second. Changing only the table or
        // only this list hands fields the wrong views.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.RadioGroup) bindings[22]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the toolbar binding as local field 0 so its changes reach onFieldChange.
        setContainedBinding(includeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then stores this binding on the
        // root so a later bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it. It only makes sure executeBindings runs once
                // after creation or a full invalidate.
                mDirtyFlags = 0x2L;
        }
        // A full refresh here also refreshes the included toolbar, so it is invalidated too.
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
        // Pending toolbar work makes this binding report pending, because executeBindings handles
        // it.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the toolbar binding observes with the same
        // lifecycle.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the single field counted by the 1 passed to the
        // parent. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.galriria.life.databinding.CustomToolbarDesignBinding IncludeLayout, int fieldId) {
        // Only field id 0, a change to the whole object, sets bit 0x1. Other property ids return
        // false, because nothing here reads them.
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
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a change arriving during this pass
            // sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending toolbar bindings within this pass, so the include updates together with
        // this binding.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
