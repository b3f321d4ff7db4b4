/*
 * Concrete item binding. It maps the inflated tree into a four-slot array, hands the slots to the
 * superclass in the order its constructor expects, and requests a first rebind. It has no
 * variables or observed fields, so the dirty flags only track whether a rebind is outstanding;
 * executeBindings clears them and binds nothing.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class LayoutVipTodayRecommendItemBindingImpl extends LayoutVipTodayRecommendItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Child slots start at 1 because mapBindings puts the root in slot 0.
    sViewsWithIds.put(R.id.today_img, 1);
    sViewsWithIds.put(R.id.today_text, 2);
    sViewsWithIds.put(R.id.today_button, 3);
  }

  private long mDirtyFlags = -1L;

  public LayoutVipTodayRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // A size of 4 covers the root in slot 0 plus today_img, today_text and today_button in slots 1
    // to 3.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private LayoutVipTodayRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (RoundCornerImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // rootLayout is the superclass field filled from slot 0. Its tag is cleared, then setRootTag
    // attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and asks the runtime to rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored for any id, and the call returns true regardless.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
