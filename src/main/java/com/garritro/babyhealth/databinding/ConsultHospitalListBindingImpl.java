/*
 * Concrete binding for consult_hospital_list with no variables or expressions. mapBindings fills a
 * five-slot array, with slot 0 the ConstraintLayout root and slots 1 to 4 the ids in
 * sViewsWithIds. The private constructor hands slots 2, 1, 3 and 4 to the parent in that order.
 * The dirty flag then goes from 1 back to 0 on the first executeBindings without any view being
 * updated.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;

public class ConsultHospitalListBindingImpl extends ConsultHospitalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.down_ind, 1);
        sViewsWithIds.put(R.id.city_name, 2);
        sViewsWithIds.put(R.id.filter_group, 3);
        // Four ids plus root slot 0 make the size 5 passed to mapBindings; the Group is mapped
        // like any other view.
        sViewsWithIds.put(R.id.list_view, 4);
    }

    public ConsultHospitalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConsultHospitalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // city_name holds slot 2 but comes first because cityNameView is the parent's first
        // parameter.
        super(bindingComponent, root, 0, (BaseTextView) bindings[2], (ImageView) bindings[1], (Group) bindings[3], (BaseRefreshListView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all a rebind does;
            // hasPendingBindings then returns false.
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
