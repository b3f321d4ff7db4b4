/*
 * Holds typed references to the views of the item_vip_more_recommend layout: a rounded banner
 * image, its title and content texts, a divider view and an inner RelativeLayout, all under a
 * BaseLinearLayout root. The inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id and throws on the first one that is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ItemVipMoreRecommendBinding implements ViewBinding {

    @NonNull
    private final BaseLinearLayout rootView;

    @NonNull
    public final RoundCornerImageView banner;

    @NonNull
    public final TextView bannerContent;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final View line;

    /**
     * Found through the id R.id.root, not through the field's own name.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    private ItemVipMoreRecommendBinding(@NonNull BaseLinearLayout rootView, @NonNull RoundCornerImageView banner, @NonNull TextView bannerContent, @NonNull TextView bannerTitle, @NonNull View line, @NonNull RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerContent = bannerContent;
        this.bannerTitle = bannerTitle;
        this.line = line;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipMoreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipMoreRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself only when asked, so bind
        // receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.item_vip_more_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipMoreRecommendBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this block leaves id holding
        // the first missing view's id.
        missingId: {
            id = R.id.banner;
            RoundCornerImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_content;
            TextView bannerContent = ViewBindings.findChildViewById(rootView, id);
            if (bannerContent == null) {
                break missingId;
            }

            id = R.id.banner_title;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.root;
            RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a BaseLinearLayout; any other root type
            // throws ClassCastException.
            return new ItemVipMoreRecommendBinding((BaseLinearLayout) rootView, banner, bannerContent,
                    bannerTitle, line, rootContainer);
        }
        // The message names the missing view by its full resource name; a layout without
        // R.id.line, for example, fails with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
