/*
 * Concrete binding for ability_item, which has no variables. The constructor resolves the four
 * child views into numbered slots. The dirty-flag methods only track whether a rebind is pending,
 * since executeBindings has nothing to apply beyond clearing the flag.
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
import com.garritro.lib.ui.view.BaseProgressBar;
import com.garritro.lib.ui.view.BaseTextView;

public class AbilityItemBindingImpl extends AbilityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array returned by mapBindings, and slot 0 is the root. The
        // constructor reads slot 4 as abilityLevel, 1 as abilityName, 2 as abilityProgress and 3
        // as confusedText.
        sViewsWithIds.put(R.id.ability_name, 1);
        sViewsWithIds.put(R.id.ability_progress, 2);
        sViewsWithIds.put(R.id.confused, 3);
        sViewsWithIds.put(R.id.ability_level, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1;

    public AbilityItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four mapped ids.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AbilityItemBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bind) {
        super(dataBindingComponent, root, 0,
                (BaseTextView) bind[4],
                (BaseTextView) bind[1],
                (BaseProgressBar) bind[2],
                (TextView) bind[3]);
        this.rootLayout = (RelativeLayout) bind[0];
        this.rootLayout.setTag(null);

        // Records this binding on the root view so that binding lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending. executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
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
        // There are no variables, so the id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
