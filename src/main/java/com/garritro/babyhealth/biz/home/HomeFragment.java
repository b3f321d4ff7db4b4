/*
 * Runs the home screen: a view pager of pages, a foldable title view, a publish button and a
 * floating ad window. The pages list only ever holds HomeRecFragment instances, which are restored
 * from the child fragment manager or created new. onViewCreated wires the views, the pager, a
 * broadcast receiver, the event bus and the application audit and community listeners, and
 * onDestroy removes them again. Home index data comes from the network or a cache and flows
 * through applyHomeIndexData into user info, the tool-icon header and the title. Page scroll
 * callbacks fold the title, drive the ad window and the jump-to-top listener. On resume a chain of
 * dialogs may run: an operational alert, then a recommendation list, then a daily pregnancy-switch
 * dialog.
 */
package com.garritro.babyhealth.biz.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetBabyBornPopup;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.RecommendsHomeReq;
import com.garritro.babyhealth.api.user.GetCompleteDocument;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.coup.util.PublishUtil;
import com.garritro.babyhealth.biz.events.MusicFloatWindowVisibleEvent;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.home.widget.HomeAdWindowView;
import com.garritro.babyhealth.biz.home.widget.HomeBottomSheetDialog;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.home.widget.HomeOnPullScrollListener;
import com.garritro.babyhealth.biz.home.widget.HomeTitleView;
import com.garritro.babyhealth.biz.home.widget.RecommendHeaderView;
import com.garritro.babyhealth.biz.home.widget.RemindUtil;
import com.garritro.babyhealth.biz.mine.MineBabyInfoActivity;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.widget.WidgetUtil;
import com.garritro.biz.home.SignEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.model.FragmentVisibleChange;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder;
import com.garritro.lib.ui.dys.event.UpdateDyListEvent;
import com.garritro.lib.ui.dys.model.base.GetLiveFormatReq;
import com.garritro.lib.ui.dys.model.group.DyLiveData;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.EditButtonAnimatorView;
import com.garritro.lib.util.AlertBoxUtil;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */
public class HomeFragment extends BaseFragment implements HomeOnPullScrollListener, ViewPager.OnPageChangeListener {

    private final String TAG = HomeFragment.class.getSimpleName();

    private BaseViewPager viewPager;

    private HomePagerAdapter pagerAdapter;

    private HomeTitleView titleView;

    /**
     * The same list instance is handed to every HomePagerAdapter, so the adapter's pages are
     * exactly these entries.
     */
    private List<BaseFragment> fragments;

    /**
     * The recommend page, and the target of most data pushes here; it stays null until
     * initViewPager has run.
     */
    private HomeRecFragment recFragment;

    private EditButtonAnimatorView editButton;

    /**
     * Taken from UpdateCurrChildEvent.isNotifyPush or set through the setter, and read by other
     * code through isRefreshEnabled.
     */
    private boolean refreshEnabled = true;

    /**
     * While true, showHomeAlert returns at once, so none of its dialogs run.
     */
    private boolean homeAlertSuppressed = false;

    /**
     * Index of the selected pager page, starting at 0. Scroll handling and refreshes act only on
     * the page at this index.
     */
    private int currentPageIndex;

    /** Index of the older home tab page last shown; each such page sets it when it becomes visible. */
    public static int currentTab;

    /**
     * Null when the layout has no ad view; loadAdWindow and onPullScroll check for this.
     */
    private HomeAdWindowView adWindowView;

    /**
     * Stores 0 for a guest and 1 otherwise, as given by getUserType. onResumeRefresh compares it
     * with the current value to detect a login or logout.
     */
    private int lastUserType;

    /**
     * Set in onViewCreated, so the first requestRecommend call after each view creation sends no
     * request, reports a failure and clears the flag.
     */
    private boolean recommendPending = false;


    @Override
    public int getContentView() {
        return R.layout.fragment_home_view;
    }

