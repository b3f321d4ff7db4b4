/*
 * Wraps the search_page_item layout, a LinearLayout root holding one BaseRefreshListView found
 * under the pull_refresh_view id. inflate builds the tree and passes it to bind. bind either
 * returns a binding that holds the list view or throws a NullPointerException naming the missing
 * id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class SearchPageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BaseRefreshListView pullRefreshListView;

    private SearchPageItemBinding(@NonNull LinearLayout rootView,
            @NonNull BaseRefreshListView pullRefreshListView) {
        this.root = rootView;
        this.pullRefreshListView = pullRefreshListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the item's own root is returned. If attachToParent is
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.search_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchPageItemBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id still set.
        int id;
        missingId: {
            // The id differs from the field name: the field is pullRefreshListView and the id is
            // pull_refresh_view.
            id = R.id.pull_refresh_view;
            BaseRefreshListView pullRefreshListView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshListView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new SearchPageItemBinding((LinearLayout) rootView, pullRefreshListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
