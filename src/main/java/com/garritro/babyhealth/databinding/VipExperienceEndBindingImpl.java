/*
 * Concrete binding for R.layout.vip_experience_end. The id table places the ten views in slots 1
 * to 10, and the constructor hands them to the parent in that order and marks the binding dirty.
 * Each rebind pass only resets the flag that hasPendingBindings reads.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
 * No variables and no observed fields, so a pass never touches a view. It only clears dirtyFlags.
 */
public class VipExperienceEndBindingImpl extends VipExperienceEndBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds;
  static {
    // Slot 0 is the root; each view with an id takes the next slot.
    sparseIds = new SparseIntArray();
    // Slot numbers must match the casts and parameter order in the constructor below; for example,
    // slot 6 is the ImageView ic_logo.
    sparseIds.put(R.id.be_vip, 1);
    sparseIds.put(R.id.compose_buy_view, 2);
    sparseIds.put(R.id.compose_info_view, 3);
    sparseIds.put(R.id.compose_view, 4);
    sparseIds.put(R.id.discount_view, 5);
    sparseIds.put(R.id.ic_logo, 6);
    sparseIds.put(R.id.single_buy, 7);
    sparseIds.put(R.id.tip_text, 8);
    sparseIds.put(R.id.vip_experience_bg, 9);
    sparseIds.put(R.id.vip_single_buy, 10);
  }

  @NonNull
  private final android.widget.FrameLayout rootLayout;

  private long dirtyFlags;

  public VipExperienceEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseIds));
  }

  private VipExperienceEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A type mismatch between a cast and the layout throws ClassCastException here.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.view.View) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[4], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[10]);
    this.dirtyFlags = -1L;
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root carries a layout tag that mapBindings uses to place it in slot 0; clearing it
    // leaves only the binding link set next.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means a pass is due; executeBindings sets it back to 0.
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
      // Every id is accepted and nothing is stored; the layout has no variables.
      return true;
  }
}
