/*
 * Concrete binding for sing_money_view that locates its views once and then tracks nothing, as it
 * has no variables or observed fields. The static table maps each view ID to a slot in the array
 * that mapBindings fills from the view tree, and the private constructor casts those slots into
 * the parent's fields. mDirtyFlags holds the pending-rebind state shared by invalidateAll,
 * hasPendingBindings and executeBindings under the object's lock.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class SingMoneyViewBindingImpl extends SingMoneyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1
     * and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;

        // Slot numbers here must match the indexes cast in the private constructor; slot 0 is the
        // root layout, which needs no entry, so the array passed to mapBindings has 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.more_view, 2);
        sViewsWithIds.put(R.id.img_layout, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.img_left_view, 5);
        sViewsWithIds.put(R.id.content_view, 6);
        sViewsWithIds.put(R.id.price_view, 7);
        sViewsWithIds.put(R.id.yd_view, 8);
        sViewsWithIds.put(R.id.original_price_view, 9);
        sViewsWithIds.put(R.id.btn_view, 10);
        sViewsWithIds.put(R.id.start_view, 11);
        sViewsWithIds.put(R.id.time_view, 12);
    }

    public SingMoneyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SingMoneyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (RoundCornerImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            );
        // The root LinearLayout has no public field, so it is kept privately; clearing its tag
        // drops the layout tag it was inflated with, and setRootTag then tags root with this
        // binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing is observed, so a single bit is enough to mark the whole layout for a
                // rebind.
                mDirtyFlags = 1L;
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
        synchronized(this) {
            // No bound expressions exist, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
