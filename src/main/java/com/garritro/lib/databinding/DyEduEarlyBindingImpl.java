/*
 * Concrete binding for dy_edu_early. It collects the root and six identified views into a 7-slot
 * array and passes them to the base constructor. No variables or expressions are bound, so the
 * only work after construction is raising and clearing the mDirtyFlags pending flag, always under
 * the instance lock.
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

import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public class DyEduEarlyBindingImpl extends DyEduEarlyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids start at 1 because slot 0 belongs to the root. Six ids plus the root give the 7 slots
    // requested below.
    sViewsWithIds.put(R.id.early_edu_cover_view, 1);
    sViewsWithIds.put(R.id.early_edu_cover_frame_view, 2);
    sViewsWithIds.put(R.id.early_edu_index, 3);
    sViewsWithIds.put(R.id.early_edu_title, 4);
    sViewsWithIds.put(R.id.early_edu_play, 5);
    sViewsWithIds.put(R.id.game_tags, 6);
  }

  /**
   * All bits set at start, which counts as pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public DyEduEarlyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DyEduEarlyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the RelativeLayout root and becomes rootLayout, so no separate root field is
    // kept. The other casts follow the slot numbers above, for example early_edu_play at 5 becomes
    // playView.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (ImageView) bindings[1]
        , (BaseTextView) bindings[3]
        , (ImageView) bindings[5]
        , (BaseTextView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (KeywordView) bindings[6]
        );
    // Drops the marker tag from the root before setRootTag replaces it with this binding.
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
    // Defers the actual binding pass, so hasPendingBindings is true in between.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A pass evaluates nothing and only resets the flag to 0.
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
    // No variables are declared, so every id is reported as accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int flags) {
    // No observable fields are registered, so no change is ever handled.
    return false;
  }
}
