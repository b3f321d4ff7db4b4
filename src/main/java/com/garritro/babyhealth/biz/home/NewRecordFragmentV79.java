/*
 * Hosts three pages under one title bar that also carries a child switcher and a statistics
 * button: a dated item page for today, a RecordFragment and a MinutesRecordFragment. onViewCreated
 * finds the views and creates the status helper. It builds the pages through reloadTabs and
 * registers for events. reloadTabs rebuilds the fragment list and sets a new adapter each time the
 * current child or the online status changes. The translucent flag and the selected page together
 * decide whether the title bar, tab text and indicators use the see-through white style or the
 * opaque colors.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.home.widget.TitleChildSwitchView;
import com.garritro.babyhealth.biz.record.MinutesRecordFragment;
import com.garritro.babyhealth.biz.record.fragment.NewRecordItemFragment;
import com.garritro.babyhealth.biz.record.widget.CustomViewPager;
import com.garritro.biz.task.UserTaskInterface;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.adapter.FragmentStatePagerAdapter;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewRecordFragmentV79 extends TitleFragment implements ViewPager.OnPageChangeListener, NewRecordItemFragment.TitleBarUpdateListener, StatusChangeHelper.StatusChangeListener {

    private static final String TAG = NewRecordFragmentV79.class.getSimpleName();

    private List<Fragment> fragments;

    private PagerSlidingTabStrip tabStrip;

    private CustomViewPager pager;

    private TitleChildSwitchView switchView;

    private BaseRelativeLayout titleBar;

    private BaseTextView statisticView;

    /**
     * True while the first page's header is drawn see-through; onTitleBarVisibilityChanged updates
     * it and reloadTabs resets it to true.
     */
    private boolean translucent = true;

    /**
     * Set by a muted EducationEvent and consumed in onResume, which posts a new EducationEvent
     * instead of acting at once.
     */
    private boolean needRefresh;

    private StatusChangeHelper statusHelper;

    /**
     * Keeps onResume from calling doTask on the very first resume, right after the pages were
     * built.
     */
    private boolean firstResume = true;

    /**
     * Opens the pregnancy analysis or the main analysis depending on the stored pregnancy state,
     * then logs the click under the current tab key.
     */
    private void onStatisticClick(View v) {
        if (UserInforUtil.isPregnant()) {
            RouterUtil.openPregnancyAnalysis();
        } else {
            RouterUtil.openAnalysisMain();
        }
        StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), "统计点击");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the page listener and event bus registration made in onViewCreated, so the
        // torn-down view gets no more callbacks.
        pager.removeOnPageChangeListener(this);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onUserVisibleChanged(boolean visible) {
        super.onUserVisibleChanged(visible);
        // statusHelper is only created in onViewCreated, so visibility changes before that are
        // dropped.
        if (null != statusHelper) {
            statusHelper.setUserVisibleHint(visible);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, only the first page is refreshed, and only if it
            // is the page currently on screen.
            if (pager != null && pager.getCurrentItem() == 0) {
                Fragment fragment = Util.getItem(fragments, 0);
                if (fragment instanceof NewRecordItemFragment) {
                    ((NewRecordItemFragment) fragment).refreshOnVisible();
                }
            }
            checkLiveTip();
        }
    }

    @Override
    public String getLiveTipText() {
        return "宝宝tab";
    }

    @Override
    protected boolean isLiveTipEnabled() {
        return true;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void refreshRecordFragment() {
        // Index 1 holds the RecordFragment that reloadTabs builds; this sets its
        // show-dialog-on-show flag so the effect comes later, not now.
        Fragment fragment =Util.getItem(fragments, 1);
        if (fragment instanceof RecordFragment) {
            ((RecordFragment) fragment).setShowDialogOnShow(true);
        }
    }

    /**
     * Serves pages straight from the fragments list, but takes the count from titles, so both must
     * hold three entries in the same order.
     */
    class TitlePagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles = {"发育", "记录", "照片"};

        public TitlePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment createFragment(int position) {
            return Util.getItem(fragments, position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEducation(EducationEvent event) {
        // A null or non-muted event is ignored; a muted one only marks the fragment for a refresh
        // at its next resume.
        if (event != null && event.isMuted()) {
            needRefresh = true;
            LogUtil.i(TAG, "updateEducation isNeedRefresh : " + needRefresh);
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.tab_record_v79;
    }

    @Override
    protected int getActionBarHeight() {
        // 44dp matches the top margin given to pages 1 and 2 in reloadTabs, so their content
        // starts below the title bar.
        return Util.dpToPixel(activity, 44);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before posting, so one muted event leads to exactly one re-post.
        if (needRefresh) {
            needRefresh = false;
            EventBusUtil.post(new EducationEvent(true, false));
        }
        if (null != statusHelper) {
            statusHelper.onResume();
        }
        checkLiveTip();
        // Only pages 1 and 2 run their task, and never on the first resume; for example, coming
        // back to the app on page 2 calls doTask on that page if it implements UserTaskInterface.
        if (pager != null && (pager.getCurrentItem() == 1 || pager.getCurrentItem() == 2) && !firstResume) {
            Fragment fragment = Util.getItem(fragments, pager.getCurrentItem());
            if (fragment != null && fragment instanceof UserTaskInterface) {
                ((UserTaskInterface) fragment).doTask();
            }
        }
        firstResume = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before reloadTabs runs, so status changes and visibility changes can reach this
        // fragment from the start.
        statusHelper = new StatusChangeHelper(activity);
        statusHelper.setStatusChangeListener(this);
        statusHelper.onCreate();

        switchView = (TitleChildSwitchView) view.findViewById(R.id.child_switch_view);
        if (null != switchView) {
            switchView.initViewWithChildList(UserInforUtil.getChildren());
            switchView.setIndicatorTint(R.color.title_indicator_tint);
            switchView.setFrom(1);
        }

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.strip);
        pager = (CustomViewPager) view.findViewById(R.id.pager);
        if (null != tabStrip && null != pager) {
            // Swiping is turned off, so pages change only through the tab strip.
            pager.setScrollable(false);
            pager.addOnPageChangeListener(this);
            reloadTabs();
            // With three pages, a limit of 2 keeps every page alive whichever one is selected.
            pager.setOffscreenPageLimit(2);
            tabStrip.disableEqualWeight();
            // The strip is bound after reloadTabs has set the adapter, so it can read the three
            // titles.
            tabStrip.setViewPager(pager);
        }

        titleBar = (BaseRelativeLayout) view.findViewById(R.id.title_bar);
        statisticView = (BaseTextView) view.findViewById(R.id.statistic);
        if (null != statisticView) {
            statisticView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onStatisticClick));
            statisticView.setTextAppearance(R.style.text_color_white);
        }

        EventBusUtil.register(this);
    }

    @Override
    public void onTitleBarVisibilityChanged(boolean isVisible) {
        // Acts only on a real change, then re-applies the styling for page 0 and retints the child
        // switcher's indicator.
        if (translucent != isVisible) {
            translucent = isVisible;
            onPageSelected(0);
            if (switchView != null) {
                switchView.setIndicatorTint(isVisible ? R.color.title_indicator_tint : R.color.c8);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The white, see-through style applies only when page 0 is selected and translucent is
        // true; selecting page 1 or 2, or page 0 with translucent false, gives the c4 text, the c2
        // bar and the c6_4a/c8 tab colors.
        statisticView.setTextAppearance((0 == position && translucent) ? R.style.text_color_white : R.style.text_color_c4);
        titleBar.setBackgroundResource((0 == position && translucent) ? R.color.translucent : R.color.c2);
        if (0 == position && translucent) {
            updateTabColors(R.color.white, R.color.white);
        } else {
            updateTabColors(R.color.c6_4a, R.color.c8);
        }
        if (null != switchView) {
            switchView.setIndicatorTint((0 == position && translucent) ? R.color.title_indicator_tint : R.color.c8);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The indicator takes the selected-tab color, so it always matches the highlighted tab text.
     */
    private void updateTabColors(int tabTextColor, int tabTextSelectColor) {
        if (null != tabStrip) {
            tabStrip.setTabTextNormalColorId(tabTextColor);
            tabStrip.setTabTextSelectColorId(tabTextSelectColor);
            tabStrip.updateTabTextColor();
            tabStrip.setIndicatorColorResource(tabTextSelectColor);
        }
    }

    @Override
    public void onStatusChange(boolean onLine, boolean fullLoaded, boolean onLineVip, boolean fullLoadedVip, boolean childBirth, boolean onLineOff, boolean fullLoadedOff) {
        // Pages are rebuilt when any of the first four flags is set; the other three flags alone
        // trigger nothing.
        if (onLine || fullLoaded || onLineVip || fullLoadedVip) {
            LogUtil.i(TAG, "onStatusChange");
            reloadTabs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCurrChildEvent(UpdateCurrChildEvent event) {
        // Nothing happens if the view has no switcher, not even the page reload.
        if (null != switchView) {
            switchView.initViewWithChildList(UserInforUtil.getChildren());
            if (null != statusHelper) {
                // Re-runs the status helper's setup so its state follows the newly selected child.
                statusHelper.onCreate();
            }
            LogUtil.i(TAG, "onUpdateCurrChildEvent");
            reloadTabs();
        }
    }

    private void reloadTabs() {
        // The first call only creates the list; later calls tear down the existing pages and reset
        // the styling before rebuilding.
        if (null == fragments) {
            fragments = new ArrayList<>();
        } else if (Util.getCount(fragments) > 0) {
            if (null != getChildFragmentManager() && null != getChildFragmentManager().getFragments()) {
                getChildFragmentManager().getFragments().clear();
            }
            if (null != pager) {
                pager.removeAllViews();
            }
            // 强制首次刷新
            translucent = true;
            // The new adapter opens on page 0, so the see-through page 0 style is applied up
            // front.
            onPageSelected(0);
            fragments.clear();
        }

        // Truncates the current time to the start of today; for example, 15:30 becomes 00:00 of
        // the same day, and the date string is formatted from that same value.
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        DateTimeUtil.resetCalendarHms(calendar);
        now = calendar.getTimeInMillis();
        String dateString = DateTimeUtil.formatYMD(now);
        NewRecordItemFragment fragment = NewRecordItemFragment.newInstance(dateString, now, 0);
        // Lets the first page report title bar visibility back through
        // onTitleBarVisibilityChanged.
        fragment.setTitleBarUpdateListener(this);
        fragments.add(fragment);

        BaseFragment questionFragment = new RecordFragment();
        questionFragment.setTopMargin(Util.dpToPixel(activity, 44));
        fragments.add(questionFragment);

        MinutesRecordFragment quoteFragment = new MinutesRecordFragment();
        quoteFragment.setTopMargin(Util.dpToPixel(activity, 44));
        Bundle bundle = new Bundle();
        bundle.putString("refer", "宝宝 tab页");
        quoteFragment.setArguments(bundle);
        fragments.add(quoteFragment);

        if (null != pager) {
            // A new adapter is set on every reload, so the pager rebuilds its pages from the
            // refreshed list.
            TitlePagerAdapter pagerAdapter = new TitlePagerAdapter(getChildFragmentManager());
            pager.setAdapter(pagerAdapter);
        }
    }
}
