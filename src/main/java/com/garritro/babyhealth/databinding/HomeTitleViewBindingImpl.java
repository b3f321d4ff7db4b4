/*
 * Concrete binding for home_title_view with no variables or expressions. It maps the layout's
 * views into a 28-slot array, passes them to the superclass fields, and keeps a dirty-flag word
 * that only tracks whether a rebind is pending. The public constructor runs mapBindings with
 * sViewsWithIds, then the private constructor casts each slot. invalidateAll marks the binding
 * dirty and requests a rebind, executeBindings clears the flag, and hasPendingBindings reports it.
 * All reads and writes of mDirtyFlags happen while holding the instance lock.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class HomeTitleViewBindingImpl extends HomeTitleViewBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the 27 IDs
        // take slots 1 to 27, which gives the array length of 28 used below. For example,
        // R.id.baby_birth_view maps to 13, so bindings[13] becomes babyBirthView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inner_layout, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.baby_name_view, 4);
        sViewsWithIds.put(R.id.birthday_view, 5);
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.baby_more_layout, 10);
        sViewsWithIds.put(R.id.baby_more_birthday_view, 11);
        sViewsWithIds.put(R.id.baby_info_show, 12);
        sViewsWithIds.put(R.id.baby_birth_view, 13);
        sViewsWithIds.put(R.id.baby_parturition_view, 14);
        sViewsWithIds.put(R.id.baby_weight_view, 15);
        sViewsWithIds.put(R.id.baby_week_view, 16);
        sViewsWithIds.put(R.id.rec_pregnancy_layout, 17);
        sViewsWithIds.put(R.id.gestational_weeks_layout, 18);
        sViewsWithIds.put(R.id.gestational_weeks_view, 19);
        sViewsWithIds.put(R.id.switch_btn, 20);
        sViewsWithIds.put(R.id.progressbar, 21);
        sViewsWithIds.put(R.id.baby_data_layout, 22);
        sViewsWithIds.put(R.id.body_length_view, 23);
        sViewsWithIds.put(R.id.body_weight_view, 24);
        sViewsWithIds.put(R.id.baby_change_content, 25);
        sViewsWithIds.put(R.id.image, 26);
        sViewsWithIds.put(R.id.baby_content_view, 27);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public HomeTitleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 must exceed every slot number in sViewsWithIds, since mapBindings stores each found
        // view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private HomeTitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange has no field to react
        // to.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[10]
            , (BaseTextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (BaseTextView) bindings[5]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[19]
            , (CircleImageView) bindings[3]
            , (RoundCornerImageView) bindings[26]
            , (LinearLayout) bindings[1]
            , (View) bindings[9]
            , (SeekBar) bindings[21]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[20]
            , (RelativeLayout) bindings[2]);
        // Slot 0 holds the root view. Its tag is cleared, and setRootTag stores this binding on
        // root so it can be found from the view. invalidateAll then schedules the first pass,
        // which does no work.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than combining them. The field starts as all ones
                // and becomes 1 here from the constructor. Any non-zero value makes
                // hasPendingBindings return true until executeBindings runs.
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
     * Nothing is stored; the call returns true for any variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. There are no expressions to evaluate, so no view changes here.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
