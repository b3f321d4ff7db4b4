/*
 * Binds the food mark detail layout, whose root is a CustomNestedScrollView, to its text, image,
 * container and web views. inflate creates the layout and attaches it only when asked. bind then
 * resolves the children one by one in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The nestedScroll field is not looked up: it is the root view itself, so
 * it and getRoot return the same object.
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
import com.garritro.babyhealth.biz.virtualmoney.widget.CustomNestedScrollView;
import com.garritro.lib.ui.view.webview.BaseWebView;

public final class ActivityFoodMarkDetialBinding implements ViewBinding {
    @NonNull
    private final CustomNestedScrollView rootView;

    @NonNull
    public final TextView aliasTv;

    @NonNull
    public final TextView allergyTv;

    /**
     * Resolved from the id edit_Iv; the field name and the id differ.
     */
    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final TextView editTv;

    /**
     * Resolved from the id food_iv.
     */
    @NonNull
    public final ImageView foodIcon;

    @NonNull
    public final TextView likeTv;

    @NonNull
    public final LinearLayout markContentLl;

    @NonNull
    public final TextView markHintTv;

    @NonNull
    public final LinearLayout rootFoodLl;

    /**
     * Same object as rootView, exposed under a second name.
     */
    @NonNull
    public final CustomNestedScrollView nestedScroll;

    @NonNull
    public final BaseWebView webview;

    private ActivityFoodMarkDetialBinding(@NonNull CustomNestedScrollView rootView, @NonNull TextView aliasTv, @NonNull TextView allergyTv, @NonNull ImageView editIcon, @NonNull TextView editTv, @NonNull ImageView foodIcon, @NonNull TextView likeTv, @NonNull LinearLayout markContentLl, @NonNull TextView markHintTv, @NonNull LinearLayout rootFoodLl, @NonNull CustomNestedScrollView nestedScroll, @NonNull BaseWebView webview) {
        this.rootView = rootView;
        this.aliasTv = aliasTv;
        this.allergyTv = allergyTv;
        this.editIcon = editIcon;
        this.editTv = editTv;
        this.foodIcon = foodIcon;
        this.likeTv = likeTv;
        this.markContentLl = markContentLl;
        this.markHintTv = markHintTv;
        this.rootFoodLl = rootFoodLl;
        this.nestedScroll = nestedScroll;
        this.webview = webview;
    }

    @Override
    @NonNull
    public CustomNestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFoodMarkDetialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFoodMarkDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the root; a true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.activity_food_mark_detial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFoodMarkDetialBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves the failing id in it. Lookups run in
        // field order: if both webview and alias_tv are missing, the message names alias_tv.
        missingId: {
            id = R.id.alias_tv;
            TextView aliasTv = ViewBindings.findChildViewById(rootView, id);
            if (aliasTv == null) {
                break missingId;
            }

            id = R.id.allergy_tv;
            TextView allergyTv = ViewBindings.findChildViewById(rootView, id);
            if (allergyTv == null) {
                break missingId;
            }

            id = R.id.edit_Iv;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.edit_tv;
            TextView editTv = ViewBindings.findChildViewById(rootView, id);
            if (editTv == null) {
                break missingId;
            }

            id = R.id.food_iv;
            ImageView foodIcon = ViewBindings.findChildViewById(rootView, id);
            if (foodIcon == null) {
                break missingId;
            }

            id = R.id.like_tv;
            TextView likeTv = ViewBindings.findChildViewById(rootView, id);
            if (likeTv == null) {
                break missingId;
            }

            id = R.id.mark_content_ll;
            LinearLayout markContentLl = ViewBindings.findChildViewById(rootView, id);
            if (markContentLl == null) {
                break missingId;
            }

            id = R.id.mark_hint_tv;
            TextView markHintTv = ViewBindings.findChildViewById(rootView, id);
            if (markHintTv == null) {
                break missingId;
            }

            id = R.id.root_food_ll;
            LinearLayout rootFoodLl = ViewBindings.findChildViewById(rootView, id);
            if (rootFoodLl == null) {
                break missingId;
            }

            // Taken by cast rather than lookup, so this step can't fail on a missing id, only with
            // ClassCastException if the root is another type. id still holds root_food_ll here,
            // but nothing can break out before webview overwrites it.
            CustomNestedScrollView nestedScroll = (CustomNestedScrollView) rootView;

            id = R.id.webview;
            BaseWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and nestedScroll end up as
            // the same reference.
            return new ActivityFoodMarkDetialBinding((CustomNestedScrollView) rootView, aliasTv, allergyTv,
                    editIcon, editTv, foodIcon, likeTv, markContentLl, markHintTv, rootFoodLl, nestedScroll, webview);
        }
        // getResourceName maps the numeric id back to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
