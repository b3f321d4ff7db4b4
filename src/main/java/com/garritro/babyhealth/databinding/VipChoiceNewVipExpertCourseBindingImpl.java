/*
 * Concrete binding for the expert-course layout. A static table assigns the ten child ids to slots
 * 1 through 10, and mapBindings fills an eleven-slot array with the LinearLayout root in slot 0.
 * The private constructor passes the slots to the parent in its parameter order. No variables or
 * expressions are bound, so invalidateAll only raises a dirty flag and requests a rebind, and
 * executeBindings merely clears it.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public class VipChoiceNewVipExpertCourseBindingImpl extends VipChoiceNewVipExpertCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must agree with the index the private constructor reads, and 0 stays
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout_1, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.count_view, 5);
        sViewsWithIds.put(R.id.item_layout_2, 6);
        sViewsWithIds.put(R.id.image_view_1, 7);
        sViewsWithIds.put(R.id.title_view_1, 8);
        sViewsWithIds.put(R.id.content_view1, 9);
        sViewsWithIds.put(R.id.count_view_1, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set initially so that hasPendingBindings is true before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VipChoiceNewVipExpertCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VipChoiceNewVipExpertCourseBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The arguments follow the parent's parameter order rather than slot order. For example,
        // contentView comes from slot 4 and contentView1 from slot 9, while the first image view
        // is slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (RoundCornerImageView) bindings[2]
            , (RoundCornerImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, and any nonzero value makes hasPendingBindings report
                // pending work.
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
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no bound expressions to write into the
            // views.
            mDirtyFlags = 0;
        }
    }
}
