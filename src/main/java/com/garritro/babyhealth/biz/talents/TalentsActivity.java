/*
 * Shows a talents screen: a header with an image, text and an auto-turning rank carousel above a
 * vertically paged set of tag tabs, each tab a TalentsDetailFragment. onCreate binds the views and
 * calls requestTalents, which sends two requests. The tags response fills talentTags and then
 * builds the pager through initTalentPager. The rank response either starts the carousel timer or
 * collapses the header through resetHeaderLayout. headerOffset and scrollLimit are shared by these
 * paths and by the scroll listener: the page in view moves the header as it scrolls, and
 * scrollFragments pushes the same offset to every other page so the header stays in the same place
 * when the tab changes.
 */
package com.garritro.babyhealth.biz.talents;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.talents.FindTalents;
import com.garritro.babyhealth.api.talents.GetTalentHome;
import com.garritro.babyhealth.biz.mine.widget.DispatchTouchEventView;
import com.garritro.babyhealth.biz.talents.adapter.TalentRankAdapter;
import com.garritro.babyhealth.biz.talents.fragment.TalentsDetailFragment;
import com.garritro.babyhealth.biz.talents.widget.TalentRankViewPager;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshVerticalViewPager;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/discovery/talents")
public class TalentsActivity extends BaseActivity{

    @Override
    public int getContentView() {
        return R.layout.talents_activity;
    }

    /**
     * Returned as the screen title so no title text shows, and reused by the pager adapter for
     * positions that have no tag name.
     */
    public static final String EMPTY_TITLE = "";

    @Override
    public Object getTitleString() {
        return EMPTY_TITLE;
    }

    // 头部UI相关
    public static final int DESIGN_SCREEN_WIDTH = 375;// 基于屏幕宽度的 headerImage 设计稿为152dp
    /**
     * Header image height scales as screen width times 152/375; on a screen 1080 px wide that is
     * 1080*152/375 = 437.76, truncated to 437 px in onCreate.
     */
    public static final int DESIGN_HEADER_WIDTH = 152;

    private RelativeLayout headerLayout;
    /**
     * Height in pixels given to headerLayout while the pages scroll; it is also handed to each
     * fragment as its header padding.
     */
    private float headerOffset = 0;
    /**
     * How far the header may be translated upward, in pixels: the header height minus 58dp,
     * reduced further when the rank carousel is hidden.
     */
    private float scrollLimit = 0;
    private View headerLayoutTop;
    private ImageView headerImage;
    private TextView contentText;
    private TalentRankViewPager rankViewPager;
    private DispatchTouchEventView touchEventView;
    private TalentRankAdapter rankAdapter;
    private Timer rankTimer;
    /**
     * The carousel turns every 4 seconds, and this is also the delay before the first turn.
     */
    private final long rankInterval = 4000L;
    private List<FindTalents.TalentTags> talentTags = new ArrayList<>();

    private int screenWidth = 0, headerHeight = 0;

    private PagerSlidingTabStrip tabStrip;
    private PullToRefreshVerticalViewPager talentsPager;
    private TalentsPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Pages the detail fragments; titles come from the tag names in list order, so fragment i
     * pairs with tag i.
     */
    class TalentsPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles = null;
        private List<BaseFragment> fragments;

