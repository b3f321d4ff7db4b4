/*
 * Concrete binding for dy_live_item_view with no variables or observable fields. The constructor
 * maps the inflated tree to an array of views and hands the typed ones to the parent constructor.
 * It then schedules a first binding. executeBindings only clears the dirty flags, since there are
 * no expressions to evaluate.
 */
package com.garritro.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.lib.R;

public class DyLiveItemViewBindingImpl extends DyLiveItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills, with slot 0 being the
        // root. The count of 6 passed below covers the root plus these five ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_item_view, 1);
        sViewsWithIds.put(R.id.live_icon_view, 2);
        sViewsWithIds.put(R.id.live_state_view, 3);
        sViewsWithIds.put(R.id.live_title_view, 4);
        sViewsWithIds.put(R.id.card_close_view, 5);
    }
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseRelativeLayout mboundView0;

    public DyLiveItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DyLiveItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields. The indices must match sViewsWithIds; for
        // example, slot 5 holds card_close_view and becomes cardCloseView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.garritro.lib.ui.dys.widget.DyMarqueeTextView) bindings[4]
            );
        this.mboundView0 = (com.garritro.lib.ui.view.BaseRelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit; requestRebind schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind was requested and executeBindings has not yet run.
            if (mDirtyFlags != 0) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
