/*
 * Concrete binding for layout_vip_choice_lecture: mapBindings fills a two-slot array with the root
 * at 0 and the lecture LinearLayout at 1, the first going to mboundView0 and the second to the
 * parent. Since the layout has no variables, mDirtyFlags is the only state, set by invalidateAll
 * and cleared by executeBindings.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipChoiceLectureBindingImpl extends LayoutVipChoiceLectureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is for vip_choice_lecture_layout; the root takes slot 0, so mapBindings needs 2
        // slots.
        sViewsWithIds.put(R.id.vip_choice_lecture_layout, 1);
    }
    // all flags stay dirty until the first executeBindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseLinearLayout mboundView0;

    public LayoutVipChoiceLectureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutVipChoiceLectureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (com.garritro.lib.ui.view.BaseLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is queued right after construction.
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
            // True after construction or invalidateAll, until the queued rebind runs.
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
        // There is nothing to set; the value is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
