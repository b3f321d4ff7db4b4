/*
 * Declares the abstract binding for the coup_detail_content_view layout. It holds one final
 * reference to each bound child view and the Feed variable that drives them, and it offers static
 * factories that inflate or wrap that layout. A concrete subclass receives the views through the
 * constructor, keeps mFeed current in setFeed and pushes the feed's data into the views; getFeed
 * only reads back the stored value. Each factory without a component argument forwards to its
 * overload that takes the default binding component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.view.CoupDetailTagsView;
import com.garritro.babyhealth.biz.coup.view.CoupUgcLinkView;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.ui.view.ExpandButton;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.expandablelayout.ExpandableLayout;

/**
 * Callers reach the child views through these public fields and never look them up by id, so
 * renaming a view id in the layout changes the field name callers compile against.
 */
public abstract class CoupDetailContentViewBinding extends ViewDataBinding {

    @NonNull
    public final BaseTextView contentText;
    @NonNull
    public final CompleteGridView imageList;
    @NonNull
    public final TextView resourceTitleText;
    @NonNull
    public final CoupUgcLinkView ugcLinkView;
    @NonNull
    public final BaseTextView locationText;
    @NonNull
    public final Button originalButton;
    @NonNull
    public final BaseTextView timeText;
    @NonNull
    public final LinearLayout publishTimeLayout;
    @NonNull
    public final KnowledgeWebView richTextWebView;
    @NonNull
    public final ImageView singleImage;
    @NonNull
    public final CoupDetailTagsView tagsView;
    @NonNull
    public final ExpandButton tagsExpandButton;
    @NonNull
    public final com.garritro.lib.ui.view.expandablelayout.ExpandableLayout tagsLayout;
    @NonNull
    public final BaseTextView titleText;
    @NonNull
    public final BaseTextView reprintInfoText;
    @Bindable
    protected Feed mFeed;

    /**
     * The views arrive in a fixed positional order, so the subclass must pass them in exactly this
     * sequence; _localFieldCount is the number of observable objects the subclass can watch at the
     * same time.
     */
    protected CoupDetailContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseTextView contentText, CompleteGridView imageList, TextView resourceTitleText
        , CoupUgcLinkView ugcLinkView, BaseTextView locationText, Button originalButton
        , BaseTextView timeText, LinearLayout publishTimeLayout, KnowledgeWebView richTextWebView
        , ImageView singleImage, CoupDetailTagsView tagsView, ExpandButton tagsExpandButton
        , com.garritro.lib.ui.view.expandablelayout.ExpandableLayout tagsLayout, BaseTextView titleText
        , BaseTextView reprintInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.imageList = imageList;
        this.resourceTitleText = resourceTitleText;
        this.ugcLinkView = ugcLinkView;
        this.locationText = locationText;
        this.originalButton = originalButton;
        this.timeText = timeText;
        this.publishTimeLayout = publishTimeLayout;
        this.richTextWebView = richTextWebView;
        this.singleImage = singleImage;
        this.tagsView = tagsView;
        this.tagsExpandButton = tagsExpandButton;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.reprintInfoText = reprintInfoText;
    }

    @Nullable
    public Feed getFeed() {
        return mFeed;
    }

    /**
     * Implementations must store the feed, mark it dirty and schedule a rebind; the views do not
     * change until that rebind runs.
     */
    public abstract void setFeed(@Nullable Feed feed);

    @NonNull
    public static CoupDetailContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoupDetailContentViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached root view whose layout params
        // are not resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coup_detail_content_view, null, false, component);
    }

    @NonNull
    public static CoupDetailContentViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's parent and attach flag, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoupDetailContentViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root the layout params come from that parent, and attachToRoot true also
        // adds the inflated view to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coup_detail_content_view, root, attachToRoot, component);
    }

    public static CoupDetailContentViewBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoupDetailContentViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view was inflated from coup_detail_content_view, because
        // bind resolves the binding class from the layout id.
        return (CoupDetailContentViewBinding)bind(component, view, R.layout.coup_detail_content_view);
    }
}
