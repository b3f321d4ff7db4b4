/*
 * Drives a record screen that pairs a horizontal day strip with a ViewPager of per-day record
 * pages and a collapsible header. buildDayList makes one entry per calendar day from 279 days
 * before the expected date up to one year after today. The strip's list is the pager's list with
 * three placeholders added at each end, so a strip position equals the pager position plus
 * centerOffset. Choosing a day in either widget moves the other: onPositionSelected sets the pager
 * and onPageSelected scrolls the strip. Only scroll reports from the page whose date matches
 * selectedTimestamp move the header, and the pages on either side are aligned with the header when
 * a swipe starts and when scrolling settles. Login, record and child changes rebuild both lists
 * and request the floating lottery image again.
 */
package com.garritro.babyhealth.biz.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lhj.GetLhjLotteryPositionReq;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.home.widget.TitleChildSwitchView;
import com.garritro.babyhealth.biz.record.fragment.NewRecordItemFragment;
import com.garritro.babyhealth.biz.record.fragment.WeekHorizontalView;
import com.garritro.babyhealth.biz.record.model.TimeDayInfo;
import com.garritro.babyhealth.biz.record.widget.NewRecordPagerAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.HorizontalCenterRecyclerView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 记录主页
 *
 */
@Deprecated
public class NewRecordFragment extends TitleFragment implements ViewPager.OnPageChangeListener, NewRecordItemFragment.UpdateListener, StatusChangeHelper.StatusChangeListener, HorizontalCenterRecyclerView.HorizontalCenterRecyclerViewListener {

    private static final String TAG = "NewRecordFragment";

    private static final int PREVIEW_COUNT = 3;

    /**
     * 记录头部
     */
    private View topView;

    /**
     * 头部宽度最大高度
     */
    private int topViewMaxHeight;

    /**
     * 头部宽度最小高度
     */
    private int topViewMinHeight;

    /**
     * 日历
     */
    private WeekHorizontalView weekStrip;

    /**
     * 宝宝
     */
    private TitleChildSwitchView childSwitchView;

    /**
     * 上一天视图
     */
    private View prevDayView;

    /**
     * 下一天视图
     */
    private View nextDayView;

    /**
     * 父容器
     */
    private BaseRelativeLayout weekRootLayout;

    /**
     * 滑动到今天
     */
    private View weekToTodayView;

    /**
     * viewpager
     */
    private ViewPager pager;

    /**
     * adapter
     */
    private NewRecordPagerAdapter pagerAdapter;

    /**
     * Child fragment manager that backs the adapter; it is fetched again on every rebuild.
     */
    private FragmentManager fragmentManager;

    /**
     * Page for the selected day, set in onPageSelected and setReportModel and used by the report
     * button's click.
     */
    private NewRecordItemFragment currentItemFragment;

    /**
     * 日历栏总数据
     */
    private List<TimeDayInfo> weekList;

    /**
     * 日期数据，不含前后的占位项
     */
    private List<TimeDayInfo> dayList;

    /**
     * 选择的时间
     */
    private long selectedTimestamp;

    /**
     * 今天的postion,日历数组中位置，
     * 今天位置
     */
    private int todayPosition = 0;

    /**
     * Today's slot in the padded strip list, set by buildDayList to today's day index plus the
     * leading placeholders.
     */
    private int weekTodayPosition;

    /**
     * Last header offset received through onHeaderScrolled, kept so that a repeated equal offset
     * skips the relayout.
     */
    private int currentOffset = 0;
    /**
     * Header offset last applied while the header was being restored; refreshAdjacentFragments
     * passes it to the neighbouring pages while the header is shown.
     */
    private int lastScrollOffset = 0;
    /**
     * True once the selected page reports an offset of at least topViewMinHeight or reports while
     * dragging; it decides how neighbouring pages are aligned.
     */
    private boolean topViewHidden = false;
    /**
     * Target the report button opens; setReportModel hides that button when this is null.
     */
    private SkipModel reportModel;
    private TextView reportView;
    private View reportIndicator;
    private ImageView floatWindowView;

