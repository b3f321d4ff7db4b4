/*
 * Concrete binding for feed_praise_pop_view. The public constructor has mapBindings walk the
 * inflated tree into a five-slot array: slot 0 is the root and slots 1 to 4 are the ids registered
 * in sViewsWithIds. Those slots then become the base class fields. The layout has no variables or
 * observed fields, so binding reduces to a dirty-flag cycle. invalidateAll marks a rebind as
 * pending, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.lib.R;

public class FeedPraisePopViewBindingImpl extends FeedPraisePopViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes in the bindings array. For example, feed_praise_pop_view_come_on
        // maps to 4, which the private constructor passes on as comeOn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_praise_pop_view_praise_layout, 1);
        sViewsWithIds.put(R.id.feed_praise_pop_view_praise, 2);
        sViewsWithIds.put(R.id.feed_praise_pop_view_come_on_layout, 3);
        sViewsWithIds.put(R.id.feed_praise_pop_view_come_on, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FeedPraisePopViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedPraisePopViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the bindings array has been filled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind requested, so the first executeBindings has a flag to clear.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports success for any variableId while storing nothing, as this binding has no
        // variables to set.
        return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
