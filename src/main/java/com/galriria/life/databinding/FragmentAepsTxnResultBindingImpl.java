/*
 * Turns an inflated transaction-result screen into typed view references and keeps its included
 * toolbar binding in step with it. The two static tables tell mapBindings which array slot each
 * view id or include fills; the public constructor runs that walk and the private one hands the
 * slots to the superclass fields. The only mutable state is mDirtyFlags, guarded by this:
 * invalidateAll and onChangeIncludeLayout set bits, hasPendingBindings reads them, and
 * executeBindings clears them before running the toolbar binding. The constructor must end with
 * setContainedBinding, setRootTag and invalidateAll so the first frame binds both layouts.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Maps the view tree of fragment_aeps_txn_result into 22 slots and observes only the included
 * binding (local field 0).
 */
public class FragmentAepsTxnResultBindingImpl extends FragmentAepsTxnResultBinding {

    /**
     * Built once when the class loads and shared by every instance; mapBindings reads it to
     * inflate the toolbar include into its slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slot 1 holds the custom_toolbar_design binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar_design});
        // Keys are view ids and values are slot indexes 2 to 21; an id that is not listed here
        // gets no slot in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvTxnId, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.tvWithdrawAmount, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
        sViewsWithIds.put(R.id.rl_txn, 11);
        sViewsWithIds.put(R.id.tvMerchantName, 12);
        sViewsWithIds.put(R.id.tvMobileNumber, 13);
        sViewsWithIds.put(R.id.tvAadhaarNumber, 14);
        sViewsWithIds.put(R.id.tvBankRRNNo, 15);
        sViewsWithIds.put(R.id.tvClientRefNo, 16);
        sViewsWithIds.put(R.id.tvOrderId, 17);
        sViewsWithIds.put(R.id.tvSTID, 18);
        sViewsWithIds.put(R.id.llBtn, 19);
        sViewsWithIds.put(R.id.btnDownload, 20);
        sViewsWithIds.put(R.id.btnGoToHome, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAepsTxnResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus 21 bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; each cast must match the view class in the layout, or
     * construction fails with a ClassCastException.
     */
    private FragmentAepsTxnResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Attaches the toolbar binding to this one, so its changes reach onFieldChange and its
        // rebinds run through this binding's executeBindings.
        setContainedBinding(this.includeLayout);
        // Slot 0 is the layout root, and this cast requires it to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used while mapping views, leaving the root's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Must run after the fields are assigned, because invalidateAll reaches into
        // includeLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 already means rebind everything; for
                // example, flags of 0x1 become 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding has its own flags, so it has to be marked dirty separately.
        includeLayout.invalidateAll();
        // Schedules executeBindings for a later frame instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the toolbar is asked only when this
            // binding has nothing pending.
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
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so any data it observes follows the same lifecycle.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 passed to the superclass; any
        // other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.galriria.life.databinding.CustomToolbarDesignBinding IncludeLayout, int fieldId) {
        // Field id 0 is the catch-all id for every property of the toolbar binding; other ids
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 and keeps a pending 0x2, so 0x2 becomes 0x3.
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
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // bind sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here has bound expressions, so the only work left is the toolbar binding's
        // pending bindings.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
