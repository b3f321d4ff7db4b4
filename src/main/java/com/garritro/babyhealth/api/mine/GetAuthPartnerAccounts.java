/*
 * Requests the user-center getAuthPartnerAccounts endpoint, which takes no parameters, and holds
 * the reply as a list of AccountData entries. Each entry groups a partner type and name with its
 * accounts and an authorisation status.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Account;

import java.io.Serializable;
import java.util.List;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>获取授权第三方列表<br/>
 */
public class GetAuthPartnerAccounts extends APIBaseRequest<GetAuthPartnerAccounts.GetAuthPartnerAccountsData> {

    /**
     * isAuth compares authStatus against this value, so only status 1 counts as authorised.
     */
    public static final int HAS_AUTHORIZED = 1;

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/getAuthPartnerAccounts";
    }

    public static class AccountData implements Serializable {

        private List<Account> accounts;
        private String name;
        private int type;
        private int authStatus;

        public List<Account> getAccount() {
            return accounts;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public boolean isAuth(){
            return authStatus == HAS_AUTHORIZED;
        }

        /**
         * This and setAuthStatus are the only setters here; they change an entry in place, after
         * which getAccount and isAuth reflect the new values.
         */
        public void setAccount(List<Account> account) {
            this.accounts = account;
        }

        public void setAuthStatus(int status) {
            this.authStatus = status;
        }
    }

    public class GetAuthPartnerAccountsData extends BaseResponseData implements Serializable {

        private List<AccountData> accountTypes;

        /**
         * Returns the list stored in the accountTypes field.
         */
        public List<AccountData> getAccounts() {
            return accountTypes;
        }

    }

}
