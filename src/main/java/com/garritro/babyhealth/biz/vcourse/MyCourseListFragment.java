/*
 * Paged list of the user's own courses. createRequest asks for ten courses per page, and onSuccess
 * feeds each reply's course list into the MyCourseListAdapter.
 */
package com.garritro.babyhealth.biz.vcourse;

import com.garritro.babyhealth.api.vcourse.MyCourseListRequest;
import com.garritro.babyhealth.biz.vcourse.adapter.MyCourseListAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;

public class MyCourseListFragment extends BaseRefreshFragment<MyCourseListRequest.CourseBean, MyCourseListRequest.MyCourseListRsp> {

    @Override
    public Object getTitleString() {
        return "我的课程";
    }

    @Override
    public BaseRefreshAdapter<MyCourseListRequest.CourseBean> createAdapter() {
        return new MyCourseListAdapter(getActivity());
    }

    @Override
    public APIBaseRequest createRequest() {
        return new MyCourseListRequest(page, 10);
    }

    @Override
    public void onSuccess(MyCourseListRequest.MyCourseListRsp response, String url, String cacheKey, String errorMsg, boolean cache) {
        // A reply changes the list only when it is non-null and flagged cache. A reply without a
        // next page stops further loading with the no-more-data state.
        if (cache && response != null) {
            setItems(response.getCourseBeanList());
            if (!response.isHasNext()) {
                refreshListView.setLoadNoData();
            }
        }
    }

}
