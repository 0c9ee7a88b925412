/*
 * Implements the dashboard binding by finding the layout's views once and handing them to
 * ActivityDashboardBinding. It keeps a dirty-flag word, but executeBindings has no binding
 * expressions to evaluate, so a rebind only clears the flags.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is left
    // for the root, which is why drawerLayout is read from bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.bottomAppBar, 2);
    sViewsWithIds.put(R.id.bottomNavigationView, 3);
    sViewsWithIds.put(R.id.halfCircleView, 4);
    sViewsWithIds.put(R.id.rl_add_fund, 5);
    sViewsWithIds.put(R.id.navigationView, 6);
  }

  public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of that array: the root plus the six views registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed here is the local field count, so the binding observes no fields, and
    // onFieldChange returning false matches that.
    super(bindingComponent, root, 0
      , (com.google.android.material.bottomappbar.BottomAppBar) bindings[2]
      , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[1]
      , (com.galriria.life.extra.HalfCircleView) bindings[4]
      , (com.google.android.material.navigation.NavigationView) bindings[6]
      , (android.widget.RelativeLayout) bindings[5]
      );
    // The root's tag is cleared and then replaced by setRootTag. From then on the view can be
    // traced back to this binding.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 0x1 is used. While any flag is set, hasPendingBindings reports true, until
        // executeBindings clears the flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout defines no variables, so the value is ignored, yet true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the same lock that invalidateAll uses. Nothing follows,
    // because no view here takes a bound value.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
