/*
 * Fills the expert selection binding from the inflated tree: the static table puts the tip at slot
 * 1 and the list at slot 2. The public constructor has the base class map a 3-slot array, and the
 * private one passes the typed views to the parent. A dirty flag under the instance lock is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings. With no variables,
 * setVariable and onFieldChange change nothing.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConsultSelectExpertBindingImpl extends ConsultSelectExpertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(com.garritro.babyhealth.R.id.consult_select_expert_tip, 1);
        viewsIdMap.put(com.garritro.babyhealth.R.id.list_view, 2);
    }

    /**
     * Starts at -1 so bindings count as pending until executeBindings first clears the flag.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConsultSelectExpertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0 and the two mapped IDs at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsIdMap));
    }
    private ConsultSelectExpertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.BaseTextView) bindings[1]
            , (com.garritro.lib.ui.view.BaseRefreshListView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
