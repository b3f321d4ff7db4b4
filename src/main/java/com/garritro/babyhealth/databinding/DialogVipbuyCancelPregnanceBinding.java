/*
 * View-binding holder for the dialog_vipbuy_cancel_pregnance layout, whose root is a LinearLayout
 * with two required children, close and image. inflate inflates the layout unattached, adds it to
 * the parent when asked, and then calls bind. bind checks close before image and stops at the
 * first missing view. It throws a NullPointerException naming that view's resource, or else builds
 * the binding around the cast root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class DialogVipbuyCancelPregnanceBinding implements ViewBinding {
    @NonNull
    public final Button close;

    @NonNull
    public final ImageView image;

    @NonNull
    private final LinearLayout rootView;

    private DialogVipbuyCancelPregnanceBinding(@NonNull LinearLayout rootView, @NonNull Button close,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.close = close;
        this.image = image;
    }

    @NonNull
    public static DialogVipbuyCancelPregnanceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipbuyCancelPregnanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is what gets returned; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_vipbuy_cancel_pregnance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogVipbuyCancelPregnanceBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, only close is reported, because it is checked first.
        missingId: {
            id = R.id.close;
            Button close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new DialogVipbuyCancelPregnanceBinding((LinearLayout) rootView, close, image);
        }
        // The id still holds the failed lookup, giving a readable resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
