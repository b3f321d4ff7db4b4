/*
 * Builds the request that activates a VIP code for the current user, and models its result. The
 * constructor captures the code and the user id at construction time. The response says whether a
 * phone number is bound and carries an ActiveCodeVo with the activation message, status,
 * day-or-month unit and membership start and end times.
 */
package com.garritro.babyhealth.api.vipcode;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 激活会员码
 */
public class ActivateVipCode extends APIBaseRequest<ActivateVipCode.ActivateVipCodeResponseData>{
    public ActivateVipCode(String vipCode){
        this.vipCode = vipCode;
        // The id is read once from getUid here, so a later change of user does not reach an
        // already built request.
        memberId = getUid();
    }

    private long memberId;

    private String vipCode;

    public static class ActivateVipCodeResponseData extends BaseResponseData{


        /**
         * 是否绑定手机号,true-已绑定，false-未绑定
         */
        private boolean bindFlag;

        private ActiveCodeVo activeCodeVo;



        public ActiveCodeVo getActiveCodeVo() {
            return activeCodeVo;
        }

        /**
         * Returns bindFlag: true means a phone number is already bound, false means it is not.
         */
        public boolean isBindPhone(){
            return bindFlag;
        }

    }

    public static class ActiveCodeVo{
        /**
         * 激活消息提示文案
         */
        private String activeMsg;

        /**
         * 会员结束时间
         */
        private long endTime;

        /**
         * 按天或按月
         */
        private int monthOrDay;

        /**
         * 会员开始时间
         */
        private long startTime;

        /**
         * 激活状态
         */
        private int status;

        private int vipCodeID;


        public String getActiveMsg() {
            return activeMsg;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getMonthOrDay() {
            return monthOrDay;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getVipCodeID() {
            return vipCodeID;
        }
    }

    @Override
    public String getUrl(){
        // The path is appended to APIConfig.VIP_BASE.
        return APIConfig.VIP_BASE + "/vip/activceUser";
    }
}
