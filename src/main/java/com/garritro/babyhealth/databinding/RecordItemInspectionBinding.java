/*
 * Binds the views of the record_item_inspection layout to typed fields, so callers can read them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind can also be called directly on a view inflated elsewhere: it looks up each required
 * child by ID and throws on the first one that is absent. The result holds only references, and
 * getRoot returns the top LinearLayout for adding to a list or container.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseView;

public final class RecordItemInspectionBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; it is the same object as container,
     * because bind passes the one root view for both.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout additionalInspectionLayout;

    @NonNull
    public final TextView dataParseView;

    @NonNull
    public final TextView dataSaveView;

    @NonNull
    public final RelativeLayout gsLayout;

    @NonNull
    public final ImageView icGs;

    @NonNull
    public final RelativeLayout inspectionLayout;

    @NonNull
    public final BaseView inspectionLine;

    @NonNull
    public final TextView inspectionName;

    @NonNull
    public final TextView inspectionProject;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView inspectionTime;

    @NonNull
    public final TextView setTime;

    private RecordItemInspectionBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull RelativeLayout additionalInspectionLayout,
        @NonNull TextView dataParseView,
        @NonNull TextView dataSaveView,
        @NonNull RelativeLayout gsLayout,
        @NonNull ImageView icGs,
        @NonNull RelativeLayout inspectionLayout,
        @NonNull BaseView inspectionLine,
        @NonNull TextView inspectionName,
        @NonNull TextView inspectionProject,
        @NonNull LinearLayout container,
        @NonNull TextView inspectionTime,
        @NonNull TextView setTime
    ) {
        this.rootLayout = rootLayout;
        this.additionalInspectionLayout = additionalInspectionLayout;
        this.dataParseView = dataParseView;
        this.dataSaveView = dataSaveView;
        this.gsLayout = gsLayout;
        this.icGs = icGs;
        this.inspectionLayout = inspectionLayout;
        this.inspectionLine = inspectionLine;
        this.inspectionName = inspectionName;
        this.inspectionProject = inspectionProject;
        this.container = container;
        this.inspectionTime = inspectionTime;
        this.setTime = setTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from, so the root's XML
     * layout width and height are not applied at inflation time.
     */
    @NonNull
    public static RecordItemInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemInspectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create matching layout params
        // without adding the view. The returned view is then the item root rather than the parent.
        View view = inflater.inflate(R.layout.record_item_inspection, parent, false);
        // Attaching is done by hand after inflation; a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordItemInspectionBinding bind(@NonNull View view) {
        // Set just before each lookup, so when a lookup breaks out this still holds the ID that
        // came back null.
        int id;
        // Lookups run in a fixed order and the first null ends the block, so only the first
        // missing view is reported even if several are absent.
        missingId: {
            id = R.id.additional_inspection_layout;
            RelativeLayout additionalInspectionLayout = ViewBindings.findChildViewById(view, id);
            if (additionalInspectionLayout == null) {
                break missingId;
            }

            id = R.id.data_parse_view;
            TextView dataParseView = ViewBindings.findChildViewById(view, id);
            if (dataParseView == null) {
                break missingId;
            }

            id = R.id.data_save_view;
            TextView dataSaveView = ViewBindings.findChildViewById(view, id);
            if (dataSaveView == null) {
                break missingId;
            }

            id = R.id.gs_layout;
            RelativeLayout gsLayout = ViewBindings.findChildViewById(view, id);
            if (gsLayout == null) {
                break missingId;
            }

            id = R.id.ic_gs;
            ImageView icGs = ViewBindings.findChildViewById(view, id);
            if (icGs == null) {
                break missingId;
            }

            id = R.id.inspection_layout;
            RelativeLayout inspectionLayout = ViewBindings.findChildViewById(view, id);
            if (inspectionLayout == null) {
                break missingId;
            }

            id = R.id.inspection_line;
            BaseView inspectionLine = ViewBindings.findChildViewById(view, id);
            if (inspectionLine == null) {
                break missingId;
            }

            id = R.id.inspection_name;
            TextView inspectionName = ViewBindings.findChildViewById(view, id);
            if (inspectionName == null) {
                break missingId;
            }

            id = R.id.inspection_project;
            TextView inspectionProject = ViewBindings.findChildViewById(view, id);
            if (inspectionProject == null) {
                break missingId;
            }

            // The root itself, not a child. If the root is not a LinearLayout, this cast throws
            // ClassCastException before inspection_time and set_time are checked.
            LinearLayout container = (LinearLayout) view;

            id = R.id.inspection_time;
            TextView inspectionTime = ViewBindings.findChildViewById(view, id);
            if (inspectionTime == null) {
                break missingId;
            }

            id = R.id.set_time;
            TextView setTime = ViewBindings.findChildViewById(view, id);
            if (setTime == null) {
                break missingId;
            }

            return new RecordItemInspectionBinding((LinearLayout) view, additionalInspectionLayout,
                dataParseView, dataSaveView, gsLayout, icGs, inspectionLayout, inspectionLine,
                inspectionName, inspectionProject, container, inspectionTime, setTime);
        }
        // Turns the stored ID into its full resource name. For example, a missing data_save_view
        // gives a message ending in a name of the form package:id/data_save_view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
