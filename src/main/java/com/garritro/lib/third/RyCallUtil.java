/*
 * Wraps the call client singleton so the rest of the app can accept or hang up calls, toggle audio
 * and report permission answers without handling errors itself. The public wrappers that touch the
 * call or RTC singletons catch any Throwable, print it, and return false or do nothing. init
 * registers the incoming-call listener and points call events at the shared proxy. An incoming
 * group call either opens the expert chat with its session or, on Android 10 and later with the
 * app in the background, goes out as an in-package broadcast carrying a push message built on the
 * device. createVoIPIntent builds the intent that brings the audio call screen to the front.
 */
package com.garritro.lib.third;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.rongcloud.rtc.api.RCRTCAudioRouteManager;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RCRTCParamsType;

import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import io.rong.callkit.util.ActivityStartCheckUtils;
import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云Call会话Util
 */
public class RyCallUtil {

    private final static String TAG = "RyCallUtil";

    /**
     * 接受Call会话
     */
    public static boolean acceptCall() {
        // Accepts the call whose id comes from the current session. Returns true only when a
        // session existed and the accept call did not throw, and false when there is no client, no
        // session, or an exception.
        try {
            if(RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                RongCallClient.getInstance().acceptCall(RongCallClient.getInstance().getCallSession().getCallId());
                return true;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Brings an ongoing call's screen back into view by building the audio call intent without the
     * permission flag and starting it. With no session it only logs.
     */
    public static void checkConsultCalling(Context context) {
        LogUtil.i(TAG, "checkConsultCalling");
        if(RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null){
            RongCallSession callSession = RongCallClient.getInstance().getCallSession();
            LogUtil.i(TAG, "checkConsultCalling callSession["+callSession+"]");
            try {
                Intent intent2VOIP = createVoIPIntent(context, callSession, false);
                // setFlags overwrites the NEW_TASK flag set in createVoIPIntent and leaves only
                // REORDER_TO_FRONT, which moves an existing instance of the target activity
                // forward instead of creating another.
                intent2VOIP.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent2VOIP);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an implicit intent for the single-audio call action, limited to this app's package.
     * With a null session only the action, the NEW_TASK flag and the package are set. Otherwise
     * the target id, the session object and the permission flag are added as extras under the keys
     * id, session and permission.
     */
    public static Intent createVoIPIntent(Context context, RongCallSession session, boolean checkPermissions) {
        Intent intent = new Intent("io.rong.intent.action.voip.SINGLEAUDIO");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());

        if (session != null) {
            intent.putExtra("id", session.getTargetId());
            intent.putExtra("session", session);
            intent.putExtra("permission", checkPermissions);
        }

        return intent;
    }

    /**
     * 挂断Call会话
     */
    public static boolean hangUpCall() {
        // Same pattern as acceptCall: true only if a current session existed and hanging up its
        // call id did not throw.
        try {
            if(RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Call会话功能初始化
     */
    public static void init(Context context) {
        ActivityStartCheckUtils.getInstance().registerActivityLifecycleCallbacks(context);

        // Only group conversations are routed to openConsultCall; sessions of any other
        // conversation type are only logged.
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onCheckPermission(RongCallSession callSession) {
                LogUtil.i(TAG, "onCheckPermission callSession["+callSession+"]");
                if (callSession != null) {
                    LogUtil.i(TAG, "onCheckPermission type[" + callSession.getConversationType() + "] extra["+callSession.getExtra()+"]");
                    if (callSession.getConversationType() == Conversation.ConversationType.GROUP) {
                        // onCheckPermission passes true so the opened screen is asked to check
                        // permissions, while onReceivedCall below passes false for the same target
                        // and session.
                        openConsultCall(callSession.getTargetId(), callSession, true);
                    }
                }
            }

            @Override
            public void onReceivedCall(RongCallSession callSession) {
                LogUtil.i(TAG, "onReceivedCall callSession["+callSession+"]");
                if (callSession != null) {
                    LogUtil.i(TAG, "onReceivedCall type[" + callSession.getConversationType() + "] extra["+callSession.getExtra()+"]");
                    if (callSession.getConversationType() == Conversation.ConversationType.GROUP) {
                        openConsultCall(callSession.getTargetId(), callSession, false);
                    }
                }
                // The VoIP listener is set again on every received call, even a null session, so
                // call state events keep going to the shared proxy; init also sets it once at
                // start-up.
                RongCallClient.getInstance().setVoIPCallListener(RongCallProxy.getInstance());
            }
        });

        RongCallClient.getInstance().setVoIPCallListener(RongCallProxy.getInstance());
    }

    /**
     * Starts the RTC audio route manager; resetAudioRouterManager clears its route state and
     * unInitAudioRouterManager shuts it down, each printing and ignoring failures.
     */
    public static void initAudioRouterManager(Context context) {
        try {
            RCRTCAudioRouteManager.getInstance().init(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限拒绝回调
     */
    public static void onPermissionDenied() {
        try {
            // Both permission callbacks forward the user's answer only when a call client exists;
            // exceptions are printed and swallowed.
            if(RongCallClient.getInstance() != null) {
                RongCallClient.getInstance().onPermissionDenied();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限通过回调
     */
    public static void onPermissionGranted() {
        try {
            if(RongCallClient.getInstance() != null) {
                RongCallClient.getInstance().onPermissionGranted();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开通话中的会话详情，应用在后台时改为发送广播
     */
    private static void openConsultCall(String targetId, RongCallSession callSession, boolean checkPermissions) {
        // Android 10 (API 29) and later restrict starting activities from the background. When the
        // app is not in the foreground there, the call is announced by broadcast instead of
        // opening the chat. Below API 29, or in the foreground, the chat opens directly with the
        // session.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Util.isAppOnForeground(BaseApplication.getContext())) {
            sendBroadcast(callSession, checkPermissions);
        } else {
            RouterUtil.openExpertChatWithSession(targetId, callSession, checkPermissions);
        }
    }

    public static void resetAudioRouterManager(Context context) {
        try {
            RCRTCAudioRouteManager.getInstance().resetAudioRouteState();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广播
     */
    private static void sendBroadcast(RongCallSession callSession, boolean checkPermissions) {
        // The listener callbacks have no Context of their own, so the application context supplies
        // the package name and sends the broadcast. setPackage keeps the broadcast inside this
        // app, so only its own receivers for action.push.CallInviteMessage get the session.
        Context context = BaseApplication.getContext();
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", transformToPushMessage(context, callSession));
        intent.putExtra("callsession", callSession);
        intent.putExtra("checkPermissions", checkPermissions);
        intent.setAction("action.push.CallInviteMessage");
        // 发出广播
        context.sendBroadcast(intent);
    }

    /**
     * 设置音频质量：设置为音乐模式
     */
    public static void setAudioQualityMusic() {
        try {
            // Switches the engine's default audio stream to music quality with the music chat-room
            // scenario; setAudioQualitySpeech restores speech quality with the default scenario.
            RCRTCEngine.getInstance().getDefaultAudioStream().setAudioQuality(RCRTCParamsType.AudioQuality.MUSIC, RCRTCParamsType.AudioScenario.MUSIC_CHATROOM);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置音频质量：设置为语音模式
     */
    public static void setAudioQualitySpeech() {
        try {
            RCRTCEngine.getInstance().getDefaultAudioStream().setAudioQuality(RCRTCParamsType.AudioQuality.SPEECH, RCRTCParamsType.AudioScenario.DEFAULT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置本地音频流是否启用
     */
    public static void setEnableLocalAudio(boolean enable) {
        try {
            // The local-audio and speakerphone toggles do nothing when there is no call client and
            // swallow any exception, so callers get no signal of failure.
            if(RongCallClient.getInstance() != null) {
                RongCallClient.getInstance().setEnableLocalAudio(enable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置扬声器开关
     */
    public static void setEnableSpeakerphone(boolean enabled) {
        try {
            if(RongCallClient.getInstance() != null) {
                RongCallClient.getInstance().setEnableSpeakerphone(enabled);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * transform to push message
     *
     * 转换为推送消息
     */
    private static PushNotificationMessage transformToPushMessage(Context context, RongCallSession callSession){
        // Fills a notification message from the session. The title is the app's label, the target
        // comes from the session, and the sender is the caller. Both names are left empty, the
        // object name is RC:VCInvite, and the recipient is the currently signed-in IM user.
        PushNotificationMessage pushNotificationMessage = new PushNotificationMessage();
        String applicationName = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        pushNotificationMessage.setPushTitle(applicationName);
        // Conversation types are carried from the IM enum to the push enum through their integer
        // value, so both enums must use the same numbers.
        pushNotificationMessage.setConversationType(RongPushClient.ConversationType.setValue(callSession.getConversationType().getValue()));
        pushNotificationMessage.setTargetId(callSession.getTargetId());
        pushNotificationMessage.setTargetUserName("");
        pushNotificationMessage.setSenderId(callSession.getCallerUserId());
        pushNotificationMessage.setSenderName("");
        pushNotificationMessage.setObjectName("RC:VCInvite");
        pushNotificationMessage.setPushFlag("false");
        pushNotificationMessage.setToId(RongIMClient.getInstance().getCurrentUserId());

        // The source type LOCAL_MESSAGE matches a message built here rather than received from the
        // push service.
        pushNotificationMessage.setSourceType(PushNotificationMessage.PushSourceType.LOCAL_MESSAGE);

        return pushNotificationMessage;
    }

    /**
     * Shuts down the audio route manager; paired with initAudioRouterManager.
     */
    public static void unInitAudioRouterManager(Context context) {
        try {
            RCRTCAudioRouteManager.getInstance().unInit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
