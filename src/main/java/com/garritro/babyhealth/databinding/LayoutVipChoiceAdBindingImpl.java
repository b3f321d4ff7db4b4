/*
 * Concrete binding for layout_vip_choice_ad: the constructor maps the root and the ad_view view
 * into an array, gives the ad view to the parent class and keeps the root as mboundView0. No
 * variables or expressions exist, so mDirtyFlags only records whether the rebind queued by
 * invalidateAll has run, and executeBindings just clears it.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipChoiceAdBindingImpl extends LayoutVipChoiceAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 receives the ad view and slot 0 holds the root, hence the array size 2 passed to
        // mapBindings below.
        sViewsWithIds.put(R.id.ad_view, 1);
    }
    // all flags stay dirty until the first executeBindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseLinearLayout mboundView0;

    public LayoutVipChoiceAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutVipChoiceAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.CustomSpecialView) bindings[1]
            );
        this.mboundView0 = (com.garritro.lib.ui.view.BaseLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is not kept and every id gets true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
