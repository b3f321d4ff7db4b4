/*
 * Swipeable week strip built on a ViewPager with 15000 pages, each a seven-column grid of days,
 * Sunday first. The page at CENTER_POSITION shows the week that contains startTimestamp, and every
 * other page is shifted from it by whole weeks. The outer selectedIndex is a grid column shared by
 * all pages: tapping a day sets it and notifies the listener, and swiping to another week reports
 * the day in the same column. Each cell shows the day number, a circle on the selected column and
 * marker views for days that have stored data, which depend on whether the profile is pregnant.
 * setStartPositionTimestamp should be called before setDate, because setDate measures its distance
 * in weeks from that start.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseGridView;
import com.garritro.lib.ui.view.BaseLinearLayout;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.babyhealth.util.DayHasDataUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;

public class WeekView extends BaseLinearLayout {
    private static final String TAG = "WeekView";

    /**
     * A fixed count with the start week in the middle gives 7500 weeks, about 144 years, of
     * swiping in each direction.
     */
    private static final int PAGE_COUNT = 15000;
    private static final int CENTER_POSITION = 7500;
    private ViewPager viewPager;
    private WeekViewAdapter adapter;

    /**
     * Epoch millis of the week shown at CENTER_POSITION; it stays 0 until
     * setStartPositionTimestamp is called.
     */
    private long startTimestamp = 0;
    /**
     * Index of the selected cell within a page's seven-day grid; one value for all pages, so the
     * same weekday stays selected while paging.
     */
    private int selectedIndex = 0;

    public interface ItemClickListener {
        public void onItemClick(long timestamp);
    }

    private ItemClickListener itemClickListener = null;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_weekview, this);
        viewPager = (ViewPager) findViewById(R.id.weekview_viewpager);
        adapter = new WeekViewAdapter(context);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Reports the new week's day in the selected column to the listener, as if it had
                // been tapped.
                adapter.dispatchSelectedDayClick(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public class WeekViewAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
        private int sidePadding = 0;
        private int columnSpacing = 0;
        ColorDrawable selectorDrawable = new ColorDrawable(Color.TRANSPARENT);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        public int getCurrentYear2() {
            // Pages are found by the "view " + position tag set in instantiateItem; the result is
            // 0 when the current page has no view.
            WeekViewItem weekViewItem = (WeekViewItem) viewPager.findViewWithTag("view " + viewPager.getCurrentItem());
            return weekViewItem != null ? weekViewItem.getCurrentYear() : 0;
        }

        public int getCurrentMonth2() {
            WeekViewItem weekViewItem = (WeekViewItem) viewPager.findViewWithTag("view " + viewPager.getCurrentItem());
            return weekViewItem != null ? weekViewItem.getCurrentMonth() : 0;
        }

        public int getCurrentDay2() {
            WeekViewItem weekViewItem = (WeekViewItem) viewPager.findViewWithTag("view " + viewPager.getCurrentItem());
            return weekViewItem != null ? weekViewItem.getCurrentDay() : 0;
        }

        public WeekViewAdapter(Context context) {
            super();

            int screenWidth = ScreenUtil.getScreenWidth(context);

            // Leftover pixels after splitting the width into seven columns are shared out as
            // spacing and padding; for example, 1080 % 7 = 2 gives columnSpacing 2 / 6 = 0 and
            // sidePadding (2 - 0) / 2 = 1.
            int avaibleWidth = screenWidth % 7;
            columnSpacing = avaibleWidth / 6;
            sidePadding = (avaibleWidth - columnSpacing * 6) / 2;
        }


        /**
         * pos is not used; the page is looked up by the pager's current item instead.
         */
        public void dispatchSelectedDayClick(int pos) {
            if (itemClickListener != null) {
                WeekViewItem weekViewItem = (WeekViewItem) viewPager.findViewWithTag("view " + viewPager.getCurrentItem());

                if (weekViewItem != null) {
                    // selectedIndex is used as the grid child index, and the tag read here is the
                    // Calendar that getView set on the cell.
                    View dayView = weekViewItem.getChildAt(selectedIndex);
                    if (dayView != null && dayView.getTag() != null) {
                        Calendar calendar = (Calendar) dayView.getTag();
                        itemClickListener.onItemClick(calendar.getTimeInMillis());
                    }
                }
            }
        }

        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            LogUtil.i(TAG, "onItemClick position[" + position + "]");
            // Stores the tapped column and rebuilds every page, so the highlight moves and other
            // weeks select the same weekday.
            selectedIndex = position;
            notifyDataSetChanged();

            if (itemClickListener != null && view != null && view.getTag() != null) {
                Calendar calendar = (Calendar) view.getTag();
                itemClickListener.onItemClick(calendar.getTimeInMillis());
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        /**
         * One page: a grid of seven Calendar days, Sunday first, filled by setDate.
         */
        public class WeekViewItem extends BaseGridView {
            private DayAdapter adapter = null;
            private ArrayList<Calendar> days = new ArrayList<Calendar>();

            /**
             * These index days with the outer selectedIndex, so setDate must have filled the list
             * first; an empty list throws.
             */
            public int getCurrentYear() {
                return days.get(selectedIndex).get(Calendar.YEAR);
            }

            public int getCurrentMonth() {
                // Adds 1 to turn Calendar's zero-based month into 1–12.
                return days.get(selectedIndex).get(Calendar.MONTH) + 1;
            }

            public int getCurrentDay() {
                return days.get(selectedIndex).get(Calendar.DAY_OF_MONTH);
            }

            private class DayAdapter extends BaseAdapter {

                @Override
                public int getCount() {
                    return days.size();
                }

                @Override
                public Object getItem(int i) {
                    return i;
                }

                @Override
                public long getItemId(int i) {
                    return i;
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    if (view == null) {
                        // Inflated with no parent, so the layout_ attributes on the item's root
                        // are not applied.
                        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_weekview_item, null);
                    }

                    TextView day = (TextView) view.findViewById(R.id.weekview_item_day);
                    View record = view.findViewById(R.id.weekview_item_record);
                    View grow = view.findViewById(R.id.weekview_item_grow);
                    View medicine = view.findViewById(R.id.weekview_item_medicine);
                    View pregnancy_medicine = view.findViewById(R.id.weekview_item_pregnancy_medicine);

                    Calendar calendar = days.get(i);

                    long now = DateTimeUtil.getCurrentTimestamp();

                    // Only today's cell, while selected, gets color c6; every other branch here
                    // gives c4.
                    if (DateTimeUtil.isSameDay(calendar.getTimeInMillis(), now)) {
                        if (WeekView.this.selectedIndex == i) {
                            day.setTextColor(SkinManager2.getInstance().getColor(R.color.c6));
                        } else {
                            day.setTextColor(SkinManager2.getInstance().getColor(R.color.c4));
                        }
                    } else if (DateTimeUtil.isFutureDay(calendar.getTimeInMillis())) {
                        day.setTextColor(SkinManager2.getInstance().getColor(R.color.c4));
                    } else {
                        day.setTextColor(SkinManager2.getInstance().getColor(R.color.c4));
                    }
                    day.setText("" + calendar.get(Calendar.DAY_OF_MONTH));

                    if (WeekView.this.selectedIndex == i) {
                        day.setSelected(true);
                        day.setBackgroundResource(R.drawable.green_circle);
                    } else {
                        day.setSelected(false);
                        day.setBackgroundColor(Color.TRANSPARENT);
                    }

                    // Marker lookups use the day as a "yyyy-MM-dd" key.
                    final String dateString = DateTimeUtil.format("yyyy-MM-dd", calendar.getTimeInMillis());


                    // In pregnancy mode the grow and medicine markers are always hidden; only the
                    // record and pregnancy-medicine markers can show.
                    if (ProfileUtil.isPregnant(BabyHealthApplication.getAppContext())) {
                        if (DayHasDataUtil.hasRecord(dateString)) {
                            record.setVisibility(View.VISIBLE);
                        } else {
                            record.setVisibility(View.GONE);
                        }

                        grow.setVisibility(View.GONE);

                        medicine.setVisibility(View.GONE);

                        if (DayHasDataUtil.hasPregnancyMedicine(dateString)) {
                            pregnancy_medicine.setVisibility(View.VISIBLE);
                        } else {
                            pregnancy_medicine.setVisibility(View.GONE);
                        }
                    } else {
                        if (DayHasDataUtil.hasRecord(dateString)) {
                            record.setVisibility(View.VISIBLE);
                        } else {
                            record.setVisibility(View.GONE);
                        }

                        if (DayHasDataUtil.hasGrow(dateString)) {
                            grow.setVisibility(View.VISIBLE);
                        } else {
                            grow.setVisibility(View.GONE);
                        }

                        if (DayHasDataUtil.hasMedicine(dateString)) {
                            medicine.setVisibility(View.VISIBLE);
                        } else {
                            medicine.setVisibility(View.GONE);
                        }

                        if (DayHasDataUtil.hasPregnancyMedicine(dateString)) {
                            pregnancy_medicine.setVisibility(View.VISIBLE);
                        } else {
                            pregnancy_medicine.setVisibility(View.GONE);
                        }
                    }

                    // onItemClick and dispatchSelectedDayClick read this Calendar tag to report
                    // the day's timestamp.
                    view.setTag(calendar);

                    return view;
                }
            }

            public WeekViewItem(Context context) {
                this(context, null);
            }

            public WeekViewItem(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
            }

            public WeekViewItem(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);

                adapter = new DayAdapter();
                setAdapter(adapter);
            }

            public void setDate(long date) {
                days.clear();

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date);

                // fill the whole week (Sunday first) around the given date
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                // For a Wednesday, dayOfWeek is 3: this loop adds offsets −3…0 (Sunday to
                // Wednesday), and the next adds +1…+3 (Thursday to Saturday), seven days in total.
                for (int i = dayOfWeek; i >= 0; i--) {
                    // Each day gets its own Calendar because the entries are kept in the list and
                    // used as view tags.
                    Calendar tmpCalendar = Calendar.getInstance();
                    tmpCalendar.setTimeInMillis(date);
                    tmpCalendar.add(Calendar.DAY_OF_MONTH, -i);
                    days.add(tmpCalendar);
                }

                for (int i = dayOfWeek + 1; i <= 6; i++) {
                    Calendar tmpCalendar = Calendar.getInstance();
                    tmpCalendar.setTimeInMillis(date);
                    tmpCalendar.add(Calendar.DAY_OF_MONTH, i - dayOfWeek);
                    days.add(tmpCalendar);
                }

                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WeekViewItem view = new WeekViewItem(getContext());
            view.setNumColumns(7);
            view.setGravity(Gravity.CENTER);
            view.setSelector(selectorDrawable);
            view.setOnItemClickListener(this);
            // one page per week, offset from the start timestamp
            view.setDate(startTimestamp + (position - CENTER_POSITION) * 604800000L);
            view.setLayoutParams(itemLayoutParams);
            view.setPadding(sidePadding, 0, sidePadding, 0);
            view.setHorizontalSpacing(columnSpacing);
            // This tag format must match the lookups in getCurrentYear2 and
            // dispatchSelectedDayClick.
            view.setTag("view " + position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every live page; that
            // is how a new selectedIndex or startTimestamp reaches the grids.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    public void setStartPositionTimestamp(long timestamp) {
        this.startTimestamp = timestamp;

        // selectedIndex must land in 0–6, because getView and the getCurrent getters index the
        // seven-day list with it.
        selectedIndex = DateTimeUtil.getDayOfWeek(startTimestamp) - 1;

        adapter.notifyDataSetChanged();
        // If the pager is not already on the centre page, this fires onPageSelected and so reports
        // the selected day to the listener.
        viewPager.setCurrentItem(CENTER_POSITION);
    }

    public void setDate(long date) {
        // CENTER_POSITION plus the week difference gives the page; a pos outside 0..14999 leaves
        // the page unchanged, but the selected column still updates.
        int pos = (int) (CENTER_POSITION + DateTimeUtil.getDiffWeek(date, startTimestamp));
        LogUtil.i(TAG, "refreshDate pos[" + pos + "]");

        selectedIndex = DateTimeUtil.getDayOfWeek(date) - 1;

        if (pos >= 0 && pos < adapter.getCount()) {
            viewPager.setCurrentItem(pos);
        }

        // Rebuilds the pages after the move, so the highlight follows the new selectedIndex.
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        // Recreates every live page, which reads the marker data for its days again.
        adapter.notifyDataSetChanged();
    }

    public int getCurrentYear() {
        // Returns 0 when the current page view is not found; the month getter below returns 1–12.
        return adapter.getCurrentYear2();
    }

    public int getCurrentMonth() {
        return adapter.getCurrentMonth2();
    }

    public int getCurrentDay() {
        return adapter.getCurrentDay2();
    }
}
