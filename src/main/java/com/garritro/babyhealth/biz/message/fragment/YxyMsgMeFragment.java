/*
 * Reply-to-me message list that reuses MsgMeFragment with its own adapter, no-more-data tip and
 * background, and records a page-view statistic when its view is created.
 */
package com.garritro.babyhealth.biz.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.message.adapter.MsgReplyToMeAdapter;
import com.garritro.babyhealth.biz.message.adapter.YxyMsgReplyToMeAdapter;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;

public class YxyMsgMeFragment extends MsgMeFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only the first time the fragment becomes visible while hasLoaded is false; guests
        // get the empty view instead of a request.
        if (isVisibleToUser && !hasLoaded) {
            if (UserInforUtil.isGuest()) {
                showEmptyContentView();
            } else {
                autoRefresh();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNoMoreDataTip(activity.getResources().getString(R.string.load_more_msg));

        // Guests see the empty view at once, without waiting for a visibility change.
        if (UserInforUtil.isGuest()) {
            showEmptyContentView();
        }

        setBgBelowTitle(R.drawable.bg_below_title);

        StatisticsUtil.onEvent(getActivity(), "message_center", "回复pv");
    }

    @Override
    public MsgReplyToMeAdapter createAdapter() {
        return new YxyMsgReplyToMeAdapter(activity);
    }
}
