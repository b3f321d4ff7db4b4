/*
 * Concrete binding for lecture_segment_item. It maps the inflated view tree into a fixed array and
 * passes each slot to the parent constructor in the order of the typed fields. The layout has no
 * variables or observed fields, so the variable and field-change callbacks do nothing, and a
 * rebind only clears the dirty flag. mDirtyFlags is guarded by synchronizing on this:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LectureSegmentItemBindingImpl extends LectureSegmentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array. Slot 0 is kept for the root, so the
        // 13 ids plus the root need 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discuss, 1);
        sViewsWithIds.put(R.id.discuss_name, 2);
        sViewsWithIds.put(R.id.discuss_ind, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.playing_flag, 5);
        sViewsWithIds.put(R.id.duration, 6);
        sViewsWithIds.put(R.id.play_control_view, 7);
        sViewsWithIds.put(R.id.play_control, 8);
        sViewsWithIds.put(R.id.text_play, 9);
        sViewsWithIds.put(R.id.ppt_area_view, 10);
        sViewsWithIds.put(R.id.ppt, 11);
        sViewsWithIds.put(R.id.text_ppt, 12);
        sViewsWithIds.put(R.id.line, 13);
    }

    public LectureSegmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 must equal the largest index used (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LectureSegmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by the number each id was given, not by argument order. For example,
        // discuss is slot 1, but discussInd, the second argument, is slot 3 because discuss_ind
        // was mapped third.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[2]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[6]
            , (android.view.View) bindings[13]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[9]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[12]
            );
        // bindings[0] is the root, so rootLayout is root. Its tag is cleared before setRootTag
        // records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mean "everything dirty" when the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
