/*
 * Builds the binding for the registration layout: the public constructor has mapBindings walk the
 * root view and fill a 16-slot array using the sViewsWithIds table, and the private constructor
 * casts each slot, passes the views to ActivityRegisterBinding, and schedules a first rebind.
 * mDirtyFlags is the only mutable state. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock. A rebind here only resets that flag.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Concrete binding for activity_register. The layout declares no variables or expressions, so this
 * class only holds view references.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts. Each id below maps to its slot in the array that mapBindings fills;
    // slot 0 is the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the index cast in the private constructor, so btnRegister is put
    // at 14 and read from bindings[14]. Changing one side alone hands a field the wrong view or
    // throws ClassCastException.
    sViewsWithIds.put(R.id.etFirstName, 1);
    sViewsWithIds.put(R.id.etLastName, 2);
    sViewsWithIds.put(R.id.tilEmailId, 3);
    sViewsWithIds.put(R.id.etEmailID, 4);
    sViewsWithIds.put(R.id.tilMobileNumber, 5);
    sViewsWithIds.put(R.id.etMobileNumber, 6);
    sViewsWithIds.put(R.id.etCreatePassword, 7);
    sViewsWithIds.put(R.id.etConfirmPassword, 8);
    sViewsWithIds.put(R.id.etReferralCode, 9);
    sViewsWithIds.put(R.id.llCheckbox, 10);
    sViewsWithIds.put(R.id.customCheckbox, 11);
    sViewsWithIds.put(R.id.tvTermCondition, 12);
    sViewsWithIds.put(R.id.tvPrivacyPolicy, 13);
    sViewsWithIds.put(R.id.btnRegister, 14);
    sViewsWithIds.put(R.id.tvSignInHere, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus 15 bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (alphabetical), not slot order.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (android.widget.CheckBox) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        );
    // Slot 0 is the layout root, so the root must be a LinearLayout or this cast fails.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag used while mapping views, leaving the root's tag free.
    this.mboundView0.setTag(null);
    // Ties this binding to root so the library can find it again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because bit 0 is the only flag. It also replaces the all-ones
        // starting value, leaving 1 after construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial all-ones.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables declared, every id is accepted and ignored, so this returns true for any
    // variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observed field can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means an invalidateAll that arrives after this point
      // stays set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
