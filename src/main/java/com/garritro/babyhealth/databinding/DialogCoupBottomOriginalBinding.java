/*
 * Binds the dialog_coup_bottom_original layout, whose root LinearLayout holds three text views:
 * close, hint and original. The no-parent inflate delegates to the three-argument form. That form
 * inflates unattached, adds the root to the given parent if asked, and hands the root to bind.
 * bind either returns a binding with all three views or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DialogCoupBottomOriginalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView closeView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView originalView;

    /**
     * Stores views that bind has already checked. The constructor is private, so every instance
     * comes through bind.
     */
    private DialogCoupBottomOriginalBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
            @NonNull TextView hint, @NonNull TextView original) {
        this.rootLayout = rootView;
        this.closeView = close;
        this.hintView = hint;
        this.originalView = original;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogCoupBottomOriginalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoupBottomOriginalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_coup_bottom_original, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoupBottomOriginalBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id set.
        int id;
        // Children are looked up in the order close, hint, original. If several are absent, the
        // message names only the first of them in that order.
        missingId: {
            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.original;
            TextView original = ViewBindings.findChildViewById(rootView, id);
            if (original == null) {
                break missingId;
            }

            // getRoot later returns this same root object, cast to LinearLayout.
            return new DialogCoupBottomOriginalBinding((LinearLayout) rootView, close, hint, original);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
