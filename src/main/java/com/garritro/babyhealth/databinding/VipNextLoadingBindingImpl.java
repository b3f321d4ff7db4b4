/*
 * Concrete binding for R.layout.vip_next_loading: five views are placed by id into slots 1 to 5
 * and passed to the parent in that order. The binding starts dirty, so one rebind pass runs and
 * clears the flag. invalidateAll and hasPendingBindings share that flag under the binding's lock.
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
public class VipNextLoadingBindingImpl extends VipNextLoadingBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds;
  static {
    // Slot 0 is the root; each view with an id takes the next slot.
    sparseIds = new SparseIntArray();
    // Slot order here must match the casts in the constructor; loading_progress in slot 3 is taken
    // as a plain View.
    sparseIds.put(R.id.loading_bg, 1);
    sparseIds.put(R.id.loading_image, 2);
    sparseIds.put(R.id.loading_progress, 3);
    sparseIds.put(R.id.loading_tip, 4);
    sparseIds.put(R.id.reload_view, 5);
  }

  @NonNull
  private final android.widget.FrameLayout rootLayout;

  private long dirtyFlags;

  public VipNextLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root in 0 and five views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
  }

  private VipNextLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.view.View) bindings[3], (android.widget.TextView) bindings[4], (android.view.View) bindings[5]);
    this.dirtyFlags = -1L;
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's lookup tag; setRootTag then ties the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Read by hasPendingBindings and cleared by executeBindings, both under this same lock.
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
      // Accepts any id without storing it; the layout has no variables.
      return true;
  }
}
