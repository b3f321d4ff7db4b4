/*
 * Request that creates a Huawei pay order for an authId and a source. Its response reuses every
 * payment field of GetHwVipOrderInfo's response and adds a second VIP flag. The address is a fixed
 * path under the IM base.
 */
package com.garritro.babyhealth.api.hwpay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 生成华为支付订单
 */

public class HwUnifiedOrder extends APIBaseRequest<HwUnifiedOrder.HwUnifiedOrderResponseData> {

    public static class HwUnifiedOrderResponseData extends GetHwVipOrderInfo.GetHwVipOrderInfoResponseData {

        /**
         * Separate from the parent's private vip field; the overridden isvip() below reads this
         * field, so on this type the parent's vip value is ignored.
         */
        private int isvip;

        private int iszxvip;

        /**
         * true only for exactly 1.
         */
        public boolean iszxvip() {
            return 1 == iszxvip;
        }

        @Override
        public boolean isvip() {
            return 1 == isvip;
        }
    }

    private int authId;

    private String from;

    public HwUnifiedOrder(int authId, String from) {
        this.authId = authId;
        this.from = from;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/v58/hwPay/unifiedorder";
    }
}
