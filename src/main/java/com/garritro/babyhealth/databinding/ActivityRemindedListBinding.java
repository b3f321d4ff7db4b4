/*
 * Binds R.layout.activity_reminded_list, a LinearLayout root holding a FrameLayout and an
 * ExpandableListView. bind checks those two ids in order and throws a NullPointerException naming
 * the first one missing. The inflate overloads inflate the layout and hand its root to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityRemindedListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout editDatePicker;
    @NonNull
    public final ExpandableListView expandableListView;
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView but public, so callers can reach the root LinearLayout
     * through a field as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private ActivityRemindedListBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull ExpandableListView expandableListView, @NonNull LinearLayout rootLayout) {
        this.rootView = linearLayout;
        this.editDatePicker = frameLayout;
        this.expandableListView = expandableListView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityRemindedListBinding bind(@NonNull View view) {
        // i names the id being looked up; e.g. if edit_date_picker is present but
        // expandableListView is not, the message names expandableListView.
        int i = R.id.edit_date_picker;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.edit_date_picker);
        if (frameLayout != null) {
            i = R.id.expandableListView;
            ExpandableListView expandableListView = (ExpandableListView) ViewBindings.findChildViewById(view, R.id.expandableListView);
            if (expandableListView != null) {
                // The root layout is bound both as the root view and as its own field.
                LinearLayout linearLayout = (LinearLayout) view;
                return new ActivityRemindedListBinding(linearLayout, frameLayout, expandableListView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityRemindedListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRemindedListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached, with the parent supplying layout params; attaching,
        // when requested, is done by addView and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.activity_reminded_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
