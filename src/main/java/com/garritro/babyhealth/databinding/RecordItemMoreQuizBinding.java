/*
 * Binds the record_item_more_quiz layout, whose root LinearLayout holds a single RecyclerView.
 * inflate hands the inflated root to bind, which checks that one child and builds the holder;
 * quizContainer and getRoot both return that root view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordItemMoreQuizBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Same object as rootLayout; bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout quizContainer;

    @NonNull
    public final RecyclerView quizList;

    private RecordItemMoreQuizBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout quizContainer, @NonNull RecyclerView quizList) {
        this.rootLayout = rootLayout;
        this.quizContainer = quizContainer;
        this.quizList = quizList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordItemMoreQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemMoreQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below if asked, and then
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.record_item_more_quiz, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordItemMoreQuizBinding bind(@NonNull View view) {
        // Cast before the lookup, so a root of another type throws ClassCastException even when
        // quiz_list exists.
        LinearLayout quizContainer = (LinearLayout) view;

        RecyclerView quizList = ViewBindings.findChildViewById(view, R.id.quiz_list);
        // With a single required child, the ID is named directly rather than tracked in a
        // variable.
        if (quizList == null) {
            String missingId =
                view.getResources().getResourceName(R.id.quiz_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RecordItemMoreQuizBinding((LinearLayout) view, quizContainer, quizList);
    }
}
