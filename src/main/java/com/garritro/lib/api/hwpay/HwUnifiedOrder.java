/*
 * Builds a Huawei-pay unified-order request at a path under APIConfig.IM_BASE, carrying an auth id
 * and a source string. Its response extends GetHwVipOrderInfoResponseData and adds two int flags.
 */
package com.garritro.lib.api.hwpay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class HwUnifiedOrder extends APIBaseRequest<HwUnifiedOrder.HwUnifiedOrderResponseData> {
    private int authId;

    private String from; // 来源

    public HwUnifiedOrder(int authId, String from) {
        this.authId = authId;
        this.from = from;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/hwPayUnifiedorder";
    }

    public static class HwUnifiedOrderResponseData extends GetHwVipOrderInfo.GetHwVipOrderInfoResponseData {
        private int isvip;
        private int iszxvip;

        /**
         * Reads this class's isvip field instead of the parent's vip; only the value 1 gives true.
         */
        @Override
        public boolean isvip() {
            return 1 == isvip;
        }
        
        public boolean iszxvip() {
            return 1 == iszxvip;
        }
    }
}
