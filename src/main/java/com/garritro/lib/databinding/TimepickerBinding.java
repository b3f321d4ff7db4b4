/*
 * Binds the timepicker layout: a LinearLayout root of NumberPicker columns for year, month, day,
 * hour and minute, with BaseTextView unit labels for hour and minute. inflate ends in bind, which
 * looks up day, hour, hour_unit, min, min_unit, month and year in that order. The container field
 * is the root itself, cast partway through those lookups. The first missing id becomes a
 * NullPointerException naming it.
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
import com.fourmob.datetimepicker.date.NumberPicker;

public final class TimepickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final NumberPicker dayPicker;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final BaseTextView hourUnitText;

    @NonNull
    public final NumberPicker minPicker;

    @NonNull
    public final BaseTextView minUnitText;

    @NonNull
    public final NumberPicker monthPicker;

    /**
     * bind fills this with the root view, so it is the same LinearLayout as getRoot() rather than
     * a nested container.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NumberPicker yearPicker;

    private TimepickerBinding(@NonNull LinearLayout rootLayout, @NonNull NumberPicker dayPicker,
            @NonNull NumberPicker hourPicker, @NonNull BaseTextView hourUnitText,
            @NonNull NumberPicker minPicker, @NonNull BaseTextView minUnitText,
            @NonNull NumberPicker monthPicker, @NonNull LinearLayout container,
            @NonNull NumberPicker yearPicker) {
        this.rootLayout = rootLayout;
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
        this.hourUnitText = hourUnitText;
        this.minPicker = minPicker;
        this.minUnitText = minUnitText;
        this.monthPicker = monthPicker;
        this.container = container;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TimepickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimepickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root gets params from parent; a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.timepicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimepickerBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // A null from any lookup breaks to the throw; with both day and year missing, day is
        // reported because it is looked up first.
        missingId: {
            id = R.id.day;
            // Only views below rootView are searched; a view of another class under id day fails
            // with ClassCastException at this assignment.
            NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) {
                break missingId;
            }

            id = R.id.hour;
            NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = R.id.hour_unit;
            BaseTextView hourUnitText = ViewBindings.findChildViewById(rootView, id);
            if (hourUnitText == null) {
                break missingId;
            }

            id = R.id.min;
            NumberPicker minPicker = ViewBindings.findChildViewById(rootView, id);
            if (minPicker == null) {
                break missingId;
            }

            id = R.id.min_unit;
            BaseTextView minUnitText = ViewBindings.findChildViewById(rootView, id);
            if (minUnitText == null) {
                break missingId;
            }

            id = R.id.month;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            // The cast sits between the month and year lookups: if every view up to month is
            // present but the root is not a LinearLayout, ClassCastException is thrown before year
            // is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.year;
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as container.
            return new TimepickerBinding((LinearLayout) rootView, dayPicker, hourPicker,
                    hourUnitText, minPicker, minUnitText, monthPicker, container, yearPicker);
        }
        // Only a break gets here, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
