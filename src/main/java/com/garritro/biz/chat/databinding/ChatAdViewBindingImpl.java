/*
 * Binds the chat_ad_view layout. sViewsWithIds gives each id'd child a slot in a five-slot array,
 * and mapBindings fills that array from the root. The private constructor then casts the slots
 * into the superclass fields. The layout has no variables, so the binding cycle only manages a
 * single dirty bit: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.garritro.biz.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class ChatAdViewBindingImpl extends ChatAdViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array index the private constructor reads. Slot 0 is left
        // for the root LinearLayout.
        sViewsWithIds.put(R.id.chat_ad_image_view, 1);
        sViewsWithIds.put(R.id.chat_ad_title_view, 2);
        sViewsWithIds.put(R.id.chat_ad_des_view, 3);
        sViewsWithIds.put(R.id.chat_ad_tag_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ChatAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers the root slot plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 3 is the
        // description, 1 the image, 4 the tag and 2 the title. Zero local fields means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RoundCornerImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so invalidation sets just that bit before asking for a
                // rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
            // Clearing under the lock keeps hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
