/*
 * Concrete binding for recommend_header_viewpager_item_view with no layout variables, tracked by a
 * single dirty flag. The constructor maps the tree into a two-slot array, hands the grid view to
 * the superclass, retags the root and marks everything dirty. invalidateAll sets the flag and asks
 * for a rebind. executeBindings only clears it, and hasPendingBindings reports whether it is set.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public class RecommendHeaderViewpagerItemViewBindingImpl extends RecommendHeaderViewpagerItemViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The gridview ID goes to slot 1; slot 0 is reserved for the root layout.
        sViewsWithIds.put(R.id.gridview, 1);
    }
    /**
     * All bits set at first, so the binding is dirty until the constructor's invalidateAll sets it
     * to bit 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RecommendHeaderViewpagerItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is the root in slot 0 plus the grid view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecommendHeaderViewpagerItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (CompleteGridView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag that mapBindings read from the root, then setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags under the same lock used by hasPendingBindings and
        // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any ID is reported as set and the value is discarded, since there are no variables.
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
            // Nothing is written to the views; clearing the flag makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
