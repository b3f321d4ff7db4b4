/*
 * Concrete binding for header_vip_exclusive_service: the constructor walks the inflated tree once
 * with mapBindings, using the id table to place each view in a ten-slot array, then hands the
 * slots to the abstract parent as typed fields. No variable or observed field is bound, so the
 * dirty flag is the only state. invalidateAll sets it, requestRebind leads to executeBindings,
 * which clears it, and hasPendingBindings reports whether that has happened yet.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.babyhealth.R;

public class HeaderVipExclusiveServiceBindingImpl extends HeaderVipExclusiveServiceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array; slot 0 is reserved for the root, so ids
     * use 1 to 9, e.g. tab_strip lands in bindings[7] and becomes tabStrip.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.vip_service_name, 2);
        sViewsWithIds.put(R.id.vip_service_desc, 3);
        sViewsWithIds.put(R.id.vip_service_adver, 4);
        sViewsWithIds.put(R.id.tab_container, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tab_strip, 7);
        sViewsWithIds.put(R.id.web_view, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1;

    public HeaderVipExclusiveServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 10 is the slot count: the root in slot 0 plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeaderVipExclusiveServiceBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritro.lib.ui.view.PagerSlidingTabStrip) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView) bindings[8]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // view can later be resolved back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes the lock on this, so setting and clearing the
        // flag from different threads stay ordered.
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
            // Nothing is written to the views; clearing the flag is what makes hasPendingBindings
            // return false after the pass.
            mDirtyFlags = 0;
        }
    }
}
