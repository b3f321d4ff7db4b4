/*
 * Declares the data-binding class for the search_knowledge_ai_item layout, exposing five child
 * views and three bindable inputs: a ChatRobotReplyDetail and two click listeners. Getters read
 * the protected fields directly, while the setters are abstract so the concrete subclass can mark
 * its dirty bits and rebind. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.search_knowledge_ai_item.
 * DataBindingUtil's default component is used when the caller gives none.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.biz.chat.chatrobot.model.ChatRobotReplyDetail;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class SearchKnowledgeAiItemBinding extends ViewDataBinding {

    /**
     * Stored by setActionClickListener; SearchKnowledgeAiItemBindingImpl installs it on
     * actionText.
     */
    @Bindable
    protected View.OnClickListener actionClickListener;

    @NonNull
    public final RelativeLayout audioContainer;

    @NonNull
    public final TextView audioTimeText;

    @NonNull
    public final RelativeLayout bottomContainer;

    @NonNull
    public final BaseTextView actionText;

    @NonNull
    public final BaseTextView titleText;

    /**
     * SearchKnowledgeAiItemBindingImpl attaches this listener to audioContainer rather than to the
     * root view.
     */
    @Bindable
    protected View.OnClickListener containerClickListener;

    /**
     * In SearchKnowledgeAiItemBindingImpl this fills the title and audio time texts and sets the
     * visibility of titleText and audioContainer. A null value clears both texts and passes false
     * for both visibilities.
     */
    @Bindable
    protected ChatRobotReplyDetail replyDetail;

    @Nullable
    public View.OnClickListener getActionClickListener() {
        return this.actionClickListener;
    }

    @Nullable
    public View.OnClickListener getContainerClickListener() {
        return this.containerClickListener;
    }

    @Nullable
    public ChatRobotReplyDetail getReplyDetail() {
        return this.replyDetail;
    }

    public abstract void setActionClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setContainerClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setReplyDetail(@Nullable ChatRobotReplyDetail chatRobotReplyDetail);

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to reserve.
     * SearchKnowledgeAiItemBindingImpl passes 0 because none of its inputs are observed.
     */
    protected SearchKnowledgeAiItemBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout audioContainer, TextView audioTimeText, RelativeLayout bottomContainer, BaseTextView actionText, BaseTextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.audioContainer = audioContainer;
        this.audioTimeText = audioTimeText;
        this.bottomContainer = bottomContainer;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    @NonNull
    public static SearchKnowledgeAiItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKnowledgeAiItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchKnowledgeAiItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent and the parent go straight to inflateInternal.
        return (SearchKnowledgeAiItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_knowledge_ai_item, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SearchKnowledgeAiItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (SearchKnowledgeAiItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_knowledge_ai_item, null, false, bindingComponent);
    }

    public static SearchKnowledgeAiItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchKnowledgeAiItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SearchKnowledgeAiItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.search_knowledge_ai_item);
    }
}
