/*
 * Binds the time_picker_dialog layout: a LinearLayout root holding a done Button and a
 * RadialPickerLayout. inflate passes the root to bind. bind requires done_button and time_picker
 * in that order, then uses the root for both the root and contentLayout slots. A missing child
 * ends in a NullPointerException naming its id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;

public final class TimePickerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button doneButton;

    /**
     * The com.sleepbot.datetimepicker.time RadialPickerLayout, a different class from the custom
     * one in TimerPickerFragmentBinding, although both bind id time_picker.
     */
    @NonNull
    public final RadialPickerLayout timePicker;

    /**
     * Set to the root view itself, so it is the same object getRoot() returns.
     */
    @NonNull
    public final LinearLayout contentLayout;

    private TimePickerDialogBinding(@NonNull LinearLayout rootLayout, @NonNull Button doneButton,
            @NonNull RadialPickerLayout timePicker, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.timePicker = timePicker;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes the layout params here; attaching happens below and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerDialogBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // done_button is checked before time_picker, so if both are missing the error names
        // done_button.
        missingId: {
            id = R.id.done_button;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.time_picker;
            RadialPickerLayout timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            // This cast runs after both lookups, so a missing child is reported as a
            // NullPointerException even when the root is also not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new TimePickerDialogBinding((LinearLayout) rootView, doneButton, timePicker,
                    contentLayout);
        }
        // Reached only by break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
