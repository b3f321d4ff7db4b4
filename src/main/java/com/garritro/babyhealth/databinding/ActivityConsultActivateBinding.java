/*
 * Holds direct references to the views of the consult activation layout: an agreement checkbox, a
 * button held as agreementText, a text input, an OK button and a text view. Callers get an
 * instance from an inflate method or by passing an existing root to bind, and both paths end in
 * bind. bind resolves every child id in a fixed order before the private constructor runs, and a
 * missing child stops construction with a NullPointerException that names it, so any instance that
 * exists has all five fields set.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityConsultActivateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox agreementCheck;

    /**
     * Typed as Button, so bind needs a Button (or subclass) under this id; a plain TextView there
     * fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final Button agreementText;

    @NonNull
    public final EditText input;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView consultText;

    private ActivityConsultActivateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreementCheck,
                                           @NonNull Button agreementText, @NonNull EditText input, @NonNull Button okButton,
                                           @NonNull TextView consultText) {
        this.rootView = rootView;
        this.agreementCheck = agreementCheck;
        this.agreementText = agreementText;
        this.input = input;
        this.okButton = okButton;
        this.consultText = consultText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultActivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Always inflates detached. When attachToParent is true, the addView below does the
        // attaching, so parent must be non-null then; otherwise parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_consult_activate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultActivateBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            id = R.id.consult_activate_agreement;
            CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheck == null) {
                break missingId;
            }

            id = R.id.consult_activate_agreement_text;
            Button agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.consult_activate_input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.consult_activate_ok;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // Last lookup. If only consult_tv is absent, the four earlier lookups succeed, id
            // still holds R.id.consult_tv at the break, and the message names that resource.
            id = R.id.consult_tv;
            TextView consultText = ViewBindings.findChildViewById(rootView, id);
            if (consultText == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view exception.
            return new ActivityConsultActivateBinding((LinearLayout) rootView, agreementCheck, agreementText, input,
                    okButton, consultText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
