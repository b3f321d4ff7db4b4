/*
 * Builds the expert consultation home page: a header with a banner, icons and tabs sits above a
 * vertical ViewPager, whose pull-to-refresh is disabled, and the pager holds one
 * ConsultCategoryDoctorListFragment per category. onViewCreated finds the views, listens for page
 * changes and requests ExpertHomeReq. A sticky success fills the header, sorts the categories by
 * sort value, builds the pages, picks the page matching categoryId, and calls initPages. initPages
 * attaches the adapter and posts onHeaderMeasured, which uses the laid-out header height to pad
 * every list and select the starting page. Scrolling on the visible page moves the header's top
 * margin up to the sticky limit and mirrors that offset into the other pages. EventBus is
 * registered in onViewCreated and unregistered in onDestroy, so unread-count events refresh the
 * header in between.
 */
package com.garritro.babyhealth.biz.consult.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ExpertHomeReq;
import com.garritro.babyhealth.biz.consult.adapter.ConsultMainPagerAdapter;
import com.garritro.babyhealth.biz.consult.im.ImUtil;
import com.garritro.babyhealth.biz.consult.im.event.IMUpdateUnreadCountEvent;
import com.garritro.babyhealth.biz.consult.widget.ConsultMainHeaderView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshVerticalViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家咨询首页 改版
 */
