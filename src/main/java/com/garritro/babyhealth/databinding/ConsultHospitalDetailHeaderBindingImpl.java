/*
 * Concrete binding for consult_hospital_detail_header with no variables or expressions. The static
 * table sViewsWithIds gives each of the fifteen view ids a slot from 1 to 15. mapBindings fills a
 * 16-slot array in which slot 0 is the ConstraintLayout root, and the private constructor casts
 * each slot into the parent's alphabetical parameter order. After that the class only tracks a
 * single dirty flag, which executeBindings clears without updating any view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CustomSpecialView;

public class ConsultHospitalDetailHeaderBindingImpl extends ConsultHospitalDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 means all bits are dirty until invalidateAll resets the flag to 1; zero means nothing is
     * pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_bg, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.service_time, 6);
        sViewsWithIds.put(R.id.tel_text, 7);
        sViewsWithIds.put(R.id.tel, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.intro, 10);
        sViewsWithIds.put(R.id.intro_expand, 11);
        sViewsWithIds.put(R.id.padding, 12);
        sViewsWithIds.put(R.id.coupon_view, 13);
        sViewsWithIds.put(R.id.coupon_expand, 14);
        // The highest slot, 15, plus root slot 0 gives the size 16 passed to mapBindings, so
        // adding a view means adding a new slot and raising that size.
        sViewsWithIds.put(R.id.number, 15);
    }

    public ConsultHospitalDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ConsultHospitalDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent. For example, address holds slot 9 but comes
        // first because addressView is the first parameter, and back_iv's slot 3 comes second.
        super(bindingComponent, root, 0, (BaseTextView) bindings[9], (ImageView) bindings[3], (CustomSpecialView) bindings[2], (BaseTextView) bindings[14], (LinearLayout) bindings[13], (ImageView) bindings[1], (BaseTextView) bindings[10], (BaseTextView) bindings[11], (CircleImageView) bindings[4], (BaseTextView) bindings[5], (BaseTextView) bindings[15], (View) bindings[12], (BaseTextView) bindings[6], (BaseTextView) bindings[8], (BaseTextView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
