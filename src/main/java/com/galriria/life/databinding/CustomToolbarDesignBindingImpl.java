/*
 * Builds the toolbar binding: the static block maps fourteen view ids to slots 1 through 14, and
 * mapBindings fills a 15-slot array from the root, with slot 0 holding the root ConstraintLayout.
 * The private constructor casts each slot and passes the views to the parent in its parameter
 * order. One dirty-flag word, guarded by synchronized blocks, records pending work: invalidateAll
 * sets it to 1, and executeBindings reads and clears it without touching any view.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public class CustomToolbarDesignBindingImpl extends CustomToolbarDesignBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null, so no child of the toolbar is mapped as an included binding.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots must match the constructor's reads; for example, R.id.icon maps to slot 13, which is
    // passed first as icon.
    sViewsWithIds.put(R.id.imvCircular, 1);
    sViewsWithIds.put(R.id.rl_toolbar, 2);
    sViewsWithIds.put(R.id.tvTabUserName, 3);
    sViewsWithIds.put(R.id.notification_frame, 4);
    sViewsWithIds.put(R.id.rl_count, 5);
    sViewsWithIds.put(R.id.notification_count, 6);
    sViewsWithIds.put(R.id.ivMenu, 7);
    sViewsWithIds.put(R.id.ll_wallet, 8);
    sViewsWithIds.put(R.id.rl_wallet, 9);
    sViewsWithIds.put(R.id.wallet_icon, 10);
    sViewsWithIds.put(R.id.tv_wallet_amount, 11);
    sViewsWithIds.put(R.id.rl_aeps_wallet, 12);
    sViewsWithIds.put(R.id.icon, 13);
    sViewsWithIds.put(R.id.tv_aeps_amount, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CustomToolbarDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: root slot 0 plus the 14 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private CustomToolbarDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters: icon comes first from bindings[13], then
    // imvCircular from bindings[1]. A local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[13]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value and any later value with exactly 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock that invalidateAll uses, so an invalidate is never
    // half applied; no view is updated afterward.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
