/*
 * Gives typed access to six child views of the days_record_header layout, whose root is a
 * LinearLayout, including the app's own HomeGrowLineItemView. inflate turns the layout into a view
 * tree and forwards its root to bind. bind looks up each child by id in a set order and either
 * builds the binding or throws a NullPointerException naming the first missing id. The binding
 * only stores references; it sets no text, listeners or state on the views.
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
import com.garritro.babyhealth.biz.home.widget.HomeGrowLineItemView;

public final class DaysRecordHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addRecord;

    @NonNull
    public final TextView babyAgeInfo;

    @NonNull
    public final RelativeLayout babyInfoView;

    @NonNull
    public final TextView babySex;

    /**
     * Typed as the app's custom view, so the view declared under grow_line_view must be of that
     * class, or the assignment from findChildViewById fails with ClassCastException.
     */
    @NonNull
    public final HomeGrowLineItemView growLineView;

    @NonNull
    public final TextView viewDoc;

    private DaysRecordHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView addRecord,
            @NonNull TextView babyAgeInfo, @NonNull RelativeLayout babyInfoView,
            @NonNull TextView babySex, @NonNull HomeGrowLineItemView growLineView,
            @NonNull TextView viewDoc) {
        this.rootView = rootView;
        this.addRecord = addRecord;
        this.babyAgeInfo = babyAgeInfo;
        this.babyInfoView = babyInfoView;
        this.babySex = babySex;
        this.growLineView = growLineView;
        this.viewDoc = viewDoc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached tree; the caller must attach getRoot to a hierarchy itself.
     */
    @NonNull
    public static DaysRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DaysRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the root is attached separately below so that
        // attachToParent alone decides whether addView runs.
        View root = inflater.inflate(R.layout.days_record_header, parent, false);
        // A true flag with a null parent fails at addView, so callers passing true must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DaysRecordHeaderBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its id.
        int id;
        // The six lookups run in sequence; the first null jumps to the code after this block with
        // id left at that view's id.
        missingId: {
            id = R.id.add_record;
            ImageView addRecord = ViewBindings.findChildViewById(rootView, id);
            if (addRecord == null) {
                break missingId;
            }

            id = R.id.baby_age_info;
            TextView babyAgeInfo = ViewBindings.findChildViewById(rootView, id);
            if (babyAgeInfo == null) {
                break missingId;
            }

            id = R.id.baby_info_view;
            RelativeLayout babyInfoView = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoView == null) {
                break missingId;
            }

            id = R.id.baby_sex;
            TextView babySex = ViewBindings.findChildViewById(rootView, id);
            if (babySex == null) {
                break missingId;
            }

            id = R.id.grow_line_view;
            HomeGrowLineItemView growLineView = ViewBindings.findChildViewById(rootView, id);
            if (growLineView == null) {
                break missingId;
            }

            id = R.id.view_doc;
            TextView viewDoc = ViewBindings.findChildViewById(rootView, id);
            if (viewDoc == null) {
                break missingId;
            }

            // Reached only once all six lookups returned non-null; the root itself must be a
            // LinearLayout for this cast to succeed.
            return new DaysRecordHeaderBinding((LinearLayout) rootView, addRecord, babyAgeInfo,
                    babyInfoView, babySex, growLineView, viewDoc);
        }
        // Example: if add_record is missing, the very first check breaks and the message names
        // add_record; the remaining five views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
