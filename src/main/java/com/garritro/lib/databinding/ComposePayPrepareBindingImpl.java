/*
 * Concrete binding for compose_pay_prepare. The public constructor scans the view tree once with
 * mapBindings into a 13-slot array: slot 0 holds the tagged root, and slots 1 to 12 hold the ids
 * listed in sViewsWithIds. The private constructor casts those slots into the parent's fields. A
 * single dirty flag follows the library's rebind cycle: invalidateAll sets it and executeBindings
 * clears it, applying nothing since there are no variables or observed fields.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;

public class ComposePayPrepareBindingImpl extends ComposePayPrepareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes into the bindings array, and the constructor must read each
        // view from the same index; for example, crown goes to slot 2 and becomes crownView.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.crown, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.time_info, 4);
        sViewsWithIds.put(R.id.price_view, 5);
        sViewsWithIds.put(R.id.dash_line, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.time_info2, 8);
        sViewsWithIds.put(R.id.discount_view, 9);
        sViewsWithIds.put(R.id.des_image, 10);
        sViewsWithIds.put(R.id.vip_info, 11);
        sViewsWithIds.put(R.id.buy_info_view, 12);
    }

    public ComposePayPrepareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest index put in sViewsWithIds, which leaves room for the
        // root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ComposePayPrepareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // rootLayout was filled from slot 0, so this clears the root's own tag before setRootTag
        // ties the binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Field invalidate flag is dirty flag
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // batch finished
    }
}
