/*
 * Concrete binding for fragment_ekyc_form. A static table maps each view id to a slot, mapBindings
 * fills a 22-entry array from the inflated tree, and the private constructor casts those entries
 * into the superclass's typed fields. The layout has no variables or expressions of its own, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * includeLayout as well. mDirtyFlags is the only mutable state, and every access after
 * construction is made under synchronized(this).
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Maps the view tree of fragment_ekyc_form into 22 slots and observes only the included binding
 * (local field 0).
 */
public class FragmentEkycFormBindingImpl extends FragmentEkycFormBinding {

    /**
     * Tells mapBindings which slots receive included-layout bindings instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slot 1 holds the custom_toolbar_design binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The arguments are the parent slot 0, the include's tag name, target slot 1, and the
        // layout to bind there, so slot 1 ends up holding a CustomToolbarDesignBinding rather than
        // a View.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar_design});
        // Views are found by id, and each value is a slot index. For example,
        // R.id.cl_aadhaar_front_container goes to slot 9, which the constructor casts to
        // ConstraintLayout and passes as clAadhaarFrontContainer. Changing a slot here without
        // changing the matching cast misplaces a view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFullName, 2);
        sViewsWithIds.put(R.id.tilAadhaarNumber, 3);
        sViewsWithIds.put(R.id.etAadhaarNumber, 4);
        sViewsWithIds.put(R.id.etPanCardNumber, 5);
        sViewsWithIds.put(R.id.etDateOfBirth, 6);
        sViewsWithIds.put(R.id.etUserLocation, 7);
        sViewsWithIds.put(R.id.etOfficeLocation, 8);
        sViewsWithIds.put(R.id.cl_aadhaar_front_container, 9);
        sViewsWithIds.put(R.id.tvAadhaarFrontFileSelected, 10);
        sViewsWithIds.put(R.id.cl_aadhaar_back_container, 11);
        sViewsWithIds.put(R.id.tvAadhaarBackFileSelected, 12);
        sViewsWithIds.put(R.id.cl_pancard_container, 13);
        sViewsWithIds.put(R.id.tvPanCardFileSelected, 14);
        sViewsWithIds.put(R.id.cl_profile_container, 15);
        sViewsWithIds.put(R.id.tvProfileFileSelected, 16);
        sViewsWithIds.put(R.id.cl_company_container, 17);
        sViewsWithIds.put(R.id.tvShopFileSelected, 18);
        sViewsWithIds.put(R.id.cl_other_container, 19);
        sViewsWithIds.put(R.id.tvOtherFileSelected, 20);
        sViewsWithIds.put(R.id.btnProcess, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEkycFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus 21 bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings. The local field count of 1 reserves local field 0
     * for includeLayout, which onFieldChange handles.
     */
    private FragmentEkycFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Registers the toolbar binding as contained, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.includeLayout);
        // Slot 0 is the layout root. The cast requires that root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used while mapping views, leaving the root's tag free.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so later DataBindingUtil.getBinding(root) or bind(root)
        // calls return this instance.
        setRootTag(root);
        // Runs last, after every field is set, because it calls into includeLayout and schedules
        // the first rebind.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 (flag 1, a full rebind) instead of OR-ing them. The first call,
     * from the constructor, replaces the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views rebind on the next pass.
        includeLayout.invalidateAll();
        // Schedules executePendingBindings for a coming frame, or defers it while a set lifecycle
        // owner is not started.
        requestRebind();
    }

    /**
     * Returns true while either this binding's flags or the include's are nonzero. For example,
     * right after construction mDirtyFlags is 0x2, so it returns true until the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the include's deferred rebinding in step with this binding's owner.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed field. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks the include dirty, by OR-ing flag 0 (0x1) so that a pending 0x2
     * survives: 0x2 becomes 0x3. Returning true tells the base class to request a rebind.
     */
    private boolean onChangeIncludeLayout(com.galriria.life.databinding.CustomToolbarDesignBinding IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared under the lock before the include runs, so a change raised during the
     * pass sets fresh bits and triggers another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the included binding's pending work is all the rebinding this layout does.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
