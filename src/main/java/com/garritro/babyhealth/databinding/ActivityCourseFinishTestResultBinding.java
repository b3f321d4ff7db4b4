/*
 * Binds the nine views of the course-finish test result layout to typed fields, so callers need no
 * findViewById calls. Either inflate overload inflates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up each required child in a fixed order and
 * fails on the first one that is absent. The resulting object only holds view references, all set
 * once in the private constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * Immutable holder of the root RelativeLayout and its children; instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityCourseFinishTestResultBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, the single view a caller attaches or sets as
     * content.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView feedback;
    @NonNull
    public final TextView hint;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView text;
    @NonNull
    public final RadioButton useful;
    /**
     * Typed as LinearLayout rather than RadioGroup, so any exclusive choice between useful and
     * useless has to be handled by the caller.
     */
    @NonNull
    public final LinearLayout usefulGroup;
    @NonNull
    public final RadioButton useless;

    private ActivityCourseFinishTestResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView feedback, @NonNull TextView hint, @NonNull LinearLayout layout, @NonNull Button okButton, @NonNull TextView text, @NonNull RadioButton useful, @NonNull LinearLayout usefulGroup, @NonNull RadioButton useless) {
        this.rootView = rootView;
        this.feedback = feedback;
        this.hint = hint;
        this.layout = layout;
        this.okButton = okButton;
        this.text = text;
        this.useful = useful;
        this.usefulGroup = usefulGroup;
        this.useless = useless;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCourseFinishTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * view by hand when asked. A null parent with attachToParent true throws a
     * NullPointerException at addView.
     */
    @NonNull
    public static ActivityCourseFinishTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_finish_test_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order: feedback, hint, layout, ok, text, useful, useful
     * group, useless. Before each lookup, id is set to the id being sought. When a lookup returns
     * null, the nested checks fall through and the error names that first missing view. For
     * example, if hint is absent, id still holds the hint id and the message names it.
     */
    @NonNull
    public static ActivityCourseFinishTestResultBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.course_chapter_finish_test_result_feedback;
        TextView feedback = ViewBindings.findChildViewById(rootView, R.id.course_chapter_finish_test_result_feedback);
        if (feedback != null) {
            id = R.id.course_chapter_finish_test_result_hint;
            TextView hint = ViewBindings.findChildViewById(rootView, R.id.course_chapter_finish_test_result_hint);
            if (hint != null) {
                id = R.id.course_chapter_finish_test_result_layout;
                LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.course_chapter_finish_test_result_layout);
                if (layout != null) {
                    id = R.id.course_chapter_finish_test_result_ok;
                    Button okButton = ViewBindings.findChildViewById(rootView, R.id.course_chapter_finish_test_result_ok);
                    if (okButton != null) {
                        id = R.id.course_chapter_finish_test_result_text;
                        TextView text = ViewBindings.findChildViewById(rootView, R.id.course_chapter_finish_test_result_text);
                        if (text != null) {
                            id = R.id.course_chapter_finish_test_result_useful;
                            RadioButton useful = ViewBindings.findChildViewById(rootView, R.id.course_chapter_finish_test_result_useful);
                            if (useful != null) {
                                id = R.id.course_chapter_finish_test_result_useful_group;
                                LinearLayout usefulGroup = ViewBindings.findChildViewById(rootView, R.id.course_chapter_finish_test_result_useful_group);
                                if (usefulGroup != null) {
                                    id = R.id.course_chapter_finish_test_result_useless;
                                    RadioButton useless = ViewBindings.findChildViewById(rootView, R.id.course_chapter_finish_test_result_useless);
                                    if (useless != null) {
                                        // All eight children were found; casting rootView to
                                        // RelativeLayout throws ClassCastException if the root is
                                        // another type.
                                        return new ActivityCourseFinishTestResultBinding((RelativeLayout) rootView, feedback, hint, layout, okButton, text, useful, usefulGroup, useless);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
