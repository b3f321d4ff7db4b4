/*
 * Connects a search screen's views to a SearchStatusViewModel, one way for texts, colours and
 * visibility and two ways for the checkbox. When the model is replaced or reports a changed
 * property, a bit is set in mDirtyFlags and a rebind is requested. executeBindings later takes and
 * clears those bits, reads only the model properties whose bits are set, and then updates only the
 * views that depend on them. Checkbox edits go back into the model through
 * selectCheckandroidCheckedAttrChanged, and a click on tipText reaches onItemClick, which calls
 * toggleChildMode. Every change to mDirtyFlags is made while holding the lock on this binding.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.SearchRecipeTopPeriodView;
import com.garritro.babyhealth.biz.search.viewmodel.SearchStatusViewModel;
import com.garritro.babyhealth.biz.search.widget.SearchTopAndHistoryView;
import com.garritro.babyhealth.generated.callback.OnClickListener;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.BindingAdapterUtil;

public class NewSearchActivityBindingImpl extends NewSearchActivityBinding implements OnClickListener.Listener {

    /**
     * Kept null because this layout embeds no other binding layouts, and it is passed to
     * mapBindings in that form.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have ids but no bound expressions to their fixed slots (8 to 11)
     * in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The layout's root RelativeLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The click listener for tipText. It is created once in the constructor with callback id 1,
     * and every click it receives is sent to onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    // inverse binding
    private InverseBindingListener selectCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox state changes, and copies isChecked() into the model's checked
        // property. If no model is set, the new state is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.getChecked()
            //         is viewModel.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = selectCheck.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchStatusViewModel viewModel = mSearchStatusViewModel;

            // The model field is read once into a local variable, so a model swapped in on another
            // thread cannot turn null between the check and the call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setChecked(((boolean) callbackArg_0));
            }
        }
    };

    static {
        sIncludes = null;
        // Slots 0 to 7 belong to views with bindings, so these plain ids start at slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.strip, 8);
        sViewsWithIds.put(R.id.search_pager, 9);
        sViewsWithIds.put(R.id.top_history_view, 10);
        sViewsWithIds.put(R.id.list_auto_prompt, 11);
    }

    public NewSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total number of slots in the bindings array, which is the bound slots 0 to 7
        // plus the four id-only slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NewSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, and that single field is
        // the view model at local id 0. The casts must match the slots and the parameter order of
        // the base constructor.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (CheckBox) bindings[5]
            , (TextView) bindings[4]
            , (ListView) bindings[11]
            , (SearchRecipeTopPeriodView) bindings[6]
            , (ViewPager) bindings[9]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (PagerSlidingTabStrip) bindings[8]
            , (TextView) bindings[3]
            , (SearchTopAndHistoryView) bindings[10]
            );
        // Each bound view has its tag cleared, which removes the marker that mapBindings used to
        // find it.
        this.actionText.setTag(null);
        this.selectCheck.setTag(null);
        this.countText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recipeTopPeriod.setTag(null);
        this.emptyText.setTag(null);
        this.container.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Ends construction by scheduling a complete first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces mDirtyFlags outright rather than adding a bit. 0x200 is
                // the "everything" bit, and every mask tested in executeBindings includes it, so
                // the next pass refreshes every view and also installs the listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to ask, so any set dirty bit is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 198 is the variable id of mSearchStatusViewModel. Any other id is reported as not set.
        if (198 == variableId) {
            setSearchStatusViewModel((SearchStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchStatusViewModel(@Nullable SearchStatusViewModel SearchStatusViewModel) {
        // Stops observing the previous model and observes the new one under local field id 0,
        // which onFieldChange maps back to onChangeViewModel.
        updateRegistration(0, SearchStatusViewModel);
        this.mSearchStatusViewModel = SearchStatusViewModel;
        synchronized(this) {
            // Bit 0x1 stands for the model object itself, and it appears in every property mask,
            // so a new model rereads all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observed field, so changes for any other id are ignored and
        // report false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchStatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchStatusViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed, so it marks the model bit. Each branch below
        // maps one property to its own bit: userTab 0x2, stageLabel 0x4, recipeOrUserTab 0x8,
        // searchHint 0x10, checked 0x20, tipsTab 0x40, recipeTab 0x80 and hasMore 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userTab) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.stageLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.recipeOrUserTab) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.searchHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.tipsTab) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.recipeTab) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.hasMore) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives while views are
        // being updated therefore sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasMore = false;
        String viewModelSearchHint = null;
        String viewModelStageLabel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUserTab = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipsTab = false;
        boolean viewModelChecked = false;
        boolean viewModelRecipeTab = false;
        // Holds the text colour for countText, resolved through emptyText's resources from the c5
        // or c21 colour depending on checked.
        int viewModelCheckedViewDrawableColorC5ViewDrawableColorC21 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRecipeOrUserTab = false;
        SearchStatusViewModel viewModel = mSearchStatusViewModel;

        // 0x3ff covers all ten bits, so the model is read only when something is dirty. While the
        // model is null, booleans stay false and strings stay null.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x221 is the everything, checked and model bits. For example, a change to checked
            // alone sets 0x20, and 0x20 & 0x221 is 0x20, so checked is reread and recoloured,
            // while the 0x205 stage-label test fails.
            if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                if((dirtyFlags & 0x221L) != 0) {
                    if(viewModelChecked) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.checked ? @color/c5 : @color/c21
                    viewModelCheckedViewDrawableColorC5ViewDrawableColorC21 = getColorFromResource(emptyText, viewModelChecked ? R.color.c5 : R.color.c21);
            }
            // The value is negated after a null model is treated as false. A null model therefore
            // yields true, and a model whose user tab is active yields false.
            if ((dirtyFlags & 0x203L) != 0) {

                    // read !viewModel.isUserTab()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUserTab = !(viewModel != null ? viewModel.isUserTab() : false);
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    // read !viewModel.isRecipeOrUserTab()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRecipeOrUserTab = !(viewModel != null ? viewModel.isRecipeOrUserTab() : false);
            }
            // Each property below is read only when its own bit, the model bit or the everything
            // bit is set.
            if ((dirtyFlags & 0x281L) != 0 && viewModel != null) {
                    // read viewModel.recipeTab
                    viewModelRecipeTab = viewModel.isRecipeTab();
            }
            if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                    // read viewModel.hasMore
                    viewModelHasMore = viewModel.getHasMore();
            }
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                    // read viewModel.searchHint
                    viewModelSearchHint = viewModel.getSearchHint();
            }
            if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                    // read viewModel.tipsTab
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTipsTab = viewModel.isTipsTab();
            }
            if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                    // read viewModel.stageLabel
                    viewModelStageLabel = viewModel.getStageLabel();
            }
        }

        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            // The "more" action follows hasMore alone.
            BindingAdapterUtil.goneUnless(this.actionText, viewModelHasMore);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The checkbox and the count text share the tipsTab flag, so they are always shown or
            // hidden together.
            BindingAdapterUtil.goneUnless(this.selectCheck, androidxDatabindingViewDataBindingSafeUnboxViewModelTipsTab);
            BindingAdapterUtil.goneUnless(this.countText, androidxDatabindingViewDataBindingSafeUnboxViewModelTipsTab);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The check state and the count colour are both derived from checked, so they are
            // pushed under the same mask in which they were computed.
            CompoundButtonBindingAdapter.setChecked(this.selectCheck, viewModelChecked);
            this.countText.setTextColor(viewModelCheckedViewDrawableColorC5ViewDrawableColorC21);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on an everything pass, which normally means once after
            // construction. They are not reattached on property-only passes.
            CompoundButtonBindingAdapter.setListeners(this.selectCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectCheckandroidCheckedAttrChanged);
            this.tipText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            BindingAdapterUtil.goneUnless(this.recipeTopPeriod, viewModelRecipeTab);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelStageLabel);
        }
        // emptyText gets both its stage-label text and a visibility flag, and each is driven by a
        // different property bit.
        if ((dirtyFlags & 0x209L) != 0) {
            BindingAdapterUtil.goneUnless(this.emptyText, androidxDatabindingViewDataBindingSafeUnboxViewModelRecipeOrUserTab);
            BindingAdapterUtil.goneUnless(this.tipText, androidxDatabindingViewDataBindingSafeUnboxViewModelRecipeOrUserTab);
        }
        // container receives the negated userTab value computed above.
        if ((dirtyFlags & 0x203L) != 0) {
            BindingAdapterUtil.goneUnless(this.container, androidxDatabindingViewDataBindingSafeUnboxViewModelUserTab);
        }
        // tipText shows the model's search hint. With no model, it is given null.
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, viewModelSearchHint);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SearchStatusViewModel viewModel = mSearchStatusViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not examined, because tipText's listener is the only source of these
        // callbacks. Without a model, the click has no effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleChildMode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
