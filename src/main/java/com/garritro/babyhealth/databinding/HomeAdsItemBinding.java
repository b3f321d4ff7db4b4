/*
 * Binds the home_ads_item layout with view binding: a LinearLayout root and fifteen required child
 * views, each held in a final field. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and passes that root to bind. bind looks up the children one by
 * one in a fixed order and builds the object only when all fifteen are present. The first missing
 * one aborts the lookup and is reported by its resource name.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HomeAdsItemBinding implements ViewBinding {

    /**
     * Private; read through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView adsTagView;

    @NonNull
    public final TextView adsTitle1View;

    @NonNull
    public final TextView authorView;

    @NonNull
    public final TextView commentView;

    /**
     * Backed by the view with id go_1; go2View below is backed by go_2.
     */
    @NonNull
    public final TextView go1View;

    @NonNull
    public final TextView go2View;

    /**
     * Backed by id image; imgView further down is a separate view with id img_view.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout imageArea;

    @NonNull
    public final View imageCoverView;

    @NonNull
    public final RoundCornerImageView imgView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView numberView;

    @NonNull
    public final RelativeLayout oneLayout;

    @NonNull
    public final View specialDetailItemMask;

    @NonNull
    public final RelativeLayout towLayout;

    /**
     * Private: instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private HomeAdsItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView adsTagView,
            @NonNull TextView adsTitle1View, @NonNull TextView authorView,
            @NonNull TextView commentView, @NonNull TextView go1View, @NonNull TextView go2View,
            @NonNull ImageView imageView, @NonNull RelativeLayout imageArea,
            @NonNull View imageCoverView, @NonNull RoundCornerImageView imgView,
            @NonNull TextView nameView, @NonNull TextView numberView,
            @NonNull RelativeLayout oneLayout, @NonNull View specialDetailItemMask,
            @NonNull RelativeLayout towLayout) {
        this.rootLayout = rootLayout;
        this.adsTagView = adsTagView;
        this.adsTitle1View = adsTitle1View;
        this.authorView = authorView;
        this.commentView = commentView;
        this.go1View = go1View;
        this.go2View = go2View;
        this.imageView = imageView;
        this.imageArea = imageArea;
        this.imageCoverView = imageCoverView;
        this.imgView = imgView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.oneLayout = oneLayout;
        this.specialDetailItemMask = specialDetailItemMask;
        this.towLayout = towLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the root's XML layout parameters
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeAdsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root, while false keeps
        // inflate returning the root itself rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.home_ads_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeAdsItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the first view that
        // was not found.
        int id;
        // Leaving this labeled block by break skips the constructor and falls through to the error
        // path; the only normal exit is the return at its end.
        missingId: {
            id = R.id.ads_tag_view;
            // Searches the views below rootView; a null result ends the lookup here, so later ids
            // are not checked.
            TextView adsTagView = ViewBindings.findChildViewById(rootView, id);
            if (adsTagView == null) {
                break missingId;
            }

            id = R.id.ads_title1_view;
            TextView adsTitle1View = ViewBindings.findChildViewById(rootView, id);
            if (adsTitle1View == null) {
                break missingId;
            }

            id = R.id.author_view;
            TextView authorView = ViewBindings.findChildViewById(rootView, id);
            if (authorView == null) {
                break missingId;
            }

            id = R.id.comment_view;
            TextView commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.go_1;
            TextView go1View = ViewBindings.findChildViewById(rootView, id);
            if (go1View == null) {
                break missingId;
            }

            id = R.id.go_2;
            TextView go2View = ViewBindings.findChildViewById(rootView, id);
            if (go2View == null) {
                break missingId;
            }

            id = R.id.image;
            // Assigned as ImageView; a view of another type under this id fails the assignment
            // with ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_area;
            RelativeLayout imageArea = ViewBindings.findChildViewById(rootView, id);
            if (imageArea == null) {
                break missingId;
            }

            id = R.id.image_cover_view;
            View imageCoverView = ViewBindings.findChildViewById(rootView, id);
            if (imageCoverView == null) {
                break missingId;
            }

            id = R.id.img_view;
            RoundCornerImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.number_view;
            TextView numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }

            id = R.id.one_layout;
            RelativeLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneLayout == null) {
                break missingId;
            }

            id = R.id.special_detail_item_mask;
            View specialDetailItemMask = ViewBindings.findChildViewById(rootView, id);
            if (specialDetailItemMask == null) {
                break missingId;
            }

            id = R.id.tow_layout;
            RelativeLayout towLayout = ViewBindings.findChildViewById(rootView, id);
            if (towLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new HomeAdsItemBinding((LinearLayout) rootView, adsTagView, adsTitle1View,
                    authorView, commentView, go1View, go2View, imageView, imageArea,
                    imageCoverView, imgView, nameView, numberView, oneLayout, specialDetailItemMask,
                    towLayout);
        }
        // Example: with ads_tag_view and ads_title1_view found but author_view absent, id is
        // R.id.author_view here, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so a missing view surfaces the same way as a null
        // reference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
