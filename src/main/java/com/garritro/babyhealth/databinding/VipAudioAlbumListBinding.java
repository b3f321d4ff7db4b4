/*
 * Binds the vip_audio_album_list layout, a RelativeLayout containing a FrameLayout and a
 * LinearLayout, to typed fields. Inflation builds the tree detached, adds it to the parent only
 * when asked, and finishes in bind. bind resolves both children by id and throws
 * NullPointerException naming the first one that is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class VipAudioAlbumListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout audioFragmentLayout;

    @NonNull
    public final LinearLayout popTagLayout;

    private VipAudioAlbumListBinding(@NonNull RelativeLayout root,
                                     @NonNull FrameLayout audioFragmentLayout,
                                     @NonNull LinearLayout popTagLayout) {
        this.root = root;
        this.audioFragmentLayout = audioFragmentLayout;
        this.popTagLayout = popTagLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static VipAudioAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipAudioAlbumListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps one bind path for
        // attached and detached roots.
        View root = inflater.inflate(R.layout.vip_audio_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipAudioAlbumListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // audio_fragment_layout is looked up before pop_tag_layout, so when both are absent the
        // message names audio_fragment_layout.
        missingId: {
            id = R.id.audio_fragment_layout;
            FrameLayout audioFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioFragmentLayout == null) {
                break missingId;
            }

            id = R.id.pop_tag_layout;
            LinearLayout popTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (popTagLayout == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a RelativeLayout; otherwise
            // ClassCastException is thrown after both children were found.
            return new VipAudioAlbumListBinding((RelativeLayout) rootView, audioFragmentLayout,
                    popTagLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
