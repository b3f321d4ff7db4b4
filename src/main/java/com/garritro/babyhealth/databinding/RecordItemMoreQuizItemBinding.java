/*
 * Binds the record_item_more_quiz_item layout, a RelativeLayout holding a hint text, an image and
 * a title. inflate passes the root to bind, which looks up the three children in order and throws
 * naming the first missing one. itemContainer and getRoot both refer to the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordItemMoreQuizItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView quizHint;

    @NonNull
    public final ImageView quizImage;

    /**
     * Not a child lookup: it is the root view again, so it is the same object as rootLayout.
     */
    @NonNull
    public final RelativeLayout itemContainer;

    @NonNull
    public final TextView quizTitle;

    private RecordItemMoreQuizItemBinding(
        @NonNull RelativeLayout rootLayout,
        @NonNull TextView quizHint,
        @NonNull ImageView quizImage,
        @NonNull RelativeLayout itemContainer,
        @NonNull TextView quizTitle
    ) {
        this.rootLayout = rootLayout;
        this.quizHint = quizHint;
        this.quizImage = quizImage;
        this.itemContainer = itemContainer;
        this.quizTitle = quizTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordItemMoreQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemMoreQuizItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the item root; a true attachToParent
        // then needs a non-null parent.
        View view = inflater.inflate(R.layout.record_item_more_quiz_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordItemMoreQuizItemBinding bind(@NonNull View view) {
        // Updated before each lookup, so the thrown message names the ID that came back null.
        int id;
        missingId: {
            id = R.id.quiz_hint;
            TextView quizHint = ViewBindings.findChildViewById(view, id);
            if (quizHint == null) {
                break missingId;
            }

            id = R.id.quiz_img;
            ImageView quizImage = ViewBindings.findChildViewById(view, id);
            if (quizImage == null) {
                break missingId;
            }

            // Taken between lookups: a root that is not a RelativeLayout throws ClassCastException
            // here, before quiz_title is checked.
            RelativeLayout itemContainer = (RelativeLayout) view;

            id = R.id.quiz_title;
            TextView quizTitle = ViewBindings.findChildViewById(view, id);
            if (quizTitle == null) {
                break missingId;
            }

            return new RecordItemMoreQuizItemBinding((RelativeLayout) view, quizHint, quizImage,
                itemContainer, quizTitle);
        }
        // For a missing quiz_title, the message is the fixed prefix followed by a resource name of
        // the form package:id/quiz_title.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
