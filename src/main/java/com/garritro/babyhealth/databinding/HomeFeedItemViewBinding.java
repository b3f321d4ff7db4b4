/*
 * Gives typed access to the root and five child views of the home_feed_item_view layout. Callers
 * inflate through either inflate overload or bind an existing view. Both paths end in bind, which
 * finds each child by id, throws naming the first absent one, and builds the binding with the
 * private constructor. All fields are final and set once.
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

/**
 * A view binding class for the layout file <code>home_feed_item_view.xml</code>.
 * <p>
 * Rather than creating instances of this class directly, you can use<ul>
 * <li>{@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or</li>
 * <li>{@link #bind(android.view.View)}</li>
 * </ul>
 */
public final class HomeFeedItemViewBinding implements ViewBinding {

    /**
     * The inflated root, cast to LinearLayout in bind and returned by getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView addView;

    @NonNull
    public final RelativeLayout feedItemLayout;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final BaseTextView nameView;

    @NonNull
    public final TextView timeView;

    /**
     * Filled positionally by bind; addView and imgView are both ImageView, so swapping them in the
     * call would compile but mix them up.
     */
    private HomeFeedItemViewBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView addView,
            @NonNull RelativeLayout feedItemLayout, @NonNull ImageView imgView,
            @NonNull BaseTextView nameView, @NonNull TextView timeView) {
        this.rootLayout = rootLayout;
        this.addView = addView;
        this.feedItemLayout = feedItemLayout;
        this.imgView = imgView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With a null parent, LayoutInflater does not apply the root element's layout_* attributes.
     */
    @NonNull
    public static HomeFeedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFeedItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. When attachToParent is true, the parent is added to below and
        // must be non-null.
        View root = inflater.inflate(R.layout.home_feed_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFeedItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, so the error can name it.
        int id;
        // Views are checked in order and the block is left at the first one missing, with id
        // naming it. For example, a tree lacking both img_view and time_view reports img_view.
        // Lookups cover the root's children, not the root.
        missingId: {
            id = R.id.add_view;
            ImageView addView = ViewBindings.findChildViewById(rootView, id);
            if (addView == null) {
                break missingId;
            }

            id = R.id.feed_item_layout;
            RelativeLayout feedItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedItemLayout == null) {
                break missingId;
            }

            id = R.id.img_view;
            ImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.name_view;
            BaseTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException after all
            // children were found.
            return new HomeFeedItemViewBinding((LinearLayout) rootView, addView, feedItemLayout,
                    imgView, nameView, timeView);
        }
        // Only reached through a break. The resolved resource name makes the NullPointerException
        // message identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
