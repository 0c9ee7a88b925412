/*
 * Builds the commission plan binding by resolving each view by id into a slot array and passing
 * the slots to the parent constructor; a single dirty-flag word tracks rebinding. The static block
 * maps twenty view ids to slots 1 through 20. mapBindings fills a 21-slot array from the inflated
 * root, with slot 0 holding the root ConstraintLayout, and the private constructor casts each slot
 * to the widget type the parent expects. After construction invalidateAll marks work pending, and
 * executeBindings later clears that mark without changing any view.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public class CommissionPlanRecycleViewListBindingImpl extends CommissionPlanRecycleViewListBinding {

  /**
   * Null, so mapBindings treats no child as an included layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the indices the private constructor reads; for example,
    // R.id.ll_price goes to slot 3, which is cast to LinearLayout and passed as llPrice.
    sViewsWithIds.put(R.id.cv_main, 1);
    sViewsWithIds.put(R.id.tvPrice, 2);
    sViewsWithIds.put(R.id.ll_price, 3);
    sViewsWithIds.put(R.id.ll_form, 4);
    sViewsWithIds.put(R.id.tvFrom, 5);
    sViewsWithIds.put(R.id.tvFromValue, 6);
    sViewsWithIds.put(R.id.ll_to, 7);
    sViewsWithIds.put(R.id.tvTo, 8);
    sViewsWithIds.put(R.id.tvToValue, 9);
    sViewsWithIds.put(R.id.ll_commission_amount, 10);
    sViewsWithIds.put(R.id.tvCommissionAmount, 11);
    sViewsWithIds.put(R.id.tvCommissionAmountValue, 12);
    sViewsWithIds.put(R.id.tvType, 13);
    sViewsWithIds.put(R.id.tvTypeValue, 14);
    sViewsWithIds.put(R.id.ll_gst, 15);
    sViewsWithIds.put(R.id.tvGst, 16);
    sViewsWithIds.put(R.id.tvGstValue, 17);
    sViewsWithIds.put(R.id.verticalLine, 18);
    sViewsWithIds.put(R.id.tvTDS, 19);
    sViewsWithIds.put(R.id.tvTDSValue, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CommissionPlanRecycleViewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array size: slot 0 for the root plus the twenty mapped ids. Adding an id without
    // raising this number leaves its slot out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private CommissionPlanRecycleViewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order, so cvMain takes bindings[1]
    // and llCommissionAmount takes bindings[10]. A localFieldCount of 0 means no observable fields
    // are watched.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[18]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view, so the view
    // can be mapped back to this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so any earlier value, including the all-ones start value,
        // becomes exactly 1.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags are 1 after construction or invalidateAll, and stay so until executeBindings
        // resets them to 0.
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
    // With a local field count of 0 there is nothing observed, so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags under the same lock as invalidateAll, so a concurrent invalidate
    // is either taken now or left for the next pass. Nothing follows, so the views keep whatever
    // values callers set on them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
