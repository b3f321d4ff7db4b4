/*
 * Inflates or wraps the temperature_picker layout, whose LinearLayout root holds two BaseTextView
 * labels and two NumberPicker pickers. inflate ends in bind. bind casts the root, then resolves
 * text1, text2, value1 and value2 in that order. It throws a NullPointerException naming the first
 * id it cannot find.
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

public final class TemperaturePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BaseTextView text1View;

    @NonNull
    public final BaseTextView text2View;

    @NonNull
    public final NumberPicker value1Picker;

    @NonNull
    public final NumberPicker value2Picker;

    private TemperaturePickerBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout, @NonNull BaseTextView text1View,
            @NonNull BaseTextView text2View, @NonNull NumberPicker value1Picker,
            @NonNull NumberPicker value2Picker) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.text1View = text1View;
        this.text2View = text2View;
        this.value1Picker = value1Picker;
        this.value2Picker = value2Picker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TemperaturePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemperaturePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent; addView then runs only on request, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.temperature_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemperaturePickerBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        missingId: {
            // This cast runs before any id is set, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.text1;
            // Only views below rootView are searched; the root carrying id text1 would not satisfy
            // this lookup.
            BaseTextView text1View = ViewBindings.findChildViewById(rootView, id);
            if (text1View == null) {
                break missingId;
            }

            id = R.id.text2;
            BaseTextView text2View = ViewBindings.findChildViewById(rootView, id);
            if (text2View == null) {
                break missingId;
            }

            id = R.id.value1;
            NumberPicker value1Picker = ViewBindings.findChildViewById(rootView, id);
            if (value1Picker == null) {
                break missingId;
            }

            id = R.id.value2;
            NumberPicker value2Picker = ViewBindings.findChildViewById(rootView, id);
            if (value2Picker == null) {
                break missingId;
            }

            // rootView and contentLayout are the same object, passed in both constructor slots.
            return new TemperaturePickerBinding((LinearLayout) rootView, contentLayout, text1View,
                    text2View, value1Picker, value2Picker);
        }
        // Only a break reaches here, so id names the failed lookup, for example value2 when that
        // is the one picker absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
