/*
 * Concrete binding for R.layout.vip_choiceness_item_vipwelfare. A static table maps each view id
 * to an array slot, and the constructor looks up the 24 views through it and passes them to the
 * parent in slot order. It then marks the binding dirty, so one rebind pass runs and clears the
 * flag that hasPendingBindings reads under the same lock.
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
public class VipChoicenessItemVipwelfareBindingImpl extends VipChoicenessItemVipwelfareBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds;
  static {
    // Slot 0 is the root; each view with an id takes the next slot.
    sparseIds = new SparseIntArray();
    // Slots 1 to 24 follow the alphabetical order of the ids, matching the parent's constructor
    // parameters; a reused or skipped slot number would hand a view to the wrong field or leave
    // one null.
    sparseIds.put(R.id.advertisement_view, 1);
    sparseIds.put(R.id.barrage_view, 2);
    sparseIds.put(R.id.calendar_bg_view, 3);
    sparseIds.put(R.id.course_list_view, 4);
    sparseIds.put(R.id.day_view, 5);
    sparseIds.put(R.id.entrance_grid_view, 6);
    sparseIds.put(R.id.full_plan_view, 7);
    sparseIds.put(R.id.goods_layout, 8);
    sparseIds.put(R.id.join_days_view, 9);
    sparseIds.put(R.id.join_vip_view, 10);
    sparseIds.put(R.id.month_view, 11);
    sparseIds.put(R.id.plan_image_view, 12);
    sparseIds.put(R.id.plan_list_view, 13);
    sparseIds.put(R.id.save_layout, 14);
    sparseIds.put(R.id.save_title_view, 15);
    sparseIds.put(R.id.save_unit_view, 16);
    sparseIds.put(R.id.save_value_view, 17);
    sparseIds.put(R.id.study_layout, 18);
    sparseIds.put(R.id.study_title_view, 19);
    sparseIds.put(R.id.study_unit_view, 20);
    sparseIds.put(R.id.study_value_view, 21);
    sparseIds.put(R.id.title_view, 22);
    sparseIds.put(R.id.vip_icon_view, 23);
    sparseIds.put(R.id.week_view, 24);
  }

  @NonNull
  private final android.widget.FrameLayout rootLayout;

  private long dirtyFlags;

  public VipChoicenessItemVipwelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the array size: the root in slot 0 plus the 24 views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, sparseIds));
  }

  private VipChoicenessItemVipwelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, else construction throws
    // ClassCastException; a view missing from the layout arrives as null.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (android.view.View) bindings[4], (android.widget.TextView) bindings[5], (android.view.View) bindings[6], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.ImageView) bindings[12], (android.view.View) bindings[13], (android.widget.FrameLayout) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.FrameLayout) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22], (android.view.View) bindings[23], (android.widget.TextView) bindings[24]);
    this.dirtyFlags = -1L;
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the plain tag that let mapBindings place the root in slot 0; setRootTag then links
    // the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and asks for a rebind, so hasPendingBindings stays true until the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1L;
    }
    // Schedules executeBindings rather than running it now.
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
      // Accepts any id and stores nothing; there are no variables to set.
      return true;
  }
}
