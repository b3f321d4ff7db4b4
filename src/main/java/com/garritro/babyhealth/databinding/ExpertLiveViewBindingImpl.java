/*
 * Binds a LiveViewModel to a live-item layout of twelve mapped views. setViewModel stores the
 * model, marks dirty bit 0x1 and requests a rebind; executeBindings later reads the model's title,
 * lecturer, cover URL, status and pre-start time and pushes them into the views. The dirty flags
 * are read and cleared under the object's lock, so setters and the binding pass do not lose
 * updates. The status drives three outputs: the live badge (status 1), the time views (as
 * ExpertLiveUtil.isNotStarted decides) and the cover background (status 0 picks the order
 * drawable, otherwise the playing or playback drawable).
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.util.ExpertLiveUtil;
import com.garritro.babyhealth.biz.mine.viewmodel.LiveViewModel;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ExpertLiveViewBindingImpl extends ExpertLiveViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have IDs but no binding expression; their indices 10 and 11 land in the
        // mapped array and reach the superclass as plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_ind, 10);
        sViewsWithIds.put(R.id.live_item_line, 11);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ExpertLiveViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array, one slot per tagged or ID-mapped
        // view, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExpertLiveViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (BaseTextView) bindings[8]
            , (View) bindings[10]
            , (View) bindings[11]
            , (BaseTextView) bindings[6]
            , (ImageView) bindings[7]
            , (BaseTextView) bindings[4]
            , (BaseTextView) bindings[5]
            , (ImageView) bindings[9]
            , (BaseTextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.liveIcon.setTag(null);
        this.liveDivider.setTag(null);
        this.liveTitle.setTag(null);
        this.liveSubtitle.setTag(null);
        this.liveBadge.setTag(null);
        this.liveDescription.setTag(null);
        this.liveInfo.setTag(null);
        this.liveCover.setTag(null);
        this.liveStatus.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes every view even before a model is
        // given.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 196 is the ID this binding maps to its view model; any other ID returns false and
        // nothing is stored.
        if (196 == variableId) {
            setViewModel((LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; executeBindings treats it like a model change through
            // its 0x3 mask.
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
    public void setViewModel(@Nullable LiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 196 are told before the rebind is scheduled.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a flag set during this pass schedules a fresh
        // pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTimeVisibility = 0;
        String viewModelLiveName;
        String viewModelSubTitle;
        boolean viewModelOrderFlag;
        String viewModelBgUrl;
        String viewModelLectureTime;
        String viewModelTitle;
        int viewModelBadgeVisibility;
        boolean viewModelIsLive = false;
        LiveViewModel viewModel = this.mViewModel;

        // 0x3 is model changed (0x1) or invalidate-all (0x2); with neither bit set nothing is read
        // and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            int viewModelStatus;
            long viewModelStartTime;
            if(viewModel != null) {
                // read viewModel.name
                viewModelLiveName = viewModel.getTitle();
                // read viewModel.subTitle
                viewModelSubTitle = viewModel.getLecturer();
                // read viewModel.bgUrl
                viewModelBgUrl = viewModel.getLiveCover();
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
                // the status tag's word for viewModel.status
                viewModelTitle = ExpertLiveUtil.getStatusText(viewModelStatus);
                // read viewModel.startTime
                viewModelStartTime = viewModel.getPreStartTime();
            }
            else {
                // A null model goes through the same derivations as status 0 with start time 0.
                viewModelStartTime = 0L;
                viewModelLiveName = null;
                viewModelSubTitle = null;
                viewModelBgUrl = null;
                viewModelStatus = 0;
                viewModelTitle = null;
            }
            // Example: status 1 gives a visible badge and, since 1 is not 0, the playing drawable
            // as cover background; status 0 gives a gone badge and the order drawable.
            viewModelIsLive = viewModelStatus == 1;
            boolean viewModelTimeVisible = ExpertLiveUtil.isNotStarted(viewModelStatus);
            // status 0 shows the order drawable instead of the play state
            viewModelOrderFlag = viewModelStatus == 0;
            viewModelLectureTime = ExpertLiveUtil.formatLiveTime(viewModelStartTime);
            // These branch bits record which side of each choice was taken; only 0x10 is read
            // later, to decide whether the play-state drawable is loaded.
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= viewModelIsLive ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsLive ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelTimeVisible ? 0x80L : 0x40L;
            }
            // A non-zero status sets 0x10, which is what lets the play-state drawable below be
            // loaded; status 0 sets 0x20 instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelOrderFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            viewModelBadgeVisibility = viewModelIsLive ? View.VISIBLE : View.GONE;
            viewModelTimeVisibility = viewModelTimeVisible ? View.VISIBLE : View.GONE;
        }
        else {
            viewModelOrderFlag = false;
            viewModelLiveName = null;
            viewModelSubTitle = null;
            viewModelLectureTime = null;
            viewModelBadgeVisibility = 0;
            viewModelBgUrl = null;
            viewModelTitle = null;
        }
        // Loaded only when 0x10 is set, that is for a non-zero status; otherwise it stays null and
        // the order drawable is used.
        Drawable viewModelPlayStateDrawable = (dirtyFlags & 0x10L) != 0
                ? AppCompatResources.getDrawable(this.liveCover.getContext(),
                viewModelIsLive ? R.drawable.live_playing : R.drawable.live_playback) : null;
        long dirtyFlagsChanged = dirtyFlags & 0x3L;
        // With status 0 the order drawable wins; otherwise the play-state drawable chosen above
        // becomes the cover background.
        Drawable viewModelCoverBackground = dirtyFlagsChanged != 0
                ? viewModelOrderFlag ? AppCompatResources.getDrawable(this.liveCover.getContext(), R.drawable.live_order)
                : viewModelPlayStateDrawable : null;
        if (dirtyFlagsChanged != 0) {
            // Views are written only when 0x3 was set; the model's cover URL goes into liveIcon
            // through the library loader.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.liveIcon, viewModelBgUrl, 6, 0.0f, null, null, false, 0, 0, 0, null, false);
            this.liveDivider.setVisibility(viewModelTimeVisibility);
            // Each visibility change on the time views is also reported to VdsAgent right after it
            // is applied.
            VdsAgent.onSetViewVisibility(this.liveDivider, viewModelTimeVisibility);
            TextViewBindingAdapter.setText(this.liveTitle, viewModelLiveName);
            TextViewBindingAdapter.setText(this.liveSubtitle, viewModelSubTitle);
            this.liveBadge.setVisibility(viewModelBadgeVisibility);
            TextViewBindingAdapter.setText(this.liveDescription, viewModelLectureTime);
            this.liveDescription.setVisibility(viewModelTimeVisibility);
            VdsAgent.onSetViewVisibility(this.liveDescription, viewModelTimeVisibility);
            this.liveInfo.setVisibility(viewModelTimeVisibility);
            VdsAgent.onSetViewVisibility(this.liveInfo, viewModelTimeVisibility);
            ViewBindingAdapter.setBackground(this.liveCover, viewModelCoverBackground);
            TextViewBindingAdapter.setText(this.liveStatus, viewModelTitle);
        }
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
