/*
 * Sends one encrypted member id to the user-center confirmUnBindCompletely endpoint and reads back
 * the identity details tied to it. Those details are the member's children, a list of name/value
 * summary rows, and VIP status with start and end times. Both response types are plain holders
 * with getters only, so their values come solely from whatever fills the private fields.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Child;

import java.util.List;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>当前登录进行用户注销后，获取用于确认的身份信息<br/>
 */
public class ConfirmUnBindCompletely extends APIBaseRequest<ConfirmUnBindCompletely.ConfirmUnBindCompletelyData>{

    private String specifyEncryptMemberId;

    public ConfirmUnBindCompletely(String specifyEncryptMemberId) {
        this.specifyEncryptMemberId = specifyEncryptMemberId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/confirmUnBindCompletely";
    }

    /**
     * One summary row; name and value are both free strings.
     */
    public static class UserSummaryDatas {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class ConfirmUnBindCompletelyData extends BaseResponseData {

        private List<Child> memberChilds;
        private List<UserSummaryDatas> userSummaryDatas;
        /**
         * VIP start and end are kept as long numbers; this class does not fix their unit.
         */
        private long vipEndAt;
        private long vipStartAt;
        private int vipStatus;

        public List<Child> getMemberChilds() {
            return memberChilds;
        }

        public List<UserSummaryDatas> getUserSummaryDatas() {
            return userSummaryDatas;
        }

        public long getVipEndAt() {
            return vipEndAt;
        }

        public long getVipStartAt() {
            return vipStartAt;
        }

        public int getVipStatus() {
            return vipStatus;
        }
    }

}
