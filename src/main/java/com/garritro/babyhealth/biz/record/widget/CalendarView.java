/*
 * Draws a month as a hand-drawn grid of six weeks. The selected day gets a filled circle, each day
 * shows up to four colored dots for the record kinds that DayHasDataUtil reports, and a day can
 * carry an optional label from BabyDateUtil. init fixes the sizes and paints and then fills the 42
 * DayInfo cells through calculateDate. Each later change of month, selection or data reruns
 * calculateDate and then invalidates, and onDraw only reads those cells. Touch handling keeps the
 * pressed cell in mDownIndex, and a release on the same cell selects that day and notifies the
 * listener.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.util.DayHasDataUtil;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;

import java.util.Calendar;

/**
 * 自定义日历View
 */
public class CalendarView extends BaseView implements View.OnTouchListener {
	private static final String TAG = CalendarView.class.getSimpleName();

	/**
	 * The grid is a fixed 7 columns × 6 rows = 42 cells.
	 */
	private static final int DAY_COUNT_OF_WEEK = 7;

	/**
	 * Cell indices run from 0 to 41 row by row, so index / 7 is the row and index % 7 is the
	 * column.
	 */
	private static final int ITEM_COUNT = 42;

	/**
	 * 日历背景色
	 */
	private static final int BACKGROUND_COLOR = Color.argb(255, 255, 255, 255);

	/**
	 * 本月文字颜色
	 */
	private static final int THIS_MONTH_DAY_COLOR = Color.argb(255, 0, 0, 0);
	/**
	 * 今天且被选中的日期文字颜色
	 */
	private static final int DAY_TODAY_SELECTED_COLOR = Color.argb(255, 255, 255, 255);

	/**
	 * 日期Text字体
	 */
	private float mDaySize;

	/**
	 * 标注文字字体
	 */
	private float mSpecialSize;

	/**
	 * 每个Cell的高度
	 */
	private float mCellHeight;
	/**
	 * 每个Cell的宽度
	 */
	private float mCellWidth;

	/**
	 * 选中或者点击背景圆的半径
	 */
	private float mCellCircleRadius;

	/**
	 * 记录等的半径
	 */
	private float mCellHintRadius;

	/**
	 * 日期到视图顶部距离
	 */
	private float mCellDayNumberPaddingTop;

	/**
	 * 第一行点点距离顶部距离
	 */
	private float mCellPaddingTop;

	/**
	 * Taken from the screen width in init rather than from layout, and forced as the measured
	 * width in onMeasure.
	 */
	private float mWidth;

	/**
	 * Comes from a dimension resource. It is also the measured height and the lower bound for hit
	 * testing.
	 */
	private float mHeight;

	/**
	 * The same 42 cell objects serve every month. calculateDate overwrites their fields in place.
	 */
	private DayInfo[] mDayList;

	/**
	 * 当前显示的月
	 */
	private Calendar mCurrentDay;
	/**
	 * 选中的日期
	 */
	private Calendar mSelectedDay;

	/**
	 * 线条颜色
	 */
	private Paint mLinePaint;

	/**
	 * 日期颜色
	 */
	private Paint mDayPaint;
	/**
	 * 背景图画笔
	 */
	private Paint mCirclePaint;

	/**
	 * 记录图画笔
	 */
	private Paint mRecordPaint;
	/**
	 * 生长曲线添加图画笔
	 */
	private Paint mGrowPaint;
	/**
	 * 吃药打针画笔
	 */
	private Paint mMedicinePaint;
	/**
	 * 孕期用药画笔
	 */
	private Paint mPregnancyMedicinePaint;

	/**
	 * 特殊日期画笔
	 */
	private Paint mSpecialPaint;

	/**
	 * DOWN时所处的格子
	 */
	private int mDownIndex = -1;
	/**
	 * Horizontal position at the down event. ACTION_MOVE uses it to cancel the press once the
	 * finger drifts more than 50 px sideways.
	 */
	private float mLastX = 0;
	private float mLastY = 0;