    /**
     * 当前页面可见按的天数
     */
    private int visibleDayCount = 7;

    /**
     * Number of placeholder slots in front of the first real day in the strip, 7 / 2 = 3. Adding
     * it turns a pager position into a strip position and subtracting it turns one back, e.g.
     * pager 10 is strip 13.
     */
    private int centerOffset = (visibleDayCount / 2);

    private StatusChangeHelper statusHelper;

    /**
     * Duration taken from a muted EducationEvent and held until the next onResume posts it again.
     */
    private long educationTimestamp = 0;
    /**
     * Set by updateEducation; onResume uses it once and then clears it.
     */
    private boolean pendingEducation;

    /**
     * Makes refreshAdjacentFragments run once per swipe rather than on every onPageScrolled frame;
     * it is reset when the pager becomes idle.
     */
    private boolean pageDragStarted = false;
    /**
     * Index into topDrawables, picked once each time the view is created.
     */
    private int randomIndex = 0;
    /**
     * Cleared after each successful lottery request so onResume stops requesting; status changes
     * and child events set it again.
     */
    private boolean needAdLoad = true;
    /**
     * Seven entries with the blue drawable at both ends, so blue is picked twice as often as each
     * other colour.
     */
    private int[] topDrawables = {R.drawable.top_blue, R.drawable.top_bluegreen, R.drawable.top_green,
            R.drawable.top_pink, R.drawable.top_purple, R.drawable.top_yellow, R.drawable.top_blue};

