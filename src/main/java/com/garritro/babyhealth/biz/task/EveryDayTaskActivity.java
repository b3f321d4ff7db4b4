/*
 * Shows baby task completion as calendar pages, one per week or month. refresh clears the page
 * list, and initPeriods splits the dates into ranges with buildPeriods. addPeriodDays then builds
 * a day cell per date, shared through dayViewDataMap, before the list goes to calendarLayout.
 * Selecting a page makes loadPeriodDetail request that range's completion counts, write progress
 * into its cells and set skipModel for the bottom link. EventBus events rebuild the pages after
 * login, add one completed task to a day, or open a tapped day's tasks.
 */
package com.garritro.babyhealth.biz.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.task.TaskDetailByAgeRequest;
import com.garritro.babyhealth.biz.record.uitl.MinutesRecordUtil;
import com.garritro.babyhealth.biz.task.event.DayViewClickEvent;
import com.garritro.babyhealth.biz.task.event.TaskFinishEvent;
import com.garritro.babyhealth.biz.task.widget.BabyTaskCalendarViewLayout;
import com.garritro.babyhealth.biz.task.widget.DayViewData;
import com.garritro.babyhealth.biz.task.widget.TaskByAgePeriod;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务完成情况
 *
 */
@Route(path = "/task/achievement_detail")
public class EveryDayTaskActivity extends BaseActivity implements BabyTaskCalendarViewLayout.TaskPageSelectedListener,View.OnClickListener {

	/**
	 * Filled from the "date" extra; when it is set, onCreate opens the page whose range contains
	 * this day.
	 */
	@Autowired(name = "date")
	public String mSelectedDate;

	// 底部跳转
	private TextView findTaskView;
	/**
	 * Pages in display order, rebuilt by refresh; addPeriodDays appends to this field, not to its
	 * argument.
	 */
	private List<TaskByAgePeriod> periods = new ArrayList<TaskByAgePeriod>();
	private BabyTaskCalendarViewLayout calendarLayout;
	private Date pregnancyStartDate;
	private SimpleDateFormat dateFormat;
	private long currentTimestamp;
	/**
	 * Day cells keyed by day timestamp, shared by the calendar pages and the progress updates, so
	 * a day found in two ranges uses one object. refresh does not clear this map, so cells are
	 * reused across rebuilds.
	 */
	private Map<Long, DayViewData> dayViewDataMap = new HashMap<Long, DayViewData>();
	/**
	 * Target of the bottom link for the selected page; null hides the link after a load.
	 */
	private SkipModel skipModel;

	// 需要加载onPageSelected数据标记
	private boolean loadPending = false;

	// 当前选中页对应的周期
	private TaskByAgePeriod currentPeriod;

	@Override
	public int getContentView() {
		return R.layout.activity_task_details;
	}

	@Override
	public Object getTitleString() {
		return "任务完成情况";
	}

	@Override
	public void initRightButton(Button btn) {
		super.initRightButton(btn);
			btn.setText("任务列表");
	}

	@Override
	protected void onDestroy() {
		EventBusUtil.unregister(this);
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		EventBusUtil.unregister(this);
	}

	/**
	 * 将起止日期按周期拆分为时间段
	 */
	private List<TaskByAgePeriod> buildPeriods(String start, String end, final int dateType, final int cycle) {
		try {
			List<TaskByAgePeriod> periods = new ArrayList<TaskByAgePeriod>();
			Date begin = new SimpleDateFormat("yyyy-MM-dd").parse(start);
			Date ends = new SimpleDateFormat("yyyy-MM-dd").parse(end);
			Calendar temp = Calendar.getInstance();
			temp.setTime(begin);
			Date date = temp.getTime();
			Calendar calendar = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(ends);
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

			// Equal start and end give one range of that single day. A start after end gives an
			// empty list, and so does an unparsable date.
			if (temp.getTimeInMillis() == calendar2.getTimeInMillis()) {
				TaskByAgePeriod taskByAgePeriod = new TaskByAgePeriod();
				taskByAgePeriod.setAgeHint(format.format(temp.getTime()));
				taskByAgePeriod.setAgeLabel(format.format(temp.getTime()));
				periods.add(taskByAgePeriod);
				return periods;
			}

			// Each range is measured from the fixed begin date: range k runs from begin plus
			// (k-1)·cycle units to begin plus k·cycle units minus one day. With DAY_OF_MONTH and
			// cycle 7 that gives days 0–6, 7–13, 14–20. With MONTH and cycle 1, adding whole
			// months to begin each time keeps a begin day such as the 31st from drifting after a
			// short month.
			int step = cycle;
			while (temp.getTime().before(ends)) {
				TaskByAgePeriod taskByAgePeriod = new TaskByAgePeriod();
				calendar.setTime(date);
				taskByAgePeriod.setAgeHint(format.format(temp.getTime()));
				calendar.add(dateType, step);
				calendar.add(Calendar.DATE, -1);
				// The label is the computed last day unless DateTimeUtil.Ccompareday returns false
				// for end against it. In that case the label is end moved by -1 through
				// updateTime.
				if (!DateTimeUtil.Ccompareday(end, format.format(calendar.getTime()))) {
					taskByAgePeriod.setAgeLabel(DateTimeUtil.updateTime(end, -1));
				} else {
					taskByAgePeriod.setAgeLabel(format.format(calendar.getTime()));
				}
				periods.add(taskByAgePeriod);
				temp.setTime(date);
				temp.add(dateType, step);
				step += cycle;
			}
			return periods;
		} catch (ParseException e) {
			return new ArrayList<TaskByAgePeriod>();
		}
	}

