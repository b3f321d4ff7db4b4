/*
 * Concrete binding for sing_tab_item_view: mapBindings fills a three-slot array from the view tree
 * using the ID table, and the private constructor casts the slots into the parent's fields. With
 * no variables or observed fields, mDirtyFlags only records whether a rebind is pending between
 * invalidateAll and executeBindings.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;

public class SingTabItemViewBindingImpl extends SingTabItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot 0 is the root, which is also tabLayout, so only the two children need ID entries;
        // the 3 passed to mapBindings covers all three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_title_view, 1);
        sViewsWithIds.put(R.id.bottom_line_view, 2);
    }

    public SingTabItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SingTabItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BaseView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (BaseTextView) bindings[1]
            );
        // Clears the root's inflation tag before setRootTag stores this binding on root.
        this.tabLayout.setTag(null);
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind just marks the binding clean and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
