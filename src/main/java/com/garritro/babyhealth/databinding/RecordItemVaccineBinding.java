/*
 * Binds the views of the record_item_vaccine layout to typed fields, so callers can reach the
 * vaccine row's text views, line view and layouts without their own lookups. The root must be a
 * LinearLayout. bind looks up six child ids in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException naming it; otherwise it builds the binding. inflate and
 * inflateAttach create the layout from its resource and then pass the new root to bind, so every
 * path ends in bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseView;

/**
 * Bind record_item_vaccine.xml
 */
public final class RecordItemVaccineBinding implements ViewBinding{
    /**
     * Kept private and reached only through getRoot, which returns the same view object that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView setTime; // id=set_time
    @NonNull
    public final RelativeLayout vaccineLayout;  // id=vaccine_layout
    @NonNull
    public final BaseView vaccineLine;  // id=vaccine_line
    @NonNull
    public final TextView vaccineName; // id=vaccine_name
    @NonNull
    public final TextView vaccineNumber; // id=vaccine_number
    @NonNull
    public final TextView vaccineTime; // id=vaccine_time

    /**
     * Private so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private RecordItemVaccineBinding(@NonNull LinearLayout rootLayout, @NonNull TextView setTime,
                                     @NonNull RelativeLayout vaccineLayout, @NonNull BaseView vaccineLine,
                                     @NonNull TextView vaccineName, @NonNull android.widget.TextView vaccineNumber,
                                     @NonNull TextView vaccineTime) {
        this.rootLayout = rootLayout;
        this.setTime = setTime;
        this.vaccineLayout = vaccineLayout;
        this.vaccineLine = vaccineLine;
        this.vaccineName = vaccineName;
        this.vaccineNumber = vaccineNumber;
        this.vaccineTime = vaccineTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordItemVaccineBinding bind(@NonNull View view) {
        // Holds the id being looked up at each step, so after a break it still names the view that
        // was missing.
        int id;
        // Each break leaves this block and skips the return, falling through to the error path
        // below. When all six views are found, the block returns and the throw is never reached.
        missingId: {
            id = R.id.set_time;
            TextView setTime = ViewBindings.findChildViewById(view, id);
            if (setTime == null) {
                break missingId;
            }

            id = R.id.vaccine_layout;
            RelativeLayout vaccineLayout = ViewBindings.findChildViewById(view, id);
            if (vaccineLayout == null) {
                break missingId;
            }

            id = R.id.vaccine_line;
            BaseView vaccineLine = ViewBindings.findChildViewById(view, id);
            if (vaccineLine == null) {
                break missingId;
            }

            id = R.id.vaccine_name;
            TextView vaccineName = ViewBindings.findChildViewById(view, id);
            if (vaccineName == null) {
                break missingId;
            }

            id = R.id.vaccine_number;
            TextView vaccineNumber = ViewBindings.findChildViewById(view, id);
            if (vaccineNumber == null) {
                break missingId;
            }

            id = R.id.vaccine_time;
            TextView vaccineTime = ViewBindings.findChildViewById(view, id);
            if (vaccineTime == null) {
                break missingId;
            }

            // The cast assumes the bound view is a LinearLayout. A root of another type throws
            // ClassCastException here, after all six lookups have passed.
            return new RecordItemVaccineBinding((LinearLayout) view, setTime, vaccineLayout, vaccineLine,
                    vaccineName, vaccineNumber, vaccineTime);
        }
        // getResourceName returns the full name, for example
        // "com.garritro.babyhealth:id/vaccine_name", and that goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecordItemVaccineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent-based layout params are
        // generated for the root.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static RecordItemVaccineBinding inflateAttach (@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent and still return the inflated root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.record_item_vaccine, viewGroup, false);
        if (attachToViewGroup) {
            // addView appends the root as the parent's last child; a true flag needs a non-null
            // parent.
            viewGroup.addView(root);
        }
        // Binding the freshly inflated root runs the same checks as bind, so a layout missing any
        // id fails here too.
        return bind(root);
    }

}
