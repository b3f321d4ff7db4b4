/*
 * Binds the predelivery_package_child_item layout. inflate builds the view tree and passes its
 * root to bind. bind looks up eleven child views by id, nine of them TextViews or RatingBars plus
 * a plain divider, and stores them with the LinearLayout root in final fields. Callers use inflate
 * for a fresh view or bind for one already inflated, then read the public fields to fill in text
 * and ratings. Nothing is cached between calls: each call returns a new binding over the view it
 * was given.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PredeliveryPackageChildItemBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. It is typed LinearLayout because bind casts
     * the layout root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView count;

    /**
     * Held as a plain View because bind only checks that the divider exists, not its widget class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView have;

    @NonNull
    public final TextView important;

    @NonNull
    public final RatingBar importantRating;

    @NonNull
    public final TextView must;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView notNeed;

    @NonNull
    public final TextView urgency;

    @NonNull
    public final RatingBar urgencyRating;

    @NonNull
    public final TextView willBuy;

    private PredeliveryPackageChildItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView count,
                                               @NonNull View divider,
                                               @NonNull TextView have,
                                               @NonNull TextView important,
                                               @NonNull RatingBar importantRating,
                                               @NonNull TextView must,
                                               @NonNull TextView name,
                                               @NonNull TextView notNeed,
                                               @NonNull TextView urgency,
                                               @NonNull RatingBar urgencyRating,
                                               @NonNull TextView willBuy) {
        this.rootView = rootView;
        this.count = count;
        this.divider = divider;
        this.have = have;
        this.important = important;
        this.importantRating = importantRating;
        this.must = must;
        this.name = name;
        this.notNeed = notNeed;
        this.urgency = urgency;
        this.urgencyRating = urgencyRating;
        this.willBuy = willBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PredeliveryPackageChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the inflater has no parent to build layout params for
        // the root. The caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PredeliveryPackageChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
        // inflater create matching layout params, and adding the root by hand below means bind
        // always receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.predelivery_package_child_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PredeliveryPackageChildItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // In this labeled block, each step sets id before searching, so a break leaves id holding
        // the resource that was not found. Because the checks run in a fixed order, a layout
        // missing both have and name reports have, the earlier check.
        missingId: {
            id = R.id.predelivery_package_child_item_count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_have;
            TextView have = ViewBindings.findChildViewById(rootView, id);
            if (have == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_important;
            TextView important = ViewBindings.findChildViewById(rootView, id);
            if (important == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_important_rating;
            RatingBar importantRating = ViewBindings.findChildViewById(rootView, id);
            if (importantRating == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_must;
            TextView must = ViewBindings.findChildViewById(rootView, id);
            if (must == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_not_need;
            TextView notNeed = ViewBindings.findChildViewById(rootView, id);
            if (notNeed == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_urgency;
            TextView urgency = ViewBindings.findChildViewById(rootView, id);
            if (urgency == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_urgency_rating;
            RatingBar urgencyRating = ViewBindings.findChildViewById(rootView, id);
            if (urgencyRating == null) {
                break missingId;
            }

            id = R.id.predelivery_package_child_item_will_buy;
            TextView willBuy = ViewBindings.findChildViewById(rootView, id);
            if (willBuy == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new PredeliveryPackageChildItemBinding((LinearLayout) rootView, count, divider,
                    have, important, importantRating, must, name, notNeed, urgency, urgencyRating,
                    willBuy);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, with
        // no divider the message ends in id/predelivery_package_child_item_divider.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a caller never receives a partly filled binding whose @NonNull fields
        // hold null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
