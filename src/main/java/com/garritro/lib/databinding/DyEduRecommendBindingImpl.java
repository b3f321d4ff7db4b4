/*
 * Concrete binding for dy_edu_recommend. It places the root, icon and name views into a 3-slot
 * array and passes them to the base constructor. With no variables bound, its remaining work is
 * holding the pending flag mDirtyFlags: invalidateAll raises it, executeBindings clears it and
 * hasPendingBindings reports it, all under the instance lock.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public class DyEduRecommendBindingImpl extends DyEduRecommendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rec_icon, 1);
    // rec_icon and rec_name take slots 1 and 2, so 3 slots are needed with the root.
    sViewsWithIds.put(R.id.rec_name, 2);
  }

  /**
   * Starts as all bits set, so a pass is pending from the start.
   */
  private long mDirtyFlags = -1L;

  public DyEduRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DyEduRecommendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the RelativeLayout root, becomes rootLayout. Slots 1 and 2 become the icon and the
    // name. A type mismatch throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (BaseTextView) bindings[2]
        , (RelativeLayout) bindings[0]
        );
    // Clears the marker tag so setRootTag can store this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Invalidate all
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Defers the pass, and the flag stays 1 until it runs.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, because there is nothing to evaluate.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int viewIndex, @Nullable Object variable) {
    // Accepts any id, since no variable is declared.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int flags) {
    // No watched fields, so no change requests a rebind.
    return false;
  }
}
