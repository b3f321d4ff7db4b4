/*
 * Describes a coupon usability check. The constructor stores the coupon id, type, product number
 * and group id on the request, getUrl always returns APIConfig.CHECK_COUPON, and the response type
 * holds one useButton component.
 */
package com.garritro.babyhealth.api.coupon;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class CheckIsUsable extends NewAPIBaseRequest<CheckIsUsable.CheckIsUsableRsp>{

    private String couponId;
    private int couponType;
    private String productNo;
    private String couponGroupId;

    public CheckIsUsable(String couponId, int couponType, String productNo, String couponGroupId) {
        this.couponId = couponId;
        this.couponType = couponType;
        this.productNo = productNo;
        this.couponGroupId = couponGroupId;
    }

    @Override
    public String getUrl() {
        return APIConfig.CHECK_COUPON;
    }

    public static class CheckIsUsableRsp extends APIEmptyResponseData {
        /**
         * No setter exists in this class, so getUseButton returns null until something outside the
         * class assigns the field.
         */
        private ComponentModel useButton;

        public ComponentModel getUseButton() {
            return useButton;
        }
    }
}
