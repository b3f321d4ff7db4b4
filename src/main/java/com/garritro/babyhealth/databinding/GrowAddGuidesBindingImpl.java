/*
 * Binds the grow guide layout through the data-binding base class: a RelativeLayout root holding a
 * ViewPager, a separator View, a PagerIndicatorView and a TextView. The static table maps each
 * child's resource id to a slot in a bindings array, which the public constructor fills through
 * mapBindings and the private constructor casts into typed fields. No variables are bound, so
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings just clears the
 * bits.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;

public class GrowAddGuidesBindingImpl extends GrowAddGuidesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes the private constructor casts: 1 pager, 2 separator,
        // 3 indicator, 4 button, with slot 0 left for the root.
        sViewsWithIds.put(R.id.guide_pager, 1);
        sViewsWithIds.put(R.id.separator_line, 2);
        sViewsWithIds.put(R.id.indicator_view, 3);
        sViewsWithIds.put(R.id.add_grow_btn, 4);
    }
    // dirty bits; all set until the first rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public GrowAddGuidesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, one slot for the root plus the four children with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GrowAddGuidesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.garritro.lib.ui.view.PagerIndicatorView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag so the root is tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-set initial -1 with a single bit, so hasPendingBindings reports
                // true until executeBindings runs and zeroes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
