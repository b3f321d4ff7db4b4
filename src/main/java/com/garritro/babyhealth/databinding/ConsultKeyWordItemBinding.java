/*
 * Plain view binding for consult_key_word_item, without the data binding runtime. It exposes the
 * root LinearLayout, both as getRoot and as container, and the text view tag_item_view. inflate
 * always inflates detached and attaches by hand if asked. bind then looks up the child and throws
 * a NullPointerException naming the missing id when it is absent.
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

public final class ConsultKeyWordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tagItemView;

    private ConsultKeyWordItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView tagItemView) {
        this.rootView = rootView;
        this.container = container;
        this.tagItemView = tagItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultKeyWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultKeyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated root as the return value, whereas
        // passing true would return parent instead.
        View root = inflater.inflate(R.layout.consult_key_word_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultKeyWordItemBinding bind(@NonNull View rootView) {
        LinearLayout container = (LinearLayout) rootView;

        int id;
        TextView tagItemView;
        // The labelled block lets a lookup failure break out to one shared error path below.
        missingId:
        {
            id = R.id.tag_item_view;
            tagItemView = ViewBindings.findChildViewById(rootView, id);
            if (tagItemView == null) {
                break missingId;
            }

            return new ConsultKeyWordItemBinding((LinearLayout) rootView, container, tagItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
