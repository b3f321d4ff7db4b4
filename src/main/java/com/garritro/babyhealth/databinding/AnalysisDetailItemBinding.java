/*
 * Binds the analysis_detail_item layout, a LinearLayout row with three TextViews for age, date and
 * value. bind looks them up by ID in that order and returns a binding only when all three exist;
 * otherwise it names the first missing ID in a NullPointerException. Both inflate overloads
 * inflate the layout and reuse bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class AnalysisDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView itemAge;

    @NonNull
    public final TextView itemDate;

    @NonNull
    public final TextView itemValue;

    private AnalysisDetailItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView itemAge,
            @NonNull TextView itemDate, @NonNull TextView itemValue) {
        this.rootLayout = rootLayout;
        this.itemAge = itemAge;
        this.itemDate = itemDate;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AnalysisDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_* attributes on the root are not turned into LayoutParams and the
        // row is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalysisDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.analysis_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnalysisDetailItemBinding bind(@NonNull View rootView) {
        // For example, if analysis_detail_item_date is missing, id is left at that value, the
        // value lookup is skipped, and the message names analysis_detail_item_date.
        int id;
        missingId: {
            id = R.id.analysis_detail_item_age;
            TextView itemAge = ViewBindings.findChildViewById(rootView, id);
            if (itemAge == null) {
                break missingId;
            }

            id = R.id.analysis_detail_item_date;
            TextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.analysis_detail_item_value;
            TextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            // The root is cast rather than searched, since findChildViewById only looks at
            // children; a non-LinearLayout root throws ClassCastException.
            return new AnalysisDetailItemBinding((LinearLayout) rootView, itemAge, itemDate,
                    itemValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
