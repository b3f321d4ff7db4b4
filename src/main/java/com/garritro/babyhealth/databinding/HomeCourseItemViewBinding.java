/*
 * Gives typed access to the root and six child views of the home_course_item_view layout.
 * Inflating goes through bind, which finds each child by id, throws naming the first missing one,
 * and otherwise passes all views to the private constructor. Fields are final and fixed at
 * construction.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * A view binding class for the layout file <code>home_course_item_view.xml</code>.
 * <p>
 * Rather than creating instances of this class directly, you can use<ul>
 * <li>{@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or</li>
 * <li>{@link #bind(android.view.View)}</li>
 * </ul>
 */
public final class HomeCourseItemViewBinding implements ViewBinding {

    /**
     * The inflated root, cast to LinearLayout in bind and returned by getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RoundCornerImageView imageView;

    @NonNull
    public final BaseTextView introView;

    @NonNull
    public final ImageView memberTipsView;

    @NonNull
    public final BaseTextView runningCountView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final BaseTextView titleView;

    /**
     * Parameters come positionally from bind. tagView and the three BaseTextView fields share
     * types, so a misordered call would still compile.
     */
    private HomeCourseItemViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull RoundCornerImageView imageView, @NonNull BaseTextView introView,
            @NonNull ImageView memberTipsView, @NonNull BaseTextView runningCountView,
            @NonNull TextView tagView, @NonNull BaseTextView titleView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.introView = introView;
        this.memberTipsView = memberTipsView;
        this.runningCountView = runningCountView;
        this.tagView = tagView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, LayoutInflater skips the layout_* attributes of the root element.
     */
    @NonNull
    public static HomeCourseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; a true attachToParent adds the root to parent
     * afterwards, which requires parent to be non-null.
     */
    @NonNull
    public static HomeCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_course_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCourseItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, so the error can name it.
        int id;
        // Checks run top to bottom and the first absent view ends the block with its id in id. For
        // example, a layout lacking intro_view fails there even if later views also lack.
        missingId: {
            id = R.id.image_view;
            RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.intro_view;
            BaseTextView introView = ViewBindings.findChildViewById(rootView, id);
            if (introView == null) {
                break missingId;
            }

            id = R.id.member_tips_view;
            ImageView memberTipsView = ViewBindings.findChildViewById(rootView, id);
            if (memberTipsView == null) {
                break missingId;
            }

            // The field runningCountView is filled from id runing_count_view; the spellings
            // differ.
            id = R.id.runing_count_view;
            BaseTextView runningCountView = ViewBindings.findChildViewById(rootView, id);
            if (runningCountView == null) {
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

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new HomeCourseItemViewBinding((LinearLayout) rootView, imageView, introView,
                    memberTipsView, runningCountView, tagView, titleView);
        }
        // getResourceName maps the id to a readable name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