    @Override
    public int getContentView() {
        return R.layout.tab_record;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    private void onOldVersionClick(View v) {
        StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), "旧版记录入口点击");
        RouterUtil.openRecordHome(0);
    }

    /**
     * Moves one day by scrolling the strip, not the pager; the strip's selection callback,
     * onPositionSelected, then sets the pager. With pager item 10 and forward true the target is
     * 10 + 3 + 1 = 14, which maps back to page 11. Nothing happens when the strip is absent.
     */
    private void switchDay(boolean forward) {
        if (weekStrip != null) {
            int pos = pager.getCurrentItem();
            final int currentWeekPos = pos + centerOffset + (forward ? 1 : -1);
            weekStrip.postDelayed(() -> scrollWeekToPosition(currentWeekPos), 100);
        }
    }

    /**
     * Passes the indicator view to the current page before opening the report target; each step is
     * skipped when its object is null.
     */
    private void onRecordReportClick(View v) {
        StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), EventConstants.getReportClickEvent());
        if (currentItemFragment != null) {
            currentItemFragment.onPhotoDialogClickSelf(reportIndicator);
        }
        if (reportModel != null) {
            ComponentModelUtil.openSkip(activity, reportModel);
        }
    }

    private void onPrevDayClick(View v) {
        switchDay(false);
    }

    private void onNextDayClick(View v) {
        switchDay(true);
    }

    /**
     * weekTodayPosition is already a strip position, so no centerOffset is added here.
     */
    private void scrollWeekToToday() {
        weekStrip.smoothScrollToPosition(weekTodayPosition);
    }

    private void scrollWeekToPosition(int index) {
        weekStrip.smoothScrollToPosition(index);
    }

    /**
     * Takes a pager position and adds centerOffset to get the strip position.
     */
    private void smoothScrollWeekToDay(int i) {
        weekStrip.smoothScrollToPosition(i + centerOffset);
    }

    /**
     * The pager moves first and the strip follows 100 ms later, so both end on today.
     */
    private void onWeekToTodayClick(View v) {
        //滑动都今天
        if (pager != null) {
            pager.setCurrentItem(todayPosition);
        }
        if (weekStrip != null) {
            weekStrip.postDelayed(() -> scrollWeekToToday(), 100);
        }
    }

    private void onFloatWindowClick(View v) {
        VdsAgent.lambdaOnClick(v);

        // The tag holds the lottery response stored by loadLotteryAd; before a load has succeeded
        // there is no such tag and the tap does nothing.
        if (floatWindowView != null && floatWindowView.getTag() instanceof GetLhjLotteryPositionReq.GetLhjLotteryPositionRsp) {
            StatisticsUtil.onGioEvent(new GIOInfo("record_ad_click"));
            ((GetLhjLotteryPositionReq.GetLhjLotteryPositionRsp) floatWindowView.getTag()).process(activity);
        }
    }

    /**
     * Wires the status helper, the click handlers and the header bounds, then lets
     * refreshPagerAndStrip(true) fill both lists. Event-bus registration comes last, after the
     * views it acts on exist.
     */
    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        statusHelper = new StatusChangeHelper(activity);
        statusHelper.setStatusChangeListener(this);
        statusHelper.onCreate();

        Random random = new Random();
        // The bound is the array length, so the index runs from 0 to 6.
        randomIndex = random.nextInt(topDrawables.length);

        childSwitchView = rootView.findViewById(R.id.child_switch_view);
        if (childSwitchView != null) {
            childSwitchView.initViewWithChildList(UserInforUtil.getChildren());
            childSwitchView.setIndicatorTint(R.color.title_indicator_tint);
            childSwitchView.setFrom(1);
        }

        TextView oldVersionView = rootView.findViewById(R.id.old_version);
        if (oldVersionView != null) {
            oldVersionView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onOldVersionClick(v)));
        }
        reportView = rootView.findViewById(R.id.record_report);
        if (reportView != null) {
            reportView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onRecordReportClick(v)));
        }
        reportIndicator = rootView.findViewById(R.id.report_indicator);
        // The header can shrink by at most the 40 dp between these heights; getHeaderHeight
        // returns that difference and getTopOffset returns the minimum.
        topViewMaxHeight = Util.dpToPixel(activity, 220);
        topViewMinHeight = Util.dpToPixel(activity, 180);
        topView = rootView.findViewById(R.id.top_view);

        weekRootLayout = rootView.findViewById(R.id.week_root);
        if (weekRootLayout != null) {
            weekRootLayout.setTintDynamic(R.color.c3);
            weekRootLayout.setBackgroundResource(R.drawable.tab_record_week_bottom_bg);
        }
        prevDayView = rootView.findViewById(R.id.prev_day);
        if (prevDayView != null) {
            prevDayView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onPrevDayClick(v)));
        }
        nextDayView = rootView.findViewById(R.id.next_day);
        if (nextDayView != null) {
            nextDayView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onNextDayClick(v)));
        }
        weekToTodayView = rootView.findViewById(R.id.week_to_today);
        if (weekToTodayView != null) {
            weekToTodayView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onWeekToTodayClick(v)));
        }
        pager = rootView.findViewById(R.id.pager);
        weekStrip = rootView.findViewById(R.id.strip);

        // Must come after pager and weekStrip are looked up, since it skips whichever of them is
        // null.
        refreshPagerAndStrip(true);
        floatWindowView = rootView.findViewById(R.id.tab_record_float_window);
        // Unlike the other views this one has no null check, so the layout must contain it.
        floatWindowView.setOnClickListener(v -> onFloatWindowClick(v));
        EventBusUtil.register(this);
    }

    /**
     * Rebuilds the day data, the adapter and the strip. buildDayList runs first because it fills
     * dayList and sets todayPosition and weekTodayPosition, which the adapter and the scroll calls
     * then read.
     */
    private void refreshPagerAndStrip(boolean launch) {
        if (pager != null) {
            // Removing before adding keeps a single registration across repeated rebuilds.
            pager.removeOnPageChangeListener(this);
            pager.addOnPageChangeListener(this);

            weekList = buildDayList();

            // 清除旧的页面
            if (fragmentManager != null && Util.getCount(fragmentManager.getFragments()) > 0) {
                fragmentManager.getFragments().clear();
            }
            fragmentManager = getChildFragmentManager();
            pagerAdapter = new NewRecordPagerAdapter(fragmentManager, dayList);
            pagerAdapter.setUpdateListener(this);
            // Passes today's pager position to the new adapter.
            pagerAdapter.setPositionOffset(todayPosition);
            pager.setAdapter(pagerAdapter);
            ///滑动到今天
            pager.setCurrentItem(todayPosition);
            //统计查看今天pv
            StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), "查看今天pv");
        }
        if (weekStrip != null) {
            weekStrip.initAdapterWithData(weekList);
            weekStrip.updateCenterPosition(weekTodayPosition);
            // Both branches scroll to the same slot; only the launch call also registers this
            // fragment as the strip listener.
            if (!launch) {
                weekStrip.scrollToPosition(weekTodayPosition + centerOffset);
            } else {
                weekStrip.setHorizontalCenterRecyclerViewListener(this);
                weekStrip.scrollToPosition(weekTodayPosition + centerOffset);
            }
        }
    }

    /**
     * Example: with expected date D and today D−100, the first day is D−279, so today gets index
     * 179, todayPosition is 179 and weekTodayPosition becomes 182 after padding. The unpadded days
     * go to dayList for the pager, and the returned list carries three placeholders at each end
     * for the strip.
     */
    private List<TimeDayInfo> buildDayList() {
        long now = System.currentTimeMillis();
        // 重置到当前的时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        //设置为当天的开始
        DateTimeUtil.resetCalendarHms(calendar);
        // Midnight of the current day, which matches the midnight timestamps produced below so
        // that the equality test can hit an entry.
        long today = calendar.getTimeInMillis();
        long expectedDate = UserInforUtil.getExpectedDateTimestamp();
        long current = expectedDate;
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(current);
        temp.add(Calendar.DAY_OF_MONTH, -279);
        // calendar is reused as the end bound: today plus one year, reset to midnight again below.
        calendar.add(Calendar.YEAR, 1);
        DateTimeUtil.resetCalendarHms(temp);
        current = temp.getTimeInMillis();
        DateTimeUtil.resetCalendarHms(calendar);
        long end = calendar.getTimeInMillis();
        ArrayList<TimeDayInfo> result = new ArrayList<>();
        int index = 0;
        // If the start already lies after the end, the loop adds nothing and dayList ends up
        // empty.
        while (current <= end) {
            TimeDayInfo info = new TimeDayInfo(current, temp.get(Calendar.DAY_OF_MONTH));
            info.setIndex(index);
            info.setDate(DateTimeUtil.formatYMD(current));
            // Only a day equal to today's midnight sets these fields; if today lies outside the
            // range, todayPosition and selectedTimestamp keep their earlier values.
            if (current == today) {
                info.setToday(true);
                todayPosition = index;
                weekTodayPosition = index;
                selectedTimestamp = today;
            }
            result.add(info);
            temp.add(Calendar.DAY_OF_MONTH, 1);
            current = temp.getTimeInMillis();
            index++;
        }
        // Filled with the days before padding, so pager positions index it directly and its size
        // bounds the next-day arrow.
        if (dayList == null) {
            dayList = new ArrayList<>();
        } else {
            dayList.clear();
        }
        dayList.addAll(result);
        // Placeholders carry timestamp 0 and index -1; onPositionSelected ignores any strip entry
        // with a negative index.
        int maskCount = visibleDayCount / 2;
        //前后增加mask item
        for (int i = 0; i < maskCount; i++) {
            TimeDayInfo info = new TimeDayInfo(0, 0);
            info.setIndex(-1);
            result.add(0, info);
        }
        // Shifts today's strip position past the three leading placeholders; the trailing ones
        // added next do not change it.
        weekTodayPosition += maskCount;
        for (int i = 0; i < maskCount; i++) {
            TimeDayInfo info = new TimeDayInfo(0, 0);
            info.setIndex(-1);
            result.add(info);
        }
        return result;
    }

    @Override
    public int getTopOffset() {
        return topViewMinHeight;
    }

    /**
     * Moves the header up by offset pixels. layout() shifts it at once, and the negative topMargin
     * keeps the same position on later layout passes, which read the layout params.
     */
    private void setTopViewOffset(int offset) {
        if (topView != null) {
            topView.layout(0, -offset, topView.getRight(), topViewMaxHeight - offset);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = -offset;
            }
        }
    }

    @Override
    public void onHeaderScrolled(int offset) {
        // Repeats of the same offset are dropped to avoid needless relayouts.
        if (currentOffset != offset) {
            currentOffset = offset;
            setTopViewOffset(offset);
        }
    }

    /**
     * Strip selection callback. It always updates the highlighted centre; for real days it then
     * converts the strip index to a pager item by subtracting centerOffset, e.g. strip 14 gives
     * page 11. Placeholders move neither the pager nor the to-today button.
     */
    @Override
    public void onPositionSelected(int index) {
        if (weekStrip != null) {
            weekStrip.updateCenterPosition(index);
        }
        if (pager != null) {
            TimeDayInfo dayInfo = Util.getItem(weekList, index);
            if (dayInfo != null && dayInfo.getIndex() >= 0) {
                if (weekToTodayView != null) {
                    // Compared in strip coordinates, so against weekTodayPosition rather than
                    // todayPosition.
                    int visibility = index == weekTodayPosition ? View.GONE : View.VISIBLE;
                    weekToTodayView.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(weekToTodayView, visibility);
                }
                pager.setCurrentItem(index - centerOffset);
            }
        }
    }

    /**
     * ViewPager calls this on every frame of a swipe; the flag limits the neighbour refresh to the
     * first frame.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!pageDragStarted) {
            refreshAdjacentFragments(true);
            pageDragStarted = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            pageDragStarted = false;
        }
    }

    /**
     * Aligns the pages on either side of the current one with the header. While the header is
     * hidden, only a neighbour at its top gets a delta of topViewMinHeight. While it is shown, a
     * neighbour is reset to top if it is scrolled, sits at exactly topViewMinHeight, or
     * updateScroll is true, and then gets lastScrollOffset. Neighbours for which createFragment
     * returns null are skipped.
     */
    private void refreshAdjacentFragments(boolean updateScroll) {
        int currentIndex = pager.getCurrentItem();

        List<NewRecordItemFragment> list = new ArrayList<>();
        NewRecordItemFragment prevFragment = pagerAdapter.createFragment(currentIndex - 1);
        if (prevFragment != null) {
            list.add(prevFragment);
        }

        NewRecordItemFragment nextFragment = pagerAdapter.createFragment(currentIndex + 1);
        if (nextFragment != null) {
            list.add(nextFragment);
        }

        if (list.size() > 0) {
            for (NewRecordItemFragment fragment : list) {
                if (topViewHidden) {
                    if (fragment.isScrollAtTop()) {
                        if (fragment.getLastScrollY() == topViewMinHeight) {
                            fragment.scrollToTop2();
                        }
                        fragment.updateScrollDelta(topViewMinHeight);
                        fragment.scheduleScrollRestore();
                    }
                } else {
                    if (!fragment.isScrollAtTop() || fragment.getLastScrollY() == topViewMinHeight || updateScroll) {
                        fragment.scrollToTop2();
                    }
                    fragment.updateScrollDelta(lastScrollOffset);
                    fragment.scheduleScrollRestore();
                }
            }
            list.clear();
        }
    }

    /**
     * Pager selection callback. If createFragment returns null nothing changes, selectedTimestamp
     * included. Otherwise the arrows are hidden at the first and last index of dayList, and the
     * to-today button is hidden only on todayPosition.
     */
    @Override
    public void onPageSelected(int position) {
        NewRecordItemFragment fragment = pagerAdapter.createFragment(position);
        if (fragment == null) {
            return;
        }
        currentItemFragment = fragment;
        updateReportText(fragment.isBabyStatus());
        updateReportIndicator(fragment.isKeyFlagEnabled());

        if (prevDayView != null) {
            int visibility = position == 0 ? View.INVISIBLE : View.VISIBLE;
            prevDayView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(prevDayView, visibility);
        }
        if (nextDayView != null) {
            int visibility = position == dayList.size() - 1 ? View.INVISIBLE : View.VISIBLE;
            nextDayView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(nextDayView, visibility);
        }
        if (weekToTodayView != null) {
            int visibility = position == todayPosition ? View.GONE : View.VISIBLE;
            weekToTodayView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(weekToTodayView, visibility);
        }
        StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), position == todayPosition ? "查看今天pv" : "查看其他天pv");
        if (weekStrip != null) {
            // Posted so the strip scrolls to position + centerOffset after the current pass.
            weekStrip.post(() -> smoothScrollWeekToDay(position));
        }
        // 更新选中的日期
        TimeDayInfo item = pagerAdapter.getDayInfo(position);
        if (item != null) {
            // onScrolled accepts reports only from the page whose date equals this value, so pages
            // other than the selected one cannot move the header.
            selectedTimestamp = item.getTimestamp();
        }
    }

    /**
     * Posts a muted education event once, with the stored duration, then resumes the status
     * helper. The lottery image is requested only while it is not shown; when it is already shown,
     * an impression is logged if the fragment is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingEducation) {
            pendingEducation = false;
            EventBusUtil.post(new EducationEvent(true, false, educationTimestamp));
            educationTimestamp = 0;
        }

        if (statusHelper != null) {
            statusHelper.onResume();
        }

        // 获取抽奖位置
        if (floatWindowView != null && floatWindowView.getVisibility() != View.VISIBLE) {
            loadLotteryAd();
        } else if (floatWindowView != null) {
            boolean isVisible = isVisible();
            LogUtil.i(TAG, "onResume isVisible[" + isVisible + "]");
            if (isVisible) {
                StatisticsUtil.onGioEvent(new GIOInfo("record_ad_show"));
            }
        }
    }

    /**
     * Logs an ad impression each time the fragment is shown again while the floating image is
     * visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && floatWindowView != null && floatWindowView.getVisibility() == View.VISIBLE) {
            StatisticsUtil.onGioEvent(new GIOInfo("record_ad_show"));
        }
    }

    /**
     * Height the header can collapse: 220 dp minus 180 dp, i.e. 40 dp in pixels.
     */
    @Override
    public int getHeaderHeight() {
        return topViewMaxHeight - topViewMinHeight;
    }

    @Override
    public void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
        if (statusHelper != null) {
            statusHelper.setUserVisibleHint(isVisible);
        }
    }

    /**
     * Aligns the neighbours again without forcing them back to top, unlike the call at the start
     * of a swipe.
     */
    @Override
    public void onScrollIdle() {
        refreshAdjacentFragments(false);
    }

    /**
     * Below topViewMinHeight and not dragging, the header follows the offset and the offset is
     * saved for the neighbours. Otherwise the header collapses to topViewMinHeight once, and the
     * flag blocks repeated relayouts. With topViewMinHeight 540 px, offset 300 while not dragging
     * sets the header to 300, and offset 600 hides it.
     */
    @Override
    public void onScrolled(int offset, long date, boolean dragging) {
        if (date == selectedTimestamp) {
            if (offset < topViewMinHeight && !dragging) {
                // 向下滚动，恢复顶部
                topViewHidden = false;
                setTopViewOffset(offset);
                lastScrollOffset = offset;
            } else if (!topViewHidden) {
                // 向上滚动，隐藏顶部
                topViewHidden = true;
                setTopViewOffset(topViewMinHeight);
            }
        }
    }

    /**
     * Shows the report button only for a non-null model, then updates the indicator from the
     * current page. It reads pager and pagerAdapter without null checks, so it needs onViewCreated
     * to have built them.
     */
    public void setReportModel(SkipModel reportModel) {
        this.reportModel = reportModel;
        if (reportView != null) {
            int visibility = reportModel == null ? View.GONE : View.VISIBLE;
            reportView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(reportView, visibility);
        }

        currentItemFragment = pagerAdapter.createFragment(pager.getCurrentItem());
        if (currentItemFragment != null) {
            updateReportIndicator(currentItemFragment.isKeyFlagEnabled());
        }
    }

    /**
     * Undoes the event-bus registration made in onViewCreated and empties both day lists; dayList
     * stays non-null, and buildDayList clears and refills it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        EventBusUtil.unregister(this);
        if (dayList != null) {
            dayList.clear();
        }
        if (weekList != null) {
            weekList.clear();
        }
    }

    /**
     * Requests only when the floating view exists, AbTestUtil.isAbType17() is true and needAdLoad
     * is set. On success with the cache flag true, a response with an image URL loads the image
     * and tags the view with the response for clicks. A response without one hides the view.
     */
    private void loadLotteryAd() {
        if (floatWindowView != null && AbTestUtil.isAbType17() && needAdLoad) {
            new GetLhjLotteryPositionReq().requestWithoutLoadingNetwork(activity, new APIBase.ResponseListener<GetLhjLotteryPositionReq.GetLhjLotteryPositionRsp>() {
                @Override
                public void onSuccess(GetLhjLotteryPositionReq.GetLhjLotteryPositionRsp result, String code, String msg,
                                      String errorTip, boolean cache) {
                    if (floatWindowView != null && cache) {
                        if (result != null && result.getPosition() != null && !TextUtils.isEmpty(result.getPosition().getImgUrl())) {
                            ImageUtil.displayImage(result.getPosition().getImgUrl(), floatWindowView, new ImageUtil.ImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    // The impression is logged only if the fragment is visible
                                    // when loading finishes, but the view is shown either way.
                                    if (isVisible()) {
                                        StatisticsUtil.onGioEvent(new GIOInfo("record_ad_show"));
                                    }
                                    floatWindowView.setVisibility(View.VISIBLE);
                                }
                            });
                            floatWindowView.setTag(result);
                        } else {
                            floatWindowView.setVisibility(View.GONE);
                        }
                    }
                    // Cleared on every success; a failure leaves it set, so a later onResume can
                    // retry while the view is hidden.
                    needAdLoad = false;
                }

                @Override
                public void onFailure(int statusCode, String exceptionMessage) {

                }
            });
        }
    }

    /**
     * 月报 when the page's isBabyStatus is true, 周报 when it is false.
     */
    public void updateReportText(boolean babyStatus) {
        if (reportView != null) {
            reportView.setText(babyStatus ? "月报" : "周报");
        }
    }

    /**
     * The indicator can show only while the report button is visible; otherwise it is forced gone
     * whatever flag is.
     */
    public void updateReportIndicator(boolean flag) {
        if (reportIndicator != null && reportView != null && reportView.getVisibility() == View.VISIBLE) {
            int visibility = flag ? View.VISIBLE : View.GONE;
            reportIndicator.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(reportIndicator, visibility);
        } else if (reportIndicator != null) {
            reportIndicator.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(reportIndicator, View.GONE);
        }
    }

    /**
     * Only muted events are kept; their duration is posted again from onResume as a new
     * EducationEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEducation(EducationEvent event) {
        if (event != null) {
            if (event.isMuted()) {
                pendingEducation = true;
                educationTimestamp = event.getDuration();
            }
        }
    }

    /**
     * Any of the first five flags triggers a full rebuild and a forced lottery reload; know and ad
     * are ignored.
     */
    @Override
    public void onStatusChange(boolean login, boolean record, boolean illness, boolean reset, boolean update, boolean know, boolean ad) {
        if (login || record || illness || reset || update) {
            refreshPagerAndStrip(false);
            needAdLoad = true;
            loadLotteryAd();
        }
    }

    /**
     * Updates the child list when the switch view exists and always forces a lottery reload. The
     * status helper is re-created and both lists are rebuilt only for events whose getFrom() is 1,
     * the value given to setFrom in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCurrChildEvent(UpdateCurrChildEvent event) {
        if (childSwitchView != null) {
            childSwitchView.initViewWithChildList(UserInforUtil.getChildren());

            if (event != null && event.getFrom() == 1) {
                if (statusHelper != null) {
                    statusHelper.onCreate();
                }
                refreshPagerAndStrip(false);
            }
        }
        needAdLoad = true;
        loadLotteryAd();
    }

    /**
     * Returns the drawable picked in onViewCreated; it stays the same until the view is created
     * again.
     */
    public int getRandomTopDrawable() {
        return topDrawables[randomIndex];
    }
}
