/*
 * Concrete binding for the unbind-phone-number layout. Its constructor maps the layout's views
 * into a ten-slot array, passes them to the parent in the parent's parameter order, then marks
 * everything dirty. Binding state is a single dirty-flag word, guarded by synchronizing on the
 * instance. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public class ActivityUnbindPhoneNumberBindingImpl extends ActivityUnbindPhoneNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view's resource ID to its slot in the bindings array. Slot 0 is the root, so there
     * are nine entries and an array size of 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_instructions_view, 1);
        sViewsWithIds.put(R.id.user_card_view, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.user_name_view, 4);
        sViewsWithIds.put(R.id.phone_number_view, 5);
        sViewsWithIds.put(R.id.register_time_view, 6);
        sViewsWithIds.put(R.id.unbind_btn_view, 7);
        sViewsWithIds.put(R.id.rules_two_view, 8);
        sViewsWithIds.put(R.id.staff_service_view, 9);
    }

    public ActivityUnbindPhoneNumberBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        handled = true;
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate here, so executing bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }

    private ActivityUnbindPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. For example, bindings[3]
        // (head_image) goes second and bindings[2] (user_card_view) goes eighth.
        super(bindingComponent, root, 0,  (TextView) bindings[1], (CircleImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7], (RelativeLayout) bindings[2], (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag. setRootTag then links the root view to this binding so later
        // lookups of the view's binding find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
