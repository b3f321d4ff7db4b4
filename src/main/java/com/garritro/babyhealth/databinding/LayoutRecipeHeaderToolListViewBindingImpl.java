/*
 * Concrete binding for the recipe header tool layout. A static table maps twelve view ids to slots
 * 1 to 12 of a 13-slot array that mapBindings fills from the root view, with slot 0 holding the
 * root itself. The private constructor hands those slots to the parent class fields. The layout
 * has no variables or observed fields, so the dirty flag is the only state. The flag starts with
 * every bit set, the constructor's invalidateAll sets it to 1, and executeBindings clears it, all
 * under the object's lock.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutRecipeHeaderToolListViewBindingImpl extends LayoutRecipeHeaderToolListViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Example: R.id.header_tool_img2 maps to slot 5, so that view ends up as tool2Image. Each id
    // needs a distinct slot, and the array size of 13 passed below must exceed the largest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_1, 1);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_img1, 2);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_name1, 3);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_2, 4);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_img2, 5);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_name2, 6);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_3, 7);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_img3, 8);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_name3, 9);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_4, 10);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_img4, 11);
    sViewsWithIds.put(com.garritro.babyhealth.R.id.header_tool_name4, 12);
  }

  public LayoutRecipeHeaderToolListViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and returns the views it finds, indexed by the slots in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LayoutRecipeHeaderToolListViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (com.garritro.lib.ui.view.CircleImageView) bindings[2]
        , (com.garritro.lib.ui.view.CircleImageView) bindings[5]
        , (com.garritro.lib.ui.view.CircleImageView) bindings[8]
        , (com.garritro.lib.ui.view.CircleImageView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        );
    // Clears the root's tag before setRootTag stores this binding on it, so a later bind on the
    // same view can return this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a first rebind is scheduled after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag used; with no variables there is nothing finer to mark.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id without storing anything, since the binding has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so running the bindings only resets the flag, after
      // which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
