/*
 * Binds the user layout. mapBindings walks the root and places each id-tagged child into a 14-slot
 * array, using the slot numbers set in the static block. The private constructor then casts each
 * slot into the superclass constructor's parameter order. With no variables or observed fields,
 * one dirty bit is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipChoiceUserBindingImpl extends LayoutVipChoiceUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 are the bindings[] indices read below. For example, vip_choice_arrow maps
        // to 5, so arrow receives bindings[5].
        sViewsWithIds.put(R.id.vip_choice_user_layout, 1);
        sViewsWithIds.put(R.id.vip_choice_logo, 2);
        sViewsWithIds.put(R.id.vip_choice_nickname, 3);
        sViewsWithIds.put(R.id.vip_choice_validate, 4);
        sViewsWithIds.put(R.id.vip_choice_arrow, 5);
        sViewsWithIds.put(R.id.vip_choice_right_button, 6);
        sViewsWithIds.put(R.id.vip_choice_coupon_layout, 7);
        sViewsWithIds.put(R.id.vip_choice_coupon_date, 8);
        sViewsWithIds.put(R.id.vip_choice_coupon_date_unit, 9);
        sViewsWithIds.put(R.id.vip_choice_coupon_date_desc, 10);
        sViewsWithIds.put(R.id.vip_choice_coupon_title, 11);
        sViewsWithIds.put(R.id.vip_choice_coupon_desc, 12);
        sViewsWithIds.put(R.id.vip_choice_coupon_btn, 13);
    }
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseLinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutVipChoiceUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the root in slot 0 plus the thirteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutVipChoiceUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, which are alphabetical by field. So arrow
        // takes bindings[5], couponBtn takes [13], couponDate takes [8], and validate comes last
        // with [4].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.garritro.lib.ui.view.BaseRelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root. It is cast to BaseLinearLayout, so the layout's root must be of that
        // class.
        this.rootLayout = (com.garritro.lib.ui.view.BaseLinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or expression exists to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variableId with true and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observables are registered, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the dirty flags are reset, so after a rebind request hasPendingBindings becomes
            // false and no views are touched.
            mDirtyFlags = 0;
        }
    }
}
