/*
 * Binds the course-quit layout's edit field, container, CompleteListView, and ok and cancel
 * buttons to typed fields over a RelativeLayout root. inflate hands the new root to bind, which
 * looks the five children up one after another. It builds the holder only once every child is
 * found; otherwise it throws with the name of the first missing id. The object holds view
 * references only.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;

public final class ActivityCourseQuitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText edit;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final CompleteListView list;
    @NonNull
    public final Button okButton;
    @NonNull
    public final Button cancelButton;

    private ActivityCourseQuitBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit, @NonNull LinearLayout layout, @NonNull CompleteListView list, @NonNull Button okButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.edit = edit;
        this.layout = layout;
        this.list = list;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCourseQuitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation and the view is added to it
     * manually afterwards. This throws if attachToParent is true and parent is null.
     */
    @NonNull
    public static ActivityCourseQuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_quit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: edit, layout, list, ok, cancel. A layout lacking several of them
     * reports only the earliest in that order.
     */
    @NonNull
    public static ActivityCourseQuitBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.course_quit_edit;
        EditText edit = ViewBindings.findChildViewById(rootView, R.id.course_quit_edit);
        if (edit != null) {
            id = R.id.course_quit_layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.course_quit_layout);
            if (layout != null) {
                id = R.id.course_quit_list;
                CompleteListView list = ViewBindings.findChildViewById(rootView, R.id.course_quit_list);
                if (list != null) {
                    id = R.id.course_quit_ok;
                    Button okButton = ViewBindings.findChildViewById(rootView, R.id.course_quit_ok);
                    if (okButton != null) {
                        // The cancel button is found under R.id.course_quite_cancel, so the layout
                        // must declare that exact id for binding to succeed.
                        id = R.id.course_quite_cancel;
                        Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.course_quite_cancel);
                        if (cancelButton != null) {
                            return new ActivityCourseQuitBinding((RelativeLayout) rootView, edit, layout, list, okButton, cancelButton);
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. id names the view that failed, and the
        // NullPointerException message carries its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
