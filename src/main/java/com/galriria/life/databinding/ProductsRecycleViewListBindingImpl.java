/*
 * Binds the fifteen id-tagged views and the root LinearLayout of products_recycle_view_list to
 * typed fields. The public constructor has mapBindings walk the inflated root and fill a 16-slot
 * array from sViewsWithIds. The private constructor casts each slot and passes it to the
 * superclass. mDirtyFlags, guarded by synchronized(this), is the only state the methods share:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Concrete binding for products_recycle_view_list. The layout declares no variables or expressions,
 * so this class only holds view references.
 */
public class ProductsRecycleViewListBindingImpl extends ProductsRecycleViewListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts. Each id below maps to its slot in the array that mapBindings fills;
    // slot 0 is the root.
    sIncludes = null;
    // Each slot number here must match the bindings[] index cast in the private constructor, or
    // the superclass gets the wrong view or a cast fails.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_main, 1);
    sViewsWithIds.put(R.id.rl_img, 2);
    sViewsWithIds.put(R.id.imgProductImg, 3);
    sViewsWithIds.put(R.id.tvProductName, 4);
    sViewsWithIds.put(R.id.ll_price, 5);
    sViewsWithIds.put(R.id.tvPrice, 6);
    sViewsWithIds.put(R.id.tvPriceValue, 7);
    sViewsWithIds.put(R.id.ll_discount, 8);
    sViewsWithIds.put(R.id.tvDiscount, 9);
    sViewsWithIds.put(R.id.tvDiscountValue, 10);
    sViewsWithIds.put(R.id.ll_total_price, 11);
    sViewsWithIds.put(R.id.tvTotalPrice, 12);
    sViewsWithIds.put(R.id.tvTotalPriceValue, 13);
    sViewsWithIds.put(R.id.rlBuyNow, 14);
    sViewsWithIds.put(R.id.tvBuyNow, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ProductsRecycleViewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus 15 bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ProductsRecycleViewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (alphabetical), not slot order.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    // Slot 0 is always the root, so this cast fails if the layout's root is not a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag used while mapping views, leaving the root's tag free.
    this.mboundView0.setTag(null);
    // Stores this binding in the root view's tag so it can be found again from the view.
    setRootTag(root);
    // Replaces the all-ones initial flag with 0x1 and schedules a rebind, so hasPendingBindings is
    // true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables to track; any non-zero value means
        // pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock the writers use, so a flag set on another thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and reports success without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under one lock clears the pending state; no view updates
      // follow.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