	/**
	 * Fetches completion counts for the page at position and writes them into the shared day
	 * cells. Pages already expanded reuse their cached skipModel without a request.
	 */
	private void loadPeriodDetail(int position) {
		final TaskByAgePeriod period = Util.getItem(periods, position);
		if (null == period) {
			return;
		}
		// Set before the request so that a reply for a page the user has since left is recognised
		// and dropped in onSuccess.
		currentPeriod = period;
		DialogUtil.showLoadingDialog(mContext);
		if (period.isExpanded()) {
			// 已经加载过了直接返回
			skipModel=period.getSkipModel();
			loadPending = false;
			DialogUtil.dismissLoadingDialog(mContext);
			return;
		}

		long startTime = DateTimeUtil.getTimestampSimple(period.getAgeHint());
		long endTime = DateTimeUtil.getTimestampSimple(period.getAgeLabel());
		// Sent as the request's cycle: addPeriodDays stores 1 for weekly pages and 0 for monthly
		// ones.
		int cycle = period.getTaskCount();

		// 日期转换
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(startTime);

		TaskDetailByAgeRequest request = new TaskDetailByAgeRequest(startTime, endTime, cycle);
		request.post(new APIBase.ResponseListener<TaskDetailByAgeRequest.TaskDetailResponseData>() {
			@Override
			public void onSuccess(TaskDetailByAgeRequest.TaskDetailResponseData data, String cacheKey, String url, String msg, boolean isCache) {
				if (isFinishing()) {
					return;
				}
				// 只处理当前页的结果
				if (period != currentPeriod) {
					return;
				}
				loadPending = false;
				if (data != null) {
					long birthday = UserInforUtil.getBabyBirthdayTimestamp();
					String currentDay = DateTimeUtil.getSimpleTimestamp();
					List<TaskDetailByAgeRequest.DayTaskDetail> list = data.getSpeciltaskCountList();
					skipModel=data.getSkipModel();
					if (Util.getCount(list) > 0) {
						period.setSkipModel(skipModel);
						for (TaskDetailByAgeRequest.DayTaskDetail detail : list) {
							int state = detail.getCompleteCount();
							int flag = detail.getTotal();
							if (flag > 0) {
								// The ratio is rounded half-up to two places: 1 done of 3 gives
								// 0.33, and 2 of 3 gives 0.67.
								float progress = new BigDecimal((float) state / flag)
										.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
								long timestamp = DateTimeUtil.getTimestampSimple(detail.getDate());
								// Only days already laid out in dayViewDataMap are updated; other
								// dates in the reply are ignored.
								DayViewData dayViewData = dayViewDataMap.get(timestamp);
								if (null != dayViewData) {
									dayViewData.setProgress(progress);
									dayViewData.setProgressFlag(flag);
									dayViewData.setState(state);
									// The baby's birthday and today keep their existing colour;
									// other days with tasks get c6_4a.
									if ((birthday != timestamp) && (DateTimeUtil.getTimestampSimple(currentDay) != timestamp)) {
										dayViewData.setTextColor(getResources().getColor(R.color.c6_4a));
									}
								}
							}
						}
						calendarLayout.refreshProgress(0);
						// Marked expanded only when the reply had day entries, so an empty reply
						// is requested again the next time the page is selected.
						period.setExpanded(true);
					}
					if(skipModel==null){
						findTaskView.setVisibility(View.GONE);
					}else {
						findTaskView.setVisibility(View.VISIBLE);
					}
				} else {
					ToastUtil.show(msg);
				}
				DialogUtil.dismissLoadingDialog(mContext);
			}

			@Override
			public void onFailure(int errorCode, String url) {
				// Clearing loadPending re-enables the bottom link.
				loadPending = false;
				DialogUtil.dismissLoadingDialog(mContext);
			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				 ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});
	}

	/**
	 * Lays out the day cells for each range and appends the range to this.periods. Callers pass
	 * ranges newest first, so periods.size() - i - 1 is the range's index counted from the oldest,
	 * which names the range.
	 */
	private void addPeriodDays(boolean weekTask, List<TaskByAgePeriod> periods) {
		for (int i = 0; i < periods.size(); i++) {
			TaskByAgePeriod period = periods.get(i);
			List<DayViewData> dayViewDatas = new ArrayList<DayViewData>();
			int days = DateTimeUtil.intervalDays(period.getAgeHint(), period.getAgeLabel());
			String endTime = period.getAgeLabel();

			int lastDay;
			if (weekTask) {
				lastDay = 7;
			} else {
				// 前31天
				lastDay = 31;
			}

			// 当前时间为周期的最后一天
			if (DateTimeUtil.getSimpleTimestamp().equals(endTime) && days < lastDay) {
				// If today is the range's last day and the range is shorter than a full page, the
				// shown end is pushed forward so the grid still spans lastDay days. For example,
				// with lastDay 7 and days 3, endTime moves 7 - 1 - 3 = 3 days later.
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(DateTimeUtil.getTimestampSimple(endTime));
				// 距离最后一天是差多少天
				int intervalDays = lastDay - 1 - days;
				cal.add(Calendar.DATE, intervalDays);
				endTime = DateTimeUtil.format(cal.getTimeInMillis());
			}
			List<Date> dates = DateTimeUtil.findDates(period.getAgeHint(), endTime);

			String periodName = "";
			if (Util.getCount(dates) > 0) {
				for (int j = 0; j < dates.size(); j++) {
					Date date = dates.get(j);
					periodName = MinutesRecordUtil.formatRangeLabel(weekTask, periods.size() - i - 1);

					Calendar calendar = Calendar.getInstance();
					Date dateTemp = new Date(DateTimeUtil
							.getTimestampSimple(DateTimeUtil.format(date.getTime())));
					calendar.setTime(dateTemp);

					// Each day is keyed by its timestamp after a format-and-parse round trip,
					// matching the keys built from date strings in loadPeriodDetail and the event
					// handlers.
					long timestamp = DateTimeUtil.getTimestampSimple(DateTimeUtil.format(date.getTime()));
					DayViewData dayViewData = dayViewDataMap.get(timestamp);
					if (null == dayViewData) {
						dayViewData = new DayViewData();
					}
					String day = (calendar.get(Calendar.DATE) + "");
					// Reset to the default colour on every rebuild, since a reused cell may carry
					// the colour set by an earlier loaded reply.
					dayViewData.setTextColor(getResources().getColor(R.color.c22));
					dayViewData.setTitle(day);
					dayViewData.setCalendar(calendar);
					dayViewDatas.add(dayViewData);
					dayViewDataMap.put(timestamp, dayViewData);
				}
			}
			period.setPeriodName(periodName);
			// Weekly ranges get taskCount 1 and finished true, monthly ones 0 and false.
			// loadPeriodDetail sends taskCount as the cycle, and onPageSelected picks the link
			// text from finished.
			period.setTaskCount(weekTask ? 1 : 0);
			period.setFinished(weekTask ? true : false);
			period.setDayList(dayViewDatas);
			this.periods.add(period);
		}
	}


	private void initPeriods() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		currentTimestamp = DateTimeUtil.getCurrentTimestamp();
		long lastPeriodTimestamp = UserInforUtil.getExpectedDateTimestamp();

		// 从begin开始计算
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(lastPeriodTimestamp);
		// The pregnancy start is taken as 279 days before the expected date.
		calendar.add(Calendar.DATE, -279);

		pregnancyStartDate = calendar.getTime();
		if (ProfileUtil.isPregnant(mContext)) {
			String end = DateTimeUtil.updateTime(DateTimeUtil.formatDefault(currentTimestamp), 1);
			// Ranges are built oldest first and reversed so addPeriodDays can name them from the
			// newest. The appended field list is then reversed back to oldest first.
			List<TaskByAgePeriod> weekPeriods = buildPeriods(dateFormat.format(pregnancyStartDate), end, Calendar.DAY_OF_MONTH, 7);
			Collections.reverse(weekPeriods);
			addPeriodDays(true, weekPeriods);
			Collections.reverse(periods);
		} else {
			String end = DateTimeUtil.updateTime(DateTimeUtil.formatDefault(currentTimestamp), 1);
			// After birth, months since the birthday are appended first, then pregnancy weeks
			// ending at updateTime(birthday, 1), both newest first. The final reverse leaves
			// pregnancy weeks oldest first, followed by months oldest first.
			List<TaskByAgePeriod> weekPeriods = buildPeriods(UserInforUtil.getBabyBirthday(), end, Calendar.MONTH, 1);
			Collections.reverse(weekPeriods);
			addPeriodDays(false, weekPeriods);

			List<TaskByAgePeriod> monthPeriods = buildPeriods(dateFormat.format(pregnancyStartDate), DateTimeUtil.updateTime(UserInforUtil.getBabyBirthday(), 1), Calendar.DAY_OF_MONTH, 7);
			Collections.reverse(monthPeriods);
			addPeriodDays(true, monthPeriods);
			Collections.reverse(periods);

		}

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatisticsUtil.onEvent(mContext, "task", "完成情况页pv");
		// Registered before refresh so login and task events reach this page from the start;
		// onRightButtonClick, finish and onDestroy unregister it.
		EventBusUtil.register(this);

		findTaskView = (TextView) findViewById(R.id.find_task_tv);

		calendarLayout = (BabyTaskCalendarViewLayout) findViewById(R.id.task_calendar_layout);
		calendarLayout.setTaskPageSelectedListener(this);
		findTaskView.setOnClickListener(this);
		refresh();
		// Opens the first range whose bounds contain the selected day, inclusive at both ends. If
		// no range does, page 0 is used.
		int position = 0;
		if (!TextUtils.isEmpty(mSelectedDate)) {
			long selectedDateLong=DateTimeUtil.getTimestampSimple(mSelectedDate);
			for (int i = 0; i < periods.size(); i++) {
				TaskByAgePeriod period = periods.get(i);
				long startTime = DateTimeUtil.getTimestampSimple(period.getAgeHint());
				long endTime = DateTimeUtil.getTimestampSimple(period.getAgeLabel());
				if (selectedDateLong>=startTime&&selectedDateLong<=endTime) {
					position = i;
					break;
				}

			}
			//定位到所选日期所在的页
			calendarLayout.setCurrentItem(position);
		}
	}

