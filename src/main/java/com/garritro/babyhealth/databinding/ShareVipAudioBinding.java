/*
 * Wraps the share_vip_audio layout, whose root is a ScrollView, in typed references to its seven
 * child views. bind looks up each child by id in a fixed order and builds the wrapper only when
 * all of them are found. inflate creates the view tree and then passes it through bind. Every
 * field is final and set once in the private constructor, so nothing changes after construction.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class ShareVipAudioBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView audioBg;

    @NonNull
    public final TextView audioTitle;

    @NonNull
    public final ImageView miniProgramQrcode;

    @NonNull
    public final CircleImageView shareAudioHeader;

    @NonNull
    public final TextView shareAudioInvite;

    @NonNull
    public final TextView shareAudioNickname;

    @NonNull
    public final ImageView vipTag;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ShareVipAudioBinding(@NonNull ScrollView rootView, @NonNull ImageView audioBg, @NonNull TextView audioTitle, @NonNull ImageView miniProgramQrcode, @NonNull CircleImageView shareAudioHeader, @NonNull TextView shareAudioInvite, @NonNull TextView shareAudioNickname, @NonNull ImageView vipTag) {
        this.rootView = rootView;
        this.audioBg = audioBg;
        this.audioTitle = audioTitle;
        this.miniProgramQrcode = miniProgramQrcode;
        this.shareAudioHeader = shareAudioHeader;
        this.shareAudioInvite = shareAudioInvite;
        this.shareAudioNickname = shareAudioNickname;
        this.vipTag = vipTag;
    }

    @NonNull
    public static ShareVipAudioBinding bind(@NonNull View view) {
        // id always holds the view currently being looked up, so when a lookup fails the error
        // names that first missing view rather than any later one.
        int id = R.id.audio_bg;
        ImageView audioBg = (ImageView) ViewBindings.findChildViewById(view, R.id.audio_bg);
        if (audioBg != null) {
            id = R.id.audio_title;
            TextView audioTitle = (TextView) ViewBindings.findChildViewById(view, R.id.audio_title);
            if (audioTitle != null) {
                id = R.id.mini_program_qrcode;
                ImageView miniProgramQrcode = (ImageView) ViewBindings.findChildViewById(view, R.id.mini_program_qrcode);
                if (miniProgramQrcode != null) {
                    id = R.id.share_audio_header;
                    CircleImageView shareAudioHeader = (CircleImageView) ViewBindings.findChildViewById(view, R.id.share_audio_header);
                    if (shareAudioHeader != null) {
                        id = R.id.share_audio_invite;
                        TextView shareAudioInvite = (TextView) ViewBindings.findChildViewById(view, R.id.share_audio_invite);
                        if (shareAudioInvite != null) {
                            id = R.id.share_audio_nickname;
                            TextView shareAudioNickname = (TextView) ViewBindings.findChildViewById(view, R.id.share_audio_nickname);
                            if (shareAudioNickname != null) {
                                id = R.id.viptag;
                                ImageView vipTag = (ImageView) ViewBindings.findChildViewById(view, R.id.viptag);
                                if (vipTag != null) {
                                    // The root cast requires the passed view to be a ScrollView;
                                    // any other root type throws ClassCastException here.
                                    return new ShareVipAudioBinding((ScrollView) view, audioBg, audioTitle, miniProgramQrcode, shareAudioHeader, shareAudioInvite, shareAudioNickname, vipTag);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ShareVipAudioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so nothing is attached and no container layout params are
        // applied.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShareVipAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root itself rather than the parent,
        // which is what bind needs; attaching is then done by hand.
        View inflate = layoutInflater.inflate(R.layout.share_vip_audio, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true, because it is
            // dereferenced here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
