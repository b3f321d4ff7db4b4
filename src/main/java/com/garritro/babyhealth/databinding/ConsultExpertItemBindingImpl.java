/*
 * Concrete binding for consult_expert_item that only looks views up: it declares no variables or
 * expressions, so it pushes no data into the views. mapBindings walks the inflated tree once and
 * fills a 25-slot array. Slot 0 is the ConstraintLayout root and slots 1 to 24 are the views
 * listed in sViewsWithIds. The private constructor then casts each slot into the matching
 * parameter of the parent constructor, and the dirty-flag methods keep the ViewDataBinding rebind
 * cycle consistent even though executeBindings has nothing to apply.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Item名医
 */
public class ConsultExpertItemBindingImpl extends ConsultExpertItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array. The numbers must be unique, lie within 1
        // to 24 and match the bindings index used for that view in the constructor; otherwise a
        // view lands in the wrong field or its cast fails.
        sViewsWithIds.put(com.garritro.babyhealth.R.id.icon, 1);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.verified_flag, 2);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.name, 3);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.title_department, 4);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.status, 5);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.other_hospital_tag, 6);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.other_hospital, 7);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.hospital_tag, 8);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.hospital, 9);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.expertise, 10);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.intro, 11);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tags, 12);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tag_good, 13);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tag_work_time, 14);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tag_finish_count, 15);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tag_reply, 16);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tags_2, 17);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tag_vip, 18);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tag_yy1, 19);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tag_yy2, 20);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.price_layout, 21);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.price, 22);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.line_price_view, 23);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.line, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConsultExpertItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 mapped ids, so adding an id to
        // sViewsWithIds means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ConsultExpertItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which fits onFieldChange observing nothing. Slots follow
        // the parent's parameter order: expertise comes first and takes slot 10, and verifiedFlag
        // comes last and takes slot 2.
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.BaseTextView) bindings[10]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[1]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[11]
            , (android.view.View) bindings[24]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[23]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[3]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[5]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[15]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[13]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[16]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[18]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[14]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[19]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[20]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // The root is kept in its own private field because the parent class exposes no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings relied on, before setRootTag links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        // initialize target
        setRootTag(root);
        // Marks the binding dirty at construction so one rebind is scheduled through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables needing bits of their own.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With nothing to bind, the rebind only clears the flags so that hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
