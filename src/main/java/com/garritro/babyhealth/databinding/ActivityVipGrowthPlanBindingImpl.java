/*
 * Concrete binding for the growth-plan layout. It locates nine views and keeps a dirty-flag word
 * for pending work. mapBindings fills an array in which slot 0 is the root and slots 1 to 8 follow
 * the id table in the static block; the constructor casts each slot into a superclass field. The
 * class declares no variables or observed fields, so a rebind does nothing but clear the flag.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.widget.WeekHorizontalView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public class ActivityVipGrowthPlanBindingImpl extends ActivityVipGrowthPlanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding reports pending work from creation. invalidateAll
   * then narrows the flags to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the array slot mapBindings will use. For example, next_day goes to slot 5 and
    // is cast to the ImageView nextView.
    sViewsWithIds.put(R.id.week_root, 1);
    sViewsWithIds.put(R.id.center_tab_bg, 2);
    sViewsWithIds.put(R.id.strip, 3);
    sViewsWithIds.put(R.id.prev_day, 4);
    sViewsWithIds.put(R.id.next_day, 5);
    sViewsWithIds.put(R.id.week_to_today, 6);
    sViewsWithIds.put(R.id.pager, 7);
    sViewsWithIds.put(R.id.list_view, 8);
  }

  public ActivityVipGrowthPlanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 covers the root plus the eight ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityVipGrowthPlanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[2], (BaseRefreshListView) bindings[8],
        (ImageView) bindings[5], (ViewPager) bindings[7], (LinearLayout) bindings[0],
        (ImageView) bindings[4], (WeekHorizontalView) bindings[3], (BaseRelativeLayout) bindings[1],
        (TextView) bindings[6]);
    // Clears the tag that mapBindings read from the root layout, then tags the root so later
    // lookups can find this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked on the binding so that this write cannot interleave with the reads in
    // hasPendingBindings or the reset in executeBindings.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id even though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, since this class has no variables to apply.
      mDirtyFlags = 0x0;
    }
  }
}
