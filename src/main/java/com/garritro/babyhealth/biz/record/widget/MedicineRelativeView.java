/*
 * A form section for a medicine-or-temperature record. The user taps one of the tagged type
 * options; the options and the tip then hide, and a detail area shows a medicine selector and a
 * dosage-or-temperature item. Tapping that item opens a temperature picker or a capacity picker.
 * Each picker reports back through one of the two updateValue callbacks, which format the choice
 * into mCapacity and keep the picker position for the next opening. initDosageDefault parses a
 * saved string back into those positions, and updateViewByType and updateVisibilityByType restore
 * a type without taps. Views are looked up in onFinishInflate, so methods that touch them need
 * inflation to have run first.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.MedicineCapacityUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TemperaturePickerUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MedicineRelativeView extends BaseLinearLayout implements View.OnClickListener, TemperaturePickerUtil.OnTemperaturePickerListener, MedicineCapacityUtil.OnMedicinePickerUpdateListener {

	/**
	 * Type codes, compared with the integer parsed from each option view's tag in onClick;
	 * MEDICINE_SYMPTOM hides the detail area instead of showing it.
	 */
	public final static int MEDICINE_SYMPTOM = 1;
	public final static int MEDICINE_ADD = 2;
	public final static int MEDICINE_TEMPERATURE = 3;

	private int mMedicineType = MEDICINE_SYMPTOM;

	private OnMedicineTypeSelectListener mListener;

	private TextView mTip;

	private RelativeLayout mTypeParentView;

	private View mDetailView;

	private TextItemView mAddMedicineItem;

	private TextItemView mCapacityItem;

	/**
	 * Formatted result of the last pick, for example "2 + 1/2" plus a unit, or "37.5"; it becomes
	 * null when the capacity picker reports both wheels empty.
	 */
	private String mCapacity;

	// 默认温度
	private final static int DEFAULT_TEMP_MAIN = 37;
	private final static int DEFAULT_TEMP_SUB = 0;
	/**
	 * Starting wheel positions for the temperature picker, replaced by each confirmed pick and by
	 * initDosageDefault.
	 */
	private int mDefMainTemp = DEFAULT_TEMP_MAIN, mDefSubTemp = DEFAULT_TEMP_SUB;
	private View mLine;
	/**
	 * Passed to RecordUtil.setViewsEnabled with true once a temperature has been picked.
	 */
	private View[] mRelativeView;

	private Activity mAttachedActivity;

	/**
	 * Three capacity-picker positions in the order main, sub, shape; allocated in onFinishInflate
	 * and later replaced by the array the picker returns.
	 */
	private int[] mDefault;

	public String getCapacityOrTemperature() {
		return mCapacity;
	}

	public String getMedicineName() {
		// Before inflation there is no item, and a single space is returned instead of null.
		return mAddMedicineItem == null ? " " : mAddMedicineItem.getValueString();
	}

	public int getMedicineType() {
		return mMedicineType;
	}

	/**
	 * Turns strings in the form the updateValue callbacks build back into picker positions;
	 * MEDICINE_SYMPTOM is ignored.
	 */
	public void initDosageDefault(int medicineType, String capacity) {
		if (MEDICINE_TEMPERATURE == medicineType) {
			// Expects a dotted value: "37.5" gives main 37 and sub 5; a value without a dot has no
			// second element, and the index access throws.
			String[] temp = capacity.split("\\.");
			mDefMainTemp = Util.parseInt(temp[0]);
			mDefSubTemp = mDefSubTemp == 0 ? DEFAULT_TEMP_MAIN : mDefSubTemp;
			mDefSubTemp = Util.parseInt(temp[1]);
		} else if (MEDICINE_ADD == medicineType) {
			// Drops the one-character unit, then splits on " + ": "2 + 1/2X" gives "2" for main
			// and "1/2" for the sub lookup.
			String temp = capacity.substring(0, capacity.length() - 1);
			String[] caps = temp.split(" \\+ ");
			int mainIndex = 0, subIndex = 0, shapeIndex = 0;
			if (caps.length > 1) {
				mainIndex = Util.parseInt(caps[0]);
				subIndex = MedicineCapacityUtil.getSubValueIndex(caps[1]);
			} else {
				// A single part counts as a fraction or decimal when it holds "/" or ".", so
				// "1/2X" sets only sub and "3X" sets only main.
				if (temp.contains("/") || temp.contains(".")) {
					subIndex = MedicineCapacityUtil.getSubValueIndex(caps[0]);
				} else {
					mainIndex = Util.parseInt(caps[0]);
				}
			}

			// The final character is the unit, looked up as the shape position.
			shapeIndex = MedicineCapacityUtil.getShapeValueIndex(capacity.substring(capacity.length() - 1, capacity.length()));
			// Before onFinishInflate the array does not exist, so the parsed positions are
			// dropped.
			if (mDefault != null) {
				mDefault[0] = mainIndex;
				mDefault[1] = subIndex;
				mDefault[2] = shapeIndex;
			}
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		String tag = (String) v.getTag();
		// Taps that come too fast are dropped, but the analytics calls above have already run.
		if (!ButtonClickUtil.isFastDoubleClick(v)) {
			switch (v.getId()) {
			case R.id.add_medicine:
				if (mAttachedActivity != null) {
					// Nothing opens unless setAttachedActivity was called first.
					RouterUtil.openAddMedicine(mAttachedActivity, false, 1004);
				}
				break;
			case R.id.medicine_capacity_or_temperature:
				// One item serves both types: temperature opens at the stored temperature, and any
				// other type opens the capacity picker seeded with mDefault.
				if (mMedicineType == MEDICINE_TEMPERATURE) {
					new TemperaturePickerUtil().setListener(this).showSinglePicker(getContext(), mDefMainTemp, mDefSubTemp);
				} else {
					new MedicineCapacityUtil().initDefaults(mDefault).init(getContext()).setListener(this).showSinglePicker(getContext());
				}
				break;
			default:
				// Remaining clicks come from the option children wired in onFinishInflate, whose
				// tag holds the type code as text; untagged views do nothing.
				if (!TextUtils.isEmpty(tag)) {
					int type = Util.parseInt(tag);
					// Without a listener the tap changes nothing, not even the layout.
					if (mListener != null) {
						if (type == MEDICINE_ADD) {
							mCapacityItem.setNameValue("本次用量", "");
							mCapacityItem.setHintValue("选填");
						} else if (type == MEDICINE_TEMPERATURE) {
							mCapacityItem.setNameValue("当前体温", "度");
							mAddMedicineItem.setVisibility(GONE);
							VdsAgent.onSetViewVisibility(mAddMedicineItem, GONE);
							mLine.setVisibility(GONE);
							VdsAgent.onSetViewVisibility(mLine, GONE);
						}
						mTip.setVisibility(GONE);
						VdsAgent.onSetViewVisibility(mTip, GONE);
						mTypeParentView.setVisibility(GONE);
						VdsAgent.onSetViewVisibility(mTypeParentView, GONE);
						if (type != MEDICINE_SYMPTOM) {
							mDetailView.setVisibility(VISIBLE);
							VdsAgent.onSetViewVisibility(mDetailView, VISIBLE);
						}
						// The type is stored before notifying, so the listener can read it through
						// getMedicineType.
						mMedicineType = type;
						mListener.onMedicineTypeChanged();
					}
				}
				break;
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mTip = findViewById(R.id.select_tip);
		mTypeParentView = findViewById(R.id.parent);
		// Only TextView children become type options; other children stay unclickable.
		if (mTypeParentView != null && mTypeParentView.getChildCount() > 0) {
			for (int i = 0; i < mTypeParentView.getChildCount(); i++) {
				View childAt = mTypeParentView.getChildAt(i);
				if (childAt instanceof TextView) {
					childAt.setOnClickListener(this);
				}
			}
		}

		mDetailView = findViewById(R.id.detail_view);

		mAddMedicineItem = findViewById(R.id.add_medicine);
		mAddMedicineItem.setNameValue("添加药品", "");
		mAddMedicineItem.setHintValue("请选择");
		mAddMedicineItem.setOnClickListener(this);

		mCapacityItem = findViewById(R.id.medicine_capacity_or_temperature);
		mCapacityItem.setOnClickListener(this);

		mLine = findViewById(R.id.add_short_line);

		mDefault = new int[] { 0, 0, 0 };
	}

	public void resetMedicineName() {
		mAddMedicineItem.updateValue("");
		mAddMedicineItem.setHintValue("请选择");
	}

	public void setAttachedActivity(Activity act) {
		mAttachedActivity = act;
	}

	public void setListener(OnMedicineTypeSelectListener listener) {
		mListener = listener;
	}

	public void setMedicineName(String medicineName) {
		mAddMedicineItem.updateValue(medicineName);
	}

	public void setRelativeView(View... views) {
		mRelativeView = views;
	}

	@Override
	public void updateValue(String item1WheelCurrent, String item2WheelCurrent, String unit, int[] indexs) {
		// "--" marks an empty wheel; the value is kept if at least one wheel holds a number.
		if (mCapacityItem != null && (!item1WheelCurrent.equals("--") || !item2WheelCurrent.equals("--"))) {
			mDefault = indexs;
			StringBuilder sb = new StringBuilder();
			boolean validItem1 = false;
			if (!item1WheelCurrent.equals("--")) {
				sb.append(item1WheelCurrent);
				validItem1 = true;
			}
			if (!item2WheelCurrent.equals("--")) {
				// With both wheels set, "2" and "1/2" with unit "X" become "2 + 1/2X", the form
				// initDosageDefault splits again.
				if (validItem1) {
					sb.append(" + ").append(item2WheelCurrent);
				} else {
					sb.append(item2WheelCurrent);
				}
			}
			sb.append(unit);

			mCapacity = sb.toString();
			mCapacityItem.updateValue(mCapacity);
		} else {
			// Both wheels empty clears the shown value, restores the hint and sets mCapacity to
			// null.
			if (mCapacityItem != null) {
				mCapacityItem.updateValue("");
				mCapacityItem.setHintValue("选填");
				mCapacity = null;
			}
		}
	}

	@Override
	public void updateValue(int mainTemp, int subTemp) {
		// Ignored unless the current type is temperature; picking 37 and 5 stores "37.5" and shows
		// it with the unit suffix.
		if (mMedicineType == MEDICINE_TEMPERATURE && mCapacityItem != null) {
			mCapacity = mainTemp + "." + subTemp;
			mDefMainTemp = mainTemp;
			mDefSubTemp = subTemp;
			mCapacityItem.updateValue(mCapacity + "度");

			RecordUtil.setViewsEnabled(mRelativeView, true);
		}
	}

	/**
	 * Switches the layout to a type without calling the listener; for MEDICINE_ADD any chosen
	 * medicine name is cleared.
	 */
	public void updateViewByType(int type) {
		mMedicineType = type;
		if (type == MEDICINE_ADD) {
			mCapacityItem.setNameValue("本次用量", "");
			mCapacityItem.setHintValue("选填");
			resetMedicineName();
			mAddMedicineItem.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mAddMedicineItem, View.VISIBLE);
			mLine.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mLine, View.VISIBLE);
		} else if (type == MEDICINE_TEMPERATURE) {
			mCapacityItem.setNameValue("当前体温", "度");
			mAddMedicineItem.setVisibility(GONE);
			VdsAgent.onSetViewVisibility(mAddMedicineItem, GONE);
			mLine.setVisibility(GONE);
			VdsAgent.onSetViewVisibility(mLine, GONE);
		}
		mTip.setVisibility(GONE);
		VdsAgent.onSetViewVisibility(mTip, GONE);
		mTypeParentView.setVisibility(GONE);
		VdsAgent.onSetViewVisibility(mTypeParentView, GONE);
		mDetailView.setVisibility(type == MEDICINE_SYMPTOM ? GONE : VISIBLE);
		VdsAgent.onSetViewVisibility(mDetailView, type == MEDICINE_SYMPTOM ? GONE : VISIBLE);
	}

	public void updateVisibility(boolean visible) {
		setVisibility(visible ? VISIBLE : GONE);
		VdsAgent.onSetViewVisibility(this, visible ? VISIBLE : GONE);
	}

	/**
	 * Restores a saved record without notifying the listener; picker positions stay as they are
	 * unless initDosageDefault is also called.
	 */
	public void updateVisibilityByType(int type, String medicineName, String capacity) {
		if (type == MEDICINE_ADD) {
			mAddMedicineItem.updateValue(medicineName);

			mCapacityItem.setNameValue("本次用量", "");

			if (TextUtils.isEmpty(capacity)) {
				mCapacityItem.setHintValue("选填");
			} else {
				mCapacity = capacity;
				mCapacityItem.updateValue(mCapacity);
			}
		} else if (type == MEDICINE_TEMPERATURE) {
			// For temperature, the value with its unit goes in as the second argument of
			// setNameValue.
			mCapacity = capacity;
			mCapacityItem.setNameValue("当前体温", mCapacity + "度");
			mAddMedicineItem.setVisibility(GONE);
			VdsAgent.onSetViewVisibility(mAddMedicineItem, GONE);
			mLine.setVisibility(GONE);
			VdsAgent.onSetViewVisibility(mLine, GONE);
		}

		mTip.setVisibility(GONE);
		VdsAgent.onSetViewVisibility(mTip, GONE);
		mTypeParentView.setVisibility(GONE);
		VdsAgent.onSetViewVisibility(mTypeParentView, GONE);
		if (type != MEDICINE_SYMPTOM) {
			mDetailView.setVisibility(VISIBLE);
			VdsAgent.onSetViewVisibility(mDetailView, VISIBLE);
		} else {
			mDetailView.setVisibility(GONE);
			VdsAgent.onSetViewVisibility(mDetailView, GONE);
		}
		mMedicineType = type;
	}

	public MedicineRelativeView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor, used when inflating from XML, starts the view hidden;
	 * updateVisibility shows it.
	 */
	public MedicineRelativeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
		VdsAgent.onSetViewVisibility(this, GONE);
	}

	/**
	 * Called after a tap on a type option has changed getMedicineType.
	 */
	public interface OnMedicineTypeSelectListener {
		public void onMedicineTypeChanged();
	}
}
