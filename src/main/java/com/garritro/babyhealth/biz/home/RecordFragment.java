/*
 * Shows the daily record screen: a ViewPager of DailyRecordFragment pages, one per day, kept in
 * step with a week strip, a month calendar and the date and baby-age labels. Page positions map to
 * days through currentTimestamp. That value is fixed in onCreate and saved across recreation; page
 * 50000 is its day and each page step is one day of 86400000 ms. Record broadcasts, EventBus
 * events, a bound float service and a StatusChangeHelper all lead into refreshDate, which moves
 * the pager and refreshes the shown page and its two neighbours. The receiver, bus registration
 * and service binding are set up in onCreate and onViewCreated and released in onDestroyView and
 * onDestroy.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.food.FoodRequest;
import com.garritro.babyhealth.api.tool.FoodMarkUtils;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.babyhealth.biz.events.FoodTagCheckEvent;
import com.garritro.babyhealth.biz.events.MusicFloatWindowVisibleEvent;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementTimerListener;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementUtil;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementTimerHelper;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.record.NewRecordTipActivity;
import com.garritro.babyhealth.biz.record.NourishRecordFragment;
import com.garritro.babyhealth.biz.record.RecordHomeActivity;
import com.garritro.babyhealth.biz.record.model.RecordTipItems;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.record.widget.CalendarView;
import com.garritro.babyhealth.biz.record.widget.RecordCalendarView;
import com.garritro.babyhealth.biz.record.widget.RecordTypeSelectView;
import com.garritro.biz.task.UserTaskControl;
import com.garritro.biz.task.UserTaskInterface;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.WeekView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the calendar click target, the back-to-today target, the fetal movement timer listener
 * and a user task host. Dialog handling differs by host: RecordHomeActivity owns its own record
 * dialog, while inside MainActivity this fragment keeps a BottomSheetDialog of its own.
 */
public class RecordFragment extends TitleFragment implements CalendarView.OnItemClickListener, RecordCalendarView.OnBackToTodayListener, FetalMovementTimerListener, UserTaskInterface {

	private static final String TAG = RecordFragment.class.getSimpleName();

	/**
	 * Request code handed to NewRecordTipActivity.start when the tip button is tapped.
	 */
	private static final int REQUEST_CODE_RECORD_TIP = 1000;

	private WeekView weekView;
	private ViewPager viewPager;
	private RecordCalendarView calendarView;

	/**
	 * Passed as the type argument to updateIndex on each visible DailyRecordFragment. Navigation
	 * and the record-add broadcast set it to 0 before the pager is refreshed.
	 */
	private int pendingSelectPosition = 0;

	private FragmentsAdapter pagerAdapter;

	/**
	 * Day anchor for every page calculation: page p shows currentTimestamp + (p - 50000) days. It
	 * is only assigned in onCreate, so the week strip, the calendar and the pages all share one
	 * base.
	 */
	private long currentTimestamp;

	private TextView titleText;
	private TextView dateText;
	private TextView babyDayText;
	private Button add_record;

	private BottomSheetDialog bottomSheetDialog;

	/**
	 * When true, the next time this fragment becomes visible inside MainActivity the record type
	 * sheet opens. The flag is cleared right after that check, so it acts once.
	 */
	private boolean showDialogOnShow;

	private OnRecordFragmentShowListener showListener;

	private View feedView;

	private FloatControllerService floatService;

	/**
	 * Prefix of the per-child ProfileUtil key that stores the formatted date on which the daily
	 * record dialog last opened.
	 */
	private static final String everydayFirstVisitKeyPrefix = "everyday_first_visit_";
	// 是否为孕期用户
	private boolean pregnant = false;

	private View titleIndicator, titleView;

	public RecordFragment() {

	}

	@Override
    public int getContentView() {
	    return R.layout.fragment_record;
    }

	@Override
	public Object getTitleString() {
		return null;
	}

	/**
	 * Resets the pending page type and the title, then jumps to the day of timestamp with fromType
	 * exposed through getSelectSource while the jump runs.
	 */
	public void navigateToTimestamp(int fromType, long timestamp) {
		pendingSelectPosition = 0;
		updateTitleText();
		refreshDateWithSource(timestamp, fromType);
	}

	/**
	 * Same as navigateToTimestamp for a date string; an empty or null string leaves the shown day
	 * unchanged after the title update.
	 */
	public void navigateToDateString(int fromType, String timeStr) {
		pendingSelectPosition = 0;
		updateTitleText();
		if (!TextUtils.isEmpty(timeStr)) {
			refreshDateWithSource(DateTimeUtil.getTimestampSimple(timeStr), fromType);
		}
	}

    public int getPendingSelectPosition() {
		return pendingSelectPosition;
	}

