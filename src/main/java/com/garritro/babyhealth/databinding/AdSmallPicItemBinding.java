/*
 * Wraps the ad_small_pic_item layout in a binding whose public final fields point at its views.
 * inflate creates the view tree and hands it to bind. bind resolves nine required descendants by
 * id and stores them with the root. The only constructor is private and is reached only after
 * every lookup succeeds, so every field of an existing instance is non-null. Callers reach child
 * views through the fields and use getRoot for the tree itself.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class AdSmallPicItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTextView collectCountView;

    @NonNull
    public final TextView extView;

    @NonNull
    public final RoundCornerImageView imageView;

    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final LinearLayout descLayout;

    /**
     * Typed as plain View, so only View-level methods are available on it without a cast.
     */
    @NonNull
    public final View leftTagView;

    @NonNull
    public final BaseTextView readCountView;

    @NonNull
    public final KeywordView tagView;

    @NonNull
    public final BaseTextView titleView;

    private AdSmallPicItemBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTextView collectCountView, @NonNull TextView extView,
            @NonNull RoundCornerImageView imageView, @NonNull RelativeLayout bodyLayout,
            @NonNull LinearLayout descLayout, @NonNull View leftTagView,
            @NonNull BaseTextView readCountView, @NonNull KeywordView tagView,
            @NonNull BaseTextView titleView) {
        this.rootView = rootView;
        this.collectCountView = collectCountView;
        this.extView = extView;
        this.imageView = imageView;
        this.bodyLayout = bodyLayout;
        this.descLayout = descLayout;
        this.leftTagView = leftTagView;
        this.readCountView = readCountView;
        this.tagView = tagView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind.
        return rootView;
    }

    @NonNull
    public static AdSmallPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes and attaches the view
        // nowhere, so the caller must set params before adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdSmallPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attachment is done by hand below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.ad_small_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static AdSmallPicItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first null. If several ids are missing,
        // only the first in this order is named in the error, starting from
        // small_collect_count_view.
        missingId:
        {
            id = R.id.small_collect_count_view;
            BaseTextView collectCountView = ViewBindings.findChildViewById(rootView, id);
            if (collectCountView == null) {
                break missingId;
            }

            id = R.id.small_ext_view;
            TextView extView = ViewBindings.findChildViewById(rootView, id);
            if (extView == null) {
                break missingId;
            }

            id = R.id.small_image_view;
            RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.small_layout_body;
            RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.small_layout_desc;
            LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            id = R.id.small_left_tag_view;
            View leftTagView = ViewBindings.findChildViewById(rootView, id);
            if (leftTagView == null) {
                break missingId;
            }

            id = R.id.small_read_count_view;
            BaseTextView readCountView = ViewBindings.findChildViewById(rootView, id);
            if (readCountView == null) {
                break missingId;
            }

            id = R.id.small_tag_view;
            KeywordView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.small_title_view;
            BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All nine views have passed their null checks by this point. The root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new AdSmallPicItemBinding((LinearLayout) rootView, collectCountView, extView,
                    imageView, bodyLayout, descLayout, leftTagView, readCountView, tagView,
                    titleView);
        }
        // getResourceName turns the numeric id into a package:type/name string for the message. It
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
