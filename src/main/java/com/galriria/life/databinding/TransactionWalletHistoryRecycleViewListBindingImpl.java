/*
 * Concrete binding for the wallet history row: it finds the row's 27 views by id, passes them to
 * the typed superclass, and keeps the bookkeeping ViewDataBinding requires. The layout has no
 * variables or observed fields. The dirty flag is set by the constructor and invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings.
 */
package com.galriria.life.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

/**
 * Concrete binding for transaction_wallet_history_recycle_view_list. The layout declares no
 * variables or expressions, so this class only holds view references.
 */
public class TransactionWalletHistoryRecycleViewListBindingImpl extends TransactionWalletHistoryRecycleViewListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Built once per class load and shared by every instance; mapBindings reads it for each new row.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts. Each id below maps to its slot in the array that mapBindings fills;
    // slot 0 is the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_operator_circle, 1);
    sViewsWithIds.put(R.id.tvOperatorName, 2);
    sViewsWithIds.put(R.id.ll_data, 3);
    sViewsWithIds.put(R.id.tvDate, 4);
    sViewsWithIds.put(R.id.tv_text_1, 5);
    sViewsWithIds.put(R.id.tv_text_2, 6);
    sViewsWithIds.put(R.id.tv_text_3, 7);
    sViewsWithIds.put(R.id.tv_text_4, 8);
    sViewsWithIds.put(R.id.tv_text_5, 9);
    sViewsWithIds.put(R.id.tv_text_6, 10);
    sViewsWithIds.put(R.id.ll_data_recharge, 11);
    sViewsWithIds.put(R.id.tv_operator_date, 12);
    sViewsWithIds.put(R.id.tv_operator, 13);
    sViewsWithIds.put(R.id.tv_operator_type, 14);
    sViewsWithIds.put(R.id.tv_operator_mobile_no, 15);
    sViewsWithIds.put(R.id.tvCommissionAmountValue, 16);
    sViewsWithIds.put(R.id.ll__aeps_data, 17);
    sViewsWithIds.put(R.id.tv_aeps_date, 18);
    sViewsWithIds.put(R.id.tv_aeps_service, 19);
    sViewsWithIds.put(R.id.tv_aeps_aadhaar_no, 20);
    sViewsWithIds.put(R.id.tv_aeps_bank_name, 21);
    sViewsWithIds.put(R.id.tv_aeps_txn_id, 22);
    sViewsWithIds.put(R.id.tv_aeps_mobile, 23);
    sViewsWithIds.put(R.id.tv_aeps_mode, 24);
    sViewsWithIds.put(R.id.tv_aeps_commission_amount, 25);
    sViewsWithIds.put(R.id.tvAmount, 26);
    sViewsWithIds.put(R.id.tvStatus, 27);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks root's view tree and fills an array of 28 by looking up each view's id in
   * sViewsWithIds; a listed id that the layout lacks leaves its slot null.
   */
  public TransactionWalletHistoryRecycleViewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 slots: the root plus 27 bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  /**
   * Example of the mapping: tvAmount is the thirteenth view parameter of the superclass and gets
   * bindings[26], the slot given to R.id.tvAmount above.
   */
  private TransactionWalletHistoryRecycleViewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (alphabetical), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // The cast requires the layout's root element to be a LinearLayout; any other root type throws
    // ClassCastException here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag used while mapping views, leaving the root's tag free.
    this.mboundView0.setTag(null);
    // Tags root with this binding so that DataBindingUtil.getBinding on the root view returns it
    // later.
    setRootTag(root);
    // Sets the dirty flag and schedules a first executeBindings.
    invalidateAll();
  }

  /**
   * 0x1 is the only flag this layout uses; it replaces the field's all-ones starting value as soon
   * as the constructor calls this.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings runs, and again after every invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout has no variables, so nothing is stored and every id gets true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * With zero local fields there is no observed object whose change could call for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The same lock as invalidateAll, so a flag set on another thread is not lost between the read
    // and the clear.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
