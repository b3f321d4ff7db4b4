/*
 * Calculates an expected due date from a picked date and hands it back to the caller as a
 * year-month-day string with month and day zero-padded. onCreate embeds the shared picker fragment
 * and registers the activity as its confirm listener, and tapping the birthday row opens the
 * picker's wheel dialog. When the picker reports a time through updateTime, the activity shows the
 * chosen date and stores the year, month and day that fall nine months plus seven days later in
 * shared fields. It then writes the formatted result onto the result button. Back, the left button
 * and the right button all go through finishWithResult, which returns that button text.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.util.Calendar;

@Route(path = "/reslogin/date_calculator")
public class DateCalculatorActivity extends BaseActivity implements TimerPickerFragment.OnConfirmListener {
	private RelativeLayout birthdayView;

	private String formattedTime;

	/**
	 * Day offset passed to the picker's addDays each time the birthday row is tapped, after the
	 * range has been reset.
	 */
	private int initialOffset = -5;

	private TextView dateTextView;

	private Button resultButton;

	private static final String resultDateKey = "resultDate";

	/**
	 * Due-date parts written by computeDueDate and read by formatResultDate; dueMonth is the
	 * zero-based Calendar month.
	 */
	private int dueYear;

	private int dueMonth;

	private int dueDay;

	private TimerPickerFragment timerPickerFragment;

	/**
	 * The result button's text is the answer: when it is non-empty it goes back as the resultDate
	 * extra with RESULT_OK, and when it is empty the activity closes without setting any result.
	 */
	private void finishWithResult() {
		if (!TextUtils.isEmpty(resultButton.getText().toString())) {
			Intent result = new Intent();
			result.putExtra(resultDateKey, resultButton.getText().toString());
			setResult(RESULT_OK, result);
			finish();
		} else {
			finish();
		}
	}

	@Override
	public void initLeftButton(Button btn) {
		super.initLeftButton(btn);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				finishWithResult();
			}
		});
	}

	@Override
	public void initRightButton(Button btn) {
		super.initRightButton(btn);
		btn.setText("完成");
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				finishWithResult();
			}
		});
	}

	@Override
	public Object getTitleString() {
		return "预产期计算器";
	}

	@Override
	public int getContentView() {
		return R.layout.activity_date_calculator;
	}

	/**
	 * Adds nine months and then seven days to the given epoch milliseconds. Calendar clamps the
	 * month step, so a day 31 that lands in a 30-day month becomes day 30 before the seven days
	 * are added. Example: month index 0, day 1 becomes month index 9, day 1, and then day 8.
	 */
	public void computeDueDate(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		calendar.add(Calendar.MONTH, 9);
		calendar.add(Calendar.DAY_OF_MONTH, 7);
		dueYear = calendar.get(Calendar.YEAR);
		dueMonth = calendar.get(Calendar.MONTH);
		dueDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		timerPickerFragment = Util.getCurrentTimerPickerFragment();
		add(R.id.date_picker, timerPickerFragment, "date_picker");
		timerPickerFragment.setConfirmListener(true, this);
		birthdayView = (RelativeLayout) findViewById(R.id.birthday_view);
		dateTextView = (TextView) findViewById(R.id.youdate);
		resultButton = (Button) findViewById(R.id.result);
		birthdayView.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				StatisticsUtil.onClick(arg0);
				timerPickerFragment.disableTimeRange();
				timerPickerFragment.setRangeRecentYear();
				timerPickerFragment.addDays(initialOffset);
				timerPickerFragment.showWheelDialog();
			}
		});
		setSwipeBackEnable(false);
		// The result button only displays the computed date, and disabling it keeps taps on it
		// from doing anything.
		resultButton.setEnabled(false);
	}

	@Override
	public void updateTime(long time, int year, int month, int day, int hour, int minute) {
		formattedTime = APIUtils.getFormattedTimeStamp(time);
		// Shows only the text before the first space of the formatted stamp; if there is no space,
		// the whole string is kept.
		dateTextView.setText(formattedTime.split(" ")[0]);
		computeDueDate(time);
		resultButton.setText(formatResultDate());
	}

	private String formatResultDate() {
		String resultDateText;
		// Zero-pads month and day to two digits after converting the month to one-based, and the
		// four branches cover each padded or unpadded pair. Example: dueMonth 9 and dueDay 8 take
		// the second branch and give year + "-10-08".
		if (dueMonth < 9 && dueDay > 9) {
			resultDateText = dueYear + "-0" + (dueMonth + 1) + "-" + dueDay;
		} else if (dueDay < 10 && dueMonth > 8) {
			resultDateText = dueYear + "-" + (dueMonth + 1) + "-0" + dueDay;
		} else if (dueMonth < 9 && dueDay < 10) {
			resultDateText = dueYear + "-0" + (dueMonth + 1) + "-0" + dueDay;
		} else {
			resultDateText = dueYear + "-" + (dueMonth + 1) + "-" + dueDay;
		}
		return resultDateText;
	}

	@Override
	public void updateSelectTime(long time, boolean confirm) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event finishes with the result and is consumed; repeated events from
		// a held key go to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// 按下的如果是BACK，同时没有重复
			finishWithResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLeftButtonClick(View v) {
		finishWithResult();
	}

	@Override
	public void onRightButtonClick(View v) {
		super.onRightButtonClick(v);
		finishWithResult();
	}
}