    /**
     * Passes the host's hidden state to the recommend page, both for visibility reporting and for
     * its own hidden handling.
     */
    private void notifyRecHidden(boolean hidden) {
        if (recFragment != null) {
            recFragment.reportPageVisibility(hidden);
            recFragment.onHostHiddenChanged(hidden);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recommendPending = true;

        viewPager = view.findViewById(R.id.home_viewpager_iw);
        viewPager.addOnPageChangeListener(this);

        titleView = view.findViewById(R.id.home_title_layout);
        editButton = view.findViewById(R.id.add_coup);
        adWindowView = view.findViewById(R.id.home_ad_view);

        // The button hides with INVISIBLE rather than GONE while the audit switch is on, so it
        // keeps its layout space.
        if (null != editButton) {
            editButton.closeAnimator(true);
            editButton.initView(Util.dpToPixel(activity, 50), "");
            editButton.setOnClickListener(this::onPublishClick);
            editButton.setVisibility(BaseApplication.isAuditSwitchOn() ? View.INVISIBLE : View.VISIBLE);
        }

        // Has to run before the pending-request check below, because onPendingRequest needs an
        // adapter to validate the tab index.
        initViewPager(savedInstanceState);

        // Uses the same type and label that showHomeAlert later passes to processAlert.
        AlertBoxUtil.getAlertList(activity, 1, "运营弹窗");

        // These three actions are the ones reminderReceiver dispatches on; any other action is
        // ignored there.
        IntentFilter filter = new IntentFilter("updateVaccine");
        filter.addAction("updateAntes");
        filter.addAction("BroadcastThemeGray");
        BaseBroadcastUtil.registerBroadcastReceiver(getContext(), reminderReceiver, filter);

        // Paired with the unregister call in onDestroy.
        EventBusUtil.register(this);

        // Baseline for the user-type comparison in onResumeRefresh.
        lastUserType = getUserType();

        // Replays a pending tab request now that the pager exists. For example, a pending code of
        // -1 differs from page 0, but it fails the range check in onPendingRequest and is only
        // logged.
        if (pendingRequestCode != currentPageIndex) {
            onPendingRequest(pendingRequestCode);
        }

        loadAdWindow();

        // Both listeners are removed again in onDestroy.
        BaseApplication.addAuditChangeListener(auditChangeListener);
        BaseApplication.addCommunityChangeListener(communityChangeListener);
        applyThemeGray();
    }

    /**
     * Fetches ads for the "index_floating_window" slot. The view is shown only when the ad list is
     * non-empty and hidden otherwise. A failed request leaves its visibility unchanged.
     */
    private void loadAdWindow() {
        if (adWindowView == null) {
            return;
        }

        // The start event is logged on every call, but the success event only when ads are
        // actually present.
        StatisticsUtil.onGioHomeApiEvent("start_joggle", "首页广告位接口");

        AdDataUtil.loadAds("index_floating_window", new AdDataUtil.OnResponseListener() {
            @Override
            public void onSuccess2(GetAdList.GetAdListResponseData data) {
                if (data != null && 0 < Util.getCount(data.getAdInfoList())) {
                    adWindowView.setVisibility(View.VISIBLE);
                    adWindowView.setAdData(data.getAdInfoList());
                    StatisticsUtil.onGioHomeApiEvent("joggle_succeed", "首页广告位接口");
                } else {
                    adWindowView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Returns 0 for a guest and 1 for a logged-in user.
     */
    private int getUserType() {
        return UserInforUtil.isGuest() ? 0 : 1;
    }

    /**
     * Builds the pages list and, when needed, a new adapter. After a configuration change the
     * child fragment manager already holds the restored pages, so they are reused instead of being
     * created a second time.
     */
    private void initViewPager(Bundle savedInstanceState) {
        fragments = new ArrayList<>();

        boolean placeHolderExists = false;
        if (savedInstanceState != null) {
            /* restore tabs */
            List<Fragment> existFragments = getChildFragmentManager().getFragments();
            // Any existing child fragment sets placeHolderExists, not only a HomeRecFragment, so
            // bindScrollListeners leaves the arguments of restored pages untouched.
            if (0 < Util.getCount(existFragments)) {
                for (Fragment fragment : existFragments) {
                    if (fragment instanceof HomeRecFragment) {
                        recFragment = (HomeRecFragment) fragment;
                        fragments.add(recFragment);
                        ((HomeRecFragment) fragment).setPullScrollListener(this);
                    }
                    placeHolderExists = true;
                }
            } else {
                // Logs a debug event when a restore finds no child fragments; a new recommend page
                // is then created below.
                StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_DEBUG, "HomeFragment",
                        "addViewPagerView", "getChildFragmentManager().getFragments() size is zero", "");
            }
        }

        // Fresh start, or a restore that found no HomeRecFragment: a single new recommend page is
        // created.
        if (fragments.isEmpty()) {
            recFragment = new HomeRecFragment();
            fragments.add(recFragment);
            recFragment.setPullScrollListener(this);
        }

        // Listeners are bound on every call, including for restored pages, because listener
        // objects are not part of saved state.
        bindScrollListeners(placeHolderExists, fragments);

        // The adapter is rebuilt after a restore, or when none is attached. Clearing the old
        // adapter first detaches it before the replacement is set. An offscreen limit equal to the
        // page count keeps every page alive; with one page the limit is 1.
        if (savedInstanceState != null || pagerAdapter == null || viewPager.getAdapter() == null) {
            logFragmentCount("addViewPagerView");
            viewPager.setAdapter(null);
            viewPager.setOffscreenPageLimit(fragments.size());

            pagerAdapter = new HomePagerAdapter(activity, getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * The "titles size :1" text is fixed; only the fragment count is read from the list.
     */
    private void logFragmentCount(String function) {
        if (fragments != null) {
            StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_DEBUG, "HomeFragment",
                    function, "titles size :1", "fragments size: " + fragments.size());
        }
    }

    /**
     * A pull at the top of a page reloads live status and home index data; the pullToRefresh flag
     * itself is not used.
     */
    @Override
    public void onTopStateChanged(boolean pullToRefresh) {
        requestLiveFormat();
        loadHomeIndex("onRefreshData");
    }

    @Override
    public void onHeaderOffsetChanged(int offset) {
    }

    /**
     * Tracks list scroll direction for the ad window. It skips the call when there are no pages,
     * when the first-visible item and visible count match the previous call, or when the event
     * comes from a page other than the selected one.
     */
    @Override
    public void onPullScroll(int position, AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount, int scrollY) {

        LogUtil.i(TAG, "onScroll viewPagePosition [" + position + "]");
        if (0 == Util.getCount(fragments)) {
            return;
        }
        if (lastFirstVisibleItem == firstVisibleItem && lastVisibleItemCount == visibleItemCount) {
            return;
        }
        if (position != currentPageIndex) {
            return;
        }
        lastFirstVisibleItem = firstVisibleItem;
        lastVisibleItemCount = visibleItemCount;

        // 判断列表的滚动方向
        if (firstVisibleItem > previousFirstVisibleItem) {
            LogUtil.e(TAG, "滚动方向：向上滚动");
            scrollDirection = 1;

        } else if (firstVisibleItem < previousFirstVisibleItem) {
            LogUtil.e(TAG, "滚动方向 ： 向下滚动");
            scrollDirection = 2;
        }

        previousFirstVisibleItem = firstVisibleItem;

        if (adWindowView != null) {
            adWindowView.setDyScrollDirection(scrollDirection);
        }
    }

    /**
     * Distance, in the page's scrollY units, that a touch drag must cover past the last baseline
     * before the title folds.
     */
    private static final int SCROLL_THRESHOLD = 40;
    private int lastFirstVisibleItem;
    private int lastVisibleItemCount;
    private int previousFirstVisibleItem;
    private int scrollDirection;
    /**
     * scrollY at the last fold or baseline reset; resetRecFragments sets it back to 0.
     */
    private int scrollOffset = 0;
    private int scrollFirstVisibleItem = 0;
    /**
     * Last list scroll state reported to onScrollStateChanged; the fold rule in
     * bindScrollListeners reads it.
     */
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Handed to Util.setThemeGray and replaced by its return value, so each call knows the
     * previous state.
     */
    private Boolean themeGray = false;

    /**
     * Tells the recommend page first. When the screen is shown again it reruns the resume refresh
     * and reports a recommend event. Either way it posts the new visibility (true means visible).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, "onHiddenChanged hidden[" + hidden + "]");
        notifyRecHidden(hidden);

        if (!hidden) {
            onResumeRefresh();
            refreshRecFragmentData();
        }

        EventBusUtil.post(new FragmentVisibleChange(!hidden));
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment also gets onResume, so the refresh and popup only run when this screen
        // is showing.
        if (!isHidden()) {
            onResumeRefresh();
            // Consumed once: the flag is set from UpdateCurrChildEvent.isFromHome and cleared
            // before the popup request.
            if (needBabyBornPopup) {
                needBabyBornPopup = false;
                showBabyBornPopup();
            }
        }
    }
    private boolean needBabyBornPopup;

    /**
     * Requests the baby-born popup. Only a successful response carrying a popup opens the editor
     * on the returned topic, after tagging the popup with its statistics names. Failures are
     * ignored.
     */
    private void showBabyBornPopup() {
        new GetBabyBornPopup().post(new APIBase.ResponseListener<GetCompleteDocument.GetCompleteDocumentResponse>() {
            @Override
            public void onSuccess(GetCompleteDocument.GetCompleteDocumentResponse data, String url, String cacheKey, String bizKey, boolean success) {
                if (!success || data == null || data.getPopup() == null) {
                    return;
                }
                data.getPopup().setStatisticInfo("出生报喜", "coup_create_visit", "coup_create_open", "coup_create_close");
                PublishUtil.openEditPage(activity, null, data.getTopicId(), "TOPIC",
                        "coup", 0, false, data.getTopicTitle(), true);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 处理特殊情况下的刷新
     */
    private void onResumeRefresh() {
        // After a login or logout it scrolls the pages to top, force-refreshes the recommend page,
        // reloads alerts and updates the baseline. Otherwise it runs the alert chain, but only
        // while MainActivity shows the home tab, and it always refreshes live status.
        int userType = getUserType();
        if (lastUserType != userType) {
            resetRecFragments();
            refreshFragments(true, true);
            AlertBoxUtil.getAlertList(activity, 1, "运营弹窗");
            lastUserType = userType;
        } else {
            if (activity instanceof MainActivity && ((MainActivity) activity).isHomeTab()) {
                showHomeAlert();
            }
            requestLiveFormat();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onViewCreated.
        super.onDestroy();

        EventBusUtil.unregister(this);

        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, reminderReceiver);
        BaseApplication.removeAuditChangeListener(auditChangeListener);
        BaseApplication.removeCommunityChangeListener(communityChangeListener);
    }

    /**
     * The work is sent through runOnUiThread, so it runs on the main thread no matter which thread
     * calls onChange.
     */
    private final BaseApplication.AuditChangeListener auditChangeListener = new BaseApplication.AuditChangeListener() {
        @Override
        public void onChange() {
            LogUtil.i(TAG, "onChange mContext[" + activity + "]");
            if (activity != null) {
                activity.runOnUiThread(this::refreshOnUiThread);
            }
        }

        // A new adapter reads the audit and community flags again in its constructor, so the page
        // count follows the new state. The publish button visibility follows the audit switch.
        private void refreshOnUiThread() {
            LogUtil.i(TAG, "onChange runOnUiThread");
            if (viewPager != null) {
                pagerAdapter = new HomePagerAdapter(activity, getChildFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
            }
            if (editButton != null) {
                editButton.setVisibility(BaseApplication.isAuditSwitchOn() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    };

    /**
     * Same adapter rebuild as the audit listener, without touching the publish button.
     */
    private final BaseApplication.CommunityChangeListener communityChangeListener = new BaseApplication.CommunityChangeListener() {
        @Override
        public void onChange() {
            LogUtil.i(TAG, "onChange mContext[" + activity + "]");
            if (activity != null) {
                activity.runOnUiThread(this::refreshOnUiThread);
            }
        }

        private void refreshOnUiThread() {
            LogUtil.i(TAG, "onChange runOnUiThread");
            if (viewPager != null) {
                pagerAdapter = new HomePagerAdapter(activity, getChildFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
            }
        }
    };

    /**
     * Raises the publish button to 64dp above the bottom while the music float window is visible,
     * and returns it to 21dp when it hides. This applies only when the button sits in a
     * RelativeLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicFloatVisibleChange(MusicFloatWindowVisibleEvent event) {
        if (editButton != null) {
            ViewGroup.LayoutParams lp = editButton.getLayoutParams();
            if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).bottomMargin = Util.dpToPixel(activity, event.isVisible() ? 64 : 21);
                editButton.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Records the selected page and tells a refresh page its position, which its scroll callbacks
     * compare with the pager's current item. The bounds check uses the adapter count, which can be
     * smaller than the list size.
     */
    @Override
    public void onPageSelected(int i) {
        currentPageIndex = i;
        int size = pagerAdapter != null ? pagerAdapter.getCount() : 0;
        LogUtil.i(TAG, "onPageSelected position[" + i + "] size[" + size + "]");
        if (size > 0 && currentPageIndex < size) {
            if (fragments.get(i) instanceof BaseRefreshFragment)
                ((BaseRefreshFragment) fragments.get(i)).setEventPosition(i);
        }
    }

    /**
     * Request code for the recommend list; onActivityResult matches on it.
     */
    public static final int REQUEST_CODE_RECOMMEND = 1021;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_INACTIVE = 2;
    public static final int STATUS_PENDING = 3;

    /**
     * Debounced. With the community on and an identity level above 1 the editor opens directly;
     * for example, level 1 or a disabled community shows the evaluation bottom sheet instead.
     */
    private void onPublishClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            StatisticsUtil.onEvent(activity, EventContants.getHomeEventId(), "发布按钮点击");

            if (!BaseApplication.isCommunityOff()
                    && UserInforUtil.getIdentityLevel() > 1) {
                PublishUtil.openEditPage(activity, "", "", "", "coup", 0, true, null, true);
            } else {
                bottomSheetDialog = new HomeBottomSheetDialog(activity);
                bottomSheetDialog.initData(HomeFeedHelper.getEvaluationUrl());
                bottomSheetDialog.showDialog();
            }
        }
    }

    /**
     * Holds the last sheet shown; each click that gets this far creates a new one.
     */
    private HomeBottomSheetDialog bottomSheetDialog;

    /**
     * Stores the state that the fold rule in bindScrollListeners reads, and forwards it to the
     * publish button's own scroll handling.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.i(TAG, "onScrollStateChanged scrollState[" + scrollState + "]");
        this.scrollState = scrollState;
        if (editButton != null) {
            editButton.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Runs only when the event carries at least one child. It stores the unfold flag and refresh
     * setting, arms the baby-born popup for the next onResume, resets scroll, and reloads index
     * data, alerts and the recommend page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCurrChildEvent(UpdateCurrChildEvent event) {
        LogUtil.d(TAG, "onUpdateCurrChildEvent");
        if (event != null && 0 < Util.getCount(event.getChildren())) {
            ProfileUtil.setKeyFlagSaved("needUnfold", event.isReloadData());
            refreshEnabled = event.isNotifyPush();
            needBabyBornPopup = event.isFromHome();
            resetRecFragments();
            loadHomeIndex("onUpdateCurrChildEvent");
            AlertBoxUtil.getAlertList(activity, 1, "运营弹窗");
            refreshRecFragment(true);
        }
    }

    //刷新自播列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListEvent(UpdateDyListEvent event) {
        LogUtil.d(TAG, "onUpdateListEvent");
        if (event != null && event.getNeedUpdate()) {
            if (this.recFragment != null) {
                this.recFragment.notifyAdapterChanged();
            }
        }
    }

    /**
     * Pages created new, not restored, get arguments recording their pager index as EventPosition.
     * Each refresh page gets a scroll listener that folds the title and forwards the offset.
     */
    public void bindScrollListeners(boolean placeHolderExists, List<BaseFragment> fragments) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof BaseRefreshFragment) {
                final BaseRefreshFragment fragment = (BaseRefreshFragment) fragments.get(i);
                if (!placeHolderExists) {
                    Bundle position = new Bundle();
                    position.putBoolean("PlaceHolder", false);
                    position.putInt("EventPosition", i);
                    fragment.setArguments(position);
                }
                fragment.setScrollListener(new BaseRefreshFragment.OnScrollListener() {
                    @Override
                    public void onFragmentScrolled(BaseFragment fragment, int scrollY, int firstVisibleItem, int lastVisibleItem,
                                                   int visibleItemCount) {
                        // Only the page at the pager's current item takes part, so scrolling in
                        // offscreen pages cannot fold the title.
                        int viewPagerPosition = ((BaseRefreshFragment) fragment).getEventPosition();
                        int currentItem = viewPager.getCurrentItem();
                        if (viewPagerPosition == currentItem) {
                            LogUtil.i(TAG, "scroll scrollY[" + scrollY + "] getViewPagerPosition[" + viewPagerPosition + "] getCurrentItem[" + currentItem + "] firstVisibleItem[" + firstVisibleItem + "]");

                            // dis is how far scrollY moved below the baseline. With a baseline of
                            // 0 and scrollY -50, dis is 50: that exceeds 40 while touch-scrolling,
                            // so the title folds and the baseline becomes -50. With scrollY 30,
                            // dis is -30: the baseline moves to 30 and nothing folds.
                            int dis = scrollOffset - scrollY;
                            LogUtil.i(TAG, "scroll dis[" + dis + "] scrollState[" + scrollState + "]");
                            // The title folds on a touch drag past the threshold that keeps or
                            // advances the first item, or on any advance of the first visible item
                            // that is not a fling.
                            if ((AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState && dis > SCROLL_THRESHOLD && firstVisibleItem >= scrollFirstVisibleItem)
                                    || (firstVisibleItem > scrollFirstVisibleItem && AbsListView.OnScrollListener.SCROLL_STATE_FLING != scrollState)) {
                                titleView.fold();
                                scrollOffset = scrollY;
                            } else if (dis < 0 || firstVisibleItem != scrollFirstVisibleItem) {
                                scrollOffset = scrollY;
                            }

                            scrollFirstVisibleItem = firstVisibleItem;

                            // Forwards the negated offset; for example, scrollY -50 reports a
                            // delta of 50.
                            notifyJumpToTop(-scrollY);
                        }
                    }

                    @Override
                    public void onPlaceHolderClick(View view) {
                        ButtonClickUtil.isFastDoubleClick(view);
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Receives the scroll delta that notifyJumpToTop forwards from the selected page.
     */
    public interface JumpToTopListener {
        void onJumpToTop(int delta);
    }

    private JumpToTopListener jumpToTopListener;

    public void notifyJumpToTop(int delta) {
        if (jumpToTopListener != null) {
            jumpToTopListener.onJumpToTop(delta);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the notifications.
     */
    public void setJumpToTopListener(JumpToTopListener jumpToTopListener) {
        this.jumpToTopListener = jumpToTopListener;
    }

    /**
     * State-saving adapter over the shared pages list. Whether to hide the last two pages is
     * decided at construction from the audit and community flags, so a flag change needs a new
     * adapter or setHideLastTwoPages.
     */
    static class HomePagerAdapter extends FragmentStatePagerAdapter {
        private List<BaseFragment> fragments;

        private Context context;

        private Boolean hideLastTwoPages;

        public HomePagerAdapter(Context context, FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.context = context;
            hideLastTwoPages = BaseApplication.isAuditSwitchOn() || BaseApplication.isCommunityOff();
        }

        @Override
        public Fragment getItem(int position) {
            return Util.getItem(fragments, position);
        }

        /**
         * notifyDataSetChanged makes the pager ask getCount again.
         */
        public void setHideLastTwoPages(boolean hideLastTwoPages) {
            this.hideLastTwoPages = hideLastTwoPages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            int count = Util.getCount(fragments);
            // Trims two pages only when more than two exist. For example, 5 pages give 3, while 1
            // or 2 pages stay as they are.
            return (hideLastTwoPages && count > 2) ? count - 2 : count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Accepts a tab index only when an adapter exists and 0 <= index < count. The switch runs
     * 500ms later, pendingRequestCode is set to -1 and true is returned. For example, with count
     * 1, index 0 is scheduled, while index 2 is logged and false is returned.
     */
    @Override
    public boolean onPendingRequest(int requestCode) {
        boolean result = false;
        try {
            if (viewPager == null) {
                return result;
            }
            if (null != viewPager.getAdapter() && requestCode >= 0 && requestCode < viewPager.getAdapter().getCount()) {
                viewPager.postDelayed(() -> selectTab(requestCode), 500);
                result = true;
                pendingRequestCode = -1;
            } else {
                LogUtil.i(TAG, "setCurrentTabIndex viewPager is null currentTabIndex [" + requestCode + "]");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    private void selectTab(int index) {
        LogUtil.i(TAG, "setCurrentTabIndex currentTabIndex [" + index + "]");
        // Jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * 首页导航推荐弹窗接口
     */
    private void requestRecommend(APIBase.ResponseListener responseListener) {
        // For a guest, or on the first call after view creation, it reports failure with code 0 so
        // showHomeAlert falls back to its own dialog.
        if (UserInforUtil.isGuest()
                || recommendPending) {
            if (responseListener != null) {
                responseListener.onFailure(0, "");
            }
            recommendPending = false;
            return;
        }

        // The key is per member, so each account remembers the last recommendation it was shown.
        final String KEY_HOME_RECOMMEND_ID = UserInforUtil.getMemberStrId() + "_recommendId";
        final String recommendId = ProfileUtil.getKeyValue(KEY_HOME_RECOMMEND_ID);
        new RecommendsHomeReq().request(null, new APIBase.ResponseListener<RecommendsHomeReq.RecommendsHomeResponseData>() {
            @Override
            public void onSuccess(RecommendsHomeReq.RecommendsHomeResponseData data, String url, String cacheKey, String bizKey, boolean cache) {
                // Opens the list only when the recommendation id differs from the stored one and
                // the list is non-empty. The id is stored first, so the same recommendation opens
                // at most once. Any other result goes to the failure callback.
                if (data != null && !TextUtils.equals(recommendId, data.getRecommendId()) && 0 < Util.getCount(data.getRecommendList())) {
                    ProfileUtil.setKeyValue(KEY_HOME_RECOMMEND_ID, data.getRecommendId());
                    RouterUtil.openRecommendListWithContent(activity, data, REQUEST_CODE_RECOMMEND);
                } else if (responseListener != null) {
                    responseListener.onFailure(0, url);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (responseListener != null) {
                    responseListener.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Shows at most one dialog per call, in this order: skip when suppressed or when a dialog is
     * already showing; then an operational alert; then a recommendation list; then the daily
     * pregnancy-switch dialog.
     */
    public void showHomeAlert() {
        LogUtil.i(TAG, "processHomeAlert");
        if (homeAlertSuppressed) {
            return;
        }
        if (DialogManager.getInstance().isCurShowing()) {
            return;
        }

        // True means processAlert took care of an alert, so the rest of the chain is skipped.
        if (AlertBoxUtil.processAlert(activity, 1, "运营弹窗")) {
            return;
        }
        // requestRecommend never calls onSuccess; each path that does not open the recommendation
        // list ends in onFailure, which is where the fallback dialog lives.
        requestRecommend(new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object data1, String url, String cacheKey, String bizKey, boolean cache) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // The switch dialog appears at most once per day, and only past the pregnancy-week
                // limit. The time is recorded before the dialog is queued, so a second call the
                // same day does nothing.
                long lastSwitchNoticeTime = ProfileUtil.getLastSwitchNoticeTime();
                if (!ConsultDateTimeUtil.isSameDay(lastSwitchNoticeTime)) {
                    if (BabyDateUtil.isOverPregnantWeeks()) {
                        ProfileUtil.setLastSwitchNoticeTime();
                        DialogManager.getInstance()
                                .add(new RoundCornerWithImageDialogBuilder(activity)
                                        .setImageUrl(ImageUtil.getDrawableResUri(R.drawable.baby_switch_status_icon))
                                        .setTitle(getString(R.string.baby_switch_status_dialog_title))
                                        .setContent(getString(R.string.baby_switch_status_dialog_content))
                                        .setButtonText(getString(R.string.baby_switch_status_dialog_switch)).setOkListener(this::onSwitchClick)
                                        .setCloseListener(this::onCloseClick)
                                        .addOnDismissListener(this::onDismissed));
                    }

                }
            }

            // Closes the dialog and then, if debounced and online, opens the baby info screen for
            // the current child, or the login screen for a guest. With no network only a toast is
            // shown.
            private void onSwitchClick(View view) {
                DialogUtil.cancelDialog(view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    if (Util.hasNetwork(activity)) {
                        StatisticsUtil.onEvent(activity, "preg_home", "孕期-弹窗切换育儿版点击");
                        if (!UserInforUtil.isGuest()) {
                            MineBabyInfoActivity.launch(activity, 0, UserInforUtil.getCurChild());
                        } else {
                            RouterUtil.openLoginWithFlag(true);
                        }
                    } else {
                        ToastUtil.show(activity, R.string.no_network);
                    }
                }
            }

            private void onDismissed(DialogInterface dialog) {

            }

            private void onCloseClick(View view) {
                DialogUtil.cancelDialog(view);
            }
        });
    }

    /**
     * 刷新首页Rec Fragment
     */
    public void refreshRecFragment(boolean forceRefresh) {
        refreshFragments(forceRefresh, false);
    }

    /**
     * 刷新首页各页面Fragment
     */
    public void refreshFragments(boolean forceRefresh, boolean reset) {
        // A forced refresh goes straight to the recommend page. Otherwise only the selected page
        // is refreshed, and only if it is a HomeRecFragment.
        if (forceRefresh) {
            if (recFragment != null) {
                recFragment.refreshWithForceFlag(false);
            }
        } else if (0 < Util.getCount(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentPageIndex) {
                    BaseFragment fragment = fragments.get(i);
                    if (fragment instanceof HomeRecFragment) {
                        fragment.refresh();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "onActivityResult requestCode[" + requestCode + "] resultCode[" + resultCode + "]");
        // Confirming the recommendation list opens the follow list; any other result is ignored.
        if (requestCode == REQUEST_CODE_RECOMMEND) {
            if (resultCode == Activity.RESULT_OK) {
                RouterUtil.openFollowList();
            }
        }
    }

    /**
     * Stores whether live streaming is running and swaps the live item in the recommend page.
     * Entities that are not DyLiveData, and failures, are ignored.
     */
    private void requestLiveFormat() {
        new GetLiveFormatReq().request(null, new APIBase.ResponseListener<GetLiveFormatReq.GetLiveFormatResponse>() {
            @Override
            public void onSuccess(GetLiveFormatReq.GetLiveFormatResponse data, String url, String cacheKey, String bizKey, boolean cache) {
                if (data != null && data.getEntity() != null && data.getEntity() instanceof DyLiveData) {
                    DyLiveData dyLiveData = (DyLiveData) data.getEntity();
                    ProfileUtil.setKeyFlagSaved("live_time_start_before", dyLiveData.isLiveRun());
                    if (recFragment != null) {
                        recFragment.replaceLiveItem(dyLiveData);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 重置各页面Fragment状态
     */
    public void resetRecFragments() {
        // Snaps each refresh page to the top without animation. It then clears the fold baseline
        // so the next scroll is measured from 0.
        int count = Util.getCount(fragments);
        if (0 < count) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof BaseRefreshFragment) {
                    ((BaseRefreshFragment) fragments.get(i)).scrollToTopInstant();
                }
            }
        }
        scrollOffset = 0;
        scrollFirstVisibleItem = 0;
    }

    public void loadHomeIndex(String from) {
        LogUtil.i(TAG, "getBabyInfo from[" + from + "]");
        // Without a network it goes straight to the cache. A failed request, or one without
        // success data, also falls back to the cache.
        if (Util.hasNetwork(activity)) {
            if (titleView != null) {
                titleView.initData();
            }
            new HomeIndexData().request(activity, new APIBase.ResponseListener<HomeIndexData.HomeIndexDataResponse>() {
                @Override
                public void onSuccess(HomeIndexData.HomeIndexDataResponse data, String url, String cacheKey, String bizKey, boolean success) {
                    LogUtil.i(TAG, "HomeIndexData data[" + data + "]");
                    if (success && data != null) {
                        ProfileUtil.setKeyValue("live_time", data.getLiveTime());
                        WidgetUtil.updateWidget(activity);
                        applyHomeIndexData(false, data);
                    } else {
                        loadCachedHomeIndex();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    LogUtil.i(TAG, "HomeIndexData onFailure");
                    loadCachedHomeIndex();
                }
            });
        } else {
            loadCachedHomeIndex();
        }
    }

    /**
     * With no cache the title view gets null.
     */
    private void loadCachedHomeIndex() {
        HomeIndexData.HomeIndexDataResponse headerData = HomeFeedHelper.getHeaderCache(activity);
        if (headerData != null) {
            applyHomeIndexData(true, headerData);
        } else {
            updateTitleView(null);
        }
    }

    /**
     * Applies index data from the network or the cache. A sign status of exactly 1 counts as
     * signed.
     */
    private void applyHomeIndexData(boolean fromCache, HomeIndexData.HomeIndexDataResponse data) {
        ProfileUtil.setIsSign(data.getSignStatus() == 1);

        if (0 < Util.getCount(data.getToolsIcons()) && recFragment != null) {
            RecommendHeaderView headerView = recFragment.getHeaderView();
            if (headerView != null) {
                // With the audit switch on or the community off, tool icons whose skip model is
                // type 134 and points at "/community/list" or "/follow/list" (case-insensitive)
                // are removed. An icon whose model fails to parse is kept.
                if (!BaseApplication.isAuditSwitchOn()
                        && !BaseApplication.isCommunityOff()) {
                    headerView.initHomeToolView(data.getToolsIcons());
                } else {
                    ListIterator<HomeIndexData.HomeToolListData> iterator = data.getToolsIcons().listIterator();
                    while (iterator.hasNext()) {
                        HomeIndexData.HomeToolListData next = iterator.next();
                        try {
                            SkipModel model = new Gson().fromJson(next.getSkipModel(), SkipModel.class);
                            if (model != null
                                    && model.getType() == 134) {
                                if (Util.containsWithIgnoreCase(model.getToUrl(), "/community/list")
                                        || Util.containsWithIgnoreCase(model.getToUrl(), "/follow/list")) {
                                    // This removes entries from the response's own list; for
                                    // network data the filtered list is what saveHeaderCache
                                    // stores below.
                                    iterator.remove();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    headerView.initHomeToolView(data.getToolsIcons());
                }
            }
        }

        // A guest's children come from the account children list, a logged-in user's from the
        // member children list.
        UserInforUtil.updateUserInfo(data.getAccount(), data.getMember(),
                UserInforUtil.isGuest() ? data.getAccountChildren() : data.getChildren());
        if (0 < Util.getCount(data.getChildren())) {
            MineItemHelper.sortCurrentChildFirst(data.getChildren());
        }
        if (0 < Util.getCount(data.getAccountChildren())) {
            MineItemHelper.sortCurrentChildFirst(data.getAccountChildren());
        }
        updateTitleView(data);
        // Only network data is written back; cached data is not saved again.
        if (!fromCache) {
            HomeFeedHelper.saveHeaderCache(activity, data);
        }
        MineItemHelper.saveAccountInfo();
    }

    private void updateTitleView(HomeIndexData.HomeIndexDataResponse data) {
        LogUtil.i(TAG, "setItemBaByInfoData mHomeTitleLayout[" + titleView + "]");
        if (titleView != null) {
            titleView.setData(data);
        }
    }

    /**
     * Receives the actions registered in onViewCreated and updates vaccine or antenatal reminders,
     * or the gray theme.
     */
    private BroadcastReceiver reminderReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || null == intent.getAction()) {
                return;
            }

            switch (intent.getAction()) {
                case "updateVaccine":
                    int type = intent.getIntExtra("type", 0);
                    int id = intent.getIntExtra("id", 0);
                    String time = intent.getStringExtra("time");
                    HomeIndexRequest.Vaccine vaccine = (HomeIndexRequest.Vaccine) intent.getSerializableExtra("content");
                    ArrayList<Integer> removeIDList = intent.getIntegerArrayListExtra("idList");
                    ArrayList vaccineList = (ArrayList) intent.getSerializableExtra("vaccineList");
                    ArrayList freesList = (ArrayList) intent.getSerializableExtra("freesList");
                    String idStr = intent.getStringExtra("idStr");
                    // Counts the day of life from 1: a baby born today gives day 1.
                    int day = DateTimeUtil.daysBetween(UserInforUtil.getBabyBirthday(), DateTimeUtil.formatDefault(
                            DateTimeUtil.getCurrentTimestamp())) + 1;

                    // Type 2 updates one reminder, 5 removes a list of ids, 1 updates a vaccine, 0
                    // refreshes, and 6 adds; any other type does nothing.
                    switch (type) {
                        case 2:
                            RemindUtil.updateVaccineReminder(getActivity(), id, time, vaccine, day);
                            break;
                        case 5:
                            RemindUtil.removeVaccines(getActivity(), removeIDList);
                            break;
                        case 1:
                            RemindUtil.updateVaccine(getActivity(), id, time, vaccine, day, freesList);
                            break;
                        case 0:
                            RemindUtil.refreshVaccines(getActivity(), id, day, freesList, idStr);
                            break;
                        case 6:
                            RemindUtil.addVaccines(getActivity(), vaccineList);
                            break;
                    }
                    break;
                case "updateAntes":
                    int type1 = intent.getIntExtra("type", 0);
                    int id1 = intent.getIntExtra("id", 0);
                    String time1 = intent.getStringExtra("time");
                    HomeIndexRequest.Antes antes = (HomeIndexRequest.Antes) intent.getSerializableExtra("content");

                    // Falls back to the baby's birthday when no positive pre-birth date is stored.
                    long preBirthTimestamp = ProfileUtil.getPreBirthday();
                    if (preBirthTimestamp <= 0) {
                        preBirthTimestamp = UserInforUtil.getBabyBirthdayTimestamp();
                    }

                    int daysFromCurrent = DateTimeUtil.daysBetween(DateTimeUtil.formatDefault(
                            DateTimeUtil.getCurrentTimestamp()), DateTimeUtil.formatDefault(preBirthTimestamp));
                    // Counts up from 0 out of 280 days. For example, a daysBetween result of 100
                    // gives 180, while 0 or any negative result gives 280.
                    int daysLeft = 280 - (daysFromCurrent > 0 ? daysFromCurrent : 0);

                    // Type 2 updates one reminder, 0 removes it, and 1 updates the entry; other
                    // types do nothing.
                    if (type1 == 2) {
                        RemindUtil.updateAntenatalReminder(getActivity(), id1, time1, daysLeft, antes);
                    } else if (type1 == 0) {
                        RemindUtil.removeAntenatal(getActivity(), id1);
                    } else if (type1 == 1) {
                        RemindUtil.updateAntenatal(getActivity(), id1, time1, daysLeft, antes);
                    }
                    break;
                case "BroadcastThemeGray":
                    applyThemeGray();
                    break;
            }
        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent event) {
        if (event != null && recFragment != null) {
            recFragment.onAddDeleteEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSignView(SignEvent event) {
        if (event != null && recFragment != null) {
            recFragment.markTodaySigned();
        }
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * While true, showHomeAlert skips every dialog in its chain.
     */
    public void setHomeAlertSuppressed(boolean homeAlertSuppressed) {
        this.homeAlertSuppressed = homeAlertSuppressed;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * Reports the recommend event only for the selected page, and only if it is a HomeRecFragment.
     */
    public void refreshRecFragmentData() {
        if (0 < Util.getCount(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentPageIndex) {
                    BaseFragment fragment = fragments.get(i);
                    if (fragment instanceof HomeRecFragment) {
                        HomeRecFragment recFragment = (HomeRecFragment) fragment;
                        recFragment.reportRecommendEvent();
                    }
                }
            }
        }
    }

    /**
     * Called at view creation and on each "BroadcastThemeGray" broadcast.
     */
    protected void applyThemeGray() {
        themeGray = Util.setThemeGray(activity, getContentLayout(), themeGray);
    }

    /**
     * Returns MainActivity's webview video layout, or null when the host is another activity or
     * has no such layout.
     */
    public FrameLayout getFloatContainer() {
        if (activity instanceof MainActivity
                && (((MainActivity) activity).getWebviewVideoLayout() != null)) {
            return ((MainActivity) activity).getWebviewVideoLayout();
        } else {
            return null;
        }
    }
}
