/*
 * Builds a header with three parts: a grid of three fixed discovery entries, a banner area
 * (CustomSpecialView) and a horizontal list of hot topics. initView runs from the constructor and
 * wires the child views, adapters, listeners and layout manager. loadData then posts two requests,
 * and each response listener fills or hides its own section. The topics list is shared with
 * HotspotTopicAdapter, so responses change it in place and then notify the adapter.
 * setAttachedFragment should be called before banners arrive, because the fragment is handed on
 * only when a nonempty banner list comes back.
 */
package com.garritro.babyhealth.biz.home.widget;

import com.garritro.lib.router.RouterUtil;
import android.content.Context;
import android.graphics.Rect;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.bbanner.GetBannerRequest;
import com.garritro.babyhealth.api.knowledge.FindHotTopics;
import com.garritro.babyhealth.biz.daily.DailyListActivity;
import com.garritro.babyhealth.biz.home.DiscussActivity;
import com.garritro.babyhealth.biz.home.adapter.CategoryAdapter;
import com.garritro.babyhealth.biz.home.adapter.HotspotTopicAdapter;
import com.garritro.babyhealth.biz.special.SpecialListActivity;
import com.garritro.babyhealth.biz.talents.TalentsActivity;
import com.garritro.babyhealth.biz.vip.VipZoneActivity;
import com.garritro.lib.ui.view.BaseRecyclerView;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.babyhealth.ui.view.CustomSpecialView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HotSpotBabyHeaderView extends BaseRelativeLayout {
    private static final String TAG = "HotSpotBabyHeaderView";
    /**
     * With attachToRoot true, inflate returns the given root, so this holds the header view itself
     * with the layout's children added under it.
     */
    private ViewGroup rootView = null;

    private CustomSpecialView specialView = null;

    private GridView gridView = null;
    private View topicLayout = null;
    private View topicMore = null;
    private BaseRecyclerView topicList = null;
    private List<CategoryAdapter.CategoryInfo> discoveryItems = null;
    private CategoryAdapter discoveryAdapter = null;
    /**
     * Created once and never reassigned, because topicAdapter keeps this same list; responses must
     * clear and refill it rather than replace it.
     */
    private List<FindHotTopics.TopicInfo> topics = new ArrayList<>();
    private HotspotTopicAdapter topicAdapter = null;

    /**
     * Stays null unless setAttachedFragment is called; it is read only when a nonempty banner
     * response is applied.
     */
    private Fragment attachedFragment;

    public void setAttachedFragment(Fragment attachedFragment) {
        this.attachedFragment = attachedFragment;
    }

    /**
     * Both shorter constructors chain to the three-argument one, so every instance runs initView
     * and has its child views ready after construction.
     */
    public HotSpotBabyHeaderView(Context context) {
        this(context, null);
    }

    public HotSpotBabyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotSpotBabyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Does nothing when the layout has no special_view, so it is safe to call before or without
     * banners.
     */
    public void setAutoScroll(boolean autoScroll) {
        if (specialView != null) {
            if (autoScroll) {
                specialView.startAutoScroll();
            } else {
                specialView.stopAutoScroll();
            }
        }
    }

    private void initView(final Context context) {
        this.rootView = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(R.layout.hot_spot_header_baby, this, true);

        this.gridView = (GridView) rootView.findViewById(R.id.hot_spot_header_grid);
        this.specialView = (CustomSpecialView) rootView.findViewById(R.id.special_view);
        this.topicLayout = rootView.findViewById(R.id.hot_spot_header_topic_layout);
        this.topicMore = rootView.findViewById(R.id.hot_spot_header_topic_more);
        this.topicList = (BaseRecyclerView) rootView.findViewById(R.id.hot_spot_header_topic_list);

        // The order of these entries sets the grid positions that onItemClick switches on: 0 opens
        // discussion, 1 the daily list, 2 talents.
        this.discoveryItems = new ArrayList<>();
        this.discoveryItems.add(new CategoryAdapter.CategoryInfo(ImageUtil.getDrawableResUri(R.drawable.hotspot_discuss_baby), "大家来讨论"));
        this.discoveryItems.add(new CategoryAdapter.CategoryInfo(ImageUtil.getDrawableResUri(R.drawable.hotspot_daily_baby), "小园宝日常"));
        this.discoveryItems.add(new CategoryAdapter.CategoryInfo(ImageUtil.getDrawableResUri(R.drawable.hotspot_expert), "热推达人"));
        this.discoveryAdapter = new CategoryAdapter(context, this.discoveryItems);
        this.gridView.setAdapter(this.discoveryAdapter);
        this.gridView.setFocusable(false);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The analytics call comes before the double-click check, so taps that are then
                // ignored are still reported.
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }

                // Each branch logs a "discover_tab" event with its own label and then navigates,
                // using the position of the tapped cell.
                switch (i) {
                    case 0:
                        StatisticsUtil.onEvent(context, "discover_tab", AppConstants.getDiscussEvent());
                        DiscussActivity.startDiscuss(context);
                        break;
                    case 1:
                        StatisticsUtil.onEvent(context, "discover_tab", AppConstants.getDailyEvent());
                        RouterUtil.openDailyList("小园宝们的日常");
                        break;
                    case 2:
                        StatisticsUtil.onEvent(context, "discover_tab", AppConstants.getTalentsEvent());
                        RouterUtil.openTalents();
                        break;
                    case 3:
                        StatisticsUtil.onEvent(context, "discover_tab", AppConstants.getVipZoneEvent());
                        getContext().startActivity(RouterUtil.getVipZoneIntent(getContext(), 0));
                        break;
                    default:
                        break;
                }
            }
        });

        // The "more" link logs its event and opens the special list; it has no double-click guard.
        this.topicMore.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onEvent(context, "discover_tab", "精选专题全部点击");
                RouterUtil.openSpecialList();
            }
        });

        // Topics scroll sideways in one row instead of stacking vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.topicList.setLayoutManager(linearLayoutManager);
        this.topicList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // These are raw pixels, not scaled by density: each item gets 8 px on both sides,
                // so neighbours sit 16 px apart.
                outRect.left = 8;
                outRect.right = 8;
            }

        });
        // The adapter is built over the shared, initially empty topics list, so the topic row
        // starts out empty until loadTopics succeeds.
        this.topicAdapter = new HotspotTopicAdapter(context, this.topics);
        this.topicList.setAdapter(this.topicAdapter);
    }

    /**
     * Both requests go out at once and their callbacks may arrive in either order; each one
     * touches only its own section.
     */
    public void loadData() {
        this.loadBanners();
        this.loadTopics();
    }

    public void setHeaderVisible(boolean visible) {
        // Only VISIBLE counts as shown. For example, an INVISIBLE header with visible false is
        // changed to GONE, while a VISIBLE header with visible true returns early.
        if ((this.getVisibility() == View.VISIBLE) == visible) {
            return;
        }

        this.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /*************************************************************
     * 			    内部方法
     *************************************************************/

    /**
     * 加载Banner
     */
    private void loadBanners() {
        new GetBannerRequest().post(new APIBase.ResponseListener<GetBannerRequest.BannerResponse>() {

            @Override
            public void onSuccess(GetBannerRequest.BannerResponse data, String errCode, String errMsg, String extra, boolean succ) {
                // Inside the anonymous listener, this is the listener, so the helper below is the
                // listener's own method, not one on the header.
                this.handleBannerResponse(data, errCode, errMsg, extra, succ);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Any failure hides only the banner area; the rest of the header stays as it was.
                if (specialView != null) {
                    specialView.setVisibility(GONE);
                }
            }

            private void handleBannerResponse(GetBannerRequest.BannerResponse data, String errCode, String errMsg, String extra, boolean succ) {
                // A business failure (succ false) or a missing body goes through the same path as
                // a network failure, with a dummy code of 0.
                if (!succ || data == null) {
                    this.onFailure(0, null);

                    return;
                }

                List<GetBannerRequest.Banner> bannerList = data.getBannerList();

                // A null list leaves the banner area untouched, while an empty list hides it
                // below.
                if (bannerList == null) {
                    return;
                }

                if (specialView != null) {
                    if (bannerList.size() == 0) {
                        specialView.setVisibility(GONE);
                    } else {
                        specialView.setVisibility(VISIBLE);
                        // The fragment is set before setBanners, so the banner view has it by the
                        // time it receives the banners.
                        specialView.setAttachedFragment(attachedFragment);
                        specialView.setBanners(bannerList.size(), bannerList);
                    }
                }
            }
        });
    }

    private void loadTopics() {
        new FindHotTopics().post(new APIBase.ResponseListener<FindHotTopics.FindHotTopicsResponse>() {

            @Override
            public void onSuccess(FindHotTopics.FindHotTopicsResponse data, String errCode, String errMsg, String extra, boolean succ) {
                // Logs the business flag and the response before handling it.
                LogUtil.i(TAG, "loadTopic onSuccess isBusinessSuccess[" + succ + "] data[" + data + "]");
                this.handleTopicsResponse(data, errCode, errMsg, extra, succ);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (topicLayout != null) {
                    topicLayout.setVisibility(GONE);
                }
            }

            private void handleTopicsResponse(FindHotTopics.FindHotTopicsResponse data, String errCode, String errMsg, String extra, boolean succ) {
                // Handled like a request failure: the topic section is hidden, but the topics
                // already shown stay in the list.
                if (!succ || data == null) {
                    this.onFailure(0, null);

                    return;
                }

                LogUtil.i(TAG, "loadTopic onSuccess mTopicLayout[" + topicLayout + "]");
                // Without the topic layout the response is dropped and the shared list is left
                // unchanged.
                if (topicLayout != null) {
                    List<FindHotTopics.TopicInfo> list = data.getTopics();

                    LogUtil.i(TAG, "loadTopic onSuccess list[" + list + "]");
                    // With a positive count, the section is shown and the shared list is refilled
                    // in place. Otherwise the section is hidden and the list is cleared, so topics
                    // from an earlier load do not linger in the adapter.
                    if (Util.getCount(list) > 0)  {
                        LogUtil.i(TAG, "loadTopic onSuccess has");
                        topicLayout.setVisibility(VISIBLE);
                        topics.clear();
                        topics.addAll(list);
                        topicAdapter.notifyDataSetChanged();
                    } else {
                        LogUtil.i(TAG, "loadTopic onSuccess 0");
                        topicLayout.setVisibility(GONE);
                        topics.clear();
                        topicAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
