/*
 * Gives typed access to the root and thirteen child views of the home_coup_item_view layout. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up each child by id in a
 * fixed order, throws on the first one missing, and otherwise builds the binding through the
 * private constructor. The binding holds only final references, so one instance belongs to exactly
 * one inflated view tree.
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
import com.garritro.babyhealth.biz.home.widget.RemoveFeedItemView;
import com.garritro.babyhealth.biz.home.widget.UserTagView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * A view binding class for the layout file <code>home_coup_item_view.xml</code>.
 * <p>
 * Rather than creating instances of this class directly, you can use<ul>
 * <li>{@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or</li>
 * <li>{@link #bind(android.view.View)}</li>
 * </ul>
 */
public final class HomeCoupItemViewBinding implements ViewBinding {

    /**
     * The inflated root, which bind casts to LinearLayout; getRoot() returns it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final BaseTextView agreeCountView;

    @NonNull
    public final RemoveFeedItemView closeTipView;

    /**
     * Filled from id coup_layout, not an id matching the field name.
     */
    @NonNull
    public final RelativeLayout couponLayout;

    @NonNull
    public final CircleImageView headerMiniImg;

    @NonNull
    public final CompleteGridView imageListView;

    @NonNull
    public final RoundCornerImageView imageView;

    @NonNull
    public final ImageView memberTipsView;

    @NonNull
    public final BaseTextView readCountView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final BaseTextView titleView;

    @NonNull
    public final LinearLayout userLayout;

    /**
     * Filled from id user_name.
     */
    @NonNull
    public final BaseTextView userNameView;

    @NonNull
    public final UserTagView userTagView;

    /**
     * Argument order here must match the single call in bind; swapping two views of the same type,
     * such as two BaseTextView fields, would compile but wire them wrongly.
     */
    private HomeCoupItemViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull BaseTextView agreeCountView, @NonNull RemoveFeedItemView closeTipView,
            @NonNull RelativeLayout couponLayout, @NonNull CircleImageView headerMiniImg,
            @NonNull CompleteGridView imageListView, @NonNull RoundCornerImageView imageView,
            @NonNull ImageView memberTipsView, @NonNull BaseTextView readCountView,
            @NonNull TextView tagView, @NonNull BaseTextView titleView,
            @NonNull LinearLayout userLayout, @NonNull BaseTextView userNameView,
            @NonNull UserTagView userTagView) {
        this.rootLayout = rootLayout;
        this.agreeCountView = agreeCountView;
        this.closeTipView = closeTipView;
        this.couponLayout = couponLayout;
        this.headerMiniImg = headerMiniImg;
        this.imageListView = imageListView;
        this.imageView = imageView;
        this.memberTipsView = memberTipsView;
        this.readCountView = readCountView;
        this.tagView = tagView;
        this.titleView = titleView;
        this.userLayout = userLayout;
        this.userNameView = userNameView;
        this.userTagView = userTagView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the layout_* attributes on the layout's root element are not
     * applied and nothing is attached.
     */
    @NonNull
    public static HomeCoupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCoupItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attach is false here, and the manual
        // addView below does the attaching. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.home_coup_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCoupItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, so the error can name it.
        int id;
        // Each view is required. The first null lookup breaks out with id still naming that view.
        // For example, if both tag_view and title_view are absent, the error names tag_view
        // because it is checked first. Lookups search the root's children only.
        missingId: {
            id = R.id.agree_count_view;
            BaseTextView agreeCountView = ViewBindings.findChildViewById(rootView, id);
            if (agreeCountView == null) {
                break missingId;
            }

            id = R.id.close_tip_view;
            RemoveFeedItemView closeTipView = ViewBindings.findChildViewById(rootView, id);
            if (closeTipView == null) {
                break missingId;
            }

            // The id is coup_layout while the field is couponLayout. Keep both sides in step when
            // renaming.
            id = R.id.coup_layout;
            RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.header_mini_img;
            CircleImageView headerMiniImg = ViewBindings.findChildViewById(rootView, id);
            if (headerMiniImg == null) {
                break missingId;
            }

            id = R.id.image_list_view;
            CompleteGridView imageListView = ViewBindings.findChildViewById(rootView, id);
            if (imageListView == null) {
                break missingId;
            }

            id = R.id.image_view;
            RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.member_tips_view;
            ImageView memberTipsView = ViewBindings.findChildViewById(rootView, id);
            if (memberTipsView == null) {
                break missingId;
            }

            id = R.id.read_count_view;
            BaseTextView readCountView = ViewBindings.findChildViewById(rootView, id);
            if (readCountView == null) {
                break missingId;
            }

            id = R.id.tag_view;
            TextView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.title_view;
            BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.user_layout;
            LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            // The id is user_name while the field is userNameView.
            id = R.id.user_name;
            BaseTextView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            id = R.id.user_tag_view;
            UserTagView userTagView = ViewBindings.findChildViewById(rootView, id);
            if (userTagView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // was found.
            return new HomeCoupItemViewBinding((LinearLayout) rootView, agreeCountView,
                    closeTipView, couponLayout, headerMiniImg, imageListView, imageView,
                    memberTipsView, readCountView, tagView, titleView, userLayout, userNameView,
                    userTagView);
        }
        // Only reached via a break. getResourceName throws Resources.NotFoundException if the id
        // is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