    /**
     * Binds all views, builds the pager around currentTimestamp and jumps to the start day. It
     * registers the record receiver and creates the StatusChangeHelper. onCreate must already have
     * set currentTimestamp, because the week strip and the adapter read it here.
     */
    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);

        pregnant = UserInforUtil.isPregnant();

		titleText = container.findViewById(R.id.record_title);
		titleView = container.findViewById(R.id.record_title_view);

		feedView = container.findViewById(R.id.feed_view);
		// The feed entry is hidden for pregnant users. Each visibility change is also reported to
		// VdsAgent; updatePregnancyViews repeats this on resume.
		feedView.setVisibility(pregnant ? View.GONE : View.VISIBLE);
		VdsAgent.onSetViewVisibility(feedView, pregnant ? View.GONE : View.VISIBLE);
		titleIndicator = container.findViewById(R.id.title_indicator);

		updatePregnancyViews();

		TextView statisticLeft = container.findViewById(R.id.statistic_left);
		statisticLeft.setOnClickListener(v -> onStatisticLeftClick(v));

		container.findViewById(R.id.calendar_click_area).setOnClickListener(v -> onCalendarAreaClick(v));

		Button tipRecord = container.findViewById(R.id.tip_record);
		tipRecord.setOnClickListener(tipClickListener);

		weekView = container.findViewById(R.id.record_weekview);

		dateText = container.findViewById(R.id.record_date);
		babyDayText = container.findViewById(R.id.record_babyday);
		viewPager = container.findViewById(R.id.record_viewpager);
		calendarView = container.findViewById(R.id.calendar_view);
		calendarView.setBackToTodayListener(this);

		add_record = container.findViewById(R.id.add_record);
		add_record.setOnClickListener(v -> onAddRecordClick(v));

		// The adapter uses the child fragment manager, so its getItem can find existing pages
		// among the children by their "Position" argument.
		pagerAdapter = new FragmentsAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		calendarView.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(calendarView, View.GONE);
		// The week strip starts from the anchor day, matching the pager's centre page.
		weekView.setStartPositionTimestamp(currentTimestamp);
		weekView.setOnItemClickListener(timestamp -> onWeekItemClick(timestamp));
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// Turns the selected page back into a day, e.g. position 50002 gives
				// currentTimestamp + 2 * 86400000, two days after the anchor. The result then
				// drives the week strip, the labels and the host's selected time.
				long ts = currentTimestamp + (long) (position - pagerAdapter.getCenterPosition()) * 86400000L;
				weekView.setDate(ts);
				updateDateLabels(ts);
				// Commits any fragment transactions the adapter has pending before the host is
				// told the new day.
				pagerAdapter.finishUpdate(viewPager);
				if (activity instanceof RecordHomeActivity) {
					((RecordHomeActivity) activity).setSelectedTime(ts);
				} else if (activity instanceof MainActivity) {// main page
					// Inside MainActivity the open record-type sheet is kept on the same day as
					// the page, if the sheet exists and has a window.
					if (bottomSheetDialog != null && bottomSheetDialog.getWindow() != null) {
						View contentView = bottomSheetDialog.getWindow().findViewById(R.id.record_view);
						if (contentView instanceof RecordTypeSelectView) {
							((RecordTypeSelectView) contentView).setSelectTimeMillis(ts);
						}
					}
				}
			}
		});

		// A "timestamp" argument above 0 picks the first day shown; otherwise today is shown.
		long timestamp = initialTimestamp > 0 ? initialTimestamp : System.currentTimeMillis();
		refreshDate(timestamp);
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("BroadcastDayHasDataUpdate");
		intentfilter.addAction("BroadcastRecordAdd");
		intentfilter.addAction("BroadcastRecordDelete");
		// Registered once per view and unregistered in onDestroyView, so a recreated view does not
		// add a second receiver.
		BaseBroadcastUtil.registerBroadcastReceiver(activity, recordReceiver, intentfilter);
		statusChangeHelper = new StatusChangeHelper(activity);
		// Forwards every status flag, but onStatusChanged acts only on isDayChanged.
		statusChangeHelper.setStatusChangeListener((isDayChanged, isWeekDayChanged, isMonthChanged, isYearChanged, isKitkatWithin, pausedTooLong, isLollipopOrHigher) -> RecordFragment.this.onStatusChanged(isDayChanged, isWeekDayChanged, isMonthChanged, isYearChanged, isKitkatWithin, pausedTooLong, isLollipopOrHigher));
		statusChangeHelper.onCreate();
    }

	/**
	 * Virtual page count: large enough that swiping reaches far past and future days in both
	 * directions from the centre.
	 */
	private static final int maxPageCount = 100000;
	private static final int centerPageIndex = maxPageCount / 2;

	/**
	 * Static, so it is shared by every RecordFragment instance. Keys are page positions of days
	 * that got a new record; getItemPosition removes each entry when it reads it.
	 */
	private static Map<Integer, Boolean> dayHasRecordMap = new HashMap<>();

	/**
	 * Refreshes the current page and its left and right neighbours, skipping a neighbour that
	 * would fall outside 0..count-1. Each page is fetched through getItem, which reuses an
	 * existing child or creates a new one, and finishUpdate runs after each fetch to commit
	 * pending transactions.
	 */
	private void refreshVisiblePages(int type, boolean fromNet) {
		int pos = viewPager.getCurrentItem();
		// force the fragment materialized
		DailyRecordFragment fragment = (DailyRecordFragment) pagerAdapter.getItem(pos);
		pagerAdapter.finishUpdate(viewPager);
		if (fragment != null) {
			fragment.updateIndex(type, fromNet);
		}
		if (pos > 0) {
			fragment = (DailyRecordFragment) pagerAdapter.getItem(pos - 1);
			pagerAdapter.finishUpdate(viewPager);
			if (fragment != null) {
				fragment.updateIndex(type, fromNet);
			}
		}
		if (pos < pagerAdapter.getCount() - 1) {
			fragment = (DailyRecordFragment) pagerAdapter.getItem(pos + 1);
			pagerAdapter.finishUpdate(viewPager);
			if (fragment != null) {
				fragment.updateIndex(type, fromNet);
			}
		}
	}

	/**
	 * Pager adapter over 100000 day pages. It reuses child fragments by their stored position and
	 * rebuilds only pages flagged in dayHasRecordMap.
	 */
	class FragmentsAdapter extends FragmentStatePagerAdapter {

		private FragmentManager fragmentManager;

		public int getCenterPosition() {
			return centerPageIndex;
		}

		public FragmentsAdapter(FragmentManager fm) {
			super(fm);
			fragmentManager = fm;
		}

		@Override
		public int getCount() {
			return maxPageCount;
		}

		/**
		 * Looks for a child fragment whose "Position" argument equals position before creating
		 * one. Without this lookup, refreshVisiblePages would update a fresh fragment instead of
		 * the page on screen.
		 */
		@Override
		public Fragment getItem(int position) {
			List<Fragment> fList = fragmentManager.getFragments();
			if (Util.getCount(fList) > 0) {
				for (Fragment f : fList) {
					if (f != null && f.getArguments() != null && position == f.getArguments().getInt("Position")) {
						return f;
					}
				}
			}
			// Converts to a day offset, e.g. position 49999 gives -1, so the new page shows the
			// day before currentTimestamp and stores 49999 as its position.
			position = position - getCenterPosition();
			long timestamp = currentTimestamp + position * 86400000L;
			return DailyRecordFragment.newInstance(timestamp, position + getCenterPosition());
		}

		/**
		 * A page whose position was flagged is reported as POSITION_NONE and rebuilt. Because
		 * remove consumes the flag, later checks leave that page in place until it is flagged
		 * again.
		 */
		@Override
		public int getItemPosition(Object object) {
			DailyRecordFragment f = (DailyRecordFragment) object;
			Object hasData = dayHasRecordMap.remove(f.getPosition());
			if (hasData != null) {
				return POSITION_NONE;
			}
			return POSITION_UNCHANGED;
		}
	}

	/**
	 * Centre index plus the day difference from DateTimeUtil.getDiffDay; the anchor day itself
	 * maps to 50000. The result is not bounded, so callers that move the pager check it against
	 * the page count.
	 */
	private int getPagePosition(final long timestamp) {
		return (int) (pagerAdapter.getCenterPosition() + DateTimeUtil.getDiffDay(timestamp, currentTimestamp));
	}

	/**
	 * Handles three actions. A day-data update refreshes the record hints on the calendar and the
	 * week strip. A record add may show the new-statistics popup, jumps to the record's day and
	 * flags that day's page for rebuilding.
	 */
	private BroadcastReceiver recordReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			if (null != intent ) {
				String action = intent.getAction();
				if(TextUtils.isEmpty(action)) {
					return;
				}
				if (action.equals("BroadcastDayHasDataUpdate")) {
					calendarView.updateDayHasRecordHint();
					weekView.updateDayHasRecordHint();
				} else if (action.equals("BroadcastRecordAdd")) {
					pendingSelectPosition = 0;
					FragmentActivity act = getActivity();
					// The fragment counts as visible first when it has no top margin or sits in
					// RecordHomeActivity.
					boolean isFirstVisible = getTopMargin() == 0 || act instanceof RecordHomeActivity;
					if (act != null) {
						if (isFirstVisible) {
							Fragment parentFragment = getParentFragment();
							// The parent fragment's hidden state overrides this fragment's own
							// when a parent exists.
							boolean hidden = isHidden();
							if (parentFragment != null) {
								hidden = parentFragment.isHidden();
							}
							if (!hidden && ((BaseActivity) act).getPopupWindowShowStatus("NewPopTipStatisticChange")
									&& weekView != null) {
								// The popup is shown 200 ms later, posted on the week strip, and
								// only when the host reports the "NewPopTipStatisticChange" popup
								// status as true.
								weekView.postDelayed(() -> {
									final BaseActivity activity = (BaseActivity) act;
									activity.addPopupWindowViewResId(R.layout.pop_tip_new_statistic);
									activity.showPopupWindow();
								}, 200);
							}
						}
					}

					updateTitleText();
					GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
					if (dayLog != null && !TextUtils.isEmpty(dayLog.getEventTime())) {
						long time = DateTimeUtil.getTimestamp(dayLog.getEventTime());
						// For a type 6 log that is not running in the background, the page of its
						// end time is flagged as well as the page of its start time; the pager
						// still moves to the start day.
						if (dayLog.getType() == 6 && !dayLog.isBackgroundRunning()) {
							long timestamp = DateTimeUtil.getTimestamp(dayLog.getEventEndTime());
							refreshDate(time);
							dayHasRecordMap.put(getPagePosition(timestamp), true);
						} else {
							refreshDate(time);
						}
						// The flag is set after refreshDate, so the page is rebuilt the next time
						// the adapter re-checks item positions.
						dayHasRecordMap.put(getPagePosition(time), true);
					}
					if (isFirstVisible && null != dayLog) {
						dayLog.isBackgroundRunning();
					}
				}
			}
		}

	};

	/**
	 * Writes the date in year-month-day Chinese form and the record age text for that day. The age
	 * text gets a 宝宝 prefix unless it already contains 孕.
	 */
	private void updateDateLabels(long time) {
		dateText.setText(DateTimeUtil.format("yyyy年MM月dd日", time));
		String dateStr = BabyDateUtil.getRecordDateStr(time);
		if (dateStr.contains("孕")) {
			babyDayText.setText(dateStr);
		} else {
			babyDayText.setText("宝宝" + dateStr);
		}
	}

	private int selectSource = 0;

	/**
	 * selectSource holds fromType only while refreshDate runs, so code that calls getSelectSource
	 * during that refresh sees it; at every other time it reads 0.
	 */
	private void refreshDateWithSource(long time, int selectSource) {
		this.selectSource = selectSource;
		refreshDate(time);
		this.selectSource = 0;
	}

	/**
	 * Updates the labels, then moves the pager and refreshes the visible pages only if the day
	 * maps inside 0..99999. A day out of range changes the labels but leaves the pager where it
	 * is.
	 */
	private void refreshDate(long time) {
		updateDateLabels(time);
		int pos = getPagePosition(time);
		LogUtil.i(RecordFragment.class.getSimpleName(), "refreshDate pos[" + pos + "]");
		if (pos >= 0 && pos < pagerAdapter.getCount()) {
			viewPager.setCurrentItem(pos);
			refreshVisiblePages(pendingSelectPosition, false);
		}
	}

	/**
	 * 刷新标题栏
	 */
	private void updateTitleText() {
		if (null != titleText) {
			titleText.setText(pregnant ? "孕期记录" : "宝宝记录");
		}
	}

	/**
	 * Syncs the feed entry and the title with the pregnant flag. The title view is clickable only
	 * for non-pregnant users, and its listener is set again on each call.
	 */
	private void updatePregnancyViews() {
		if (null != feedView) {
			int visibility = pregnant ? View.GONE : View.VISIBLE;
			feedView.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(feedView, visibility);
		}
		updateTitleText();
		if (null != titleView) {
			if (!pregnant) {
				titleView.setClickable(true);
				titleView.setOnClickListener(v -> onTitleViewClick(v));
			} else {
				titleView.setClickable(false);
			}
		}
	}

    /**
     * Finds the tip item whose record id equals the log's id and, for a positive id, fills in the
     * tips and a type built from the log's type and its data info type. The item is taken out of
     * the list unless reuseTips is set. With length above 0 the tip is saved, marked important
     * unless noImportantTips; with length 0 or less the stored tip for that id is deleted. It
     * returns the item only when it is saved with noImportantTips; in every other case, including
     * no match, it returns null.
     */
    private RecordTipItems applyRecordTip(GetDayLog.DayLog dayLog,
                                          List<RecordTipItems> tipItems,
                                          boolean noImportantTips,
                                          boolean reuseTips,
                                          int length,
                                          List<APIEmptyResponseData.RecordTip> tips) {
        for (Iterator<RecordTipItems> iterator = tipItems.iterator(); iterator.hasNext();) {
            RecordTipItems tipItem = iterator.next();
            if (tipItem.getRecordId() == dayLog.getId()) {
                if (dayLog.getId() > 0) {
                    tipItem.setList(tips);
                    tipItem.setType(dayLog.getType() + dayLog.getDatainfo().getType());
                    if (!reuseTips) {
                        iterator.remove();
                    }
                    if (length > 0) {
                        RecordUtil.saveRecordTip((BaseActivity) getActivity(), tipItem, !noImportantTips);
                        if (noImportantTips) {
                            return tipItem;
                        }
                    } else {
                        RecordUtil.deleteRecordTipById((BaseActivity) getActivity(), dayLog.getId());
                    }
                }
                return null;
            }
        }
        return null;
    }

	private View.OnClickListener tipClickListener = this::onTipRecordClick;

    /**
     * On becoming visible it logs a page view. In MainActivity it also creates the record type
     * sheet on first use, set to the current time, and opens it once if showDialogOnShow was set.
     * Visibility is then passed to the status helper and, when the fragment has a top margin, to
     * the float service.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activity instanceof RecordHomeActivity) {
                StatisticsUtil.onEvent(activity, "record", "记录tab页pv");
            } else if (activity instanceof MainActivity) {
                StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), EventConstants.getRecordVisitEvent());
                StatisticsUtil.onGioEvent("second_tab", "type", "记录");
                StatisticsUtil.onGioEvent(new GIOInfo("record_home"));
                if (bottomSheetDialog == null) {
                    bottomSheetDialog = RecordUtil.createRecordTypeDialog(activity, 0, System.currentTimeMillis());
                    bottomSheetDialog.setOnDismissListener(di -> onBottomSheetDismissed(di));
                }
                if (showDialogOnShow) {
                    bottomSheetDialog.show();
                    VdsAgent.showDialog(bottomSheetDialog);
                }
                // Cleared on every visible pass in MainActivity, so a request made while the sheet
                // could not open does not carry over.
                showDialogOnShow = false;
            }
        }

		if (statusChangeHelper != null) {
			statusChangeHelper.setUserVisibleHint(isVisibleToUser);
		}

		if (floatService != null && getTopMargin() > 0) {
			floatService.refreshFloatViews(isVisibleToUser);
		}
    }

    public void setShowListener(OnRecordFragmentShowListener listener) {
        this.showListener = listener;
    }

    public void setShowDialogOnShow(boolean showDialogOnShow) {
        this.showDialogOnShow = showDialogOnShow;
    }

    public interface OnRecordFragmentShowListener {
        void show();
    }

	private long initialTimestamp = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restoring the anchor keeps page positions pointing at the same days after recreation,
        // since restored child fragments carry their old "Position" arguments.
        if (savedInstanceState != null && savedInstanceState.get(KEY_TIME) != null) {
            currentTimestamp = savedInstanceState.getLong(KEY_TIME);
            LogUtil.debug("RecordFragment onCreate get saved ts : " + APIUtils.getFormattedTimeStamp(currentTimestamp));
        } else {
            currentTimestamp = DateTimeUtil.getCurrentTimestamp();
            LogUtil.debug("RecordFragment onCreate use current time : " + APIUtils.getFormattedTimeStamp(currentTimestamp));
        }
		// Read once here; onViewCreated uses it to choose the first day shown.
		if (null != getArguments()) {
			initialTimestamp = getArguments().getLong("timestamp");
		}
		// The service binding and the bus registration made here are undone in onDestroy.
		FetalMovementUtil.bindFloatService(activity, floatServiceConnection);
		EventBusUtil.register(this);
		userTaskControl = UserTaskControl.newInstance(activity);
	}

    public void checkEverydayFirstVisit() {
        try {
            // This runs at most once per fragment lifetime; the flag is reset in onDestroy. An
            // empty child id returns before the flag is set, so a later call can try again. The
            // day the dialog opened is kept per child, so it opens once a day.
            if (!everydayVisitRecorded) {
                long now = DateTimeUtil.getCurrentTimestamp();
                // Acts only when the anchor day is today and the parent NourishRecordFragment is
                // on tab 0. The host is then cast to RecordHomeActivity to set today and open the
                // record dialog.
                if (activity != null && DateTimeUtil.isSameDay(currentTimestamp, now) && getParentFragment() != null
                        && ((NourishRecordFragment) getParentFragment()).getTabIndex() == 0) {
                    String childId = UserInforUtil.getCurChildId();
					if (TextUtils.isEmpty(childId)) {
						return;
					}
                    String today = DateTimeUtil.formatDefault(now);
                    if (today.equals(ProfileUtil.getKeyValue(everydayFirstVisitKeyPrefix + childId))) {
                        return;
                    }
                    ProfileUtil.setKeyValue(everydayFirstVisitKeyPrefix + childId, today);
                    everydayVisitRecorded = true;
					((RecordHomeActivity) activity).setSelectedTime(now);
					((RecordHomeActivity) activity).showRecordDialog();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean everydayVisitRecorded = false;

    @Override
    public void onItemClick(long timestamp) {
        if (null != calendarView) {
            calendarView.update();
        }
        refreshDate(timestamp);
    }

    /**
     * Re-reads the pregnancy state and redraws the labels for the page currently shown. It then
     * notifies the show listener and the status helper; notifyChildChanged also posts
     * UpdateCurrChildEvent.
     */
    public void refreshEverythingOnResume(boolean notifyChildChanged) {
        pregnant = UserInforUtil.isPregnant();
        updatePregnancyViews();
        if (null != calendarView) {
            calendarView.update();
        }
        if (null != viewPager) {
            updateDateLabels(currentTimestamp + (long) (viewPager.getCurrentItem() - centerPageIndex) * 86400000L);
        }
        if (null != showListener) {
            showListener.show();
        }
        if (null != statusChangeHelper) {
            statusChangeHelper.onResume();
        }
        if (notifyChildChanged) {
            EventBusUtil.post(new UpdateCurrChildEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshEverythingOnResume(false);
    }

    /**
     * Cancels the record dialog RecordHomeActivity shows. When BabyDateUtil.isRecordShow returns
     * true for now and key 1001, it stores the show data for that key.
     */
    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity act = activity;
        if (act instanceof RecordHomeActivity) {
            BottomSheetDialog dialog = ((RecordHomeActivity) act).getBottomSheetDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
        long now = DateTimeUtil.getCurrentTimestamp();
        if (BabyDateUtil.isRecordShow(activity, now, 1001)) {
            LogUtil.d(TAG, "onPause(): haven't save RECORD_TYPE_SELECT_POP key today: CurrentTimestamp[" + now + "]");
            BabyDateUtil.saveRecordShowData(activity, now, 1001);
        }
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void musicFloatVisibleChange(MusicFloatWindowVisibleEvent event) {
		if (event != null && add_record != null) {
			ViewGroup.LayoutParams params = add_record.getLayoutParams();
			if (params instanceof RelativeLayout.LayoutParams) {
				int margin;
				boolean isMainActivity = getActivity() instanceof MainActivity;
				if (event.isVisible()) {
					margin = isMainActivity ? 82 : 130;
				} else {
					margin = 22;
				}
				margin = Util.dpToPixel(activity, margin);
				((RelativeLayout.LayoutParams) params).bottomMargin = margin;
				add_record.setLayoutParams(params);
			}
		}
	}

    private static final String KEY_TIME = "time";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The anchor is written before super so it is part of the saved state when the fragment is
        // recreated.
        outState.putLong(KEY_TIME, currentTimestamp);
        super.onSaveInstanceState(outState);

        LogUtil.debug("RecordFragment onSaveInstanceState ts : " + APIUtils.getFormattedTimeStamp(currentTimestamp));
    }

    /**
     * Detaches from the float service, hides its float views and releases the bus, the binding and
     * the task control. Resetting everydayVisitRecorded lets a new lifetime show the daily dialog
     * again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
		if(null != floatService) {
			floatService.removeFetalListener(this);
		}

		if(null != floatService) {
			floatService.refreshFloatViews(false);
		}

		EventBusUtil.unregister(this);
		FetalMovementUtil.unbindFloatService(activity, floatServiceConnection);
        everydayVisitRecorded = false;
        if (userTaskControl != null) {
            userTaskControl.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

		// Pairs with the registration in onViewCreated.
		BaseBroadcastUtil.unregisterBroadcastReceiver(activity, recordReceiver);
    }

    /**
     * Ignores fast double taps. It starts the float service with flag false and code 14, then
     * opens the host's record dialog. If the day changed since the last check, the pager first
     * jumps back to today and the dialog's selected time is set to now. In MainActivity the sheet
     * only opens once setUserVisibleHint has created it.
     */
    private void onAddRecordClick(View view) {
		VdsAgent.lambdaOnClick(view);
    	if (!ButtonClickUtil.isFastDoubleClick(view)) {
			FloatControllerService.startFloatService(activity, false, 14);

			StatisticsUtil.onEvent(activity, "record", EventContants.getAddRecordEvent());
			if (activity instanceof RecordHomeActivity && getParentFragment() != null
					&& ((NourishRecordFragment) getParentFragment()).getTabIndex() == 0) {
				boolean isDayChanged = false;
				if (statusChangeHelper != null) {
					isDayChanged = statusChangeHelper.checkDayChangeStatus();
					if (isDayChanged) {
						onBackToToday();
					}
				}
				if (isDayChanged) {
					((RecordHomeActivity) activity).setSelectedTime(DateTimeUtil.getCurrentTimestamp());
				}
				((RecordHomeActivity) activity).showRecordDialog();
			} else if (activity instanceof MainActivity) {
				boolean isDayChanged = false;
				if (statusChangeHelper != null) {
					isDayChanged = statusChangeHelper.checkDayChangeStatus();
					if (isDayChanged) {
						onBackToToday();
					}
				}
				if (bottomSheetDialog != null) {
					if (bottomSheetDialog.getWindow() != null && isDayChanged) {
						View contentView = bottomSheetDialog.getWindow().findViewById(R.id.record_view);
						if (contentView instanceof RecordTypeSelectView) {
							((RecordTypeSelectView) contentView).setSelectTimeMillis(DateTimeUtil.getCurrentTimestamp());
						}
					}
					bottomSheetDialog.show();
					VdsAgent.showDialog(bottomSheetDialog);
				}
			}
		}
    }

    @Override
    public void onBackToToday() {
        StatisticsUtil.onEvent(activity, "record", "记录首页日历回今天点击");

        long now = System.currentTimeMillis();

        int pos = getPagePosition(now);
        if (viewPager != null && pos != viewPager.getCurrentItem()) {
            refreshDate(now);
        }
    }

	/**
	 * Each timer callback here and below is delegated unchanged to FetalMovementTimerHelper, with
	 * this fragment as the target.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		FetalMovementTimerHelper.dispatchTick(this, millisUntilFinished);
	}

	public void onDayLogUpdated(GetDayLog.DayLog log, boolean addLog) {
	}

	public void onDayLogSaved(GetDayLog.DayLog log) {
	}

	/**
	 * Finds the page for the log's event time and passes the log to it. getItem may return a new
	 * fragment that is not yet attached when that page has no existing child.
	 */
	@Override
	public void onRecordStarted(GetDayLog.DayLog log) {
		if (log == null) {
			return;
		}
		final int pos = getPagePosition(APIUtils.getTimeByFormat(log.getEventTime()));

		if (pagerAdapter != null) {
			DailyRecordFragment fragment = (DailyRecordFragment) pagerAdapter.getItem(pos);
			if (fragment != null) {
				fragment.updateLogStatus(log);
			}
		}
	}

	@Override
	public void onRecordUpdated(GetDayLog.DayLog log) {
		log.setBackgroundRunning(false);
		onRecordStarted(log);
	}

	private StatusChangeHelper statusChangeHelper;

	/**
	 * A sticky event is delivered on registration. While the activity is paused, the event is
	 * removed unprocessed. After processing, it is removed as well, so it is handled once.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void showFoodTagCheckDialog(FoodTagCheckEvent event) {
		if (activity instanceof BaseActivity){
			boolean paused = ((BaseActivity)activity).isPaused();
			if (paused) {
				LogUtil.i(TAG, "showFoodTagCheckDialog paused, remove event. Context : " + activity);
				EventBusUtil.removeStickyEvent(event);
				return;
			}
		}
		if (event != null) {
			// The dialog appears only when the parsed response lists at least one food material
			// without a tag. The event is removed whether or not the dialog was shown.
			FoodRequest.AddFoodRspInfo response = Util.parseJson(event.getTag(), FoodRequest.AddFoodRspInfo.class);
			if (response != null && response.getData() != null
					&& Util.getCount(response.getData().getNoTagFoodMaterialsList()) > 0) {
				FoodMarkUtils.showFoodMarkDialog(activity, response.getData().getNoTagFoodMaterialsList(),
						true, false, false, 2);
			}
			LogUtil.i(TAG, "showFoodTagCheckDialog process event. Context : " + activity);
			EventBusUtil.removeStickyEvent(event);
		}
	}

	/**
	 * Compares year, month and day in the default time zone. Both months get +1, so the shift
	 * cancels out: today at 23:59 returns true and tomorrow at 00:00 returns false.
	 */
	public boolean isTimestampToday(long paramLong) {
		Calendar localCalendar = Calendar.getInstance();
		localCalendar.setTimeInMillis(System.currentTimeMillis());
		int i = localCalendar.get(Calendar.YEAR);
		int j = 1 + localCalendar.get(Calendar.MONTH);
		int k = localCalendar.get(Calendar.DAY_OF_MONTH);
		localCalendar = Calendar.getInstance();
		localCalendar.setTimeInMillis(paramLong);
		int q = localCalendar.get(Calendar.YEAR);
		int q1 = localCalendar.get(Calendar.MONTH);
		return (i == q) && (j == (1 + q1)) && (k == localCalendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Only the day change matters here; it returns the pager to today once the adapter exists.
	 */
	private void onStatusChanged(boolean isDayChanged, boolean isWeekDayChanged, boolean isMonthChanged, boolean isYearChanged, boolean isKitkatWithin, boolean pausedTooLong, boolean isLollipopOrHigher) {
		if (isDayChanged && pagerAdapter != null) {
			onBackToToday();
		}
	}

	/**
	 * Tapping the title only refreshes the calendar view's state.
	 */
	private void onTitleViewClick(View view){
		VdsAgent.lambdaOnClick(view);
		LogUtil.i(TAG,"mTitleView onClick");
		if (null != calendarView) {
			calendarView.update();
		}
	}

	/**
	 * Ignores fast double taps and opens the pregnancy analysis or the main analysis according to
	 * ProfileUtil's pregnancy state.
	 */
	private void onStatisticLeftClick(View v) {
		VdsAgent.lambdaOnClick(v);
		if (!ButtonClickUtil.isFastDoubleClick(v)) {
			StatisticsUtil.onEvent(activity, "record", EventContants.getRecordStatisticsEvent());
			if(ProfileUtil.isPregnant(activity))
			{
				RouterUtil.openPregnancyAnalysis();
			}else
			{
				RouterUtil.openAnalysisMain();

			}
		}
	}

	private void onCalendarAreaClick(View v) {
		VdsAgent.lambdaOnClick(v);
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		StatisticsUtil.onEvent(activity, "record", "记录首页标题日历点击");
		// Opens the calendar on the day of the current page, worked out the same way as in
		// onPageSelected.
		calendarView.initCalendar(this, currentTimestamp + (long) (viewPager.getCurrentItem() - centerPageIndex) * 86400000L);
	}

	/**
	 * Set once the user picks a day in the week strip.
	 */
	private boolean userSelected;

	private void setUserSelected(boolean userSelected) {
		this.userSelected = userSelected;
	}

	/**
	 * A week strip tap marks the choice as the user's own, then jumps to that day.
	 */
	private void onWeekItemClick(long ts) {
	    setUserSelected(true);
		refreshDate(ts);
	}

	/**
	 * Redraws the current page once after a birthday change, since the age labels depend on it,
	 * then clears the global flag. The calendar is refreshed in either case.
	 */
	public void refreshAfterBirthdayChange() {
		if (UserInforUtil.sIsBirthDayChanged) {
			refreshDate(currentTimestamp + (long) (viewPager.getCurrentItem() - centerPageIndex)
					* 86400000L);
			UserInforUtil.sIsBirthDayChanged = false;
		}
		if (null != calendarView) {
			calendarView.update();
		}
	}

	/**
	 * Ignores fast double taps and needs an attached activity before opening the tip screen and
	 * logging the tap.
	 */
	private void onTipRecordClick(View v) {
		VdsAgent.lambdaOnClick(v);
		if (!ButtonClickUtil.isFastDoubleClick(v)) {
			if (getActivity() != null) {
				NewRecordTipActivity.start(this, REQUEST_CODE_RECORD_TIP);
				StatisticsUtil.onEvent(getActivity(), "record", "记录首页育学园提示入口点击");
			}
		}
	}

	@Override
	public void updateCountAndTimeInfo(String timeInfo, int eventType) {
		FetalMovementTimerHelper.dispatchCountAndTimeInfo(this, timeInfo, eventType);
	}

	@Override
	public void onFinish() {
		FetalMovementTimerHelper.dispatchStart(this);
	}

	/**
	 * Dismissing the MainActivity sheet starts the float service again with flag true and code 14.
	 */
	private  void onBottomSheetDismissed(DialogInterface dialog){
		FloatControllerService.startFloatService(activity, true, 14);
	}

	private UserTaskControl userTaskControl;

	@Override
	public void doTask() {
		if (userTaskControl != null) {
			userTaskControl.checkTaskStatus(null);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (statusChangeHelper != null) {
			statusChangeHelper.onHiddenChanged(hidden);
		}
	}

	/**
	 * On connect it keeps the service and adds this fragment as its fetal listener; onDestroy
	 * removes the listener before unbinding.
	 */
	private ServiceConnection floatServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			floatService = ((FloatControllerService.FloatServiceBinder) service).getService();
			floatService.addFetalListener(RecordFragment.this);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	/**
	 * Returns the source passed to refreshDateWithSource while that call is running, and 0
	 * otherwise.
	 */
	public int getSelectSource() {
		return selectSource;
	}

}
