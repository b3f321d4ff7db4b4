/*
 * Binds the add_medicine_view layout, a LinearLayout root with an EditText, an ImageView, a
 * ListView and two TextViews inside, to typed public fields. inflate creates the tree and passes
 * it to bind. bind resolves six required descendants in order and returns a binding only when all
 * six are found. Otherwise it throws, naming the first one missing. getRoot hands back the root
 * for attaching or setting as content.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class AddMedicineViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final TextView clearHistory;

    @NonNull
    public final ListView list;

    @NonNull
    public final EditText medicineEditor;

    @NonNull
    public final RelativeLayout subView;

    @NonNull
    public final TextView subtitle;

    private AddMedicineViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
            @NonNull TextView clearHistory, @NonNull ListView list,
            @NonNull EditText medicineEditor, @NonNull RelativeLayout subView,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.clear = clear;
        this.clearHistory = clearHistory;
        this.list = list;
        this.medicineEditor = medicineEditor;
        this.subView = subView;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddMedicineViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the root's layout_ attributes and leaves the view
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddMedicineViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent's
        // type. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.add_medicine_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the view is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static AddMedicineViewBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id holding the failing id.
        missingId:
        {
            id = R.id.clear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.clear_history;
            TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
            if (clearHistory == null) {
                break missingId;
            }

            // Mixing android.R with the app's R is fine here. If this view is missing,
            // getResourceName yields an android-prefixed name for the message.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.medicine_editor;
            EditText medicineEditor = ViewBindings.findChildViewById(rootView, id);
            if (medicineEditor == null) {
                break missingId;
            }

            id = R.id.sub_view;
            RelativeLayout subView = ViewBindings.findChildViewById(rootView, id);
            if (subView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // All six lookups passed. The root cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new AddMedicineViewBinding((LinearLayout) rootView, clear, clearHistory, list,
                    medicineEditor, subView, subtitle);
        }
        // getResourceName converts the numeric id to a readable name. It throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
