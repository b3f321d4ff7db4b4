/*
 * Concrete binding for item_recipe_food_record that locates its two TextViews by id and binds no
 * variables. mapBindings fills a three-slot array: slot 0 is the root LinearLayout, and slots 1
 * and 2 are the ids in viewsWithIds. The private constructor passes these to the base in
 * content-then-time order. invalidateAll sets the dirty flag and requests a rebind, while
 * executeBindings has nothing to apply and only clears the flag.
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

public class ItemRecipeFoodRecordBindingImpl extends ItemRecipeFoodRecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The values are slot indexes in the mapBindings array; with slot 0 reserved for the root, two
    // ids make the count of 3 below.
    viewsWithIds.put(R.id.time, 1);
    viewsWithIds.put(R.id.content_food_detail, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so the binding reports pending work before its first executeBindings;
   * invalidateAll later uses 1.
   */
  private long dirtyFlags = -1;

  public ItemRecipeFoodRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private ItemRecipeFoodRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the content view and slot 1 the time view, which matches the base constructor's
    // parameter order.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that the writers use, so a flag set on another thread is
    // seen.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      this.dirtyFlags = 0;
    }
  }
}
