/*
 * Concrete binding for detail_bottom_view. It collects the layout's views into a nine-slot array
 * keyed by id, hands them to the parent class's fields, and tracks pending work with a single
 * dirty flag. No variables or observable fields are bound, so a rebind only clears the flag and
 * writes nothing to the views.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class DetailBottomViewBindingImpl extends DetailBottomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 holds the
     * root, which is why these indices start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.comment_bottom_view, 1);
        sViewsWithIds.put(R.id.bottom_share, 2);
        sViewsWithIds.put(R.id.bottom_favorite, 3);
        sViewsWithIds.put(R.id.bottom_favorite_count, 4);
        sViewsWithIds.put(R.id.bottom_praise, 5);
        sViewsWithIds.put(R.id.bottom_praise_anim, 6);
        sViewsWithIds.put(R.id.bottom_praise_count, 7);
        sViewsWithIds.put(R.id.rob_first_praise_view, 8);
    }

    // Non-zero while bindings are pending.
    private long mDirtyFlags = -1L;

    public DetailBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DetailBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; each cast pulls a view from the slot its id was registered under,
        // for example bottom_favorite at index 3 becomes bottomFavorite.
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.BaseTextView) bindings[3]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[7]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[2]
            , (com.garritro.lib.comment.widget.CommentBottomView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root view so it can be
        // retrieved from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there is nothing else to track; the lock keeps this flag
            // consistent with hasPendingBindings and executeBindings.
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
        // No variable is stored; true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there are no changes to react to, so no rebind is ever
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; there are no expressions to evaluate and no view is
        // updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
