/*
 * Paged list of curated course items built on BaseRefreshFragment. createRequest builds a
 * ChoicenessCourseListReq for the current page with a page size of 10, and onSuccess passes each
 * reply's items to the ChoicenessCourseListAdapter made by createAdapter.
 */
package com.garritro.babyhealth.biz.vcourse;

import com.garritro.babyhealth.api.bcourse.ChoicenessCourseListReq;
import com.garritro.babyhealth.biz.vcourse.adapter.ChoicenessCourseListAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;

public class ChoicenessCoursesFragment extends BaseRefreshFragment<ChoicenessCourseListReq.CourseInfo, ChoicenessCourseListReq.ChoicenessCourseListRsp> {

    public static ChoicenessCoursesFragment newInstance() {
        return new ChoicenessCoursesFragment();
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new ChoicenessCourseListAdapter(getActivity());
    }

    @Override
    public APIBaseRequest createRequest() {
        return new ChoicenessCourseListReq(page, 10);
    }

    @Override
    public void onSuccess(ChoicenessCourseListReq.ChoicenessCourseListRsp response, String url, String cacheKey, String errorMsg, boolean cache) {
        // Only a non-null reply delivered with cache set to true is applied. When the reply
        // reports no next page, the list switches to its no-more-data state.
        if (cache && response != null) {
            setItems(response.getDataInfo());
            if (!response.isHasNext()) {
                refreshListView.setLoadNoData();
            }
        }
    }

}
