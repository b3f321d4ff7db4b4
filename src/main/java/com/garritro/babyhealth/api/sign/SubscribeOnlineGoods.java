/*
 * Subscribe request for one mall good, holding its id, a subscribe type and an online timestamp
 * given to the constructor, against a fixed endpoint under APIConfig.BASE. The matching response
 * carries one integer, subscribeStatus.
 */
package com.garritro.babyhealth.api.sign;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 	上架提醒用户
 *
 */

public class SubscribeOnlineGoods extends APIBaseRequest<SubscribeOnlineGoods.SubscribeOnlineGoodsResponse> {

    private String yuandouMallGoodId;
    private int subscribeType;  // 预约类型
    private long onlineTime;    // 上架时间戳

    public SubscribeOnlineGoods(String yuandouMallGoodId, int subscribeType, long onlineTime) {
        this.yuandouMallGoodId = yuandouMallGoodId;
        this.subscribeType = subscribeType;
        this.onlineTime = onlineTime;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/ymall/subscribeOnlineGoods";
    }

    public static class SubscribeOnlineGoodsResponse extends BaseResponseData {
        /**
         * Stays 0 until setSubscribeStatus assigns another value.
         */
        private int subscribeStatus;

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }
    }
}
