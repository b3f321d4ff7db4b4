/*
 * Lists consult cases that match a search keyword, page by page. startSearch stores the keyword
 * and source and requests a page, and createRequest builds the request for the current page, or
 * null when there is no keyword. On success it posts an event marking the request as ended and
 * saves the cases locally. On page 1 it also reads the A/B scene code and test type from the
 * response, broadcasts them and logs search analytics. Taps open the case detail and log the click
 * with those A/B values, so the values come from the latest page-1 response.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.babyhealth.api.search.SearchConsultReq;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.babyhealth.biz.home.adapter.ConsultMainAdapter;
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent;
import com.garritro.babyhealth.biz.knowledge.HotSearchWordListener;
import com.garritro.babyhealth.biz.knowledge.event.ResponseAbDataEvent;
import com.garritro.babyhealth.biz.search.event.SearchRequestStateEvent;
import com.garritro.lib.api.APIAbUserInfoUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 搜索咨询列表
 */
public class SearchConsultFragment extends BaseRefreshFragment<GetConsultCaseList.ConsultCaseInfo, SearchConsultReq.SearchConsultRsp> {

    private String keyword;
    private HotSearchWordListener hotSearchListener;
    private String sceneCode;
    private String abTestType;
    /**
     * Id of the most recently tapped case, 0 until a tap.
     */
    private int selectedId;
    private String searchSource;

    public SearchConsultFragment() {

    }

    @Override
    public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);
        // Each time the page becomes visible, the listener is asked to update its hot search
        // words.
        if(userVisible){
            if(hotSearchListener != null){
                hotSearchListener.onHotSearchWordsChanged();
            }
        }
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        ConsultMainAdapter consultMainAdapter = new ConsultMainAdapter(activity, true);
        return consultMainAdapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        return TextUtils.isEmpty(keyword) ? null : new SearchConsultReq(page, keyword);
    }

    @Override
    public void onSuccess(SearchConsultReq.SearchConsultRsp data, String url, String cancelTag, String postTag, boolean fromCache) {
        // This early return skips the ended-request event, the list update and finishRefresh.
        if (getActivity() == null || getActivity().isFinishing() || data == null) {
            return;
        }
        EventBusUtil.post(new SearchRequestStateEvent(false));
        if (null != data.getList()) {
            List<GetConsultCaseList.ConsultCaseInfo> dataList = data.getList();
            // Only the first page posts IntelligentFeedEvent and reads the A/B info. Later pages
            // keep the values from page 1.
            if (page == 1) {
                if (Util.getCount(dataList) > 0) {
                    EventBusUtil.post(new IntelligentFeedEvent(true));
                }

                sceneCode = APIAbUserInfoUtil.getAbInfoValue("SceneCode", data.getAbUserInfo());
                abTestType = APIAbUserInfoUtil.getAbInfoValue("AbTestType", data.getAbUserInfo());
                EventBusUtil.post(new ResponseAbDataEvent(sceneCode, abTestType));

                StatisticsUtil.onGioSearchSuccessEvent("咨询", keyword, searchSource, sceneCode, abTestType);
                // Records whether page 1 returned any cases, with "是" for yes and "否" for no.
                if (Util.getCount(dataList) > 0) {
                    StatisticsUtil.onGioSearchPageViewCLick("咨询", keyword, "是");
                } else {
                    StatisticsUtil.onGioSearchPageViewCLick("咨询", keyword, "否");
                }
            }
            setItems(dataList);

            // Stores this page's cases in the user database.
            YxyUserDatabaseUtil.saveConsultCaseInfo(activity, dataList);
        }

        notifyAdapterChanged();

        finishRefresh();

        // If the adapter ends up empty, the no-result tip is shown. An empty page 1 with a list
        // has already logged "否" above.
        if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
            if (page != 1 || data.getList() == null) {
                StatisticsUtil.onGioSearchPageViewCLick("咨询", keyword, "否");
            }
            setRefreshViewContent(R.drawable.tip_no_search_result, activity.getString(R.string.no_search_result));
        } else {
            hideRefreshView();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // After the base failure handling, listeners learn that the request has ended, as they do
        // on success.
        super.onFailure(errorCode, errorMsg);
        EventBusUtil.post(new SearchRequestStateEvent(false));
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // A fast repeat tap is ignored.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
        } else {
            // Converts a list position to an item index. For example, with one header, list
            // position 1 maps to item 0, which also logs the top-1 event. Taps on headers give a
            // negative index and are ignored.
            position -= refreshListView.getRefreshableView().getHeaderViewsCount();
            if (position >= 0 && position < getItemCount()) {
                GetConsultCaseList.ConsultCaseInfo consultCaseInfo = getItem(position);
                if (consultCaseInfo != null) {
                    selectedId = consultCaseInfo.getId();
                    if (position == 0) {
                        StatisticsUtil.onGioClickSearchListTop1("咨询", keyword, String.valueOf(selectedId),
                                "咨询", "咨询", sceneCode, abTestType);
                    }
                    // The id logged here is the tapped item, because selectedId is updated above.
                    StatisticsUtil.onGioClickSearchListItem("咨询", keyword, String.valueOf(selectedId),
                            "咨询", "咨询", consultCaseInfo.getOpsRequestMisc(), position + 1, sceneCode, abTestType);
                    RouterUtil.openCaseDetail(consultCaseInfo.getId());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The no-more-data footer is turned off here, unlike MoreUsersFragment, which turns it on.
        refreshListView.setIsShowNoMoreDataLayout(false);
    }

    @Override
    public Object getTitleString(){
        return null;
    }

    public int getSelectedId() {
        return selectedId;
    }

    /**
     * Returns false without searching when the fragment has no activity. Otherwise it stores the
     * keyword and source first so that the request built by requestPage uses them.
     */
    public boolean startSearch(String keyword, boolean withHint,String searchSource) {
        if (getActivity() == null) {
            return false;
        }
        this.keyword = keyword;
        this.searchSource = searchSource;
        requestPage(false);
        return true;
    }

    public void setHotSearchListener(HotSearchWordListener hotSearchListener) {
        this.hotSearchListener = hotSearchListener;
    }

    /**
     * Stores the keyword without requesting anything. The next createRequest uses it.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
