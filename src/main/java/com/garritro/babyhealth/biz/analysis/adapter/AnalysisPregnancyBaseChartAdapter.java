/*
 * Base class for pregnancy charts that derives the time window from the due date and the baby's
 * birthday. It leaves subclasses the axis values and a hook that narrows the start in preview. It
 * also widens item spacing when landscape.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;

import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;

/**
 * @Description: 孕期图表 基类
 */
public abstract class AnalysisPregnancyBaseChartAdapter extends BaseAnalysisChartAdapter {

    private static final String TAG = "AnalysisPregnancyBaseChartAdapter";

    public AnalysisPregnancyBaseChartAdapter(Context context, int size, boolean isPreview, float itemWidth, boolean skipAnim) {
        // The constant true is passed to the shared chart base along with the caller's arguments.
        super(context,
                size,
                isPreview,
                itemWidth,
                true,
                skipAnim);
    }

    @Override
    protected void initDateRange() {
        // Both dates are cut to day starts so window edges align to whole days.
        long preBirthday = DateTimeUtil.getDayStartTimestamp(ProfileUtil.getPreBirthday());
        long birthday = DateTimeUtil.getDayStartTimestamp(UserInforUtil.getBabyBirthdayTimestamp());
        long curTs = DateTimeUtil.getCurrentTimestamp();

        // A due date of 0 or less falls back to the birthday.
        if (preBirthday <= 0) {
            preBirthday = birthday;
        }

        // 预产期前 40 周
        startTs = preBirthday - 24192000000L;
        // The start lies 40 × 7 × 86400000 = 24192000000 ms before the due date. The end is the
        // end of today while pregnant. If the birthday is more than 40 weeks before the due date,
        // the end is the due date. Otherwise the end is the birthday.
        if (ProfileUtil.isPregnant(this.context)) {
            //孕期 结束时间 即现在
            endTs = DateTimeUtil.getDayEndTimestamp(curTs);
        } else if (startTs > birthday) {
            // 生宝宝 结束时间 即预产期
            endTs = DateTimeUtil.getDayEndTimestamp(preBirthday);
        } else {
            //出生后的 结束时间 即宝宝的出生
            endTs = DateTimeUtil.getDayEndTimestamp(birthday);
        }

        // The hook runs only after endTs is set, because subclasses compute the preview start from
        // it.
        if (isPreview()) {
            adjustStartTimestamp();
        }

        LogUtil.i(TAG, "resetStartEndTs mStartTs[" + DateTimeUtil.formatDefault(startTs) + "] mEndTs[" + DateTimeUtil.formatDefault(endTs) + "]");
    }

    /**
     * Called only in preview, after both startTs and endTs are set, and it may move startTs later.
     */
    protected abstract void adjustStartTimestamp();

    @Override
    public float getItemSpacing() {
        // Landscape spacing is one sixth of the item width, for example 10 for a width of 60.
        if (isLandscape()) {
            return getItemWidth() / 6f;
        } else {
            return super.getItemSpacing();
        }
    }
}
