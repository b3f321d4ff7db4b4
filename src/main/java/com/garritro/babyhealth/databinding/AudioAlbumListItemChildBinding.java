/*
 * Binds the audio_album_list_item_child layout, a LinearLayout root with seven required children
 * looked up by id and an eighth field, childLayout, that is the root itself. inflate builds the
 * tree and calls bind. bind casts the root first, then checks each child in order. It throws with
 * the first missing id's resource name or returns an immutable holder with all fields non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class AudioAlbumListItemChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView and getRoot().
     */
    @NonNull
    public final LinearLayout childLayout;

    @NonNull
    public final ImageView playChild;

    @NonNull
    public final TextView playTryText;

    @NonNull
    public final ImageView playingFlag;

    @NonNull
    public final ImageView playingFlag2;

    @NonNull
    public final TextView timeChild;

    @NonNull
    public final BaseTextView titleChild;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Private, so bind is the only way in; it passes rootView twice, once as the root and once as
     * childLayout.
     */
    private AudioAlbumListItemChildBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout childLayout, @NonNull ImageView playChild,
            @NonNull TextView playTryText, @NonNull ImageView playingFlag,
            @NonNull ImageView playingFlag2, @NonNull TextView timeChild,
            @NonNull BaseTextView titleChild, @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.childLayout = childLayout;
        this.playChild = playChild;
        this.playTryText = playTryText;
        this.playingFlag = playingFlag;
        this.playingFlag2 = playingFlag2;
        this.timeChild = timeChild;
        this.titleChild = titleChild;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioAlbumListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioAlbumListItemChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only while attachToParent is false; a true flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.audio_album_list_item_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioAlbumListItemChildBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another class throws
            // ClassCastException ahead of every missing-id check, and no id is reported.
            LinearLayout childLayout = (LinearLayout) rootView;

            id = R.id.play_child;
            ImageView playChild = ViewBindings.findChildViewById(rootView, id);
            if (playChild == null) {
                break missingId;
            }

            id = R.id.play_try_text;
            TextView playTryText = ViewBindings.findChildViewById(rootView, id);
            if (playTryText == null) {
                break missingId;
            }

            id = R.id.playing_flag;
            ImageView playingFlag = ViewBindings.findChildViewById(rootView, id);
            if (playingFlag == null) {
                break missingId;
            }

            // playingFlag and playingFlag2 use separate ids and each must be present; a missing
            // second one is reported even when the first exists.
            id = R.id.playing_flag2;
            ImageView playingFlag2 = ViewBindings.findChildViewById(rootView, id);
            if (playingFlag2 == null) {
                break missingId;
            }

            id = R.id.time_child;
            TextView timeChild = ViewBindings.findChildViewById(rootView, id);
            if (timeChild == null) {
                break missingId;
            }

            id = R.id.title_child;
            BaseTextView titleChild = ViewBindings.findChildViewById(rootView, id);
            if (titleChild == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // The result is cast to RelativeLayout, so a different container class under
            // title_layout fails at this assignment with ClassCastException.
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new AudioAlbumListItemChildBinding((LinearLayout) rootView, childLayout,
                    playChild, playTryText, playingFlag, playingFlag2, timeChild, titleChild,
                    titleLayout);
        }
        // Only the child lookups can reach this throw; the childLayout step cannot, since it never
        // breaks out.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
