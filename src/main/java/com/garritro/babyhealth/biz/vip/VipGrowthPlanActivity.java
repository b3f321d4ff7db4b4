/*
 * Shows one page per day, from 279 days before the expected date through one year after today, in
 * a ViewPager kept in step with a horizontal day strip. buildDayList fills pageDayList with the
 * real days and returns the strip list padded with three blank entries at each end, so strip
 * position = page position + halfVisibleCount. A page change recentres the strip, and a strip
 * selection moves the pager. The prev and next buttons only scroll the strip and do not touch the
 * pager directly. setupPager must run before any listener fires, because the listeners read the
 * lists and indices it sets.
 */
package com.garritro.babyhealth.biz.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.model.TimeDayInfo;
import com.garritro.babyhealth.biz.vip.adapter.VipGrowthPlanPageAdapter;
import com.garritro.babyhealth.biz.vip.fragment.VipGrowthPlanItemFragment;
import com.garritro.babyhealth.databinding.ActivityVipGrowthPlanBinding;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.HorizontalCenterRecyclerView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 成长计划详情
 *
 */
@Route(path = "/vip/exclusiveplan")
public class VipGrowthPlanActivity extends BaseActivity<ActivityVipGrowthPlanBinding> implements ViewPager.OnPageChangeListener
        , HorizontalCenterRecyclerView.HorizontalCenterRecyclerViewListener {

    /**
     * Strip position of today. buildDayList adds the leading padding, so it equals todayPagerIndex
     * + 3 when today is in range; if today is outside the range it ends as 3.
     */
    private int todayRecyclerIndex;
    private int todayPagerIndex = 0;

    private int visibleCount = 7;

    /**
     * 7 / 2 = 3 by integer division: the number of blank entries on each side of the strip and the
     * offset between strip and pager positions.
     */
    private int halfVisibleCount = visibleCount / 2;

    /**
     * recyclerDayList holds the padded strip entries, with blanks marked by index -1; pageDayList
     * holds only real days, one per pager page.
     */
    private List<TimeDayInfo> recyclerDayList;
    private List<TimeDayInfo> pageDayList;

    private VipGrowthPlanPageAdapter pageAdapter;

    private FragmentManager fragmentManager;

    private VipGrowthPlanItemFragment currentFragment;

    /**
     * Set to today's midnight in buildDayList, then overwritten in onPageSelected with the
     * selected page's timestamp, so it tracks the day being shown.
     */
    private long todayTimestamp;

    /**
     * 构建时间列表
     */
    private List<TimeDayInfo> buildDayList() {
        // Today and both range ends are normalised to midnight with resetCalendarHms, so the
        // loop's exact equality test against today can match.
        long currentTimestamp = System.currentTimeMillis();

        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(currentTimestamp);
        DateTimeUtil.resetCalendarHms(todayCalendar);

        long todayResetTimestamp = todayCalendar.getTimeInMillis();

        // 默认起始时间为妈妈预产期前279天
        long startPregnantTimestamp = UserInforUtil.getExpectedDateTimestamp();

        Calendar pregnantCalendar = Calendar.getInstance();
        pregnantCalendar.setTimeInMillis(startPregnantTimestamp);
        // For example, an expected date exactly 279 days after today makes the start today, so
        // today gets index 0.
        pregnantCalendar.add(Calendar.DAY_OF_MONTH, -279);

        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(todayResetTimestamp);
        // The end is included, so the list holds the days from the start to today plus 365 or 366
        // more.
        lastCalendar.add(Calendar.YEAR, 1);

        DateTimeUtil.resetCalendarHms(pregnantCalendar);
        long beginDateTimestamp = pregnantCalendar.getTimeInMillis();

        DateTimeUtil.resetCalendarHms(lastCalendar);
        long endDateTimestamp = lastCalendar.getTimeInMillis();

        List<TimeDayInfo> dayTimeList = new ArrayList<>();
        int indexCount = 0;
        while (beginDateTimestamp <= endDateTimestamp) {
            // The day of month comes from pregnantCalendar, which advances in step with
            // beginDateTimestamp.
            TimeDayInfo day = new TimeDayInfo(beginDateTimestamp, pregnantCalendar.get(Calendar.DAY_OF_MONTH));
            day.setIndex(indexCount);
            day.setDate(DateTimeUtil.formatYMD(beginDateTimestamp));

            if (beginDateTimestamp == todayResetTimestamp) {
                day.setToday(true);
                // 记录当前日期在缩略条中的位置
                todayRecyclerIndex = indexCount;
                todayPagerIndex = indexCount;
                todayTimestamp = todayResetTimestamp;
            }

            dayTimeList.add(day);

            // Stepping by calendar day keeps each timestamp on local midnight, which a fixed
            // 24-hour step would not do across a daylight-saving change.
            pregnantCalendar.add(Calendar.DAY_OF_MONTH, 1);
            beginDateTimestamp = pregnantCalendar.getTimeInMillis();
            indexCount++;
        }

        // pageDayList receives the real days before padding is added, so page positions are plain
        // 0-based day indices.
        if (null == pageDayList) {
            pageDayList = new ArrayList<>();
        } else {
            pageDayList.clear();
        }
        pageDayList.addAll(dayTimeList);

        // Three blank entries go on each side so that the first and last real days can sit in the
        // strip's centre. For example, today at day index 10 ends up at strip position 13.
        int size = visibleCount / 2;
        for (int i = 0; i < size; i++) {
            TimeDayInfo emptyInfo = new TimeDayInfo(0, 0);
            emptyInfo.setIndex(-1);
            dayTimeList.add(0, emptyInfo);
        }
        todayRecyclerIndex += size;

        for (int i = 0; i < size; i++) {
            TimeDayInfo emptyInfo = new TimeDayInfo(0, 0);
            emptyInfo.setIndex(-1);
            dayTimeList.add(emptyInfo);
        }

        return dayTimeList;
    }

    /**
     * 设置pager适配器
     *
     * @param isRebuild 是否设置缩略条监听
     */
    private void setupPager(boolean isRebuild) {
        if (null != dataBinding.viewPager) {
            dataBinding.viewPager.removeOnPageChangeListener(this);
            dataBinding.viewPager.addOnPageChangeListener(this);

            // Must run before the adapter is built, because buildDayList fills pageDayList and
            // sets todayPagerIndex.
            recyclerDayList = buildDayList();

            // On the first call fragmentManager is still null, so this step is reached only when
            // the pager is rebuilt.
            if (fragmentManager != null && Util.getCount(fragmentManager.getFragments()) > 0) {
                fragmentManager.getFragments().clear();
            }

            fragmentManager = getSupportFragmentManager();
            pageAdapter = new VipGrowthPlanPageAdapter(fragmentManager, pageDayList);
            pageAdapter.setIndexOffset(todayPagerIndex);
            dataBinding.viewPager.setAdapter(pageAdapter);
            // Opens on today's page; if today is out of range, todayPagerIndex keeps its earlier
            // value, which is 0 on the first build.
            dataBinding.viewPager.setCurrentItem(todayPagerIndex);
        }

        if (null != dataBinding.dayRecyclerView) {
            dataBinding.dayRecyclerView.initAdapterWithData(recyclerDayList);
            dataBinding.dayRecyclerView.updateCenterPosition(todayRecyclerIndex);

            if (!isRebuild) {
                // Both branches scroll to todayRecyclerIndex + 3, for example 13 + 3 = 16, so that
                // with seven cells visible (10 to 16) today at 13 can sit mid-strip.
                dataBinding.dayRecyclerView.scrollToPosition(todayRecyclerIndex + halfVisibleCount);
            } else {
                dataBinding.dayRecyclerView.setHorizontalCenterRecyclerViewListener(this);
                dataBinding.dayRecyclerView.scrollToPosition(todayRecyclerIndex + halfVisibleCount);
            }
        }
    }

    /**
     * 切换到前一个日期
     */
    private void onPrevClick(View view) {
        scrollPage(false);
    }

    /**
     * 切换到后一个日期
     */
    private void onNextClick(View view) {
        scrollPage(true);
    }

    /**
     * 滚动到今天
     */
    private void scrollToToday() {
        // Uses todayRecyclerIndex as it is, already padded, without the extra + 3 that setupPager
        // adds.
        dataBinding.dayRecyclerView.smoothScrollToPosition(todayRecyclerIndex);
    }

    /**
     * 切换到当天日期
     */
    private void onTodayClick(View view) {
        dataBinding.viewPager.setCurrentItem(todayPagerIndex);

        // setCurrentItem triggers onPageSelected, which posts centerOnPage. The 100 ms delay makes
        // this scroll run after that one.
        dataBinding.dayRecyclerView.postDelayed(this::scrollToToday, 100);
    }

    /**
     * 缩略条滚动到与页面对应的位置
     */
    private void centerOnPage(int index) {
        // Converts a page position to a strip position by adding the padding; page 0 maps to strip
        // position 3.
        dataBinding.dayRecyclerView.smoothScrollToPosition(halfVisibleCount + index);
    }

    /**
     * 缩略条平滑滚动到指定位置
     */
    private void smoothScrollTo(int index) {
        dataBinding.dayRecyclerView.smoothScrollToPosition(index);
    }

    /**
     * 切换页面
     *
     * @param isNext true,切换到下一页
     */
    private void scrollPage(boolean isNext) {
        int currentIndex = dataBinding.viewPager.getCurrentItem();
        // Targets the strip position of the neighbouring page. For example, page 10 with isNext
        // gives 10 + 3 + 1 = 14.
        int targetIndex = currentIndex + halfVisibleCount;
        if (isNext) {
            targetIndex += 1;
        } else {
            targetIndex -= 1;
        }

        // Copied into a final local so the lambda can capture it.
        int index = targetIndex;
        dataBinding.dayRecyclerView.postDelayed(() -> smoothScrollTo(index), 100);
    }

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding.weekBar.setTintDynamic(R.color.c3);
        dataBinding.weekBar.setBackgroundResource(R.drawable.tab_record_week_bottom_bg);

        dataBinding.prevView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onPrevClick));
        dataBinding.nextView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onNextClick));
        dataBinding.todayView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onTodayClick));

        // Passing true also attaches the strip listener.
        setupPager(true);

        StatisticsUtil.onGioEvent(new GIOInfo("vipplan"));

        // Paired with unregister in onDestroy, which runs before super.onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Detaches the page listener so that no page events reach the activity after the lists
        // below are emptied.
        if (null != dataBinding.viewPager) {
            dataBinding.viewPager.removeOnPageChangeListener(this);
        }

        if (null != pageDayList) {
            pageDayList.clear();
        }

        if (null != recyclerDayList) {
            recyclerDayList.clear();
        }
    }

    @Override
    public void onPositionSelected(int position) {
        dataBinding.dayRecyclerView.updateCenterPosition(position);
        TimeDayInfo selectedDayInfo = Util.getItem(recyclerDayList, position);

        // A null item or a blank padding entry leaves the pager unchanged. A real day at strip
        // position 13 moves the pager to 13 - 3 = 10.
        if (null != selectedDayInfo && selectedDayInfo.getIndex() >= 0) {
            dataBinding.todayView.setVisibility(position == todayRecyclerIndex ? View.GONE : View.VISIBLE);
            dataBinding.viewPager.setCurrentItem(position - halfVisibleCount);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_vip_growth_plan;
    }

    @Override
    public Object getTitleString() {
        return "会员专属成长计划";
    }

    @Override
    public void onPageSelected(int position) {
        VipGrowthPlanItemFragment fragment = pageAdapter.createFragment(position);
        if (null == fragment) {
            return;
        }

        currentFragment = fragment;

        if (null != dataBinding.prevView) {
            // Hides prev on the first page and next on the last page, so the user cannot step past
            // either end.
            dataBinding.prevView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        if (null != dataBinding.nextView) {
            dataBinding.nextView.setVisibility(position == pageDayList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
        boolean isToday = (position == todayPagerIndex);
        if (null != dataBinding.todayView) {
            dataBinding.todayView.setVisibility(isToday ? View.GONE : View.VISIBLE);
        }

        RelativeLayout.LayoutParams recyclerGroupParams = (RelativeLayout.LayoutParams) dataBinding.recyclerGroup.getLayoutParams();
        // The strip group is 48 dp wide on today's page and 32 dp on any other.
        recyclerGroupParams.width = Util.dpToPixel(mContext, isToday ? 48 : 32);
        StatisticsUtil.onGioEvent(new GIOInfo("vipplan_calendar"));

        if (null != dataBinding.dayRecyclerView) {
            // Posted so that the strip centres after the page change has been handled.
            dataBinding.dayRecyclerView.post(() -> centerOnPage(position));
        }

        TimeDayInfo dayInfo = pageAdapter.getDayInfo(position);
        if (dayInfo != null) {
            this.todayTimestamp = dayInfo.getTimestamp();
        }
    }

    /**
     * Required by OnPageChangeListener; scroll progress and state changes are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
