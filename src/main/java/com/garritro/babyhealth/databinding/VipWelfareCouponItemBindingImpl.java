/*
 * Concrete binding for vip_welfare_coupon_item. It maps six view IDs to slots in a bindings array,
 * hands those slots to the parent's typed fields, and tracks pending work with a single dirty
 * flag. No variables or observed fields are handled, so setVariable, onFieldChange and
 * executeBindings do no binding work beyond clearing that flag.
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

public class VipWelfareCouponItemBindingImpl extends VipWelfareCouponItemBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view IDs to their index in the bindings array.
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, which has no entry here, and the six IDs take slots 1 to 6, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_item_body, 1);
        sViewsWithIds.put(R.id.coupon_item_img, 2);
        sViewsWithIds.put(R.id.coupon_item_received, 3);
        sViewsWithIds.put(R.id.coupon_item_name, 4);
        sViewsWithIds.put(R.id.coupon_item_desc, 5);
        sViewsWithIds.put(R.id.coupon_item_button, 6);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor sets it through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public VipWelfareCouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and puts each view whose ID is in sViewsWithIds
        // into the slot given there. For example, coupon_item_button lands in bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VipWelfareCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameters: bindings[6] becomes
        // button and bindings[2] becomes img. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so a later
        // bind on that view can return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Setting it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Asks the ViewDataBinding base to schedule executeBindings.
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
            // Returns true for any id and value, while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, under the same lock invalidateAll uses, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
