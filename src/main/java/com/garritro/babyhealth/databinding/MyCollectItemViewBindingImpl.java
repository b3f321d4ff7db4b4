/*
 * Concrete data binding for the my_collect_item_view layout, with no bound variables and no
 * observed fields. The constructor has ViewDataBinding map the view tree into an array of five
 * slots: the root goes in slot 0, and the four ids in viewIdMap go in slots 1 to 4, which then
 * fill the base-class fields. A single dirty-flag word records pending work. invalidateAll sets it
 * and asks for a rebind, and executeBindings only clears it, because no expressions need to be
 * evaluated.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class MyCollectItemViewBindingImpl extends MyCollectItemViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
      viewIdMap.put(R.id.title_view, 1);
      viewIdMap.put(R.id.member_tips_view, 2);
      viewIdMap.put(R.id.image_view, 3);
      viewIdMap.put(R.id.ident_tv, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public MyCollectItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 5 covers the root in slot 0 plus the four mapped children.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private MyCollectItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means no observable fields are tracked, which is why
      // onFieldChange never reacts. Slots are cast here as identTv=4, imageView=3,
      // memberTipsView=2, titleView=1, matching viewIdMap.
      super(bindingComponent, root, 0
          , (TextView) bindings[4]
          , (RoundCornerImageView) bindings[3]
          , (ImageView) bindings[2]
          , (BaseTextView) bindings[1]
          );
      this.rootLayout = (LinearLayout) bindings[0];
      // Clears the root's tag, so the layout-id tag left on it during inflation is not kept on the
      // view.
      this.rootLayout.setTag(null);
      // Tags the root with this binding so a later bind on the same view can find it.
      setRootTag(root);
      // Runs last, after all fields are assigned, so the first rebind finds the binding fully
      // built.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // The lone bit 0x1 marks everything dirty, since no variables are declared to need bits
          // of their own.
          dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any nonzero flag, including the all-ones value the field starts with, counts as
          // pending.
          if (dirtyFlags != 0) {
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

    /**
     * With no observed fields there is nothing to invalidate, so each change report is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // No expressions are bound, so executing only clears the flags, and hasPendingBindings
          // returns false afterwards.
          dirtyFlags = 0;
      }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
