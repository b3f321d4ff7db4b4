/*
 * Concrete binding for dy_edu_view. It collects the LinearLayout root and five identified views
 * into a 6-slot array and hands the views to the base constructor. No expressions are bound, so
 * the binding only keeps the mDirtyFlags pending flag, set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings under the instance lock.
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
import com.garritro.lib.ui.dys.widget.DyCategoryView;
import com.garritro.lib.ui.view.BaseTextView;

public class DyEduViewBindingImpl extends DyEduViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.category_view, 1);
    sViewsWithIds.put(R.id.edu_pager, 2);
    sViewsWithIds.put(R.id.edu_recommend, 3);
    sViewsWithIds.put(R.id.edu_more_view, 4);
    // Ids fill slots 1 to 5, and with the root in slot 0 that makes the 6 slots requested below.
    sViewsWithIds.put(R.id.edu_more_course, 5);
  }

  @NonNull
  private final LinearLayout mRoot;

  /**
   * All bits set, so the binding starts out pending.
   */
  private long mDirtyFlags = -1L;

  public DyEduViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DyEduViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the slot numbers. For example, edu_more_course at 5 becomes eduMoreCourseView
    // and edu_more_view at 4 becomes eduMoreView.
    super(bindingComponent, root, 0
        , (DyCategoryView) bindings[1]
        , (BaseTextView) bindings[5]
        , (LinearLayout) bindings[4]
        , (ViewPager) bindings[2]
        , (LinearLayout) bindings[3]
        );
    this.mRoot = (LinearLayout) bindings[0];
    // Clears the root's marker tag before setRootTag stores this binding there.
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
    // Schedules the pass, and hasPendingBindings is true until it runs.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Takes the flag from 1 to 0, with nothing else to do.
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
    // No declared variables, so every id is accepted without effect.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int flags) {
    return false;
  }
}
