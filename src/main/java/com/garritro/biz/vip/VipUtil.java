/*
 * Static helpers that pass vip status checks on to InsertUtil and the home type check on to
 * HomeUtil; requestInsert forwards the caller's listener, which gets the vip result.
 */
package com.garritro.biz.vip;

import android.content.Context;

import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.biz.home.HomeUtil;

public class VipUtil {

    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public interface OnResponseListener {
        void onResponse(boolean isVip);
    }

    /**
     * True for any home type other than 3.
     */
    public static boolean isNotHomeTypeThree(Context context) {
        return HomeUtil.getHomeType(context) != 3;
    }

    public static void showInsert(Context context) {
        InsertUtil.checkVipStatus(context);
    }

    public static void requestInsert(Context context, OnResponseListener listener) {
        InsertUtil.checkVipStatusWithListener(context, listener);
    }
}
