/*
 * Gives typed access to the views of the consult case detail screen, whose root is a ScrollView.
 * The screen shows a CircleImageView, a nickname, a time and baby text line, a BaseTextView body,
 * an image, a proposal text inside its own layout, and a usefulness rating bar. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up nine children in order and
 * throws a NullPointerException naming the first missing id. Two fields use widget types from
 * com.garritro.lib.ui.view, so the layout must place those classes, or subclasses, under their
 * ids.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;

public final class ActivityConsultCaseDetailBinding implements ViewBinding {

    /**
     * getRoot returns this with its ScrollView type, so callers can scroll it without a cast.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as BaseTextView, so a plain TextView under this id would fail with ClassCastException
     * during bind.
     */
    @NonNull
    public final BaseTextView content;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final ImageView image;

    /**
     * Found by id like the other children and not the root; the root itself must be a ScrollView.
     */
    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView proposalContent;

    /**
     * The proposal text has its own RelativeLayout container, and bind requires both the container
     * id and the text id.
     */
    @NonNull
    public final RelativeLayout proposalLayout;

    @NonNull
    public final TextView timeBaby;

    @NonNull
    public final RatingBar usefulBar;

    private ActivityConsultCaseDetailBinding(@NonNull ScrollView rootView, @NonNull BaseTextView content,
                                             @NonNull CircleImageView headImage, @NonNull ImageView image,
                                             @NonNull LinearLayout detailLayout, @NonNull TextView nickname,
                                             @NonNull TextView proposalContent, @NonNull RelativeLayout proposalLayout,
                                             @NonNull TextView timeBaby, @NonNull RatingBar usefulBar) {
        this.rootView = rootView;
        this.content = content;
        this.headImage = headImage;
        this.image = image;
        this.detailLayout = detailLayout;
        this.nickname = nickname;
        this.proposalContent = proposalContent;
        this.proposalLayout = proposalLayout;
        this.timeBaby = timeBaby;
        this.usefulBar = usefulBar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the inflater attaches no parent layout
        // parameters to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultCaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflates detached; addView attaches only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.activity_consult_case_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultCaseDetailBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // If the head image is missing, the content lookup succeeds, id equals
            // R.id.consult_case_detail_head_image at the break, and image through usefulBar are
            // never searched.
            id = R.id.consult_case_detail_content;
            BaseTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.consult_case_detail_head_image;
            CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.consult_case_detail_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.consult_case_detail_layout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.consult_case_detail_nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.consult_case_detail_proposal_content;
            TextView proposalContent = ViewBindings.findChildViewById(rootView, id);
            if (proposalContent == null) {
                break missingId;
            }

            id = R.id.consult_case_detail_proposal_layout;
            RelativeLayout proposalLayout = ViewBindings.findChildViewById(rootView, id);
            if (proposalLayout == null) {
                break missingId;
            }

            // The timebaby id feeds timeBaby; a layout missing it passes seven lookups and fails
            // on this eighth one.
            id = R.id.consult_case_detail_timebaby;
            TextView timeBaby = ViewBindings.findChildViewById(rootView, id);
            if (timeBaby == null) {
                break missingId;
            }

            id = R.id.consult_case_detail_useful;
            RatingBar usefulBar = ViewBindings.findChildViewById(rootView, id);
            if (usefulBar == null) {
                break missingId;
            }

            // All nine children exist by now, so the only failure left is ClassCastException if
            // the root is not a ScrollView.
            return new ActivityConsultCaseDetailBinding((ScrollView) rootView, content, headImage, image, detailLayout,
                    nickname, proposalContent, proposalLayout, timeBaby, usefulBar);
        }
        // The resource name of the id that broke the block becomes the exception message, giving
        // its package, type and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
