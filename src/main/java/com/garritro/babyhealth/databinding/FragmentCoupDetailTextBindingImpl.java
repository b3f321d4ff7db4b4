/*
 * Implements the coupon-detail text binding for a layout with no variables or observed fields. The
 * constructor maps the six id-bearing views plus the root into a bindings array, passes the typed
 * views to the parent class, tags the root and marks itself dirty. After that, executeBindings
 * only clears the dirty flag.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class FragmentCoupDetailTextBindingImpl extends FragmentCoupDetailTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 give each id's position in the bindings array, and slot 0 holds the
        // RelativeLayout root, so mapBindings is asked for 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager_layout, 1);
        sViewsWithIds.put(R.id.coup_viewpager, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.bottom_view, 4);
        sViewsWithIds.put(R.id.video_full_view, 5);
        sViewsWithIds.put(R.id.video_full_back_icon, 6);
    }
    /**
     * Starts with all bits set, so the binding reads as pending until the first executeBindings,
     * even before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCoupDetailTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCoupDetailTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must agree with sViewsWithIds; for example, the view pager comes from
        // bindings[2] because R.id.coup_viewpager was put at 2, and the bottom view comes from
        // bindings[4].
        super(bindingComponent, root, 0
            , (com.garritro.babyhealth.biz.coup.view.DetailBottomView) bindings[4]
            , (com.garritro.lib.ui.view.viewpager.ViewPagerWithHeader) bindings[2]
            , (com.garritro.babyhealth.biz.coup.view.CoupDetailTextHeaderView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout's tag from the root, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules one executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling through requestRebind means the flag is cleared later, not during this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all this pass does, so no view property is ever set here.
            mDirtyFlags = 0;
        }
    }
}
