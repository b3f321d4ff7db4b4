/*
 * Concrete data-binding class for the home_course_recommend_item layout. It maps the inflated
 * views into the fields its abstract parent declares and runs an empty binding pass. The
 * constructor gathers all views in one walk through mapBindings, passes them to the parent in its
 * parameter order, tags the root and marks itself dirty. Only setVariable, onFieldChange and
 * executeBindings react to the runtime, and none of them touches a view. The three methods that
 * read or write mDirtyFlags lock on this while doing so.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class HomeCourseRecommendItemBindingImpl extends HomeCourseRecommendItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root,
     * so the twelve entries take slots 1 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recommend_course, 1);
        sViewsWithIds.put(R.id.recommend_img, 2);
        sViewsWithIds.put(R.id.course_cover2, 3);
        sViewsWithIds.put(R.id.recommend_title, 4);
        sViewsWithIds.put(R.id.recommend_intro, 5);
        sViewsWithIds.put(R.id.number_view, 6);
        sViewsWithIds.put(R.id.recommend_add, 7);
        sViewsWithIds.put(R.id.right_tag_view, 8);
        sViewsWithIds.put(R.id.recommend_free_tag_view, 9);
        sViewsWithIds.put(R.id.add_triangle_view, 10);
        sViewsWithIds.put(R.id.add_courses_item_ad_layout, 11);
        sViewsWithIds.put(R.id.add_courses_item_ad, 12);
    }

    public HomeCourseRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeCourseRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order. For example, add_courses_item_ad
        // sits in slot 12, and bindings[12] comes first because addCoursesItemAd is the parent's
        // first view parameter. The 0 passed before them means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.garritro.lib.ui.view.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the data-binding tag the layout put on the root, which mapBindings has already
        // read. setRootTag then stores this binding on the root so it can be fetched from the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with the single used bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including the all-ones value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
