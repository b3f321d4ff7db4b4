/*
 * Implements the vcourse_item binding for a layout with no variables or observed fields. The
 * constructor maps twelve slots to the view fields: the root LinearLayout at slot 0, and views
 * found by id at slots 1 to 11 through sViewsWithIds. A rebind pass only clears the dirty flags
 * and writes nothing to any view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseTextView;

public class VcourseItemBindingImpl extends VcourseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id gets its own slot here. mapBindings uses this table to place each
        // view, and the constructor casts the slots back by index. Example: cover is put at 6 and
        // read from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_item_padding, 1);
        sViewsWithIds.put(R.id.day_info_view, 2);
        sViewsWithIds.put(R.id.unlock_icon, 3);
        sViewsWithIds.put(R.id.day_info, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.cover, 6);
        sViewsWithIds.put(R.id.cover_lock_info, 7);
        sViewsWithIds.put(R.id.lock_icon, 8);
        sViewsWithIds.put(R.id.lock_info, 9);
        sViewsWithIds.put(R.id.desc, 10);
        sViewsWithIds.put(R.id.duration, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public VcourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 12 is the root plus the eleven ids in sViewsWithIds. A larger index in
        // that table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VcourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, since nothing here is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (BaseTextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (BaseTextView) bindings[10]
            , (BaseTextView) bindings[11]
            , (View) bindings[1]
            , (BaseImageView) bindings[8]
            , (BaseTextView) bindings[9]
            , (BaseTextView) bindings[5]
            , (BaseImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty. hasPendingBindings stays true until the first
        // executeBindings zeroes the flag.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view depends on any data here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
