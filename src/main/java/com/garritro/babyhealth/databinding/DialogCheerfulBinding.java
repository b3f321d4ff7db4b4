/*
 * Gives typed access to five child views of the dialog_cheerful layout under a LinearLayout root:
 * two TextViews and three Buttons. inflate builds the tree and delegates to bind, which looks up
 * each child by id and builds the binding only when all five exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class DialogCheerfulBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final Button feedback;

    /**
     * A field named goto would not compile because goto is a reserved Java keyword, so this one
     * carries a Button suffix.
     */
    @NonNull
    public final Button gotoButton;

    @NonNull
    public final Button nextTime;

    @NonNull
    public final TextView title;

    private DialogCheerfulBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull Button feedback, @NonNull Button gotoButton, @NonNull Button nextTime,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.feedback = feedback;
        this.gotoButton = gotoButton;
        this.nextTime = nextTime;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheerfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheerfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the attach step explicit, while parent still shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.dialog_cheerful, parent, false);
        // Requires a non-null parent whenever this is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheerfulBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its id.
        int id;
        // Every id used here carries the dialog_cheerful_ prefix, while the fields drop it:
        // dialog_cheerful_content fills content, and the same holds for feedback, nextTime and
        // title.
        missingId: {
            id = R.id.dialog_cheerful_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.dialog_cheerful_feedback;
            Button feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.dialog_cheerful_goto;
            Button gotoButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoButton == null) {
                break missingId;
            }

            id = R.id.dialog_cheerful_nexttime;
            Button nextTime = ViewBindings.findChildViewById(rootView, id);
            if (nextTime == null) {
                break missingId;
            }

            id = R.id.dialog_cheerful_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All five lookups returned non-null; the root must be a LinearLayout, or this cast
            // throws ClassCastException.
            return new DialogCheerfulBinding((LinearLayout) rootView, content, feedback, gotoButton,
                    nextTime, title);
        }
        // Example: if dialog_cheerful_goto is absent, the third check breaks, id still holds that
        // id, and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
