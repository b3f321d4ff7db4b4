/*
 * Wraps the iFlytek speech SDK behind static entry points that @Insert hooks into ASRUtil. init
 * registers the SDK with an app id read from manifest metadata. onAsrCreate then builds a
 * recognizer, a recognizer dialog and a synthesizer bound to one context and listener, and
 * onAsrDestroy releases them. Dictation results come in as JSON fragments: printResult stores each
 * one under its "sn" key in an insertion-ordered map, and sendResult joins them, trims a trailing
 * full stop, hands the text to the ASR listener and clears the map. Synthesis posts VoiceEvent
 * broadcasts for begin, pause, resume, stop and finish. All state is static, so every caller
 * shares one session.
 */
package com.garritro.lib.third.xunfeiyun;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.xunfeiyun.util.JsonParser;
import com.garritro.lib.util.ASRUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 讯飞语音 工具类
 *
 */
public class XunFeiUtil {

    private static final String TAG = XunFeiUtil.class.getSimpleName();

    /**
     * Set by onAsrCreate and used to build the synthesizer; startRecordDialog refuses to run while
     * it is null, and onAsrDestroy clears it only when a recognizer was created.
     */
    private static Context mContext;

    /**
     * Recognizer used without UI; null until onAsrCreate, and startRecord and stopRecord do
     * nothing while it is null.
     */
    private static SpeechRecognizer mIat;

    /**
     * Dialog-based recognizer; its results go through mRecognizerDialogListener into the same
     * result map as mIat.
     */
    private static RecognizerDialog mIatDialog;

    /**
     * Receives every recognition callback; each forward first checks isXFListenerNull, which
     * returns true while this is set.
     */
    private static ASRUtil.ASRListener mASRListener;

    /**
     * Synthesis callbacks are forwarded to it only while it is non-null; onAsrDestroy sets it back
     * to null.
     */
    private static ASRUtil.SpeakSynthesizeListener mSpeakSynthesizeListener;

    private static String mEngineType = "cloud"; // 引擎类型

    /**
     * A LinkedHashMap keeps fragments in arrival order for sendResult; a repeated sn replaces the
     * earlier text but keeps its original position.
     */
    private static HashMap<String, String> mIatResults = new LinkedHashMap<>();

    /**
     * Return code of the last startListening call; startRecord treats 0 as success.
     */
    private static int mRet = 0; // 函数调用返回值

    /**
     * Read once when the class loads; it stays null if the package lookup throws
     * NameNotFoundException.
     */
    private static String XUNFEIYUN_APP_ID = null;

    /**
     * Created by initSpeechSynthesizer during onAsrCreate and destroyed in onAsrDestroy; every
     * speaking method checks it for null first.
     */
    private static SpeechSynthesizer mSpeechSynthesizer;

    static {
        try {
            // Reads the XUN_FEI_APPID meta-data of this package, which init puts into the SDK
            // setup string.
            XUNFEIYUN_APP_ID = BaseApplication.getContext().getPackageManager().getApplicationInfo(BaseApplication.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("XUN_FEI_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before onAsrCreate, because the recognizer and synthesizer are built on the utility
     * created here; failures are only logged.
     */
    @Insert(target = ASRUtil.class)
    public static void init(Context context) {
        try {
            LogUtil.i(TAG, "XunFei init ......");
            // 在需要使用语音等能力之前，先通过createUtility初始化这一能力模块，再创建使用语音各模块的实例
            SpeechUtility.createUtility(context, "appid=" + XUNFEIYUN_APP_ID + ",net_check=false");
            LogUtil.i(TAG, "XunFei init success");
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.i(TAG, "XunFei init error");
        }
    }

    /**
     * Used by both the recognizer and the dialog; it forwards the init code to the ASR listener
     * with 0 as the second argument.
     */
    private static InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.i(TAG, "SpeechRecognizer init() code = " + code);
            if (isXFListenerNull()) {
                mASRListener.onASRInit(code, 0);
            }
        }
    };

    /**
     * Reports the synthesizer's init code through the same onASRInit call, also with 0, so the
     * listener receives both engines' codes the same way.
     */
    private static InitListener mSynthesizerInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.i(TAG, "Synthesizer init() code = " + code);
            if (isXFListenerNull()) {
                mASRListener.onASRInit(code, 0);
            }
        }
    };

