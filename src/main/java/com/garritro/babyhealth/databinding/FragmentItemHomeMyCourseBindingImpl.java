/*
 * Concrete binding for fragment_item_home_my_course that has no binding expressions of its own and
 * mostly coordinates with its one included layout. Static tables tell ViewDataBinding.mapBindings
 * where each view goes in a 21-slot array: slots 3 to 20 by view id, and slot 2 for the binding of
 * home_course_recommend_item, which is included inside the view in slot 1. The constructor hands
 * those slots to the parent constructor, links the included binding and schedules a first pass.
 * dirtyFlags records pending work under a lock, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to the included binding.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class FragmentItemHomeMyCourseBindingImpl extends FragmentItemHomeMyCourseBinding {

    /**
     * Shared by all instances and built once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        // Sized 21 to match the slot count passed to mapBindings below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside slot 1, which becomes contentLayout; its binding goes into slot
        // 2, which becomes homeCourseRecommendItem; and it is inflated from
        // home_course_recommend_item.
        includedLayouts.setIncludes(1, new String[]{"home_course_recommend_item"}, new int[]{2}, new int[]{com.garritro.babyhealth.R.layout.home_course_recommend_item});
        // view ids mapped to their binding indexes
        sparseIntArray = new SparseIntArray();
        // Slots 0 and 1 have no id entry here; they become rootLayout and contentLayout, the two
        // views whose tags the constructor clears.
        sparseIntArray.put(com.garritro.babyhealth.R.id.title_layout, 3);
        sparseIntArray.put(com.garritro.babyhealth.R.id.tag, 4);
        sparseIntArray.put(com.garritro.babyhealth.R.id.fix_infor, 5);
        sparseIntArray.put(com.garritro.babyhealth.R.id.image_layout, 6);
        sparseIntArray.put(com.garritro.babyhealth.R.id.image, 7);
        sparseIntArray.put(com.garritro.babyhealth.R.id.course_cover1, 8);
        sparseIntArray.put(com.garritro.babyhealth.R.id.title, 9);
        sparseIntArray.put(com.garritro.babyhealth.R.id.schedule_view, 10);
        sparseIntArray.put(com.garritro.babyhealth.R.id.schedule_finish, 11);
        sparseIntArray.put(com.garritro.babyhealth.R.id.right_status, 12);
        sparseIntArray.put(com.garritro.babyhealth.R.id.my_course_progress, 13);
        sparseIntArray.put(com.garritro.babyhealth.R.id.triangle_view, 14);
        sparseIntArray.put(com.garritro.babyhealth.R.id.free_tag_view, 15);
        sparseIntArray.put(com.garritro.babyhealth.R.id.all_courses_item_ad_layout, 16);
        sparseIntArray.put(com.garritro.babyhealth.R.id.all_courses_item_ad, 17);
        sparseIntArray.put(com.garritro.babyhealth.R.id.bottom_layout, 18);
        sparseIntArray.put(com.garritro.babyhealth.R.id.content, 19);
        sparseIntArray.put(com.garritro.babyhealth.R.id.status_btn, 20);
    }

    private long dirtyFlags;

    public FragmentItemHomeMyCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 21-element array using the tables above; the private
        // constructor then unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, sparseIntArray));
    }

    private FragmentItemHomeMyCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type; for example, bindings[17] becomes
        // allCoursesItemAd because all_courses_item_ad maps to 17. The 1 is the local field count,
        // the single observed field being the included binding with local id 0.
        super(bindingComponent, root, 1, (ImageView) bindings[17], (RelativeLayout) bindings[16], (RelativeLayout) bindings[18], (BaseTextView) bindings[19], (View) bindings[8], (TextView) bindings[5], (TextView) bindings[15], (RoundCornerImageView) bindings[7], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (LinearLayout) bindings[0], (ProgressBar) bindings[13], (HomeCourseRecommendItemBinding) bindings[2], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[20], (ImageView) bindings[4], (TextView) bindings[9], (RelativeLayout) bindings[3], (View) bindings[14]);
        // Starts with every bit set; the invalidateAll call at the end of this constructor
        // replaces it with 0x2.
        this.dirtyFlags = -1L;
        // contentLayout and rootLayout, the two slots not reached through the id table, have their
        // tags cleared once mapped.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Marks the included binding as contained by this one before the first rebind is
        // requested.
        setContainedBinding(this.homeCourseRecommendItem);
        // Stores this binding in the root view's tag so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit from onChangeRecommendItem is folded
            // into the full invalidation.
            this.dirtyFlags = 0x2L;
        }
        this.homeCourseRecommendItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that every writer takes.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.homeCourseRecommendItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.homeCourseRecommendItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed in the constructor; any other
        // id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeRecommendItem((HomeCourseRecommendItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecommendItem(HomeCourseRecommendItemBinding recommendItem, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other property ids on the included binding
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before binding, so a change that arrives during the pass marks new
            // work instead of being wiped out afterwards.
            this.dirtyFlags = 0;
        }
        // With no expressions of its own, the only work is running the included binding's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(this.homeCourseRecommendItem);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored; every variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }
}
