/*
 * Sets up video playback at application start. It hands the player configuration a decoder plan
 * with id 2 that names ExoMediaPlayer, passes that same id to the configuration again, and then
 * passes the application to the player library; any failure is printed and ignored.
 */
package com.garritro.lib.util;

import android.app.Application;

import com.garritro.lib.third.exoplayer.ExoMediaPlayer;
import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.entity.DecoderPlan;

/**
 * 视频播放工具类
 */
public class PlayerUtil {

    public static final int PLAN_ID_IJK = 1;
    public static final int PLAN_ID_EXO = 2;

    /**
     * 初始化播放器
     */
    public static void init(Application application) {
        try {
            PlayerConfig.a(new DecoderPlan(PLAN_ID_EXO, ExoMediaPlayer.class.getName(), "ExoPlayer"));

            //默认使用id=2容器
            PlayerConfig.g(PLAN_ID_EXO);

            PlayerLibrary.a(application);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
