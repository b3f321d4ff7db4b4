/*
 * Binds the record_item_parent_child layout, a RelativeLayout with a cover image, name,
 * description, status, a line view and two time texts. inflate hands the inflated root to bind,
 * which looks up seven children by ID in a fixed order and throws with the first missing ID. Only
 * then does it build the holder. container and getRoot both give the root; the other fields are
 * descendants found by ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class RecordItemParentChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RoundCornerImageView trainingCover;

    @NonNull
    public final TextView trainingDesc;

    /**
     * The root view passed to bind, so it is the same object as rootLayout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final BaseView trainingLine;

    @NonNull
    public final TextView trainingName;

    @NonNull
    public final BaseTextView trainingStatus;

    @NonNull
    public final TextView trainingTime;

    @NonNull
    public final TextView trainingTimeInd;

    /**
     * Private and reached only from bind after all seven lookups succeeded.
     */
    private RecordItemParentChildBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RoundCornerImageView trainingCover, @NonNull TextView trainingDesc,
            @NonNull RelativeLayout container, @NonNull BaseView trainingLine,
            @NonNull TextView trainingName, @NonNull BaseTextView trainingStatus,
            @NonNull TextView trainingTime, @NonNull TextView trainingTimeInd) {
        this.rootLayout = rootLayout;
        this.trainingCover = trainingCover;
        this.trainingDesc = trainingDesc;
        this.container = container;
        this.trainingLine = trainingLine;
        this.trainingName = trainingName;
        this.trainingStatus = trainingStatus;
        this.trainingTime = trainingTime;
        this.trainingTimeInd = trainingTimeInd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordItemParentChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout width and height are not applied at inflation
        // time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemParentChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to make layout params; the view is added by hand below, so bind
        // gets the item root either way.
        View view = inflater.inflate(R.layout.record_item_parent_child, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordItemParentChildBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress; it is read after the block only when a lookup
        // breaks out.
        int id;
        missingId: {
            id = R.id.training_cover;
            RoundCornerImageView trainingCover = ViewBindings.findChildViewById(view, id);
            if (trainingCover == null) {
                break missingId;
            }

            id = R.id.training_desc;
            TextView trainingDesc = ViewBindings.findChildViewById(view, id);
            if (trainingDesc == null) {
                break missingId;
            }

            // The root cast sits mid-sequence: a non-RelativeLayout root throws ClassCastException
            // here, after the cover and description checks but before the rest.
            RelativeLayout container = (RelativeLayout) view;

            id = R.id.training_line;
            BaseView trainingLine = ViewBindings.findChildViewById(view, id);
            if (trainingLine == null) {
                break missingId;
            }

            id = R.id.training_name;
            TextView trainingName = ViewBindings.findChildViewById(view, id);
            if (trainingName == null) {
                break missingId;
            }

            id = R.id.training_status;
            // The library view types must match what the layout declares at these IDs; otherwise
            // the assignment throws ClassCastException instead of the missing-view error.
            BaseTextView trainingStatus = ViewBindings.findChildViewById(view, id);
            if (trainingStatus == null) {
                break missingId;
            }

            id = R.id.training_time;
            TextView trainingTime = ViewBindings.findChildViewById(view, id);
            if (trainingTime == null) {
                break missingId;
            }

            id = R.id.training_time_ind;
            TextView trainingTimeInd = ViewBindings.findChildViewById(view, id);
            if (trainingTimeInd == null) {
                break missingId;
            }

            return new RecordItemParentChildBinding((RelativeLayout) view, trainingCover,
                trainingDesc, container, trainingLine, trainingName, trainingStatus, trainingTime,
                trainingTimeInd);
        }
        // Example: if training_time_ind is absent, id still holds R.id.training_time_ind, and the
        // message ends with its name in package:id/training_time_ind form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
