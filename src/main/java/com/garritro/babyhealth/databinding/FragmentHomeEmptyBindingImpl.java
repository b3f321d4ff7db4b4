/*
 * Concrete binding for fragment_home_empty, whose only mapped view is the root LinearLayout, with
 * no variables or observed fields. The public constructor maps the root's views into an array. The
 * private constructor keeps the root, clears its tag and marks the binding dirty. executeBindings
 * updates no views and only resets the dirty flag that invalidateAll set, so hasPendingBindings is
 * true until the first bind pass.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeEmptyBindingImpl extends FragmentHomeEmptyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray includedIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1, with all bits set, so the binding counts as dirty even before the constructor's
   * invalidateAll runs.
   */
  private long dirtyFlags = -1;

  public FragmentHomeEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gets 1 slot, and index 0 receives the root view; the two null statics mean no
    // included layouts and no extra ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, includedIds));
  }

  private FragmentHomeEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, which matches onFieldChange never reacting to anything.
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit here and stands for the whole binding.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all this pass does; afterwards hasPendingBindings returns false.
      dirtyFlags = 0;
    }
  }
}
