/*
 * Static front for speech recognition and speech playback that forwards every call unchanged to
 * XunFeiUtil and keeps no state of its own. The two nested interfaces define the callbacks:
 * ASRListener receives recognition events once it is registered through onAsrCreate, and
 * SpeakSynthesizeListener describes playback events. Callers go through this class rather than
 * calling XunFeiUtil directly.
 */
package com.garritro.lib.util;

import android.content.Context;

import com.garritro.lib.third.xunfeiyun.XunFeiUtil;

/**
 * 语音识别相关类
 *
 */
public class ASRUtil {

    /**
     * Three distinct int codes, 1 to 3, for speaking paused, resumed and completed.
     */
    public static final int ASR_SPEAK_PAUSED = 1;
    public static final int ASR_SPEAK_RESUMED = 2;
    public static final int ASR_SPEAK_COMPLETED = 3;

    /**
     * 语音播放
     */
    public interface SpeakSynthesizeListener {
        public void onSpeakBegin();

        public void onBufferProgress(int percent, int beginPos, int endPos, String info);

        public void onSpeakProgress(int percent, int beginPos, int endPos);

        /**
         * Reports a status by opCode, with errorMsg as the accompanying text.
         */
        public void onSpeakStatus(int opCode, String errorMsg);
    }

    /**
     * 语音识别
     */
    public interface ASRListener {
        public void onASRError(int errorCode, String errorDescription);

        public void onASREndOfSpeech();

        public void onASRBeginOfSpeech();

        public void onASRResult(String result);

        /**
         * Gives the current input volume together with the raw audio bytes for that moment.
         */
        public void onASRVolumeChanged(int volume, byte[] data);

        public void onASRInit(int status, int codecID);
    }

    public static boolean isSpeaking() {
        return XunFeiUtil.isSpeaking();
    }

    public static void init(Context context) {
        XunFeiUtil.init(context);
    }

    public static void startRecordDialog() {
        XunFeiUtil.startRecordDialog();
    }

    public static void startRecord() {
        XunFeiUtil.startRecord();
    }

    public static void stopRecord() {
        XunFeiUtil.stopRecord();
    }

    /**
     * The text is passed through as given; playback state can then be read with isSpeaking.
     */
    public static void startSpeech(String speachText) {
        XunFeiUtil.startSpeech(speachText);
    }

    public static void onPauseSpeaking() {
        XunFeiUtil.onPauseSpeaking();
    }

    public static void onResumeSpeaking() {
        XunFeiUtil.onResumeSpeaking();
    }

    public static void onStopSpeaking() {
        XunFeiUtil.onStopSpeaking();
    }

    /**
     * Registers the listener that receives recognition results and errors; onAsrDestroy is the
     * matching release call.
     */
    public static void onAsrCreate(Context context, ASRListener asrListener) {
        XunFeiUtil.onAsrCreate(context, asrListener);
    }

    public static void onAsrDestroy() {
        XunFeiUtil.onAsrDestroy();
    }
}
