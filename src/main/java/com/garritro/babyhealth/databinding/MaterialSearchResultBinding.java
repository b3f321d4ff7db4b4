/*
 * Wraps the material_search_result layout, with its RelativeLayout root, in a holder of typed
 * child views. inflate creates the tree and hands it to bind. bind looks up six required children
 * by ID in a fixed order and wraps them with the root in an immutable holder. A holder is returned
 * only with every field non-null; otherwise bind throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.ClearEditTextView;
import com.garritro.lib.ui.view.RefreshView2;

public final class MaterialSearchResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Resolved from the ID create_like_level_tv.
     */
    @NonNull
    public final TextView createLikeLevelText;

    /**
     * Resolved from the ID material_search_result_search.
     */
    @NonNull
    public final Button searchButton;

    /**
     * Typed as the library's RefreshView2 and found under no_result_view; bind fails if the layout
     * uses another class there.
     */
    @NonNull
    public final RefreshView2 noResultView;

    @NonNull
    public final BaseRefreshListView pullRefreshView;

    @NonNull
    public final ClearEditTextView searchEditor;

    /**
     * Resolved from search_rl; this is a child layout, separate from the root that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout searchLayout;

    private MaterialSearchResultBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView createLikeLevelText, @NonNull Button searchButton,
            @NonNull RefreshView2 noResultView, @NonNull BaseRefreshListView pullRefreshView,
            @NonNull ClearEditTextView searchEditor, @NonNull RelativeLayout searchLayout) {
        this.rootView = rootView;
        this.createLikeLevelText = createLikeLevelText;
        this.searchButton = searchButton;
        this.noResultView = noResultView;
        this.pullRefreshView = pullRefreshView;
        this.searchEditor = searchEditor;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that only the addView below attaches the view. Because addView
        // is called on parent, a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.material_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the ID of the view that came
        // back null. The lookups after the failed one are skipped.
        missingId: {
            id = R.id.create_like_level_tv;
            TextView createLikeLevelText = ViewBindings.findChildViewById(rootView, id);
            if (createLikeLevelText == null) {
                break missingId;
            }

            id = R.id.material_search_result_search;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.no_result_view;
            RefreshView2 noResultView = ViewBindings.findChildViewById(rootView, id);
            if (noResultView == null) {
                break missingId;
            }

            id = R.id.pull_refresh_view;
            BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            id = R.id.search_editor;
            ClearEditTextView searchEditor = ViewBindings.findChildViewById(rootView, id);
            if (searchEditor == null) {
                break missingId;
            }

            id = R.id.search_rl;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; any other root type fails
            // here with ClassCastException.
            return new MaterialSearchResultBinding((RelativeLayout) rootView, createLikeLevelText,
                    searchButton, noResultView, pullRefreshView, searchEditor, searchLayout);
        }
        // getResourceName turns the numeric ID back into its package-qualified name; if
        // no_result_view was the failed lookup, for example, the message ends in
        // id/no_result_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
