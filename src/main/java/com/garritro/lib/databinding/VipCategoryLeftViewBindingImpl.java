/*
 * Concrete binding for vip_category_left_view that declares no variables and observes no fields,
 * so a rebind only clears its dirty flag. The public constructor collects tagged views into a
 * four-slot array with mapBindings and viewIdIndex. The private constructor pulls the three
 * children out by index, registers this binding on the root and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings all read or write dirtyFlags under the
 * instance lock.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public class VipCategoryLeftViewBindingImpl extends VipCategoryLeftViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each child ID to its slot in the bindings array. Slot 0 is left for the root, so the
     * three children take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootView;

    static {
        viewIdIndex.put(R.id.vip_category_layout, 1);
        viewIdIndex.put(R.id.tag_view, 2);
        viewIdIndex.put(R.id.vip_category_name, 3);
    }

    public VipCategoryLeftViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 4 is the root plus the three entries in viewIdIndex. Adding a child ID would
        // need both a new index and a larger count.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdIndex));
    }

    private VipCategoryLeftViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slots are read in the superclass's parameter order, not in slot order: slot 2 is
        // tagView, slot 1 is the layout, slot 3 is the name.
        super(dataBindingComponent, view, 0, (View) bindings[2], (BaseRelativeLayout) bindings[1], (DyTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then links this binding to the
        // view so ViewDataBinding can find it from that view.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the whole binding dirty, as there are no variables with bits of
            // their own.
            this.dirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so it schedules executeBindings without
        // holding this monitor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing bindings only resets the flag, and
            // hasPendingBindings then reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return 0 != this.dirtyFlags;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing a value.
        return true;
    }
}
