/*
 * Binds the record_main_pager_view layout to typed fields: a RelativeLayout root with a bottom
 * favorite/share view, a frame layout and a refreshable list view. bind checks the three ids in
 * order and throws a NullPointerException naming the first one it cannot find. inflate and
 * inflateAttach inflate the layout resource and then call bind on the new root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.favoriteshare.BottomFavoriteShareView;

/**
 * Bind record_main_pager_view.xml
 */
public final class RecordMainPagerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The field name differs from its id, btm_view, so a search by field name will not find the id
     * in the layout.
     */
    @NonNull
    public final BottomFavoriteShareView bottomShareView; //id=btm_view
    @NonNull
    public final FrameLayout fullView; // id=fragment_webview_video_fullView
    @NonNull
    public final BaseRefreshListView pullRefreshView; // id=pull_refresh_view

    private RecordMainPagerViewBinding(@NonNull RelativeLayout rootLayout, @NonNull BottomFavoriteShareView bottomShareView, @NonNull FrameLayout fullView, @NonNull BaseRefreshListView pullRefreshView) {
        this.rootLayout = rootLayout;
        this.bottomShareView = bottomShareView;
        this.fullView = fullView;
        this.pullRefreshView = pullRefreshView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordMainPagerViewBinding bind(@NonNull View view) {
        // Holds the id in use when a lookup fails, so the message below names that view.
        int id;
        missingId: {
            // Lookups run btm_view, then the full-view frame, then the refresh list; only the
            // first absent one is reported.
            id = R.id.btm_view;
            BottomFavoriteShareView bottomShareView = ViewBindings.findChildViewById(view, id);
            if (bottomShareView == null) {
                break missingId;
            }

            id = R.id.fragment_webview_video_fullView;
            FrameLayout fullView = ViewBindings.findChildViewById(view, id);
            if (fullView == null) {
                break missingId;
            }

            id = R.id.pull_refresh_view;
            BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(view, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all three views are found.
            return new RecordMainPagerViewBinding((RelativeLayout) view, bottomShareView, fullView, pullRefreshView);
        }
        // Reached only by a break; the numeric id is turned into its full resource name for the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecordMainPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static RecordMainPagerViewBinding inflateAttach (@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // attachToRoot false makes inflate return the layout's own root instead of the parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.record_main_pager_view, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
