/*
 * Binds the group_item layout: a LinearLayout root with a close image, a title text, a vaccine tag
 * layout, and a layout holding detail and hint texts. inflate inflates without attaching,
 * optionally adds the view to the parent itself, and then calls bind. bind resolves the children
 * by id one at a time. If any is missing it throws a NullPointerException that names the id. The
 * container field is not a lookup but the root itself.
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

public final class GroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeView;

    /**
     * Refers to the same object as rootView, which is exposed here under its own name.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout vaccineTagView;

    @NonNull
    public final TextView veroDetailText;

    @NonNull
    public final TextView veroHintText;

    @NonNull
    public final RelativeLayout veroLayout;

    private GroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
                             @NonNull LinearLayout container, @NonNull TextView titleText,
                             @NonNull RelativeLayout vaccineTagView, @NonNull TextView veroDetailText,
                             @NonNull TextView veroHintText, @NonNull RelativeLayout veroLayout) {
        // Set once from bind's results, and no field is ever reassigned.
        this.rootView = rootView;
        this.closeView = closeView;
        this.container = container;
        this.titleText = titleText;
        this.vaccineTagView = vaccineTagView;
        this.veroDetailText = veroDetailText;
        this.veroHintText = veroHintText;
        this.veroLayout = veroLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only. With attachToParent true, a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.close_view;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            // The container is the root cast to LinearLayout, so it can never be missing, and id
            // is not changed for it. The cast throws ClassCastException if the root is another
            // type.
            LinearLayout container = (LinearLayout) rootView;

            // The titleText field is looked up under R.id.title, not an id named after the field.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vaccine_tag_view;
            RelativeLayout vaccineTagView = ViewBindings.findChildViewById(rootView, id);
            if (vaccineTagView == null) {
                break missingId;
            }

            id = R.id.vero_detail_tv;
            TextView veroDetailText = ViewBindings.findChildViewById(rootView, id);
            if (veroDetailText == null) {
                break missingId;
            }

            id = R.id.vero_hint_tv;
            TextView veroHintText = ViewBindings.findChildViewById(rootView, id);
            if (veroHintText == null) {
                break missingId;
            }

            id = R.id.vero_rl;
            RelativeLayout veroLayout = ViewBindings.findChildViewById(rootView, id);
            if (veroLayout == null) {
                break missingId;
            }

            // rootView is cast a second time here, so container and rootView end up as the same
            // view.
            return new GroupItemBinding((LinearLayout) rootView, closeView, container, titleText,
                    vaccineTagView, veroDetailText, veroHintText, veroLayout);
        }
        // For example, if vero_hint_tv is absent, id holds R.id.vero_hint_tv, and the message
        // names that resource as package:id/vero_hint_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
