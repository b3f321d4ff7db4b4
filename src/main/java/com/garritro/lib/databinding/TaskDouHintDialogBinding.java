/*
 * Inflates or wraps the task_dou_hint_dialog layout and exposes its eight required child views as
 * final fields under a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. bind builds the binding only when every child is found.
 * Otherwise the first missing id becomes a NullPointerException that names that resource. Fields
 * are final and set only in the private constructor, so callers read them directly instead of
 * calling findViewById.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class TaskDouHintDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView getDouText;

    @NonNull
    public final TextView hintContentText;

    @NonNull
    public final TextView hintTitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final TextView unHintText;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup returned non-null.
     */
    private TaskDouHintDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView closeImage,
            @NonNull RelativeLayout contentLayout, @NonNull TextView getDouText,
            @NonNull TextView hintContentText, @NonNull TextView hintTitleText,
            @NonNull TextView titleText, @NonNull ImageView topImage, @NonNull TextView unHintText) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.getDouText = getDouText;
        this.hintContentText = hintContentText;
        this.hintTitleText = hintTitleText;
        this.titleText = titleText;
        this.topImage = topImage;
        this.unHintText = unHintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaskDouHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container-specific layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskDouHintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here on purpose: passing parent still lets the inflater build
        // layout params for that container, while attaching is done separately below. A non-null
        // parent is required whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.task_dou_hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskDouHintDialogBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a missing one can be reported by name.
        int id;
        // Any null lookup breaks out of this block, skips the constructor and lands on the throw
        // below. Lookups run from close_iv through un_hint_tv, so if both content_rl and top_iv
        // are absent, only content_rl is reported.
        missingId: {
            id = R.id.close_iv;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself.
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.content_rl;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.get_dou_tv;
            TextView getDouText = ViewBindings.findChildViewById(rootView, id);
            if (getDouText == null) {
                break missingId;
            }

            id = R.id.hint_content_tv;
            TextView hintContentText = ViewBindings.findChildViewById(rootView, id);
            if (hintContentText == null) {
                break missingId;
            }

            id = R.id.hint_title_tv;
            TextView hintTitleText = ViewBindings.findChildViewById(rootView, id);
            if (hintTitleText == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.top_iv;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.un_hint_tv;
            TextView unHintText = ViewBindings.findChildViewById(rootView, id);
            if (unHintText == null) {
                break missingId;
            }

            // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException
            // instead of returning.
            return new TaskDouHintDialogBinding((ConstraintLayout) rootView, closeImage,
                    contentLayout, getDouText, hintContentText, hintTitleText, titleText, topImage,
                    unHintText);
        }
        // Reached only through a break, so id holds the view that was not found; getResourceName
        // turns it into a package:id/entry name that makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
