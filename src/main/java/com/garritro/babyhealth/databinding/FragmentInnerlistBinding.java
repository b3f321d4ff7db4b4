/*
 * Collects the child views of the fragment_innerlist layout, whose root is a FrameLayout, into
 * final fields. The inflate overloads build the layout and pass it to bind. bind looks up six
 * children by id in order, takes the container directly from the root view, and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.view.FollowTipView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;

public final class FragmentInnerlistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final View bgBelowTitle;

    @NonNull
    public final RelativeLayout deletedView;

    @NonNull
    public final FollowTipView followTip;

    @NonNull
    public final ImageView image;

    /**
     * Holds the same object as the private root: bind passes rootView for both, so getRoot() ==
     * container for every instance.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final BaseRefreshListView pullRefreshList;

    @NonNull
    public final TopFloatingPlaceHolderView topHolderView;

    /**
     * Private; only bind calls it, after every lookup has returned a non-null view.
     */
    private FragmentInnerlistBinding(@NonNull FrameLayout rootView, @NonNull View bgBelowTitle,
                                     @NonNull RelativeLayout deletedView, @NonNull FollowTipView followTip,
                                     @NonNull ImageView image, @NonNull FrameLayout container,
                                     @NonNull BaseRefreshListView pullRefreshList,
                                     @NonNull TopFloatingPlaceHolderView topHolderView) {
        this.rootLayout = rootView;
        this.bgBelowTitle = bgBelowTitle;
        this.deletedView = deletedView;
        this.followTip = followTip;
        this.image = image;
        this.container = container;
        this.pullRefreshList = pullRefreshList;
        this.topHolderView = topHolderView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentInnerlistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root gets no layout params from a parent until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInnerlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // The parent is used only for layout params; attachment is done by hand below so the
        // returned view is the layout's root, and root must be non-null when attachToRoot is true.
        View root2 = inflater.inflate(R.layout.fragment_innerlist, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static FragmentInnerlistBinding bind(@NonNull View rootView) {
        // Starts at bg_below_title and is reassigned before each later lookup, so after a failed
        // search it names the view that was missing.
        int id = R.id.bg_below_title;
        View bgBelowTitle = ViewBindings.findChildViewById(rootView, R.id.bg_below_title);
        if (bgBelowTitle != null) {
            id = R.id.deleted_view;
            RelativeLayout deletedView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.deleted_view);
            if (deletedView != null) {
                id = R.id.follow_tip;
                FollowTipView followTip = (FollowTipView) ViewBindings.findChildViewById(rootView, R.id.follow_tip);
                if (followTip != null) {
                    id = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                    if (image != null) {
                        // the root view itself serves as the container
                        FrameLayout container = (FrameLayout) rootView;
                        // The container needs no lookup, so id moves straight from image to
                        // pull_refresh_list.
                        id = R.id.pull_refresh_list;
                        BaseRefreshListView pullRefreshList = (BaseRefreshListView) ViewBindings.findChildViewById(rootView, R.id.pull_refresh_list);
                        if (pullRefreshList != null) {
                            id = R.id.top_holder_view;
                            TopFloatingPlaceHolderView topHolderView = (TopFloatingPlaceHolderView) ViewBindings.findChildViewById(rootView, R.id.top_holder_view);
                            if (topHolderView != null) {
                                // rootView is passed twice, as root and as container; a root of
                                // another type would already have failed the FrameLayout cast
                                // above with ClassCastException.
                                return new FragmentInnerlistBinding((FrameLayout) rootView, bgBelowTitle, deletedView, followTip, image, container, pullRefreshList, topHolderView);
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found
        String missingId = "Missing required view with ID: ";
        // getResourceName gives the id's package:type/name text so the message names the missing
        // view.
        String rid = rootView.getResources().getResourceName(id);
        throw new NullPointerException(missingId.concat(rid));
    }
}
