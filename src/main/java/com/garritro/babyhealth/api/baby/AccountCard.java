package com.garritro.babyhealth.api.baby;

import com.garritro.lib.model.user.Account;

/**
 * One saved account in the account switch list: the account, whether it is the signed-in one and
 * whether the list is in manage (delete) mode.
 */
public class AccountCard {

    private final Account account;
    private boolean cur;
    private boolean manage;

    public AccountCard(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public boolean isCur() {
        return cur;
    }

    public void setCur(boolean cur) {
        this.cur = cur;
    }

    public boolean isManage() {
        return manage;
    }

    public void setMamage(boolean manage) {
        this.manage = manage;
    }
}
