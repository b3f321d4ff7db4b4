/*
 * Concrete binding for dy_icon_item_view. mapBindings collects the root into slot 0 and rec_icon
 * and rec_name into slots 1 and 2. The constructor hands these to the parent, with the root
 * serving as itemLayout. With no variables or observed fields, the only state is dirtyFlags:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public class DyIconItemViewBindingImpl extends DyIconItemViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rec_icon, 1);
        // The slot numbers here must match the bindings indexes read by the private constructor.
        viewsWithIds.put(R.id.rec_name, 2);
    }

    public DyIconItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so execution only clears the pending state.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private DyIconItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root RelativeLayout, so itemLayout and the root are the same view.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (BaseTextView)bindings[2], (RelativeLayout)bindings[0]);
        this.dirtyFlags = -1L;
        // Clearing the tag on itemLayout clears the root's own tag. setRootTag then reuses that
        // tag to store this binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from -1 to 1 and requests a rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no fields whose changes need handling.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
