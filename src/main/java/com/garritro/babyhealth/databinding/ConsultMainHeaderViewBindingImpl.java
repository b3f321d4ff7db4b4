/*
 * Concrete header binding for a layout with no variables. The constructor calls mapBindings to
 * fill a fifteen-slot array, with the root in slot 0 and the fourteen registered ids in slots 1 to
 * 14, then casts each slot to the type the abstract constructor expects. A synchronized dirty-flag
 * long marks a pending rebind, and executeBindings only clears it.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class ConsultMainHeaderViewBindingImpl extends ConsultMainHeaderViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are slots in the bindings array; for example, hot_doctor_header at 6 becomes
    // doctorHead and consult_ad_layout at 3 becomes consultAdLayout.
    sViewsWithIds.put(R.id.header_layout, 1);
    sViewsWithIds.put(R.id.item_top_layout, 2);
    sViewsWithIds.put(R.id.consult_ad_layout, 3);
    sViewsWithIds.put(R.id.hot_layout, 4);
    sViewsWithIds.put(R.id.hot_img_layout, 5);
    sViewsWithIds.put(R.id.hot_doctor_header, 6);
    sViewsWithIds.put(R.id.hot_doctor_name, 7);
    sViewsWithIds.put(R.id.hot_doctor_tag, 8);
    sViewsWithIds.put(R.id.hot_doctor_content, 9);
    sViewsWithIds.put(R.id.hot_go_consult_btn, 10);
    sViewsWithIds.put(R.id.consult_scroll_view, 11);
    sViewsWithIds.put(R.id.consult_scroll_layout, 12);
    sViewsWithIds.put(R.id.consult_title_view, 13);
    sViewsWithIds.put(R.id.tab_flexbox_layout, 14);
  }

  private long mDirtyFlags = -1;

  public ConsultMainHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root plus the fourteen ids registered above; a new id needs a new slot and a
    // larger size here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ConsultMainHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are not read in order; each cast must match the type of the view in the layout, or
    // construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.HorizontalScrollView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (com.garritro.lib.ui.view.RoundCornerImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (com.garritro.lib.ui.view.BaseFlexboxLayout) bindings[14]
        );
    // this.root is the field filled from slot 0, while setRootTag below receives the constructor's
    // View parameter.
    this.root.setTag(null);
    setRootTag(root);
    // Starts with one pending rebind, which requestRebind schedules.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so nothing triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
