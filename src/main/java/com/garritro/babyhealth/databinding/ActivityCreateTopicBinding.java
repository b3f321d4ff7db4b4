/*
 * Binds the create-topic layout, whose root is a ScrollView, to fields for its two text editors
 * and two plain views. bind looks up the circle background, content editor and indicator, takes
 * the scroll view from the root itself, then looks up the title editor. inflate passes bind the
 * root it inflates.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityCreateTopicBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final View circleBgView;
    @NonNull
    public final EditText contentEditor;
    @NonNull
    public final View indicator;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText titleEditor;

    /**
     * scrollView2 is the same object as rootView, so the scrollView field and getRoot return one
     * view.
     */
    private ActivityCreateTopicBinding(@NonNull ScrollView rootView, @NonNull View circleBgView, @NonNull EditText contentEditor, @NonNull View indicator, @NonNull ScrollView scrollView2, @NonNull EditText titleEditor) {
        this.rootView = rootView;
        this.circleBgView = circleBgView;
        this.contentEditor = contentEditor;
        this.indicator = indicator;
        this.scrollView = scrollView2;
        this.titleEditor = titleEditor;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateTopicBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.circle_bg_v;
        // circleBgView and indicator are typed as plain View, so any View subclass in the layout
        // satisfies them.
        View circleBgView = ViewBindings.findChildViewById(rootView, R.id.circle_bg_v);
        if (circleBgView != null) {
            id = R.id.content_editor;
            EditText contentEditor = ViewBindings.findChildViewById(rootView, R.id.content_editor);
            if (contentEditor != null) {
                id = R.id.indicator;
                View indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
                if (indicator != null) {
                    // The scroll view is not looked up among the children; it is the root cast to
                    // ScrollView. It can therefore never be reported missing, but a root of
                    // another type throws ClassCastException here.
                    ScrollView scrollView2 = (ScrollView) rootView;
                    id = R.id.title_editor;
                    EditText titleEditor = ViewBindings.findChildViewById(rootView, R.id.title_editor);
                    if (titleEditor != null) {
                        return new ActivityCreateTopicBinding((ScrollView) rootView, circleBgView, contentEditor, indicator, scrollView2, titleEditor);
                    }
                }
            }
        }
        // id still holds the first id whose lookup came back null, for example R.id.indicator when
        // only the indicator is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
