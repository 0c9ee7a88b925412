/*
 * Connects the ID card layout's views to the typed fields of FragmentIdCardBinding. A static table
 * gives each view id a slot in a 33-entry array, mapBindings fills that array from the inflated
 * tree, and the private constructor passes the slots to the superclass in its parameter order. The
 * toolbar include sits directly in the root, and its binding lands in slot 1 and is kept as a
 * child. mDirtyFlags, read and written under this object's lock, marks pending work that
 * executeBindings clears before running the child's bindings.
 */
package com.galriria.life.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentIdCardBindingImpl extends FragmentIdCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 slots, indices 0 to 32, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include is declared on slot 0, the root itself, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar_design"},
            new int[] {1},
            new int[] {com.galriria.life.R.layout.custom_toolbar_design});
        // Ids map to slots 2 to 32. Slots 0 and 1 are left out because they come from the root and
        // the include entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galriria.life.R.id.scrollable, 2);
        sViewsWithIds.put(com.galriria.life.R.id.cl_main, 3);
        sViewsWithIds.put(com.galriria.life.R.id.imgCertificate, 4);
        sViewsWithIds.put(com.galriria.life.R.id.cl_imgCertificate, 5);
        sViewsWithIds.put(com.galriria.life.R.id.rl_img, 6);
        sViewsWithIds.put(com.galriria.life.R.id.iv_bg_profile, 7);
        sViewsWithIds.put(com.galriria.life.R.id.imgProfile, 8);
        sViewsWithIds.put(com.galriria.life.R.id.tvUsername, 9);
        sViewsWithIds.put(com.galriria.life.R.id.tvCompany, 10);
        sViewsWithIds.put(com.galriria.life.R.id.tvAppName, 11);
        sViewsWithIds.put(com.galriria.life.R.id.view_line, 12);
        sViewsWithIds.put(com.galriria.life.R.id.rl_user_id, 13);
        sViewsWithIds.put(com.galriria.life.R.id.tvUserId, 14);
        sViewsWithIds.put(com.galriria.life.R.id.tvUserIdValue, 15);
        sViewsWithIds.put(com.galriria.life.R.id.rl_phoneNumber, 16);
        sViewsWithIds.put(com.galriria.life.R.id.tvPhoneNumber, 17);
        sViewsWithIds.put(com.galriria.life.R.id.tvPhoneNumberValue, 18);
        sViewsWithIds.put(com.galriria.life.R.id.rl_email_id, 19);
        sViewsWithIds.put(com.galriria.life.R.id.tvEmailId, 20);
        sViewsWithIds.put(com.galriria.life.R.id.tvEmailIdValue, 21);
        sViewsWithIds.put(com.galriria.life.R.id.rl_address, 22);
        sViewsWithIds.put(com.galriria.life.R.id.tvAddress, 23);
        sViewsWithIds.put(com.galriria.life.R.id.tvAddressValue, 24);
        sViewsWithIds.put(com.galriria.life.R.id.rl_bottom_email_website, 25);
        sViewsWithIds.put(com.galriria.life.R.id.ll_website, 26);
        sViewsWithIds.put(com.galriria.life.R.id.tvWebSite, 27);
        sViewsWithIds.put(com.galriria.life.R.id.tvEmail, 28);
        sViewsWithIds.put(com.galriria.life.R.id.ivAppLogo, 29);
        sViewsWithIds.put(com.galriria.life.R.id.linearLayout3, 30);
        sViewsWithIds.put(com.galriria.life.R.id.btnBack, 31);
        sViewsWithIds.put(com.galriria.life.R.id.btnDownload, 32);
    }
    /**
     * Root ConstraintLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree once with both tables and yields the 33-slot array unpacked
     * below.
     */
    public FragmentIdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentIdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, btnBack,
        // the first parameter, comes from slot 31, and btnDownload comes from slot 32. The 1 is
        // the single observed local field, with the toolbar child as id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.galriria.life.databinding.CustomToolbarDesignBinding) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[12]
            );
        // Registers the toolbar child so its change notices arrive at onFieldChange as local field
        // 0.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Runs last, after includeLayout is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial value of mDirtyFlags with 0x2, leaving a nonzero marker so
     * hasPendingBindings stays true. It then invalidates the toolbar child and asks for a rebind.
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
     * True when this binding's own flags are nonzero or the child still has pending bindings;
     * false only when both are clear.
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
     * No layout variables exist, so the value is dropped and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner so the included toolbar follows the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar binding, is watched; other ids return false and no rebind
     * follows.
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
     * A change with fieldId 0 sets bit 0x1 and returns true. Any other fieldId is ignored and
     * returns false.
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
     * Snapshots and zeroes the flags inside the lock, so changes during execution set new bits for
     * the next pass. The remaining work is running the toolbar child's bindings.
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
