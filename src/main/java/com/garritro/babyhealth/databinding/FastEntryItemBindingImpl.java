/*
 * Binds a CreatorEntranceConfData entry to a fast-entry item view. setEntry stores the entry and
 * marks it dirty, and a later rebind runs executeBindings, which loads the entry's icon URL into
 * icon and puts its name into label. The pending state lives in mDirtyFlags, which is guarded by
 * synchronizing on this: bit 0x1 marks a new entry and bit 0x2 marks a full invalidation. The
 * constructor calls invalidateAll, so the first binding pass writes both views.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.CreatorEntranceConfData;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;

public class FastEntryItemBindingImpl extends FastEntryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // item_bg is the only view registered by id, at slot 3, and the private constructor casts
        // that slot to RelativeLayout.
        sViewsWithIds.put(R.id.item_bg, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FastEntryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, and the private constructor unpacks it by index: 0
        // is the root layout, 1 is icon, 2 is label and 3 is item_bg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FastEntryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // Tags on the bound views are cleared after lookup, and setRootTag then links the root
        // back to this binding.
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first executeBindings pass writes icon and label even
        // if setEntry is never called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are bound, so a change reported by an observed object never
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the only variable id accepted; any other id returns false and leaves mEntry
        // unchanged.
        if (48 == variableId) {
            setEntry((CreatorEntranceConfData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable CreatorEntranceConfData Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // The entry bit is set under the lock before the rebind is requested, so the next
            // executeBindings sees the new entry.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setEntry during this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidXDatabindingViewAdapterViewBackgroundEntryIconUrl = null;
        String entryName = null;
        CreatorEntranceConfData entry = mEntry;

        // 0x3 covers both the entry bit and the invalidation bit. For example, after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entry, the URL and the name stay null and are still passed on to the
                // views below.
                if (entry != null) {
                    // read entry.iconUrl
                    androidXDatabindingViewAdapterViewBackgroundEntryIconUrl = entry.getIconUrl();
                    // read entry.name
                    entryName = entry.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapterKt.loadImageWithCallback(this.icon, androidXDatabindingViewAdapterViewBackgroundEntryIconUrl, 0, 0.0f, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.label, entryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
    flag mapping end*/
}
