/*
 * Redeems a coupon by id. The request holds only couponId and always targets APIConfig.USE_COUPON.
 * The response carries a message, the coupon type, a lecture title and a jump button component.
 * These have getters but no setters, so they keep Java defaults (null or 0) unless assigned
 * outside this class.
 */
package com.garritro.babyhealth.api.coupon;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class UseCoupon extends NewAPIBaseRequest<UseCoupon.UseCouponRsp> {

    private String couponId;

    public UseCoupon(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public String getUrl() {
        return APIConfig.USE_COUPON;
    }

    public static class UseCouponRsp extends BaseResponseData {
        private String msg;
        /**
         * 优惠券类型
         */
        private int couponType;
        /**
         * 课程标题
         */
        private String lectureTitle;
        /**
         * 跳转按钮
         */
        private ComponentModel jumpButton;

        public String getMsg() {
            return msg;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getLectureTitle() {
            return lectureTitle;
        }

        public ComponentModel getJumpButton() {
            return jumpButton;
        }
    }
}
