/*
 * Concrete binding for common_refresh_list_layout that maps its six views and applies the click
 * listener to clickImage. setClickListener stores the listener, sets dirty bit 0x1, notifies
 * observers and requests a rebind; invalidateAll sets bit 0x2. executeBindings atomically takes
 * and clears the flags and reapplies the listener whenever either bit was set.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.EditButtonAnimatorView;

public class CommonRefreshListLayoutBindingImpl extends CommonRefreshListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indexes start at 2: slot 0 is the root and slot 1 is filled by clickImage, which has no id
    // entry here.
    sViewsWithIds.put(R.id.pull_refresh_list, 2);
    sViewsWithIds.put(R.id.top_floating_view, 3);
    sViewsWithIds.put(R.id.tab_dynamic, 4);
    sViewsWithIds.put(R.id.add_coup, 5);
  }

  /**
   * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  public CommonRefreshListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root, clickImage and the four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CommonRefreshListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditButtonAnimatorView) bindings[5]
        , (ImageView) bindings[1]
        , (BaseRefreshListView) bindings[2]
        , (BaseTextView) bindings[4]
        , (RelativeLayout) bindings[3]
        );
    // clickImage gets its tag cleared after mapping, like the root below, so no stale tag remains
    // on a view this binding drives.
    this.clickImage.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 alone guarantees the next executeBindings passes the 0x3 mask and reapplies
        // the listener, even if none was set.
        mDirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int branch) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
      if (16 == variableId) {
          setClickListener((View.OnClickListener) value);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // The flag is raised under the same lock executeBindings uses, so a concurrent pass either
      // sees this bit or runs after it is consumed.
      mDirtyFlags |= 0x1L;
    }
    // Observers are told about the change before the rebind is requested.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing under the lock means a listener set during this pass raises a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // Example: after construction flags are 0x2; setClickListener makes them 0x3; 0x3 & 0x3 is
    // non-zero, so the listener is applied and flags return to 0.
    if ((dirtyFlags & 0x3L) != 0) {
      this.clickImage.setOnClickListener(clickListener);
    }
  }
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
