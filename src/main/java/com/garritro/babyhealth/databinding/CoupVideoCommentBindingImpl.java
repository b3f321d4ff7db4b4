/*
 * Binds a single ListAdapter to the comment panel's BaseRefreshListView. The adapter is not
 * observed: setAdapter or setVariable stores it, sets a dirty bit and requests a rebind.
 * executeBindings then hands the adapter to BaseRefreshListViewBindingAdapterKt.setListAdapter.
 * invalidateAll sets 0x2, which the same mask also matches, so the first pass binds even a null
 * adapter.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.databinding.BaseRefreshListViewBindingAdapterKt;
import com.garritro.lib.ui.view.BaseRefreshListView;

public class CoupVideoCommentBindingImpl extends CoupVideoCommentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // close, count and input get slots 2 to 4. They reach the superclass as view handles but
        // are never written here, and their tags are kept.
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.input, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CoupVideoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CoupVideoCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed objects. Only an explicit setAdapter call can dirty this binding.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (BaseRefreshListView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to handle.
        return false;
    }



    @Override
    public void setAdapter(@Nullable ListAdapter Adapter) {
        // There is no updateRegistration call, because the adapter is just stored and never
        // listened to.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setAdapter announces. Any other id returns
        // false.
        if (3 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setAdapter arriving during the pass
        // gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListAdapter adapter = this.adapter;

        // 0x3 is the adapter bit 0x1 plus the invalidate bit 0x2. The adapter is passed through
        // even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            BaseRefreshListViewBindingAdapterKt.setListAdapter(this.listView, adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
