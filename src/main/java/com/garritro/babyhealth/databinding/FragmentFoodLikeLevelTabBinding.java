/*
 * Follows the same pattern for fragment_food_like_level_tab with a RelativeLayout root, holding
 * the one BaseRefreshListView found by pull_refresh_view; instances come from inflate or bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class FragmentFoodLikeLevelTabBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseRefreshListView pullRefreshView;

    private FragmentFoodLikeLevelTabBinding(@NonNull RelativeLayout rootView,
                                            @NonNull BaseRefreshListView pullRefreshView) {
        this.rootView = rootView;
        this.pullRefreshView = pullRefreshView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoodLikeLevelTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodLikeLevelTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params here; the explicit addView below does the attaching and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_food_like_level_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFoodLikeLevelTabBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw, whose message carries the resource name of
        // pull_refresh_view.
        missingId: {
            id = R.id.pull_refresh_view;
            BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            // A ClassCastException results if the given view is not a RelativeLayout.
            return new FragmentFoodLikeLevelTabBinding((RelativeLayout) rootView, pullRefreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
