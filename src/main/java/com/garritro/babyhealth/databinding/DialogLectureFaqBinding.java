/*
 * Binds the dialog_lecture_faq layout: a root LinearLayout with a cancel button and a message
 * text. The inflate overloads inflate the layout without attaching it, add it to the parent only
 * when asked, and pass it to bind. bind checks cancel, then msg, and throws a NullPointerException
 * with the resource name of the first one missing.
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

public final class DialogLectureFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView msgView;

    private DialogLectureFaqBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull TextView msg) {
        this.rootLayout = rootView;
        this.cancelButton = cancel;
        this.msgView = msg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLectureFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLectureFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lecture_faq, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent set to true needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLectureFaqBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id set.
        int id;
        // With two lookups, the error names cancel whenever cancel is absent. It names msg only
        // when cancel is present but msg is not.
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            // Both children are non-null here; only the cast of the root to LinearLayout can still
            // fail.
            return new DialogLectureFaqBinding((LinearLayout) rootView, cancel, msg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
