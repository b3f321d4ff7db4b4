/*
 * Fills in BabyListenAlbumHeaderBinding for a layout that has views but no bound expressions.
 * mapBindings walks the view tree once and fills a 20-slot array: slot 0 is the root and slots 1
 * to 19 come from the id table below. The constructor casts those slots into the parent's fields
 * and tags the root with this binding. The rebind overrides only manage a dirty flag, because
 * executeBindings writes nothing to the views.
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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class BabyListenAlbumHeaderBindingImpl extends BabyListenAlbumHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is not listed
        // here because it is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_info_view, 1);
        sViewsWithIds.put(R.id.album_name, 2);
        sViewsWithIds.put(R.id.album_cover, 3);
        sViewsWithIds.put(R.id.album_ind, 4);
        sViewsWithIds.put(R.id.album_count_view, 5);
        sViewsWithIds.put(R.id.album_desc, 6);
        sViewsWithIds.put(R.id.album_favorite, 7);
        sViewsWithIds.put(R.id.album_floating_view, 8);
        sViewsWithIds.put(R.id.album_tab_view, 9);
        sViewsWithIds.put(R.id.album_intro_tab, 10);
        sViewsWithIds.put(R.id.intro, 11);
        sViewsWithIds.put(R.id.intro_under, 12);
        sViewsWithIds.put(R.id.album_list_tab, 13);
        sViewsWithIds.put(R.id.album_list, 14);
        sViewsWithIds.put(R.id.album_list_under, 15);
        sViewsWithIds.put(R.id.album_floating_divider, 16);
        sViewsWithIds.put(R.id.album_track_play_control, 17);
        sViewsWithIds.put(R.id.album_track_play_status, 18);
        sViewsWithIds.put(R.id.album_track_playing, 19);
    }

    public BabyListenAlbumHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus the 19 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BabyListenAlbumHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, then slots cast in the parent constructor's order; for example
        // albumCountView is slot 5, R.id.album_count_view, and root is slot 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (RoundCornerImageView) bindings[3]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[7]
            , (View) bindings[16]
            , (LinearLayout) bindings[8]
            , (BaseImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[13]
            , (View) bindings[15]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (View) bindings[12]
            );
        // Clears the tag that marked the root during mapping, before setRootTag stores this
        // binding on the view.
        this.root.setTag(null);
        // Ties this binding to the root view so a later lookup on that view can return it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // the single flag 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock on this keeps the write from interleaving with hasPendingBindings or
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested and executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the zero field count passed to the parent, so no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a rebind does; no values are copied into
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
