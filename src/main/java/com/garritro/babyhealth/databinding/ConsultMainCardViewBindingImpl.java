/*
 * Concrete card binding for a layout with no variables or expressions. The constructor calls
 * mapBindings to collect the root and four tagged children into a five-slot array, then passes
 * them to the abstract parent in its parameter order. A dirty-flag long records whether a rebind
 * is pending, and executeBindings only clears it because there is nothing to bind.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class ConsultMainCardViewBindingImpl extends ConsultMainCardViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are slot indices in the array that mapBindings fills; slot 0 holds the root. For
    // example, card_des_view goes to slot 3, which the constructor passes as cardDesc.
    sViewsWithIds.put(R.id.card_icon_view, 1);
    sViewsWithIds.put(R.id.card_name_view, 2);
    sViewsWithIds.put(R.id.card_des_view, 3);
    sViewsWithIds.put(R.id.un_read_count_view, 4);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to the single
   * bit 0x1.
   */
  private long mDirtyFlags = -1;

  public ConsultMainCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConsultMainCardViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the plain tag on the container; setRootTag then links this binding to the root view.
    this.cardLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Locking keeps this write consistent with the reads in hasPendingBindings and
        // executeBindings, which may run on other threads.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
