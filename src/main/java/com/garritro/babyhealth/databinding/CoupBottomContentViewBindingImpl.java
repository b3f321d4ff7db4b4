/*
 * Binds a Feed into the detail content view of a layout rooted at a BaseScrollView. setFeed
 * registers the feed as observed local field 0, stores it, sets dirty bit 0x1 and schedules a
 * rebind. Change notifications from the feed come in through onFieldChange and onChangeFeed, which
 * set the same bit. executeBindings snapshots and clears dirtyFlags under the lock. If the feed
 * bit or the invalidate-all bit 0x2 is set, it passes the current feed to bindBindableData.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.view.CoupDetailContentView;
import com.garritro.lib.databinding.BindableViewBindingAdapterKt;
import com.garritro.lib.ui.view.BaseScrollView;

public class CoupBottomContentViewBindingImpl extends CoupBottomContentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only close has an id entry, at slot 2. The constructor still reads the detail content
        // view from slot 1 and clears its tag.
        viewIdMap.put(R.id.close, 2);
    }
    // views
    @NonNull
    private final BaseScrollView scrollRoot;

    public CoupBottomContentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private CoupBottomContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the feed registered at
        // field 0 in setFeed.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (CoupDetailContentView) bindings[1]
            );
        this.detailContentView.setTag(null);
        this.scrollRoot = (BaseScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is kept apart from the feed bit 0x1. In executeBindings both lead to the same
            // call.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id setFeed reports to notifyPropertyChanged. Any other id returns false,
        // telling the caller this binding did not take the variable.
        if (57 == variableId) {
            setFeed((Feed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable Feed Feed) {
        // Registering before assigning moves observation from the old feed to the new one at local
        // field 0.
        updateRegistration(0, Feed);
        this.mFeed = Feed;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the feed property changed. requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the feed registered in setFeed. Other ids are ignored.
                return onChangeFeed((Feed) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeed(Feed FeedChange, int fieldChange) {
        // Field id 0 means the whole object changed, and only that case marks the binding dirty. A
        // change to a single field returns false and leaves the flags unchanged.
        if (fieldChange == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked block means a bit set by another thread after this
            // point is handled in the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Feed feed = mFeed;
         // For example, after setFeed the flags are 0x1 and after invalidateAll they are 0x2.
         // Either one ANDed with 0x3 is nonzero, so the feed is passed on, even when it is null.
         if ((dirtyFlags & 0x3L) != 0) {
            BindableViewBindingAdapterKt.bindBindableData(this.detailContentView, feed);
        }
    }
    // dirty flag: 0x1 feed, 0x2 invalidate all
    private  long dirtyFlags = 0xffffffffffffffffL;
}
