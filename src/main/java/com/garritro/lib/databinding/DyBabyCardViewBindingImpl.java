/*
 * Binds the baby card layout through the data-binding runtime: the static block gives 26 view ids
 * the slot indexes 1 to 26, mapBindings fills an array of 27 with the root at slot 0, and the
 * private constructor casts each slot and passes it to the superclass. No variables or expressions
 * are bound, so the only state is mDirtyFlags: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package com.garritro.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DyBabyCardViewBindingImpl extends DyBabyCardViewBinding {

    /**
     * Null because this layout hands no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Keys are view ids and values are slot indexes into the bindings array; slot 0 is left
        // out because the constructor reads the root from it.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.garritro.lib.R.id.rec_parenting_view, 1);
        viewIdMap.put(com.garritro.lib.R.id.baby_top_layout, 2);
        viewIdMap.put(com.garritro.lib.R.id.baby_name_view, 3);
        viewIdMap.put(com.garritro.lib.R.id.birthday_view, 4);
        viewIdMap.put(com.garritro.lib.R.id.baby_info_show, 5);
        viewIdMap.put(com.garritro.lib.R.id.baby_more_layout, 6);
        viewIdMap.put(com.garritro.lib.R.id.baby_more_birthday_view, 7);
        viewIdMap.put(com.garritro.lib.R.id.baby_birth_view, 8);
        viewIdMap.put(com.garritro.lib.R.id.baby_parturition_view, 9);
        viewIdMap.put(com.garritro.lib.R.id.baby_weight_view, 10);
        viewIdMap.put(com.garritro.lib.R.id.baby_week_view, 11);
        viewIdMap.put(com.garritro.lib.R.id.baby_sm_view, 12);
        viewIdMap.put(com.garritro.lib.R.id.rec_pregnancy_layout, 13);
        viewIdMap.put(com.garritro.lib.R.id.gestational_gif_view, 14);
        viewIdMap.put(com.garritro.lib.R.id.gestational_weeks_layout, 15);
        viewIdMap.put(com.garritro.lib.R.id.gestational_weeks_view, 16);
        viewIdMap.put(com.garritro.lib.R.id.switch_btn, 17);
        viewIdMap.put(com.garritro.lib.R.id.unfold_layout_view, 18);
        viewIdMap.put(com.garritro.lib.R.id.progressbar, 19);
        viewIdMap.put(com.garritro.lib.R.id.baby_data_layout, 20);
        viewIdMap.put(com.garritro.lib.R.id.body_length_view, 21);
        viewIdMap.put(com.garritro.lib.R.id.body_weight_view, 22);
        viewIdMap.put(com.garritro.lib.R.id.baby_change_content, 23);
        viewIdMap.put(com.garritro.lib.R.id.image, 24);
        viewIdMap.put(com.garritro.lib.R.id.baby_content_view, 25);
        viewIdMap.put(com.garritro.lib.R.id.line_view, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DyBabyCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root's slot 0 plus the 26 slots from viewIdMap; adding a mapped view means
        // raising this count along with the new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
    }
    private DyBabyCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: bindings[8]
        // (baby_birth_view) comes first and bindings[1] (rec_parenting_view) sits near the end, so
        // each cast must stay paired with its id. The leading 0 is the count of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.garritro.lib.ui.view.RoundCornerImageView) bindings[24]
            , (android.view.View) bindings[26]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Slot 0 is the root, so the layout's root element must be a LinearLayout or this cast
        // throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first binding pass.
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
    /**
     * No variable is kept; the method answers true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clearing the flag is all a pass does, after which hasPendingBindings reports false until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    /**
     * Returning false means no field change ever marks this binding dirty.
     */
    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
