/*
 * Concrete binding for the VIP tab layout. The public constructor locates the root and four
 * id-tagged views, hands the four views to the parent's fields, and marks the binding dirty. The
 * layout declares no variables or expressions, so a rebind only clears the dirty flag, and field
 * changes and variable sets have no effect.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomSpecialView;

public class FragmentMainVipBindingImpl extends FragmentMainVipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags;

  static {
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
    // the four ids take slots 1 to 4, which is why the array size passed below is 5.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.main_tab_vip_body, 1);
    sparseIntArray.put(R.id.ad_thumb_views, 2);
    sparseIntArray.put(R.id.thumb_views, 3);
    sparseIntArray.put(R.id.close, 4);
  }

  public FragmentMainVipBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMainVipBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots are read as the table above assigns them: 2 is the ad relative layout, 4 is close, 1
    // is the frame body and 3 is the custom view.
    super(paramDataBindingComponent, paramView, 0, (RelativeLayout)paramArrayOfObject[2], (View)paramArrayOfObject[4], (FrameLayout)paramArrayOfObject[1], (CustomSpecialView)paramArrayOfObject[3]);
    this.mDirtyFlags = -1L;
    RelativeLayout relativeLayout = (RelativeLayout)paramArrayOfObject[0];
    this.mboundView0 = relativeLayout;
    // Clears the tag left on the root during mapping; setRootTag then stores this binding on the
    // root view.
    relativeLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 1 is the only dirty bit, since nothing else is bound.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so executing only marks the binding clean, and hasPendingBindings then
      // returns false until the next invalidateAll.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Reports any variable id as accepted without storing the value.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
}
