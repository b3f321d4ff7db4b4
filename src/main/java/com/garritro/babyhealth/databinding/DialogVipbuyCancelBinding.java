/*
 * View-binding holder for the dialog_vipbuy_cancel layout, whose root is a RelativeLayout with ten
 * required child views. inflate inflates the layout unattached, optionally adds it to the parent,
 * then passes the root to bind. bind looks up each child by id in a fixed order inside a labeled
 * block, and the first missing view breaks out. At that point the id variable still holds that
 * view's id, so the thrown NullPointerException can name it. When all ten are found, the root is
 * cast and the views are stored in final fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DialogVipbuyCancelBinding implements ViewBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final Button close;

    @NonNull
    public final ImageView crown;

    @NonNull
    public final LinearLayout dialogButtonLayout;

    @NonNull
    public final LinearLayout dialogView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView leftInd;

    @NonNull
    public final TextView ok;

    @NonNull
    public final ImageView rightInd;

    @NonNull
    public final TextView title;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that each view is
     * non-null.
     */
    private DialogVipbuyCancelBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel, @NonNull Button close,
            @NonNull ImageView crown, @NonNull LinearLayout dialogButtonLayout, @NonNull LinearLayout dialogView,
            @NonNull ImageView image, @NonNull ImageView leftInd, @NonNull TextView ok, @NonNull ImageView rightInd,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.crown = crown;
        this.dialogButtonLayout = dialogButtonLayout;
        this.dialogView = dialogView;
        this.image = image;
        this.leftInd = leftInd;
        this.ok = ok;
        this.rightInd = rightInd;
        this.title = title;
    }

    @NonNull
    public static DialogVipbuyCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipbuyCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root rather than the parent. It is then added manually. If attachToParent is true with a
        // null parent, parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_vipbuy_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogVipbuyCancelBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup currently being made, so it names the failed view after a
        // break.
        int id;
        // Each lookup assigns id first, and a null result breaks out to the shared error path
        // below. For example, if cancel and close are found but crown is missing, id is R.id.crown
        // when the break happens, and the message names crown. Only the first missing view is
        // reported.
        missingId: {
            id = R.id.cancel;
            // The result is cast to the declared type on assignment, so a view of another type
            // with this id throws ClassCastException rather than breaking.
            TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            Button close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close == null) {
                break missingId;
            }

            id = R.id.crown;
            ImageView crown = ViewBindings.findChildViewById(rootView, R.id.crown);
            if (crown == null) {
                break missingId;
            }

            id = R.id.dialog_button_layout;
            LinearLayout dialogButtonLayout = ViewBindings.findChildViewById(rootView, R.id.dialog_button_layout);
            if (dialogButtonLayout == null) {
                break missingId;
            }

            id = R.id.dialog_view;
            LinearLayout dialogView = ViewBindings.findChildViewById(rootView, R.id.dialog_view);
            if (dialogView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.left_ind;
            ImageView leftInd = ViewBindings.findChildViewById(rootView, R.id.left_ind);
            if (leftInd == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, R.id.ok);
            if (ok == null) {
                break missingId;
            }

            id = R.id.right_ind;
            ImageView rightInd = ViewBindings.findChildViewById(rootView, R.id.right_ind);
            if (rightInd == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new DialogVipbuyCancelBinding((RelativeLayout) rootView, cancel, close, crown, dialogButtonLayout,
                    dialogView, image, leftInd, ok, rightInd, title);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
