/*
 * Request for the endpoint at APIConfig.BASE plus /increase/getRegUserSignLottery, bound to its
 * response type through APIBaseRequest's generic parameter. The response carries a list of WinInfo
 * entries, each holding name, reward and display text as strings. Both response classes are plain
 * beans whose setters fill them field by field.
 */
package com.garritro.lib.api.lottery;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetRegUserSignLotteryReq extends APIBaseRequest<GetRegUserSignLotteryReq.GetRegUserSignLotteryResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/increase/getRegUserSignLottery";
    }

    public static class GetRegUserSignLotteryResponseData extends BaseResponseData {
        /**
         * Starts null until set; nothing here defaults it to an empty list, so check before
         * iterating.
         */
        private List<WinInfo> infoList;

        public List<WinInfo> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<WinInfo> infoList) {
            this.infoList = infoList;
        }
    }

    public static class WinInfo {
        private String name;
        private String reward;
        private String showText;

        public String getName() {
            return name;
        }

        public String getReward() {
            return reward;
        }

        public String getShowText() {
            return showText;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }
    }
}
