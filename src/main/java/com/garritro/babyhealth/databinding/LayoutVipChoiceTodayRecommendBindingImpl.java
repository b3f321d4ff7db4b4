/*
 * Binds the today-recommend layout. mapBindings fills a two-slot array, with the root in slot 0
 * and the recommend layout in slot 1. The constructor then passes slot 1 to the superclass, marks
 * everything dirty and requests a rebind. With no variables and no observed fields, the single
 * dirty bit is the only state, and executeBindings only clears it.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipChoiceTodayRecommendBindingImpl extends LayoutVipChoiceTodayRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the bindings[1] read in the private constructor, and slot 0 is reserved for
        // the root.
        sViewsWithIds.put(R.id.vip_choice_recommend_layout, 1);
    }
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseLinearLayout rootLayout;
    /**
     * -1 makes hasPendingBindings true from construction onward, until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutVipChoiceTodayRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root plus one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutVipChoiceTodayRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange is never given anything to observe.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (com.garritro.lib.ui.view.BaseLinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, which is the whole set of expressions in this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted with true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll prevents a concurrent invalidate from
            // being half-seen.
            mDirtyFlags = 0;
        }
    }
}
