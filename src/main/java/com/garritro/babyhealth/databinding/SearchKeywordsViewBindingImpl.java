/*
 * Implements the keyword-search binding by keeping a bit set of pending changes and applying them
 * in executeBindings. setViewModel and change callbacks set bits in mDirtyFlags and request a
 * rebind; callbacks come from the view model (local field 0) and from its empty-state LiveData
 * (local field 1). executeBindings takes and clears the flags under the lock, then updates only
 * the views whose inputs changed. keywordContainer follows the empty-state LiveData, and the
 * private emptyText follows the negation of getShowHistory.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.search.viewmodel.SearchKeywordViewModel;
import com.garritro.lib.ui.view.BaseRecyclerView;
import com.garritro.lib.util.BindingAdapterUtil;

public class SearchKeywordsViewBindingImpl extends SearchKeywordsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Reached only through bindings[1]; the base class has no public field for it.
     */
    @NonNull
    private final TextView emptyText;
    /**
     * Bit 1 marks the view model, 2 the empty-state LiveData, 4 a model change notified with field
     * id 68, and 8 a full invalidation.
     */
    private long mDirtyFlags;

    @NonNull
    private final ScrollView mboundView0;

    static {
        // Maps the id-only views to their slots in the bindings array. Slots 0 to 2 (root,
        // emptyText, keywordContainer) are not listed, so mapBindings fills them from layout tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hot_keyword_list, 3);
        sViewsWithIds.put(R.id.history_text, 4);
        sViewsWithIds.put(R.id.clear_history, 5);
        sViewsWithIds.put(R.id.history_keyword_list, 6);
    }

    public SearchKeywordsViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private SearchKeywordsViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Two local fields are declared, matching the view model and the LiveData handled in
        // onFieldChange. The bindings slots are unpacked in the order the base constructor
        // expects.
        super(dataBindingComponent, view, 2, (TextView) bindings[5], (BaseRecyclerView) bindings[6], (TextView) bindings[4], (RelativeLayout) bindings[2], (BaseRecyclerView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.keywordContainer.setTag(null);
        ScrollView scrollView = (ScrollView) bindings[0];
        this.mboundView0 = scrollView;
        // Clearing the tags removes the markers mapBindings used to locate these views.
        scrollView.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.emptyText = textView;
        textView.setTag(null);
        setRootTag(view);
        // The -1 set above is overwritten by invalidateAll, which leaves only bit 8 and queues the
        // first binding pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough because every mask tested in executeBindings (15, 11 and 13)
            // includes 8.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // Local field 1 is the LiveData that executeBindings registers from getEmptyState.
            return onLoadingChanged((MutableLiveData) object, fieldId);
        }
        return onViewModelChanged((SearchKeywordViewModel) object, fieldId);
    }

    private boolean onViewModelChanged(SearchKeywordViewModel searchKeywordViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // com.garritro.babyhealth.databinding.SearchKeywordsViewBinding
    public void setViewModel(@Nullable SearchKeywordViewModel searchKeywordViewModel) {
        // Registering field 0 makes later property changes on the model arrive through
        // onFieldChange; passing null drops the previous registration.
        updateRegistration(0, searchKeywordViewModel);
        this.viewModel = searchKeywordViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than 198 is reported back as unhandled.
        if (198 != variableId) {
            return false;
        }
        setViewModel((SearchKeywordViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and zeroed while holding the lock, so changes made during the
            // pass set fresh bits for the next rebind.
            this.mDirtyFlags = 0L;
        }
        SearchKeywordViewModel searchKeywordViewModel = this.viewModel;
        boolean emptyTextVisible = false;
        long flags = 15 & dirtyFlags;
        boolean containerVisible = false;
        boolean liveDataValue = false;
        LiveData<Boolean> liveData = null;
        if (flags != 0) {
            // Mask 11 covers bits 8, 2 and 1, so a new model, a new LiveData value or a full
            // refresh re-reads the LiveData. For example, dirty flags of 4 alone give 4 & 11 = 0,
            // so the LiveData is not touched and only emptyText is rebound.
            if ((flags & 11) != 0) {
                if (searchKeywordViewModel != null) {
                    liveData = searchKeywordViewModel.getEmptyState();
                }
                // The LiveData is re-registered on each pass so observation follows the current
                // model. With a null model the old registration is dropped, and safeUnbox turns
                // the null value into false.
                updateLiveDataRegistration(1, liveData);
                liveDataValue = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((flags & 13) != 0) {
                // Mask 13 covers bits 8, 4 and 1; a null model yields false here.
                emptyTextVisible = searchKeywordViewModel != null ? !searchKeywordViewModel.getShowHistory() : false;
                containerVisible = liveDataValue;
            } else {
                containerVisible = liveDataValue;
            }
        }
        if ((flags & 11) != 0) {
            BindingAdapterUtil.goneUnless(this.keywordContainer, containerVisible);
        }
        if ((flags & 13) != 0) {
            BindingAdapterUtil.goneUnless(this.emptyText, emptyTextVisible);
        }
    }
}
