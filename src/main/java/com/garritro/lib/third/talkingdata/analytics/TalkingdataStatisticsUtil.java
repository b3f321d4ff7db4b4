/*
 * Forwards the app's analytics to the TalkingData agent. init starts the agent only after the user
 * has agreed. onEvent records events, and the other methods report activity pause and resume and
 * page start and end. Every TCAgent call sits inside a try that catches and prints any Throwable.
 */
package com.garritro.lib.third.talkingdata.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.tendcloud.tenddata.TCAgent;

public class TalkingdataStatisticsUtil {
    private static final String TAG = "TalkingdataStatisticsUtil";
    private static final String TALKINGDATA_APP_ID = new String("YOUR_TALKINGDATA_ANALYTICS_APP_ID");

    @Insert(target = StatisticsUtil.class)
    public static void init(Context context, String channel) {
        if(Util.isUserAgree()) {
            try {
                LogUtil.i(TAG, "init channel[" + channel + "] TALKINGDATA_APP_ID[" + TALKINGDATA_APP_ID + "]");
                // Only the "google_play" channel is reported under a different channel name; every
                // other channel is passed as given.
                if(!"google_play".equals(channel)){
                    TCAgent.init(context, TALKINGDATA_APP_ID, channel);
                } else {
                    TCAgent.init(context, TALKINGDATA_APP_ID,"play.google.com");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Insert(target = StatisticsUtil.class)
    public static void onEvent(Context context, String type, String name, int jumpId, String targetId, String shareTitle, String title, String path, boolean trialPackage) {
        try {
            LogUtil.i(TAG, "onEvent event[" + type + "] label[" + name + "] isTalkingdataStatsOn[" + StatisticsUtil.isTalkingdataStatsOn() + "]");
            // An event is dropped when its type is empty or when the global TalkingData switch in
            // StatisticsUtil is off.
            if(!TextUtils.isEmpty(type)) {
                if(StatisticsUtil.isTalkingdataStatsOn()){
                    // A null context falls back to the application context.
                    Context eventContext = (context == null ? BaseApplication.getContext() : context);
                    // A non-empty name is sent as the event label; otherwise the event is recorded
                    // with its type alone.
                    if (!TextUtils.isEmpty(name)) {
                        TCAgent.onEvent(eventContext, type, name);
                    } else {
                        TCAgent.onEvent(eventContext, type);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target = StatisticsUtil.class)
    public static void onPause(Context context){
        try {
            // A context that is not an Activity fails this cast; the exception is caught and
            // printed, and nothing is reported.
            TCAgent.onPause((Activity)context);//页面进入后台
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Insert(target = StatisticsUtil.class)
    public static void onResume(Context context){
        try {
            TCAgent.onResume((Activity)context);//页面进入前台
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Insert(target = StatisticsUtil.class)
    public static void onPageStart(Context context, String pageName){
        try {
            // Unlike onEvent, the page methods pass the context through as given, with no fallback
            // for null.
            TCAgent.onPageStart(context, pageName);
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Insert(target = StatisticsUtil.class)
    public static void onPageEnd(Context context, String pageName){
        try {
            TCAgent.onPageEnd(context, pageName);
        } catch (Throwable e){
            e.printStackTrace();
        }
    }
}
