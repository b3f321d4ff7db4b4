/*
 * View-binding holder for the family reading list item layout: it inflates that layout or wraps an
 * already inflated root and looks up each child view by ID once, keeping typed references in final
 * fields. bind checks seven required child IDs in a fixed order and throws a NullPointerException
 * naming the first that is absent, so a holder is only built when every field is non-null. The
 * root RelativeLayout serves both as the ViewBinding root and as outerLayout.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class FamilyReadingListItemBinding implements ViewBinding {
    /**
     * The same object as outerLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView correctedAge;

    @NonNull
    public final TextView date;

    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final RelativeLayout innerLayout;

    @NonNull
    public final RelativeLayout outerLayout;

    @NonNull
    public final TextView prenatalWeeks;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView today;

    private FamilyReadingListItemBinding(@NonNull RelativeLayout root, @NonNull TextView content,
        @NonNull TextView correctedAge, @NonNull TextView date, @NonNull RoundCornerImageView image,
        @NonNull RelativeLayout innerLayout, @NonNull RelativeLayout outerLayout, @NonNull TextView prenatalWeeks,
        @NonNull TextView title, @NonNull TextView today) {
        this.root = root;
        this.content = content;
        this.correctedAge = correctedAge;
        this.date = date;
        this.image = image;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
        this.prenatalWeeks = prenatalWeeks;
        this.title = title;
        this.today = today;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FamilyReadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyReadingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching so that bind runs on the item's own root rather than on the
        // parent, then adds the view if asked; attachToParent true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.family_reading_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyReadingListItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path with id still
        // holding the missing ID.
        missingId: {
            id = R.id.read_list_item_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.read_list_item_corrected_age;
            TextView correctedAge = ViewBindings.findChildViewById(rootView, id);
            if (correctedAge == null) {
                break missingId;
            }

            id = R.id.read_list_item_date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.read_list_item_img;
            RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.read_list_item_inner_layout;
            RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            // outerLayout is the root itself, cast rather than looked up, so it is never the
            // missing view; the layout's root must be a RelativeLayout.
            RelativeLayout outerLayout = (RelativeLayout) rootView;

            id = R.id.read_list_item_prenatal_weeks;
            TextView prenatalWeeks = ViewBindings.findChildViewById(rootView, id);
            if (prenatalWeeks == null) {
                break missingId;
            }

            id = R.id.read_list_item_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.read_list_item_today;
            TextView today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            return new FamilyReadingListItemBinding((RelativeLayout) rootView, content, correctedAge, date, image,
                    innerLayout, outerLayout, prenatalWeeks, title, today);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
