/*
 * Binds the all_courses_item layout: a RelativeLayout root with one required LinearLayout
 * descendant, center_layout. inflate produces the root and passes it to bind, which throws a
 * NullPointerException naming center_layout when that view is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class AllCoursesItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Found among the root's descendants, so it is never the root itself.
     */
    @NonNull
    public final LinearLayout centerLayout;

    private AllCoursesItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout centerLayout) {
        this.rootLayout = rootLayout;
        this.centerLayout = centerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AllCoursesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root is returned; when attaching is
        // requested it is a separate addView on the parent.
        View root = inflater.inflate(R.layout.all_courses_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllCoursesItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.center_layout;
            LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a different root class makes this throw
            // ClassCastException.
            return new AllCoursesItemBinding((RelativeLayout) rootView, centerLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
