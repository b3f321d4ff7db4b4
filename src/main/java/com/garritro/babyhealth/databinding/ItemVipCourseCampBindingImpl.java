/*
 * Binds the course-camp item, which has no variables of its own, so its work is keeping the
 * included my-course binding in step with this one. Static tables tell mapBindings where the
 * include sits and which ids go to which slot, and the constructor hands those slots to the base
 * class. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * myCourseBinding, so callers deal only with the outer binding.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garritro.babyhealth.R;

public class ItemVipCourseCampBindingImpl extends ItemVipCourseCampBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the LinearLayout that holds the include, 2 the included
        // fragment_item_home_my_course binding, and 3 through 10 the views listed in sViewsWithIds
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"fragment_item_home_my_course"}
            , new int[] {2}
            , new int[] {R.layout.fragment_item_home_my_course});
        // These views are found by id, and each value is the slot the private constructor reads;
        // for example camp_apply lands in slot 10 and becomes campApply.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_course_apply_layout, 3);
        sViewsWithIds.put(R.id.camp_img, 4);
        sViewsWithIds.put(R.id.vip_course_cover, 5);
        sViewsWithIds.put(R.id.camp_title, 6);
        sViewsWithIds.put(R.id.camp_desc, 7);
        sViewsWithIds.put(R.id.camp_content, 8);
        sViewsWithIds.put(R.id.camp_content_desc, 9);
        sViewsWithIds.put(R.id.camp_apply, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemVipCourseCampBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemVipCourseCampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garritro.babyhealth.databinding.FragmentItemHomeMyCourseBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.myCourseBinding);
        this.campLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // A full refresh also resets the included binding, so both rebind on the next pass.
        this.myCourseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (this.myCourseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        this.myCourseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyCourseBinding((com.garritro.babyhealth.databinding.FragmentItemHomeMyCourseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyCourseBinding(FragmentItemHomeMyCourseBinding MyCourseBinding, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit and returns true; any other field id from the included
        // binding is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        // No views of this layout are bound here; the pass clears the flags and runs the included
        // binding's pending work.
        ViewDataBinding.executeBindingsOn(this.myCourseBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myCourseBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
