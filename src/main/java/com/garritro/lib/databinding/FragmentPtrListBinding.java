/*
 * Builds and holds the views of the fragment_ptr_list layout. Both inflate overloads create the
 * view tree and pass its root to bind, which looks up each required child by id and stores it in a
 * final field of a new instance. Instances come only from bind, so every field is set before the
 * object is handed out. A layout lacking any required id makes bind throw rather than return a
 * partly filled binding.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;

public final class FragmentPtrListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bgBelowTitle;

    @NonNull
    public final RelativeLayout deletedView;

    @NonNull
    public final ImageView image;

    /**
     * This is the root FrameLayout itself, so it and getRoot() return the same object.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final BaseRefreshListView pullRefreshList;

    @NonNull
    public final TopFloatingPlaceHolderView topHolderView;

    private FragmentPtrListBinding(@NonNull FrameLayout rootView, @NonNull View bgBelowTitle,
            @NonNull RelativeLayout deletedView, @NonNull ImageView image, @NonNull FrameLayout container,
            @NonNull BaseRefreshListView pullRefreshList,
            @NonNull TopFloatingPlaceHolderView topHolderView) {
        this.rootView = rootView;
        this.bgBelowTitle = bgBelowTitle;
        this.deletedView = deletedView;
        this.image = image;
        this.container = container;
        this.pullRefreshList = pullRefreshList;
        this.topHolderView = topHolderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPtrListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPtrListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here; a given parent only supplies layout params
        // for it. When attachToParent is true, parent must be non-null, because addView is called
        // on it directly.
        View root = inflater.inflate(R.layout.fragment_ptr_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPtrListBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id for the error below.
        int id;
        // Each step sets id before searching, so a break leaves id naming the first missing view
        // in this order. If image and top_holder_view are both absent, the message names image.
        missingId: {
            id = R.id.bg_below_title;
            View bgBelowTitle = ViewBindings.findChildViewById(rootView, id);
            if (bgBelowTitle == null) {
                break missingId;
            }

            id = R.id.deleted_view;
            RelativeLayout deletedView = ViewBindings.findChildViewById(rootView, id);
            if (deletedView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root is taken by cast
            // instead; a root that is not a FrameLayout throws ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.pull_refresh_list;
            BaseRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.top_holder_view;
            TopFloatingPlaceHolderView topHolderView = ViewBindings.findChildViewById(rootView, id);
            if (topHolderView == null) {
                break missingId;
            }

            return new FragmentPtrListBinding((FrameLayout) rootView, bgBelowTitle, deletedView, image,
                    container, pullRefreshList, topHolderView);
        }
        // getResourceName yields the full package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
