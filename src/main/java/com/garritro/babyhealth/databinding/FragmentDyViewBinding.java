/*
 * Gives typed access to the list and the name text view of the fragment_dy_view layout, whose root
 * is a LinearLayout. inflate builds the tree, and bind locates both children by id. If either
 * child is absent, bind fails with a NullPointerException that names the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class FragmentDyViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView nameView;

    private FragmentDyViewBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
                                  @NonNull TextView nameView) {
        this.rootView = rootView;
        this.listView = listView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is added to parent only after inflation, so attachToParent controls attaching
        // while parent still provides layout params; a null parent with attachToParent true throws
        // on addView.
        View root = inflater.inflate(R.layout.fragment_dy_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDyViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run list_view and then name_view; the first null lookup skips to the throw with
        // id still set to that view's id.
        missingId: {
            id = R.id.list_view;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws.
            return new FragmentDyViewBinding((LinearLayout) rootView, listView, nameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
