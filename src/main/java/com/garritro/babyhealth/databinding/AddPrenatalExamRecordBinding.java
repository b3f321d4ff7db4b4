/*
 * Binds the add_prenatal_exam_record layout, whose root is a RelativeLayout, to seven typed
 * fields: three BaseTextViews, a FrameLayout, two TextViews and a nested RelativeLayout. inflate
 * builds the tree and passes it to bind. bind checks each id in a fixed order and either returns a
 * binding with every field set or throws, naming the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class AddPrenatalExamRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field keeps the upper-case name of its id, so callers refer to it as BC.
     */
    @NonNull
    public final BaseTextView BC;

    /**
     * Typed as FrameLayout, so only container methods are available through this field without a
     * cast.
     */
    @NonNull
    public final FrameLayout datePicker;

    @NonNull
    public final BaseTextView hyd;

    @NonNull
    public final BaseTextView other;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView type;

    /**
     * A separate RelativeLayout found under the root by id, not the root itself.
     */
    @NonNull
    public final RelativeLayout typeView;

    private AddPrenatalExamRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseTextView BC, @NonNull FrameLayout datePicker, @NonNull BaseTextView hyd,
            @NonNull BaseTextView other, @NonNull TextView time, @NonNull TextView type,
            @NonNull RelativeLayout typeView) {
        this.rootView = rootView;
        this.BC = BC;
        this.datePicker = datePicker;
        this.hyd = hyd;
        this.other = other;
        this.time = time;
        this.type = type;
        this.typeView = typeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPrenatalExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPrenatalExamRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here; attachment happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.add_prenatal_exam_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPrenatalExamRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup either succeeds or breaks out of this block, leaving id set to the view that
        // was not found.
        missingId:
        {
            id = R.id.BC;
            BaseTextView BC = ViewBindings.findChildViewById(rootView, id);
            if (BC == null) {
                break missingId;
            }

            id = R.id.date_picker;
            FrameLayout datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.hyd;
            BaseTextView hyd = ViewBindings.findChildViewById(rootView, id);
            if (hyd == null) {
                break missingId;
            }

            id = R.id.other;
            BaseTextView other = ViewBindings.findChildViewById(rootView, id);
            if (other == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.type_view;
            RelativeLayout typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            // Every lookup has succeeded by here. The cast throws ClassCastException if the root
            // is not a RelativeLayout.
            return new AddPrenatalExamRecordBinding((RelativeLayout) rootView, BC, datePicker, hyd,
                    other, time, type, typeView);
        }
        // For example, if date_picker and time are both missing, the block exits at date_picker,
        // and only that resource name reaches the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
