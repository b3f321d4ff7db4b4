/*
 * Collects the child views of the fragment_item_home_commercial layout, whose root is a
 * LinearLayout, into final fields. The inflate overloads build the layout and pass it to bind.
 * bind looks up six children by id in a fixed order, uses the root itself as the container, and
 * builds the instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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

public final class FragmentItemHomeCommercialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView adsImage;

    @NonNull
    public final TextView fixInfor;

    @NonNull
    public final TextView moreBtn;

    @NonNull
    public final RelativeLayout moreShopLayout;

    @NonNull
    public final TextView moreTextView;

    /**
     * The same object as the private root, since bind passes rootView for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView tagBg;

    /**
     * Private; only bind calls it, and only after every lookup has returned a non-null view.
     */
    private FragmentItemHomeCommercialBinding(@NonNull LinearLayout rootView, @NonNull ImageView adsImage,
                                              @NonNull TextView fixInfor, @NonNull TextView moreBtn,
                                              @NonNull RelativeLayout moreShopLayout, @NonNull TextView moreTextView,
                                              @NonNull LinearLayout container, @NonNull ImageView tagBg) {
        this.rootLayout = rootView;
        this.adsImage = adsImage;
        this.fixInfor = fixInfor;
        this.moreBtn = moreBtn;
        this.moreShopLayout = moreShopLayout;
        this.moreTextView = moreTextView;
        this.container = container;
        this.tagBg = tagBg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentItemHomeCommercialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout_ attributes have no parent to build
        // params from until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemHomeCommercialBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params only; attaching by hand afterwards keeps the returned
        // view the layout's root, and root must be non-null when attachToRoot is true.
        View root2 = inflater.inflate(R.layout.fragment_item_home_commercial, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static FragmentItemHomeCommercialBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; for example, if ads_image, fix_infor and more_btn are
        // found but more_shop_layout is not, the exception names more_shop_layout and tag_bg is
        // never searched.
        int id = R.id.ads_image;
        ImageView adsImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ads_image);
        if (adsImage != null) {
            id = R.id.fix_infor;
            TextView fixInfor = (TextView) ViewBindings.findChildViewById(rootView, R.id.fix_infor);
            if (fixInfor != null) {
                id = R.id.more_btn;
                TextView moreBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_btn);
                if (moreBtn != null) {
                    id = R.id.more_shop_layout;
                    RelativeLayout moreShopLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.more_shop_layout);
                    if (moreShopLayout != null) {
                        id = R.id.more_text_view;
                        TextView moreTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_text_view);
                        if (moreTextView != null) {
                            // the root view itself serves as the container
                            LinearLayout container = (LinearLayout) rootView;
                            // id jumps from more_text_view to tag_bg, since the container needs no
                            // search.
                            id = R.id.tag_bg;
                            ImageView tagBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tag_bg);
                            if (tagBg != null) {
                                // Reached only when all six lookups succeeded; rootView is passed
                                // as both root and container.
                                return new FragmentItemHomeCommercialBinding((LinearLayout) rootView, adsImage, fixInfor, moreBtn, moreShopLayout, moreTextView, container, tagBg);
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found
        String missingId = "Missing required view with ID: ";
        // getResourceName turns the numeric id into package:type/name text for the exception
        // message.
        String rid = rootView.getResources().getResourceName(id);
        throw new NullPointerException(missingId.concat(rid));
    }
}
