/*
 * Wraps the fragment_everyones_video layout, exposing its single BaseRefreshListView under a
 * LinearLayout root. inflate creates the tree, and bind checks that the pull_refresh_view child
 * exists before building the binding.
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

public final class FragmentEveryonesVideoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseRefreshListView pullRefreshView;

    private FragmentEveryonesVideoBinding(@NonNull LinearLayout rootView,
                                          @NonNull BaseRefreshListView pullRefreshView) {
        this.rootView = rootView;
        this.pullRefreshView = pullRefreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEveryonesVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEveryonesVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The view is inflated unattached, so attaching happens only through addView when
        // requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_everyones_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEveryonesVideoBinding bind(@NonNull View rootView) {
        int id;
        // If pull_refresh_view is not found, control jumps past the constructor call to the throw,
        // which names that id.
        missingId: {
            id = R.id.pull_refresh_view;
            BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new FragmentEveryonesVideoBinding((LinearLayout) rootView, pullRefreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
