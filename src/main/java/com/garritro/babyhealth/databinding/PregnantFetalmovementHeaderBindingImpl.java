/*
 * Binds the fetal movement header layout's views into one object. mapBindings walks the inflated
 * tree and fills a 14-slot array: slot 0 holds the root LinearLayout, and slots 1 to 13 follow the
 * id table built in the static block. The private constructor passes those slots to the superclass
 * fields, then marks everything dirty so that a rebind is requested. No variables or observable
 * fields take part, so executeBindings only clears the dirty flags.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class PregnantFetalmovementHeaderBindingImpl extends PregnantFetalmovementHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; for example header_bg lands
        // in bindings[1] and fetal_empty_tip in bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_bg, 1);
        sViewsWithIds.put(R.id.time_past, 2);
        sViewsWithIds.put(R.id.view_statistic_text, 3);
        sViewsWithIds.put(R.id.arrow_right, 4);
        sViewsWithIds.put(R.id.beating_count_view, 5);
        sViewsWithIds.put(R.id.beat_default, 6);
        sViewsWithIds.put(R.id.beat_count_time_view, 7);
        sViewsWithIds.put(R.id.beat_count_view, 8);
        sViewsWithIds.put(R.id.beat_unit, 9);
        sViewsWithIds.put(R.id.beat_default1, 10);
        sViewsWithIds.put(R.id.beat_start, 11);
        sViewsWithIds.put(R.id.beat_end, 12);
        sViewsWithIds.put(R.id.fetal_empty_tip, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public PregnantFetalmovementHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers the root at slot 0 plus the 13 mapped ids; there are no included
        // layouts, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PregnantFetalmovementHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indices must match the id table; a slot holding a different widget type fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared, and then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same monitor that hasPendingBindings and executeBindings
        // use to read and clear it; 0x1L is the only bit this layout sets.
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
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled here; every call returns true and the value is not stored.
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
            // With nothing to bind, this only resets the flags, so hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
