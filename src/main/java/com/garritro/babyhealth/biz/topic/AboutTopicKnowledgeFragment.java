/*
 * Paged, pull-to-refresh list of knowledge items tied to one topic. The topic id comes from the
 * fragment arguments and is used to build a GetTopicRelationKnowRequest. The base class runs that
 * request and calls onSuccess, which fills TopicKnowledgeAdapter and then ends the refresh.
 */
package com.garritro.babyhealth.biz.topic;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.api.topic.GetTopicRelationKnowRequest;
import com.garritro.babyhealth.biz.topic.adapter.TopicKnowledgeAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AboutTopicKnowledgeFragment extends BaseRefreshFragment<GetTopicRelationKnowRequest.TopicKnowledgeResponseData.TopicKnowledge, GetTopicRelationKnowRequest.TopicKnowledgeResponseData> {

    /**
     * Keeps the given bundle as arguments; onCreate reads its "id" entry.
     */
    public static AboutTopicKnowledgeFragment newInstance(Bundle bundle) {
        AboutTopicKnowledgeFragment fragment = new AboutTopicKnowledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String topicId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so any request the base class builds from that point on sees
        // the id. Missing arguments or a missing "id" both give "", never null.
        topicId = null == getArguments() ? "" : getArguments().getString("id", "");
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseRefreshAdapter<GetTopicRelationKnowRequest.TopicKnowledgeResponseData.TopicKnowledge> createAdapter() {
        return new TopicKnowledgeAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetTopicRelationKnowRequest(topicId);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Only the pull-up gesture at the end of the list is enabled.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSuccess(GetTopicRelationKnowRequest.TopicKnowledgeResponseData responseData, String url, String cacheKey, String content, boolean freshData) {
        // Non-fresh (cached) or null responses leave the list untouched.
        if (freshData && null != responseData) {
            setItems(responseData.getList());
            notifyAdapterChanged();
            // When the server reports no further page, the list is marked as having no more data.
            if (!responseData.isHasNext()) {
                refreshListView.setLoadNoData();
            }
        }

        // Runs on every path through onSuccess, so the refresh indicator always stops.
        finishRefresh();
    }

    @Override
    public Object getTitleString() {
        return "话题相关知识";
    }
}
