/*
 * Concrete binding for home_ad_window_view: mapBindings fills a five-slot array from the root and
 * the id table, and the constructor casts the slots into the parent's fields. Field names differ
 * from the layout ids, so the table and the constructor together define which view backs which
 * field. No variable or field is bound, so the dirty flag only records whether the pending pass
 * has run.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.HomeLeftAdView;

public class HomeAdWindowViewBindingImpl extends HomeAdWindowViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slot numbers per id: old_ad_layout 1, content_img_view 2, close_view 3, home_dyfloat_view 4;
     * slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.old_ad_layout, 1);
        sViewsWithIds.put(R.id.content_img_view, 2);
        sViewsWithIds.put(R.id.close_view, 3);
        sViewsWithIds.put(R.id.home_dyfloat_view, 4);
    }

    private long mDirtyFlags = -1;

    /**
     * Kept here because the parent declares no field for the root.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public HomeAdWindowViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeAdWindowViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Pairing traced through the table: close_view (slot 3) becomes closeImage,
        // content_img_view (2) becomes oldAdImage, home_dyfloat_view (4) becomes homeLeftAdView,
        // and old_ad_layout (1) becomes oldAdLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (HomeLeftAdView) bindings[4]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, after which setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Only resets the flag; hasPendingBindings turns false once this runs.
            mDirtyFlags = 0;
        }
    }
}
