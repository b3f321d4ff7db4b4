/*
 * Static class with no state of its own; each method passes its arguments and results through
 * unchanged.
 */
package com.garritro.lib.util;

import android.content.Context;

/**
 * Forwards every call to com.garritro.babyhealth.biz.db.UserProfileUtil, which has the same
 * name. References to it must stay fully qualified.
 */
public class UserProfileUtil {

    /**
     * The delegate's value is returned as is, including null, so callers must handle whatever it
     * yields.
     */
    public static String getBaiyangLoginPhone(){
        return  com.garritro.babyhealth.biz.db.UserProfileUtil.getBaiyangLoginPhone();
    }

    public static String getBaiyangLoginToken(){
        return  com.garritro.babyhealth.biz.db.UserProfileUtil.getBaiyangLoginToken();
    }

    public static void setBaiyangLoginPhone(String phone){
        com.garritro.babyhealth.biz.db.UserProfileUtil.setBaiyangLoginPhone(phone);
    }

    public static void setBaiyangLoginToken(String token){
        com.garritro.babyhealth.biz.db.UserProfileUtil.setBaiyangLoginToken(token);
    }

    public static void update(Context context , long userId){
        com.garritro.babyhealth.biz.db.UserProfileUtil.update(context,userId);
    }
}
