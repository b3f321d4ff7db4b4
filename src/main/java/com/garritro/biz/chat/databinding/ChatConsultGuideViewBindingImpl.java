/*
 * Binds chat_consult_guide_view. mapBindings walks the root and fills a five-slot array using
 * sViewsWithIds. The private constructor casts those slots into the superclass's four view fields
 * plus the root RelativeLayout. Without variables, the binding cycle only tracks one dirty bit:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings resets it.
 */
package com.garritro.biz.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;

public class ChatConsultGuideViewBindingImpl extends ChatConsultGuideViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The field names follow the ids: content_view is contentView, btn_layout is btnLayout,
        // and so on. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.left_icon_view, 2);
        sViewsWithIds.put(R.id.btn_layout, 3);
        sViewsWithIds.put(R.id.btn_text_view, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ChatConsultGuideViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatConsultGuideViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in superclass parameter order, so slot 3 (button layout) comes first, then 4,
        // 1 and 2. Swapping two TextView slots would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The root sits in slot 0 and its tag is cleared once it has been mapped.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, so this marks the whole binding dirty and then requests a
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Resetting to zero is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
