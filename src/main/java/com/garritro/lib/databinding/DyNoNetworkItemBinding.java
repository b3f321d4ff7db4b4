/*
 * Binds the dy_no_network_item layout under a LinearLayout root: a RelativeLayout content area
 * holding left and right TextViews split by a divider line. inflate always ends in bind, which
 * finds the four children in a fixed order and throws on the first one missing, naming its
 * resource. rootContainer and the view returned by getRoot are the same object, so either one
 * reaches the top of the item.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;

public final class DyNoNetworkItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final TextView leftContentView;

    @NonNull
    public final View dividerLineView;

    @NonNull
    public final TextView rightContentView;

    /**
     * Not looked up by id. bind fills it with the cast root view, so it equals getRoot.
     */
    @NonNull
    public final LinearLayout rootContainer;

    private DyNoNetworkItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentView, @NonNull TextView leftContentView, @NonNull View dividerLineView, @NonNull TextView rightContentView, @NonNull LinearLayout rootContainer) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.leftContentView = leftContentView;
        this.dividerLineView = dividerLineView;
        this.rightContentView = rightContentView;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyNoNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyNoNetworkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only contributes layout parameters. addView then
        // attaches the view when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dy_no_network_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyNoNetworkItemBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view id, so a missing view can be reported by name
        int id = R.id.content_view;
        // The lookup order is content_view, left_content_view, line, right_content_view. Breaking
        // out leaves id at the one that failed; for example, a missing divider reports line.
        noId: {
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break noId;
            }
            id = R.id.left_content_view;
            TextView leftContentView = ViewBindings.findChildViewById(rootView, id);
            if (leftContentView == null) {
                break noId;
            }
            id = R.id.line;
            View dividerLineView = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineView == null) {
                break noId;
            }
            id = R.id.right_content_view;
            TextView rightContentView = ViewBindings.findChildViewById(rootView, id);
            if (rightContentView == null) {
                break noId;
            }
            // This is a second cast of the same root. The root must be a LinearLayout both for
            // this cast and for the constructor argument.
            LinearLayout rootContainer = (LinearLayout) rootView;

            return new DyNoNetworkItemBinding((LinearLayout) rootView, contentView, leftContentView,
                    dividerLineView, rightContentView, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
