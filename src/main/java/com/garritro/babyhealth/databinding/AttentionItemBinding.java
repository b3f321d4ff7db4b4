/*
 * Gives typed access to the three child views of the attention_item layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks up each child by id and builds the
 * object only when all three are found; otherwise it throws with the missing id's resource name.
 * Instances hold only final view references and keep no other state.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class AttentionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final CircleImageView image;

    @NonNull
    public final TextView name;

    private AttentionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
            @NonNull CircleImageView image, @NonNull TextView name) {
        this.rootView = rootView;
        this.cover = cover;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttentionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards lets a non-null parent supply layout
        // params while attachment stays a separate step. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.attention_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttentionItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message
        int id;
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.image;
            CircleImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new AttentionItemBinding((LinearLayout) rootView, cover, image, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
