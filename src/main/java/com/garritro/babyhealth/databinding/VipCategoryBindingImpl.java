/*
 * Concrete binding for vip_category. It maps two view ids to array slots, passes the found views
 * to the parent, and keeps one dirty bit that executeBindings clears. With no variables and no
 * observables, a rebind changes no view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public class VipCategoryBindingImpl extends VipCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mRootLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 and 2, so mapBindings needs an array of
        // size 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_first, 1);
        sViewsWithIds.put(R.id.pull_refresh_list, 2);
    }

    public VipCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VipCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable slots. The slots match the put calls above.
        super(bindingComponent, root, 0, (ListView) bindings[1], (BaseRefreshListView) bindings[2]);
        mDirtyFlags = -1L;
        mRootLayout = (RelativeLayout) bindings[0];
        // Removes the mapping marker from the root before setRootTag links the root to this
        // binding.
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit only marks a pending rebind, since there is nothing to update.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        return true;
    }
}
