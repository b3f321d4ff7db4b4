/*
 * Gives typed access to the views of the audio_detail layout, so callers use fields instead of
 * repeated lookups. Either inflate overload builds the layout and passes the new root to bind.
 * bind resolves each of the eight child ids under that root, and it builds the binding only when
 * every one is found. The root must be a RelativeLayout, because bind casts it to one and getRoot
 * returns it as that type. All fields are final and set once in the private constructor, so a
 * binding never changes after bind returns.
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
import com.garritro.babyhealth.biz.audio.widget.LikeOrNotView;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.lib.comment.widget.CommentBottomView;

public final class AudioDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView audioInvitePop;

    @NonNull
    public final CommentBottomView bottomComment;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ComposeBuyView bottomVipView;

    @NonNull
    public final RelativeLayout landscapeView;

    @NonNull
    public final LikeOrNotView likeOrNot;

    @NonNull
    public final LinearLayout titleView;

    @NonNull
    public final TextView tvBottomViptab;

    /**
     * Private, so instances come only from bind, which passes a non-null argument for every
     * parameter.
     */
    private AudioDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioInvitePop,
            @NonNull CommentBottomView bottomComment, @NonNull LinearLayout bottomLayout,
            @NonNull ComposeBuyView bottomVipView, @NonNull RelativeLayout landscapeView,
            @NonNull LikeOrNotView likeOrNot, @NonNull LinearLayout titleView,
            @NonNull TextView tvBottomViptab) {
        this.rootView = rootView;
        this.audioInvitePop = audioInvitePop;
        this.bottomComment = bottomComment;
        this.bottomLayout = bottomLayout;
        this.bottomVipView = bottomVipView;
        this.landscapeView = landscapeView;
        this.likeOrNot = likeOrNot;
        this.titleView = titleView;
        this.tvBottomViptab = tvBottomViptab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view separately below; a given parent
        // still supplies layout params for the root. When attachToParent is true, parent must not
        // be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.audio_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // view that was not found.
        int id;
        // Looks up each child in a fixed order, and the first null jumps past the return to the
        // throw, so later ids are not checked. For example, if bottom_layout is missing, id ends
        // as R.id.bottom_layout and the error names that resource.
        missingId: {
            id = R.id.audio_invite_pop;
            TextView audioInvitePop = ViewBindings.findChildViewById(rootView, id);
            if (audioInvitePop == null) {
                break missingId;
            }

            id = R.id.bottom_comment_layout;
            CommentBottomView bottomComment = ViewBindings.findChildViewById(rootView, id);
            if (bottomComment == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom_vip_view;
            ComposeBuyView bottomVipView = ViewBindings.findChildViewById(rootView, id);
            if (bottomVipView == null) {
                break missingId;
            }

            id = R.id.landscape_view;
            RelativeLayout landscapeView = ViewBindings.findChildViewById(rootView, id);
            if (landscapeView == null) {
                break missingId;
            }

            id = R.id.like_or_not;
            LikeOrNotView likeOrNot = ViewBindings.findChildViewById(rootView, id);
            if (likeOrNot == null) {
                break missingId;
            }

            id = R.id.title_view;
            LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_bottom_viptab;
            TextView tvBottomViptab = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomViptab == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new AudioDetailBinding((RelativeLayout) rootView, audioInvitePop, bottomComment,
                    bottomLayout, bottomVipView, landscapeView, likeOrNot, titleView,
                    tvBottomViptab);
        }
        // Converts the numeric id into its full resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
