/*
 * Concrete binding for dy_course_item_view. It walks the inflated tree once, places each view in a
 * slot of an array and hands the slots to the base constructor as typed fields. The layout binds
 * no variables, so mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the instance lock.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextEndEndTagView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public class DyCourseItemViewBindingImpl extends DyCourseItemViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Slot 0 is kept for the layout root, so the ids take slots 1 to 8 and mapBindings is asked
    // for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.small_image_view, 1);
    sViewsWithIds.put(R.id.small_title_view, 2);
    sViewsWithIds.put(R.id.small_ext_view, 3);
    sViewsWithIds.put(R.id.tags_view, 4);
    sViewsWithIds.put(R.id.origin_price_view, 5);
    sViewsWithIds.put(R.id.vip_price_view, 6);
    sViewsWithIds.put(R.id.listener_view, 7);
    sViewsWithIds.put(R.id.small_bottom_line, 8);
  }

  @NonNull
  private final LinearLayout mRoot;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor
   * narrows the flag to 1.
   */
  private long mDirtyFlags = -1L;

  public DyCourseItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DyCourseItemViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow sViewsWithIds. For example, listener_view was put at 7, so bindings[7]
    // becomes listenerView. A view of another type under that id throws ClassCastException here.
    super(bindingComponent, root, 0
        , (DyTextView) bindings[7]
        , (DyTextView) bindings[5]
        , (View) bindings[8]
        , (DyTextView) bindings[3]
        , (DyRoundCornerImageView) bindings[1]
        , (DyTextEndEndTagView) bindings[2]
        , (LinearLayout) bindings[4]
        , (DyTextView) bindings[6]
        );
    this.mRoot = (LinearLayout) bindings[0];
    // Clears the tag the root carried for mapBindings. setRootTag then stores this binding on the
    // root view.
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
    // Schedules executeBindings instead of running it now, so hasPendingBindings stays true until
    // that runs.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so a run only takes the flag from 1 to 0.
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
    // Reports any variable id as accepted and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int flags) {
    // The base class was given 0 local fields, so no change here triggers a rebind.
    return false;
  }
}
