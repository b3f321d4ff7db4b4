/*
 * Holds typed references to the views of the add_record layout so callers can reach them without
 * their own findViewById calls. A binding comes from either inflate overload, which inflates the
 * layout and passes the root to bind, or from bind called directly on a view inflated elsewhere.
 * bind looks up nine child views by resource ID in a fixed order and builds the object only once
 * all nine are found; otherwise it throws, naming the first missing ID. All fields are final, so
 * one binding describes one view tree for its whole life.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.PregnancyRecordView;
import com.garritro.babyhealth.biz.record.widget.RecordTimeSelectView;

public final class AddRecordBinding implements ViewBinding {
    /**
     * The layout root, kept private and exposed through getRoot; bind casts the view it was given
     * to RelativeLayout and stores it here.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView addRecordDelete;

    @NonNull
    public final RelativeLayout bottomOperateView;

    @NonNull
    public final TextView bottomSave;

    @NonNull
    public final FrameLayout datePicker;

    /**
     * bind only checks that some view exists under this ID and assigns it through the generic
     * return type, so a view of another class under the same ID fails at that assignment with
     * ClassCastException.
     */
    @NonNull
    public final PregnancyRecordView pregnancyView;

    @NonNull
    public final RecordTimeSelectView recordTimeView;

    @NonNull
    public final TextView recordTimeViewTip;

    @NonNull
    public final ImageView sleepStepTip1;

    @NonNull
    public final ImageView sleepStepTip2;

    private AddRecordBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView addRecordDelete,
            @NonNull RelativeLayout bottomOperateView, @NonNull TextView bottomSave,
            @NonNull FrameLayout datePicker, @NonNull PregnancyRecordView pregnancyView,
            @NonNull RecordTimeSelectView recordTimeView, @NonNull TextView recordTimeViewTip,
            @NonNull ImageView sleepStepTip1, @NonNull ImageView sleepStepTip2) {
        this.rootLayout = rootLayout;
        this.addRecordDelete = addRecordDelete;
        this.bottomOperateView = bottomOperateView;
        this.bottomSave = bottomSave;
        this.datePicker = datePicker;
        this.pregnancyView = pregnancyView;
        this.recordTimeView = recordTimeView;
        this.recordTimeViewTip = recordTimeViewTip;
        this.sleepStepTip1 = sleepStepTip1;
        this.sleepStepTip2 = sleepStepTip2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, layout_* attributes on the root are not turned into LayoutParams and the
     * view is not attached; the caller adds getRoot() to a hierarchy itself.
     */
    @NonNull
    public static AddRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching LayoutParams, but attachToRoot
        // is false so the returned View is the layout root rather than the parent; attaching is
        // then done by hand so bind always receives the root.
        View root = inflater.inflate(R.layout.add_record, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddRecordBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can report which lookup failed;
        // each step overwrites it before searching.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor; for example, if
        // bottom_save is absent, id still holds R.id.bottom_save and the exception message carries
        // that resource's full name.
        missingId: {
            id = R.id.add_record_delete;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches or when rootView is not a ViewGroup.
            TextView addRecordDelete = ViewBindings.findChildViewById(rootView, id);
            if (addRecordDelete == null) {
                break missingId;
            }

            id = R.id.bottom_operate_view;
            RelativeLayout bottomOperateView = ViewBindings.findChildViewById(rootView, id);
            if (bottomOperateView == null) {
                break missingId;
            }

            id = R.id.bottom_save;
            TextView bottomSave = ViewBindings.findChildViewById(rootView, id);
            if (bottomSave == null) {
                break missingId;
            }

            id = R.id.date_picker;
            FrameLayout datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.pregnancy_view;
            PregnancyRecordView pregnancyView = ViewBindings.findChildViewById(rootView, id);
            if (pregnancyView == null) {
                break missingId;
            }

            id = R.id.record_time_view;
            RecordTimeSelectView recordTimeView = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeView == null) {
                break missingId;
            }

            id = R.id.record_time_view_tip;
            TextView recordTimeViewTip = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeViewTip == null) {
                break missingId;
            }

            id = R.id.sleep_step_tip1;
            ImageView sleepStepTip1 = ViewBindings.findChildViewById(rootView, id);
            if (sleepStepTip1 == null) {
                break missingId;
            }

            id = R.id.sleep_step_tip2;
            ImageView sleepStepTip2 = ViewBindings.findChildViewById(rootView, id);
            if (sleepStepTip2 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a
            // RelativeLayout fails here with ClassCastException even after all nine children were
            // found.
            return new AddRecordBinding((RelativeLayout) rootView, addRecordDelete,
                    bottomOperateView, bottomSave, datePicker, pregnancyView, recordTimeView,
                    recordTimeViewTip, sleepStepTip1, sleepStepTip2);
        }
        // Reached only through a break; getResourceName turns the numeric id into a
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
