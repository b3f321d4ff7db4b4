/*
 * View binding for the coup_bottom_item layout: a LinearLayout root with an image and a title, and
 * no data-binding variables or rebind cycle. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by id and creates the binding only when both are found,
 * throwing otherwise.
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

public final class CoupBottomItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    /**
     * Private, so instances come only from bind after its lookups succeed.
     */
    private CoupBottomItemBinding(@NonNull LinearLayout rootView
        , @NonNull ImageView imageView
        , @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static CoupBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so the parent still supplies layout params, then adds
        // the view itself when asked. With attachToRoot true, root must not be null.
        View rootView = inflater.inflate(R.layout.coup_bottom_item, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
    @NonNull
    public static CoupBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, and the caller must attach it.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static CoupBottomItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that was not found
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view that
        // was missing, so one throw covers both cases. For example, a missing title leaves id at
        // R.id.title, and the message names that resource.
        missingId: {
            id = R.id.img;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast requires rootView to be the LinearLayout root of this layout.
            return new CoupBottomItemBinding((LinearLayout) rootView, imageView, titleView);
        }
        // getResourceName turns the missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
