/*
 * Concrete binding for the entrance layout: it finds the root LinearLayout and the grid in one
 * pass over the inflated tree. It also keeps a dirty flag that the library's rebind cycle reads
 * and clears. The layout has no variables or observed fields, so executeBindings only resets the
 * flag.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public class VipChoicenessItemEntranceBindingImpl extends VipChoicenessItemEntranceBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Kept here because the parent class exposes only the grid.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the grid with id vip_entrance lands at index 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vip_entrance, 1);
    }

    public VipChoicenessItemEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array: the root at index 0 plus one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private VipChoicenessItemEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CompleteGridView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then records this binding on the view, so a
        // later bind on the same view reuses it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings; hasPendingBindings stays true until it runs and sets the flag
        // back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
