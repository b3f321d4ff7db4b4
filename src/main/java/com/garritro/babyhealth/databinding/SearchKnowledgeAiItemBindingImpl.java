/*
 * Implements the AI reply item binding with a dirty-bit scheme. Each setter stores its value, sets
 * its bit, notifies the property id and requests a rebind; executeBindings later applies only the
 * changed parts. The reply detail fills audioTimeText and titleText and decides whether
 * audioContainer and titleText are shown. The container listener goes on audioContainer and the
 * action listener on actionText. Nothing is observed, so updates happen only through the setters
 * or invalidateAll.
 */
package com.garritro.babyhealth.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.biz.chat.chatrobot.model.ChatDetailBean;
import com.garritro.biz.chat.chatrobot.model.ChatRobotReplyDetail;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BindingAdapterUtil;

public class SearchKnowledgeAiItemBindingImpl extends SearchKnowledgeAiItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bit 1 is the reply detail, 2 the action listener, 4 the container listener and 8 a full
     * invalidation.
     */
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Only the bottom container is found by id, into slot 5; slots 0 to 4 are located through
     * layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_ai_bottom, 5);
    }

    public SearchKnowledgeAiItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SearchKnowledgeAiItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // No observable slots are reserved, which is why onFieldChange can return false.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[5], (BaseTextView) bindings[2], (BaseTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        this.audioContainer.setTag(null);
        this.audioTimeText.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 8 alone. Every mask in executeBindings (9, 10, 12)
        // includes bit 8, so the first pass sets every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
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
        // No field is registered for observation here, so there is no change callback to consume.
        return false;
    }

    @Override // com.garritro.babyhealth.databinding.SearchKnowledgeAiItemBinding
    public void setReplyDetail(@Nullable ChatRobotReplyDetail chatRobotReplyDetail) {
        this.replyDetail = chatRobotReplyDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The id passed here is the same one setVariable matches to route to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override // com.garritro.babyhealth.databinding.SearchKnowledgeAiItemBinding
    public void setContainerClickListener(@Nullable View.OnClickListener onClickListener) {
        this.containerClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // com.garritro.babyhealth.databinding.SearchKnowledgeAiItemBinding
    public void setActionClickListener(@Nullable View.OnClickListener onClickListener) {
        this.actionClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 5, 36 and 7 route to the three setters. Any other id returns false, telling the
        // caller the variable was not applied.
        if (5 == variableId) {
            setReplyDetail((ChatRobotReplyDetail) variable);
        } else if (36 == variableId) {
            setActionClickListener((View.OnClickListener) variable);
        } else {
            if (7 != variableId) {
                return false;
            }
            setContainerClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String title;
        ChatDetailBean.AudioBean audioBean;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter running during the pass
            // leaves its bit for the next rebind.
            this.mDirtyFlags = 0L;
        }
        ChatRobotReplyDetail chatRobotReplyDetail = this.replyDetail;
        View.OnClickListener actionListener = this.actionClickListener;
        View.OnClickListener containerListener = this.containerClickListener;
        String audioTime = null;
        boolean audioVisible = false;
        boolean titleVisible = false;
        // Mask 9 is bits 8 and 1. For example, after only setActionClickListener the flags are 2;
        // then 2 & 9 = 0 and 2 & 12 = 0, so only actionText gets its listener.
        long detailFlags = 9 & dirtyFlags;
        if (detailFlags != 0) {
            // A null detail leaves audioTime and title null, so both texts are cleared and both
            // visibility flags stay false.
            if (chatRobotReplyDetail != null) {
                audioTime = chatRobotReplyDetail.getAudioTime();
                audioBean = chatRobotReplyDetail.getAudio();
                title = chatRobotReplyDetail.getTitle();
            } else {
                audioBean = null;
                title = null;
            }
            if (audioBean != null) {
                // The audio row depends on whether an audio bean exists, not on the audio time
                // text.
                audioVisible = true;
            }
            // An empty or null title gives false; any non-empty title gives true.
            titleVisible = true ^ TextUtils.isEmpty(title);
        } else {
            title = null;
        }
        long actionFlags = 10 & dirtyFlags;
        long containerFlags = 12 & dirtyFlags;
        if (containerFlags != 0) {
            // The listener is set even when the detail leaves the container's visibility flag
            // false.
            this.audioContainer.setOnClickListener(containerListener);
        }
        if (detailFlags != 0) {
            BindingAdapterUtil.goneUnless(this.audioContainer, audioVisible);
            TextViewBindingAdapter.setText(this.audioTimeText, audioTime);
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapterUtil.goneUnless(this.titleText, titleVisible);
        }
        if (actionFlags != 0) {
            this.actionText.setOnClickListener(actionListener);
        }
    }
}
