/*
 * Shows a swipeable strip of weeks, one seven-day grid per ViewPager page, and reports the chosen
 * day through OnItemClickListener. Page mStartPosition holds the week of mStartTimestamp, and
 * every other page is offset from it by whole weeks. One mSelectPosition, the weekday column, is
 * shared by all pages: tapping a cell sets it, and swiping reports the date in that same column of
 * the new week. Changes of selection or tips call notifyDataSetChanged, and because the adapter
 * reports POSITION_NONE, every live page is rebuilt.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;

public class WeekView extends BaseLinearLayout {
    
    private final static String TAG = WeekView.class.getSimpleName();

    /**
     * Read once during field initialization from getMaxWeekCount, so it fixes both the page count
     * returned by getCount and the start page below.
     */
    public int MAX_WEEK_COUNT = getMaxWeekCount();

    /**
     * This is the middle page, 7500 with the default count of 15000, which leaves about 7500 weeks
     * of swiping on each side of the start week.
     */
    public int mStartPosition = MAX_WEEK_COUNT / 2;

    private ViewPager mViewPager;

    private WeekViewAdapter mAdapter;

    /**
     * Anchor time for the start page. While it stays 0, the start page shows the week containing
     * timestamp 0, and other pages count weeks from there.
     */
    private long mStartTimestamp = 0;

    private View mRootView;
    
    /**
     * Index into each page's seven-day list, where 0 is Sunday and 6 is Saturday. One value serves
     * all pages, so the highlight stays in the same column when swiping.
     */
    private int mSelectPosition = 0;

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 是否展示辅食相关的Tip
     */
    private boolean mProcessTipShowForRecipe = false;

    /**
     * Reads the selected column of the current page; 0 means the page view was not found by its
     * tag.
     */
    public int getCurrentDay() {
        return mAdapter.getCurrentDay2();
    }

    /**
     * Gives 1 to 12, because the item adds 1 to Calendar's zero-based month.
     */
    public int getCurrentMonth() {
        return mAdapter.getCurrentMonth2();
    }

    public int getCurrentYear() {
        return mAdapter.getCurrentYear2();
    }

    @Override
    public View getRootView() {
        return mRootView;
    }
    
    /**
     * Targets the start page plus DateTimeUtil.getDiffWeek of the date against mStartTimestamp; a
     * result of 3 gives page 7503 with the default count. The column becomes
     * DateTimeUtil.getDayOfWeek minus one.
     */
    public void setDate(long dateTimestamp) {

        int pos = (int) (mStartPosition + DateTimeUtil.getDiffWeek(dateTimestamp, mStartTimestamp));
        LogUtil.i(TAG, "refreshDate pos[" + pos + "]");
        mSelectPosition = DateTimeUtil.getDayOfWeek(dateTimestamp) - 1;
        if (pos >= 0 && pos < mAdapter.getCount()) {
            mViewPager.setCurrentItem(pos);             // 切换页卡
        }
        // This runs even when the page is out of range or does not move, so built pages still
        // redraw with the new column.
        mAdapter.notifyDataSetChanged();        // 刷新数据
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 设置是否需要展示辅食引入的Tip
     *
     * @param processTipShow
     */
    public void setProcessTipShowForRecipe(boolean processTipShow) {
        mProcessTipShowForRecipe = processTipShow;
    }

    /**
     * 设置起始位置
     *
     * @param timestamp
     */
    public void setStartPositionTimestamp(long timestamp) {
        mStartTimestamp = timestamp;
        mSelectPosition = DateTimeUtil.getDayOfWeek(timestamp) - 1;
        mViewPager.setCurrentItem(mStartPosition);    // 滑动到起始位置
    }

    /**
     * 刷新显示提示Tip数据
     */
    public void updateDayHasRecordHint() {
        // Works through POSITION_NONE: every live page is rebuilt, and its cells query tip
        // visibility again.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Empty hook, run from the pager listener after notifySelectedDate has reported the new page's
     * date; subclasses can override it.
     */
    public void onPageSelected(int position) {

    }

    /**
     * Its value seeds MAX_WEEK_COUNT while WeekView's fields are initialized, before any subclass
     * field initializers have run.
     */
    public int getMaxWeekCount() {
        return 15000;
    }

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_weekview, this);

        mRootView = findViewById(R.id.week_root);

        mViewPager = (ViewPager) findViewById(R.id.weekview_viewpager);
        mAdapter = new WeekViewAdapter(context);

        // 初始化ViewPager
        mViewPager.setAdapter(mAdapter);
        // Each page change first reports the date in the selected column of the new week, then
        // calls the overridable hook.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageSelected(int pos) {
                mAdapter.notifySelectedDate(pos);
                WeekView.this.onPageSelected(pos);
            }
            
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Supplies one WeekViewItem per page and also listens for clicks on every day grid, so taps
     * and swipes both update the shared selection.
     */
    public class WeekViewAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
        
        private int sidePadding = 0;
        private int spacing = 0;
        ColorDrawable selectorDrawable = new ColorDrawable(Color.TRANSPARENT);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        public int getCurrentDay2() {
            // Pages are found by the tag set in instantiateItem, so this lookup string has to keep
            // the same "view " + position form.
            WeekViewItem currentView = (WeekViewItem) mViewPager.findViewWithTag("view " + mViewPager.getCurrentItem());
            if (currentView != null) {
                return currentView.getCurrentDay();
            }
            return 0;
        }

        public int getCurrentMonth2() {
            WeekViewItem currentView = (WeekViewItem) mViewPager.findViewWithTag("view " + mViewPager.getCurrentItem());
            if (currentView != null) {
                return currentView.getCurrentMonth();
            }
            return 0;
        }

        public int getCurrentYear2() {
            WeekViewItem currentView = (WeekViewItem) mViewPager.findViewWithTag("view " + mViewPager.getCurrentItem());
            if (currentView != null) {
                return currentView.getCurrentYear();
            }
            return 0;
        }
        
        /**
         * Reports the date of the cell in the selected column of the current page, read from the
         * Calendar that getView stored as its tag. It returns quietly when there is no listener,
         * no page view or no tagged cell.
         */
        public void notifySelectedDate(int pos) {

            if (mOnItemClickListener == null) {
                return;
            }

            WeekViewItem currentView = (WeekViewItem) mViewPager.findViewWithTag("view " + mViewPager.getCurrentItem());
            if (currentView == null) {
                return;
            }
            
            // 获取当前周中选择的日期
            View dayView = currentView.getChildAt(mSelectPosition);
            if (dayView != null && dayView.getTag() != null) {
                mOnItemClickListener.onDateSelected(((Calendar) dayView.getTag()).getTimeInMillis());
            }
        }
        
        /**
         * Splits the pixels left after dividing the screen width by 7 into column spacing and side
         * padding. For example, a width of 1080 leaves 1080 % 7 = 2, so spacing is 2 / 6 = 0 and
         * each side gets 2 / 2 = 1. Spacing becomes 1 only when the remainder is 6.
         */
        public WeekViewAdapter(Context context) {
            int width =  ScreenUtil.getScreenWidth(context);
            int padding = width % 7;
            spacing = padding / 6;
            sidePadding = padding - 6 * spacing;
            sidePadding = sidePadding / 2;
        }

        @Override
        public int getCount() {
            return MAX_WEEK_COUNT;
        }
        
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all live
         * pages, which is how selection and tip changes reach pages already on screen.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WeekViewItem mWeekViewItem = new WeekViewItem(getContext());
            mWeekViewItem.setNumColumns(7);
            mWeekViewItem.setGravity(Gravity.CENTER);
            mWeekViewItem.setSelector(selectorDrawable);
            mWeekViewItem.setOnItemClickListener(this);
            // 每页一周，604800000L为一周的毫秒数
            mWeekViewItem.setDate(mStartTimestamp + (position - mStartPosition) * 604800000L);
            mWeekViewItem.setLayoutParams(itemLayoutParams);

            mWeekViewItem.setPadding(sidePadding, 0, sidePadding, 0);
            mWeekViewItem.setHorizontalSpacing(spacing);
            mWeekViewItem.setTag("view " + position);
            container.addView(mWeekViewItem);

            return mWeekViewItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * A seven-column grid for one week: ItemAdapter builds its cells from mDayList, and the
         * highlighted cell follows the shared mSelectPosition.
         */
        public class WeekViewItem extends BaseGridView {

            private ArrayList<Calendar> mDayList = new ArrayList<>();

            private ItemAdapter mItemAdapter = new ItemAdapter();

            public int getCurrentDay() {
                return mDayList.get(mSelectPosition).get(Calendar.DAY_OF_MONTH);
            }

            public int getCurrentMonth() {
                return mDayList.get(mSelectPosition).get(Calendar.MONTH) + 1;
            }

            public int getCurrentYear() {
                return mDayList.get(mSelectPosition).get(Calendar.YEAR);
            }
            
            public WeekViewItem(Context context) {
                this(context, null);
            }
            
            public WeekViewItem(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
            }
        
            public WeekViewItem(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
                setAdapter(mItemAdapter);
            }
            
            /**
             * Rebuilds the days from Sunday to Saturday around the given time, each keeping that
             * time of day. For a Wednesday, DAY_OF_WEEK is 4 and week is 3: the first loop adds
             * offsets -3 to 0, the second adds +1 to +3, always seven entries.
             */
            public void setDate(long timestamp) {
                mDayList.clear();
                
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                
                // 获取该日期是周几
                int week = calendar.get(Calendar.DAY_OF_WEEK);
                week--; // 转为从0开始的下标，周日为0
                for (int i = week; i >= 0; i--) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(timestamp);
                    cal.add(Calendar.DAY_OF_MONTH, -i);
                    mDayList.add(cal);
                }
                
                for (int i = week + 1; i <= 6; i++) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(timestamp);
                    cal.add(Calendar.DAY_OF_MONTH, i - week);
                    mDayList.add(cal);
                }
                mItemAdapter.notifyDataSetChanged();
            }
            
            private class ItemAdapter extends BaseAdapter {
                
                @Override
                public int getCount() {
                    return mDayList.size();
                }
                
                @Override
                public Object getItem(int position) {
                    return position;
                }
                
                @Override
                public long getItemId(int position) {
                    return position;
                }
                
                @Override
                public View getView(int position, View convertView, ViewGroup arg2) {

                    // A recycled cell is reused; the text, size, colors and background below are
                    // set on both branches, so it does not keep its previous day's look.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.widget_weekview_item, null);
                    }

                    TextView dayTv = (TextView) convertView.findViewById(R.id.weekview_item_day);

                    View record = convertView.findViewById(R.id.weekview_item_record);
                    View grow = convertView.findViewById(R.id.weekview_item_grow);
                    
                    View medicineEntry = convertView.findViewById(R.id.weekview_item_medicine);
                    View pregnancyMedicineEntry = convertView.findViewById(R.id.weekview_item_pregnancy_medicine);

                    Calendar calendar = mDayList.get(position);
                    long currentTimestamp = DateTimeUtil.getCurrentTimestamp();

                    // 检查是不是今天
                    boolean isToday = DateTimeUtil.isSameDay(calendar.getTimeInMillis(), currentTimestamp);
                    dayTv.setText(isToday ? "今日" : "" + calendar.get(Calendar.DATE));                 // 获取当前日期
                    dayTv.setTextSize(isToday ? 14 : 18);
                    // 设置被选中的item状态
                    if (mSelectPosition == position) {
                        dayTv.setSelected(true);
                        dayTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.white));
                        dayTv.setBackgroundResource(R.drawable.green_circle);
                    } else {
                        dayTv.setSelected(false);
                        dayTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4));
                        dayTv.setBackgroundColor(0);
                    }

                    // 设置item的提示状态，是否有未记录时的提示
                    String date = DateTimeUtil.format("yyyy-MM-dd", calendar.getTimeInMillis());
                    // Both paths pass the four marker views and the day as yyyy-MM-dd to
                    // InsertUtil, which decides their visibility; the flag only picks the variant.
                    if (mProcessTipShowForRecipe) {
                        recordTipProcessForBabyRecipe(record, grow, medicineEntry, pregnancyMedicineEntry, date);
                    } else {
                        recordTipProcess(record, grow, medicineEntry, pregnancyMedicineEntry, date);
                    }

                    // This tag lets onItemClick and notifySelectedDate turn a cell back into its
                    // date.
                    convertView.setTag(calendar);

                    return convertView;
                }
            
            }
        }

        /**
         * Reports the tap to both tracking agents, moves the shared selection to the tapped
         * column, rebuilds every page so each highlights it, then reports the tapped cell's date.
         */
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
            VdsAgent.onItemClick(this, adapterView, view, pos, l);
            StatisticsUtil.onItemClick(adapterView, view, pos, l);

            LogUtil.i(TAG, "onItemClick position[" + pos + "]");
            mSelectPosition = pos;
            notifyDataSetChanged();

            // 设置提示点击后回调
            if (mOnItemClickListener != null && view != null && view.getTag() != null) {
                mOnItemClickListener.onDateSelected(((Calendar) view.getTag()).getTimeInMillis());
            }
        }
    }

    /**
     * 当天记录的提示处理
     *
     * @param recordView        记录
     * @param growView          成长
     * @param medicineView      用药
     * @param pregnancyMedicine 孕期用药
     * @param date              日期
     */
    public static void recordTipProcess(View recordView, View growView, View medicineView, View pregnancyMedicine, String date) {
        InsertUtil.updateWeekDataVisibility(recordView, growView, medicineView, pregnancyMedicine, date);
    }

    /**
     * 获取当天辅食的提示处理
     */
    public static void recordTipProcessForBabyRecipe(View recordView, View growView, View medicineView, View doctorAdviceView, String date) {
        InsertUtil.updateWeekRecipeVisibility(recordView, growView, medicineView, doctorAdviceView, date);
    }

    /**
     * Receives the cell Calendar's milliseconds, which keep the time of day of the timestamp the
     * page was built from, not midnight.
     */
    public interface OnItemClickListener {
        
        void onDateSelected(long timestamp);
    }
}
