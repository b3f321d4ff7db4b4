/*
 * Forwards a notification event for the given message id to the push client; the Insert annotation
 * targets PushUtil.
 */
package com.garritro.lib.third;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.util.PushUtil;

import io.rong.push.RongPushClient;

/**
 * 融云即时通讯Util
 */
public class RyImUtil {

    @Insert(target = PushUtil.class)
    public static void recordNotificationEvent(String messageId){
        RongPushClient.recordNotificationEvent(messageId);
    }
}
