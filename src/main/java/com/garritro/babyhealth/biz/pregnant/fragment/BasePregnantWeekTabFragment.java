/*
 * Splits pregnancy into 38 pager tabs: tab 0 for under four weeks, tabs 1 to 36 for two-week
 * labels ending at weeks 5 to 40, and tab 37 for past forty weeks; the starting tab comes from the
 * current pregnancy day count.
 */
package com.garritro.babyhealth.biz.pregnant.fragment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.fragment.BasePagerCenterTabFragment;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;

public abstract class BasePregnantWeekTabFragment extends BasePagerCenterTabFragment {
	private static final String TAG = BasePregnantWeekTabFragment.class.getSimpleName();

	@Override
	protected int getInitialTabIndex() {
		if (ProfileUtil.isPregnant(activity)) {
			int days = BabyDateUtil.getPregnantDays();
			// Rounds days up to whole weeks, so 30 days gives (30 + 6) / 7 = 5, which lands on tab
			// 1.
			int week = (days + 6) / 7;
			int position;
			if (week < 5) {
				position = 0;
			} else if (week < 41) {
				position = week - 4;
			} else {
				position = 41 - 4;
			}
			LogUtil.i(TAG, "run days[" + days + "] week[" + week + "] position[" + position + "]");
			return position;
		} else {
			// When not pregnant, the pager opens on the last tab, 37.
			return 41 - 4;
		}
	}

	@Override
	protected CharSequence getTabTitle(int position) {
		if (position == 0) {
			return "孕4周以下";
		} else if (position > 41 - 5) {
			return "孕40周以上";
		} else {
			return "孕" + (position + 3) + "-" + (position + 4) + "周";
		}
	}

	@Override
	protected int getTabCount() {
		return 41 - 3;
	}

	/**
	 * Matches the title's upper week, so tab 1, labelled weeks 4 to 5, ends at 5.
	 */
	protected int weekEndOf(int position) {
		return position + 4;
	}

	@Override
	protected APIBaseRequest createRequest() {
		return super.createRequest();
	}
}
