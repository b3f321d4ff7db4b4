/*
 * Requests the user-center resetMemberInfo endpoint with boolean flags naming which profile fields
 * to reset, and reads back the resulting Member.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Member;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>重置特定的个人信息<br/>
 */
public class ResetMemberInfo extends APIBaseRequest<ResetMemberInfo.ResetMemberInfoResponse> {

    /**
     * Only province and city are set here; country, nickName, sex, ico, realName, birthday,
     * backIco and signature have no setters and stay false.
     */
    public ResetMemberInfo(boolean province, boolean city) {
        this.province = province;
        this.city = city;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/resetMemberInfo";
    }

    private boolean country;
    private boolean province;
    private boolean city;

    private boolean nickName;
    private boolean sex;
    private boolean ico;
    private boolean realName;
    private boolean birthday;
    private boolean backIco;
    private boolean signature;

    public static class ResetMemberInfoResponse extends BaseResponseData {

        /**
         * Returns the member as held, or null if it was never set.
         */
        public Member getMember() {
            return member;
        }

        private Member member;

    }

}
