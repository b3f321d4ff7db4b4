/*
 * Binds the audio_detail_fragment layout to typed fields by the same path: inflate builds the view
 * tree and bind resolves each required child under its root. Five fields come from id lookups.
 * pageContainer is the root FrameLayout itself, so it and getRoot return the same object. If any
 * looked-up child is missing, bind throws NullPointerException naming that id.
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
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.TopFloatingPlaceHolderView;

public final class AudioDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout deletedView;

    @NonNull
    public final FrameLayout fullScreenView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout pageContainer;

    @NonNull
    public final BaseRefreshListView pullRefreshList;

    @NonNull
    public final TopFloatingPlaceHolderView topHolderView;

    private AudioDetailFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout deletedView, @NonNull FrameLayout fullScreenView,
            @NonNull ImageView image, @NonNull FrameLayout pageContainer,
            @NonNull BaseRefreshListView pullRefreshList,
            @NonNull TopFloatingPlaceHolderView topHolderView) {
        this.rootView = rootView;
        this.deletedView = deletedView;
        this.fullScreenView = fullScreenView;
        this.image = image;
        this.pageContainer = pageContainer;
        this.pullRefreshList = pullRefreshList;
        this.topHolderView = topHolderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.audio_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view, and id then holds that view's id for the error
        // below.
        missingId: {
            id = R.id.deleted_view;
            RelativeLayout deletedView = ViewBindings.findChildViewById(rootView, id);
            if (deletedView == null) {
                break missingId;
            }

            // The id does not match the field name, so in the layout this view is
            // fragment_webview_video_fullView, not a full_screen_view id.
            id = R.id.fragment_webview_video_fullView;
            FrameLayout fullScreenView = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it cannot be missing; the cast throws
            // ClassCastException here if the root is not a FrameLayout, before the remaining
            // children are checked.
            FrameLayout pageContainer = (FrameLayout) rootView;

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

            // The root is cast again here, and it is the same object already held in
            // pageContainer.
            return new AudioDetailFragmentBinding((FrameLayout) rootView, deletedView, fullScreenView,
                    image, pageContainer, pullRefreshList, topHolderView);
        }
        // Builds the message from the full resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