    /**
     * Dialog path: each fragment is stored, and the last one triggers delivery of the joined text.
     */
    private static RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        public void onResult(RecognizerResult results, boolean isLast) {
            // This path skips a null result before parsing it.
            if (results != null) {
                printResult(results);
            }

            if (isLast) {
                sendResult();
            }

        }

        public void onError(SpeechError error) {
            if (isXFListenerNull()) {
                mASRListener.onASRError(error.getErrorCode(), error.getPlainDescription(true));
            }
        }
    };

    /**
     * Listening path without UI, started by startRecord.
     */
    private static RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if (isXFListenerNull()) {
                mASRListener.onASRVolumeChanged(volume, data);
            }
        }

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            if (isXFListenerNull()) {
                LogUtil.d("hnf", "onBeginOfSpeech ");
                mASRListener.onASRBeginOfSpeech();
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            if (isXFListenerNull()) {
                LogUtil.d("hnf", "onEndOfSpeech ");
                mASRListener.onASREndOfSpeech();
                // Delivers the fragments stored so far once the end point is seen; sendResult then
                // clears them, so the isLast result below carries only fragments that arrive after
                // this.
                sendResult();
            }

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtil.d("hnf", "isLast " + isLast + " onResult " + results.getResultString());

            // Fragments are stored on every call; only the last one causes delivery.
            printResult(results);

            if (isLast) {
                sendResult();
            }

        }

        @Override
        public void onError(SpeechError error) {
            if (isXFListenerNull()) {
                LogUtil.d("hnf", "onError " + error.getPlainDescription(true));
                mASRListener.onASRError(error.getErrorCode(), error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                try {
                    // A null bundle throws inside this try and is only printed.
                    String sid = obj.getString("session_id");
                    Log.d(TAG, "session id =" + sid);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Stores one fragment under its "sn" field, so {"sn":2,...} parsed to "hi" puts "2" -> "hi".
     * Fragments with empty parsed text or no sn are dropped, and any failure is only logged.
     */
    private static void printResult(RecognizerResult results) {
        try {
            if (!TextUtils.isEmpty(results.getResultString())) {
                String text = JsonParser.parseIatResult(results.getResultString());
                if (!TextUtils.isEmpty(text)) {
                    String sn = null;
                    try {
                        JSONObject resultJson = new JSONObject(results.getResultString());
                        // optString returns an empty string when "sn" is missing, which the check
                        // below then rejects.
                        sn = resultJson.optString("sn");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(sn)) {
                        mIatResults.put(sn, text);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.i(TAG, "解析失败");
        }
    }

    /**
     * Joins the stored fragments in insertion order; for example "Hi" and "there。" give "Hithere".
     * Only one trailing "。" is removed.
     */
    private static void sendResult() {
        StringBuffer resultBuffer = new StringBuffer();
        if (mIatResults != null) {
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            String resultText = resultBuffer.toString();
            if (!TextUtils.isEmpty(resultText) && resultText.endsWith("。")) {
                resultText = resultText.substring(0, resultText.length() - 1);
            }
            // Without a listener the text is discarded and the map is kept, so those fragments are
            // delivered again by the next sendResult.
            if (isXFListenerNull()) {
                mASRListener.onASRResult(resultText);
                mIatResults.clear();
            }
        }
    }

    /**
     * Must follow init. It rebinds the shared context, listener and recognizer objects, so a
     * second call replaces the previous caller's listener.
     */
    @Insert(target = ASRUtil.class)
    public static void onAsrCreate(Context context, ASRUtil.ASRListener asrListener) {
        try {
            mContext = context;
            mASRListener = asrListener;

            // 初始化识别对象
            mIat = SpeechRecognizer.createRecognizer(context, mInitListener);

            // Configures only mIat; the dialog below is created with mInitListener alone.
            setIatParam();

            // 初始化听写Dialog
            mIatDialog = new RecognizerDialog(context, mInitListener);

            // 设置回调接口
            mIatDialog.setListener(mRecognizerDialogListener);

            // Uses mContext, so it has to come after mContext is assigned above.
            initSpeechSynthesizer();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.i(TAG, "XunFei onAsrCreate error");
        }
    }

    @Insert(target = ASRUtil.class)
    public static void onAsrDestroy() {
        try {
            // The context, listener and dialog are cleared only when a recognizer exists; the
            // synthesizer is released on its own below.
            if (mIat != null) {
                mIat.cancel();
                mIat.destroy();

                mContext = null;
                mASRListener = null;
                mIatDialog = null;
                if (mIatResults != null) {
                    mIatResults.clear();
                }
                LogUtil.i(TAG, "Asr destroy");
            }

            if (mSpeechSynthesizer != null) {
                mSpeechSynthesizer.destroy();
                mSpeechSynthesizer = null;
            }

            if (mSpeakSynthesizeListener != null) {
                mSpeakSynthesizeListener = null;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.i(TAG, "Asr destroy error");
        }
    }

    @Insert(target = ASRUtil.class)
    public static void startRecord() {
        // Clears old fragments so that a new session does not start with earlier text.
        if (mIatResults != null) {
            mIatResults.clear();
        }

        if (null != mIat) {
            // 不带界面的识别
            mRet = mIat.startListening(mRecognizerListener);
            // A nonzero code means listening did not start; it is only logged and no callback
            // reaches the ASR listener.
            if (mRet != 0) {
                LogUtil.i(TAG, " mIat.startListening error");
            } else {
                LogUtil.i(TAG, " mIat.startListening success");
            }
        }
    }

    @Insert(target = ASRUtil.class)
    public static void startRecordDialog() {
        // Both come from onAsrCreate, so the dialog cannot be shown before it or after
        // onAsrDestroy.
        if (mContext == null || mIatDialog == null) {
            LogUtil.i(TAG, "start error Context is null || IatDialog is null");
            return;
        }

        if (mIatResults != null) {
            mIatResults.clear();
        }

        // 显示听写对话框
        mIatDialog.show();
    }

    @Insert(target = ASRUtil.class)
    public static void stopRecord() {
        if (null != mIat) {
            // Stops only an active session, so calling it while idle does nothing.
            if (mIat.isListening()) {
                LogUtil.d("hnf", "stopRecord " + mIat.isListening());
                mIat.stopListening();
            }
        }
    }

    /**
     * Runs right after mIat is created; clearing "params" first means that only the values set
     * below apply.
     */
    private static void setIatParam() {
        if (mIat != null) {
            // 清空参数
            mIat.setParameter("params", null);

            // 设置听写引擎
            mIat.setParameter("engine_type", mEngineType);
            // 设置返回结果格式
            mIat.setParameter("result_type", "json");

            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", "domain");

            // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入
            mIat.setParameter("vad_eos", "5000");

            // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
            mIat.setParameter("asr_ptt", "1");

            // 设置音频保存格式与路径
            mIat.setParameter("audio_format", "wav");
            // Built from the external storage root, so a root of /storage/emulated/0 gives
            // /storage/emulated/0/msc/iat.wav.
            mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        }
    }


    //***************************语音合成****************************//

    private static SynthesizerListener mSynthesizerListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
            // 合成开始时的回调
            LogUtil.d("hnf", "Speak onSpeakBegin");

            // VOICE_BEGIN is posted even when no synthesize listener is set.
            VoiceEvent.newInstance(VoiceEvent.VOICE_BEGIN).post();

            if (isASRSynthesizeListenerNull()) {
                mSpeakSynthesizeListener.onSpeakBegin();
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            if (isASRSynthesizeListenerNull()) {
                mSpeakSynthesizeListener.onSpeakProgress(percent, beginPos, endPos);
            }
        }

        @Override
        public void onSpeakPaused() {
            // 合成暂停时的回调
            LogUtil.d("hnf", "Speak onSpeakPaused");
            if (isASRSynthesizeListenerNull()) {
                // Pause maps to status 1 and resume, below, to status 2, both with an empty
                // message.
                mSpeakSynthesizeListener.onSpeakStatus(1, "");
            }
        }

        @Override
        public void onSpeakResumed() {
            // 合成继续时的回调
            LogUtil.d("hnf", "Speak onSpeakResumed");
            if (isASRSynthesizeListenerNull()) {
                mSpeakSynthesizeListener.onSpeakStatus(2, "");
            }
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度回调
            if (isASRSynthesizeListenerNull()) {
                mSpeakSynthesizeListener.onBufferProgress(percent, beginPos, endPos, info);
            }
        }

        @Override
        public void onCompleted(SpeechError error) {
            // 合成结束或者中断的回调
            LogUtil.d("hnf", "Speak onCompleted");
            // VOICE_FINISH is posted whether synthesis ended normally or with an error; the error
            // itself is not passed on.
            VoiceEvent.newInstance(VoiceEvent.VOICE_FINISH).post();
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            try{
                LogUtil.d(TAG, "eventType "+eventType +" arg1 "+arg1 + " arg2 "+arg2);
                if (20001 == eventType) {
                    String sid = obj.getString("session_id");
                    Log.d(TAG, "session id =" + sid);
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    };

    private static void initSpeechSynthesizer() {
        // 使用SpeechSynthesizer合成
        mSpeechSynthesizer = SpeechSynthesizer.createSynthesizer(mContext, mSynthesizerInitListener);
        setSynthesizerParam();
    }

    /**
     * Expects mSpeechSynthesizer to be non-null; it is called only right after the synthesizer is
     * created.
     */
    private static void setSynthesizerParam() {
        // 引擎类型
        mSpeechSynthesizer.setParameter("engine_type", "cloud");
        mSpeechSynthesizer.setParameter("engine_mode", "msc");
        // 设置在线合成发音人
        mSpeechSynthesizer.setParameter("voice_name", "xiaoyan");
    }

    @Insert(target = ASRUtil.class)
    public static void startSpeech(String text) {
        // Null or empty text, or no synthesizer yet, shows a toast instead of speaking.
        if (mSpeechSynthesizer != null && !TextUtils.isEmpty(text)) {
            mSpeechSynthesizer.startSpeaking(text, mSynthesizerListener);
        } else {
            // 请先对合成参数进行设置
            ToastUtil.show("text to voice error strTextToSpeech [" + text + "]");
        }
    }

    @Insert(target = ASRUtil.class)
    public static void onStopSpeaking() {
        // VOICE_STOP is posted only when something was actually speaking.
        if (mSpeechSynthesizer != null && mSpeechSynthesizer.isSpeaking()) {
            mSpeechSynthesizer.stopSpeaking();
            VoiceEvent.newInstance(VoiceEvent.VOICE_STOP).post();
        }
    }

    @Insert(target = ASRUtil.class)
    public static void onPauseSpeaking() {
        // VOICE_PAUSED is posted only when the pause hit active speech.
        if (mSpeechSynthesizer != null && mSpeechSynthesizer.isSpeaking()) {
            mSpeechSynthesizer.pauseSpeaking();
            VoiceEvent.newInstance(VoiceEvent.VOICE_PAUSED).post();
        }
    }

    @Insert(target = ASRUtil.class)
    public static void onResumeSpeaking() {
        // Resume is tried whenever nothing is speaking, whether idle or paused, and VOICE_RESUMED
        // is posted in both cases.
        if (mSpeechSynthesizer != null && !mSpeechSynthesizer.isSpeaking()) {
            mSpeechSynthesizer.resumeSpeaking();
            VoiceEvent.newInstance(VoiceEvent.VOICE_RESUMED).post();
        }
    }

    @Insert(target = ASRUtil.class)
    public static boolean isSpeaking() {
        return mSpeechSynthesizer != null && mSpeechSynthesizer.isSpeaking();
    }

    /**
     * Returns true when mSpeakSynthesizeListener is set; callers forward only then.
     */
    private static boolean isASRSynthesizeListenerNull(){
        return mSpeakSynthesizeListener != null;
    }

    /**
     * Returns true when mASRListener is set; every recognition forward and the map clearing in
     * sendResult depend on it.
     */
    private static boolean isXFListenerNull(){
        return mASRListener != null;
    }
}
