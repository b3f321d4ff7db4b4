/*
 * Creates the concrete binding for lib_biz_chat_share_pic from a single root view. The static
 * idIndexMap assigns slots 1 to 7, mapBindings fills an eight-slot array, and the private
 * constructor casts slot 0 to the ScrollView and the other slots to the remaining views. Because
 * nothing is bound, the only changing state is mDirtyFlags. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings checks it, each inside a lock on the instance.
 */
package com.garritro.biz.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;

public class LibBizChatSharePicBindingImpl extends LibBizChatSharePicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray idIndexMap = new SparseIntArray();

  /**
   * Starts at -1, so hasPendingBindings is true until the first executeBindings run.
   */
  private long mDirtyFlags = -1L;

  // Maps each view id to its index in the bindings array
  static {
    // Slot 0 is left out of this map. The constructor treats slot 0 as the root ScrollView.
    idIndexMap.put(R.id.chat_pic_bg, 1);
    idIndexMap.put(R.id.pic_content_ll, 2);
    idIndexMap.put(R.id.pic_reply_title_tv, 3);
    idIndexMap.put(R.id.pic_reply_content_tv, 4);
    idIndexMap.put(R.id.pic_send_rl, 5);
    idIndexMap.put(R.id.pic_chat_iv, 6);
    idIndexMap.put(R.id.pic_send_tv, 7);
  }

  public LibBizChatSharePicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 8 slots: the root in slot 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, idIndexMap));
  }

  private LibBizChatSharePicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to ScrollView, so the layout's root must be a ScrollView or this cast fails.
    // Slot 1 becomes chatPicBg, slot 6 becomes picChatIv, and so on, following the superclass
    // parameter order.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (ScrollView)bindings[0], (ImageView)bindings[6], (LinearLayout)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (RelativeLayout)bindings[5], (TextView)bindings[7]);
    // Removes the layout tag from the root before setRootTag attaches this binding to it.
    this.chatShareScroll.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // requestRebind is called outside the synchronized block.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions, so rebinding only resets the dirty flag.
      this.mDirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      // Any nonzero flag, whether the initial -1 or a 1 from invalidateAll, means a rebind is
      // pending.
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
    // With no observed fields, this never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id without storing anything.
    return true;
  }
}
