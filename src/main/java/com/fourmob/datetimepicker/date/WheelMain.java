/*
 * Drives a set of year, month, day, hour and minute NumberPicker wheels found in a caller-supplied
 * view, and reads them back as a Date. The constructor stores the view and setDateRange can record
 * millisecond bounds. initPickers then looks up the wheels, seeds their values, fits the day wheel
 * to the month length and attaches listeners. getDate works only after initPickers has assigned
 * the pickers. The listeners share the cached bound fields and pull the wheels back to the range
 * ends when bounds are set. When showTime is false, the hour and minute wheels are hidden and
 * getDate uses midnight.
 */
package com.fourmob.datetimepicker.date;

import android.view.View;

import com.garritro.lib.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WheelMain {
	private View rootView;
	public int selectedField;

	/**
	 * Decides whether the hour and minute wheels are shown and whether getDate reads them.
	 */
	private boolean showTime;
	private int pendingYear = 0;
	private int pendingMonth = 0;

	private NumberPicker yearPicker;
	private NumberPicker monthPicker;
	private NumberPicker dayPicker;
	private NumberPicker hourPicker;
	private NumberPicker minutePicker;

	/**
	 * Static, so these limits are shared by every WheelMain. initPickers uses maxYearLimit as the
	 * year wheel's upper end unless a date range replaces it.
	 */
	private static int minYearLimit = 2010;
	private static int maxYearLimit = 2100;

	/**
	 * Hour and minute of maxDate, read only by the time listeners when the last day of the range
	 * is selected.
	 */
	private int maxHour = 0;
	private int maxMinute = 0;

	public WheelMain(View view,boolean showTime) {
		this.rootView = view;
		this.showTime = showTime;

		setView(view);
	}

	public static int getMaxYearLimit() {
		return maxYearLimit;
	}

	public static int getMinYearLimit() {
		return minYearLimit;
	}

	public static void setMaxYearLimit(int maxYearLimit) {
		WheelMain.maxYearLimit = maxYearLimit;
	}

	public static void setMinYearLimit(int minYearLimit) {
		WheelMain.minYearLimit = minYearLimit;
	}

	/**
	 * Joins the wheel values into text for the yyyy-MM-dd HH:mm pattern and parses it. For
	 * example, 2024, 3, 5 without time gives 2024-3-5 00:00; the numbers are not zero-padded, and
	 * parsing of numeric fields accepts that. A ParseException is printed and null is returned.
	 */
	public Date getDate() {
		try {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date result;
			StringBuffer sb = new StringBuffer();
			if (!showTime) {
				sb.append((yearPicker.getValue())).append("-").append((monthPicker.getValue()))
					.append("-").append((dayPicker.getValue())).append(" ").append("00:00");
			} else {
				sb.append((yearPicker.getValue())).append("-").append((monthPicker.getValue()))
					.append("-").append((dayPicker.getValue())).append(" ").append((hourPicker.getValue()))
					.append(":").append(minutePicker.getValue());
			}
			result = format.parse(sb.toString());
			return result;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public View getView() {
		return rootView;
	}

	/**
	 * Range bounds in epoch milliseconds. A minDate of zero or less means no range, and the year,
	 * month and day listeners skip all clamping in that case.
	 */
	private long minDate,maxDate;

	/**
	 * Calendar fields split out of the bounds by initPickers. Months are stored 1-based to match
	 * the month wheel.
	 */
	private int minYear,minMonth,minDay,maxYear,maxMonth,maxDay;

	/**
	 * 初始化年月日时分选择器
	 */
	public void initPickers(int year, int month, int day, int hour, int min) {
		// Month numbers as strings for 31-day and 30-day months. Any month in neither list, which
		// is February, goes to the leap-year test.
		final String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		final String[] months_little = { "4", "6", "9", "11" };
		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		// 年
		yearPicker = (NumberPicker) rootView.findViewById(R.id.year);
		yearPicker.setMaxValue(maxYearLimit);
		// The lower end is the current year minus YEAR_RANGE, not minYearLimit.
		yearPicker.setMinValue(Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR) - TimerPickerFragment.YEAR_RANGE);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setValue(year);

		// 有日期范围时，计算可选的最小和最大年月日
		if (minDate > 0) {
			Calendar minCalendar = Calendar.getInstance();
			minCalendar.setTimeInMillis(minDate);
			minYear = minCalendar.get(Calendar.YEAR);
			minMonth = minCalendar.get(Calendar.MONTH) + 1;
			minDay = minCalendar.get(Calendar.DAY_OF_MONTH);
			Calendar maxCalendar = Calendar.getInstance();
			maxCalendar.setTimeInMillis(maxDate);
			// With a range, the year wheel ends at the max year, but its lower end stays as set
			// above.
			yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
			maxYear = maxCalendar.get(Calendar.YEAR);
			maxMonth = maxCalendar.get(Calendar.MONTH) + 1;
			maxDay = maxCalendar.get(Calendar.DAY_OF_MONTH);
			maxHour = maxCalendar.get(Calendar.HOUR_OF_DAY);
			maxMinute = maxCalendar.get(Calendar.MINUTE);
		}

		NumberPicker.OnValueChangeListener yearValueChangeListener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Recomputes the day count for the shown month in the new year, so only February's
				// length can change. For example, 2024 or 2000 gives 29, while 1900 or 2023 gives
				// 28.
				if (list_big.contains(String.valueOf(monthPicker.getValue()))) {
					dayPicker.setMaxValue(31);
					dayPicker.setMinValue(1);
				} else if (list_little.contains(String.valueOf(monthPicker.getValue()))) {
					dayPicker.setMaxValue(30);
					dayPicker.setMinValue(1);
				} else {
					if ((newVal % 4 == 0 && newVal % 100 != 0) || (newVal % 400 == 0)) {
						dayPicker.setMaxValue(29);
						dayPicker.setMinValue(1);
					} else {
						dayPicker.setMaxValue(28);
						dayPicker.setMinValue(1);
					}
				}
				int monthVal = monthPicker.getValue();
				int dayVal = dayPicker.getValue();
				// A year at or below minYear snaps to it, and if the month is at or before
				// minMonth, the month is raised and possibly the day too. The max side works the
				// same way downward.
				if( minDate > 0 ) {
					if (newVal <= minYear) {
						yearPicker.setValue(minYear);
						if( monthVal <= minMonth ) {
							monthPicker.setValue(minMonth);
							if( dayVal < minDay) {
								dayPicker.setValue(minDay);
							}
						}
					} else if (newVal >= maxYear) {
						yearPicker.setValue(maxYear);
						if( monthVal >= maxMonth ) {
							monthPicker.setValue(maxMonth);
							if( dayVal >= maxDay) {
								dayPicker.setValue(maxDay);
							}
						}
					} else {
						yearPicker.setValue(newVal);
					}
				}
			}
		};

		yearPicker.setOnValueChangedListener(yearValueChangeListener);

		// 月
		monthPicker = (NumberPicker) rootView.findViewById(R.id.month);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		monthPicker.setFocusable(true);
		monthPicker.setFocusableInTouchMode(true);
		// month is 0-based as in Calendar, while the wheel shows 1 to 12, so 0 is displayed as 1.
		monthPicker.setValue(month + 1);
		NumberPicker.OnValueChangeListener monthValueChangeListener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (list_big.contains(String.valueOf(newVal))) {
					dayPicker.setMaxValue(31);
					dayPicker.setMinValue(1);
				} else if (list_little.contains(String.valueOf(newVal))) {
					dayPicker.setMaxValue(30);
					dayPicker.setMinValue(1);
				} else {
					// The leap-year test uses the year currently on the year wheel.
					if (((yearPicker.getValue()) % 4 == 0 && (yearPicker.getValue()) % 100 != 0) || ((yearPicker.getValue()) % 400 == 0)) {
						dayPicker.setMaxValue(29);
						dayPicker.setMinValue(1);
					} else {
						dayPicker.setMaxValue(28);
						dayPicker.setMinValue(1);
					}
				}
				int yearVal = yearPicker.getValue();
				int dayVal = dayPicker.getValue();
				// Only in the first or last year of the range is the month pulled to minMonth or
				// maxMonth, with the day moved along with it. In any other year the new value is
				// set back unchanged.
				if( minDate > 0 ) {
					if( yearVal == minYear ) {
						if (newVal <= minMonth) {
							monthPicker.setValue(minMonth);
							if (dayVal <= minDay) {
								dayPicker.setValue(minDay);
							}
						} else if( yearVal == maxYear ) {
							if (newVal >= maxMonth) {
								monthPicker.setValue(maxMonth);
								if (dayVal >= maxDay) {
									dayPicker.setValue(maxDay);
								}
							} else {
								monthPicker.setValue(newVal);
							}
						} else {
							monthPicker.setValue(newVal);
						}
					} else if( yearVal == maxYear ) {
						if (newVal >= maxMonth) {
							monthPicker.setValue(maxMonth);
							if (dayVal >= maxDay) {
								dayPicker.setValue(maxDay);
							}
						} else {
							monthPicker.setValue(newVal);
						}
					} else {
						monthPicker.setValue(newVal);
					}
				}
			}
		};
		monthPicker.setOnValueChangedListener(monthValueChangeListener);

		// 日
		dayPicker = (NumberPicker) rootView.findViewById(R.id.day);
		// Starts at 30, then is widened or narrowed from the initial month and year before
		// setValue, so that a day such as 31 fits.
		dayPicker.setMaxValue(30);
		dayPicker.setMinValue(1);
		dayPicker.setFocusable(true);
		dayPicker.setFocusableInTouchMode(true);
		if (list_big.contains(String.valueOf(month + 1))) {
			dayPicker.setMaxValue(31);
			dayPicker.setMinValue(1);
		} else if (list_little.contains(String.valueOf(month + 1))) {
			dayPicker.setMaxValue(30);
			dayPicker.setMinValue(1);
		} else {
			if (((year) % 4 == 0 && (year) % 100 != 0) || ((year) % 400 == 0)) {
				dayPicker.setMaxValue(29);
				dayPicker.setMinValue(1);
			} else {
				dayPicker.setMaxValue(28);
				dayPicker.setMinValue(1);
			}
		}
		dayPicker.setValue(day);
		NumberPicker.OnValueChangeListener dayValueChangeListener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Each day change resets the time wheels to the full day. The hour listener
				// narrows them again only on the last day of the range.
				hourPicker.setMinValue(0);
				hourPicker.setMaxValue(23);

				minutePicker.setMinValue(0);
				minutePicker.setMaxValue(59);

				int yearVal = yearPicker.getValue();
				int monthVal = monthPicker.getValue();
				// Raises the day to minDay in the first month of the range and lowers it to maxDay
				// in the last month. Otherwise the chosen day is kept.
				if (minDate > 0) {
					if (yearVal == minYear) {
						if (monthVal <= minMonth) {
							if (newVal <= minDay) {
								dayPicker.setValue(minDay);
							} else {
								dayPicker.setValue(newVal);
							}
						} else if (yearVal == maxYear && monthVal == maxMonth) {
							if (newVal > maxDay) {
								dayPicker.setValue(maxDay);
							} else {
								dayPicker.setValue(newVal);
							}
						} else {
							dayPicker.setValue(newVal);
						}
					} else if (yearVal == maxYear) {
						if (monthVal >= maxMonth) {
							if (newVal >= maxDay) {
								dayPicker.setValue(maxDay);
							} else {
								dayPicker.setValue(newVal);
							}
						} else {
							dayPicker.setValue(newVal);
						}
					} else {
						dayPicker.setValue(newVal);
					}
				}
			}
		};
		dayPicker.setOnValueChangedListener(dayValueChangeListener);
		// 时
		hourPicker = (NumberPicker) rootView.findViewById(R.id.hour);
		minutePicker = (NumberPicker) rootView.findViewById(R.id.min);
		// hourPicker and minutePicker are looked up even when hidden, because the day listener
		// touches them in both modes.
		if (showTime) {
			hourPicker.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(hourPicker, View.VISIBLE);
			minutePicker.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(minutePicker, View.VISIBLE);
			hourPicker.setMaxValue(23);
			hourPicker.setMinValue(0);
			hourPicker.setFocusable(true);
			hourPicker.setFocusableInTouchMode(true);
			hourPicker.setValue(hour);

			minutePicker.setMaxValue(59);
			minutePicker.setMinValue(0);
			minutePicker.setFocusable(true);
			minutePicker.setFocusableInTouchMode(true);
			minutePicker.setValue(min);

			// On the exact max day, the hour is capped at maxHour. For example, with a max of
			// 2025-06-30 14:45, choosing hour 16 snaps back to 14, and the minute is lowered to 45
			// if it was above.
			NumberPicker.OnValueChangeListener hourValueChangeListener = new NumberPicker.OnValueChangeListener() {
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
					int yearVal = yearPicker.getValue();
					int monthVal = monthPicker.getValue();
					int dayVal = dayPicker.getValue();
					if( maxYear > 0 && yearVal == maxYear && monthVal == maxMonth && dayVal == maxDay) {
						if( newVal >= maxHour ) {
							hourPicker.setValue(maxHour);
							if( minutePicker.getValue() >= maxMinute ) {
								minutePicker.setValue(maxMinute);
							}
						} else {
							hourPicker.setValue(newVal);
						}
					}
				}
			};
			hourPicker.setOnValueChangedListener(hourValueChangeListener);

			// The minute is capped only when both the date and the hour equal the maximum. On any
			// earlier hour every minute stays free.
			NumberPicker.OnValueChangeListener minuteValueChangeListener = new NumberPicker.OnValueChangeListener() {
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
					int yearVal = yearPicker.getValue();
					int monthVal = monthPicker.getValue();
					int dayVal = dayPicker.getValue();
					if( maxYear > 0 && yearVal == maxYear && monthVal == maxMonth && dayVal == maxDay) {
						if( hourPicker.getValue() != maxHour ) {
							return;
						}
						if( newVal > maxMinute ) {
							minutePicker.setValue(maxMinute);
						} else {
							minutePicker.setValue(newVal);
						}
					}
				}
			};
			minutePicker.setOnValueChangedListener(minuteValueChangeListener);
		} else {
			// Hides the time wheels and, if the layout has them, their unit labels. Each
			// visibility change is also passed to VdsAgent with the same view and value.
			hourPicker.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(hourPicker, View.GONE);
			minutePicker.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(minutePicker, View.GONE);
			View hourUnit = rootView.findViewById(R.id.hour_unit);
			View minUnit = rootView.findViewById(R.id.min_unit);
			if( hourUnit != null ) {
				hourUnit.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(hourUnit, View.GONE);
			}
			if( minUnit != null ) {
				minUnit.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(minUnit, View.GONE);
			}
		}
	}

	/**
	 * Only stores the bounds as epoch milliseconds. initPickers reads them with
	 * Calendar.setTimeInMillis, so call this first.
	 */
	public void setDateRange(long minDate,long maxDate) {
		this.minDate = minDate;
		this.maxDate = maxDate;
	}

	/**
	 * Replaces the root used by findViewById in later initPickers calls. Pickers already found
	 * keep pointing at the views of the old root.
	 */
	public void setView(View view) {
		this.rootView = view;
	}
}
