/*
 * Binds the views of a layout holding a pager, a video player, unlock and VIP areas and a comment
 * bar to the fields of ActivityVcourseBinding. The static table gives each view id a slot in a
 * 25-entry array. mapBindings fills that array from the view tree, and the private constructor
 * casts each slot into a superclass field. No variables or observed fields exist, so the dirty
 * flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class ActivityVcourseBindingImpl extends ActivityVcourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots run from 1 to 24,
        // and slot 0 is kept for the root, which becomes contentLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.top_image, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.video_view_frame, 5);
        sViewsWithIds.put(R.id.video_end_text, 6);
        sViewsWithIds.put(R.id.unlock_now_view, 7);
        sViewsWithIds.put(R.id.unlock_now_text, 8);
        sViewsWithIds.put(R.id.desc, 9);
        sViewsWithIds.put(R.id.fold_expand, 10);
        sViewsWithIds.put(R.id.vip_area, 11);
        sViewsWithIds.put(R.id.unlock_count_view, 12);
        sViewsWithIds.put(R.id.vcourse_marquee_view, 13);
        sViewsWithIds.put(R.id.view_flipper, 14);
        sViewsWithIds.put(R.id.no_chance_view, 15);
        sViewsWithIds.put(R.id.day_lock_view, 16);
        sViewsWithIds.put(R.id.be_vip, 17);
        sViewsWithIds.put(R.id.floating_view, 18);
        sViewsWithIds.put(R.id.strip, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.comment_count_layout, 21);
        sViewsWithIds.put(R.id.floating_view_holder, 22);
        sViewsWithIds.put(R.id.bottom_vip, 23);
        sViewsWithIds.put(R.id.bottom_vip_finger, 24);
    }

    public ActivityVcourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root plus the 24 ids above. Adding an id to the table means
        // raising this number, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityVcourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so bindings[17]
        // (be_vip) comes first. A view whose type differs from its cast throws ClassCastException
        // here. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[23]
            , (pl.droidsonroids.gif.GifImageView) bindings[24]
            , (com.garritro.lib.comment.widget.CommentTopView) bindings[21]
            , (com.garritro.babyhealth.biz.vcourse.widget.DayLockUnlockView) bindings[16]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[10]
            , (android.view.View) bindings[20]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garritro.lib.ui.view.PagerSlidingTabStrip) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (com.garritro.babyhealth.biz.vcourse.widget.CustomTopView) bindings[2]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[6]
            , (com.garritro.lib.ui.view.PlayerBaseVideoView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ViewFlipper) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Clears the root's tag once mapping is done. setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and the constructor's call narrows it to
                // the single bit 0x1, which stands for a full rebind.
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
        // Accepts any id and value and reports true without storing anything.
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
            // With no expressions to evaluate, a rebind only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
