/*
 * Binds lib_biz_chat_message_detail, including two nested share bindings. sIncludes and
 * sViewsWithIds together lay out an 18-slot array: the root, detailContainer, the two included
 * bindings, and fourteen id'd views. The nested bindings are observed as local fields 0 and 1, and
 * changes to them set flag bits. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then forward to both nested ones, so the three stay
 * in step.
 */
package com.garritro.biz.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garritro.biz.chat.BR;
import com.garritro.biz.chat.R;

public class LibBizChatMessageDetailBindingImpl extends LibBizChatMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 18 slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 0, the root, includes lib_biz_chat_share_pic, whose binding lands in slot 2. Slot
        // 1, detailContainer, includes lib_biz_chat_share at slot 3.
        sIncludes.setIncludes(0, new String[] {"lib_biz_chat_share_pic"}, new int[] {2}, new int[] {R.layout.lib_biz_chat_share_pic});
        sIncludes.setIncludes(1, new String[] {"lib_biz_chat_share"}, new int[] {3}, new int[] {R.layout.lib_biz_chat_share});
        sViewsWithIds = new SparseIntArray();
        // Id'd views take slots 4 to 17, after the root, the container and the two includes.
        sViewsWithIds.put(R.id.detail_view_bg, 4);
        sViewsWithIds.put(R.id.detail_view, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.extend_view, 8);
        sViewsWithIds.put(R.id.extend_title, 9);
        sViewsWithIds.put(R.id.remind_view, 10);
        sViewsWithIds.put(R.id.remind_text, 11);
        sViewsWithIds.put(R.id.remind_content, 12);
        sViewsWithIds.put(R.id.more_question_view, 13);
        sViewsWithIds.put(R.id.sep_line, 14);
        sViewsWithIds.put(R.id.more_question, 15);
        sViewsWithIds.put(R.id.top_center_image, 16);
        sViewsWithIds.put(R.id.share_text_tv, 17);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LibBizChatMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 17 cover everything mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LibBizChatMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the ids 0 and 1 that onFieldChange switches on. Arguments
        // follow superclass parameter order, so slot 1 goes in as detailContainer and slots 2 and
        // 3 as the nested bindings.
        super(bindingComponent, root, 2
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[1]
            , (View) bindings[14]
                , (LibBizChatSharePicBinding) bindings[2]
                    , (TextView) bindings[17]
            , (TextView) bindings[6]
                , (LibBizChatShareBinding) bindings[3]

            , (ImageView) bindings[16]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and detailContainer are reached through sIncludes instead of by id, and their
        // tags are cleared after mapping.
        this.detailContainer.setTag(null);
        // Registers each nested binding as contained in this one so its rebinds are driven from
        // here.
        setContainedBinding(this.sharePicBinding);
        setContainedBinding(this.shareBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the bit with no source field. The nested bindings are
                // invalidated as well, so a full rebind reaches them.
                mDirtyFlags = 0x4L;
        }
        this.sharePicBinding.invalidateAll();
        this.shareBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts too, so this returns false only when all
        // three are settled.
        if (sharePicBinding.hasPendingBindings()) {
            return true;
        }
        if (shareBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layouts observe the same lifecycle as this one.
        this.sharePicBinding.setLifecycleOwner(lifecycleOwner);
        this.shareBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is shareBinding and 1 is sharePicBinding; any other id is ignored
                // and returns false.
                return onChangeShareBinding((LibBizChatShareBinding) object, fieldId);
            case 1 :
                return onChangeSharePicBinding((LibBizChatSharePicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareBinding(LibBizChatShareBinding ShareBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1L and returns true. Any other field id
        // marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharePicBinding(LibBizChatSharePicBinding SharePicBinding, int fieldId) {
        // Same rule as above, but the picture-share binding sets bit 0x2L.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested passes run, so a change raised during those
            // passes marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work right away, picture-share first, then share.
        ViewDataBinding.executeBindingsOn(sharePicBinding);
        ViewDataBinding.executeBindingsOn(shareBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareBinding
        flag 1 (0x2L): sharePicBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
