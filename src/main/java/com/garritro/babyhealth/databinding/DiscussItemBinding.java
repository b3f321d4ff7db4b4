/*
 * View-binding holder for the discuss_item layout: a LinearLayout root with four required
 * children, one ImageView and three TextViews. inflate inflates the layout unattached, adds it to
 * the parent when asked, and then calls bind. bind looks the children up in a fixed order inside a
 * labeled block and breaks at the first one missing. It then throws a NullPointerException naming
 * that view's resource, or else builds the binding from the cast root and all four views.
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

public final class DiscussItemBinding implements ViewBinding {
    @NonNull
    public final ImageView discussImage;

    @NonNull
    public final TextView discussText;

    @NonNull
    public final TextView discussTitle;

    @NonNull
    public final TextView latestDiscuss;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, after each view has been checked for null.
     */
    private DiscussItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView discussImage,
            @NonNull TextView discussText, @NonNull TextView discussTitle, @NonNull TextView latestDiscuss) {
        this.rootView = rootView;
        this.discussImage = discussImage;
        this.discussText = discussText;
        this.discussTitle = discussTitle;
        this.latestDiscuss = latestDiscuss;
    }

    @NonNull
    public static DiscussItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscussItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the item root is returned; a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.discuss_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DiscussItemBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id is reported. For example, if discuss_text and
        // latest_discuss are both missing, the break happens at discuss_text, and only that id
        // appears in the message.
        missingId: {
            id = R.id.discuss_image;
            ImageView discussImage = ViewBindings.findChildViewById(rootView, R.id.discuss_image);
            if (discussImage == null) {
                break missingId;
            }

            id = R.id.discuss_text;
            TextView discussText = ViewBindings.findChildViewById(rootView, R.id.discuss_text);
            if (discussText == null) {
                break missingId;
            }

            id = R.id.discuss_title;
            TextView discussTitle = ViewBindings.findChildViewById(rootView, R.id.discuss_title);
            if (discussTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor below means all four views were found.
            id = R.id.latest_discuss;
            TextView latestDiscuss = ViewBindings.findChildViewById(rootView, R.id.latest_discuss);
            if (latestDiscuss == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new DiscussItemBinding((LinearLayout) rootView, discussImage, discussText, discussTitle,
                    latestDiscuss);
        }
        // Reached only through a break, so id holds the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
