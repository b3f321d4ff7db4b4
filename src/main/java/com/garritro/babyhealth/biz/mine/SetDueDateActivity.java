/*
 * Lets the user choose a due date and submit it. The date starts from
 * BabyDateUtil.updateTime(DUE_DATE_OFFSET_DAYS) and can be replaced by the wheel picker through
 * updateTime or by the date calculator result in onActivityResult; both write the shared dueDate
 * string, which the right button sends through updateDueDate. In the success callback, guarded by
 * its cached flag, the date is stored locally as expected date and baby birthday, the user status
 * is set, a personal info update is broadcast and the screen closes.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.babyhealth.api.home.UpdateExpectedDay;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

/**
 * Desc: 设置预产期
 */

public class SetDueDateActivity extends BaseActivity implements TimerPickerFragment.OnConfirmListener {

	/**
	 * Offset in days used both for the default date via BabyDateUtil.updateTime and by
	 * datePicker.addDays, so the label and the picker start from the same date.
	 */
	private static final int DUE_DATE_OFFSET_DAYS = 245;

	public static final int REQUEST_CODE_CALCULATOR = 1;

	private RelativeLayout dueDateLayout;
	private TextView dueDateText;
	private TextView calculatorLink;
	private TimerPickerFragment datePicker;
	/**
	 * Timestamp string sent to the server: a date, a space, then a time; only the part before the
	 * space is shown.
	 */
	private String dueDate;

	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SetDueDateActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_set_due_date;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The picker is added to its container here and reports confirmed picks to updateTime.
		datePicker = Util.getCurrentTimerPickerFragment();
		addFragment(R.id.edit_yuchandate_picker, datePicker, "edit_yuchandate_picker");
		datePicker.setConfirmListener(true, this);
		dueDateLayout = (RelativeLayout) findViewById(R.id.switch_yuchanqilayout);
		dueDateText = (TextView) findViewById(R.id.yuchanqibt);
		calculatorLink = (TextView) findViewById(R.id.datejs);

		// Label and dueDate are computed from the same offset so the default shown matches what
		// would be submitted.
		dueDateText.setText(DateTimeUtil.dateToStr(BabyDateUtil.updateTime(DUE_DATE_OFFSET_DAYS)));
		dueDate = APIUtils.getFormattedTimeStamp(BabyDateUtil.updateTime(DUE_DATE_OFFSET_DAYS));

		dueDateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Each open resets the picker's range and offset before showing the wheel.
				datePicker.disableTimeRange();
				datePicker.setRangeRecentYear();
				datePicker.addDays(DUE_DATE_OFFSET_DAYS);
				datePicker.showWheelDialog();
			}
		});

		calculatorLink.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				RouterUtil.openDateCalculator(SetDueDateActivity.this, REQUEST_CODE_CALCULATOR);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful calculator result carrying data replaces the date; a cancel keeps the
		// previous choice.
		if (requestCode == REQUEST_CODE_CALCULATOR && RESULT_OK == resultCode && data != null) {
			// The calculator returns only a date, so midnight is appended to match the timestamp
			// format; a result date D becomes "D 00:00:00".
			dueDate = data.getStringExtra("resultDate") + " 00:00:00";
			dueDateText.setText(data.getStringExtra("resultDate"));
		}
	}

	@Override
	public void updateTime(long day, int hour, int minute, int month, int year,
						  int type) {
		dueDate = APIUtils.getFormattedTimeStamp(day);
		// The label shows the text before the first space, the date without its time.
		dueDateText.setText(dueDate.split(" ")[0]);
	}

	private void updateDueDate(final String date) {
		UpdateExpectedDay updateExpectedDayRequest = new UpdateExpectedDay(date);
		// The failure callback does nothing, so the screen stays open and the user can submit
		// again.
		updateExpectedDayRequest.request(activity, new APIBase.ResponseListener<UpdateExpectedDay.ResponseData>() {
			@Override
			public void onSuccess(UpdateExpectedDay.ResponseData data, String url, String errorMsg, String failedCode, boolean cached) {
				if (cached) {
					StatisticsUtil.onEvent(activity, "user_home", "修改当前状态");
					UserInforUtil.sBirthChanged = true;
					ProfileUtil.setUserStatus(activity, 1);
					UserInforUtil.setBabyBirthday(SetDueDateActivity.this, date);
					UserInforUtil.setExpectedDate(SetDueDateActivity.this, date);
					ProfileUtil.setPreBirthday(date);
					BroadcastUtil.sendPersonalInfoUpdate(activity, true);
					FloatControllerService.startFloatService(activity, false, -1);
					ToastUtil.show(activity, "欢迎进入孕期版");
					finish();
				}
			}

			@Override
			public void onFailure(int code, String message) {
			}
		});
	}

	@Override
	public void initRightButton(Button mBottomButton) {
		super.initRightButton(mBottomButton);

		mBottomButton.setText("确定");
		mBottomButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Submits whatever dueDate holds at tap time: the default, a picker choice or a
				// calculator result.
				updateDueDate(dueDate);
			}
		});
	}

	@Override
	public Object getTitleString() {
		return "完善信息";
	}

	@Override
	public void updateSelectTime(long day, boolean calendar) {

	}
}
