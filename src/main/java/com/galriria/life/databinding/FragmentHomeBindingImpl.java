/*
 * Connects the home screen layout's views to typed fields. A static table gives each view id a
 * slot in a 19-entry array, mapBindings fills that array from the inflated tree, and the private
 * constructor hands each slot to the superclass. The toolbar include is kept as a child binding,
 * and invalidation, lifecycle and execution are all passed on to it. mDirtyFlags, guarded by this
 * object's lock, records pending work: 0x1 when the child reports a change, 0x2 after
 * invalidateAll.
 */
package com.galriria.life.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the slot array, whose indices run from 0 to 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The view in slot 1 contains the custom_toolbar_design include, and that include's
        // binding is put in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"custom_toolbar_design"},
            new int[] {2},
            new int[] {com.galriria.life.R.layout.custom_toolbar_design});
        // Maps each view id to its slot index. Slots 0 to 2 are absent because they are filled
        // from the root and the include entry instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galriria.life.R.id.scrollView, 3);
        sViewsWithIds.put(com.galriria.life.R.id.cl_main, 4);
        sViewsWithIds.put(com.galriria.life.R.id.ll_card, 5);
        sViewsWithIds.put(com.galriria.life.R.id.marqueeText, 6);
        sViewsWithIds.put(com.galriria.life.R.id.view_pager, 7);
        sViewsWithIds.put(com.galriria.life.R.id.dotIndicator, 8);
        sViewsWithIds.put(com.galriria.life.R.id.ll_heading_all_service, 9);
        sViewsWithIds.put(com.galriria.life.R.id.rvAllServiceGrid, 10);
        sViewsWithIds.put(com.galriria.life.R.id.ll_heading_nsdl, 11);
        sViewsWithIds.put(com.galriria.life.R.id.rl_bc_agent, 12);
        sViewsWithIds.put(com.galriria.life.R.id.iv_nsdl, 13);
        sViewsWithIds.put(com.galriria.life.R.id.tv_e_wallet, 14);
        sViewsWithIds.put(com.galriria.life.R.id.ll_heading_mobile_recharge, 15);
        sViewsWithIds.put(com.galriria.life.R.id.rvMobileRecharge, 16);
        sViewsWithIds.put(com.galriria.life.R.id.llOther, 17);
        sViewsWithIds.put(com.galriria.life.R.id.rvOtherServiceGrid, 18);
    }
    /**
     * Root view taken from slot 0; held so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns the 19 slots that the private constructor unpacks.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with the included toolbar as field 0. Each
        // index here must agree with the static tables; moving a view to another slot on only one
        // side hands a wrong object to a field or fails the cast.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[8]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the layout tag on this container now that it has been mapped.
        this.clLayoutBanner.setTag(null);
        // Registers the child binding so its change notices reach onFieldChange as local field 0.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Must run after every field is set, because invalidateAll uses includeLayout.
        invalidateAll();
    }

    /**
     * Overwrites the all-ones starting value of mDirtyFlags with 0x2, so hasPendingBindings
     * returns true until executeBindings runs. It then invalidates the child and schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has flags set or the toolbar child still has work.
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

    /**
     * The layout declares no variables, so nothing is stored and the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Gives the child the same owner so both bindings observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar binding, is observed; any other id returns false and
     * triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.galriria.life.databinding.CustomToolbarDesignBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other field ids are ignored.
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
     * Takes and clears the flags in one locked step, so a change arriving during execution sets
     * new bits for the next pass. The only binding work is running the toolbar child's bindings.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
    flag mapping end*/
}
