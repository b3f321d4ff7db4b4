/*
 * Holds typed references to the views of the consult_mine_header layout, so callers need no
 * repeated view lookups. A binding is made in one of two ways: inflate or inflateAndAttach builds
 * the view tree and passes its root to bind, or bind is called directly on a root that is already
 * inflated. bind looks up five required children and wraps them together with the root. If any
 * child is absent it throws instead of returning a partial binding. The instance keeps no state
 * beyond these final references.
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

public final class ConsultMineHeaderBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to LinearLayout, so a layout whose
     * root is another type fails with ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ImageView hintImage;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final TextView titleView;

    private ConsultMineHeaderBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull TextView hintView,
                                     @NonNull ImageView hintImage,
                                     @NonNull LinearLayout hintLayout,
                                     @NonNull LinearLayout searchView,
                                     @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.hintView = hintView;
        this.hintImage = hintImage;
        this.hintLayout = hintLayout;
        this.searchView = searchView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConsultMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ConsultMineHeaderBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be made from it. attachToRoot
        // stays false, so inflate returns the layout root itself rather than the parent, and bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.consult_mine_header, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultMineHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still names the first missing
        // view for the exception below.
        int id;
        id = R.id.consult_main_header_hint;
        TextView hintView = ViewBindings.findChildViewById(rootView, id);
        if (hintView != null) {
            id = R.id.consult_main_header_hint_img;
            ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
            if (hintImage != null) {
                id = R.id.consult_main_header_hint_layout;
                LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
                if (hintLayout != null) {
                    id = R.id.search_view;
                    LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
                    if (searchView != null) {
                        id = R.id.title;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            // Reached only when all five lookups succeed. The root itself is never
                            // looked up, only cast.
                            return new ConsultMineHeaderBinding((LinearLayout) rootView, hintView, hintImage,
                                    hintLayout, searchView, titleView);
                        }
                    }
                }
            }
        }
        // Example: if consult_main_header_hint and consult_main_header_hint_img are found but
        // consult_main_header_hint_layout is not, id still holds that third id, and the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
