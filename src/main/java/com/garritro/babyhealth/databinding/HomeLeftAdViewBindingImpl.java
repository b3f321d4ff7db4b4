/*
 * Concrete binding for home_left_ad_view, with no variables or observable fields. The constructor
 * uses ViewDataBinding.mapBindings to collect the root and the three id'd views into an array,
 * then passes them to the base type by index. A dirty-flag long guarded by synchronized(this)
 * records whether a rebind is pending. invalidateAll sets it, and executeBindings clears it
 * without writing to any view.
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

public class HomeLeftAdViewBindingImpl extends HomeLeftAdViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so four
    // slots are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.small_image_view, 1);
    sViewsWithIds.put(R.id.text_image_view, 2);
    sViewsWithIds.put(R.id.dy_close_view, 3);
  }

  /**
   * Starts at -1 so hasPendingBindings reports true even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public HomeLeftAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeLeftAdViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indexes follow sViewsWithIds: 3 is the close view, 0 is the root, 1 is the small image
    // and 2 is the text image.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2]);
    // Clears the root's tag, then registers this binding on the root view so the library can find
    // it again from the view.
    this.rootView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Locking keeps the flag consistent with hasPendingBindings and executeBindings, which may
      // run on other threads.
      this.mDirtyFlags = 1;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so any id and value are accepted and ignored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
