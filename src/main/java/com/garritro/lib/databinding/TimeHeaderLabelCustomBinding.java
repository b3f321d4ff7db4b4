/*
 * Binds the time_header_label_custom layout: a LinearLayout root with hours and minutes
 * AccessibleTextViews and a BaseTextView separator. inflate routes to bind. bind looks up hours,
 * minutes and separator in that order and throws a NullPointerException naming the first one
 * missing. The three ids and field types repeat those in TimeHeaderLabelBinding, though the root
 * here is a LinearLayout, not a RelativeLayout.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.sleepbot.datetimepicker.AccessibleTextView;

public final class TimeHeaderLabelCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final AccessibleTextView hoursText;

    @NonNull
    public final AccessibleTextView minutesText;

    @NonNull
    public final BaseTextView separatorText;

    private TimeHeaderLabelCustomBinding(@NonNull LinearLayout rootLayout,
            @NonNull AccessibleTextView hoursText, @NonNull AccessibleTextView minutesText,
            @NonNull BaseTextView separatorText) {
        this.rootLayout = rootLayout;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.separatorText = separatorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TimeHeaderLabelCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeHeaderLabelCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only determines layout params; addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.time_header_label_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeHeaderLabelCustomBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // Any null lookup exits the block; with hours present but minutes and separator absent,
        // the error names minutes.
        missingId: {
            id = R.id.hours;
            // Searches below rootView; a mismatched view class under hours fails this assignment
            // with ClassCastException.
            AccessibleTextView hoursText = ViewBindings.findChildViewById(rootView, id);
            if (hoursText == null) {
                break missingId;
            }

            id = R.id.minutes;
            AccessibleTextView minutesText = ViewBindings.findChildViewById(rootView, id);
            if (minutesText == null) {
                break missingId;
            }

            id = R.id.separator;
            BaseTextView separatorText = ViewBindings.findChildViewById(rootView, id);
            if (separatorText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all three
            // lookups succeeded.
            return new TimeHeaderLabelCustomBinding((LinearLayout) rootView, hoursText,
                    minutesText, separatorText);
        }
        // Only a break reaches this, so id is the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
