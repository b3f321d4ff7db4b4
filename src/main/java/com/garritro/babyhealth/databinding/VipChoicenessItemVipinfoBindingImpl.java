/*
 * Concrete binding for an item layout with eleven tagged views and no data. The constructor
 * collects the views, hands the ten child views to the parent binding's constructor and marks
 * itself dirty, so the first rebind pass runs once and clears the flag. Later invalidateAll calls
 * do the same again, and hasPendingBindings reports whether a pass is still due.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * No variables and no observed fields, so a pass never touches a view. It only clears dirtyFlags.
 * The ten views are found by their binding_1 to binding_10 tags, slot N for tag N.
 */
public class VipChoicenessItemVipinfoBindingImpl extends VipChoicenessItemVipinfoBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  private long dirtyFlags;

  public VipChoicenessItemVipinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns an array of 11 slots; with both tables null,
    // only the tag names place a view, so a view without its tag leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseIds));
  }

  private VipChoicenessItemVipinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[10]
        );
    // Replaced by 1 in invalidateAll below; any nonzero value counts as a pending pass.
    this.dirtyFlags = -1L;
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the lookup tags of slots 1 to 10; each slot must hold a view, or setTag throws a
    // NullPointerException.
    for (int i = 1; i <= 10; i++) {
      ((View) bindings[i]).setTag(null);
    }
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
      return true;
  }
}
