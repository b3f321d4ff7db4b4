/*
 * Gives typed access to the personal_center layout. inflate builds the view tree, and bind looks
 * up the date picker frame and the refresh list view, throwing a NullPointerException that names
 * the first missing id. The root must be a RelativeLayout because bind casts it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class PersonalCenterBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout editDatePicker;

    @NonNull
    public final BaseRefreshListView pullRefreshView;

    private PersonalCenterBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout editDatePicker, @NonNull BaseRefreshListView pullRefreshView) {
        this.rootView = rootView;
        this.editDatePicker = editDatePicker;
        this.pullRefreshView = pullRefreshView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true the root is added on the
        // next lines, so parent must then be non-null.
        View root = inflater.inflate(R.layout.personal_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCenterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id
        int id;
        missingId: {
            id = R.id.edit_date_picker;
            FrameLayout editDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (editDatePicker == null) {
                break missingId;
            }

            id = R.id.pull_refresh_view;
            BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after both lookups succeed, so a root of the
            // wrong type throws ClassCastException here.
            return new PersonalCenterBinding((RelativeLayout) rootView, editDatePicker, pullRefreshView);
        }
        // id still holds the id whose lookup failed, because each step assigns it before
        // searching. getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
