/*
 * Concrete binding for gift_give_viewpager_item, in which the root view is the grid itself. The
 * constructor maps only the root, stores it as the grid field, records this binding on the root
 * and marks it dirty. Synchronized dirtyFlags tracking links invalidateAll, hasPendingBindings and
 * executeBindings, and no view values are set.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.view.CompleteGridView;

public class GiftGiveViewpagerItemBindingImpl extends GiftGiveViewpagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No child ids are mapped, so mapBindings with a count of 1 returns only the root, in slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * All bits start set, so hasPendingBindings is true from construction until executeBindings
     * clears the flags.
     */
    private long dirtyFlags = -1L;

    public GiftGiveViewpagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private GiftGiveViewpagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
				((CompleteGridView) bindings[0])
				);
        // The grid is the root view, so this clears the root's own tag before setRootTag attaches
        // this binding to it.
        this.giftGiveViewpagerItemGrid.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the only work done, because no expressions are bound.
            this.dirtyFlags = 0;
        }
    }
}
