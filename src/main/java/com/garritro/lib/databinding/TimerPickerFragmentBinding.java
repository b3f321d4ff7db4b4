/*
 * Binds the timer_picker_fragment layout: a LinearLayout root with a FrameLayout content area, a
 * date-choosing LinearLayout, a custom RadialPickerLayout and two BaseTextView texts. inflate
 * passes the inflated root to bind. bind resolves fl_timer_content, ll_date_chose, time_picker,
 * tv_date and tv_last_history in that order. It builds the binding only when all five exist,
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.sleepbot.datetimepicker.custom.RadialPickerLayout;

public final class TimerPickerFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout timerContent;

    @NonNull
    public final LinearLayout dateChoseLayout;

    /**
     * The com.sleepbot.datetimepicker.custom RadialPickerLayout, not the time-package class of the
     * same name bound in TimePickerDialogBinding, though both use id time_picker.
     */
    @NonNull
    public final RadialPickerLayout timePicker;

    @NonNull
    public final BaseTextView dateText;

    @NonNull
    public final BaseTextView lastHistoryText;

    private TimerPickerFragmentBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout timerContent, @NonNull LinearLayout dateChoseLayout,
            @NonNull RadialPickerLayout timePicker, @NonNull BaseTextView dateText,
            @NonNull BaseTextView lastHistoryText) {
        this.rootLayout = rootLayout;
        this.timerContent = timerContent;
        this.dateChoseLayout = dateChoseLayout;
        this.timePicker = timePicker;
        this.dateText = dateText;
        this.lastHistoryText = lastHistoryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TimerPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only determines layout params; addView is then
        // called only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.timer_picker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerPickerFragmentBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // Each null lookup breaks to the throw. With tv_date and tv_last_history both absent,
        // tv_date is reported because it is checked first.
        missingId: {
            id = R.id.fl_timer_content;
            // The search covers views beneath rootView only; a view of another class under this id
            // fails with ClassCastException here.
            FrameLayout timerContent = ViewBindings.findChildViewById(rootView, id);
            if (timerContent == null) {
                break missingId;
            }

            id = R.id.ll_date_chose;
            LinearLayout dateChoseLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateChoseLayout == null) {
                break missingId;
            }

            id = R.id.time_picker;
            RadialPickerLayout timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.tv_date;
            BaseTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_last_history;
            BaseTextView lastHistoryText = ViewBindings.findChildViewById(rootView, id);
            if (lastHistoryText == null) {
                break missingId;
            }

            // After all five lookups succeed, a root that is not a LinearLayout still fails here
            // with ClassCastException.
            return new TimerPickerFragmentBinding((LinearLayout) rootView, timerContent,
                    dateChoseLayout, timePicker, dateText, lastHistoryText);
        }
        // id holds the lookup that broke out of the block, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
