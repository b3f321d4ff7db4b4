/*
 * Connects the play list screen's layout to its binding. At construction,
 * ViewDataBinding.mapBindings walks the inflated tree once: it puts the root layout in slot 0 and
 * each view whose id is in the static table into the slot named there. The private constructor
 * then casts those slots into the superclass's view fields. The layout has no variables or
 * observable fields, so the only state is a dirty flag, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under the instance lock.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;

public class PlayListBindingImpl extends PlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. The root is not listed
     * because it takes slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdIndices;

    public PlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is one more than the highest slot in the table (14), so slots 0 to 14 all
        // fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdIndices));
    }
    private PlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index and cast must agree with the static table and the layout. For example,
        // play_list_view is slot 14, so bindings[14] becomes the BaseRefreshListView argument, and
        // a view of another class there throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (BaseRefreshListView) bindings[14]
            , (BaseImageView) bindings[11]
            , (TextView) bindings[2]
            , (BaseRefreshListView) bindings[13]
            , (View) bindings[12]
            , (RelativeLayout) bindings[5]
            , (BaseTextView) bindings[6]
            , (View) bindings[7]
            , (RelativeLayout) bindings[8]
            , (BaseTextView) bindings[9]
            , (View) bindings[10]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a pass, so hasPendingBindings returns true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, and success is reported whatever is passed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no expression writes to any view.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    static {
        includes = null;
        viewIdIndices = new android.util.SparseIntArray();
        viewIdIndices.put(com.garritro.babyhealth.R.id.indicator_down, 1);
        viewIdIndices.put(com.garritro.babyhealth.R.id.play_status, 2);
        viewIdIndices.put(com.garritro.babyhealth.R.id.track_name, 3);
        viewIdIndices.put(com.garritro.babyhealth.R.id.tab_view, 4);
        viewIdIndices.put(com.garritro.babyhealth.R.id.tab_list, 5);
        viewIdIndices.put(com.garritro.babyhealth.R.id.tab_list_text, 6);
        viewIdIndices.put(com.garritro.babyhealth.R.id.tab_list_text_under, 7);
        viewIdIndices.put(com.garritro.babyhealth.R.id.tab_recent, 8);
        viewIdIndices.put(com.garritro.babyhealth.R.id.tab_recent_text, 9);
        viewIdIndices.put(com.garritro.babyhealth.R.id.tab_recent_text_under, 10);
        viewIdIndices.put(com.garritro.babyhealth.R.id.play_mode, 11);
        viewIdIndices.put(com.garritro.babyhealth.R.id.shadow_view, 12);
        viewIdIndices.put(com.garritro.babyhealth.R.id.recent_list_view, 13);
        viewIdIndices.put(com.garritro.babyhealth.R.id.play_list_view, 14);
    }
}
