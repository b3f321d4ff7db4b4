/*
 * Maps the root and the grid into two binding slots and ties them to this binding. It keeps a
 * single dirty bit that invalidateAll sets and executeBindings clears. hasPendingBindings reports
 * that bit.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
 * No variables and no observed fields, so a pass never touches a view. It only clears dirtyFlags.
 */
public class RecipeCoupItemBindingImpl extends RecipeCoupItemBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds;
  static {
    // Slot 0 is the root FrameLayout, slot 1 the grid.
    sparseIds = new SparseIntArray();
    // mapBindings puts the view with this id in slot 1, the slot the constructor casts to
    // GridView. The root needs no entry.
    sparseIds.put(R.id.recipe_grid_view, 1);
  }

  @NonNull
  private final FrameLayout rootLayout;

  private long dirtyFlags;

  public RecipeCoupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the slot count: the root and the grid.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIds));
  }

  private RecipeCoupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (GridView) bindings[1]);
    // This value is overwritten by invalidateAll at the end of the constructor, which sets the
    // single bit and requests the first pass.
    this.dirtyFlags = -1L;
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id and value and stores nothing, since the layout declares no
      // variable.
      return true;
  }
}
