/*
 * Implements the reason row binding with a two-bit dirty mask: setLikeReason sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock, then writes
 * all three view properties together when either bit is set.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.lib.api.liked.LikeReason;

/**
 * Binds likeReason: textView shows its name and follows its selected flag; imageView (the check
 * mark) is shown only while the reason is selected. LikeReason is not observable, so a change is
 * shown on the next setLikeReason/executePendingBindings (the adapter rebinds every row).
 */
public class ReasonItemViewBindingImpl extends ReasonItemViewBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  private long dirtyFlags;

  public ReasonItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: slot 0 is the root FrameLayout, slot 1 the text and slot 2 the check
    // mark, matching the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
  }

  private ReasonItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
    // The all-ones value is replaced by 0x2 when invalidateAll runs at the end of this
    // constructor, which also requests the first pass.
    this.dirtyFlags = -1L;
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clearing the tags drops the markers mapBindings used to find these views. setRootTag then
    // links the root to this binding.
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variableId is not checked. Null or any LikeReason is taken as the reason, and any other type
    // returns false.
    if (variable == null || variable instanceof LikeReason) {
      setLikeReason((LikeReason) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLikeReason(@Nullable LikeReason likeReason) {
    this.mLikeReason = likeReason;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LikeReason likeReason = this.mLikeReason;
    String name = null;
    boolean selected = false;
    // A null reason leaves name null and selected false, so the row shows empty text, unselected,
    // with the check mark gone.
    if ((flags & 0x3L) != 0L && likeReason != null) {
      name = likeReason.getName();
      selected = likeReason.getSelected();
    }
    // After setLikeReason alone, flags is 0x1, and 0x1 & 0x3 is nonzero, so the views update.
    // After a pass that finds no changes, flags is 0 and the views are left untouched.
    if ((flags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.textView, name);
      this.textView.setSelected(selected);
      this.imageView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
  }
}