	@Override
	public void onRightButtonClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}

		// 去除掉事件
		EventBusUtil.unregister(this);
		RouterUtil.openTaskList(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Override
	public void onPageSelected(int position) {
		// Blocks the bottom link in onClick until this page's load succeeds or fails.
		loadPending = true;
		loadPeriodDetail(position);
		TaskByAgePeriod taskByAgePeriod=Util.getItem(periods,position);
		String findTaskStr;
		// Weekly ranges, marked finished by addPeriodDays, show the weekly report text; monthly
		// ranges show the monthly text.
		if(!taskByAgePeriod.isFinished()){
			findTaskStr="查看本月月报";
		}else if(taskByAgePeriod.isFinished()){
			findTaskStr="查看本周周报";
		}else {
			findTaskStr="";
		}
		findTaskView.setText(findTaskStr);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRegisterLoginEvent(RegisterLoginEvent event) {
		refresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTaskFinishOnClick(TaskFinishEvent event) {
		// Adds one completed task to that day and recomputes its ratio, so 1 of 4 becomes 2 of 4
		// with progress 0.5. Days with no tasks, or not laid out, are left alone.
		long timestamp = DateTimeUtil.getTimestampSimple(event.getMessage());
		DayViewData dayViewData = dayViewDataMap.get(timestamp);
		if (dayViewData != null && dayViewData.getProgressFlag() > 0) {
			int state = dayViewData.getState();
			float progress = new BigDecimal((float) (state + 1) / dayViewData.getProgressFlag())
					.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			dayViewData.setState(state + 1);
			dayViewData.setProgress(progress);
			calendarLayout.refreshProgress(timestamp);
		}
	}

	/**
	 * 点击某天用于跳转
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTaskOnClick(DayViewClickEvent event) {
		// Days with no tasks show a notice instead of opening the task detail.
		if (0 == event.getData().getProgressFlag()) {
			DialogUtil.showMessageConfirmDialog(this,"这天没有需要完成的任务哦~", "知道了", new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					if (ButtonClickUtil.isFastDoubleClick(v)) {
						return;
					}

					DialogUtil.cancelDialog(v);
				}
			});
		} else if (null != event.getData()) {
			Calendar calendar = event.getData().getCalendar();
			// Calendar.MONTH is zero-based, so 1 is added; the month and day are not zero-padded.
			String day = (calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
					+ calendar.get(Calendar.DATE));
			RouterUtil.openTaskDetailFull(0, day, 0, 1,"任务完成情况页");
		}
	}


	@Override
	public void refresh() {
		// Rebuilds every range from the current profile; this runs on create and after login.
		periods.clear();
		initPeriods();
		calendarLayout.setData(periods);
	}
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		// Taps are ignored while a page's load is pending.
		if (ButtonClickUtil.isFastDoubleClick(v)||loadPending) {
			return;
		}
		switch (v.getId()){
			case R.id.find_task_tv:
				if(skipModel!=null){
					StatisticsUtil.onEvent(mContext, "task", "完成情况页-月报周报点击");
					ComponentModelUtil.openSkip(mContext,skipModel);
				}
		}
	}
}
