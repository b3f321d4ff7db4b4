/*
 * Requests coupon counts and picks one of two endpoints from pkgId. The no-argument constructor
 * leaves pkgId at -1, which selects APIConfig.GET_COUPON_COUNT. Any other pkgId selects
 * GET_COUPON_COUNT_FOR_PAY. The response is a list of count and status pairs.
 */
package com.garritro.babyhealth.api.coupon;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 优惠券数量
 */

public class GetCouponCount extends NewAPIBaseRequest<GetCouponCount.GetCouponCountRsp> {

    /**
     * -1 is the sentinel for no package, so passing -1 to either constructor also gives the
     * general endpoint.
     */
    private int pkgId = -1;
    private String bizArgs;

    @Override
    public String getUrl() {
        return pkgId != -1 ? APIConfig.GET_COUPON_COUNT_FOR_PAY : APIConfig.GET_COUPON_COUNT;
    }

    public GetCouponCount(int pkgId, String bizArgs) {
        this.pkgId = pkgId;
        this.bizArgs = bizArgs;
    }

    public GetCouponCount(int pkgId) {
        // bizArgs stays null on this path.
        this.pkgId = pkgId;
    }

    public GetCouponCount() {
    }

    public static class GetCouponCountRsp extends BaseResponseData {
        private List<CouponCountInfo> userCouponCountList;

        public List<CouponCountInfo> getUserCouponCountList() {
            return userCouponCountList;
        }
    }

    public static class CouponCountInfo implements Serializable{

        private int count;
        private int couponStatus;

        public int getCount() {
            return count;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public void setCount(int count) {
            // Negative counts are clamped to zero. For example, setCount(-3) stores 0 while
            // setCount(4) stores 4.
            this.count = count < 0 ? 0 : count;
        }
    }
}