	/**
	 * 根据坐标获得所在的Cell, 不在视图内返回-1
	 */
	private int getIndexByPosition(float x, float y) {
		int result = -1;

		if(0 <= x && x < mWidth
			&& 0 <= y && y < mHeight) {
			// With a 1080 px width each column is about 154.3 px wide, so a touch at x = 400 in
			// the second row gives column 2, row 1 and index 9.
			int column = (int) Math.floor(x / mCellWidth);
			int row = (int) Math.floor(y / mCellHeight);
			result = row * 7 + column;
		}

		LogUtil.i(TAG, "getIndexByPosition result[" + result + "]");

		return result;
	}

	/**
	 * 计算需要显示的日期并且设置各个格子
	 */
	private void calculateDate() {
		// Works on a copy so that mCurrentDay itself is not moved to the start of the grid.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(mCurrentDay.getTimeInMillis());

		calendar.set(Calendar.DATE, 1);
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		LogUtil.i(TAG, "calculateDate dayOfWeek[" + dayOfWeek + "]");

		// Steps back to the Sunday on or before the first of the month, since DAY_OF_WEEK counts
		// Sunday as 1. A month starting on a Wednesday (4) moves back 3 days, so the 1st lands in
		// column 3.
		calendar.add(Calendar.DAY_OF_YEAR, -(dayOfWeek - 1));
		int thisMonthColor = SkinCompatResources.getInstance().getColor(R.color.c4);
		int todayColor = SkinCompatResources.getInstance().getColor(R.color.c8);
		for(int i = 0; i < ITEM_COUNT; i++) {
			mDayList[i].date.setTimeInMillis(calendar.getTimeInMillis());


			// Selection is matched by calendar day, so the time of day in mSelectedDay does not
			// matter. A selected today gets white text so it stays readable on the filled circle,
			// and an unselected today gets the c8 highlight color.
			if (DateTimeUtil.isSameDay(mSelectedDay.getTimeInMillis(), calendar.getTimeInMillis())) {
				mDayList[i].selected = true;
				if(mDayList[i].isToday()) {
					mDayList[i].textColor = DAY_TODAY_SELECTED_COLOR;
				}
				else if(DateTimeUtil.isSameMonth(mDayList[i].date, mCurrentDay)) {
					mDayList[i].textColor = thisMonthColor;
				}
				else {
					mDayList[i].textColor = thisMonthColor;
				}
			} else {
				mDayList[i].selected = false;
				if(mDayList[i].isToday()) {
					mDayList[i].textColor = todayColor;
				}
				else if(DateTimeUtil.isSameMonth(mDayList[i].date, mCurrentDay)) {
					mDayList[i].textColor = thisMonthColor;
				}
				else {
					mDayList[i].textColor = thisMonthColor;
				}
			}


			// Data flags are looked up by a yyyy-MM-dd string for every cell, including the days
			// of neighboring months shown in the grid.
			String yyyymd = DateTimeUtil.format("yyyy-MM-dd", mDayList[i].date.getTimeInMillis());
			mDayList[i].hasGrow = DayHasDataUtil.hasGrow(yyyymd);
			mDayList[i].hasRecord = DayHasDataUtil.hasRecord(yyyymd);
			mDayList[i].hasMedicine = DayHasDataUtil.hasMedicine(yyyymd);
			mDayList[i].specialText = BabyDateUtil.getSpecialDay(mDayList[i].date.getTimeInMillis());
			mDayList[i].hasPregnancyMedicine = DayHasDataUtil.hasPregnancyMedicine(yyyymd);

			// Advancing one day per cell keeps the dates correct across month and year ends.
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}
	}

