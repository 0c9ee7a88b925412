/*
 * Holds typed view references for the cash withdrawal layout, with one dirty flag whose only
 * effect is scheduling an empty pass. mapBindings walks the inflated tree once into a 12-slot
 * array using the static id table. The private constructor casts those slots into the superclass
 * fields and keeps the root from slot 0. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under synchronized(this).
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Concrete binding for fragment_aeps_cash_withdraw. The layout declares no variables or
 * expressions, so this class only holds view references.
 */
public class FragmentAepsCashWithdrawBindingImpl extends FragmentAepsCashWithdrawBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts. Each id below maps to its slot in the array that mapBindings fills;
    // slot 0 is the root.
    sIncludes = null;
    // Shared by every instance. Slot numbers must stay below the 12 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tilMobileNumber, 1);
    sViewsWithIds.put(R.id.etMobileNumber, 2);
    sViewsWithIds.put(R.id.tilAadhaarNumber, 3);
    sViewsWithIds.put(R.id.etAadhaarNumber, 4);
    sViewsWithIds.put(R.id.tilSelectBank, 5);
    sViewsWithIds.put(R.id.atvSelectBank, 6);
    sViewsWithIds.put(R.id.tilAmount, 7);
    sViewsWithIds.put(R.id.etAmount, 8);
    sViewsWithIds.put(R.id.tilSelectDevice, 9);
    sViewsWithIds.put(R.id.atvSelectDevice, 10);
    sViewsWithIds.put(R.id.btnAepsProceed, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAepsCashWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus 11 bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * Example: etAmount is registered at slot 8, so bindings[8] goes in as the fifth view argument,
   * between etAadhaarNumber (slot 4) and etMobileNumber (slot 2).
   */
  private FragmentAepsCashWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (alphabetical), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.AutoCompleteTextView) bindings[6]
        , (android.widget.AutoCompleteTextView) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        );
    // The cast requires the root element of fragment_aeps_cash_withdraw to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so bind(view) on it returns this same object.
    setRootTag(root);
    // Leaves the new binding dirty, so one pass is scheduled after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This sets a single bit. Before the constructor runs it, the field holds all ones, so
        // right after construction it equals 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flags, including the initial all-ones value, report pending work.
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
    // With a local field count of 0, nothing is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped out under the lock, so an invalidation arriving mid-pass stays set
      // for the next pass. No view is updated afterwards because no expression reads them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
