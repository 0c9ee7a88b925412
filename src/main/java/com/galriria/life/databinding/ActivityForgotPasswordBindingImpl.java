/*
 * Binds the views of activity_forgot_password. mapBindings walks the root once and fills an
 * 11-slot array by the id-to-slot table; the private constructor casts each slot into the
 * superclass fields. Dirty flags start with every bit set. invalidateAll narrows them to one bit
 * and asks for a rebind, and executeBindings only clears them, since there is nothing to bind.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Concrete binding for activity_forgot_password. The layout declares no variables or expressions,
 * so this class only holds view references.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts. Each id below maps to its slot in the array that mapBindings fills;
    // slot 0 is the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.cl_main, 2);
    sViewsWithIds.put(R.id.tvWelcome, 3);
    sViewsWithIds.put(R.id.tvSignIntoYourAccount, 4);
    sViewsWithIds.put(R.id.tilEmail, 5);
    sViewsWithIds.put(R.id.etEmailID, 6);
    sViewsWithIds.put(R.id.tvBackToSignIn, 7);
    sViewsWithIds.put(R.id.btnSendOtp, 8);
    sViewsWithIds.put(R.id.tvSignIn, 9);
    // Every slot here must stay below the 11 passed to mapBindings, so adding an id means raising
    // that count.
    sViewsWithIds.put(R.id.tvRegisterHere, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus 10 bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (alphabetical), not slot order.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // The root is kept here and is not exposed as a superclass field.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind or getBinding on that view finds it
    // rather than binding again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the layout has no variables. Any nonzero value makes
        // hasPendingBindings true until executeBindings runs.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout has no observable fields, so no change can ever request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock keeps an invalidateAll from another thread from being
      // lost; the copied value goes unused because no expression reads it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
