/*
 * Concrete binding for user_tag_item_view that copies a Tag's name and icon onto the item's views.
 * Construction maps the view tree into slots: 0 is the root RelativeLayout, 1 the icon, 2 the name
 * and 3 tag_item. It then marks everything dirty so the first pass populates all views. setTag
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty flags
 * under a lock, and only then reads the tag and updates the views. The lock guards mDirtyFlags
 * alone; mTag is written outside it.
 */
package com.garritro.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.BR;
import com.garritro.lib.R;

public class UserTagItemViewBindingImpl extends UserTagItemViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only tag_item is located by id; the other views are found through the view tags cleared in
    // the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tag_item, 3);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // bit 0x1: tag changed, bit 0x2: invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public UserTagItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of slots in the bindings array, matching indexes 0 to 3 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserTagItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields are registered, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Clearing the view tags after mapping frees the tag slot on each view; setRootTag then marks
    // the root as belonging to this binding.
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tagName.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit so the first executeBindings writes every view, even if setTag
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, whether it came from setTag or from invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.tag is accepted. Any other id returns false and leaves mTag unchanged.
    if (BR.tag == variableId) {
      setTag((com.garritro.lib.model.user.Tag) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTag(@Nullable com.garritro.lib.model.user.Tag Tag) {
    // The tag is stored before the dirty bit is set, so the rebind that follows reads the new
    // value.
    this.mTag = Tag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tag);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked, so a field change never triggers a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a setTag that arrives during
      // the rebind sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tagIcon = null;
    com.garritro.lib.model.user.Tag tag = mTag;
    java.lang.String tagName = null;

    // Mask 0x3 covers both bits, so either a new tag or a full invalidate refreshes both views;
    // for example, after setTag with flags 0x1, 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null tag leaves tagName and tagIcon as null, so the views are refreshed with
                // null rather than skipped.
                if (tag != null) {
                    // read Tag.name
                    tagName = tag.getName();
                    // read Tag.ico
                    tagIcon = tag.getIco();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The icon string is passed to the image loader with fixed default arguments; only the
        // source varies per tag.
        ImageViewBindingAdapterKt.loadImageWithCallback(this.icon, tagIcon, 0, 0.0f, null, null, false, 0, 0, 0, null, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagName);
    }
  }
}
