/*
 * Wraps the task-details screen layout as typed references: a scroll view root that holds a text
 * view and a task calendar layout. Callers either inflate the layout or hand an existing root to
 * bind. Both paths end in bind, which looks up each required child once and fails at once if one
 * is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.task.widget.BabyTaskCalendarViewLayout;

public final class ActivityTaskDetailsBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView findTaskTv;

    @NonNull
    public final BabyTaskCalendarViewLayout taskCalendarLayout;

    /**
     * Private, so a resolved instance comes only from bind, which has already checked that neither
     * view is null.
     */
    private ActivityTaskDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView findTaskTv,
            @NonNull BabyTaskCalendarViewLayout taskCalendarLayout) {
        this.rootView = rootView;
        this.findTaskTv = findTaskTv;
        this.taskCalendarLayout = taskCalendarLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false defers
        // attaching it. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_task_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it still holds the ID that
        // failed. For example, if find_task_tv is found but task_calendar_layout is not, the
        // exception names task_calendar_layout.
        int id;
        missingId: {
            id = R.id.find_task_tv;
            TextView findTaskTv = ViewBindings.findChildViewById(rootView, id);
            if (findTaskTv == null) {
                break missingId;
            }

            id = R.id.task_calendar_layout;
            BabyTaskCalendarViewLayout taskCalendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskCalendarLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ScrollView; any other root type throws
            // ClassCastException here.
            return new ActivityTaskDetailsBinding((ScrollView) rootView, findTaskTv,
                    taskCalendarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
