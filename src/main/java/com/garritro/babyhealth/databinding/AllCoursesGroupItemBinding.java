/*
 * Binds the all_courses_group_item layout, whose LinearLayout root holds a divider and two title
 * TextViews. bind looks up the three children by ID and throws, naming the first one it cannot
 * find. The root is not looked up but cast, and is stored twice: once as the private root and once
 * as the public container field.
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

public final class AllCoursesGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The same object as rootLayout, giving public typed access to the root without going through
     * getRoot.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Typed only as View, so a view of any class under this ID is accepted.
     */
    @NonNull
    public final View groupDivider;

    @NonNull
    public final TextView groupTitle;

    @NonNull
    public final TextView groupTitleTop;

    /**
     * Parameters come in a different order from the fields, with container last, so a call must
     * follow this order and not the field order.
     */
    private AllCoursesGroupItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull View groupDivider, @NonNull TextView groupTitle,
            @NonNull TextView groupTitleTop, @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.groupDivider = groupDivider;
        this.groupTitle = groupTitle;
        this.groupTitleTop = groupTitleTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AllCoursesGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllCoursesGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.all_courses_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllCoursesGroupItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.all_courses_group_divider;
            View groupDivider = ViewBindings.findChildViewById(rootView, id);
            if (groupDivider == null) {
                break missingId;
            }

            id = R.id.all_courses_group_title;
            TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupTitle == null) {
                break missingId;
            }

            id = R.id.all_courses_group_title_top;
            TextView groupTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (groupTitleTop == null) {
                break missingId;
            }

            // No lookup is needed because the container is the root itself, so id is left
            // unchanged; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            return new AllCoursesGroupItemBinding((LinearLayout) rootView, groupDivider,
                    groupTitle, groupTitleTop, container);
        }
        // Reached after a break; id still holds the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
