/*
 * Binds the search_history layout, whose root is a SearchHistoryTopView, to typed fields: a
 * clear-history TextView, a KeywordView, and the root itself, which is exposed both through
 * getRoot and as topView. Both inflate overloads end in bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.knowledge.widget.SearchHistoryTopView;

public final class SearchHistoryBinding implements ViewBinding {

    @NonNull
    private final SearchHistoryTopView rootView;

    @NonNull
    public final TextView clearHistory;

    @NonNull
    public final KeywordView keywordView;

    @NonNull
    public final SearchHistoryTopView topView;

    /**
     * topView and rootView receive the same object, so the two fields always point at one view.
     */
    private SearchHistoryBinding(@NonNull SearchHistoryTopView rootView, @NonNull TextView clearHistory, @NonNull SearchHistoryTopView topView, @NonNull KeywordView keywordView) {
        this.rootView = rootView;
        this.clearHistory = clearHistory;
        this.topView = topView;
        this.keywordView = keywordView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SearchHistoryTopView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. addView
        // attaches the view separately, so with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHistoryBinding bind(@NonNull View rootView) {
        // i holds the id of the lookup in progress so the exception below names the missing view.
        // If clear_history is absent, i stays clear_history. If keyword_view is absent, i is
        // reassigned to keyword_view at the end of the branch.
        int i = R.id.clear_history;
        TextView clearHistory = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (clearHistory != null) {
            // The root itself is cast, so once clear_history is found, a root that is not a
            // SearchHistoryTopView throws ClassCastException.
            SearchHistoryTopView topView = (SearchHistoryTopView) rootView;
            int keywordViewId = R.id.keyword_view;
            KeywordView keywordView = (KeywordView) ViewBindings.findChildViewById(rootView, keywordViewId);
            if (keywordView != null) {
                return new SearchHistoryBinding((SearchHistoryTopView) rootView, clearHistory, topView, keywordView);
            }
            i = keywordViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
