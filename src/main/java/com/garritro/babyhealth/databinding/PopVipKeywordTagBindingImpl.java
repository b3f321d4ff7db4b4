/*
 * Concrete data binding for pop_vip_keyword_tag, with no variables and no expressions. The
 * constructor resolves the views in one pass through mapBindings, hands them to the base class,
 * and marks the binding dirty. executeBindings later only clears the dirty flags.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;

public class PopVipKeywordTagBindingImpl extends PopVipKeywordTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id to a slot in the bindings array. Slot 0 is the root, so slots 1 to 3 go to
    // holder, tag_view and bg.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.holder, 1);
    sViewsWithIds.put(R.id.tag_view, 2);
    sViewsWithIds.put(R.id.bg, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public PopVipKeywordTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the array size: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PopVipKeywordTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[1]
        , (com.garritro.babyhealth.biz.knowledge.widget.KeywordView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout's tag on the root; setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit, replacing the all-ones initial value; requestRebind then
        // schedules executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
