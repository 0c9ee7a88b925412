/*
 * Binds one row of a fund-history list by finding its root LinearLayout and ten id-tagged child
 * views once, then passing them to the superclass as typed references. The public constructor has
 * mapBindings fill an array using the id-to-slot table from the static block, and the private one
 * casts each slot. A single lock-guarded dirty flag drives rebinding: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Concrete binding for fund_history_recycle_view_list. The layout declares no variables or
 * expressions, so this class only holds view references.
 */
public class FundHistoryRecycleViewListBindingImpl extends FundHistoryRecycleViewListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts. Each id below maps to its slot in the array that mapBindings fills;
    // slot 0 is the root.
    sIncludes = null;
    // Slot numbers must stay in step with the casts in the private constructor; moving an id here
    // would hand the superclass the wrong view or throw ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_data, 1);
    sViewsWithIds.put(R.id.tvDate, 2);
    sViewsWithIds.put(R.id.tv_receiver_name, 3);
    sViewsWithIds.put(R.id.tvMobileNumber, 4);
    sViewsWithIds.put(R.id.tvTxnId, 5);
    sViewsWithIds.put(R.id.tvType, 6);
    sViewsWithIds.put(R.id.ll_status, 7);
    sViewsWithIds.put(R.id.tvAmount, 8);
    sViewsWithIds.put(R.id.tvStatus, 9);
    sViewsWithIds.put(R.id.ivArrow, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FundHistoryRecycleViewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus 10 bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FundHistoryRecycleViewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (alphabetical), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; the field starts with all bits set, so the constructor's call
        // narrows it to 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and value, so every variable appears accepted although nothing is
    // stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the same lock keeps a concurrent invalidateAll from being lost
    // between the two steps.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
