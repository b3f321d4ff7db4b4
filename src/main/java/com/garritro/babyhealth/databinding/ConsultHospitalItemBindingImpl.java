/*
 * Concrete binding for consult_hospital_item that has no variables or expressions. mapBindings
 * fills a nine-slot array, with slot 0 the ConstraintLayout root and slots 1 to 8 the views listed
 * in sViewsWithIds. The private constructor casts those slots into the parent's alphabetical
 * parameter order. Then invalidateAll requests a rebind, which only clears the dirty flag.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public class ConsultHospitalItemBindingImpl extends ConsultHospitalItemBinding {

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
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.distance, 4);
        sViewsWithIds.put(R.id.service_time, 5);
        sViewsWithIds.put(R.id.intro, 6);
        sViewsWithIds.put(R.id.tags, 7);
        // Eight ids in slots 1 to 8 plus root slot 0 give the size 9 passed to mapBindings.
        sViewsWithIds.put(R.id.line, 8);
    }

    public ConsultHospitalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConsultHospitalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: address is slot 3 yet goes first, distance is
        // slot 4 and goes second, and icon is slot 1 and goes third.
        super(bindingComponent, root, 0, (BaseTextView) bindings[3], (BaseTextView) bindings[4], (ImageView) bindings[1], (BaseTextView) bindings[6], (View) bindings[8], (BaseTextView) bindings[2], (BaseTextView) bindings[5], (RecyclerView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; hasPendingBindings stays true until
        // executeBindings runs.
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
        // Every variable id is accepted and discarded, since this binding keeps no variables.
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
