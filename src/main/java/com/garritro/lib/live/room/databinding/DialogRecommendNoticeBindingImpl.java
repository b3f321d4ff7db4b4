/*
 * Concrete binding for dialog_recommend_notice, whose root is a LinearLayout rather than the
 * RelativeLayout used by the other dialogs. The constructor maps two tagged views plus the root
 * into an array and feeds slots 1 and 2 to the superclass. With no variables or expressions, the
 * dirty flags only go from bit 0 set to cleared.
 */
package com.garritro.lib.live.room.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;

public class DialogRecommendNoticeBindingImpl extends DialogRecommendNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so tab_strip takes 1 and view_pager takes 2.
        sViewsWithIds.put(R.id.tab_strip, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogRecommendNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogRecommendNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.PagerSlidingTabStrip) bindings[1]
            , (com.garritro.lib.ui.view.BaseViewPager) bindings[2]
            );
        // The cast to LinearLayout requires the layout's root element to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for bit 0 and schedules a rebind.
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
            // With no expressions, clearing the flags is all the bind step does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
