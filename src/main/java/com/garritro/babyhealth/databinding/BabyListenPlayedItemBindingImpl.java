/*
 * Concrete binding for the played-item layout, with no variables or expressions. The constructor
 * maps five view slots and passes them to the parent in its parameter order. It then clears the
 * root tag, registers this binding on the root and schedules the first rebind. The dirty-flag
 * cycle is the same as in BabyListenBindingImpl: invalidateAll sets a bit and executeBindings
 * clears it.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.babyhealth.R;

public class BabyListenPlayedItemBindingImpl extends BabyListenPlayedItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold cover, name, desc and play, and slot 0 is the root, which gives the 5
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.tt_cover, 1);
        sViewsWithIds.put(R.id.tt_name, 2);
        sViewsWithIds.put(R.id.tt_desc, 3);
        sViewsWithIds.put(R.id.tt_play, 4);
    }

    public BabyListenPlayedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BabyListenPlayedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order. For example, desc is the second argument but comes
        // from slot 3 (tt_desc), and name comes from slot 2.
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // this.root is the inherited public RelativeLayout field from slot 0. The root passed to
        // setRootTag on the next line is the constructor's View parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and asks the base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the
            // flags.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
