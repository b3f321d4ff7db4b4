/*
 * Concrete growth-plan binding: it maps eight views, gives seven to the base class and keeps the
 * root LinearLayout. With no variables, mDirtyFlags is the only state. invalidateAll sets it to
 * 0x1 and schedules a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it without changing any view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class ItemVipGrowthPlanBindingImpl extends ItemVipGrowthPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings returns; the constructor casts each slot to a
        // view type, so each slot must point at a view of that type.
        sViewsWithIds.put(R.id.growth_plan_date, 1);
        sViewsWithIds.put(R.id.growth_plan_audio_body, 2);
        sViewsWithIds.put(R.id.growth_plan_audio_empty, 3);
        sViewsWithIds.put(R.id.growth_plan_need_text, 4);
        sViewsWithIds.put(R.id.growth_plan_more_body, 5);
        sViewsWithIds.put(R.id.growth_plan_question, 6);
        sViewsWithIds.put(R.id.growth_plan_robot, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemVipGrowthPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root, and slots 1 to 7 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVipGrowthPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: audioBody is slot 2, audioEmpty 3, date
        // 1, moreBody 5, needText 4, question 6 and robot 7.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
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
        // No variable exists, so the method stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