	private void init() {
		mDayList = new DayInfo[ITEM_COUNT];
		for(int i = 0; i < mDayList.length; i++) {
			mDayList[i] = new DayInfo();
		}

		// Sizes come from the screen width and a dimension resource, not from the layout pass.
		// Each row is a sixth of the height.
		mWidth = ScreenUtil.getScreenWidth(getContext());
		mHeight = getContext().getResources().getDimension(R.dimen.calendar_view_height);
		mCellWidth = mWidth / DAY_COUNT_OF_WEEK;
		mCellHeight = mHeight / 6;

		mCellDayNumberPaddingTop = getContext().getResources().getDimension(R.dimen.calendar_view_cell_day_number_padding_top);
		mCellPaddingTop = getContext().getResources().getDimension(R.dimen.calendar_view_cell_circle_padding_top);
		mCellCircleRadius = getContext().getResources().getDimension(R.dimen.calendar_view_cell_circle_radius);
		mCellHintRadius = getContext().getResources().getDimension(R.dimen.calendar_view_cell_hint_radius);

		mDaySize = getContext().getResources().getDimension(R.dimen.calendar_view_day_size);
		mSpecialSize = getContext().getResources().getDimension(R.dimen.calendar_view_special_size);

		mDayPaint = new Paint();
		mDayPaint.setAntiAlias(true);
		mDayPaint.setTextSize(mDaySize);
		mDayPaint.setTextAlign(Paint.Align.CENTER);

		mSpecialPaint = new Paint();
		mSpecialPaint.setAntiAlias(true);
		mSpecialPaint.setTextSize(mSpecialSize);
		mSpecialPaint.setColor(SkinCompatResources.getInstance().getColor(R.color.c6));
		mSpecialPaint.setTextAlign(Paint.Align.CENTER);

		mRecordPaint = new Paint();
		mRecordPaint.setAntiAlias(true);
		mRecordPaint.setColor(getContext().getResources().getColor(R.color.week_view_hint_record));
		mRecordPaint.setStyle(Paint.Style.FILL);

		mGrowPaint = new Paint();
		mGrowPaint.setAntiAlias(true);
		mGrowPaint.setColor(getContext().getResources().getColor(R.color.week_view_hint_grow));
		mGrowPaint.setStyle(Paint.Style.FILL);

		mMedicinePaint = new Paint();
		mMedicinePaint.setAntiAlias(true);
		mMedicinePaint.setColor(getContext().getResources().getColor(R.color.week_view_hint_medicine));
		mMedicinePaint.setStyle(Paint.Style.FILL);

		mPregnancyMedicinePaint = new Paint();
		mPregnancyMedicinePaint.setAntiAlias(true);
		mPregnancyMedicinePaint.setColor(getContext().getResources().getColor(R.color.week_view_hint_pregnancy_medicine));
		mPregnancyMedicinePaint.setStyle(Paint.Style.FILL);

		mLinePaint = new Paint();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setColor(SkinCompatResources.getInstance().getColor(R.color.c7));
		mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mLinePaint.setStrokeWidth(1);

		//画圆画笔
		mCirclePaint = new Paint();
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setColor(SkinCompatResources.getInstance().getColor(R.color.c8));
		mCirclePaint.setStyle(Paint.Style.FILL);
		setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.c1));

		// The view handles its own touches in onTouch, which consumes every event.
		setOnTouchListener(this);

		// Both start at the current time, so the first grid shows this month with today selected.
		mCurrentDay = Calendar.getInstance();
		mSelectedDay = Calendar.getInstance();
		calculateDate();

	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CalendarView(Context context) {
		super(context);
		init();
	}

	/**
	 * Moves the shown month back by one and returns the new title. The selection is kept, so it is
	 * marked only if it falls inside the new grid. Calendar clamps the day, so March 31 minus one
	 * month becomes the last day of February.
	 */
	public String clickLeftMonth() {
		mCurrentDay.add(Calendar.MONTH, -1);
		calculateDate();
		invalidate();
		return getYearAndmonth();
	}

	public String clickRightMonth() {
		mCurrentDay.add(Calendar.MONTH, 1);
		calculateDate();
		invalidate();
		return getYearAndmonth();
	}

	public String getYearAndmonth() {
		// MONTH is zero-based, hence the + 1, so March is shown as 3.
		return mCurrentDay.get(Calendar.YEAR) + "年" + (mCurrentDay.get(Calendar.MONTH) + 1) + "月";
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		LogUtil.i(TAG, "onDraw");

		// These offsets are measured from a cell's top-left corner and are added to each cell's
		// position in the loop.
		float xoffset1 = mCellWidth / 2;
		// Center of the selection circle: the top padding, then one dot diameter, then the circle
		// radius and 2 px further down.
		float yoffset1 = mCellPaddingTop + mCellHintRadius + mCellHintRadius + mCellCircleRadius + 2;

		// The four dots are each 2 * mCellHintRadius wide with 2 px gaps, 8 radii plus 6 px in
		// all, and are centered across the circle's width. With a circle radius of 20 and a dot
		// radius of 3, the first dot center is xoffset1 - 20 + (40 - 30) / 2 + 3 = xoffset1 - 12.
		// Each following dot is 2 radii plus 2 px further right.
		float xoffset2 = xoffset1 - mCellCircleRadius + (mCellCircleRadius * 2 - (mCellHintRadius * 8 + 6)) / 2 + mCellHintRadius;
		float yoffset2 = mCellHintRadius + mCellPaddingTop;

		float xoffset4 = xoffset2 + mCellHintRadius * 2 + 2;

		float xoffset5 = xoffset4 + mCellHintRadius * 2 + 2;

		float xoffset6 = xoffset5 + mCellHintRadius * 2 + 2;

		float yoffset3 = mCellDayNumberPaddingTop + mDaySize / 2;
		// The label's baseline sits below the day number by its own half size, raised by 5 px.
		float yoffset4 = mCellDayNumberPaddingTop + mDaySize + mSpecialSize / 2 - 5;

		for(int i = 0; i < ITEM_COUNT; i++) {
			float offsetX = (float)(i % DAY_COUNT_OF_WEEK) * mCellWidth;
			float offsetY = (float)(i / DAY_COUNT_OF_WEEK) * mCellHeight;

			// A pressed cell is drawn like a selected one, which gives feedback before the finger
			// is released.
			if (mDayList[i].selected || i == mDownIndex) {
				canvas.drawCircle(xoffset1 + offsetX, yoffset1 + offsetY, mCellCircleRadius, mCirclePaint);
			}

			if(mDayList[i].hasRecord) {
				canvas.drawCircle(xoffset2 + offsetX, yoffset2 + offsetY, mCellHintRadius, mRecordPaint);
			}
			if(mDayList[i].hasGrow) {
				canvas.drawCircle(xoffset4 + offsetX, yoffset2 + offsetY, mCellHintRadius, mGrowPaint);
			}
			if(mDayList[i].hasMedicine) {
				canvas.drawCircle(xoffset5 + offsetX, yoffset2 + offsetY, mCellHintRadius, mMedicinePaint);
			}
			if(mDayList[i].hasPregnancyMedicine) {
				canvas.drawCircle(xoffset6 + offsetX, yoffset2 + offsetY, mCellHintRadius, mPregnancyMedicinePaint);
			}


			int textColor = mDayList[i].textColor;
			// Today also gets white text while pressed so it stays readable on the circle.
			if(mDayList[i].isToday() && i == mDownIndex) {
				textColor = DAY_TODAY_SELECTED_COLOR;
			}

			mDayPaint.setColor(textColor);
			String dayOfMonth = mDayList[i].getDayOfMonth() + "";
			canvas.drawText(dayOfMonth, xoffset1 + offsetX, yoffset3 + offsetY, mDayPaint);

			if(!TextUtils.isEmpty(mDayList[i].specialText)) {
				canvas.drawText(mDayList[i].specialText, xoffset1 + offsetX, yoffset4 + offsetY, mSpecialPaint);
			}
		}

		// Five horizontal lines separate the six rows. No vertical lines are drawn.
		for(int i=1; i<6; i++) {
			float offsetY = mCellHeight * i;
			canvas.drawLine(0, offsetY, mWidth, offsetY, mLinePaint);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's specs are replaced by exact specs for the size computed in init, and
		// super.onMeasure then records that size.
		int widthSize = (int) mWidth;
		int heightSize = (int) mHeight;
		int widthMode = MeasureSpec.EXACTLY;
		int heightMode = MeasureSpec.EXACTLY;

		widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);

		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// A press outside the view gives -1, which no cell index matches, so nothing is
				// highlighted.
				mDownIndex = getIndexByPosition(event.getX(), event.getY());

				if(mDownIndex >= 0 && mDownIndex < ITEM_COUNT) {
					invalidate();
				}

				mLastX = event.getX();
				mLastY = event.getY();
				break;
			}
			// Cancel drops the press without selecting anything.
			case MotionEvent.ACTION_CANCEL: {
				mDownIndex = -1;
				mLastX = 0;
				mLastY = 0;
				break;
			}
			case MotionEvent.ACTION_UP: {
				mLastX = 0;
				mLastY = 0;
				// A tap counts only when the release lands in the cell that was pressed and no
				// sideways move has cleared mDownIndex. Tapping a day from a neighboring month
				// also moves mCurrentDay there, so the grid switches to that month.
				int index = getIndexByPosition(event.getX(), event.getY());
				if(index == mDownIndex && mDownIndex >= 0 && mDownIndex < ITEM_COUNT) {
					long timeInMillis = mDayList[mDownIndex].date.getTimeInMillis();
					mCurrentDay.setTimeInMillis(timeInMillis);
					mSelectedDay.setTimeInMillis(timeInMillis);
					calculateDate();
					// The listener gets the chosen day's timestamp after the grid has been rebuilt
					// around it.
					if(mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(timeInMillis);
					}
				}

				mDownIndex = -1;
				invalidate();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				// Only horizontal movement cancels the press. Vertical drags leave it active.
				float diffX = Math.abs(event.getX() - mLastX);
				if(diffX > 50) {
					mDownIndex = -1;
				}
				break;
			}
			default:
				break;
		}

		// Consuming every event keeps the move and up events of a gesture coming to this view.
		return true;
	}


	public interface OnItemClickListener {
		void onItemClick(long time);
	}

	private OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Sets both the shown month and the selection to the given time, so the grid jumps to that
	 * time's month.
	 */
	public void updateCurdate(long curdate) {
		mCurrentDay.setTimeInMillis(curdate);
		mSelectedDay.setTimeInMillis(curdate);
		calculateDate();
		invalidate();
	}

	/**
	 * Recomputes the hint flags and redraws.
	 */
	public void updateDayHasRecordHint() {
		// Reruns the full calculateDate, so selection colors and labels are refreshed along with
		// the dots.
		calculateDate();
		invalidate();
	}

	private class DayInfo {
		/**
		 * 特殊日期要标示的文字
		 */
		String specialText = null;

		boolean hasRecord = false;
		boolean hasGrow = false;
		/**
		 * 有吃药打针记录标示
		 */
		boolean hasMedicine = false;
		boolean hasPregnancyMedicine = false;

		/**
		 * calculateDate overwrites this time before it is used, and each instance starts at the
		 * current moment.
		 */
		Calendar date = Calendar.getInstance();
		/**
		 * 日期文字颜色
		 */
		int textColor = 0;
		boolean selected = false;

		public int getDayOfMonth() {
			return date.get(Calendar.DAY_OF_MONTH);
		}

		public boolean isToday() {
			// Checked against the current time on each call rather than being stored.
			return DateTimeUtil.isSameDay(date.getTimeInMillis(), DateTimeUtil.getCurrentTimestamp());
		}
	}
}
