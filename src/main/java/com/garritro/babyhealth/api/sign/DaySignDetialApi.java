/*
 * Describes the request for a month's supplement condition and the reply it is read into. The
 * constructor stores the month start, and getUrl gives the supplement-condition endpoint.
 * DaySignDetialResponse carries the flags, tip texts and SkipModel targets for the supplement
 * choice, and unlike DaySignApi's reply it keeps the inherited isEmpty.
 */
package com.garritro.babyhealth.api.sign;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.SkipModel;

/**
 * Takes the same constructor argument as DaySignApi, but its reply type is DaySignDetialResponse.
 */
public class DaySignDetialApi extends APIBaseRequest<DaySignDetialApi.DaySignDetialResponse> {

    /**
     * Month start as a long, set only by the constructor.
     */
    private long firstDateOfMonth;

    public DaySignDetialApi(long firstDateOfMonth) {
        this.firstDateOfMonth = firstDateOfMonth;
    }

    /**
     * Reply body of booleans, tip strings and SkipModel objects, each held as received.
     */
    public static class DaySignDetialResponse extends BaseResponseData {

        private boolean freeSupplement; //  是否可以免费补卡

        /**
         * Tip text for supplementing, held as received with no checks.
         */
        private String supplementTips;

        /**
         * Jump target paired with vipStatus, kept as a SkipModel object rather than a string.
         */
        private SkipModel vipSkipModel;

        private boolean vipStatus;

        private boolean yuandouEnougthForSupplement; // 元豆是否足够补卡

        /**
         * Tip string named for the case where yuandouEnougthForSupplement is false.
         */
        private String yuandouNotEnougthTips;

        private SkipModel yuandouSkipModel; // 元豆余额不足提供补充元豆跳转

        public String getSupplementTips() {
            return supplementTips;
        }

        public SkipModel getVipSkipModel() {
            return vipSkipModel;
        }

        public String getYuandouNotEnougthTips() {
            return yuandouNotEnougthTips;
        }

        public SkipModel getYuandouSkipModel() {
            return yuandouSkipModel;
        }

        public boolean isFreeSupplement() {
            return freeSupplement;
        }

        public boolean isVipStatus() {
            return vipStatus;
        }

        public boolean isYuandouEnougthForSupplement() {
            return yuandouEnougthForSupplement;
        }

        public void setFreeSupplement(boolean freeSupplement) {
            this.freeSupplement = freeSupplement;
        }

        public void setSupplementTips(String supplementTips) {
            this.supplementTips = supplementTips;
        }

        public void setVipSkipModel(SkipModel vipSkipModel) {
            this.vipSkipModel = vipSkipModel;
        }

        public void setVipStatus(boolean vipStatus) {
            this.vipStatus = vipStatus;
        }

        public void setYuandouEnougthForSupplement(boolean yuandouEnougthForSupplement) {
            this.yuandouEnougthForSupplement = yuandouEnougthForSupplement;
        }

        public void setYuandouNotEnougthTips(String yuandouNotEnougthTips) {
            this.yuandouNotEnougthTips = yuandouNotEnougthTips;
        }

        public void setYuandouSkipModel(SkipModel yuandouSkipModel) {
            this.yuandouSkipModel = yuandouSkipModel;
        }
    }

    @Override
    public String getUrl() {
        // Endpoint for the supplement condition, built on APIConfig.BASE like DaySignApi's.
        return APIConfig.BASE + "/sign/todaySignFeedbackSupplementCondition";
    }

}
