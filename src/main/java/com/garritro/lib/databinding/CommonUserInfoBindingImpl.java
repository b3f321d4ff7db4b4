/*
 * Fills in the user-info binding by mapping the views of an inflated layout into an index-keyed
 * array and handing the array slots to the base class fields. sViewsWithIds assigns each view id a
 * slot, mapBindings fills a seven-slot array whose slot 0 is the root, and the private constructor
 * casts each slot to its field type. No variables or observable fields are bound, so a rebind only
 * clears the dirty flag, and hasPendingBindings is true only between invalidateAll and the next
 * executeBindings.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommonUserInfoBindingImpl extends CommonUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings; for example, tv_title goes to slot 1,
        // which the constructor casts to BaseTextView for titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garritro.lib.R.id.tv_title, 1);
        sViewsWithIds.put(com.garritro.lib.R.id.tags_container, 2);
        sViewsWithIds.put(com.garritro.lib.R.id.identity1, 3);
        sViewsWithIds.put(com.garritro.lib.R.id.identity2, 4);
        sViewsWithIds.put(com.garritro.lib.R.id.identity3, 5);
        sViewsWithIds.put(com.garritro.lib.R.id.identity4, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public CommonUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus slots 1 to 6 for the ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched; the slot order here
        // follows the base constructor's parameters, not the slot numbers, so identity1 takes slot
        // 3 and tagsContainer takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as it is built.
        invalidateAll();
    }
    /**
     * Non-zero means a rebind is pending; the constructor's invalidateAll sets it to 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags are guarded by this object's lock because invalidateAll
        // and executeBindings may run on different threads.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false: there are no observed fields whose change could require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, since executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag; no view is updated because the layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
