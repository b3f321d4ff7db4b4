/*
 * Binds a LikeOrNotViewModel to a FrameLayout holding two image views and two text views, and
 * refreshes only what changed. The view model is registered as observable local field 0. Its
 * property-change callbacks reach onChangeViewModel, which ORs bits into mDirtyFlags, and each
 * requestRebind later runs executeBindings. executeBindings swaps the flags to zero under the
 * lock, then uses bit masks to decide which getters to call and which views to set, so one
 * property change touches only its own view. Every read and write of mDirtyFlags happens while
 * synchronized on the binding.
 */
package com.garritro.babyhealth.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel;

public class LikeOrNotBindingImpl extends LikeOrNotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LikeOrNotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five views into an array indexed by their binding tags.
        // Index 0 is the root FrameLayout, and indices 1 to 4 are the image and text views handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LikeOrNotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single slot 0 that
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // mapBindings found these views through their tags; now that the fields hold them, the
        // tags are cleared.
        this.likeImage.setTag(null);
        this.likeText.setTag(null);
        this.notLikeImage.setTag(null);
        this.notLikeText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
        // Makes the first executeBindings fill every view, before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask that executeBindings tests (0x23, 0x25, 0x29, 0x31),
                // so a full invalidation refreshes all four views, even when the view model is
                // null.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 198 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (198 == variableId) {
            setViewModel((com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel ViewModel) {
        // Moves observation in local field 0 to the new view model, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so setting a new view model, or null, refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel ViewModel, int fieldId) {
        // fieldId 0 is data binding's signal that all properties changed, so it dirties the whole
        // view model (0x1). Each other listed id sets the one bit the flag mapping names. Unlisted
        // ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LikeOrNotViewModel viewModel = mViewModel;
        Drawable viewModelLikeCheckedDrawable = null;
        String viewModelNotLikeText = null;
        Drawable viewModelNotLikeCheckedDrawable = null;
        String viewModelLikeText = null;

        // 0x3f covers flags 0 to 5; if none of them is set, no getter is called and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            boolean viewModelNotLikeChecked = false;
            // Example: a change with field id 94 sets only 0x4. 0x4 & 0x23, 0x4 & 0x31 and 0x4 &
            // 0x29 are all zero, while 0x4 & 0x25 is 4. So only getLikeText() is read, and only
            // the view guarded by 0x25 is updated.
            if ((dirtyFlags & 0x23L) != 0) {
                boolean viewModelLikeChecked = false;
                // With a null view model the boolean stays false, so the default drawable is
                // picked; the texts computed below become null.
                if (viewModel != null) {
                    viewModelLikeChecked = viewModel.getLiked();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModelLikeChecked) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                Context context = this.notLikeImage.getContext();
                // AppCompatResources loads the drawable so that vector drawables also work on
                // older platform versions.
                viewModelLikeCheckedDrawable = AppCompatResources.getDrawable(context,
                        viewModelLikeChecked ? R.drawable.icon_zan_select : R.drawable.icon_zan_default);
            }
            viewModelNotLikeText = (dirtyFlags & 0x31L) != 0 && viewModel != null ? viewModel.getDislikeText() : null;
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelNotLikeChecked = viewModel.getDisliked();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelNotLikeChecked) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelNotLikeCheckedDrawable = AppCompatResources.getDrawable(this.likeImage.getContext(),
                        viewModelNotLikeChecked ? R.drawable.icon_cai_select : R.drawable.icon_cai_default);
            }
            viewModelLikeText = (dirtyFlags & 0x25L) != 0 && viewModel != null ? viewModel.getLikeText() : null;
        }
        // Each setter is guarded by the same mask as its getter above, so a view is written only
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingAdapter.setBackground(this.likeImage, viewModelNotLikeCheckedDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.likeText, viewModelNotLikeText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindingAdapter.setBackground(this.notLikeImage, viewModelLikeCheckedDrawable);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.notLikeText, viewModelLikeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel like checked
        flag 2 (0x4L): viewModel like text
        flag 3 (0x8L): viewModel not-like checked
        flag 4 (0x10L): viewModel not-like text
        flag 5 (0x20L): null
        flag 6 (0x40L): not-like unchecked
        flag 7 (0x80L): not-like checked
        flag 8 (0x100L): like unchecked
        flag 9 (0x200L): like checked
    flag mapping end*/
}
