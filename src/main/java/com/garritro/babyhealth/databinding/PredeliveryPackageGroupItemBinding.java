/*
 * Binds the predelivery_package_group_item layout: inflate builds the view tree and hands its root
 * to bind. bind finds three children by id and wraps them with the LinearLayout root. Callers read
 * divider, marginView and type from the returned binding. A missing child stops binding with a
 * NullPointerException naming its id.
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

public final class PredeliveryPackageGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    /**
     * divider and marginView are plain Views because bind only checks that they exist, not what
     * widget they are.
     */
    @NonNull
    public final View marginView;

    @NonNull
    public final TextView type;

    private PredeliveryPackageGroupItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull View divider,
                                               @NonNull View marginView,
                                               @NonNull TextView type) {
        this.rootView = rootView;
        this.divider = divider;
        this.marginView = marginView;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PredeliveryPackageGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PredeliveryPackageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout root, while parent still
        // supplies layout params. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.predelivery_package_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PredeliveryPackageGroupItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Checks run in the order divider, marginView, type. The first null breaks out with id set
        // to that child, so the message names only the earliest missing view.
        missingId: {
            id = R.id.predelivery_package_group_item_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.predelivery_package_group_item_marginview;
            View marginView = ViewBindings.findChildViewById(rootView, id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.predelivery_package_group_item_type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new PredeliveryPackageGroupItemBinding((LinearLayout) rootView, divider,
                    marginView, type);
        }
        // Resolves the id to its resource name so the message names the missing view rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
