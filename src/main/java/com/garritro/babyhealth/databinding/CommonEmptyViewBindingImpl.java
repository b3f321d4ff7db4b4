/*
 * Concrete binding for common_empty_view that maps the three child views by id and tracks pending
 * work with a dirty-flag word. Construction maps views, clears the root tag, marks everything
 * dirty and requests a rebind. The single variable, data, is stored on set but raises no dirty
 * bit, and executeBindings only clears the flags, so no view content is written from it.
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

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.CategoryNoData;

public class CommonEmptyViewBindingImpl extends CommonEmptyViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array; slot 0 is reserved for the
    // root, so the three children take 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_image, 1);
    sViewsWithIds.put(R.id.notice, 2);
    sViewsWithIds.put(R.id.solution, 3);
  }

  /**
   * Starts with all bits set, so hasPendingBindings would report true even before the constructor
   * resets it through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public CommonEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the array size: the root at index 0 plus the three id-mapped children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag, then setting the root tag for this binding, lets a later lookup of
    // the root view find this binding object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the whole-layout flag; this sets it alone, replacing any earlier bits, before
        // asking the framework to rebind.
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
      // Any other variable id is rejected with false, which tells the caller this layout does not
      // declare that variable.
      if (197 == variableId) {
          setData((CategoryNoData) value);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setData(@Nullable CategoryNoData Data) {
    // Only the field is updated: no dirty bit is set and no rebind is requested, so
    // hasPendingBindings is unaffected.
    this.mData = Data;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 under the lock is what makes hasPendingBindings return false after a
      // binding pass.
      this.mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
