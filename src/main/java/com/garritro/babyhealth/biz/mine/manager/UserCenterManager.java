package com.garritro.babyhealth.biz.mine.manager;

import android.content.Context;

import com.garritro.lib.model.user.Member;
import com.garritro.lib.util.UserInforUtil;

/**
 * Access to the signed-in member's user center data, created by the application.
 */
public class UserCenterManager {

    private final Context context;

    public UserCenterManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    /** The signed-in member, or null. */
    public Member getMember() {
        return UserInforUtil.getMember();
    }

    public boolean isLogin() {
        return getMember() != null;
    }
}
