/*
 * Shows a pull-up paged list of topics for one category id taken from the fragment arguments,
 * rendered by TopicSquaresAdapter. createRequest asks for 10 topics at the base class's current
 * page. onSuccess uses only non-null responses flagged cache, and shows the no-more-data footer
 * when hasNext is false. The instance at EventPosition 0 hands its list to the host
 * TopicSquaresActivity's header group, and each resume logs an event labelled from nickName.
 */
package com.garritro.babyhealth.biz.topic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.topic.GetTopicsByCategoryRequest;
import com.garritro.babyhealth.api.topic.TopicsBean;
import com.garritro.babyhealth.biz.topic.TopicSquaresActivity;
import com.garritro.babyhealth.biz.topic.adapter.TopicSquaresAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/*话题广场页面*/
public class TopicSquaresFragment extends BaseRefreshFragment<TopicsBean, GetTopicsByCategoryRequest.GetCategoryListResponseData> {

    /**
     * Read after the super call in onViewCreated, and null when the fragment has no arguments;
     * createRequest sends it as the category id.
     */
    private String topicId;
    private String nickName;
    private int eventPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container,
                savedInstanceState);

        return view;
    }

    @Override
    public BaseRefreshAdapter<TopicsBean> createAdapter() {

        return new TopicSquaresAdapter(getActivity());
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    public static TopicSquaresFragment newInstance() {

        TopicSquaresFragment fragment = new TopicSquaresFragment();
        return fragment;
    }

    @Override
    public APIBaseRequest createRequest() {

        return new GetTopicsByCategoryRequest(topicId, 10, page);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Loading happens only by pulling from the end; pull-down refresh is not offered.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        topicId = getArguments() != null ? getArguments().getString("id") : null;
        nickName = getArguments() != null ? getArguments().getString("nickName") : null;
        // A missing arguments bundle gives 0 here, so such an instance also takes the header path
        // below.
        eventPosition = getArguments() != null ? getArguments().getInt("EventPosition") : 0;
        if (eventPosition == 0) {
            // The cast assumes the host is TopicSquaresActivity; any other host would throw
            // ClassCastException.
            TopicSquaresActivity squaresActivity = (TopicSquaresActivity) activity;
            if (squaresActivity != null) {
                squaresActivity.setHeaderBottomGroup(refreshListView);
            }
        }
    }

    /**
     * Needs the adapter to exist, since it is dereferenced without a check.
     */
    public int getItemCount2() {

        return Util.getCount(adapter.getItems());
    }

    @Override
    public void onSuccess(GetTopicsByCategoryRequest.GetCategoryListResponseData data, String url, String errorMsg, String errorCode, boolean cache) {

        // Responses that are null or not flagged cache leave the list untouched.
        if (cache && null != data) {
            setItems(data.getTopics());
            if (!data.isHasNext()) {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The event label is derived from nickName, which may be null when there are no arguments.
        StatisticsUtil.onEvent(activity, "topic_grand", EventContants.getEventLabel(nickName));
    }

}
