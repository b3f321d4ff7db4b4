/*
 * Shows one non-paged list of knowledge items for a category path, with pull-to-refresh disabled.
 * The title and path are read from the fragment arguments in onCreate, before the base setup runs.
 * The path is the only input to the request. A successful response is passed to setItems, and
 * finishRefresh runs whatever the result.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.GetKnowledgeCategoryByPath;
import com.garritro.babyhealth.api.taglib.ItemGroup;
import com.garritro.babyhealth.biz.knowledge.adapter.KnowledgeLibSubAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class KnowledgeLibCategoryFragment extends BaseRefreshFragment<ItemGroup.KnowledgeLibItemInfo, GetKnowledgeCategoryByPath.GetKnowledgeCategoryByPathResponseData> {

    private String title;
    private String path;

    public static KnowledgeLibCategoryFragment newInstance(Bundle args) {
        KnowledgeLibCategoryFragment fragment = new KnowledgeLibCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // With no arguments both fields become empty strings. When arguments exist but a key is
        // missing, getString returns null, so the title or path can be null.
        title = getArguments() == null ? "" : getArguments().getString("title");
        path = getArguments() == null ? "" : getArguments().getString("path");

        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getTitleString() {
        return title;
    }

    @Override
    public BaseRefreshAdapter<ItemGroup.KnowledgeLibItemInfo> createAdapter() {
        return new KnowledgeLibSubAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetKnowledgeCategoryByPath(path);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Pull-to-refresh is off, so the request made by the base class is the only load.
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent selector keeps pressed rows from showing a highlight.
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
    }

    @Override
    public void onSuccess(GetKnowledgeCategoryByPath.GetKnowledgeCategoryByPathResponseData responseData, String url, String errorCode, String message, boolean succeeded) {
        if (succeeded && responseData != null) {
            // Items are set only on success with data; a failure leaves the list as it was.
            setItems(responseData.getList());
            notifyAdapterChanged();
        }

        finishRefresh();
    }
}