public class ConsultMainNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Only the inner pager returned by getRefreshableView is paged and listened to; the pull
     * wrapper itself is set to DISABLED.
     */
    private PullToRefreshVerticalViewPager viewPager;

    private ConsultMainHeaderView headerView;

    private ConsultMainPagerAdapter pagerAdapter;

    /**
     * Category id from the arguments; it picks the starting page when it matches a category id
     * from the server.
     */
    private String categoryId;

    //所有分类对应的fragment数组
    private List<BaseRefreshFragment> fragments = new ArrayList<>();

    /**
     * Sorted ascending by sort value before use, so list index, pager index and each fragment's
     * event position all agree.
     */
    private List<ExpertHomeReq.ConsultCategoryInfo> categoryList;
    //当前正在显示的fragment
    private int selectedIndex;

    /**
     * banner,icon+吸顶的距离
     */
    private float headerHeight;
    /**
     * banner高度
     */
    private float stickyOffset;
    private static final String TAG = "ConsultMainNewFragment";

    /**
     * Must run after fragments and categoryList are filled, because both the listener loop and the
     * adapter read them.
     */
    private void initPages(Bundle savedInstanceState) {

        //所有tab的页面都保留在内存中
        viewPager.getRefreshableView().setOffscreenPageLimit(fragments.size());
        for (int i = 0; i < fragments.size(); i++) {
            BaseRefreshFragment fragment = fragments.get(i);

            //监听列表的滑动，控制头部的吸顶
            fragment.setScrollListener(new BaseRefreshFragment.OnScrollListener() {

                @Override
                public void onFragmentScrolled(BaseFragment pager, int dy, int offset, int firstVis, int visItemCount) {
                    //当滑动的view是vp切换的那个view的时候，才有效，否则不管
                    if (((BaseRefreshFragment) pager).getEventPosition() == viewPager.getRefreshableView().getCurrentItem()) {
                        if (offset == 0) {
                            // With a 500 px sticky offset, a dy of -200 sets a -200 margin and
                            // leaves the header in normal mode, while a dy of -650 is clamped to
                            // -500 and the header becomes floating.
                            if (dy < -stickyOffset) {
                                setHeaderTopMargin((int) -stickyOffset, true);
                                updateScroll(false, -stickyOffset);
                            } else {
                                setHeaderTopMargin(dy, false);
                                updateScroll(false, dy);
                            }
                        } else {
                            // A non-zero offset pins the header at its fully collapsed position.
                            setHeaderTopMargin((int) -stickyOffset, true);
                            updateScroll(false, -stickyOffset);
                        }
                    }
                }

                @Override
                public void onPlaceHolderClick(View v) {
                    // The placeholder click does nothing beyond the double-tap guard.
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                }
            });
        }

        pagerAdapter = new ConsultMainPagerAdapter(fragmentManager, fragments, categoryList);
        viewPager.getRefreshableView().setAdapter(pagerAdapter);

        if (headerView != null) {
            // Posting defers the measurement until the header has been laid out, so getHeight
            // returns its real size.
            headerView.post(this::onHeaderMeasured);
        }
    }


    /**
     * 根据传进来的距离滑动所有页面
     *
     * @param scrollAllPage 是否滑动所有的fragment
     * @param distance      距离
     */
    private void updateScroll(boolean scrollAllPage, float distance) {
        // The distance is cast to int per page. Every call in this class passes false, so the
        // visible page, which scrolled itself, is skipped.
        int count = Util.getCount(fragments);
        if (count > 0) {
            int currentItem = viewPager.getRefreshableView().getCurrentItem();
            for (int i = 0; i < count; i++) {
                BaseRefreshFragment fragment = fragments.get(i);
                if (scrollAllPage) {
                    fragment.restoreScrollOffset((int) distance);
                } else {
                    if (fragment.getEventPosition() != currentItem) {
                        fragment.restoreScrollOffset((int) distance);
                    }
                }
            }
        }
    }

    /**
     * 根据banner的高度更新所有fragment列表
     */
    private void updateChildHeaders() {
        // Reads headerHeight and stickyOffset, so it is only meaningful after onHeaderMeasured has
        // set them.
        if (Util.getCount(fragments) > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseRefreshFragment fragment = fragments.get(i);
                fragment.adjustHeaderPadding((int) headerHeight, (int) stickyOffset);
            }
        }
    }

    public static ConsultMainNewFragment newInstance(@Nullable String categoryId) {
        ConsultMainNewFragment f = new ConsultMainNewFragment();

        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        f.setArguments(args);
        return f;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_newconsult_main_view;
    }


    /**
     * 请求首页接口，只拿那些分类吧
     *
     * @param savedInstanceState
     */
    private void requestExpertHome(Bundle savedInstanceState) {
        // Reset first so the first tab is used when categoryId matches no category.
        selectedIndex = 0;
        new ExpertHomeReq().request(activity, new APIBase.ResponseListener<ExpertHomeReq.ExpertHomeResponse>() {
            @Override
            public void onSuccess(ExpertHomeReq.ExpertHomeResponse response, String id, String cacheKey, String userData, boolean isSticky) {
                // Only sticky, non-null responses rebuild the page; a failure leaves the screen as
                // it was.
                if (isSticky && response != null) {
                    //在我未读的群拉取信息数据&初始化
                    if (response.getGroupIds() != null && response.getGroupIds().length > 0) {
                        // Runs only when the server returns at least one group id.
                        ImUtil.ensureLoginAndUpdateUnread(activity, response.getGroupIds());
                    }


                    if (headerView != null) {
                        headerView.initView(ConsultMainNewFragment.this, response);
                    }
                    //分类
                    categoryList = response.getCategoryList();
                    if (fragments != null) {
                        // Cleared before rebuilding, so a second response does not append
                        // duplicate pages; an empty category list leaves no pages and skips
                        // initPages.
                        fragments.clear();
                    }
                    if (Util.getCount(categoryList) > 0) {
                        sortCategoryList(categoryList);
                        for (int i = 0; i < categoryList.size(); i++) {
                            ExpertHomeReq.ConsultCategoryInfo info = categoryList.get(i);
                            info.setSelectIndex(false);
                            info.setPagerIndex(i);
                            // Ids are compared as text; if two categories match, the later one
                            // wins.
                            if (Util.isNotEmpty(categoryId) && TextUtils.equals(categoryId, info.getId())) {
                                selectedIndex = i;
                            }
                            // The loop index is passed as the event position, which
                            // onFragmentScrolled and updateScroll compare with the pager's current
                            // item.
                            fragments.add(ConsultCategoryDoctorListFragment.newInstance(i, info.getId()));
                        }
                        if (headerView != null) {
                            headerView.initTabView(categoryList, viewPager);
                        }
                        if (Util.getCount(fragments) > 0) {
                            initPages(savedInstanceState);
                        }
                    }
                }

            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void onHeaderMeasured() {
        // With a 600 px header and a 100 px tab layout, stickyOffset is 500, so the header can
        // slide up 500 px and the tabs stay visible.
        headerHeight = headerView.getHeight();
        stickyOffset = headerHeight - headerView.getTabLayoutHeight();

        //重新测量banner的高度以及当前fragment的相关属性
        updateChildHeaders();
        //设置viewpager显示哪一个？
        viewPager.getRefreshableView().setCurrentItem(selectedIndex, false);
        //高亮这个tab选择相关
        headerView.updateTabView(selectedIndex);

    }

    private static int compareBySort(ExpertHomeReq.ConsultCategoryInfo first, ExpertHomeReq.ConsultCategoryInfo second) {
        // Orders ascending by sort: sort values 3 and 1 give 1, so 1 comes first. A null entry or
        // equal sort values give 0, and Collections.sort is stable, so such entries keep the
        // server's order.
        return first != null && (second != null && first.getSort() != second.getSort()) ? first.getSort() > second.getSort() ? 1 : -1 : 0;
    }

    private void sortCategoryList(List<ExpertHomeReq.ConsultCategoryInfo> list) {
        Collections.sort(list, (first, second) -> compareBySort(first, second));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBusUtil.unregister(this);
    }

    /**
     * 设置吸顶滑动之后的距离
     *
     * @param margin
     */
    public void setHeaderTopMargin(int margin, boolean floating) {
        if (headerView != null) {
            headerView.setIsFloating(floating);
            // Assumes the header's parent is a RelativeLayout; only the margin value is written
            // here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
            if (params != null) {
                params.topMargin = margin;
            }
        }
    }

    /**
     * 设置头部对应的底部列表view
     */
    public void setHeaderBottomView(ViewGroup bottomView) {
        // Lets the header know which list currently sits beneath it; called by the first child
        // page and on each page change.
        if (headerView != null) {
            headerView.setBottomViewGroup(bottomView);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 当vp滑动了，那么这个时候就需要选中tab了
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted tab in line with the page, whether the user swiped or tapped a
        // tab.
        if (headerView != null) {
            headerView.updateTabView(position);
        }
        if (Util.getCount(fragments) > 0) {
            // Uses the pager position as an index into fragments, which relies on both having the
            // same order.
            BaseRefreshFragment fragment = fragments.get(position);
            if (fragment != null) {
                setHeaderBottomView(fragment.getRefreshListView());
                // Restores the header margin saved by the newly visible page, then pushes the same
                // offset into the other pages so they stay aligned.
                int offset = (int) fragment.getHeaderOffset();
                setHeaderTopMargin(offset, false);
                updateScroll(false, offset);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        StatisticsUtil.onEvent(activity, "consultation", "\u54a8\u8be2\u9996\u9875pv");

        // getString with a default gives "" when arguments exist but hold no id; only missing
        // arguments give null. Either way no category matches and the first tab is shown.
        categoryId = getArguments() != null ? getArguments().getString("categoryId", "") : null;
        headerView = (ConsultMainHeaderView) rootView.findViewById(R.id.consult_main_header_view);
        viewPager = (PullToRefreshVerticalViewPager) rootView.findViewById(R.id.home_viewpager_consult);
        viewPager.getRefreshableView().addOnPageChangeListener(this);
        viewPager.setMode(PullToRefreshBase.Mode.DISABLED);
        // The request is sent before EventBus registration; the registration below still happens
        // in the same call.
        requestExpertHome(savedInstanceState);

        EventBusUtil.register(this);

        StatisticsUtil.onGioEvent("expertconsult_home");
    }


    /**
     * 更新未读消息数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMsgUnreadCount(IMUpdateUnreadCountEvent event) {
        // Logs the event and the header reference before the null checks.
        LogUtil.i(TAG, "updateMsgUnreadCount event[" + event + "] mHeaderView[" + headerView + "]");
        if (event != null && headerView != null) {
            // Ignored while the header is missing or the event is null.
            headerView.updateMsgUnreadCount(event.isLoadLocalUnreadCount());
        }
    }
}
