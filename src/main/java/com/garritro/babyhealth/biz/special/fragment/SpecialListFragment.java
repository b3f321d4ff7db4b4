/*
 * Shows the topic catalogue as a paged list loaded 20 topics per request, with more pages fetched
 * by pulling from the end. onSuccess regroups the flat list of topics into rows of two so the
 * adapter can draw each row as a pair.
 */
package com.garritro.babyhealth.biz.special.fragment;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.special.Findtopics;
import com.garritro.babyhealth.biz.special.adapter.SpecialAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class SpecialListFragment extends BaseRefreshFragment<Findtopics.Topics, Findtopics.FindtopicsRspData> {

    public static SpecialListFragment newInstance() {
        return new SpecialListFragment();
    }

    /**
     * After an automatic refresh the list's top margin is reset to 0.
     */
    @Override
    public void autoRefresh() {
        super.autoRefresh();
        setRefreshViewTopMargin(0);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
    }

    @Override
    public BaseRefreshAdapter<Findtopics.Topics> createAdapter() {
        return new SpecialAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // page is kept by the base class; each request asks for 20 topics.
        Findtopics findtopics = new Findtopics(page, 20);
        return findtopics;
    }

    @Override
    public void onSuccess(Findtopics.FindtopicsRspData response, String url, String jsonResultStr, String message,
                          boolean isCache) {
        // A response without topics or content leaves the list as it is.
        if (null != response && null != response.getTopics() && null != response.getTopics().getContent()) {
            Findtopics.TwoDContent content = new Findtopics.TwoDContent();
            List<Findtopics.Topics> list = new ArrayList<>();
            // 每两个专题合并为一行
            for (int i = 0; i < response.getTopics().getContent().size(); i = i + 2) {
                Findtopics.Topics topics = new Findtopics.Topics();
                List<Findtopics.Content> contents = new ArrayList<>();
                contents.add(response.getTopics().getContent().get(i));
                if (i + 1 < response.getTopics().getContent().size()) {
                    contents.add(response.getTopics().getContent().get(i + 1));
                }
                topics.setContent(contents);
                list.add(topics);
            }
            content.setTopicsList(list);
            // Only the rows are passed on; the TwoDContent wrapper is used just to carry them.
            setItems(content.getTopicsList());
        }
    }
}
