/*
 * Turns a click on an ad into navigation: it logs a click event for some sources, attaches
 * source-tracking data to the ad's skip model and opens that target.
 */
package com.garritro.babyhealth.biz.advertisement.util;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.model.CytSourceParam;
import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.util.StatisticsUtil;

public class AdClickUtil {

    public static void handleAdClick(Context mContext, GetAdList.AdInfo adInfo, int from) {
        handleAdClickWithSource(mContext, adInfo, from, null);
    }

    /**
     * Returns silently when the context, ad or skip model is null; any Throwable thrown afterwards
     * is printed and swallowed, so callers never see a failure. Each call overwrites the cytss
     * value on the passed ad's skip model.
     */
    public static void handleAdClickWithSource(Context mContext, GetAdList.AdInfo adInfo, int from, String cytsv) {
        try {
            if (mContext == null || adInfo == null || adInfo.getAdSkipModel() == null) {
                return;
            }
            // Only from values 10 and 0 log the click event.
            if (from == 10 || from == 0) {
                //埋点统计
                StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_AD,
                        adInfo.getSn(), "点击");
            }
            CytSourceStatistic statistic = new CytSourceStatistic();
            statistic.addPreviousSourceStatisticList(adInfo.getCytSourceStatistic());
            statistic.addSourceDataParams("ad",
                    CytSourceParam.getAdParams(adInfo.getId(), adInfo.getTitle(),
                            adInfo.getSn()));
            adInfo.getAdSkipModel().setCytss(statistic.getCytSourceStatistic());
            ComponentModelUtil.openSkipWithFrom(mContext, adInfo.getAdSkipModel(), cytsv);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
