/*
 * Supplies one BabyCalendarView page per TaskByAgePeriod to a ViewPager. Each page is built fresh
 * in instantiateItem, tagged with its position, and tracked in activeViews until destroyItem, so
 * updateViews can push the same day data to every live page. setData replaces the period list, and
 * because getItemPosition returns POSITION_NONE every page is rebuilt.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.lib.util.Util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class BabyTaskCalendarAdapter extends PagerAdapter {
    private Context context;

    private List<TaskByAgePeriod> periods = new ArrayList<>();

    /**
     * Holds only pages currently attached to the pager.
     */
    private ArrayDeque<BabyCalendarView> activeViews;

    public BabyTaskCalendarAdapter(Context context) {
        this.context = context;
        activeViews = new ArrayDeque<>();
    }

    public TaskByAgePeriod getPeriod(int position) {
        return periods.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        BabyCalendarView calendarView = (BabyCalendarView) object;
        activeViews.remove(calendarView);
        container.removeView(calendarView);
    }

    public void updateViews(List<DayViewData> datas, int mode) {
        for (BabyCalendarView calenderView : activeViews) {
            calenderView.setData(datas, mode);
        }
    }

    @Override
    public int getCount() {
        return Util.getCount(periods);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt on every data change so they show the current periods.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TaskByAgePeriod period = periods.get(position);
        
        BabyCalendarView calendarView = new BabyCalendarView(context);
        // Starts fully transparent; the pager's page transformer sets its alpha as pages move.
        calendarView.setAlpha(0f);
        calendarView.setPregnant(period.isFinished());
        calendarView.setData(period.getDayList(), period.getTaskCount());
        container.addView(calendarView);
        // The position tag lets BabyTaskCalendarViewLayout find the current page with
        // findViewWithTag.
        calendarView.setTag(position);

        activeViews.add(calendarView);
        return calendarView;
    }

    public void setData(List<TaskByAgePeriod> periods) {
        // Keeps the caller's list itself, so later changes to it show up in getCount and
        // getPeriod.
        this.periods = periods;
        notifyDataSetChanged();
    }
}
