/*
 * Builds the learning-plan binding by locating ten views in one pass and passing them to the
 * parent constructor. It then keeps a dirty flag for the library's rebind cycle. The layout has no
 * variables or observed fields, so a rebind only clears the flag and sets nothing on the views.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;

public class VipChoicenessItemLearningPlanBindingImpl extends VipChoicenessItemLearningPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits are set until the constructor calls invalidateAll, so hasPendingBindings is true
     * from the start.
     */
    private long dirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts2 = null;
        includedLayouts = includedLayouts2;
        // Each id's value is the index its view takes in the bindings array; indices 1 to 9 follow
        // here, and index 0 is kept for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vipwelfare_learning_plan_top_white_bg, 1);
        viewsWithIds.put(R.id.vipwelfare_learning_plan_top_bg, 2);
        viewsWithIds.put(R.id.vip_tag, 3);
        viewsWithIds.put(R.id.vipwelfare_leaning_plan_day, 4);
        viewsWithIds.put(R.id.vipwelfare_leaning_plan_week, 5);
        viewsWithIds.put(R.id.vipwelfare_leaning_plan_date, 6);
        viewsWithIds.put(R.id.vipwelfare_leaning_plan_name, 7);
        viewsWithIds.put(R.id.vipwelfare_leaning_plan_list, 8);
        viewsWithIds.put(R.id.vipwelfare_leaning_plan_bottom_btn, 9);
    }

    public VipChoicenessItemLearningPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine ids above. For example, vip_tag maps to 3,
        // so bindings[3] becomes tagView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private VipChoicenessItemLearningPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the array slots set by viewsWithIds; bindings[0] is the root LinearLayout
        // and is passed second to match the parent's parameter order.
        super(bindingComponent, root, 0, (View) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[4], (CompleteListView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (ImageView) bindings[2], (View) bindings[1]);
        // Clears the root's plain tag; setRootTag then stores this binding on the root, so a later
        // bind call on that view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
