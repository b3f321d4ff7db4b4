/*
 * Thin A/B-test switches: three methods delegate to AbTestUtil checks, track does nothing, and
 * getFlag always returns the default it is given.
 */
package com.garritro.lib.util;

import com.garritro.babyhealth.util.AbTestUtil;

public class BaseAbTestUtil {

    public static boolean isBadge(){
       return AbTestUtil.isAbTestEnabled();
    }

    // 空实现
    public static void track(String key, Number value){
    }

    public static boolean isIntroduceVideo(){
        return AbTestUtil.isAbType22Or24();
    }

    public static boolean isPermissionPop(){
       return AbTestUtil.isAbType15();
    }


    public static int getFlag(String key, int def){
        return def;
    }
}
