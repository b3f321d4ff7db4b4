/*
 * Concrete binding for media_select_preview_holder, whose root is the MediaPreview itself. With no
 * ID map, mapBindings fills a one-slot array holding just the root, which becomes previewView.
 * There are no variables or observed fields, so all binding work reduces to setting and clearing a
 * dirty flag.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.video.widget.MediaPreview;

public class MediaSelectPreviewHolderBindingImpl extends MediaSelectPreviewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MediaSelectPreviewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 1 slot because sViewsWithIds is null and only the root is tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MediaSelectPreviewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MediaPreview) bindings[0]
            );
        // previewView is the root, so this clears the root's tag before setRootTag records the
        // binding on it.
        this.previewView.setTag(null);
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
            // There is nothing to apply, so a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
