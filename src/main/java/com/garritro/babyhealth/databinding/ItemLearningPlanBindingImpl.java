/*
 * Concrete binding for item_learning_plan that finds its four views by id and holds no variables
 * or expressions. The constructor asks ViewDataBinding.mapBindings to fill a five-slot array, with
 * slot 0 as the root layout and slots 1 to 4 as the views registered in viewsWithIds. It then
 * hands those slots to the base constructor in that constructor's parameter order. Because the
 * layout binds nothing, executeBindings only clears the dirty flag that invalidateAll sets.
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

public class ItemLearningPlanBindingImpl extends ItemLearningPlanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The values are slot indexes in the mapBindings result; slot 0 is reserved for the root, so
    // four ids give the count of 5 below.
    viewsWithIds.put(R.id.learn_plan_lock, 1);
    viewsWithIds.put(R.id.learn_plan_title, 2);
    viewsWithIds.put(R.id.learn_plan_content, 3);
    viewsWithIds.put(R.id.learn_plan_pic, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public ItemLearningPlanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private ItemLearningPlanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the base constructor: 3 is content, 1 is lock, 4 is pic and 2
    // is title.
    super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first rebind is requested.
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
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist here, so every id is reported as accepted and nothing is stored.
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
      // There is nothing to apply; resetting the flag makes hasPendingBindings return false until
      // the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
