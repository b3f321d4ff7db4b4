/*
 * Holds typed references to the views of the consult_doctor_estimate_view layout, so callers need
 * no findViewById lookups. Both inflate overloads inflate the layout unattached, add it to the
 * parent when asked, then hand the root to bind. bind looks up each of the eight child views by ID
 * and builds the immutable holder. It fails with a NullPointerException naming the first ID it
 * cannot find, so every listed child must exist in whatever view is passed in.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.CircleImageView;

public final class ConsultDoctorEstimateViewBinding implements ViewBinding {
    /**
     * The layout root, exposed through getRoot. It is cast from the view given to bind, so that
     * view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RatingBar attitudeRating;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final KeywordView estimateTagLayout;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView officialReplyView;

    @NonNull
    public final CircleImageView userHeadView;

    @NonNull
    public final TextView userNameView;

    @NonNull
    public final TextView userTimeView;

    private ConsultDoctorEstimateViewBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar attitudeRating,
            @NonNull TextView contentView, @NonNull KeywordView estimateTagLayout,
            @NonNull RelativeLayout itemLayout, @NonNull TextView officialReplyView,
            @NonNull CircleImageView userHeadView, @NonNull TextView userNameView,
            @NonNull TextView userTimeView) {
        this.rootView = rootView;
        this.attitudeRating = attitudeRating;
        this.contentView = contentView;
        this.estimateTagLayout = estimateTagLayout;
        this.itemLayout = itemLayout;
        this.officialReplyView = officialReplyView;
        this.userHeadView = userHeadView;
        this.userNameView = userNameView;
        this.userTimeView = userTimeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the root's layout parameters are not derived from any
     * container.
     */
    @NonNull
    public static ConsultDoctorEstimateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultDoctorEstimateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when a parent is given, so the parent only
        // supplies layout parameters. Attaching is done explicitly below so that the returned root
        // is this layout's own view rather than the parent. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.consult_doctor_estimate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultDoctorEstimateViewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the ID
        // that failed, which the exception turns into a name. Lookups run in a fixed order, so if
        // several views are missing only the first is reported: consult_appraise_attitude before
        // content_view, and so on.
        int id;
        missingId: {
            id = R.id.consult_appraise_attitude;
            RatingBar attitudeRating = ViewBindings.findChildViewById(rootView, id);
            if (attitudeRating == null) {
                break missingId;
            }

            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.estimate_tag_layout;
            KeywordView estimateTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (estimateTagLayout == null) {
                break missingId;
            }

            id = R.id.item_layout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.official_reply_view;
            TextView officialReplyView = ViewBindings.findChildViewById(rootView, id);
            if (officialReplyView == null) {
                break missingId;
            }

            id = R.id.user_head_view;
            CircleImageView userHeadView = ViewBindings.findChildViewById(rootView, id);
            if (userHeadView == null) {
                break missingId;
            }

            id = R.id.user_name_view;
            TextView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            id = R.id.user_time_view;
            TextView userTimeView = ViewBindings.findChildViewById(rootView, id);
            if (userTimeView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ConsultDoctorEstimateViewBinding((RelativeLayout) rootView, attitudeRating,
                    contentView, estimateTagLayout, itemLayout, officialReplyView, userHeadView,
                    userNameView, userTimeView);
        }
        // getResourceName turns the integer ID into its package:type/entry name. A missing
        // content_view is therefore reported by that name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
