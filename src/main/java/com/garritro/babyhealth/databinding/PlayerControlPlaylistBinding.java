/*
 * Binds the player_control_playlist layout, whose root is a LinearLayout holding line, playing and
 * title children, without data binding. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id and either returns a binding holding all three or throws.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PlayerControlPlaylistBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView playing;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind with all three children found.
     */
    private PlayerControlPlaylistBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull ImageView playing, @NonNull TextView title) {
        this.rootView = rootView;
        this.line = line;
        this.playing = playing;
        this.title = title;
    }

        @NonNull
    public static PlayerControlPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

        @NonNull
    public static PlayerControlPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand makes root the inflated layout itself rather
        // than parent, while parent still supplies the layout params. bind therefore receives the
        // layout root.
        View root = inflater.inflate(R.layout.player_control_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // The first child that is not found breaks out of this block with id still holding that
        // child's id. The message below therefore names exactly the missing view.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.playing;
            ImageView playing = ViewBindings.findChildViewById(rootView, id);
            if (playing == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new PlayerControlPlaylistBinding((LinearLayout) rootView, line, playing, title);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
