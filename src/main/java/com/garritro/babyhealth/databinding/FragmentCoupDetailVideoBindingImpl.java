/*
 * Keeps the coup video upload views in step with a CoupDetailVideoViewModel. Each change is
 * recorded as a bit in mDirtyFlags: setViewModel and a whole-object notification set 0x1, property
 * notifications set 0x2 through 0x10, and invalidateAll sets 0x20. requestRebind then schedules
 * executeBindings, which clears the flags and reads and applies only the properties whose masks
 * overlap them. Flag updates happen under a lock on this binding, so notifications from other
 * threads are not lost between the snapshot and the reset.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.viewmodel.CoupDetailVideoViewModel;
import com.garritro.lib.databinding.CircleProgressBarBindingAdapterKt;
import com.garritro.lib.util.BindingAdapterUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FragmentCoupDetailVideoBindingImpl extends FragmentCoupDetailVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the bindings array that mapBindings fills. For example,
        // R.id.back lands in slot 7 and becomes backButton. Slots 0 to 4 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.introduce_layout, 9);
        sViewsWithIds.put(R.id.introduce, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentCoupDetailVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0 to 10 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCoupDetailVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects and matches the single registration slot 0 used
        // for the view model. Each cast must agree with the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.garritro.lib.ui.view.CircleProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding markers that were only needed to locate the views that have no id
        // entry.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.pauseImage.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Forces a first complete bind, replacing the all-ones starting value of mDirtyFlags with
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own overlaps every mask tested in executeBindings (0x23, 0x25, 0x29
                // and 0x31), so the next pass refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 198 is accepted, and it is routed to setViewModel. Every other id
        // returns false, so the caller knows the variable does not belong to this layout.
        if (198 == variableId) {
            setViewModel((CoupDetailVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, the one that setViewModel registers.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((CoupDetailVideoViewModel) object, fieldId);
    }

    private boolean onViewModelChanged(CoupDetailVideoViewModel ViewModel, int fieldId) {
        // Field id 0 is the data binding id for a change to all properties. It is therefore marked
        // like a new model with 0x1, which makes every property be read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.failed) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.uploading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.uploadStatusText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CoupDetailVideoViewModel ViewModel) {
        // Drops observation of the previous model and observes this one under local field 0, so
        // its property notifications reach onFieldChange; passing null just stops observing.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 198 changed.
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a notification arriving during the pass
            // sets fresh bits and schedules another pass instead of being cleared away.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUploadStatusText = null;
        CoupDetailVideoViewModel viewModel = this.viewModel;
        boolean viewModelUploading = false;
        int viewVISIBLE = 0;
        boolean booleanViewVISIBLEViewGONE1 = false;
        int viewVISIBLEViewGONE1 = 0;
        int viewModelProgress = 0;
        boolean viewModelFailed = false;

        // 0x3f covers all six change bits; when none is set, no property is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a progress-only notification leaves 0x8. Since 0x8 & 0x29 is nonzero,
            // progress is reread. Since 0x8 & 0x25 is zero, uploading and contentLayout are left
            // alone. A null model yields progress 0.
            if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel.progress
                viewModelProgress = ((viewModel) != null) ? viewModel.getProgress() : 0;
            }

            // With a null model uploading reads as false, so contentLayout becomes GONE.
            if ((dirtyFlags & 0x25L) != 0) {
                // read viewModel.uploading
                viewModelUploading = ((viewModel) != null) ? viewModel.isUploading() : false;
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelUploading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // contentLayout is VISIBLE while uploading, failed or not.
                viewVISIBLE = viewModelUploading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null model gives null status text, which is handed to the title view as is.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.uploadStatusText
                viewModelUploadStatusText = ((viewModel) != null) ? viewModel.getUploadStatusText() : null;
            }

            // A null model reads as not failed, so pauseImage becomes GONE and goneUnless receives
            // true.
            if ((dirtyFlags & 0x23L) != 0) {
                // read viewModel.failed
                viewModelFailed = ((viewModel) != null) ? viewModel.isFailed() : false;
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelFailed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                booleanViewVISIBLEViewGONE1 = !(viewModelFailed);
                // pauseImage, the retry button, is shown only when the model reports failure. The
                // progress bar gets the opposite value.
                viewVISIBLEViewGONE1 = viewModelFailed ? View.VISIBLE : View.GONE;
            }
        }
        // Each apply block reuses the mask that guarded the matching read, so a view is touched
        // only when the value it shows was recomputed.
        if ((dirtyFlags & 0x23L) != 0) {
            View view = this.pauseImage;
            view.setVisibility(viewVISIBLEViewGONE1);
            // Reports the visibility just set on pauseImage to VdsAgent.
            VdsAgent.onSetViewVisibility(view, viewVISIBLEViewGONE1);
            BindingAdapterUtil.goneUnless(this.progressBar, booleanViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.contentLayout.setVisibility(viewVISIBLE);
        }
        // Progress goes through the CircleProgressBar binding adapter rather than a direct setter.
        if ((dirtyFlags & 0x29L) != 0) {
            CircleProgressBarBindingAdapterKt.bindCurrentProgress(this.progressBar, viewModelProgress);
        }
        // The library adapter skips the update when the new text equals the current text.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelUploadStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
