/*
 * Gives typed access to the dialog_knowledge_back_guide layout under a root LinearLayout. It holds
 * a RemoveFeedItemView close control, a cover image with rounded corners, a member tips image,
 * collect and read count texts, a tag text and a title. inflate creates the tree and bind resolves
 * the seven children by id, one after another. The private constructor runs only once every child
 * has been found, so every public field is non-null for the life of the binding.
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
import com.garritro.babyhealth.biz.home.widget.RemoveFeedItemView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class DialogKnowledgeBackGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RemoveFeedItemView closeTipView;

    @NonNull
    public final BaseTextView collectCountView;

    /**
     * Filled from the view with id image_view, not from an id named after the field.
     */
    @NonNull
    public final RoundCornerImageView coverImageView;

    @NonNull
    public final ImageView memberTipsView;

    @NonNull
    public final BaseTextView readCountView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final BaseTextView titleView;

    private DialogKnowledgeBackGuideBinding(@NonNull LinearLayout rootView,
            @NonNull RemoveFeedItemView closeTipView, @NonNull BaseTextView collectCountView,
            @NonNull RoundCornerImageView coverImageView, @NonNull ImageView memberTipsView,
            @NonNull BaseTextView readCountView, @NonNull TextView tagView, @NonNull BaseTextView titleView) {
        this.rootLayout = rootView;
        this.closeTipView = closeTipView;
        this.collectCountView = collectCountView;
        this.coverImageView = coverImageView;
        this.memberTipsView = memberTipsView;
        this.readCountView = readCountView;
        this.tagView = tagView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogKnowledgeBackGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKnowledgeBackGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off keeps root pointing at the inflated layout itself, which
        // bind needs. The parent, if given, only supplies layout parameters until the optional
        // addView below.
        View root = inflater.inflate(R.layout.dialog_knowledge_back_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKnowledgeBackGuideBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id set.
        int id;
        // The seven lookups run in the order close_tip_view, collect_count_view, image_view,
        // member_tips_view, read_count_view, tag_view, title_view.
        missingId: {
            id = R.id.close_tip_view;
            RemoveFeedItemView closeTipView = ViewBindings.findChildViewById(rootView, id);
            if (closeTipView == null) {
                break missingId;
            }

            id = R.id.collect_count_view;
            BaseTextView collectCountView = ViewBindings.findChildViewById(rootView, id);
            if (collectCountView == null) {
                break missingId;
            }

            id = R.id.image_view;
            // The view's type comes from this assignment, so a view of another class under this id
            // fails with a ClassCastException rather than the missing-view error.
            RoundCornerImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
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

            return new DialogKnowledgeBackGuideBinding((LinearLayout) rootView, closeTipView,
                    collectCountView, coverImageView, memberTipsView, readCountView, tagView, titleView);
        }
        // This line is reached only through a break, so id always names a child that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
