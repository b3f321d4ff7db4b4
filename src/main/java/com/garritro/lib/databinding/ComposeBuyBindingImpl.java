/*
 * Fills in the buy-layout binding by collecting its views into an index-keyed array and passing
 * the slots to the base class fields. sViewsWithIds gives each view id a slot, mapBindings fills a
 * ten-slot array with the root at slot 0, and the private constructor casts each slot to its field
 * type. Nothing is data-bound, so invalidateAll only sets a dirty flag and requests a rebind, and
 * executeBindings only clears that flag, which makes hasPendingBindings true only in between.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ComposeBuyBindingImpl extends ComposeBuyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings; for example, bottom_info is registered as
        // slot 8, and the constructor casts bindings[8] to TextView as its first view argument,
        // bottomInfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garritro.lib.R.id.tip, 1);
        sViewsWithIds.put(com.garritro.lib.R.id.shadow, 2);
        sViewsWithIds.put(com.garritro.lib.R.id.content_view, 3);
        sViewsWithIds.put(com.garritro.lib.R.id.price_view, 4);
        sViewsWithIds.put(com.garritro.lib.R.id.top_price_view, 5);
        sViewsWithIds.put(com.garritro.lib.R.id.sell_price, 6);
        sViewsWithIds.put(com.garritro.lib.R.id.normal_price, 7);
        sViewsWithIds.put(com.garritro.lib.R.id.bottom_info, 8);
        sViewsWithIds.put(com.garritro.lib.R.id.btn_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public ComposeBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root plus slots 1 to 9 for the nine ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ComposeBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot numbers, so
        // btnView takes slot 9 and contentView slot 3; 0 observable local fields are passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.garritro.lib.ui.view.TwoLineTextButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind as soon as the binding is built.
        invalidateAll();
    }
    /**
     * Holds pending-rebind state: 0x1 after invalidateAll, 0 after executeBindings; it is only
     * touched under this object's lock.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; this call is outside the lock, so the
        // lock is held only while the flag is written.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false: with zero local fields there is nothing to observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId while keeping no value, as executeBindings reads none.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, since there are no binding expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
