/*
 * View-binding holder for the discovery layout: a LinearLayout root with one required
 * BaseRefreshListView. inflate inflates the layout unattached, adds it to the parent when asked,
 * and then calls bind. bind either throws a NullPointerException naming the missing list's
 * resource or wraps the cast root together with the list.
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

public final class DiscoveryBinding implements ViewBinding {
    @NonNull
    public final BaseRefreshListView pullRefreshList;

    @NonNull
    private final LinearLayout rootView;

    private DiscoveryBinding(@NonNull LinearLayout rootView, @NonNull BaseRefreshListView pullRefreshList) {
        this.rootView = rootView;
        this.pullRefreshList = pullRefreshList;
    }

    @NonNull
    public static DiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout root is returned; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.discovery, parent, false);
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
    public static DiscoveryBinding bind(@NonNull View rootView) {
        // With a single required view, the missing id is known directly, so there is no labeled
        // block or id variable.
        BaseRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, R.id.pull_refresh_list);
        if (pullRefreshList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.pull_refresh_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new DiscoveryBinding((LinearLayout) rootView, pullRefreshList);
    }
}
