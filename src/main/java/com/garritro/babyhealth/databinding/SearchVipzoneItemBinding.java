/*
 * Gives typed access to the views of the search_vipzone_item layout: a LinearLayout root and
 * eleven child views, among them library BaseButton, BaseTextView and BaseLinearLayout types. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every child by ID
 * in a fixed order and creates the binding only when all eleven are found; otherwise it throws and
 * names the missing ID. All fields are final and set once by the private constructor, so instances
 * come only from inflate or bind.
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
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;

/**
 * Holds references only. The fields do not follow later changes to the view tree, so a re-inflated
 * layout needs a new binding from bind.
 */
public final class SearchVipzoneItemBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. The narrowed LinearLayout return type still meets
     * the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView audioIcon;

    @NonNull
    public final BaseButton btItemVipzoneSearchEnter;

    @NonNull
    public final BaseTextView content;

    @NonNull
    public final ImageView ivItemSearchVipzone;

    @NonNull
    public final LinearLayout knowledgeTitleView;

    @NonNull
    public final BaseTextView ktitle;

    @NonNull
    public final BaseLinearLayout llItemVipzoneCourse;

    @NonNull
    public final LinearLayout llItemVipzoneSearchAudio;

    @NonNull
    public final TextView topicContent;

    @NonNull
    public final TextView topicReadCount;

    @NonNull
    public final TextView topicTitle;

    private SearchVipzoneItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioIcon,
            @NonNull BaseButton btItemVipzoneSearchEnter, @NonNull BaseTextView content,
            @NonNull ImageView ivItemSearchVipzone, @NonNull LinearLayout knowledgeTitleView,
            @NonNull BaseTextView ktitle, @NonNull BaseLinearLayout llItemVipzoneCourse,
            @NonNull LinearLayout llItemVipzoneSearchAudio, @NonNull TextView topicContent,
            @NonNull TextView topicReadCount, @NonNull TextView topicTitle) {
        this.rootView = rootView;
        this.audioIcon = audioIcon;
        this.btItemVipzoneSearchEnter = btItemVipzoneSearchEnter;
        this.content = content;
        this.ivItemSearchVipzone = ivItemSearchVipzone;
        this.knowledgeTitleView = knowledgeTitleView;
        this.ktitle = ktitle;
        this.llItemVipzoneCourse = llItemVipzoneCourse;
        this.llItemVipzoneSearchAudio = llItemVipzoneSearchAudio;
        this.topicContent = topicContent;
        this.topicReadCount = topicReadCount;
        this.topicTitle = topicTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for the root from, and
     * nothing is attached.
     */
    @NonNull
    public static SearchVipzoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchVipzoneItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // the parent. The parent still supplies layout params. Attaching happens in the next step
        // instead.
        View root = inflater.inflate(R.layout.search_vipzone_item, parent, false);
        // A true attachToParent needs a non-null parent. With a null parent, addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all eleven IDs. The root must be a LinearLayout, or
     * the cast at construction throws ClassCastException.
     */
    @NonNull
    public static SearchVipzoneItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Each step writes its ID to id before the lookup, so a break leaves id naming the view
        // that was not found. For example, if ktitle is absent, the first five lookups succeed, id
        // holds R.id.ktitle, and control jumps past the block to the throw.
        missingId: {
            id = R.id.audio_icon;
            ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
            if (audioIcon == null) {
                break missingId;
            }

            id = R.id.bt_item_vipzone_search_enter;
            BaseButton btItemVipzoneSearchEnter = ViewBindings.findChildViewById(rootView, id);
            if (btItemVipzoneSearchEnter == null) {
                break missingId;
            }

            id = R.id.content;
            BaseTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_item_search_vipzone;
            ImageView ivItemSearchVipzone = ViewBindings.findChildViewById(rootView, id);
            if (ivItemSearchVipzone == null) {
                break missingId;
            }

            id = R.id.knowledge_title_view;
            LinearLayout knowledgeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeTitleView == null) {
                break missingId;
            }

            id = R.id.ktitle;
            BaseTextView ktitle = ViewBindings.findChildViewById(rootView, id);
            if (ktitle == null) {
                break missingId;
            }

            id = R.id.ll_item_vipzone_course;
            BaseLinearLayout llItemVipzoneCourse = ViewBindings.findChildViewById(rootView, id);
            if (llItemVipzoneCourse == null) {
                break missingId;
            }

            id = R.id.ll_item_vipzone_search_audio;
            LinearLayout llItemVipzoneSearchAudio = ViewBindings.findChildViewById(rootView, id);
            if (llItemVipzoneSearchAudio == null) {
                break missingId;
            }

            id = R.id.topic_content;
            TextView topicContent = ViewBindings.findChildViewById(rootView, id);
            if (topicContent == null) {
                break missingId;
            }

            id = R.id.topic_read_count;
            TextView topicReadCount = ViewBindings.findChildViewById(rootView, id);
            if (topicReadCount == null) {
                break missingId;
            }

            id = R.id.topic_title;
            TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
            if (topicTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups have returned non-null views.
            return new SearchVipzoneItemBinding((LinearLayout) rootView, audioIcon,
                    btItemVipzoneSearchEnter, content, ivItemSearchVipzone, knowledgeTitleView,
                    ktitle, llItemVipzoneCourse, llItemVipzoneSearchAudio, topicContent,
                    topicReadCount, topicTitle);
        }
        // getResourceName turns the integer ID into a full name of the form package:id/entry, so
        // the message is readable. It throws Resources.NotFoundException if these resources do not
        // know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
