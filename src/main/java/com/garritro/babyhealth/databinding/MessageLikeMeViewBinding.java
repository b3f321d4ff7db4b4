/*
 * Wraps the message_like_me_view layout, with its LinearLayout root, in a holder of typed child
 * views. inflate builds the tree and passes it to bind. bind resolves seven required children by
 * ID in a fixed order, then returns an immutable holder. The layout shares the IDs content_view,
 * header_image_view, name_time_view, user_content, user_name_view and user_time_view with
 * message_follow_me_view, and also requires like_content. A missing child produces a
 * NullPointerException naming its ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class MessageLikeMeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final CircleImageView headerImage;

    /**
     * The one child beyond those used by the follow-me layout; resolved from like_content.
     */
    @NonNull
    public final TextView likeContent;

    @NonNull
    public final RelativeLayout nameTimeView;

    @NonNull
    public final TextView userContent;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userTime;

    /**
     * Private so holders are built only by bind, after every view has been checked for null.
     */
    private MessageLikeMeViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentView, @NonNull CircleImageView headerImage,
            @NonNull TextView likeContent, @NonNull RelativeLayout nameTimeView,
            @NonNull TextView userContent, @NonNull TextView userName, @NonNull TextView userTime) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.headerImage = headerImage;
        this.likeContent = likeContent;
        this.nameTimeView = nameTimeView;
        this.userContent = userContent;
        this.userName = userName;
        this.userTime = userTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageLikeMeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageLikeMeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater may use parent to build layout params, while attaching happens only through
        // addView below; that call needs a non-null parent.
        View root = inflater.inflate(R.layout.message_like_me_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageLikeMeViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID first and breaks on null. If header_image_view resolves but
        // like_content does not, for example, id stays at R.id.like_content, and the
        // name_time_view and later lookups never run.
        missingId: {
            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.header_image_view;
            CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.like_content;
            TextView likeContent = ViewBindings.findChildViewById(rootView, id);
            if (likeContent == null) {
                break missingId;
            }

            id = R.id.name_time_view;
            RelativeLayout nameTimeView = ViewBindings.findChildViewById(rootView, id);
            if (nameTimeView == null) {
                break missingId;
            }

            id = R.id.user_content;
            TextView userContent = ViewBindings.findChildViewById(rootView, id);
            if (userContent == null) {
                break missingId;
            }

            id = R.id.user_name_view;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_time_view;
            TextView userTime = ViewBindings.findChildViewById(rootView, id);
            if (userTime == null) {
                break missingId;
            }

            // Reached only when all seven children are non-null; the cast requires the bound root
            // to be a LinearLayout.
            return new MessageLikeMeViewBinding((LinearLayout) rootView, contentView, headerImage,
                    likeContent, nameTimeView, userContent, userName, userTime);
        }
        // The failed ID is turned into its package-qualified resource name, so the error
        // identifies the view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
