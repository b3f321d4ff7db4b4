/*
 * Applies the same three notification switch flags to both push services, Getui first and then
 * Umeng, and hands each the same listener.
 */
package com.garritro.lib.api.clienbind;

import android.content.Context;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.third.getui.push.GetuiPushUtil;
import com.garritro.lib.third.umeng.push.UmengPushUtil;

/**
 * 推送开关工具类
 */
public class PushSwitchUtils {

    /**
     * 设置个推和友盟的推送开关
     */
    public static void pushSwitch(Context context, int hotKnowledgeFlag, int replyFollowFlag,
                                  int specialFollowFlag, APIBase.ResponseListener listener) {
        GetuiPushUtil.pushSwitch(context, hotKnowledgeFlag, replyFollowFlag,
                specialFollowFlag, listener);
        // This runs as soon as the Getui call returns; nothing here checks or waits for that
        // call's outcome.
        UmengPushUtil.pushSwitch(context, hotKnowledgeFlag, replyFollowFlag,
                specialFollowFlag, listener);
    }
}
