/*
 * Paged list of early-education courses built on BaseRefreshFragment. createRequest asks for the
 * current page ten items at a time, and onSuccess fills the EarlyCourseListAdapter from each
 * reply.
 */
package com.garritro.babyhealth.biz.vcourse;

import com.garritro.babyhealth.api.bcourse.EarlyCourseListReq;
import com.garritro.babyhealth.biz.vcourse.adapter.EarlyCourseListAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;

public class EarlyCoursesFragment extends BaseRefreshFragment<EarlyCourseListReq.CourseInfo, EarlyCourseListReq.EarlyCoursesListRsp> {

    public static EarlyCoursesFragment newInstance() {
        return new EarlyCoursesFragment();
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new EarlyCourseListAdapter(getActivity());
    }

    @Override
    public APIBaseRequest createRequest() {
        return new EarlyCourseListReq(page, 10);
    }

    @Override
    public void onSuccess(EarlyCourseListReq.EarlyCoursesListRsp response, String url, String cacheKey, String errorMsg, boolean cache) {
        // Only a non-null reply flagged cache true reaches the list. A reply without a next page
        // also marks the list as having no more data.
        if (cache && response != null) {
            setItems(response.getDataInfo());
            if (!response.isHasNext()) {
                refreshListView.setLoadNoData();
            }
        }
    }

}
