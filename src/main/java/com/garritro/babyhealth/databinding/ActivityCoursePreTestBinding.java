/*
 * Binds the pre-test layout's list and its ok button, a DisableClickableButton, to typed fields
 * under a RelativeLayout root. Callers get an instance through inflate or bind. inflate forwards
 * the inflated root to bind, which checks that both children exist before building the immutable
 * holder.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.DisableClickableButton;

public final class ActivityCoursePreTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ListView list;
    @NonNull
    public final DisableClickableButton okButton;
    private ActivityCoursePreTestBinding(@NonNull RelativeLayout rootView, @NonNull ListView list, @NonNull DisableClickableButton okButton) {
        this.rootView = rootView;
        this.list = list;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCoursePreTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. Inflation
     * itself never attaches, so the view is added at most once.
     */
    @NonNull
    public static ActivityCoursePreTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_pre_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The list is sought first, then the ok button. id always holds the one being sought, so a
     * missing list is reported even if the button is missing too.
     */
    @NonNull
    public static ActivityCoursePreTestBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.course_pre_test_list;
        ListView list = ViewBindings.findChildViewById(rootView, R.id.course_pre_test_list);
        if (list != null) {
            id = R.id.course_pre_test_ok;
            DisableClickableButton okButton = ViewBindings.findChildViewById(rootView, R.id.course_pre_test_ok);
            if (okButton != null) {
                // rootView must itself be a RelativeLayout, or this cast throws
                // ClassCastException.
                return new ActivityCoursePreTestBinding((RelativeLayout) rootView, list, okButton);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
