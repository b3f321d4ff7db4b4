/*
 * Concrete binding for the live tip layout. The public constructor asks
 * ViewDataBinding.mapBindings to collect the root and four id-tagged views into a five-slot array,
 * and the private constructor hands those slots to the parent's fields. No variables or observable
 * fields are bound, so executeBindings only clears the dirty flag that invalidateAll sets, and
 * hasPendingBindings reports whether that flag is still nonzero.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyMarqueeTextView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public class LiveTipViewBindingImpl extends LiveTipViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Every read and write holds this object's monitor; invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags;

    // Views found by id, mapped to their index in the bindings array
    static {
        viewsWithIds.put(R.id.live_icon_view, 1);
        viewsWithIds.put(R.id.live_state_view, 2);
        viewsWithIds.put(R.id.live_title_view, 3);
        viewsWithIds.put(R.id.card_close_view, 4);
    }

    public LiveTipViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: slot 0 is read as the root layout and slots 1 to 4 come from the id map,
        // with no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set before requesting the rebind, so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private LiveTipViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot indexes must agree with the id map: 4 is the close card, 1 the icon, 0 the root
        // layout, 2 the state text and 3 the title.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[4], (ImageView) bindings[1], (BaseRelativeLayout) bindings[0], (TextView) bindings[2], (DyMarqueeTextView) bindings[3]);
        // Starts with all bits set; invalidateAll below then resets it to 1 and schedules the
        // first rebind.
        this.dirtyFlags = -1;
        this.liveLayout.setTag(null);
        // Records this binding on the root view after the root layout's own tag has been cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
