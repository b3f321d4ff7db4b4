/*
 * Binds the pregnancy_hw_edit layout. inflate builds the tree and bind finds five children by id
 * under a LinearLayout root: two Buttons, two EditTexts and a title TextView. Callers read the two
 * editors and attach handlers to close and ok through the returned binding. A missing child stops
 * binding with a NullPointerException that names it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PregnancyHwEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ids here are short names such as close, ok and title rather than layout-prefixed ones.
     * The lookup only searches below this root, so views elsewhere with the same ids are not
     * picked up.
     */
    @NonNull
    public final Button close;

    /**
     * heightEditor and weightEditor are EditTexts, so their current input is read from the fields
     * directly.
     */
    @NonNull
    public final EditText heightEditor;

    @NonNull
    public final Button ok;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText weightEditor;

    private PregnancyHwEditBinding(@NonNull LinearLayout rootView, @NonNull Button close,
                                   @NonNull EditText heightEditor, @NonNull Button ok,
                                   @NonNull TextView title, @NonNull EditText weightEditor) {
        this.rootView = rootView;
        this.close = close;
        this.heightEditor = heightEditor;
        this.ok = ok;
        this.title = title;
        this.weightEditor = weightEditor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PregnancyHwEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, so the caller decides where it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PregnancyHwEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root by hand when asked. This keeps bind
        // working on the layout root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.pregnancy_hw_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PregnancyHwEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Checks run close, height_editor, ok, title, weight_editor. If both title and
        // weight_editor are missing, the break happens at title, so only title appears in the
        // message.
        missingId: {
            id = R.id.close;
            Button close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.height_editor;
            EditText heightEditor = ViewBindings.findChildViewById(rootView, id);
            if (heightEditor == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.weight_editor;
            EditText weightEditor = ViewBindings.findChildViewById(rootView, id);
            if (weightEditor == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout, otherwise ClassCastException.
            return new PregnancyHwEditBinding((LinearLayout) rootView, close, heightEditor, ok,
                    title, weightEditor);
        }
        // getResourceName gives the package:type/entry form of the id that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
