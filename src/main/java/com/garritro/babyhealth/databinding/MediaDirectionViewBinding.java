/*
 * Wraps the media_direction_view layout, with its LinearLayout root, in a holder of typed child
 * views: header controls and a RecyclerView for the directory list. inflate creates the tree and
 * delegates to bind. bind finds each child by ID in a fixed order and builds the holder only if
 * all four exist. Otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MediaDirectionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView cancel;

    /**
     * Resolved from rv_media_directory; only the view is bound here, and no adapter or layout
     * manager is set.
     */
    @NonNull
    public final RecyclerView mediaDirectoryList;

    @NonNull
    public final TextView title;

    private MediaDirectionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView cancel, @NonNull RecyclerView mediaDirectoryList,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.cancel = cancel;
        this.mediaDirectoryList = mediaDirectoryList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaDirectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaDirectionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater builds layout params from parent when one is given; attaching happens only
        // through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.media_direction_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaDirectionViewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block ends at the first null lookup while id still holds the ID that
        // failed; for example, a missing cancel leaves id at R.id.cancel.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.rv_media_directory;
            RecyclerView mediaDirectoryList = ViewBindings.findChildViewById(rootView, id);
            if (mediaDirectoryList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four lookups return non-null views; the cast requires a
            // LinearLayout root.
            return new MediaDirectionViewBinding((LinearLayout) rootView, back, cancel,
                    mediaDirectoryList, title);
        }
        // The numeric ID is turned into its resource name, so the error names the view rather than
        // a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
