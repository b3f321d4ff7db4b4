/*
 * Binds the live-section layout. mapBindings places the root in slot 0 and four id-tagged children
 * in slots 1 to 4 of an Object array, and the private constructor passes them to the
 * LayoutVipChoiceLiveBinding superclass. The class declares no variables and watches no
 * observables, so one dirty bit is its only state. invalidateAll sets that bit and requests a
 * rebind, and executeBindings only clears it.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipChoiceLiveBindingImpl extends LayoutVipChoiceLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the index the private constructor reads from bindings[], so
        // changing a slot means changing the matching cast below.
        sViewsWithIds.put(R.id.vip_choice_live_layout, 1);
        sViewsWithIds.put(R.id.vip_choice_live_tag, 2);
        sViewsWithIds.put(R.id.vip_choice_live_title, 3);
        sViewsWithIds.put(R.id.vip_choice_live_body, 4);
    }
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseLinearLayout rootLayout;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutVipChoiceLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root in slot 0 plus the four mapped ids in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutVipChoiceLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the body in
        // bindings[4] comes first and the layout in bindings[1] second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (com.garritro.lib.ui.view.BaseLinearLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every variableId reports true and the value is discarded.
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
            // There are no expressions to evaluate, so this only clears the flags and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
