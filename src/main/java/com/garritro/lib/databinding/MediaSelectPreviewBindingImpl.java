/*
 * Concrete binding for media_select_preview that declares no variables and no expressions, so it
 * only locates views and tracks a dirty flag. mapBindings walks the root and fills a five-slot
 * array: slot 0 is the root, and slots 1 to 4 come from sViewsWithIds. The constructor passes
 * those slots to the superclass and then calls invalidateAll. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings then only clears the flag.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseViewPager;

public class MediaSelectPreviewBindingImpl extends MediaSelectPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots: pager goes to 1, back to 2, single_confirm to 3 and
        // select_indicator to 4. They must match the casts in the private constructor.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.single_confirm, 3);
        sViewsWithIds.put(R.id.select_indicator, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public MediaSelectPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root at index 0 plus the four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaSelectPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (BaseViewPager) bindings[1]
            , (CheckBox) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks the binding for rebinding. hasPendingBindings
                // reports true until executeBindings resets the flag to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          // No variables are declared, so variableId is not inspected and the method returns true
          // for any ID.
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
