/*
 * Holds references to the consult appraisal form: two rating bars, a text edit, a phone edit, a
 * confirm button and four plain Views found under the contact and content line ids. Construction
 * goes through bind, reached directly or via either inflate overload. bind looks up all nine
 * children in a fixed order and throws a NullPointerException naming the first absent id. The root
 * is held as a RelativeLayout and returned by getRoot, and because every field is final, one
 * instance keeps pointing at the same views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityConsultAppraiseBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RatingBar attitudeBar;

    @NonNull
    public final EditText editText;

    @NonNull
    public final Button okButton;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final RatingBar usefulBar;

    /**
     * The four line fields are typed as plain View, so bind accepts any widget class under those
     * ids and only checks that each id is present.
     */
    @NonNull
    public final View contactBottomLine;

    @NonNull
    public final View contactTopLine;

    @NonNull
    public final View contentBottomLine;

    @NonNull
    public final View contentTopLine;

    private ActivityConsultAppraiseBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar attitudeBar,
                                           @NonNull EditText editText, @NonNull Button okButton, @NonNull EditText phoneEdit,
                                           @NonNull RatingBar usefulBar, @NonNull View contactBottomLine,
                                           @NonNull View contactTopLine, @NonNull View contentBottomLine,
                                           @NonNull View contentTopLine) {
        this.rootView = rootView;
        this.attitudeBar = attitudeBar;
        this.editText = editText;
        this.okButton = okButton;
        this.phoneEdit = phoneEdit;
        this.usefulBar = usefulBar;
        this.contactBottomLine = contactBottomLine;
        this.contactTopLine = contactTopLine;
        this.contentBottomLine = contentBottomLine;
        this.contentTopLine = contentTopLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; with no parent, the inflater gives
        // the root no layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates detached even when attaching is requested; the addView below attaches instead,
        // which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_consult_appraise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultAppraiseBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // Lookups follow the constructor's argument order. If the attitude bar is missing, the
            // break fires with id equal to R.id.consult_appraise_attitude and none of the other
            // eight lookups run.
            id = R.id.consult_appraise_attitude;
            RatingBar attitudeBar = ViewBindings.findChildViewById(rootView, id);
            if (attitudeBar == null) {
                break missingId;
            }

            id = R.id.consult_appraise_edit;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.consult_appraise_ok;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.consult_appraise_phone;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.consult_appraise_useful;
            RatingBar usefulBar = ViewBindings.findChildViewById(rootView, id);
            if (usefulBar == null) {
                break missingId;
            }

            // These four ids lack the consult_appraise prefix but are just as required; a layout
            // without contact_bottom_line gets through the five lookups above and then fails here
            // with that name in the message.
            id = R.id.contact_bottom_line;
            View contactBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (contactBottomLine == null) {
                break missingId;
            }

            id = R.id.contact_top_line;
            View contactTopLine = ViewBindings.findChildViewById(rootView, id);
            if (contactTopLine == null) {
                break missingId;
            }

            id = R.id.content_bottom_line;
            View contentBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (contentBottomLine == null) {
                break missingId;
            }

            id = R.id.content_top_line;
            View contentTopLine = ViewBindings.findChildViewById(rootView, id);
            if (contentTopLine == null) {
                break missingId;
            }

            // Casting the root happens last, so a root that is not a RelativeLayout throws
            // ClassCastException only after all nine children were found.
            return new ActivityConsultAppraiseBinding((RelativeLayout) rootView, attitudeBar, editText, okButton,
                    phoneEdit, usefulBar, contactBottomLine, contactTopLine, contentBottomLine, contentTopLine);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message names the view instead of printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
