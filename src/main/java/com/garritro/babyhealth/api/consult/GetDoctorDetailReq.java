/*
 * Requests one doctor's profile from the getDoctorDetails endpoint by doctor id, and models the
 * reply. The reply groups the doctor's ExpertInfo, a list of tag strings, an optional coupon offer
 * and a jump tip. Each of the latter two is described by its own nested type.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetDoctorDetailReq extends APIBaseRequest<GetDoctorDetailReq.GetDoctorDetailResponse> {

    private String doctorId;

    public GetDoctorDetailReq(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertDoctor/getDoctorDetails";
    }

    public static class GetDoctorDetailResponse extends BaseResponseData {
        private ExpertInfo doctor;
        private List<String> tagList;
        private CouponData coupon;
        private JumpTipsData jumpTip;

        public CouponData getCoupon() {
            return coupon;
        }

        public ExpertInfo getDoctor() {
            return doctor;
        }

        /**
         * The accessor name is plural, but it returns the single jumpTip field.
         */
        public JumpTipsData getJumpTips() {
            return jumpTip;
        }

        public List<String> getTagList() {
            return tagList;
        }
    }

    /**
     * Coupon offer attached to a doctor's detail page. isHaveCoupon turns its integer flag into a
     * boolean.
     */
    public static class CouponData {
        private String id;
        private String name;

        private int isHaveCoupon;
        private String skipModel;

        /**
         * The getter name differs from the field: it returns skipModel.
         */
        public String getGetCouponSkipModel() {
            return skipModel;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isHaveCoupon() {
            // Only the value 1 counts as having a coupon; 0 or any other value reads as false.
            return isHaveCoupon == 1;
        }
    }

    /**
     * Tip block returned with the doctor detail. stripeShow is returned raw as an int, without a
     * boolean helper.
     */
    public static class JumpTipsData {
        private String code;
        private int stripeShow;
        private String title;
        private String message;
        private String jumpSkipModel;
        private String pic;

        public String getCode() {
            return code;
        }

        public String getJumpSkipModel() {
            return jumpSkipModel;
        }

        public String getMessage() {
            return message;
        }

        public String getPic() {
            return pic;
        }

        public int getStripeShow() {
            return stripeShow;
        }

        public String getTitle() {
            return title;
        }
    }
}
