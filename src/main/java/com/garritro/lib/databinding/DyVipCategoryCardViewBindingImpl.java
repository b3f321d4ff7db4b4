/*
 * Fills the VIP category card's twelve-slot view array, with the root in slot 0 and eleven
 * children in slots 1 to 11, and passes the children as typed views to the parent constructor. The
 * layout has no variables or observed fields, so the bind cycle is empty. Construction ends in
 * invalidateAll, which sets dirtyFlags and requests a rebind. executeBindings only clears the
 * flags, after which hasPendingBindings reports false.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public class DyVipCategoryCardViewBindingImpl extends DyVipCategoryCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot it takes in the array; for example card_layout_view goes to
        // slot 1, which the constructor casts to cardLayout.
        sViewsWithIds.put(R.id.card_layout_view, 1);
        sViewsWithIds.put(R.id.tag_view, 2);
        sViewsWithIds.put(R.id.card_title_view, 3);
        sViewsWithIds.put(R.id.card_more_layout, 4);
        sViewsWithIds.put(R.id.card_more_view, 5);
        sViewsWithIds.put(R.id.left_layout, 6);
        sViewsWithIds.put(R.id.left_list_view, 7);
        sViewsWithIds.put(R.id.left_list_bottom_view, 8);
        sViewsWithIds.put(R.id.right_list_view, 9);
        sViewsWithIds.put(R.id.right_more_layout, 10);
        sViewsWithIds.put(R.id.right_more_view, 11);
    }
    // nonzero while a rebind is pending
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DyVipCategoryCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, 
                    @NonNull android.view.View root) {
        // 12 is one more than the highest slot, 11, which matches the array the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DyVipCategoryCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots appear out of order here:
        // slot 8 goes to leftListBottomView, ahead of slot 7 for leftListView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garritro.lib.ui.dys.widget.DyArrowsTextView) bindings[5]
            , (com.garritro.lib.ui.dys.widget.DyTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritro.lib.ui.dys.widget.VipCategoryLeftView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritro.lib.ui.dys.widget.DyTextView) bindings[11]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // Stays true from construction until executeBindings has run once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
