/*
 * Binds the consult card layout, a LinearLayout root with a text view and a FrameLayout, to two
 * final fields. bind looks up consult_tv and then content_fl, and throws a NullPointerException
 * with the resource name of the first one that is missing. Both inflate overloads end in bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityConsultCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView consultText;

    /**
     * Only holds the reference; nothing in this class adds children to the frame.
     */
    @NonNull
    public final FrameLayout contentFrame;

    private ActivityConsultCardBinding(@NonNull LinearLayout rootView, @NonNull TextView consultText,
                                       @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.consultText = consultText;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsultCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates detached, then attaches through addView only when asked, which requires a
        // non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_consult_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsultCardBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // Same id constant the activation binding uses for its text view. Each binding
            // searches only under the root passed to its own bind, so the shared name causes no
            // clash.
            id = R.id.consult_tv;
            TextView consultText = ViewBindings.findChildViewById(rootView, id);
            if (consultText == null) {
                break missingId;
            }

            id = R.id.content_fl;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // If content_fl was missing, id equals R.id.content_fl at the break and this line is
            // never reached. Otherwise a root that is not a LinearLayout fails the cast with
            // ClassCastException.
            return new ActivityConsultCardBinding((LinearLayout) rootView, consultText, contentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
