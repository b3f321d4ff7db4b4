/*
 * Binds the babies layout, a RelativeLayout root holding one ListView. inflate creates the root
 * detached, adds it to the parent only on request, and then calls bind. bind finds the list by id
 * and fails with the resource name if it is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MyBabiesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ListView listView;

    private MyBabiesBinding(@NonNull RelativeLayout root, @NonNull ListView listView) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyBabiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBabiesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it stays the return value. attachToParent then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.my_babies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyBabiesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is named listView, but the id it looks up is R.id.list.
            id = R.id.list;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new MyBabiesBinding((RelativeLayout) rootView, listView);
        }
        // Reached only when the list is missing; id still holds R.id.list, so the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
