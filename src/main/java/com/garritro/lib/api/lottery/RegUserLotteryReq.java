/*
 * Requests a lottery draw for the user at a fixed path under APIConfig.BASE, with no parameters of
 * its own. It reads back a LotterInfo holding a count, a text and a type code from which isWin is
 * derived.
 */
package com.garritro.lib.api.lottery;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class RegUserLotteryReq extends APIBaseRequest<RegUserLotteryReq.RegUserLotteryResponseData> {

    public RegUserLotteryReq() {
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/increase/regUserLottery";
    }

    public static class RegUserLotteryResponseData extends BaseResponseData {
        private LotterInfo infoData;

        public LotterInfo getInfoData() {
            return infoData;
        }

        public void setInfoData(LotterInfo infoData) {
            this.infoData = infoData;
        }
    }

    /**
     * Unlike the hwpay response types, every field here has a setter, so an instance can be built
     * or changed in code.
     */
    public static class LotterInfo {

        private int lotteryCount;

        private String lotteryInfo;

        private int lotteryType;

        /**
         * Any nonzero lotteryType counts as a win: 0 gives false, while 1, 3 or -1 all give true.
         */
        public boolean isWin() {
            return lotteryType != 0;
        }

        public int getLotteryCount() {
            return lotteryCount;
        }

        public void setLotteryCount(int lotteryCount) {
            this.lotteryCount = lotteryCount;
        }

        public String getLotteryInfo() {
            return lotteryInfo;
        }

        public void setLotteryInfo(String lotteryInfo) {
            this.lotteryInfo = lotteryInfo;
        }

        public int getLotteryType() {
            return lotteryType;
        }

        public void setLotteryType(int lotteryType) {
            this.lotteryType = lotteryType;
        }
    }
}
