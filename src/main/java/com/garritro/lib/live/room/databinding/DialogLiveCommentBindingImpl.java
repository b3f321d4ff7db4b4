/*
 * Concrete binding for dialog_live_comment. It collects nine tagged views plus the root into a
 * ten-slot array and hands them to the superclass in that class's parameter order. The layout
 * declares no variables or expressions, so the dirty-flag cycle just sets bit 0 on invalidateAll
 * and clears it in executeBindings.
 */
package com.garritro.lib.live.room.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;

public class DialogLiveCommentBindingImpl extends DialogLiveCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registration order gives tab_layout slot 1 through view_pager slot 9, while slot 0 holds
        // the root RelativeLayout.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.tab_all_body, 2);
        sViewsWithIds.put(R.id.tab_all, 3);
        sViewsWithIds.put(R.id.tab_all_count, 4);
        sViewsWithIds.put(R.id.line_tab_all, 5);
        sViewsWithIds.put(R.id.tab_mine, 6);
        sViewsWithIds.put(R.id.tab_mine_count, 7);
        sViewsWithIds.put(R.id.line_tab_mine, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public DialogLiveCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogLiveCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters are sorted by field name, so slots are taken out of order. For
        // example, lineTabAll, the first argument, takes slot 5, and tabLayout, the sixth
        // argument, takes slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[6]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with bit 0 and requests a rebind, whose
        // executeBindings only clears the flags again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Nothing is bound here; resetting to 0 just makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
