/*
 * Binds the audio_album_list_item layout, a LinearLayout root with eight required children found
 * by id, plus contentLayout, which is the root itself. inflate produces the view tree and defers
 * to bind. bind checks the children in a fixed order, throws on the first one missing, and
 * otherwise returns a holder whose fields all point into that one tree. Because contentLayout and
 * getRoot() return the same LinearLayout, changes made through either affect the same view.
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
import com.garritro.lib.ui.view.BaseTextView;

public final class AudioAlbumListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomLine;

    /**
     * Same object as rootView; bind assigns it from the root instead of looking it up.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView durationIcon;

    @NonNull
    public final ImageView listenIcon;

    @NonNull
    public final TextView listenCount;

    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView progressFinish;

    @NonNull
    public final BaseTextView title;

    /**
     * Parameter order differs from field order, since contentLayout comes after listenCount, so
     * bind must pass arguments in this order.
     */
    private AudioAlbumListItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
            @NonNull TextView duration, @NonNull ImageView durationIcon,
            @NonNull ImageView listenIcon, @NonNull TextView listenCount,
            @NonNull LinearLayout contentLayout, @NonNull TextView progress,
            @NonNull TextView progressFinish, @NonNull BaseTextView title) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.duration = duration;
        this.durationIcon = durationIcon;
        this.listenIcon = listenIcon;
        this.listenCount = listenCount;
        this.contentLayout = contentLayout;
        this.progress = progress;
        this.progressFinish = progressFinish;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the root is added here, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.audio_album_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioAlbumListItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message
        int id;
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            // The field is durationIcon but the id is ic_duration, so field names do not always
            // match ids; search the layout by the id used here.
            id = R.id.ic_duration;
            ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
            if (durationIcon == null) {
                break missingId;
            }

            id = R.id.ic_listen;
            ImageView listenIcon = ViewBindings.findChildViewById(rootView, id);
            if (listenIcon == null) {
                break missingId;
            }

            id = R.id.listen_count;
            TextView listenCount = ViewBindings.findChildViewById(rootView, id);
            if (listenCount == null) {
                break missingId;
            }

            // No lookup or null check: the root is cast directly. A root that is not a
            // LinearLayout throws ClassCastException here, before progress is checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.progress;
            TextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_finish;
            TextView progressFinish = ViewBindings.findChildViewById(rootView, id);
            if (progressFinish == null) {
                break missingId;
            }

            id = R.id.title;
            // The lookup result is cast to BaseTextView rather than TextView, so the layout must
            // use that class for title or the assignment throws ClassCastException.
            BaseTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // contentLayout and the first argument are the same view, cast twice.
            return new AudioAlbumListItemBinding((LinearLayout) rootView, bottomLine, duration,
                    durationIcon, listenIcon, listenCount, contentLayout, progress, progressFinish,
                    title);
        }
        // For example, a layout lacking both ic_listen and listen_count reports ic_listen, since
        // it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
