/*
 * Builds the concrete binding for lib_biz_chat_share from an array of root views. The static
 * idIndexMap gives each view id a slot, mapBindings fills a ten-slot array, and the private
 * constructor casts each slot into the abstract class's fields. The layout binds no variables or
 * expressions, so mDirtyFlags is the only state that changes. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.garritro.biz.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;

public class LibBizChatShareBindingImpl extends LibBizChatShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray idIndexMap = new SparseIntArray();

  /**
   * Starts with every bit set, so a new binding reports pending work until its first
   * executeBindings run.
   */
  private long mDirtyFlags = -1L;

  // Maps each view id to its index in the bindings array
  static {
    // Slots 1 to 9 come from these ids. Slot 0 has no entry here, and the constructor reads it as
    // shareRoot.
    idIndexMap.put(R.id.chat_share_wx, 1);
    idIndexMap.put(R.id.chat_wechat_iv, 2);
    idIndexMap.put(R.id.chat_wechat_tv, 3);
    idIndexMap.put(R.id.chat_share_wx_circle, 4);
    idIndexMap.put(R.id.chat_wechatcircle_iv, 5);
    idIndexMap.put(R.id.chat_wechatcircle_tv, 6);
    idIndexMap.put(R.id.chat_save_image, 7);
    idIndexMap.put(R.id.chat_save_iv, 8);
    idIndexMap.put(R.id.chat_save_tv, 9);
  }

  public LibBizChatShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The 10 is the array size, covering slot 0 plus the nine mapped ids. If the map grows, this
    // count must grow with it.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, includedLayouts, idIndexMap));
  }

  private LibBizChatShareBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. For example, slot 7 goes
    // first as chatSaveImage, and slot 0 goes last as shareRoot. Adding a view means updating both
    // the map and this list.
    super(bindingComponent, roots[0], 0, (LinearLayout)bindings[7], (ImageView)bindings[8], (TextView)bindings[9], (LinearLayout)bindings[1], (LinearLayout)bindings[4], (ImageView)bindings[2], (TextView)bindings[3], (ImageView)bindings[5], (TextView)bindings[6], (LinearLayout)bindings[0]);
    // Clears the root's layout tag. setRootTag then tags each root with this binding.
    this.shareRoot.setTag(null);
    setRootTag(roots);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // The rebind is requested after the lock is released, so the lock is not held while the rebind
    // is scheduled.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, a rebind only clears the dirty flag.
      this.mDirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      // Any nonzero value counts as pending, whether it is the initial -1 or the 1 set by
      // invalidateAll.
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variable id and stores nothing.
    return true;
  }
}
