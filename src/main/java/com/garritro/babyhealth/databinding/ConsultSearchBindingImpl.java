/*
 * Holds the search screen's views for data binding, with no bound variables. A static table gives
 * each view ID a slot. The public constructor has the base class fill a 12-slot array from the
 * inflated tree, and the private constructor hands those slots to the parent class as typed views.
 * A single dirty flag, guarded by the instance lock, is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings. No method writes to any view, so a rebind only
 * resets the flag.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConsultSearchBindingImpl extends ConsultSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(com.garritro.babyhealth.R.id.back, 1);
        viewsIdMap.put(com.garritro.babyhealth.R.id.right_search, 2);
        viewsIdMap.put(com.garritro.babyhealth.R.id.search_title_edit, 3);
        viewsIdMap.put(com.garritro.babyhealth.R.id.hot_search_tip, 4);
        viewsIdMap.put(com.garritro.babyhealth.R.id.hot_search_keyword_view, 5);
        viewsIdMap.put(com.garritro.babyhealth.R.id.hot_search_group, 6);
        viewsIdMap.put(com.garritro.babyhealth.R.id.history_search_tip, 7);
        viewsIdMap.put(com.garritro.babyhealth.R.id.clear_history, 8);
        viewsIdMap.put(com.garritro.babyhealth.R.id.history_search_keyword_view, 9);
        viewsIdMap.put(com.garritro.babyhealth.R.id.history_search_group, 10);
        viewsIdMap.put(com.garritro.babyhealth.R.id.search_result_view, 11);
    }

    /**
     * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConsultSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots, the root at 0 plus the eleven mapped IDs; an ID added to the table
        // needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsIdMap));
    }
    private ConsultSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order, so each
        // cast must match the view type the layout gives that ID or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.garritro.lib.ui.view.BaseRefreshListView) bindings[11]
            , (com.garritro.lib.ui.view.ClearEditTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any variable ID and stores nothing.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
