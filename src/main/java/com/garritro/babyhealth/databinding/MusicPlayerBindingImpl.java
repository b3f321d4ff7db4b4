/*
 * Completes the music player binding: it finds every view that has an id in one pass over the
 * inflated tree and hands them to MusicPlayerBinding's constructor. The class has no variables and
 * no observable fields, so its rebind cycle tracks one dirty bit under the instance lock.
 * invalidateAll sets the bit, hasPendingBindings reads it and executeBindings clears it.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class MusicPlayerBindingImpl extends MusicPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so the numbering starts at 1. For example, R.id.album maps to 3, and the private
        // constructor reads the album from bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.music_title, 2);
        sViewsWithIds.put(R.id.album, 3);
        sViewsWithIds.put(R.id.music_album_info, 4);
        sViewsWithIds.put(R.id.music_album_name, 5);
        sViewsWithIds.put(R.id.setting_view, 6);
        sViewsWithIds.put(R.id.play_list, 7);
        sViewsWithIds.put(R.id.mode_switch, 8);
        sViewsWithIds.put(R.id.speed_view, 9);
        sViewsWithIds.put(R.id.speed, 10);
        sViewsWithIds.put(R.id.speed_text, 11);
        sViewsWithIds.put(R.id.time_set_view, 12);
        sViewsWithIds.put(R.id.time_set, 13);
        sViewsWithIds.put(R.id.count_down, 14);
        sViewsWithIds.put(R.id.controller, 15);
        sViewsWithIds.put(R.id.backward, 16);
        sViewsWithIds.put(R.id.previous, 17);
        sViewsWithIds.put(R.id.pause_resume, 18);
        sViewsWithIds.put(R.id.next, 19);
        sViewsWithIds.put(R.id.forward, 20);
        sViewsWithIds.put(R.id.progress_view, 21);
        sViewsWithIds.put(R.id.progress_bar, 22);
        sViewsWithIds.put(R.id.trial_tip_view, 23);
        sViewsWithIds.put(R.id.trial_tip, 24);
        sViewsWithIds.put(R.id.close_tip_view, 25);
        sViewsWithIds.put(R.id.content_copyright, 26);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MusicPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 27 is the root slot plus 26 mapped ids. It must stay one more than the
        // largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MusicPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given in sViewsWithIds, and the arguments must follow
        // MusicPlayerBinding's parameter order. If the layout declares a different view type for
        // an id, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (com.garritro.lib.ui.view.SeekBarWithText) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Slot 0 is the layout root, and it must be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's plain tag before the binding is associated with the root.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Sets the dirty bit during construction, so hasPendingBindings returns true until the
        // first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes are observed and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are set here. Running only clears the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
