/*
 * Concrete binding for compose_pay that wires the mapped views into its parent and tracks a single
 * dirty flag. The public constructor walks the view tree once through mapBindings. The private one
 * casts the slots into fields, tags the root and marks everything dirty. executeBindings then just
 * clears the flag, as there are no variables or observed fields.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public class ComposePayBindingImpl extends ComposePayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is filled from the view with this id; slot 0 is the root,
        // which becomes rootLayout.
        sViewsWithIds.put(R.id.compose_view, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ComposePayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComposePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritro.biz.vip.ComposePayPrepareView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings read leaves the root free for setRootTag, which ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Field invalidate flag is dirty flag
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        // batch finished
    }
}
