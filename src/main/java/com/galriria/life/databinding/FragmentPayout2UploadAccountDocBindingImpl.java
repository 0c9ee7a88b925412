/*
 * Turns an inflated view tree into typed fields and keeps an embedded toolbar binding in step with
 * this binding. The constructor maps the tree once and passes the views to the superclass. It then
 * registers the toolbar binding as the single observed field, tags the root and calls
 * invalidateAll to schedule the first pass. Dirty state lives in mDirtyFlags: invalidateAll sets
 * bit 0x2, and a whole-binding change reported by the toolbar ORs in 0x1. executeBindings clears
 * those bits under the lock and runs the toolbar's pending work, and invalidation, pending checks
 * and the lifecycle owner are all passed on to includeLayout as well.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Maps the view tree of fragment_payout2_upload_account_doc into 23 slots and observes only the
 * included binding (local field 0).
 */
public class FragmentPayout2UploadAccountDocBindingImpl extends FragmentPayout2UploadAccountDocBinding {

    /**
     * Sized to all 23 slots, although only slot 1 holds an include; the others are the root or
     * plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slot 1 holds the custom_toolbar_design binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Index 0 means the include sits directly under the root; its binding is stored at slot 1,
        // which the constructor casts to CustomToolbarDesignBinding.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar_design});
        // Each id maps to a slot that must match the bindings[] cast in the constructor, e.g.
        // btnProceed goes to 22 and is read back as MaterialButton; changing only one side yields
        // the wrong view or a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tilSelectBank, 3);
        sViewsWithIds.put(R.id.atvSelectBank, 4);
        sViewsWithIds.put(R.id.rl_passbook_screenshot_container, 5);
        sViewsWithIds.put(R.id.tvPassbookChooseFile, 6);
        sViewsWithIds.put(R.id.tvPassbookFileSelected, 7);
        sViewsWithIds.put(R.id.til_doc_type, 8);
        sViewsWithIds.put(R.id.atvDocType, 9);
        sViewsWithIds.put(R.id.rl_upload_pan_card, 10);
        sViewsWithIds.put(R.id.rl_pan_card_screenshot_container, 11);
        sViewsWithIds.put(R.id.tvPanCardChooseFile, 12);
        sViewsWithIds.put(R.id.tvPanCardFileSelected, 13);
        sViewsWithIds.put(R.id.rl_upload_aadhaar_f, 14);
        sViewsWithIds.put(R.id.rl_aadhaar_f_screenshot_container, 15);
        sViewsWithIds.put(R.id.tvAadhaarFChooseFile, 16);
        sViewsWithIds.put(R.id.tvAadhaarFFileSelected, 17);
        sViewsWithIds.put(R.id.rl_upload_aadhaar_b, 18);
        sViewsWithIds.put(R.id.rl_aadhaar_b_screenshot_container, 19);
        sViewsWithIds.put(R.id.tvAadhaarBChooseFile, 20);
        sViewsWithIds.put(R.id.tvAadhaarBFileSelected, 21);
        sViewsWithIds.put(R.id.btnProceed, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks the tree once through mapBindings, so reading the fields later needs no findViewById
     * lookups.
     */
    public FragmentPayout2UploadAccountDocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus 22 bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPayout2UploadAccountDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Registers includeLayout as local field 0, the one slot allowed by the count of 1 passed
        // to super; its change notices then arrive in onFieldChange.
        setContainedBinding(this.includeLayout);
        // Slot 0 is the root, and this cast assumes the layout's root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used while mapping views, leaving the root's tag free.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Must run after every field is assigned, because it touches includeLayout; it also
        // replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is replaced; either way the next pass
                // runs the same work.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the toolbar rebinds too; requestRebind then schedules a single pass for this
        // binding.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; with flags 0 and the toolbar still
            // pending, the toolbar check below returns true.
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
        // Gives the toolbar the same owner, so anything it observes follows the same lifecycle as
        // this binding.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is includeLayout, registered in the constructor; any other id returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.galriria.life.databinding.CustomToolbarDesignBinding IncludeLayout, int fieldId) {
        // Only field id 0, which data binding uses for a change to the whole object, marks this
        // binding dirty; single-property ids are not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs so an earlier 0x2 survives: 0x2 | 0x1 = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass is flushing the toolbar binding's pending work; no view of this layout is
        // written here.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