        TalentsPagerAdapter(FragmentManager manager, List<BaseFragment> fragments, List<FindTalents.TalentTags> años) {
            super(manager);
            this.fragments = fragments;
            if (Util.getCount(años) > 0) {
                titles = new String[años.size()];
                for (int i = 0; i < años.size(); i++) {
                    titles[i] = años.get(i).getName();
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            return Util.getItem(fragments, position);
        }

        @Override
        public int getCount() {
            return Util.getCount(fragments);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions beyond the tag names get the empty title.
            if (position >= 0 && position < titles.length) {
                return titles[position];
            } else {
                return EMPTY_TITLE;
            }
        }
    }

    /**
     * Must run only after talentTags is filled, because new fragments are created one per tag and
     * index i reads talentTags.get(i).
     */
    private void initTalentPager(Bundle bundle) {
        scrollLimit = getResources().getDimension(R.dimen.talents_header_height_with_tab2) - Util.dpToPixel(mContext, 58);
        fragments = new ArrayList<>();
        headerOffset = getResources().getDimension(R.dimen.talents_header_height_with_tab2);
        tabStrip.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tabStrip, View.VISIBLE);

        boolean mHasFragment =  false;

        // After a restore the fragment manager already holds the detail fragments, so they are
        // collected instead of recreated and their saved arguments are kept.
        if (bundle != null){
            List<Fragment> mFragments = getSupportFragmentManager().getFragments();
            if (Util.getCount(mFragments) > 0) {
                for (Fragment f : mFragments) {
                    if (f instanceof TalentsDetailFragment) {
                        fragments.add((BaseFragment) f);
                        mHasFragment = true;
                    }
                }
            }
        } else {
            for (int i = 0; i < talentTags.size(); i++) {
                fragments.add(TalentsDetailFragment.newInstance());
            }
        }
        // Keeps every page alive so each one can take header offsets from scrollFragments while it
        // is off screen.
        talentsPager.getRefreshableView().setOffscreenPageLimit(fragments.size());


        for (int i = 0; i < fragments.size(); i++) {
            BaseRefreshFragment fragment = (BaseRefreshFragment) fragments.get(i);
            // New fragments get their tag id and their own index as EventPosition; the listener
            // below compares that index with the current page.
            if (!mHasFragment){
                Bundle parms = new Bundle();
                parms.putBoolean("PlaceHolder", true);
                parms.putInt("EventPosition", i);
                parms.putInt("id", talentTags.get(i).getId());
                fragment.setArguments(parms);
            }
            fragment.setScrollListener(new BaseRefreshFragment.OnScrollListener() {
                @Override
                public void onFragmentScrolled(BaseFragment fragment, int firstVisibleItem, int delta, int scrollFlag, int selected) {
                    // Only the page in view drives the header; callbacks from other pages are
                    // ignored so they cannot fight over its position.
                    if (((BaseRefreshFragment) fragment).getEventPosition() == talentsPager.getRefreshableView().getCurrentItem()) {
                        if (delta == 0) {
                            // A positive position places the header directly; otherwise the
                            // translation is clamped at -scrollLimit, e.g. with scrollLimit 300 a
                            // position of -450 becomes -300, and the resulting value is copied to
                            // the other pages.
                            if (firstVisibleItem > 0) {
                                ViewHelper.setY(headerLayout, firstVisibleItem);
                            } else if (firstVisibleItem < -scrollLimit) {
                                ViewHelper.setTranslationY(headerLayout, -scrollLimit);
                                UIUtil.setRelativeLayoutParams(headerLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) headerOffset);
                                scrollFragments(-scrollLimit);
                            } else {
                                ViewHelper.setTranslationY(headerLayout, firstVisibleItem);
                                UIUtil.setRelativeLayoutParams(headerLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) headerOffset);
                                scrollFragments(firstVisibleItem);
                            }
                        } else {
                            // A nonzero delta pins the header fully collapsed and moves the other
                            // pages to match.
                            ViewHelper.setTranslationY(headerLayout, -scrollLimit);
                            UIUtil.setRelativeLayoutParams(headerLayout, ViewGroup.LayoutParams.MATCH_PARENT, (int) headerOffset);
                            scrollFragments(-scrollLimit);
                        }
                    }
                }

                @Override
                public void onPlaceHolderClick(View view) {

                }
            });
        }

        // Built after the fragment list is final so the page count and the titles line up with
        // talentTags.
        pagerAdapter = new TalentsPagerAdapter(mFragmentManager, fragments, talentTags);
        talentsPager.getRefreshableView().setAdapter(pagerAdapter);
        tabStrip.setViewPager(talentsPager.getRefreshableView());
        // Gives each page the current header height and scroll range so its content starts below
        // the header.
        notifyFragmentsScroll();
    }

    private void notifyFragmentsScroll() {
        for (int i = 0; i < fragments.size(); i++) {
            BaseRefreshFragment fragment = (BaseRefreshFragment) fragments.get(i);
            fragment.adjustHeaderPadding((int) headerOffset, (int) scrollLimit);
        }

    }

    /**
     * Skips the page in view because its own scroll produced the offset; every other page is set
     * to that offset.
     */
    private void scrollFragments(float offset) {
        int size = Util.getCount(fragments);
        if (size > 0) {
            int position = talentsPager.getRefreshableView().getCurrentItem();
            for (int i = 0; i < size; i++) {
                BaseRefreshFragment fragment = (BaseRefreshFragment) fragments.get(i);
                if (fragment.getEventPosition() != position) {
                    fragment.restoreScrollOffset((int) offset);
                }
            }
        }
    }

    /**
     * Runs when the rank request fails or returns no groups: it hides the carousel, removes its
     * height from scrollLimit, sets headerOffset to scrollLimit plus 58dp, sends the new values to
     * the pages and scrolls them to -headerOffset.
     */
    private void resetHeaderLayout() {
        // The views are null until onCreate binds them.
        if (rankViewPager == null || headerLayout == null) {
            return;
        }
        rankViewPager.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rankViewPager, View.GONE);
        scrollLimit = scrollLimit - getResources().getDimension(R.dimen.talents_header_viewpager_height);
        headerOffset = scrollLimit + Util.dpToPixel(mContext, 58);
        UIUtil.setRelativeLayoutParams(headerLayout, ScreenUtil.getScreenWidth(mContext), (int) headerOffset);
        notifyFragmentsScroll();
        scrollFragments(-headerOffset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        headerHeight = (int) (screenWidth * DESIGN_HEADER_WIDTH * 1.0f / DESIGN_SCREEN_WIDTH);

        headerLayout = (RelativeLayout) findViewById(R.id.talents_header_layout);
        headerLayoutTop = findViewById(R.id.talents_header_layout_top);
        headerImage = (ImageView) findViewById(R.id.header_img);
        contentText = (TextView) findViewById(R.id.content);
        rankViewPager = (TalentRankViewPager) findViewById(R.id.rank_viewpager);
        touchEventView = (DispatchTouchEventView) findViewById(R.id.dispatch_touch_event_view);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.talents_header_tab_strip);

        tabStrip.disableEqualWeight();
        tabStrip.setNoSlidingSwitch(false);
        tabStrip.openWeightLeft();
        tabStrip.setLeftCenterTabGravity();

        talentsPager = (PullToRefreshVerticalViewPager) findViewById(R.id.talents_viewpager);
        // Pull-to-refresh is turned off; the vertical pager is used only for its paging.
        talentsPager.setMode(PullToRefreshBase.Mode.DISABLED);

        // Passes the saved state on so initTalentPager can reuse restored fragments.
        requestTalents(savedInstanceState);

        setSwipeBackEnable(false);
        touchEventView.setCoverView(rankViewPager);
        touchEventView.setBottomView(talentsPager);

        findViewById(R.id.enter).setOnClickListener(v -> onEnterClick(v));
    }

    @Override
    protected void onDestroy() {
        // Stops the carousel timer so it no longer posts turns to a destroyed activity.
        cancelRankTimer();
        super.onDestroy();
    }

    private void cancelRankTimer() {
        if (rankTimer != null) {
            rankTimer.cancel();
            rankTimer = null;
        }
    }


    /**
     * Both requests are sent together when a network is present; with none, only the connection
     * error view is shown.
     */
    private void requestTalents(final Bundle bundle) {
        if (Util.hasNetwork(mContext)) {
            new FindTalents(1, 20, 12).request(mContext, new APIBase.ResponseListener<FindTalents.FindTalentsRspData>() {
                @Override
                public void onSuccess(FindTalents.FindTalentsRspData data, String url, String cacheKey, String schemaName, boolean isCache) {
                    // With no tags no pages can be built, so the error view is shown instead.
                    if (!isCache || data == null || Util.getCount(data.getTalent_tags()) <= 0) {
                        showConnectExceptionView(true);
                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerImage.getLayoutParams();
                        // Resizes the header image to the width and the design-scaled height
                        // computed in onCreate.
                        layoutParams.width = screenWidth;
                        layoutParams.height = headerHeight;

                        ImageUtil.displayImage(data.getTalent_img(), headerImage, R.drawable.home_header_default_bg);
                        if (!TextUtils.isEmpty(data.getTalent_text())) {
                            contentText.setText(data.getTalent_text());
                        }
                        // Tags are appended, so they must be in place before initTalentPager reads
                        // them.
                        talentTags.addAll(data.getTalent_tags());

                        initTalentPager(bundle);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    showConnectExceptionView(true);
                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });

            new GetTalentHome().request(null, new APIBase.ResponseListener<GetTalentHome.GetTalentHomeRsp>() {
                @Override
                public void onSuccess(GetTalentHome.GetTalentHomeRsp data, String url, String cacheKey, String schemaName, boolean isCache) {
                    // Without rank groups the header is collapsed instead of showing an empty
                    // carousel.
                    if (data == null || !isCache || Util.getCount(data.getCoupRankGroups()) <= 0) {
                        resetHeaderLayout();
                        return;
                    }
                    rankViewPager.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rankViewPager, View.VISIBLE);
                    rankViewPager.setOffscreenPageLimit(3);
                    rankAdapter = new TalentRankAdapter(mContext, data.getCoupRankGroups(), rankViewPager);
                    rankViewPager.setAdapter(rankAdapter);
                    rankViewPager.setCurrentItem(0);
                    // A single group never turns on its own.
                    if (Util.getCount(data.getCoupRankGroups()) > 1) {
                        startRankTimer();
                    }
                    // A finger on the carousel stops the timer, and lifting it restarts the
                    // four-second count.
                    rankViewPager.setOnUserTouchListener(new TalentRankViewPager.OnUserTouchListener() {
                        @Override
                        public void onTouchStart() {
                            cancelRankTimer();
                        }

                        @Override
                        public void onTouchEnd() {
                            startRankTimer();
                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    resetHeaderLayout();
                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });
        } else {
            showConnectExceptionView(false);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Passing null makes initTalentPager build fresh fragments from the new tags.
        requestTalents(null);
    }

    private void onEnterClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // Drops rapid repeat taps so the detail page opens once.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        RouterUtil.openKnowledgeDetailWithRefer(mContext, String.valueOf(6090), 0, "talent_header_talent");
    }

    private void startRankTimer() {
        // Cancelling first keeps at most one timer alive.
        cancelRankTimer();
        final Timer timer = new Timer();
        // The local copy lets each posted turn check that it still belongs to the current timer.
        rankTimer = timer;
        rankTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A turn already posted when its timer was cancelled (a finger came down) is dropped.
                        if (rankViewPager != null && rankAdapter != null && rankTimer == timer) {
                            int itemCount = rankAdapter.getCount();
                            // Advances one page and wraps: with 3 items and the carousel on page
                            // 2, the next index 3 becomes 0.
                            int currentPos = rankViewPager.getCurrentItem() + 1;
                            if (currentPos >= itemCount) {
                                currentPos = 0;
                            }
                            rankViewPager.setCurrentItem(currentPos);
                        }
                    }
                });
            }
        }, rankInterval, rankInterval);
    }

    public void onBottomGroupChanged(ViewGroup v) {

    }
}
