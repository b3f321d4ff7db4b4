/*
 * Concrete binding for consult_hospital_coupon that locates its views and binds no data. It
 * declares no variables, so the dirty-flag cycle only records that an initial rebind is pending
 * and then clears it. Construction maps the tree into six slots, stores the ConstraintLayout root
 * in its own field, links the binding to the root and schedules that rebind.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConsultHospitalCouponBindingImpl extends ConsultHospitalCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 5 must match the bindings indexes in the constructor, with slot 0 reserved
        // for the root; for example, line takes slot 5 and goes into the parent's last parameter.
        sViewsWithIds.put(com.garritro.babyhealth.R.id.coupon_image, 1);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.coupon_name, 2);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.coupon_des, 3);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.coupon_view, 4);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConsultHospitalCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConsultHospitalCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.BaseTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[2]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings used, before setRootTag links this binding to
        // the root.
        this.mboundView0.setTag(null);
        // initialize target
        setRootTag(root);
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
        // Accepts any variable id and stores nothing, since this class holds no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here; hasPendingBindings reports false until
            // invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
