/*
 * Implements the self-introduction binding for a layout that declares no variables and no observed
 * fields. mapBindings walks the root view once and fills a five-slot array: slot 0 holds the root
 * scroll view and slots 1 to 4 hold the views listed in viewsWithIds. The private constructor
 * takes views from fixed slots and schedules a first pass. That pass only clears dirtyFlags.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class ActivitySelfIntroductionBindingImpl extends ActivitySelfIntroductionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Each view ID maps to its slot in the bindings array. For example, m_title_view goes to slot
    // 1, and bindings[1] becomes mTitleView in the constructor below.
    viewsWithIds.put(R.id.m_title_view, 1);
    viewsWithIds.put(R.id.m_content_view, 2);
    viewsWithIds.put(R.id.m_tip_view, 3);
    viewsWithIds.put(R.id.m_save_btn, 4);
  }

  /**
   * The initial value -1 has every bit set, so hasPendingBindings reports true even before
   * invalidateAll narrows the flags to 1.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final NestedScrollView rootScrollView;

  public ActivitySelfIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 covers slots 0 to 4: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private ActivitySelfIntroductionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootScrollView = (NestedScrollView) bindings[0];
    // The tag on the root view is cleared before setRootTag stores this binding on the root.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Sets a dirty bit and requests a rebind, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, a field change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No values are bound, so clearing the flags is the entire pass.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
