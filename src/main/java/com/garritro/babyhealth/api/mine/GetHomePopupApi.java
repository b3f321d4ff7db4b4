/*
 * Requests the sign getHomePopup endpoint with no parameters. The response carries three int
 * counters: a sign-in yuandou amount, the historical continuous sign-in count and a yuandou total.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 首页领取元豆接口
 */
public class GetHomePopupApi extends APIBaseRequest<GetHomePopupApi.GetHomePopupApiResponse> {
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/sign/getHomePopup";
    }

    public static class GetHomePopupApiResponse extends BaseResponseData{

        /**
         * Each counter starts at the int default 0 and has a public setter, so its value can be
         * overwritten after the response is built.
         */
        private int signYuandouCount;
        private int historyContinueSignTimes;
        private int yuandouCount;

        public int getHistoryContinueSignTimes() {
            return historyContinueSignTimes;
        }

        public int getSignYuandouCount() {
            return signYuandouCount;
        }

        public int getYuandouCount() {
            return yuandouCount;
        }

        public void setHistoryContinueSignTimes(int historyContinueSignTimes) {
            this.historyContinueSignTimes = historyContinueSignTimes;
        }

        public void setSignYuandouCount(int signYuandouCount) {
            this.signYuandouCount = signYuandouCount;
        }

        public void setYuandouCount(int yuandouCount) {
            this.yuandouCount = yuandouCount;
        }
    }
}
