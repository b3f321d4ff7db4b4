/*
 * Wraps the message_follow_me_view layout, with its LinearLayout root, in a holder of typed child
 * views: an avatar, a name/time header and a content text. inflate builds the tree and delegates
 * to bind. bind resolves six required children by ID in order and returns a holder only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class MessageFollowMeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child found under content_view; it is separate from the root.
     */
    @NonNull
    public final LinearLayout contentView;

    /**
     * Typed as the library's CircleImageView and found under header_image_view.
     */
    @NonNull
    public final CircleImageView headerImage;

    @NonNull
    public final RelativeLayout nameTimeView;

    @NonNull
    public final TextView userContent;

    /**
     * Resolved from user_name_view.
     */
    @NonNull
    public final TextView userName;

    /**
     * Resolved from user_time_view.
     */
    @NonNull
    public final TextView userTime;

    private MessageFollowMeViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentView, @NonNull CircleImageView headerImage,
            @NonNull RelativeLayout nameTimeView, @NonNull TextView userContent,
            @NonNull TextView userName, @NonNull TextView userTime) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.headerImage = headerImage;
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
    public static MessageFollowMeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFollowMeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves attaching to the addView call below, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.message_follow_me_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFollowMeViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it naming the view that was not
        // found; the remaining lookups are skipped.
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

            // Reached only once all six children resolved; the cast requires a LinearLayout root.
            return new MessageFollowMeViewBinding((LinearLayout) rootView, contentView, headerImage,
                    nameTimeView, userContent, userName, userTime);
        }
        // getResourceName converts the failed ID to its package-qualified name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
