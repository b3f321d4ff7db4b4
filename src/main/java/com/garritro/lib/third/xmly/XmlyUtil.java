/*
 * Sets up the audio player SDK in two stages, both hooked into InitUtil through @Insert. At
 * application start, only a process whose name ends in ":player" sets up the playback
 * notification. After the user agrees, the SDK request client gets an app key, package id and
 * secret and is initialised, and then the audio focus handling is configured. Both entry points
 * catch every Throwable, so a failure here is printed and never reaches the caller.
 */
package com.garritro.lib.third.xmly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.garritro.babyhealth.biz.musicplayer.PlayerNotificationUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.util.InitUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerConfig;

/**
 * 喜马拉雅播放器工具类
 *
 */
public class XmlyUtil {

    private static final String TAG = XmlyUtil.class.getSimpleName();

    @Insert(target = InitUtil.class)
    public static void inApplicationOnCreate(Application application, boolean isDebug, String processName) {
        try {
            Log.i(TAG, "inApplicationOnCreate processName : " + processName);
            // For example "com.app" is skipped while "com.app:player" goes on; a null process name
            // is skipped too.
            if(processName != null && processName.endsWith(":player")){
                initPlayNotification(application.getApplicationContext());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target = InitUtil.class)
    public static void initAfterUserAgree(Activity activity) {
        try {
            Context context = activity.getApplicationContext();

            /** 调用init()方法初始化SDK */
            CommonRequest mXimalaya = CommonRequest.getInstanse();
            mXimalaya.setAppkey("YOUR_XIMALAYA_APP_KEY");
            // The package id is taken from the running app's package name, so it follows whatever
            // package the app is built as.
            mXimalaya.setPackid(context.getPackageName());
            mXimalaya.init(context, "YOUR_XIMALAYA_APP_SECRET");

            Log.i(TAG, "inApplicationOnCreate init config");

            /**
             * 设置音频焦点。
             * 设置为false，则XmPlayer播放器不再自行处理音频焦点变化。
             */
            XmPlayerConfig.getInstance(context).setSDKHandleAudioFocus(false);
            /**
             * 设置手机电话来的时候的音频焦点处理设置。
             */
            XmPlayerConfig.getInstance(context).setSDKHandlePhoneComeAudioFocus(true);
            /**
             * 设置插上耳机拔掉耳机的时候自动进行音频焦点处理
             */
            XmPlayerConfig.getInstance(context).setSDKHandleHeadsetPlugAudioFocus(true);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the music player notification helper; inApplicationOnCreate calls it only in
     * the player process.
     */
    public static void initPlayNotification(Context context) {
        PlayerNotificationUtil.initPlayNotification(context);
    }
}
