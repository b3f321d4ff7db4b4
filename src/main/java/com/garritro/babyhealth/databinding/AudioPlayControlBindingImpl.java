/*
 * Implements the play-control binding for a layout with no variables or binding expressions. The
 * constructor collects 16 views, fills the fields, tags the root and marks itself dirty.
 * executeBindings only clears that mark, because there is nothing to apply to the views.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class AudioPlayControlBindingImpl extends AudioPlayControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the 15 ids
   * here plus the root give the 16 slots requested below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.favorite_btn, 3);
    sViewsWithIds.put(R.id.right_btn, 4);
    sViewsWithIds.put(R.id.view_new_version, 5);
    sViewsWithIds.put(R.id.cover, 6);
    sViewsWithIds.put(R.id.backward, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.forward, 9);
    sViewsWithIds.put(R.id.play_list, 10);
    sViewsWithIds.put(R.id.previous, 11);
    sViewsWithIds.put(R.id.pause_resume, 12);
    sViewsWithIds.put(R.id.next, 13);
    sViewsWithIds.put(R.id.speed, 14);
    sViewsWithIds.put(R.id.speed_text, 15);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AudioPlayControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and stores each view with a listed id at its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AudioPlayControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched to parameters by index, not by position: back comes from slot 2 because
    // R.id.back maps to 2, while bg, slot 1, is the third argument.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[1]
        , (com.garritro.lib.ui.view.CircleImageView) bindings[6]
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.garritro.lib.ui.view.SeekBarWithText) bindings[8]
        , (android.widget.Button) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.garritro.lib.ui.view.BaseTextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so the root can later be resolved back to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 sets the single flag this binding uses, replacing the all-ones value from the field
        // initializer.
        mDirtyFlags = 0x1L;
    }
    // Schedules a later call of executeBindings instead of running it inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings clears the flags.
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
    // With a local field count of zero there are no observed fields, so no change ever calls for a
    // rebind.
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
