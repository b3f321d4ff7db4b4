/*
 * Adds post-birth tabs after the 38 pregnancy tabs, labelled from BabyChangeUtil.RANGE_LABELS; the
 * premature setting adds one tab and shifts the label index, so getTabCount and getTabTitle must
 * read it the same way.
 */
package com.garritro.babyhealth.biz.pregnant.fragment;

import com.garritro.babyhealth.biz.pregnant.util.BabyChangeUtil;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;

/**
 * 妈妈的周tab
 */
public abstract class MomWeekTabFragment extends BasePregnantWeekTabFragment {
	private static final String TAG = MomWeekTabFragment.class.getSimpleName();

	@Override
	protected int getInitialTabIndex() {
		int position;
		if (ProfileUtil.isPregnant(activity)) {
			int days = BabyDateUtil.getPregnantDays();
			int week = (days + 6) / 7;
			if (week < 5) {
				position = 0;
			} else if (week < 41) {
				position = week - 4;
			} else {
				position = 41 - 4;
			}
			LogUtil.i(TAG, "run days[" + days + "] week[" + week + "] position[" + position + "]");
		} else {
			// After birth, the month code is used directly as the tab position, with no clamping
			// here.
			position = BabyChangeUtil.getBabyMonthCode();
			LogUtil.i(TAG, "position[" + position + "]");
		}
		return position;
	}

	@Override
	protected int getTabCount() {
		return UserInforUtil.getPrematureOpen() ? 58 : 57;
	}

	@Override
	protected CharSequence getTabTitle(int position) {
		if (position == 0) {
			return "孕4周以下";
		} else if (position > 41 - 5 && position < 41 - 3) {
			return "孕40周以上";
		} else if (position > 41 - 4) {
			if (UserInforUtil.getPrematureOpen()) {
				// Premature on: tab 38 reads label 0, tabs 38 to 50 get a corrected-age prefix,
				// and later tabs keep the same offset without it.
				if (position < 41 + 10) {
					return "矫正" + BabyChangeUtil.RANGE_LABELS[position - (41 - 3)];
				}
				return BabyChangeUtil.RANGE_LABELS[position - (41 - 3)];
			}
			// Premature off: tab 38 reads label 1, so label 0 only appears when the setting is on.
			return BabyChangeUtil.RANGE_LABELS[position - (41 - 4)];
		} else {
			return "孕" + (position + 3) + "-" + (position + 4) + "周";
		}
	}
}
