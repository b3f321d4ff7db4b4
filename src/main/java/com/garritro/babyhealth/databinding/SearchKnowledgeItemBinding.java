/*
 * Holds typed references to the views of the search_knowledge_item layout, whose root must be a
 * LinearLayout. The inflate methods create the view tree from that layout and pass it to bind.
 * bind looks up thirteen child views by id in a fixed order and builds an instance only when all
 * of them are found. A missing view stops the lookup and ends in a NullPointerException that names
 * the resource, so callers get either a complete binding or none. Every view field is final and is
 * set once by the private constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class SearchKnowledgeItemBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot; every other field is a view found under it.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView audioIcon;

    @NonNull
    public final BaseTextView content;

    @NonNull
    public final BaseTextView courseContentView;

    @NonNull
    public final RoundCornerImageView courseImageView;

    @NonNull
    public final BaseTextView courseTitleView;

    @NonNull
    public final RelativeLayout courseView;

    @NonNull
    public final ImageView searchVipTag;

    @NonNull
    public final LinearLayout knowledgeTitleView;

    @NonNull
    public final LinearLayout knowledgeView;

    @NonNull
    public final BaseTextView ktitle;

    @NonNull
    public final LinearLayout searchKnowledgeKeywordLayout;

    @NonNull
    public final KeywordView searchKnowledgeKeywordView;

    @NonNull
    public final View searchKnowledgeVip;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; the
     * argument order matches the call at the end of bind.
     */
    private SearchKnowledgeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioIcon,
            @NonNull BaseTextView content, @NonNull BaseTextView courseContentView,
            @NonNull RoundCornerImageView courseImageView, @NonNull BaseTextView courseTitleView,
            @NonNull RelativeLayout courseView, @NonNull ImageView searchVipTag,
            @NonNull LinearLayout knowledgeTitleView, @NonNull LinearLayout knowledgeView,
            @NonNull BaseTextView ktitle, @NonNull LinearLayout searchKnowledgeKeywordLayout,
            @NonNull KeywordView searchKnowledgeKeywordView, @NonNull View searchKnowledgeVip) {
        this.root = rootView;
        this.audioIcon = audioIcon;
        this.content = content;
        this.courseContentView = courseContentView;
        this.courseImageView = courseImageView;
        this.courseTitleView = courseTitleView;
        this.courseView = courseView;
        this.searchVipTag = searchVipTag;
        this.knowledgeTitleView = knowledgeTitleView;
        this.knowledgeView = knowledgeView;
        this.ktitle = ktitle;
        this.searchKnowledgeKeywordLayout = searchKnowledgeKeywordLayout;
        this.searchKnowledgeKeywordView = searchKnowledgeKeywordView;
        this.searchKnowledgeVip = searchKnowledgeVip;
    }

    /**
     * Returns the same LinearLayout that bind was given, ready to be placed in a list row or
     * container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root is not attached anywhere and its layout_ attributes
     * get no parent to become layout params for.
     */
    @NonNull
    public static SearchKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the
        // item's own root rather than the parent, while passing the parent still lets its layout
        // params apply. When attachToParent is true the parent must be non-null, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.search_knowledge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchKnowledgeItemBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id still set.
        int id;
        // Each step assigns id before the lookup, so after a break id still names the view that
        // was not found. The views are checked in the same order as the fields are declared.
        missingId: {
            id = R.id.audio_icon;
            ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
            if (audioIcon == null) {
                break missingId;
            }

            id = R.id.content;
            BaseTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.course_content_view;
            BaseTextView courseContentView = ViewBindings.findChildViewById(rootView, id);
            if (courseContentView == null) {
                break missingId;
            }

            id = R.id.course_image_view;
            RoundCornerImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
            if (courseImageView == null) {
                break missingId;
            }

            id = R.id.course_title_view;
            BaseTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
            if (courseTitleView == null) {
                break missingId;
            }

            id = R.id.course_view;
            RelativeLayout courseView = ViewBindings.findChildViewById(rootView, id);
            if (courseView == null) {
                break missingId;
            }

            id = R.id.iv_search_vip_tag;
            ImageView searchVipTag = ViewBindings.findChildViewById(rootView, id);
            if (searchVipTag == null) {
                break missingId;
            }

            id = R.id.knowledge_title_view;
            LinearLayout knowledgeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeTitleView == null) {
                break missingId;
            }

            id = R.id.knowledge_view;
            LinearLayout knowledgeView = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeView == null) {
                break missingId;
            }

            id = R.id.ktitle;
            BaseTextView ktitle = ViewBindings.findChildViewById(rootView, id);
            if (ktitle == null) {
                break missingId;
            }

            id = R.id.search_knowledge_keyword_layout;
            LinearLayout searchKnowledgeKeywordLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchKnowledgeKeywordLayout == null) {
                break missingId;
            }

            id = R.id.search_knowledge_keyword_view;
            KeywordView searchKnowledgeKeywordView = ViewBindings.findChildViewById(rootView, id);
            if (searchKnowledgeKeywordView == null) {
                break missingId;
            }

            id = R.id.search_knowledge_vip;
            View searchKnowledgeVip = ViewBindings.findChildViewById(rootView, id);
            if (searchKnowledgeVip == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. The cast requires the
            // passed view to be a LinearLayout; otherwise a ClassCastException is thrown here.
            return new SearchKnowledgeItemBinding((LinearLayout) rootView, audioIcon, content, courseContentView,
                    courseImageView, courseTitleView, courseView, searchVipTag, knowledgeTitleView, knowledgeView,
                    ktitle, searchKnowledgeKeywordLayout, searchKnowledgeKeywordView, searchKnowledgeVip);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // content view gives a message ending in id/content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
