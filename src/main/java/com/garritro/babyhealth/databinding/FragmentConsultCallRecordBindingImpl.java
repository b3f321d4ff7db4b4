/*
 * Implements the call-record binding, whose layout declares no variables and observes no fields.
 * The constructor maps every id-bearing view into a bindings array, passes the typed views up,
 * tags the root and marks the binding dirty. Later, executeBindings only clears the dirty flag, so
 * rebinding never changes a view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class FragmentConsultCallRecordBindingImpl extends FragmentConsultCallRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 record where each id's view lands in the bindings array. Slot 0 is kept for
        // the root, which is why mapBindings asks for 9 entries and the LinearLayout root is read
        // from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentTitle, 1);
        sViewsWithIds.put(R.id.backward, 2);
        sViewsWithIds.put(R.id.pause_resume, 3);
        sViewsWithIds.put(R.id.forward, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.doctor, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.list, 8);
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConsultCallRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConsultCallRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The indices here must match the
        // slots in sViewsWithIds; for example, backward reads bindings[2] because R.id.backward
        // was put at 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ListView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.garritro.lib.ui.view.SeekBarWithText) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root, and setRootTag then stores this binding on
        // the root view so data binding can find it again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass of executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Stays true from construction until executeBindings resets the flags to 0.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
