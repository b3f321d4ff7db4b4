/*
 * Builds and holds the views of the fragment_share_pop layout. The inflate overloads create the
 * view tree and hand its root to bind. bind finds seven required children by id, takes the root
 * itself as the container, and passes them all to the private constructor. bind is the only place
 * instances are made, so a binding either has every view or is never created; a missing id ends in
 * an exception naming it.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class FragmentSharePopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final LinearLayout frame;

    @NonNull
    public final CompleteGridView gridItems;

    /**
     * This is the root RelativeLayout itself, so it and getRoot() are the same object.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView otherText;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleContent;

    private FragmentSharePopBinding(@NonNull RelativeLayout rootView, @NonNull Button closeButton,
            @NonNull LinearLayout frame, @NonNull CompleteGridView gridItems,
            @NonNull RelativeLayout container, @NonNull TextView otherText,
            @NonNull TextView subTitle, @NonNull TextView titleText,
            @NonNull TextView titleContent) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.frame = frame;
        this.gridItems = gridItems;
        this.container = container;
        this.otherText = otherText;
        this.subTitle = subTitle;
        this.titleText = titleText;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharePopBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent still supplies the root's layout
        // params. If attachToParent is true, parent must not be null, since addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.fragment_share_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSharePopBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id for the error below.
        int id;
        // id is assigned before each lookup, so breaking out leaves it on the first missing view
        // in this order. With share_pop_frame and share_pop_title both absent, the error names
        // share_pop_frame.
        missingId: {
            id = R.id.share_pop_close;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.share_pop_frame;
            LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.share_pop_grid_items;
            CompleteGridView gridItems = ViewBindings.findChildViewById(rootView, id);
            if (gridItems == null) {
                break missingId;
            }

            // The root is cast, not looked up, because findChildViewById skips rootView and checks
            // only its descendants. A root of another type throws ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.share_pop_other;
            TextView otherText = ViewBindings.findChildViewById(rootView, id);
            if (otherText == null) {
                break missingId;
            }

            id = R.id.share_pop_sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.share_pop_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.share_pop_title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // Both the rootView argument and container come from casting the same view.
            return new FragmentSharePopBinding((RelativeLayout) rootView, closeButton, frame,
                    gridItems, container, otherText, subTitle, titleText, titleContent);
        }
        // The id is turned into its package:type/name string so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
