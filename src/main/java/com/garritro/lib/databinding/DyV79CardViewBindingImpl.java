/*
 * Binds the inflated card layout's eight-slot view array to typed fields and runs an empty bind
 * cycle, because the layout has no variables or observed fields. The public constructor asks
 * mapBindings for the slot array. The private constructor casts each slot into the parent
 * constructor, then calls invalidateAll, which sets dirtyFlags and requests a rebind.
 * executeBindings later only clears the flags, so hasPendingBindings turns false after the first
 * pass.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public class DyV79CardViewBindingImpl extends DyV79CardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because the root takes slot 0. The highest slot, 7, is why the
        // constructor passes an array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_layout_view, 1);
        sViewsWithIds.put(R.id.tag_view, 2);
        sViewsWithIds.put(R.id.card_title_view, 3);
        sViewsWithIds.put(R.id.card_more_layout, 4);
        sViewsWithIds.put(R.id.card_more_view, 5);
        sViewsWithIds.put(R.id.card_content_layout, 6);
        sViewsWithIds.put(R.id.card_bottom_view, 7);
    }
    // nonzero while a rebind is pending
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DyV79CardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, 
                    @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DyV79CardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so slot 7 comes first.
        // A slot that moves in the table above must move here too, or its cast no longer matches.
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.dys.widget.DyV79FootView) bindings[7]
            , (com.garritro.lib.ui.dys.widget.DyListView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garritro.lib.ui.dys.widget.DyArrowsTextView) bindings[5]
            , (com.garritro.lib.ui.dys.widget.DyTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag left on the root after mapping, before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
