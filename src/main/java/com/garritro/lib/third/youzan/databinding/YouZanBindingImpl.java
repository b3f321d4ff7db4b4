/*
 * Concrete binding for you_zan. The public constructor maps the root's views into two slots, root
 * FrameLayout in slot 0 and R.id.view in slot 1, and hands slot 1 up as the browser. There are no
 * bound variables, so the dirty-flag cycle is minimal: invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings only clears the flags.
 */
package com.garritro.lib.third.youzan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.third.youzan.CustomYouzanBrowser;
import com.garritro.lib.third.youzan.R;

public class YouZanBindingImpl extends YouZanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root, so the id-bearing view gets slot 1.
    sViewsWithIds.put(R.id.view, 1);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public YouZanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the slot count: root plus R.id.view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private YouZanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
        , (CustomYouzanBrowser) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag on the root; setRootTag then records this binding on the root for
    // later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 marks a full rebind as pending until executeBindings resets it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from invalidateAll until executeBindings has run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without storing anything.
        return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
