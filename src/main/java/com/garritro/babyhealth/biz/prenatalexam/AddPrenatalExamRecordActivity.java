/*
 * Screen for adding a prenatal exam record: the user picks an exam type and a date, then save
 * uploads the image at mPath and sends an AddPrenatalExamRecord request carrying the returned
 * link. The type, timestamp string and raw millis are shared fields, filled by the type buttons
 * and the picker callbacks and read by the upload and success paths. Save stays disabled until a
 * type and a time are chosen. It is disabled again while uploading and re-enabled when the request
 * fails or returns. On success the time is remembered per user, an event with the new record is
 * posted and the screen closes.
 */
package com.garritro.babyhealth.biz.prenatalexam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.prenatalexam.AddPrenatalExamRecord;
import com.garritro.babyhealth.api.prenatalexam.FindPrenatalExamRecordList;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.biz.upload.UploadResultNotifier;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

@Route(path = "/antenatal/add_prenatal_exam_record")
public class AddPrenatalExamRecordActivity extends BaseActivity implements TimerPickerFragment.OnConfirmListener,
		APIBase.ResponseListener<AddPrenatalExamRecord.AddPrenatalExamRecordRsp> {

	/**
	 * Set from the "path" extra, either by ARouter injection or by startWithContent; it is the
	 * file uploaded on save.
	 */
	@Autowired(name = "path")
	protected String mPath;

	private String formattedDate;

	/**
	 * -1 means no type is chosen yet; onTypeClick sets 1, 2 or 3.
	 */
	private int examType = -1;

	private TimerPickerFragment timePicker;

	private ViewGroup typeContainer;

	private TextView timeView;

	private int userId;

	/**
	 * 0 means nothing was restored or picked; onCreate then opens the picker at the current time.
	 */
	private long selectedTime = 0;

	private Button saveButton;

	/**
	 * Only ever enables the button. It needs a chosen type and a time view that no longer shows
	 * the select placeholder, so once both are set the button stays enabled.
	 */
	private void refreshSaveEnabled() {
		if (examType >= 0 && !getString(R.string.select_text).equals(timeView.getText().toString())) {
			setSaveEnabled(true);
		}
	}

	@Override
	public Object getTitleString() {
		return "添加产检单";
	}

	@Override
	public void onFailureWithException(String tag, Exception e) {
		ResponseErrorNotifier.notifyError(this, tag, e);
	}

	public static void startWithContent(Context context, String path) {
		Intent intent = new Intent(context, AddPrenatalExamRecordActivity.class);
		intent.putExtra("path", path);
		context.startActivity(intent);
	}

	/**
	 * Blanks this user's remembered exam time so the next onCreate falls back to now; for user 42
	 * the key is "user_id_tag_42_prenatal". It writes only when a value exists.
	 */
	public static void clearSavedRecord(Context context) {
		String key = "user_id_tag_" + ProfileUtil.getUserId(context) + "_prenatal";
		if (!TextUtils.isEmpty(ProfileUtil.getKeyValue(key))) {
			ProfileUtil.setKeyValue(key, "");
		}
	}

	private void setSaveEnabled(boolean enable) {
		if (saveButton != null) {
			saveButton.setEnabled(enable);
		}
	}

	/**
	 * Both picker callbacks end here. The raw millis are kept for saving and the week count, the
	 * view shows the formatted date, and formattedDate is the timestamp string sent with the
	 * request.
	 */
	private void setSelectedTime(long millis) {
		selectedTime = millis;
		if (timeView != null) {
			timeView.setText(Util.getFormatDateString(this.getResources().getString(R.string.year_month_day_time_format), millis));
		}

		formattedDate = APIUtils.getFormattedTimeStamp(millis);

		refreshSaveEnabled();
	}

	/**
	 * Does nothing without a network. Disabling save first blocks a second submission while the
	 * upload and request are running.
	 */
	private void uploadAndSave() {
		if (this.isNetworkAvailable(true)) {
			setSaveEnabled(false);

			UploadUtil.uploadFile(mContext, "app_inspection",
					new UploadMediaInfo(0, mPath), true, new UploadResultListener() {

						@Override
						public void complete(boolean success, String link, String key) {
							if (success) {
								// The uploaded link becomes the record's image; the response
								// arrives in this activity's onSuccess or onFailure.
								new AddPrenatalExamRecord(examType, formattedDate, null, link).requestWithoutLoading(AddPrenatalExamRecordActivity.this);
							} else {
								// Posted to the UI thread because the error path touches the
								// loading dialog, a toast and the button.
								runOnUiThread(()->showUploadError());
							}
						}

						@Override
						public void complete(boolean success, String link, String imageLabels, String key) {
							// The remaining callbacks only forward to UploadResultNotifier with
							// this listener.
							UploadResultNotifier.notifyCompleteWithKeys(this, success, link, imageLabels, key);
						}

						@Override
						public void listComplete() {
							UploadResultNotifier.notifyListComplete(this);
						}

						@Override
						public void updateProgress(int percent) {
							UploadResultNotifier.notifyProgress(this, percent);
						}

						private void showUploadError() {
							DialogUtil.dismissLoadingDialog(mContext);
							ToastUtil.show(mContext, "上传图片失败，请检查网络或稍后再试");
							setSaveEnabled(true);
						}
					}, true);
		}
	}

	@Override
	public void initRightButton(Button rightButton) {
		super.initRightButton(rightButton);
		rightButton.setText(R.string.save);
		saveButton = rightButton;
		// Starts disabled until both a type and a time are picked.
		setSaveEnabled(false);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				// The fast double-click guard keeps one tap from starting two uploads.
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					uploadAndSave();
				}
			}
		});
	}

	@Override
	public int getContentView() {
		return R.layout.add_prenatal_exam_record;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userId = ProfileUtil.getUserId(mContext);
		// Restores the last saved exam time for this user so the picker opens on it.
		String saved = ProfileUtil.getKeyValue("user_id_tag_" + userId + "_prenatal");

		if (!TextUtils.isEmpty(saved)) {
			selectedTime = Util.parseLong(saved);
		}

		// Example: with no saved value, selectedTime stays 0 and the picker starts at
		// System.currentTimeMillis().
		long currentTime = selectedTime != 0 ? selectedTime : System.currentTimeMillis();
		timePicker = Util.getTimerPickerFragmentBySetTime(currentTime);

		add(R.id.date_picker, timePicker, "date_picker");

		// Registers this activity so picks arrive in updateSelectTime or updateTime.
		timePicker.setConfirmListener(true, this);
		timePicker.disableTimeRange();
		timePicker.setRangeRecentYear();

		typeContainer = (ViewGroup) findViewById(R.id.type_view);
		timeView = (TextView) findViewById(R.id.time);
	}

	@Override
	public void onSuccess(AddPrenatalExamRecord.AddPrenatalExamRecordRsp result, String tag, String msg, String errorCode, boolean cache) {
		DialogUtil.dismissLoadingDialog(this.mContext);
		setSaveEnabled(true);
		// The save steps run only when cache is true; otherwise the screen stays open with save
		// re-enabled.
		if (cache) {
			ToastUtil.show(mContext, R.string.save_success);
			// Remembered so the next add screen opens on this date.
			ProfileUtil.setKeyValue("user_id_tag_" + userId + "_prenatal", selectedTime + "");
			// The week uses integer division, so 200 pregnant days gives week 28.
			EventBusUtil.post(new FindPrenatalExamRecordList.PrenatalExamRecord(result.getId(), BabyDateUtil.getPregnantDays(selectedTime) / 7, result.getPic(), examType));
			finish();
		}
	}

	@Override
	public void onFailure(int failCode, String msg) {
		DialogUtil.dismissLoadingDialog(mContext);
		setSaveEnabled(true);
		ToastUtil.show(mContext, "系统繁忙，请稍候重试");
	}

	public void onTimeSelectClick(View view) {
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			timePicker.showWheelDialog();
		}
	}

	/**
	 * Maps the clicked id to type 1, 2 or 3; any other id leaves examType unchanged but still
	 * restyles the buttons.
	 */
	public void onTypeClick(View view) {
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			int id = view.getId();
			switch (id) {
				case R.id.BC:
					examType = 1;
					break;
				case R.id.hyd:
					examType = 2;
					break;
				case R.id.other:
					examType = 3;
					break;
			}
			// Only tagged BaseTextView children are restyled: the clicked one becomes white on the
			// common shape and the rest become c4 on transparent. Untagged children are left
			// alone.
			for (int i = 0; i < typeContainer.getChildCount(); i++) {
				View childView = typeContainer.getChildAt(i);
				if (childView != null) {
					String tag = (String) childView.getTag();
					if (!TextUtils.isEmpty(tag)) {
						if (childView instanceof BaseTextView) {
							if (childView.getId() == id) {
								((TextView) childView).setTextColor(getResources().getColor(R.color.white));
								childView.setBackgroundResource(R.drawable.shape_corner6_common);
							} else {
								((TextView) childView).setTextColor(SkinCompatResources.getInstance().getColor(R.color.c4));
								childView.setBackgroundResource(R.drawable.shape_corner6_transparent);
							}
						}
					}
				}
			}

			refreshSaveEnabled();
		}
	}

	@Override
	public void updateSelectTime(long selectedTimeInMills, boolean isFromUser) {
		setSelectedTime(selectedTimeInMills);
	}

	@Override
	public void updateTime(long selectedTimeInMills, int hours, int minutes, int seconds, int amOrPm, int timePeriod) {
		setSelectedTime(selectedTimeInMills);
	}
}
