/*
 * Concrete binding for dy_edu_grow_plan. It maps the LinearLayout root and the pager into a 2-slot
 * array and hands the pager to the base class. With nothing bound, it only tracks whether a
 * binding pass is pending through mDirtyFlags, read and written under the instance lock.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;

public class DyEduGrowPlanBindingImpl extends DyEduGrowPlanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager takes slot 1 because slot 0 is the root, giving 2 slots in all.
    sViewsWithIds.put(R.id.edu_pager, 1);
  }

  @NonNull
  private final LinearLayout mRoot;

  private long mDirtyFlags = -1L;

  public DyEduGrowPlanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills slot 0 with the root and slot 1 with edu_pager.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DyEduGrowPlanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[1]
        );
    // The root must be a LinearLayout or this cast throws. Its marker tag is then cleared so
    // setRootTag can store this binding on it.
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // Invalidate all
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // The flag is 1 until the scheduled pass runs.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets 1 to 0, making hasPendingBindings return false.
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
    // No variables exist, so any id is reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int flags) {
    return false;
  }
}
