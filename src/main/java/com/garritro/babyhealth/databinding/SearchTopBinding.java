/*
 * View-binding holder for search_top, whose root is itself a SearchHistoryTopView holding a
 * keyword view, a robot entry block and hot-key widgets. inflate inflates the layout detached,
 * optionally adds it to the parent and passes the root to bind. bind resolves seven children by id
 * in a fixed order and stops at the first missing one with a NullPointerException naming it. The
 * holder is built only when all seven are present. The root is exposed twice, through getRoot()
 * and as searchHistoryView.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.knowledge.widget.SearchHistoryTopView;

public final class SearchTopBinding implements ViewBinding {

    /**
     * The same object as searchHistoryView; kept privately to serve getRoot.
     */
    @NonNull
    private final SearchHistoryTopView rootView;

    @NonNull
    public final KeywordView keywordView;

    @NonNull
    public final RelativeLayout robotLayout;

    @NonNull
    public final TextView robotEnter;

    @NonNull
    public final ImageView robotImg;

    @NonNull
    public final TextView robotTitle;

    /**
     * Held as a plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View searchHotKeyHolder;

    @NonNull
    public final TextView searchHotKeyTitle;

    /**
     * Refers to the root view rather than a child, because bind assigns it by casting rootView.
     */
    @NonNull
    public final SearchHistoryTopView searchHistoryView;

    private SearchTopBinding(@NonNull SearchHistoryTopView rootView,
            @NonNull KeywordView keywordView, @NonNull RelativeLayout robotLayout,
            @NonNull TextView robotEnter, @NonNull ImageView robotImg,
            @NonNull TextView robotTitle, @NonNull View searchHotKeyHolder,
            @NonNull TextView searchHotKeyTitle, @NonNull SearchHistoryTopView searchHistoryView) {
        this.rootView = rootView;
        this.keywordView = keywordView;
        this.robotLayout = robotLayout;
        this.robotEnter = robotEnter;
        this.robotImg = robotImg;
        this.robotTitle = robotTitle;
        this.searchHotKeyHolder = searchHotKeyHolder;
        this.searchHotKeyTitle = searchHotKeyTitle;
        this.searchHistoryView = searchHistoryView;
    }

    @Override
    @NonNull
    public SearchHistoryTopView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTopBinding bind(@NonNull View rootView) {
        // Each required child view is looked up; a missing one breaks out to the error below.
        int id;
        // The lookups run in this order with id updated before each, so the first null leaves id
        // on the missing view. For example, if robot_enter is absent, the error names robot_enter
        // and the later ids are never checked.
        missingId: {
            id = R.id.keyword_view;
            KeywordView keywordView = ViewBindings.findChildViewById(rootView, id);
            if (keywordView == null) {
                break missingId;
            }

            // The id used here is robot, while the field is named robotLayout.
            id = R.id.robot;
            RelativeLayout robotLayout = ViewBindings.findChildViewById(rootView, id);
            if (robotLayout == null) {
                break missingId;
            }

            id = R.id.robot_enter;
            TextView robotEnter = ViewBindings.findChildViewById(rootView, id);
            if (robotEnter == null) {
                break missingId;
            }

            id = R.id.robot_img;
            ImageView robotImg = ViewBindings.findChildViewById(rootView, id);
            if (robotImg == null) {
                break missingId;
            }

            id = R.id.robot_title;
            TextView robotTitle = ViewBindings.findChildViewById(rootView, id);
            if (robotTitle == null) {
                break missingId;
            }

            id = R.id.search_hot_key_holder;
            View searchHotKeyHolder = ViewBindings.findChildViewById(rootView, id);
            if (searchHotKeyHolder == null) {
                break missingId;
            }

            id = R.id.search_hot_key_title;
            TextView searchHotKeyTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchHotKeyTitle == null) {
                break missingId;
            }

            // This one needs no lookup because the root is the history view; a root of another
            // type throws ClassCastException here.
            SearchHistoryTopView searchHistoryView = (SearchHistoryTopView) rootView;

            return new SearchTopBinding((SearchHistoryTopView) rootView, keywordView, robotLayout,
                    robotEnter, robotImg, robotTitle, searchHotKeyHolder, searchHotKeyTitle,
                    searchHistoryView);
        }
        // Reached only through a break, with id holding one of the R.id values above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the layout root as the view given to bind; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.search_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
