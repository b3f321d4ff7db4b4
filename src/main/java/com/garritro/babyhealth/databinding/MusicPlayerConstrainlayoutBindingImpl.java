/*
 * Completes the ConstraintLayout music player binding. It maps 21 view ids to array slots, lets
 * mapBindings fill them in one pass and passes the cast views to
 * MusicPlayerConstrainlayoutBinding. With no variables and no observable fields, the rebind cycle
 * is a single dirty bit guarded by the instance lock: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class MusicPlayerConstrainlayoutBindingImpl extends MusicPlayerConstrainlayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because no layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the numbering starts at 1. The slots differ from
        // MusicPlayerBindingImpl because this layout has fewer ids; for example, speed is slot 8
        // here but slot 10 there.
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.music_title, 2);
        sViewsWithIds.put(R.id.album, 3);
        sViewsWithIds.put(R.id.music_album_info, 4);
        sViewsWithIds.put(R.id.music_album_name, 5);
        sViewsWithIds.put(R.id.play_list, 6);
        sViewsWithIds.put(R.id.mode_switch, 7);
        sViewsWithIds.put(R.id.speed, 8);
        sViewsWithIds.put(R.id.speed_text, 9);
        // The progress bar takes slot 10, between the speed text and the timer, so the constructor
        // reads bindings[10] for it.
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.time_set, 11);
        sViewsWithIds.put(R.id.count_down, 12);
        sViewsWithIds.put(R.id.backward, 13);
        sViewsWithIds.put(R.id.previous, 14);
        sViewsWithIds.put(R.id.pause_resume, 15);
        sViewsWithIds.put(R.id.next, 16);
        sViewsWithIds.put(R.id.forward, 17);
        sViewsWithIds.put(R.id.trial_tip_view, 18);
        sViewsWithIds.put(R.id.trial_tip, 19);
        sViewsWithIds.put(R.id.close_tip_view, 20);
        sViewsWithIds.put(R.id.content_copyright, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MusicPlayerConstrainlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The array size of 22 is the root slot plus 21 mapped ids, which is one more than the
        // largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MusicPlayerConstrainlayoutBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The indices must match sViewsWithIds and follow the parent's parameter order. If the
        // layout declares a different view type for an id, the cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.garritro.lib.ui.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.garritro.lib.ui.view.SeekBarWithText) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Unlike the other player layout, this root must be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, after the root's plain tag has been cleared.
        setRootTag(root);
        // Leaves the dirty bit set, so hasPendingBindings returns true until executeBindings first
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1.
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
        // No observable fields are registered, so nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Sets no view properties and only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
