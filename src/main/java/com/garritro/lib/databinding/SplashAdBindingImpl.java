/*
 * Provides the concrete splash_ad binding. The constructor maps the layout's views into a
 * five-slot array: slot 0 is the root and slots 1 to 4 are set by the id table in the static
 * block. It passes those views to SplashAdBinding's fields, tags the root with the binding and
 * marks it dirty. Binding passes then just clear the dirty flag, because there are no variables or
 * observed fields. All reads and writes of mDirtyFlags happen under the binding's own lock.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.PlayerBaseVideoView;

import pl.droidsonroids.gif.GifImageView;

public class SplashAdBindingImpl extends SplashAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero while a binding pass is pending; set to 1 by invalidateAll and cleared by
     * executeBindings.
     */
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_list, 1);
        sViewsWithIds.put(R.id.ad_image, 2);
        sViewsWithIds.put(R.id.ad_video, 3);
        sViewsWithIds.put(R.id.test_btn, 4);
    }

    public SplashAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of slots mapBindings fills: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SplashAdBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the slot table, for example bindings[2] is ad_image and so becomes
        // adImage; 0 observed fields are declared.
        super(bindingComponent, root, 0, (GifImageView) bindings[2], (ListView) bindings[1],
                (PlayerBaseVideoView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so ViewDataBinding can later find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        // Schedules a binding pass that will call executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 observed fields are declared, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so a pass only resets the flag that hasPendingBindings reads.
            this.mDirtyFlags = 0L;
        }
    }
}
