package com.garritro.babyhealth.util;

import android.content.Context;

import com.garritro.lib.third.umeng.push.UmengPushService;
import com.garritro.lib.util.PushUtil;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The push service the older push setup registers: it receives the vendor's pass-through messages
 * like {@link UmengPushService} and hands messages on to {@link PushUtil}.
 */
public class MyPushIntentService extends UmengPushService {

    /**
     * Parses and handles one push message.
     *
     * @param channel       push channel that delivered it ("umeng", "xiaomi" ...)
     * @param autoOpenStart true to open the start screen when the message has no target
     */
    public static void processPushMessage(Context context, String message, String channel, boolean autoOpenStart) {
        PushUtil.processPushMessage(context, message, channel, autoOpenStart, false);
    }

    /** A received push, kept in the push history table to drop duplicates. */
    @DatabaseTable(tableName = "push_history")
    public static class PushBean extends PushUtil.PushBean {
    }
}
