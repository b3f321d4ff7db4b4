/*
 * Concrete binding for the expert-course item. It locates nine views, passes eight of them to the
 * base class and keeps the root LinearLayout itself. No variables are declared, so the dirty flags
 * only record whether the initial pass has run. invalidateAll sets 0x1 and schedules a rebind, and
 * executeBindings clears the flags without touching any view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class ItemVipExpertCourseBindingImpl extends ItemVipExpertCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the array mapBindings returns, and the constructor reads the
        // views back by these slots, so changing a number here means changing the matching cast
        // there.
        sViewsWithIds.put(R.id.item_expert_course_divider, 1);
        sViewsWithIds.put(R.id.item_expert_course_layout, 2);
        sViewsWithIds.put(R.id.item_expert_course_image, 3);
        sViewsWithIds.put(R.id.item_expert_course_count, 4);
        sViewsWithIds.put(R.id.item_expert_course_title, 5);
        sViewsWithIds.put(R.id.item_expert_course_content, 6);
        sViewsWithIds.put(R.id.item_expert_course_name, 7);
        sViewsWithIds.put(R.id.item_expert_course_tag, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemVipExpertCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, and slots 1 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVipExpertCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: content is slot 6, count
        // 4, divider 1, image 3, layout 2, name 7, tag 8 and title 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (RoundCornerImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (KeywordView) bindings[8]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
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
    protected void executeBindings() {
        // With no variables there is nothing to write to the views, so the pass only resets the
        // flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
