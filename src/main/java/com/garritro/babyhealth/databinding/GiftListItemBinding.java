/*
 * Binds the gift_list_item layout: a RelativeLayout root holding a divider, a cover image, a
 * content layout and three texts (gift name, time and user name). inflate always inflates without
 * attaching and then adds the view itself if asked, and then calls bind. bind looks up each
 * required child by id in a fixed order. The first missing view ends the search with a
 * NullPointerException that names that view's resource id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class GiftListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView giftCover;

    @NonNull
    public final RelativeLayout giftListItemContentLayout;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftTime;

    @NonNull
    public final TextView userName;

    private GiftListItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
                                @NonNull ImageView giftCover, @NonNull RelativeLayout giftListItemContentLayout,
                                @NonNull TextView giftName, @NonNull TextView giftTime,
                                @NonNull TextView userName) {
        // All fields are final and set once here, so a binding always refers to the views found
        // when bind ran.
        this.rootView = rootView;
        this.divider = divider;
        this.giftCover = giftCover;
        this.giftListItemContentLayout = giftListItemContentLayout;
        this.giftName = giftName;
        this.giftTime = giftTime;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false lets the parent supply layout params without attaching the
        // view. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.gift_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the view was attached, the binding wraps the inflated root, not the
        // parent.
        return bind(root);
    }

    @NonNull
    public static GiftListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching. Breaking out of the labeled block
        // therefore leaves id naming the first view that was not found, and later ids are never
        // searched.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.gift_cover;
            ImageView giftCover = ViewBindings.findChildViewById(rootView, id);
            if (giftCover == null) {
                break missingId;
            }

            id = R.id.gift_list_item_content_layout;
            RelativeLayout giftListItemContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftListItemContentLayout == null) {
                break missingId;
            }

            id = R.id.gift_name;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.gift_time;
            TextView giftTime = ViewBindings.findChildViewById(rootView, id);
            if (giftTime == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Casts rootView to RelativeLayout, which throws ClassCastException if the layout's
            // root is some other type.
            return new GiftListItemBinding((RelativeLayout) rootView, divider, giftCover,
                    giftListItemContentLayout, giftName, giftTime, userName);
        }
        // getResourceName returns a package:type/entry name. For example, if gift_time is absent,
        // id still holds R.id.gift_time, and the message ends with ":id/gift_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
