/*
 * Builds this screen's view bindings: mapBindings sorts each tagged or id-bearing view into a
 * numbered slot, and the private constructor passes the slots to the superclass as typed fields.
 * Only the included toolbar binding is observed. A toolbar change sets bit 0x1 of mDirtyFlags and
 * invalidateAll sets 0x2. requestRebind later runs executeBindings, which clears the bits and
 * flushes the toolbar. mDirtyFlags is read and written under this object's monitor.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Maps the view tree of fragment_product_transaction into 13 slots and observes only the included
 * binding (local field 0).
 */
public class FragmentProductTransactionBindingImpl extends FragmentProductTransactionBinding {

    /**
     * mapBindings reads this to inflate slot 1 as a CustomToolbarDesignBinding rather than storing
     * a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slot 1 holds the custom_toolbar_design binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument 0 puts the include directly under the root view; the three arrays are
        // parallel, with one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar_design});
        // Keys are view ids and values are slots, so the view with id tvStatus is stored at
        // bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvDownloadView, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvTotalAmount, 4);
        sViewsWithIds.put(R.id.tvProductName, 5);
        sViewsWithIds.put(R.id.tvTransactionId, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvProductValue, 8);
        sViewsWithIds.put(R.id.tvPriceValue, 9);
        sViewsWithIds.put(R.id.tvDiscountValue, 10);
        sViewsWithIds.put(R.id.btnGoToHome, 11);
        sViewsWithIds.put(R.id.btnDownload, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus 12 bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * For example, btnDownload is the first parameter and comes from slot 12, and includeLayout is
     * the fourth and comes from slot 1; the 1 is the number of observed local fields.
     */
    private FragmentProductTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Makes the toolbar a child of this binding, so a rebind the toolbar requests is forwarded
        // here.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used while mapping views, leaving the root's tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after every field is assigned, because it touches includeLayout and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, the full-invalidation bit; this also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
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
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; returning false for any other id requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.galriria.life.databinding.CustomToolbarDesignBinding IncludeLayout, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true so a rebind is scheduled; other property ids are
        // ignored.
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
        // Taking and resetting the flags under the lock means a change that arrives during the
        // bind sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no view values of its own; its only work is running the toolbar's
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
