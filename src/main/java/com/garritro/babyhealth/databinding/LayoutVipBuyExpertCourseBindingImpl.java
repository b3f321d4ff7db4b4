/*
 * Concrete binding for the VIP buy expert course layout. It finds the root and two id-bearing
 * views in a single pass and hands them to the parent constructor. It tracks one dirty-flag word
 * under its own lock; because it has no variables or observed fields, executeBindings only clears
 * that word. The constructor invalidates at the end, so the runtime schedules a first pass.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipBuyExpertCourseBindingImpl extends LayoutVipBuyExpertCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array holds the root, so the background takes slot 1 and the body
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_buy_expert_course_bg, 1);
        sViewsWithIds.put(R.id.vip_buy_expert_course_body, 2);
    }
    /**
     * Starts with every bit set, so pending bindings are reported from construction until the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseRelativeLayout mboundView0;

    public LayoutVipBuyExpertCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutVipBuyExpertCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing observable is tracked; bindings[1] and bindings[2]
        // follow the slots in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root must be a BaseRelativeLayout; its tag is cleared after mapBindings has used it.
        this.mboundView0 = (com.garritro.lib.ui.view.BaseRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit covers the whole binding; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        switch (localFieldId) {
            case 0: {
                return false;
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
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
