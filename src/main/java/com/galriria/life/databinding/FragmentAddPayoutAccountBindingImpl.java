/*
 * Builds the concrete binding for the fragment_add_payout_account layout. mapBindings walks the
 * inflated tree once and fills a 16-entry array using the include table and the id-to-slot table.
 * The private constructor then casts each entry into the typed fields of the superclass. The
 * layout stores no variables, so the dirty flags track only a full invalidation (0x2) and a change
 * reported by the included binding (0x1). invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also reach into includeLayout so it stays in step with this binding.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Maps the view tree of fragment_add_payout_account into 16 slots and observes only the included
 * binding (local field 0).
 */
public class FragmentAddPayoutAccountBindingImpl extends FragmentAddPayoutAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slot 1 holds the custom_toolbar_design binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The first argument 0 is the slot of the view whose children hold the include. The three
        // arrays are parallel and pair the include tag name with target slot 1 and the layout
        // bound there.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar_design});
        // Views with an id but no binding tag are found by id and stored at the slot given here.
        // For example, R.id.btnProceed lands at 15, which the private constructor casts to
        // MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.til_bank_type, 3);
        sViewsWithIds.put(R.id.atvBankType, 4);
        sViewsWithIds.put(R.id.til_bank_account, 5);
        sViewsWithIds.put(R.id.atvBankAccount, 6);
        sViewsWithIds.put(R.id.til_bank_account_type, 7);
        sViewsWithIds.put(R.id.atvBankAccountType, 8);
        sViewsWithIds.put(R.id.tilName, 9);
        sViewsWithIds.put(R.id.etName, 10);
        sViewsWithIds.put(R.id.tilAccountNumber, 11);
        sViewsWithIds.put(R.id.etAccountNumber, 12);
        sViewsWithIds.put(R.id.tilIFSCCode, 13);
        sViewsWithIds.put(R.id.etIFSCCode, 14);
        sViewsWithIds.put(R.id.btnProceed, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddPayoutAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus 15 bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddPayoutAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // This runs after super, so includeLayout is already assigned when it is linked to this
        // binding as its container.
        setContainedBinding(this.includeLayout);
        // The root slot is cast to LinearLayout, so any other root element type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used while mapping views, leaving the root's tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces every bit, including the all-ones start value, with only the
                // invalidate-all flag.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, and then a rebind is requested so that
        // executeBindings runs later.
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
        // The own flags are checked first under the lock; the included binding is asked only when
        // those flags are clear.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned whatever variableId is given.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.galriria.life.databinding.CustomToolbarDesignBinding IncludeLayout, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and reports a change; any other fieldId is ignored.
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
            // The flags are copied and cleared in one locked step, so a change flagged after this
            // point sets bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work here is flushing the included binding's pending bindings.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
