/*
 * Holds non-null references to the root, button row, cancel and OK buttons, and title of the
 * dialog_consult_share layout, using view binding without any data binding runtime. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all four are found. A missing child stops the lookup at that point and becomes
 * a NullPointerException that names the id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DialogConsultShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView titleView;

    private DialogConsultShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogConsultShareButtonLayout,
            @NonNull Button dialogConsultShareCancel, @NonNull Button dialogConsultShareOk,
            @NonNull TextView dialogConsultShareTitle) {
        this.rootLayout = rootView;
        this.buttonLayout = dialogConsultShareButtonLayout;
        this.cancelButton = dialogConsultShareCancel;
        this.okButton = dialogConsultShareOk;
        this.titleView = dialogConsultShareTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogConsultShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConsultShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachment turned off so the call returns the new root rather than the
        // parent. When attachToParent is true, the root is then added to parent by hand, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_consult_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConsultShareBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id set.
        int id;
        // Example: if the cancel button is absent, id still holds R.id.dialog_consult_share_cancel
        // when the block is left, and the OK and title lookups never run.
        missingId: {
            id = R.id.dialog_consult_share_button_layout;
            LinearLayout dialogConsultShareButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogConsultShareButtonLayout == null) {
                break missingId;
            }

            id = R.id.dialog_consult_share_cancel;
            Button dialogConsultShareCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogConsultShareCancel == null) {
                break missingId;
            }

            id = R.id.dialog_consult_share_ok;
            Button dialogConsultShareOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogConsultShareOk == null) {
                break missingId;
            }

            id = R.id.dialog_consult_share_title;
            TextView dialogConsultShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogConsultShareTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. If the view is of another type, this fails with a
            // ClassCastException even though all four children were found.
            return new DialogConsultShareBinding((LinearLayout) rootView, dialogConsultShareButtonLayout,
                    dialogConsultShareCancel, dialogConsultShareOk, dialogConsultShareTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
