/*
 * Binds the consult_doctor_tag_item layout, whose LinearLayout root doubles as the tag container
 * and holds a tag-name TextView. inflate creates the layout unattached, optionally adds it to the
 * parent, and then calls bind. bind casts the root and looks up the one child, throwing a
 * NullPointerException with the resource name when the child is absent.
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

public final class ConsultDoctorTagItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root returned by getRoot; bind assigns both from the one view passed
     * in.
     */
    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView tagNameView;

    private ConsultDoctorTagItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout tagLayout, @NonNull TextView tagNameView) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
        this.tagNameView = tagNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultDoctorTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultDoctorTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned root is this layout's own view. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.consult_doctor_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultDoctorTagItemBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the missing-view check.
        LinearLayout tagLayout = (LinearLayout) rootView;

        // id keeps the last ID tried, so the exception can name it after the labeled break.
        int id;
        missingId: {
            id = R.id.tag_name_view;
            TextView tagNameView = ViewBindings.findChildViewById(rootView, id);
            if (tagNameView == null) {
                break missingId;
            }

            return new ConsultDoctorTagItemBinding((LinearLayout) rootView, tagLayout, tagNameView);
        }
        // Reached only through the break when tag_name_view is absent. The message carries the
        // full resource name rather than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
