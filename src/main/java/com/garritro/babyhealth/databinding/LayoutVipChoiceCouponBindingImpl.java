/*
 * Concrete binding for layout_vip_choice_coupon. Its constructor maps the tree into a two-slot
 * array, passes the coupon RelativeLayout at slot 1 to the parent, keeps the root from slot 0 and
 * then marks everything dirty. With no variables or expressions, rebinding only resets
 * mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipChoiceCouponBindingImpl extends LayoutVipChoiceCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id vip_choice_coupon_layout lands at slot 1 and becomes couponLayout.
        sViewsWithIds.put(R.id.vip_choice_coupon_layout, 1);
    }
    // all flags stay dirty until the first executeBindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseLinearLayout mboundView0;

    public LayoutVipChoiceCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutVipChoiceCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The cast fails with a ClassCastException if the layout's root is not a BaseLinearLayout.
        this.mboundView0 = (com.garritro.lib.ui.view.BaseLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues the rebind outside the lock, after the flag is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs evaluating, so a rebind only clears the flags, making
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
