/*
 * Binds the gestational-week layout's LinearLayout root to ten required children: text views, two
 * relative layouts, an indicator image and a check box. inflate creates the layout and adds it to
 * a parent only when attachToParent is true. bind resolves every child by id in alphabetical id
 * order. It builds the binding through the private constructor only if all ten are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityGestationalWeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomContent;

    @NonNull
    public final TextView gestationalWeekContent;

    @NonNull
    public final RelativeLayout gestationalWeekLayout;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView itemLine;

    @NonNull
    public final TextView itemLineNoe;

    @NonNull
    public final TextView name;

    @NonNull
    public final CheckBox planCheck;

    @NonNull
    public final TextView planName;

    @NonNull
    public final RelativeLayout switchLayout;

    /**
     * Private, so bind is the only way in, and every argument has already been found by the time
     * it runs.
     */
    private ActivityGestationalWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomContent, @NonNull TextView gestationalWeekContent, @NonNull RelativeLayout gestationalWeekLayout, @NonNull ImageView indicator, @NonNull TextView itemLine, @NonNull TextView itemLineNoe, @NonNull TextView name, @NonNull CheckBox planCheck, @NonNull TextView planName, @NonNull RelativeLayout switchLayout) {
        this.rootView = rootView;
        this.bottomContent = bottomContent;
        this.gestationalWeekContent = gestationalWeekContent;
        this.gestationalWeekLayout = gestationalWeekLayout;
        this.indicator = indicator;
        this.itemLine = itemLine;
        this.itemLineNoe = itemLineNoe;
        this.name = name;
        this.planCheck = planCheck;
        this.planName = planName;
        this.switchLayout = switchLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGestationalWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGestationalWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call so that root is the layout's own top view. With
        // attachToParent true, addView runs on parent, and a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_gestational_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGestationalWeekBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each search means the labeled break exits with the id that failed.
        // For example, a layout lacking only plan_name gets through seven lookups and then reports
        // plan_name.
        missingId: {
            id = R.id.bottom_content;
            TextView bottomContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomContent == null) {
                break missingId;
            }

            id = R.id.gestational_week_content;
            TextView gestationalWeekContent = ViewBindings.findChildViewById(rootView, id);
            if (gestationalWeekContent == null) {
                break missingId;
            }

            id = R.id.gestational_week_layout;
            RelativeLayout gestationalWeekLayout = ViewBindings.findChildViewById(rootView, id);
            if (gestationalWeekLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.item_line;
            TextView itemLine = ViewBindings.findChildViewById(rootView, id);
            if (itemLine == null) {
                break missingId;
            }

            id = R.id.item_line_noe;
            TextView itemLineNoe = ViewBindings.findChildViewById(rootView, id);
            if (itemLineNoe == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.plan_check;
            CheckBox planCheck = ViewBindings.findChildViewById(rootView, id);
            if (planCheck == null) {
                break missingId;
            }

            id = R.id.plan_name;
            TextView planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }

            id = R.id.switch_layout;
            RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the layout's root has a different
            // type; all ten locals are non-null here.
            return new ActivityGestationalWeekBinding((LinearLayout) rootView, bottomContent,
                    gestationalWeekContent, gestationalWeekLayout, indicator, itemLine, itemLineNoe, name, planCheck,
                    planName, switchLayout);
        }
        // getResourceName yields the package:id/entry form, so the message shows the layout's id
        // name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
