/*
 * Binds the knowledge coup item layout to a FeedViewModel: it exposes each view of that layout as
 * a public final field and keeps the bound view model. The static inflate and bind methods hand
 * the layout resource to ViewDataBinding, which returns the concrete binding, so callers get an
 * object whose fields already point at the layout's views. A caller then passes a view model
 * through setViewModel, which the subclass implements to record it and schedule a rebind, and can
 * read it back with getViewModel.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel;
import com.garritro.lib.ui.dys.widget.DyFeedVideoView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.FollowButton;
import com.garritro.lib.ui.view.link.CoupLinkView;

/**
 * Abstract so that the subclass supplies setViewModel and the binding work, while callers only
 * need this type to reach the views and the view model.
 */
public abstract class FragmentKnowledgeCoupItemBinding extends ViewDataBinding {

    /**
     * Holds the bound view model and is written by the subclass's setViewModel; it stays null
     * until that runs, so getViewModel returns null before then.
     */
    @Bindable
    protected FeedViewModel mViewModel;

    /**
     * Each view field is assigned once in the constructor and cannot be reassigned, so a view that
     * must change is updated in place rather than swapped.
     */
    @NonNull
    public final DyFeedVideoView cardVideoContentLayout;

    @NonNull
    public final BaseTextView comment;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final LinearLayout commentView;

    @NonNull
    public final RelativeLayout operationLayout;

    @NonNull
    public final CoupLinkView coupLinkView;

    @NonNull
    public final LinearLayout coupNoteView;

    @NonNull
    public final LinearLayout coupItemLayout;

    @NonNull
    public final BaseTextView coupTitle;

    @NonNull
    public final TextView setTopText;

    @NonNull
    public final TextView expand;

    @NonNull
    public final BaseTextView coupContent;

    @NonNull
    public final TextView fixInfoView;

    @NonNull
    public final FollowButton follow;

    @NonNull
    public final CircleImageView userIcon;

    @NonNull
    public final RelativeLayout headerAreaView;

    @NonNull
    public final BaseTextView knowledgeCoupItemLocation;

    @NonNull
    public final AdvertisementView llContainerAdvertisement;

    @NonNull
    public final RelativeLayout llContainerCoup;

    @NonNull
    public final ImageView linkImage;

    @NonNull
    public final BaseTextView linkTitle;

    @NonNull
    public final CompleteGridView noteImage;

    @NonNull
    public final ImageView singleImageView;

    @NonNull
    public final RelativeLayout otherView;

    @NonNull
    public final ImageView picIndicator;

    @NonNull
    public final BaseTextView praise;

    @NonNull
    public final LinearLayout praiseView;

    @NonNull
    public final BaseTextView share;

    @NonNull
    public final LinearLayout shareView;

    @NonNull
    public final ImageView identityIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView topLabel;

    @NonNull
    public final CommonUserInfoView userView;

    /**
     * Stores the view references in the order the subclass passes them, so that order must match
     * the field list. _localFieldCount tells the base class how many observable slots the subclass
     * registers, and it must cover every slot id the subclass uses with updateRegistration.
     */
    protected FragmentKnowledgeCoupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DyFeedVideoView cardVideoContentLayout, BaseTextView comment, LinearLayout commentLayout
        , LinearLayout commentView, RelativeLayout operationLayout, CoupLinkView coupLinkView
        , LinearLayout coupNoteView, LinearLayout coupItemLayout, BaseTextView coupTitle, TextView setTopText
        , TextView expand, BaseTextView coupContent, TextView fixInfoView, FollowButton follow
        , CircleImageView userIcon, RelativeLayout headerAreaView, BaseTextView knowledgeCoupItemLocation
        , AdvertisementView llContainerAdvertisement, RelativeLayout llContainerCoup, ImageView linkImage
        , BaseTextView linkTitle, CompleteGridView noteImage, ImageView singleImageView, RelativeLayout otherView
        , ImageView picIndicator, BaseTextView praise, LinearLayout praiseView, BaseTextView share
        , LinearLayout shareView, ImageView identityIcon, TextView infoText, TextView topLabel
        , CommonUserInfoView userView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardVideoContentLayout = cardVideoContentLayout;
        this.comment = comment;
        this.commentLayout = commentLayout;
        this.commentView = commentView;
        this.operationLayout = operationLayout;
        this.coupLinkView = coupLinkView;
        this.coupNoteView = coupNoteView;
        this.coupItemLayout = coupItemLayout;
        this.coupTitle = coupTitle;
        this.setTopText = setTopText;
        this.expand = expand;
        this.coupContent = coupContent;
        this.fixInfoView = fixInfoView;
        this.follow = follow;
        this.userIcon = userIcon;
        this.headerAreaView = headerAreaView;
        this.knowledgeCoupItemLocation = knowledgeCoupItemLocation;
        this.llContainerAdvertisement = llContainerAdvertisement;
        this.llContainerCoup = llContainerCoup;
        this.linkImage = linkImage;
        this.linkTitle = linkTitle;
        this.noteImage = noteImage;
        this.singleImageView = singleImageView;
        this.otherView = otherView;
        this.picIndicator = picIndicator;
        this.praise = praise;
        this.praiseView = praiseView;
        this.share = share;
        this.shareView = shareView;
        this.identityIcon = identityIcon;
        this.infoText = infoText;
        this.topLabel = topLabel;
        this.userView = userView;
    }

    /**
     * Implementations store the model in mViewModel and mark the binding for a rebind. A null
     * model is accepted, and the bound values then fall back to null or false.
     */
    public abstract void setViewModel(@Nullable FeedViewModel viewModel);

    /**
     * Returns the same reference setViewModel last stored.
     */
    @Nullable
    public FeedViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout with no parent, using the default binding component from
     * DataBindingUtil; the caller must add the returned root view to a hierarchy itself.
     */
    @NonNull
    public static FragmentKnowledgeCoupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the one-argument form, but the caller chooses the parent ViewGroup and whether to
     * attach; per LayoutInflater, a non-null root still supplies layout parameters when
     * attachToRoot is false.
     */
    @NonNull
    public static FragmentKnowledgeCoupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only because inflateInternal is given this layout's resource id, which maps
     * to this binding type.
     */
    @NonNull
    @Deprecated
    public static FragmentKnowledgeCoupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentKnowledgeCoupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_knowledge_coup_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Always inflates with a null parent and attachToRoot false, so the caller attaches the
     * returned root view.
     */
    @NonNull
    @Deprecated
    public static FragmentKnowledgeCoupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentKnowledgeCoupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_knowledge_coup_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default binding component.
     */
    public static FragmentKnowledgeCoupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of the fragment_knowledge_coup_item layout, because
     * ViewDataBinding.bind binds it against that resource id and the result is cast to this type.
     */
    @Deprecated
    public static FragmentKnowledgeCoupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentKnowledgeCoupItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_knowledge_coup_item);
    }
}
