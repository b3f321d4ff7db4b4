/*
 * Requests the user-center unBindPartnerAccount endpoint for one account id. It reads back a
 * business code and message, a user token and an Account.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Account;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>解除指定合作商账户<br/>
 */
public class UnBindPartnerAccount extends APIBaseRequest<UnBindPartnerAccount.UnBindPartnerAccountData>{

    /**
     * Named business code values 1 and 2; the response returns bizCode as a raw int for comparison
     * against them.
     */
    public static final int UNBIND_SUCCESS = 1;
    public static final int UNBIND_FAILD = 2;

    public UnBindPartnerAccount(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/unBindPartnerAccount";
    }

    private String accountId;

    /**
     * Non-static inner class, so creating an instance needs an enclosing UnBindPartnerAccount
     * object.
     */
    public class UnBindPartnerAccountData extends BaseResponseData{

        public int getBizCode() {
            return bizCode;
        }

        public String getBizMessage() {
            return bizMessage;
        }

        public String getUserToken() {
            return userToken;
        }

        public Account getAccount() {
            return account;
        }

        private String userToken;

        private int bizCode;
        private Account account;
        private String bizMessage;
    }
}
