/*
 * Concrete binding for the course layout: it finds the root LinearLayout and the camp list in one
 * pass over the inflated tree. It keeps a dirty flag that the library's rebind cycle reads and
 * clears. With no variables or observed fields, executeBindings only resets the flag.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;

public class VipChoicenessItemVipCourseBindingImpl extends VipChoicenessItemVipCourseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Kept here because the parent class exposes only the list.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits are set, so hasPendingBindings is true before invalidateAll narrows the flag to 1.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The value is the slot in the bindings array; vip_course_camp_list takes slot 1, after
        // the root at slot 0.
        viewsWithIds.put(R.id.vip_course_camp_list, 1);
    }

    public VipChoicenessItemVipCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 sizes the array: the root plus one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private VipChoicenessItemVipCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CompleteListView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root, so a
        // later bind reuses it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which sets the flag back to 0.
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
