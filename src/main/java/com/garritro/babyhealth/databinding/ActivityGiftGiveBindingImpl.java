/*
 * Fills the gift-giving binding from a layout that has no variables or observed fields. The public
 * constructor lets ViewDataBinding.mapBindings collect the layout's views into an eleven-slot
 * array, indexed by the table below. The private constructor then casts those slots into the
 * parent's fields. The dirty-flag methods only track whether a rebind is pending, since
 * executeBindings has nothing to write.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class ActivityGiftGiveBindingImpl extends ActivityGiftGiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
        // example, gift_give_count lands in slot 3 and is passed on as giftGiveCount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_give_info_layout, 1);
        sViewsWithIds.put(R.id.gift_give_title_layout, 2);
        sViewsWithIds.put(R.id.gift_give_count, 3);
        sViewsWithIds.put(R.id.gift_give_count_title, 4);
        sViewsWithIds.put(R.id.gift_give_viewpager, 5);
        sViewsWithIds.put(R.id.gift_give_indicator, 6);
        sViewsWithIds.put(R.id.gift_give_finish_layout, 7);
        sViewsWithIds.put(R.id.gift_give_finish_img, 8);
        sViewsWithIds.put(R.id.gift_give_finish_bottom_layout, 9);
        sViewsWithIds.put(R.id.gift_give_finish_msg_layout, 10);
    }

    /**
     * Starts non-zero, so a fresh binding reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityGiftGiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGiftGiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritro.lib.ui.view.PagerIndicatorView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // this.root is the field from slot 0. The plain root passed to setRootTag is the
        // constructor parameter, on which this binding is recorded.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so running bindings only clears the pending marker.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty, then requestRebind schedules executeBindings.
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
