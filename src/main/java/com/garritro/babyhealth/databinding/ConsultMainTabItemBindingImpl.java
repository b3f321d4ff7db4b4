/*
 * Concrete tab-item binding with no variables: mapBindings fills a three-slot array (root in slot
 * 0, then tag_item_view and line), and the constructor casts each slot to the type the abstract
 * constructor expects. A synchronized dirty flag marks a pending rebind, and executeBindings only
 * clears it.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class ConsultMainTabItemBindingImpl extends ConsultMainTabItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 becomes tagItemView and slot 2 becomes line in the constructor below.
    sViewsWithIds.put(R.id.tag_item_view, 1);
    sViewsWithIds.put(R.id.line, 2);
  }

  private long mDirtyFlags = -1;

  public ConsultMainTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the root plus the two registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ConsultMainTabItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the abstract constructor's order of line, root and tagItemView, so the
    // slots are read as 2, 0, 1.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (com.garritro.lib.ui.view.BaseTextView) bindings[1]
        );
    // Clears the plain tag on the root field; setRootTag then links this binding to the root view
    // parameter.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One pending rebind, which requestRebind schedules; executeBindings later resets the flag
        // to 0.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
