/*
 * Wraps the fragment_ekyc_detail_form view tree in a typed binding. mapBindings fills 24 slots
 * from the id table, and the private constructor casts them into the superclass fields. Those
 * fields are a MaterialButton, a MaterialCardView, six ConstraintLayouts named line to line5,
 * label and value TextViews, and a NestedScrollView. mDirtyFlags, guarded by synchronizing on
 * this, is the only mutable state; it is raised by invalidateAll and onChangeIncludeLayout and
 * drained by executeBindings. Since no view carries an expression, each pass only binds the
 * toolbar include.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Maps the view tree of fragment_ekyc_detail_form into 24 slots and observes only the included
 * binding (local field 0).
 */
public class FragmentEkycDetailFormBindingImpl extends FragmentEkycDetailFormBinding {

    /**
     * mapBindings reads this to place the toolbar include; its name, slot and layout id arrays
     * line up entry by entry.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views whose ids are missing from this table are skipped during mapping; slot 1 is filled
     * from sIncludes instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slot 1 holds the custom_toolbar_design binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // 0 is the slot of the view containing the include, which is the root.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar_design});
        sViewsWithIds = new SparseIntArray();
        // The scroll view takes slot 2 and tvTitle slot 3. From slot 5, six rows of a line, a
        // label and a value follow, ending at slot 22.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.cvUserDetail, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.lbl_name, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.lbl_aadhaar_number, 9);
        sViewsWithIds.put(R.id.tvAadhaarNumber, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.lbl_pan_number, 12);
        sViewsWithIds.put(R.id.tvPanNumber, 13);
        sViewsWithIds.put(R.id.line3, 14);
        sViewsWithIds.put(R.id.lbl_date_of_birth, 15);
        sViewsWithIds.put(R.id.tvDateOfBirth, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.lbl_user_location, 18);
        sViewsWithIds.put(R.id.tvUserLocation, 19);
        sViewsWithIds.put(R.id.line5, 20);
        sViewsWithIds.put(R.id.lbl_shop_location, 21);
        sViewsWithIds.put(R.id.tvShopLocation, 22);
        // btnSubmit holds the highest slot, 23, so IncludedLayouts and mapBindings both use length
        // 24; a new view means raising both.
        sViewsWithIds.put(R.id.btnSubmit, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEkycDetailFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus 23 bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 after root is the local field count, with id 0 for the include. Each cast fails with
     * ClassCastException if its slot holds another view type.
     */
    private FragmentEkycDetailFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            );
        // Links the include so any rebind it asks for is forwarded to this binding and run inside
        // its pass.
        setContainedBinding(this.includeLayout);
        // The root must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used while mapping views, leaving the root's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind of the same view returns this instance.
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: a pending 0x1 is dropped and only 0x2 remains.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true when either this binding's flags are set or the include has pending work;
        // the include is checked after the lock is released.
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

    /**
     * Keeps nothing; any id and value, including null, yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same owner so both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 reaches a handler; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the all-properties id: it sets flag 0 (0x1) and returns true so a rebind
     * follows, while other ids return false.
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
     * The flags are snapshotted and zeroed under the lock, so updates arriving while the include
     * binds count toward the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
