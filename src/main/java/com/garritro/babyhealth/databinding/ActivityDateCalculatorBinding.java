/*
 * Binds the date calculator layout's eight child views under a RelativeLayout root: a birthday
 * container, a date image, a date picker frame, a result button, three text views and a top
 * container. inflate inflates the layout and passes its root to bind. bind checks every child in
 * turn and either returns an immutable holder or throws naming the first missing id. getRoot
 * returns the root for use as content or for attaching.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityDateCalculatorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout birthdayView;
    @NonNull
    public final ImageView date;
    @NonNull
    public final FrameLayout datePicker;
    @NonNull
    public final Button result;
    @NonNull
    public final TextView text;
    /**
     * tip is filled from the view with id R.id.tishi. The field and id names differ, so search the
     * layout for the id, not the field name.
     */
    @NonNull
    public final TextView tip;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView youdate;

    private ActivityDateCalculatorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout birthdayView, @NonNull ImageView date, @NonNull FrameLayout datePicker, @NonNull Button result, @NonNull TextView text, @NonNull TextView tip, @NonNull RelativeLayout topLayout, @NonNull TextView youdate) {
        this.rootView = rootView;
        this.birthdayView = birthdayView;
        this.date = date;
        this.datePicker = datePicker;
        this.result = result;
        this.text = text;
        this.tip = tip;
        this.topLayout = topLayout;
        this.youdate = youdate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDateCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only supplies layout params, then attaches by hand
     * if asked. A null parent with attachToParent true throws at addView.
     */
    @NonNull
    public static ActivityDateCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_date_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: birthday view, date, date picker, result, text, tishi, top
     * layout, youdate. Each nested branch is entered only if the previous view was found, and id
     * is updated before each lookup. So when, say, result is missing, the throw below names
     * R.id.result.
     */
    @NonNull
    public static ActivityDateCalculatorBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.birthday_view;
        RelativeLayout birthdayView = ViewBindings.findChildViewById(rootView, R.id.birthday_view);
        if (birthdayView != null) {
            id = R.id.date;
            ImageView date = ViewBindings.findChildViewById(rootView, R.id.date);
            if (date != null) {
                id = R.id.date_picker;
                FrameLayout datePicker = ViewBindings.findChildViewById(rootView, R.id.date_picker);
                if (datePicker != null) {
                    id = R.id.result;
                    Button result = ViewBindings.findChildViewById(rootView, R.id.result);
                    if (result != null) {
                        id = R.id.text;
                        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
                        if (text != null) {
                            id = R.id.tishi;
                            TextView tip = ViewBindings.findChildViewById(rootView, R.id.tishi);
                            if (tip != null) {
                                id = R.id.topLayout;
                                RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.topLayout);
                                if (topLayout != null) {
                                    id = R.id.youdate;
                                    TextView youdate = ViewBindings.findChildViewById(rootView, R.id.youdate);
                                    if (youdate != null) {
                                        // Reached only when all eight children are non-null; the
                                        // root must be a RelativeLayout or the cast throws
                                        // ClassCastException.
                                        return new ActivityDateCalculatorBinding((RelativeLayout) rootView, birthdayView, date, datePicker, result, text, tip, topLayout, youdate);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead if id is not a valid
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
