/*
 * Shows a paged list of audio lessons under a list header that holds a search box, an ad area, a
 * grid of hot topic albums and an empty slot the host can fill. createRequest builds each page
 * request from the current orderBy, ageId and tagId plus the page number. onSuccess fills the
 * header, hands the sort, age and tag lists to the VipListener once, and passes the lessons to
 * setItems. selectFilter picks a value from those stored lists and refreshes, so it depends on an
 * earlier onSuccess having stored them. The header is inflated in onViewCreated, and onSuccess and
 * requestPage use its child views after that.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementGridView;
import com.garritro.babyhealth.biz.knowledge.adapter.VipZoneAudioAdapter;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.biz.vip.widget.AudioItemTitleView;
import com.garritro.babyhealth.biz.vip.widget.VipTabSearchView;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class AudioHistoryFragment extends BaseRefreshFragment<GetmoreAudioknowlegesByType.AudioHistoryResult, GetmoreAudioknowlegesByType.AudioHistoryResponseData> {

    private static final String LOG_TAG = AudioHistoryFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the id argument.
     */
    public static final String AUDIO_ID_KEY = "audioId";

    private VipListener mListener;

    /**
     * Values for the index argument of selectFilter, choosing whether the sort order, the age
     * filter or the tag filter changes.
     */
    public static final int TAB_ORDER = 0;
    public static final int TAB_AGE = 1;
    public static final int TAB_TAG = 2;

    private VipTabSearchView searchLayout;

    /**
     * 展示广告的layout
     */
    private LinearLayout mAdvertLayout;
    private LinearLayout mAddHeaderLayout;
    //专享栏目
    private AudioItemTitleView specialTopicTitle;
    private AudioItemTitleView allAudioTitle;
    //专享栏目body
    private LinearLayout specialItemLayout;

    /**
     * Starts at 3, which matches none of the three tab constants, until selectFilter stores a real
     * index.
     */
    private int currentTab = 3;
    /**
     * The three filter values stay null until selectFilter sets them, and each page request
     * receives them as they are.
     */
    private String orderBy;
    private String ageId;
    private String tagId;
    /**
     * Header height less 48dp, measured after the first listener notification.
     */
    private int headerHeight;
    private int lastPosition;
    /**
     * Set once the listener has received the filter lists and never cleared here, so later pages
     * and refreshes of the same instance do not notify again.
     */
    private boolean listenerNotified;

    private View headerView;
    public List<GetmoreAudioknowlegesByType.AudioSortData> sortList;
    private List<GetmoreAudioknowlegesByType.Types> types;
    public List<GetmoreAudioknowlegesByType.Tags> tags;

    private int tabCount;
    /**
     * False after the header slot changes content, which makes the next resizeHeaderLayout call
     * fall back to wrap content.
     */
    private boolean headerHeightSet;

    public static AudioHistoryFragment newInstance(int id) {
        AudioHistoryFragment voiceVipFragment = new AudioHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AUDIO_ID_KEY, id);
        voiceVipFragment.setArguments(bundle);
        return voiceVipFragment;
    }

    /**
     * True only once attachHeaderLayout has put a view into the slot.
     */
    public boolean hasAddedHeader() {
        return mAddHeaderLayout != null && mAddHeaderLayout.getChildCount() > 0;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter<GetmoreAudioknowlegesByType.AudioHistoryResult> createAdapter() {
        return new VipZoneAudioAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // Page size is fixed at 20; page is the base fragment's current page number.
        return new GetmoreAudioknowlegesByType(ageId, tagId, orderBy, page, 20);
    }

    /**
     * Reports the click to the analytics agent, drops fast repeat clicks, then opens the album of
     * the clicked topic; position indexes the same list the grid was built from, in the same
     * order.
     */
    private static void onHotTopicClick(List<GetmoreAudioknowlegesByType.AudioTopicData> topicDatas, AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent,view,position,id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (topicDatas != null && topicDatas.get(position) != null) {
            RouterUtil.openAudioAlbum(topicDatas.get(position).getId(), 1);
        }
    }

    @Override
    public void onSuccess(GetmoreAudioknowlegesByType.AudioHistoryResponseData response, String requestUrl, String method, String content, boolean fromHttpCache) {
        LogUtil.i(LOG_TAG, "onSuccess data[" + response + "]" + " mListener[" + mListener + "]");
        if (null != response) {

            // An empty hint leaves the previous hint in place.
            if (Util.isNotEmpty(response.getPresupposition())) {
                searchLayout.updateSearchHint(response.getPresupposition());
            }

            List<GetmoreAudioknowlegesByType.AudioTopicData> hotAudioTopics = response.getHotAudioTopic();
            int hotTopicCount = Util.getCount(hotAudioTopics);
            // The old grid is removed first so repeated successes do not stack grids; when the
            // response has no hot topics, the previous grid stays.
            if (hotTopicCount > 0 && null != specialItemLayout) {
                specialItemLayout.removeAllViews();
                //精品专辑
                List<GetAdList.AdInfo> adInfos = new ArrayList<>();
                GetAdList.AdInfo info;
                for (int index = 0; index < hotTopicCount; index++) {
                    GetmoreAudioknowlegesByType.AudioTopicData topicData = Util.getItem(hotAudioTopics, index);
                    // Each topic is wrapped as an ad item so the ad grid adapter can draw it, with
                    // the lesson count followed by 节课 as the extra text.
                    info = new GetAdList.AdInfo("");
                    info.setExtContent(topicData.getAudioCount() + "节课");
                    info.setCoverUrl(topicData.getCoverUrl());
                    info.setTitle(topicData.getTitle());
                    adInfos.add(info);
                }
                CompleteGridView specialGridView = new CompleteGridView(activity);
                // Three square cells share the screen width less 76dp; on a 1080px screen at
                // density 3 that is (1080 - 228) / 3 = 284px each.
                int itemWidth = (ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 76)) / 3;
                AdvertisementGridView.AdGridAdapter<GetAdList.AdInfo> adGridAdapter = new AdvertisementGridView.AdGridAdapter<>(activity, adInfos, itemWidth, itemWidth, true, true);
                specialGridView.setNumColumns(3);
                specialGridView.setAdapter(adGridAdapter);
                specialItemLayout.addView(specialGridView);
                // The lambda keeps this response's topic list, so a click maps to the item that
                // built that cell.
                specialGridView.setOnItemClickListener((parent, view, position, id) -> onHotTopicClick(hotAudioTopics, parent, view, position, id));
            }

            // If the listener is set only after the first success, the notification happens on a
            // later success instead.
            if (null != mListener && !listenerNotified) {
                sortList = response.getAudioSortList();
                types = response.getMtypes();
                tags = response.getTags();
                mListener.onDataLoaded(response.getCurrentMonthAgeDTO(), sortList, types, tags);
                // Posting delays the height read until the header has gone through layout with its
                // new content.
                headerView.post(()->updateHeaderHeight());
                listenerNotified = true;
            }

            int dataCount = Util.getCount(response.getKs());
            // An empty first page shows no end-of-list footer; an empty later page and any
            // non-empty page show it.
            if (dataCount == 0) {
                refreshListView.setIsShowNoMoreDataLayout(page != 1);
            } else {
                refreshListView.setIsShowNoMoreDataLayout(true);
            }
            setItems(response.getKs());
        }
    }

    private void updateHeaderHeight(){
        // For a 600px header at density 3 this gives 600 - 144 = 456px.
        headerHeight = headerView.getHeight() - Util.dpToPixel(activity, 48);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
    }

    /**
     * 切换分类并重新加载
     */
    public void selectFilter(int index, int position) {
        currentTab = index;
        // Cleared so the resizeHeaderLayout(0) call below resets the slot to wrap content.
        headerHeightSet = false;
        switch (index) {
            case TAB_ORDER:
                if (Util.getCount(sortList) > 0) {
                    // position must be within the list stored by onSuccess; with an empty list the
                    // previous filter value is kept.
                    orderBy = String.valueOf(sortList.get(position).getOrderBy());
                }
                break;
            case TAB_AGE:
                if (Util.getCount(types) > 0) {
                    ageId = String.valueOf(types.get(position).getAgeId());
                }
                break;
            case TAB_TAG:
                if (Util.getCount(tags) > 0) {
                    tagId = String.valueOf(tags.get(position).getId());
                }
                break;
        }
        refresh();
        resizeHeaderLayout(0);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated without a parent; the list supplies the layout params when the view is added as
        // a header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.vip_audio_list_base_header, null);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);

        if (null != headerView) {
            refreshListView.getRefreshableView().addHeaderView(headerView);
            searchLayout = headerView.findViewById(R.id.search_layout);
            mAdvertLayout = headerView.findViewById(R.id.vip_advert_body);
            mAddHeaderLayout = headerView.findViewById(R.id.add_header_layout);

            specialTopicTitle = headerView.findViewById(R.id.vip_special_topic);
            specialItemLayout = headerView.findViewById(R.id.vip_special_item_body);
            //专享栏目
            specialTopicTitle.showDefaultVipTagView();
            specialTopicTitle.setTitle("专享栏目");
            specialTopicTitle.showOrHideMoreLayout(true);
            specialTopicTitle.getMoreView().setOnClickListener(v -> onMoreClick(v));

            //语音title
            allAudioTitle = headerView.findViewById(R.id.all_audio);
            allAudioTitle.showDefaultVipTagView();
            allAudioTitle.setTitle("所有语音");
            allAudioTitle.showOrHideMoreLayout(false);
        }

    }

    @Override
    public void requestPage(boolean reset) {
        super.requestPage(reset);
        // The ad area is refilled only for calls with reset false.
        if (!reset) {
            YxyVipUtil.showAdInLayout(activity, "vip_zone", "ad_vip_content_voice", mAdvertLayout);
        }


    }

    private static void onMoreClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        RouterUtil.openAudioAlbumList("精品专辑", 1);
    }


    /**
     * 添加header
     */
    public void attachHeaderLayout(LinearLayout layout) {
        // Only an empty slot accepts a view, so the slot holds at most one attached layout.
        if (mAddHeaderLayout != null && mAddHeaderLayout.getChildCount() == 0) {
            mAddHeaderLayout.addView(layout);
            headerHeightSet = false;
            resizeHeaderLayout(0);
        }
    }

    /**
     * 删除header
     */
    public void removeHeaderLayout(LinearLayout layout) {
        if (mAddHeaderLayout != null && mAddHeaderLayout.getChildCount() > 0) {
            mAddHeaderLayout.removeView(layout);
            // Passing the removed layout's height keeps the slot at that fixed height, because
            // headerHeightSet is already true from earlier resizes; a height of 0 makes it wrap
            // content instead.
            resizeHeaderLayout(layout.getHeight());
        }
    }

    /**
     * The first call after headerHeightSet is cleared, or any call with 0, sets wrap content;
     * later calls with a non-zero height fix the slot height; every call leaves headerHeightSet
     * true.
     */
    public void resizeHeaderLayout(int height) {
        if (mAddHeaderLayout != null) {
            if (headerHeightSet && height != 0) {
                UIUtil.setLinearLayoutParams(mAddHeaderLayout, ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                UIUtil.setLinearLayoutParams(mAddHeaderLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            headerHeightSet = true;
        }
    }

    public void setVipListener(VipListener listener) {
        mListener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment does not call back into its former host.
        mListener = null;
    }

    public boolean isAdapterEmpty() {
        // False when no adapter exists yet, so true means loaded and empty, not merely not
        // created.
        return adapter != null && Util.getCount(adapter.getItems()) == 0;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this,parent,view,position,id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // The item is read through the clicked list's own adapter, so position is taken in that
        // adapter's numbering.
        GetmoreAudioknowlegesByType.AudioHistoryResult audioHistoryResult = (GetmoreAudioknowlegesByType.AudioHistoryResult) parent.getAdapter().getItem(position);
        // A kid of 0 is treated as no lesson and the click is ignored.
        if (audioHistoryResult != null && audioHistoryResult.getKid() != 0) {
            YxySourceModelUtil.setCustomContent("语音列表页");
            RouterUtil.openAudioDetailFull(audioHistoryResult.getKid(), null, "萌医生谈育儿");
        }
    }

    @Override
    public void autoRefresh(){
        // Replaces the base auto refresh with only a reset of the refresh view's top margin.
        setRefreshViewTopMargin(0);
    }

    /**
     * Receives the current month age and the sort, age and tag lists from the first successful
     * response after it is set.
     */
    public interface VipListener {
        void onDataLoaded(GetmoreAudioknowlegesByType.AudioMonthAge monthAge
                , List<GetmoreAudioknowlegesByType.AudioSortData> sortData
                , List<GetmoreAudioknowlegesByType.Types> types
                , List<GetmoreAudioknowlegesByType.Tags> tags);
    }

    /**
     * Host screen callbacks for the member button and the filter bar (AudioCytListActivity).
     */
    public interface AudioHistoryListener {
        void onVipInfoLoaded(boolean isMember, String vipId, com.garritro.lib.api.vipuser.GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarnInfo);

        void onScreenItemsLoaded(List<ScreenItemView> screenItems);
    }
}
