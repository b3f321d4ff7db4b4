/*
 * Binds the fragment_vip_exclusive layout: a LinearLayout root holding a refreshable list view and
 * a FrameLayout. inflate creates the tree and passes its root to bind. bind looks up both children
 * by id and throws, naming the resource, at the first one missing. The private constructor stores
 * them only after both are found, and getRoot returns the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class FragmentVipExclusiveBinding implements ViewBinding {
    /**
     * Layout root. bind casts it to LinearLayout after both child lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseRefreshListView pullRefreshView;
    @NonNull
    public final FrameLayout videoLayout;

    /**
     * Private, so the only way to get an instance is through bind, after both views have been
     * found.
     */
    private FragmentVipExclusiveBinding(@NonNull LinearLayout rootView, @NonNull BaseRefreshListView pullRefreshView,
                                        @NonNull FrameLayout videoLayout) {
        this.rootView = rootView;
        this.pullRefreshView = pullRefreshView;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipExclusiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the layout root, not the parent, is what bind
        // receives. The parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_vip_exclusive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipExclusiveBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The label gives both lookups one failure exit. If pull_refresh_view is missing, id still
        // equals R.id.pull_refresh_view at the break, and video_layout is never looked up.
        missingId: {
            id = R.id.pull_refresh_view;
            BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            id = R.id.video_layout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views.
            return new FragmentVipExclusiveBinding((LinearLayout) rootView, pullRefreshView,
                    videoLayout);
        }
        // Resolves the failing id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
