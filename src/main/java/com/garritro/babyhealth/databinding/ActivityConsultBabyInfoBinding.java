/*
 * Exposes the views of the baby information form used in consultation. Birthday, delivery,
 * gestation and sex each have a title, content and arrow view, and height and weight each have a
 * title, editable content and unit view. The form also has a hint, a scroll view, a confirm button
 * and a FrameLayout under the date picker id. bind resolves twenty-two children in turn, reuses
 * the root itself as infoLayout, and throws a NullPointerException naming the first id it cannot
 * find. Both inflate overloads pass the freshly inflated root to bind, so every construction path
 * checks the same views before the private constructor runs.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityConsultBabyInfoBinding implements ViewBinding {

    /**
     * Same object as infoLayout, since bind passes the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView birthdayArrow;

    @NonNull
    public final TextView birthdayContent;

    @NonNull
    public final TextView birthdayTitle;

    @NonNull
    public final ImageView deliveryArrow;

    @NonNull
    public final TextView deliveryContent;

    @NonNull
    public final TextView deliveryTitle;

    @NonNull
    public final ImageView gestationArrow;

    @NonNull
    public final TextView gestationContent;

    @NonNull
    public final TextView gestationTitle;

    /**
     * Height and weight content must be EditText (or a subclass) under their ids, while the
     * birthday, delivery, gestation and sex content fields accept any TextView.
     */
    @NonNull
    public final EditText heightContent;

    @NonNull
    public final TextView heightTitle;

    @NonNull
    public final TextView heightUnit;

    @NonNull
    public final TextView hintText;

    /**
     * Not found by id: bind assigns the root view itself, so this is the same RelativeLayout that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final Button okButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView sexArrow;

    @NonNull
    public final TextView sexContent;

    @NonNull
    public final TextView sexTitle;

    @NonNull
    public final EditText weightContent;

    @NonNull
    public final TextView weightTitle;

    @NonNull
    public final TextView weightUnit;

    /**
     * Must be a FrameLayout found under edit_date_picker, the only id in this binding without the
     * consult_baby_info prefix.
     */
    @NonNull
    public final FrameLayout datePicker;

    /**
     * Arguments are positional and many share the TextView type, so bind must pass them in exactly
     * this order; swapping two of them would still compile but bind the wrong views to the fields.
     */
    private ActivityConsultBabyInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView birthdayArrow,
                                           @NonNull TextView birthdayContent, @NonNull TextView birthdayTitle,
                                           @NonNull ImageView deliveryArrow, @NonNull TextView deliveryContent,
                                           @NonNull TextView deliveryTitle, @NonNull ImageView gestationArrow,
                                           @NonNull TextView gestationContent, @NonNull TextView gestationTitle,
                                           @NonNull EditText heightContent, @NonNull TextView heightTitle,
                                           @NonNull TextView heightUnit, @NonNull TextView hintText,
                                           @NonNull RelativeLayout infoLayout, @NonNull Button okButton,
                                           @NonNull ScrollView scrollView, @NonNull ImageView sexArrow,
                                           @NonNull TextView sexContent, @NonNull TextView sexTitle,
                                           @NonNull EditText weightContent, @NonNull TextView weightTitle,
                                           @NonNull TextView weightUnit, @NonNull FrameLayout datePicker) {
        this.rootView = rootView;
        this.birthdayArrow = birthdayArrow;
        this.birthdayContent = birthdayContent;
        this.birthdayTitle = birthdayTitle;
        this.deliveryArrow = deliveryArrow;
        this.deliveryContent = deliveryContent;
        this.deliveryTitle = deliveryTitle;
        this.gestationArrow = gestationArrow;
        this.gestationContent = gestationContent;
        this.gestationTitle = gestationTitle;
        this.heightContent = heightContent;
        this.heightTitle = heightTitle;
        this.heightUnit = heightUnit;
        this.hintText = hintText;
        this.infoLayout = infoLayout;
        this.okButton = okButton;
        this.scrollView = scrollView;
        this.sexArrow = sexArrow;
        this.sexContent = sexContent;
        this.sexTitle = sexTitle;
        this.weightContent = weightContent;
        this.weightTitle = weightTitle;
        this.weightUnit = weightUnit;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. The addView below attaches only on request, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_consult_baby_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultBabyInfoBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // Lookups go row by row: arrow, content and title for birthday, delivery and
            // gestation. If only the delivery title is missing, five lookups succeed, the sixth
            // breaks with id equal to R.id.consult_baby_info_delivery_title, and the message names
            // it.
            id = R.id.consult_baby_info_birthday_arrow;
            ImageView birthdayArrow = ViewBindings.findChildViewById(rootView, id);
            if (birthdayArrow == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_birthday_content;
            TextView birthdayContent = ViewBindings.findChildViewById(rootView, id);
            if (birthdayContent == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_birthday_title;
            TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
            if (birthdayTitle == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_delivery_arrow;
            ImageView deliveryArrow = ViewBindings.findChildViewById(rootView, id);
            if (deliveryArrow == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_delivery_content;
            TextView deliveryContent = ViewBindings.findChildViewById(rootView, id);
            if (deliveryContent == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_delivery_title;
            TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTitle == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_gestation_arrow;
            ImageView gestationArrow = ViewBindings.findChildViewById(rootView, id);
            if (gestationArrow == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_gestation_content;
            TextView gestationContent = ViewBindings.findChildViewById(rootView, id);
            if (gestationContent == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_gestation_title;
            TextView gestationTitle = ViewBindings.findChildViewById(rootView, id);
            if (gestationTitle == null) {
                break missingId;
            }

            // Height's order is content, title and unit, then the hint, matching the constructor's
            // arguments.
            id = R.id.consult_baby_info_height_content;
            EditText heightContent = ViewBindings.findChildViewById(rootView, id);
            if (heightContent == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_height_title;
            TextView heightTitle = ViewBindings.findChildViewById(rootView, id);
            if (heightTitle == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_height_unit;
            TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
            if (heightUnit == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_hint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // No lookup and no break here. The cast throws ClassCastException right away if the
            // root is not a RelativeLayout, before the later children are checked, so that error
            // can hide a missing ok button or weight view.
            RelativeLayout infoLayout = (RelativeLayout) rootView;

            id = R.id.consult_baby_info_ok;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // Only the scroll view itself is required here; the views found before and after it
            // are searched under the root, not inside it.
            id = R.id.consult_baby_info_scrollview;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_sex_arrow;
            ImageView sexArrow = ViewBindings.findChildViewById(rootView, id);
            if (sexArrow == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_sex_content;
            TextView sexContent = ViewBindings.findChildViewById(rootView, id);
            if (sexContent == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_sex_title;
            TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
            if (sexTitle == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_weight_content;
            EditText weightContent = ViewBindings.findChildViewById(rootView, id);
            if (weightContent == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_weight_title;
            TextView weightTitle = ViewBindings.findChildViewById(rootView, id);
            if (weightTitle == null) {
                break missingId;
            }

            id = R.id.consult_baby_info_weight_unit;
            TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
            if (weightUnit == null) {
                break missingId;
            }

            // Last lookup. If only the date picker is missing, twenty-one lookups succeed and the
            // exception names edit_date_picker.
            id = R.id.edit_date_picker;
            FrameLayout datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout again and passed as both rootView and infoLayout.
            return new ActivityConsultBabyInfoBinding((RelativeLayout) rootView, birthdayArrow, birthdayContent,
                    birthdayTitle, deliveryArrow, deliveryContent, deliveryTitle, gestationArrow, gestationContent,
                    gestationTitle, heightContent, heightTitle, heightUnit, hintText, infoLayout, okButton, scrollView,
                    sexArrow, sexContent, sexTitle, weightContent, weightTitle, weightUnit, datePicker);
        }
        // Here id holds whichever lookup broke out of the block; the cast that made infoLayout
        // cannot break, so id never names the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
