/*
 * Gathers the views of the fragment_story_detail layout into one object whose root is a
 * ScrollView. inflate creates the tree and passes its root to bind. bind looks up eleven children
 * by id and stops with a named error at the first one missing. The root is not looked up; it is
 * cast to ScrollView and stored twice, once as the private root and once as the public scrollView
 * field. getRoot returns that same ScrollView.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.PKView;

public final class FragmentStoryDetailBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot. It is the same object as the public scrollView field.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final KnowledgeWebView storyDetailContent;
    /**
     * Typed as plain View, so callers get only View members from it. The father and mother fields
     * are typed the same way.
     */
    @NonNull
    public final View storyDetailDividerImg;
    @NonNull
    public final View storyDetailFather;
    @NonNull
    public final ImageView storyDetailImage;
    /**
     * Not a separate child. bind fills it with the root itself, so callers can reach the
     * ScrollView through a named field as well as through getRoot.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View storyDetailMother;
    @NonNull
    public final PKView storyDetailPkview;
    @NonNull
    public final CircleImageView storyDetailTipDot;
    @NonNull
    public final RelativeLayout storyDetailTipLayout;
    @NonNull
    public final TextView storyDetailTipText;
    @NonNull
    public final TextView storyDetailTipTitle;
    @NonNull
    public final TextView storyDetailTitle;

    /**
     * Arguments are stored in the order given, and the call at the end of bind supplies the root
     * cast twice: as rootView and again as scrollView.
     */
    private FragmentStoryDetailBinding(@NonNull ScrollView rootView,
                                       @NonNull KnowledgeWebView storyDetailContent,
                                       @NonNull View storyDetailDividerImg,
                                       @NonNull View storyDetailFather,
                                       @NonNull ImageView storyDetailImage,
                                       @NonNull ScrollView scrollView,
                                       @NonNull View storyDetailMother,
                                       @NonNull PKView storyDetailPkview,
                                       @NonNull CircleImageView storyDetailTipDot,
                                       @NonNull RelativeLayout storyDetailTipLayout,
                                       @NonNull TextView storyDetailTipText,
                                       @NonNull TextView storyDetailTipTitle,
                                       @NonNull TextView storyDetailTitle) {
        this.rootView = rootView;
        this.storyDetailContent = storyDetailContent;
        this.storyDetailDividerImg = storyDetailDividerImg;
        this.storyDetailFather = storyDetailFather;
        this.storyDetailImage = storyDetailImage;
        this.scrollView = scrollView;
        this.storyDetailMother = storyDetailMother;
        this.storyDetailPkview = storyDetailPkview;
        this.storyDetailTipDot = storyDetailTipDot;
        this.storyDetailTipLayout = storyDetailTipLayout;
        this.storyDetailTipText = storyDetailTipText;
        this.storyDetailTipTitle = storyDetailTipTitle;
        this.storyDetailTitle = storyDetailTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout root, which bind
        // requires, instead of the parent. The parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_story_detail, parent, false);
        if (attachToParent) {
            // Manual attach after inflation keeps the binding tied to the layout root. When
            // attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoryDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each failed lookup breaks out with id naming the missing view. Falling off the end of
        // the block is therefore only possible through a break, since success returns inside.
        missingId: {
            id = R.id.story_detail_content;
            // The generic lookup result is cast to KnowledgeWebView on assignment. A view of a
            // different class with this id throws ClassCastException here rather than being
            // reported as missing.
            KnowledgeWebView storyDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailContent == null) {
                break missingId;
            }

            id = R.id.story_detail_divider_img;
            View storyDetailDividerImg = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailDividerImg == null) {
                break missingId;
            }

            id = R.id.story_detail_father;
            View storyDetailFather = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailFather == null) {
                break missingId;
            }

            id = R.id.story_detail_image;
            ImageView storyDetailImage = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailImage == null) {
                break missingId;
            }

            // The cast runs midway through the lookups. If the root is not a ScrollView, the
            // ClassCastException is thrown here, before story_detail_mother and the later ids are
            // checked, so no missing-id message appears for them.
            ScrollView scrollView = (ScrollView) rootView;

            // Lookups after the cast follow the same break-on-null rule as the ones before it.
            id = R.id.story_detail_mother;
            View storyDetailMother = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailMother == null) {
                break missingId;
            }

            id = R.id.story_detail_pkview;
            PKView storyDetailPkview = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailPkview == null) {
                break missingId;
            }

            id = R.id.story_detail_tip_dot;
            CircleImageView storyDetailTipDot = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailTipDot == null) {
                break missingId;
            }

            id = R.id.story_detail_tip_layout;
            RelativeLayout storyDetailTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailTipLayout == null) {
                break missingId;
            }

            id = R.id.story_detail_tip_text;
            TextView storyDetailTipText = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailTipText == null) {
                break missingId;
            }

            id = R.id.story_detail_tip_title;
            TextView storyDetailTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailTipTitle == null) {
                break missingId;
            }

            id = R.id.story_detail_title;
            TextView storyDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (storyDetailTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. Both rootView and scrollView receive
            // the same root, cast to ScrollView.
            return new FragmentStoryDetailBinding((ScrollView) rootView, storyDetailContent,
                    storyDetailDividerImg, storyDetailFather, storyDetailImage, scrollView,
                    storyDetailMother, storyDetailPkview, storyDetailTipDot, storyDetailTipLayout,
                    storyDetailTipText, storyDetailTipTitle, storyDetailTitle);
        }
        // The failing id becomes its package:type/entry name, such as one ending in
        // id/story_detail_tip_dot when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
