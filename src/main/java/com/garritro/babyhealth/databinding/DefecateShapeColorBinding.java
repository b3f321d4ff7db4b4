/*
 * Gives typed access to five child views of the defecate_shape_color layout under a LinearLayout
 * root, among them a GridView and a nested LinearLayout. inflate builds the tree and delegates to
 * bind. bind fetches each child by id and stops at the first one not found, reporting that id in a
 * NullPointerException. A successful bind just stores the references.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DefecateShapeColorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final TextView defecateStatus;

    @NonNull
    public final RelativeLayout flag;

    /**
     * A stock GridView; nothing here sets an adapter on it, so that is left to whoever uses the
     * binding.
     */
    @NonNull
    public final GridView gridview;

    @NonNull
    public final LinearLayout selectColor;

    private DefecateShapeColorBinding(@NonNull LinearLayout rootView, @NonNull View bg,
            @NonNull TextView defecateStatus, @NonNull RelativeLayout flag,
            @NonNull GridView gridview, @NonNull LinearLayout selectColor) {
        this.rootView = rootView;
        this.bg = bg;
        this.defecateStatus = defecateStatus;
        this.flag = flag;
        this.gridview = gridview;
        this.selectColor = selectColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefecateShapeColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefecateShapeColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root layout params for that parent
        // without adding it yet.
        View root = inflater.inflate(R.layout.defecate_shape_color, parent, false);
        // parent must be non-null when this flag is true, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefecateShapeColorBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its id.
        int id;
        // Lookups run in this order: bg, defecate_status, flag, gridview, select_color. id always
        // holds the one being checked, so a break leaves the missing id behind.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.defecate_status;
            TextView defecateStatus = ViewBindings.findChildViewById(rootView, id);
            if (defecateStatus == null) {
                break missingId;
            }

            id = R.id.flag;
            RelativeLayout flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.gridview;
            GridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
                break missingId;
            }

            id = R.id.select_color;
            LinearLayout selectColor = ViewBindings.findChildViewById(rootView, id);
            if (selectColor == null) {
                break missingId;
            }

            // All five children exist at this point; the root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new DefecateShapeColorBinding((LinearLayout) rootView, bg, defecateStatus, flag,
                    gridview, selectColor);
        }
        // Example: if only select_color is missing, the first four checks pass, the fifth breaks,
        // and the message names select_color.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
