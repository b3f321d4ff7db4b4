/*
 * Combines a header (a title and previous and next arrows) with a pager that shows one calendar
 * page per TaskByAgePeriod. setData loads the periods, titles the header with the last one and
 * jumps to the last page. Selecting a page updates the title, hides the arrow that would go past
 * either end, and forwards the position to TaskPageSelectedListener. Arrow clicks move one page
 * with smooth scrolling. refreshProgress finds the current page through the position tag the
 * adapter sets, then replays one day's ring or redraws the whole page.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteViewPager;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class BabyTaskCalendarViewLayout extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private CompleteViewPager mCalendarPager;
    private BabyTaskCalendarAdapter mAdapter;

    private TextView mTitle;
    private ImageView mPreIv;
    private ImageView mNextIv;
    private LinearLayout mHeaderLl;

    private TaskPageSelectedListener mTaskPageSelectedListener;

    public BabyTaskCalendarViewLayout(Context context) {
        this(context, null);
    }

    public BabyTaskCalendarViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabyTaskCalendarViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mCalendarPager = new CompleteViewPager(getContext());
        // Keeps only the neighbouring pages alive besides the current one, which bounds the
        // adapter's activeViews.
        mCalendarPager.setOffscreenPageLimit(1);
        mCalendarPager.setOnPageChangeListener(this);

        mCalendarPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Fades pages by distance from the centre: position 0 gives alpha 1, 0.75 gives
                // sqrt(0.25) = 0.5, and 1 gives 0.
                view.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        mAdapter = new BabyTaskCalendarAdapter(getContext());
        mCalendarPager.setAdapter(mAdapter);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 14dp gap between the header and the pager.
        params.bottomMargin = Util.dpToPixel(getContext(), 14);

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.baby_task_calendar_title_view, null, false);
        mHeaderLl = view.findViewById(R.id.header);
        mPreIv = view.findViewById(R.id.previous_iv);
        mNextIv = view.findViewById(R.id.next_iv);
        mTitle = view.findViewById(R.id.month_name);

        mPreIv.setOnClickListener(this);
        mNextIv.setOnClickListener(this);

        addView(view, params);
        addView(mCalendarPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        int id = v.getId();
        if (id == R.id.previous_iv) {
            // ViewPager clamps a step past either end to the first or last page.
            mCalendarPager.setCurrentItem(mCalendarPager.getCurrentItem() - 1, true);
        } else if (id == R.id.next_iv) {
            mCalendarPager.setCurrentItem(mCalendarPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        TaskByAgePeriod period = mAdapter.getPeriod(position);
        mTitle.setText(period.getPeriodName());
        // With a single page, position 0 matches this branch first, so the next arrow stays
        // visible.
        if (position == 0) {
            mPreIv.setVisibility(INVISIBLE);
            mNextIv.setVisibility(VISIBLE);
        } else if (position == mAdapter.getCount() - 1) {
            mPreIv.setVisibility(VISIBLE);
            mNextIv.setVisibility(INVISIBLE);
        } else {
            mPreIv.setVisibility(VISIBLE);
            mNextIv.setVisibility(VISIBLE);
        }

        // The listener is optional; it is called after the header has been updated.
        if (mTaskPageSelectedListener != null) {
            mTaskPageSelectedListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void refreshProgress(long calendarTimestamp) {
        // A non-zero timestamp replays one day's ring. Zero invalidates the whole current page,
        // whose onDraw replays every flagged ring.
        if (calendarTimestamp != 0) {
            BabyCalendarView calendarView = mCalendarPager.findViewWithTag(mCalendarPager.getCurrentItem());
            calendarView.refreshProgress(calendarTimestamp);
        } else {
            BabyCalendarView calendarView = mCalendarPager.findViewWithTag(mCalendarPager.getCurrentItem());
            calendarView.invalidate();
        }
    }

    public void setCurrentItem(int position) {
        // Positions at or beyond the page count are ignored.
        if (position < mAdapter.getCount()) {
            mCalendarPager.setCurrentItem(position);
        }
    }

    public void setData(List<TaskByAgePeriod> datas) {
        // When the list has no items, the title keeps its previous text.
        if (Util.getCount(datas) > 0) {
            mTitle.setText(datas.get(datas.size() - 1).getPeriodName());
        }
        mAdapter.setData(datas);
        // The newest period, the last one, is shown after each load.
        mCalendarPager.setCurrentItem(mAdapter.getCount() - 1);
    }

    public void setTaskPageSelectedListener(TaskPageSelectedListener taskPageSelectedListener) {
        mTaskPageSelectedListener = taskPageSelectedListener;
    }

    /**
     * Receives the position of each selected calendar page.
     */
    public interface TaskPageSelectedListener {
        void onPageSelected(int position);
    }
}
