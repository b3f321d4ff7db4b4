/*
 * Binds the audio_invite_friends layout, which has a RelativeLayout root and nine required
 * children, to public final fields. inflate builds the tree from the layout resource and passes
 * its root to bind. bind finds each child by id under that root and builds the binding only if all
 * are present. Otherwise it throws NullPointerException with the resource name of the first
 * missing child. After construction the binding only holds the views it was given and does no
 * further lookups.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class AudioInviteFriendsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a RelativeLayout, matching the cast that bind applies to
     * the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final ImageView inviteTopView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final ImageView shareWx;

    @NonNull
    public final ImageView shareWxCircle;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only entry point and every argument it passes has already been
     * checked for null.
     */
    private AudioInviteFriendsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
            @NonNull RelativeLayout contentView, @NonNull ImageView inviteTopView,
            @NonNull View line, @NonNull TextView msg, @NonNull TextView shareText,
            @NonNull ImageView shareWx, @NonNull ImageView shareWxCircle, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.contentView = contentView;
        this.inviteTopView = inviteTopView;
        this.line = line;
        this.msg = msg;
        this.shareText = shareText;
        this.shareWx = shareWx;
        this.shareWxCircle = shareWxCircle;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment leave the returned root detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand; attachToParent true with a null parent fails
        // at addView with NullPointerException.
        View root = inflater.inflate(R.layout.audio_invite_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioInviteFriendsBinding bind(@NonNull View rootView) {
        // Outlives the labeled block so the throw after it knows which lookup failed.
        int id;
        // Children are checked in declaration order, and the first null breaks out. For example, a
        // missing share_text leaves id as R.id.share_text, and share_wx, share_wx_circle and title
        // are never searched.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content_view;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.invite_top_view;
            ImageView inviteTopView = ViewBindings.findChildViewById(rootView, id);
            if (inviteTopView == null) {
                break missingId;
            }

            // Looked up as View, so a view of any type with this id passes the check.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.share_text;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.share_wx;
            ImageView shareWx = ViewBindings.findChildViewById(rootView, id);
            if (shareWx == null) {
                break missingId;
            }

            id = R.id.share_wx_circle;
            ImageView shareWxCircle = ViewBindings.findChildViewById(rootView, id);
            if (shareWxCircle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All nine lookups succeeded; casting the root throws ClassCastException if it is not
            // a RelativeLayout.
            return new AudioInviteFriendsBinding((RelativeLayout) rootView, close, contentView,
                    inviteTopView, line, msg, shareText, shareWx, shareWxCircle, title);
        }
        // The resource name of the failed id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
