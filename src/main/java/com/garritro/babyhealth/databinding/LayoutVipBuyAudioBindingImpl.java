/*
 * Concrete binding for the VIP buy audio layout. It collects the root and nine id-bearing views in
 * one pass over the tree, passes them to the parent constructor, and keeps a dirty-flag word that
 * the data binding runtime reads. It holds no variables or observed fields, so a rebind pass only
 * clears that flag. The constructor ends by invalidating, which requests the first pass.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipBuyAudioBindingImpl extends LayoutVipBuyAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // mapped ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_buy_audio_bg, 1);
        sViewsWithIds.put(R.id.vip_buy_audio_top, 2);
        sViewsWithIds.put(R.id.vip_buy_audio_tab_layout, 3);
        sViewsWithIds.put(R.id.vip_buy_audio_bt1, 4);
        sViewsWithIds.put(R.id.vip_buy_audio_bt2, 5);
        sViewsWithIds.put(R.id.vip_buy_audio_bt3, 6);
        sViewsWithIds.put(R.id.vip_buy_audio_bt4, 7);
        sViewsWithIds.put(R.id.vip_buy_audio_bt5, 8);
        sViewsWithIds.put(R.id.vip_buy_audio_bt6, 9);
    }
    /**
     * All bits set means everything is dirty, so a new instance reports pending bindings until its
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.garritro.lib.ui.view.BaseRelativeLayout mboundView0;

    public LayoutVipBuyAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutVipBuyAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is tracked. The array is
        // unpacked by the slots in sViewsWithIds; for example, bindings[3] is
        // vip_buy_audio_tab_layout and becomes tabLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The root must be a BaseRelativeLayout. Its tag is cleared after mapBindings has used it
        // to locate the view.
        this.mboundView0 = (com.garritro.lib.ui.view.BaseRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later bind calls on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit; requestRebind then asks the runtime to schedule
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        // With no observed fields, no field change ever requests a rebind.
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views, so a pass only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
