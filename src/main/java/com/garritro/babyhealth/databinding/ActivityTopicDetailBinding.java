/*
 * Exposes the topic-detail layout through typed fields: an edit button animator view, a body
 * frame, and the root relative layout under two names. Inflation and direct binding both go
 * through bind. bind resolves the two child IDs and throws an exception naming whichever one is
 * missing first.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.EditButtonAnimatorView;

public final class ActivityTopicDetailBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditButtonAnimatorView addCoup;

    @NonNull
    public final FrameLayout body;

    /**
     * Refers to the same object as rootView, since bind assigns both from the one root.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    private ActivityTopicDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull EditButtonAnimatorView addCoup, @NonNull FrameLayout body,
            @NonNull RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.addCoup = addCoup;
        this.body = body;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created with parent's layout params but left unattached. Attachment happens
        // below, and only when it is asked for.
        View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first absent view, whose ID stays in id for
        // the error message.
        missingId: {
            id = R.id.add_coup;
            EditButtonAnimatorView addCoup = ViewBindings.findChildViewById(rootView, id);
            if (addCoup == null) {
                break missingId;
            }

            id = R.id.body;
            FrameLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            // The root is not searched for by ID, because findChildViewById looks only beneath
            // rootView. The root itself therefore doubles as rootContainer.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            return new ActivityTopicDetailBinding((RelativeLayout) rootView, addCoup, body,
                    rootContainer);
        }
        // getResourceName turns the integer ID into its full package:type/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
