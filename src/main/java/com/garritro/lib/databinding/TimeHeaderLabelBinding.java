/*
 * Binds the time_header_label layout, a RelativeLayout header with hour, minute, separator and
 * am/pm text views plus spacer views. inflate hands the inflated root to bind. bind resolves eight
 * ids from ampm_hitspace to separator and constructs the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The hours, minutes and
 * separator ids and their field types match TimeHeaderLabelCustomBinding, whose root is a
 * LinearLayout instead.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.sleepbot.datetimepicker.AccessibleTextView;

public final class TimeHeaderLabelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * An AccessibleTextView, unlike the BaseTextView label beside it; a view of another class
     * under ampm_hitspace makes bind fail with ClassCastException at this assignment.
     */
    @NonNull
    public final AccessibleTextView ampmHitspace;

    @NonNull
    public final BaseTextView ampmLabel;

    /**
     * Typed as plain View, so any view class carrying id center_view satisfies bind.
     */
    @NonNull
    public final View centerView;

    /**
     * A BaseTextView under id hour_space, separate from the AccessibleTextView under id hours.
     */
    @NonNull
    public final BaseTextView hourSpace;

    @NonNull
    public final AccessibleTextView hoursText;

    @NonNull
    public final AccessibleTextView minutesText;

    @NonNull
    public final BaseTextView minutesSpace;

    @NonNull
    public final BaseTextView separatorText;

    private TimeHeaderLabelBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AccessibleTextView ampmHitspace, @NonNull BaseTextView ampmLabel,
            @NonNull View centerView, @NonNull BaseTextView hourSpace,
            @NonNull AccessibleTextView hoursText, @NonNull AccessibleTextView minutesText,
            @NonNull BaseTextView minutesSpace, @NonNull BaseTextView separatorText) {
        this.rootLayout = rootLayout;
        this.ampmHitspace = ampmHitspace;
        this.ampmLabel = ampmLabel;
        this.centerView = centerView;
        this.hourSpace = hourSpace;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.minutesSpace = minutesSpace;
        this.separatorText = separatorText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; a non-null parent is
        // needed when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.time_header_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeHeaderLabelBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // Eight lookups, each breaking to the throw on null. If a layout lacks both minutes and
        // separator, minutes is reported because its lookup comes first.
        missingId: {
            id = R.id.ampm_hitspace;
            AccessibleTextView ampmHitspace = ViewBindings.findChildViewById(rootView, id);
            if (ampmHitspace == null) {
                break missingId;
            }

            id = R.id.ampm_label;
            BaseTextView ampmLabel = ViewBindings.findChildViewById(rootView, id);
            if (ampmLabel == null) {
                break missingId;
            }

            id = R.id.center_view;
            // The search covers only views beneath rootView, never rootView itself.
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.hour_space;
            BaseTextView hourSpace = ViewBindings.findChildViewById(rootView, id);
            if (hourSpace == null) {
                break missingId;
            }

            id = R.id.hours;
            AccessibleTextView hoursText = ViewBindings.findChildViewById(rootView, id);
            if (hoursText == null) {
                break missingId;
            }

            id = R.id.minutes;
            AccessibleTextView minutesText = ViewBindings.findChildViewById(rootView, id);
            if (minutesText == null) {
                break missingId;
            }

            id = R.id.minutes_space;
            BaseTextView minutesSpace = ViewBindings.findChildViewById(rootView, id);
            if (minutesSpace == null) {
                break missingId;
            }

            id = R.id.separator;
            BaseTextView separatorText = ViewBindings.findChildViewById(rootView, id);
            if (separatorText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException here.
            return new TimeHeaderLabelBinding((RelativeLayout) rootView, ampmHitspace, ampmLabel,
                    centerView, hourSpace, hoursText, minutesText, minutesSpace, separatorText);
        }
        // id still holds the lookup that broke out, so the message names that exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
