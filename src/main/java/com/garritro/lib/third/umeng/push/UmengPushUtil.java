/*
 * Wires the Umeng push SDK into the app: ACCS setup with the manifest key and secret, device
 * registration, message and click handling, and binding the device token to the server. init only
 * sets up ACCS and is skipped once BaseApplication.isStatisticsReady is set. Registration happens
 * in initAfterGranted, reached from initAfterUserAgree or, in a process whose name ends with
 * :channel, from initAfterGrantedInSubProcess. A successful registration stores the token and
 * calls rebindClient, which posts a Bind request only when the stored bind tag differs from the
 * one derived from the token. Incoming messages and notification clicks are parsed by
 * precessMessage and passed on to PushUtil.
 */
package com.garritro.lib.third.umeng.push;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import anet.channel.AwcnConfig;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.clienbind.Bind;
import com.garritro.lib.api.clienbind.PushSwitchUtils;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 友盟推送工具类
 */
public class UmengPushUtil {
    private static final String TAG = "UmengPushUtil";

    /**
     * Guards initAfterGranted so registration runs once while the class is loaded. It is set
     * before the worker thread starts, so a failed attempt is not retried.
     */
    private static boolean isInit;

    @Insert(target = PushUtil.class)
    public static void init(Context context, String channel) {
        LogUtil.i(TAG, "init channel[" + channel + "]");
        if (BaseApplication.isStatisticsReady) {
            return;
        }

        initAccs(context, Util.getApplicationMetaData(context, "UMENG_APPKEY"), Util.getApplicationMetaData(context, "UMENG_MESSAGE_SECRET"));
    }

    /**
     * The ACCS app key is the Umeng key with umeng: in front. The tag default is set both on the
     * config and for TaobaoRegister so both use the same one. Exceptions are printed, not thrown,
     * so callers continue even if ACCS setup fails.
     */
    private static void initAccs(final Context context, String key, String secret) {
        try {
            Log.i(TAG, "initAccs key[" + key + "]");
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + key);
            builder.setAppSecret(secret);
            builder.setTag("default");

            ACCSClient.init(context, builder.build());

            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initAfterGranted(final Context context) {
        LogUtil.i(TAG, "initAfterGranted isInit[" + isInit + "]");
        if (isInit) {
            return;
        }
        isInit = true;

        try {
            // Runs on the calling thread before the worker starts, so the setting is in place when
            // registration begins.
            AwcnConfig.setWifiInfoEnable(false);

            // Handlers are installed and registration requested on a low-priority background
            // thread. Any error there is printed, and isInit stays true.
            Thread t = new Thread(() -> {
                try {
                    PushAgent mPushAgent = PushAgent.getInstance(context);

                    pushAdvancedFunction(context);

                    mPushAgent.register(new IUmengRegisterCallback() {
                        @Override
                        public void onSuccess(String device_token) {
                            LogUtil.i(TAG, "register onSuccess device_token[" + device_token + "]");
                            // An empty token leaves the stored client id and the server binding
                            // unchanged.
                            if (TextUtils.isEmpty(device_token)) {
                                return;
                            }
                            // The token must be saved first, because rebindClient reads it back
                            // from ProfileUtil to build both the tag and the Bind request.
                            ProfileUtil.setUmengPushClientId(context, device_token);
                            rebindClient(context);
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            LogUtil.i(TAG, "register onFailure s[" + s + "]" + "s1[" + s1 + "]");
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
            t.setPriority(Thread.MIN_PRIORITY);
            t.start();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target = PushUtil.class)
    public static void initAfterGrantedInSubProcess(Context context, String channel, String processName) {
        Log.i(TAG, "initAfterGrantedInSubProcess processName[" + processName + "]");
        // Only the :channel process gets this setup, running the full sequence here: ACCS,
        // preInit, init with the secret, then registration. Any other process name does nothing.
        if (Util.endsWithIgnoreCase(processName, ":channel")) {
            String key = Util.getApplicationMetaData(context, "UMENG_APPKEY");
            String secret = Util.getApplicationMetaData(context, "UMENG_MESSAGE_SECRET");
            initAccs(context, key, secret);
            UMConfigure.preInit(context, key, channel);

            UMConfigure.init(context, key, channel, UMConfigure.DEVICE_TYPE_PHONE, secret);

            initAfterGranted(context);
        }
    }

    @Insert(target = PushUtil.class)
    public static void initAfterUserAgree(final Context context) {
        LogUtil.i(TAG, "initAfterUserAgree");
        initAfterGranted(context);
    }

    /**
     * Reads the raw message JSON and takes extra.c. It either broadcasts that value
     * (isNotification true) or processes it directly with the flags false and true. Example: raw
     * {"extra":{"c":"x"}} with isNotification true sends x to sendPushBroadcast with source umeng.
     * A missing extra or c ends in the JSONException catch and nothing is forwarded.
     */
    private static void precessMessage(Context context, UMessage uMessage, boolean isNotification) {
        try {
            String message = uMessage.getRaw().toString();
            Log.i(TAG, "precessMessage message[" + message + "] showNotify[" + isNotification + "]");
            if (TextUtils.isEmpty(message)) {
                return;
            }
            JSONObject jsonMsg = new JSONObject(message);
            JSONObject exraInfo = jsonMsg.getJSONObject("extra");
            String extraContent = exraInfo.getString("c");
            if (isNotification) {
                PushUtil.sendPushBroadcast(context, extraContent, "umeng");
            } else {
                PushUtil.processPushMessage(context, extraContent, "umeng", false, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // 设置通知栏显示的通知条数
        mPushAgent.setDisplayNotificationNumber(0);

        // Custom messages and notification messages both go to precessMessage with isNotification
        // true. dealWithNotificationMessage skips the superclass call, while the custom-message
        // path keeps it.
        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            /**

             * 自定义消息的回调方法

             */

            @Override

            public void dealWithCustomMessage(final Context context, final UMessage msg) {

                super.dealWithCustomMessage(context, msg);

                precessMessage(context, msg, true);

            }


            @Override

            public void dealWithNotificationMessage(Context context, UMessage msg) {

                Log.i(TAG, "dealWithNotificationMessage msg[" + msg + "]");

                precessMessage(context, msg, true);

            }


            @Override

            public Notification getNotification(Context context, UMessage uMessage) {
                Log.i(TAG, "getNotification uMessage[" + uMessage + "]");
                return super.getNotification(context, uMessage);
            }

        });

        // When a notification is opened, the SDK's default launch or open runs first. The payload
        // then goes to precessMessage with isNotification false, so PushUtil.processPushMessage
        // handles it directly.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

            @Override

            public void dismissNotification(Context context, UMessage msg) {

                super.dismissNotification(context, msg);


                LogUtil.i(TAG, "click dismissNotification");

            }


            @Override

            public void launchApp(Context context, UMessage msg) {

                super.launchApp(context, msg);

                precessMessage(context, msg, false);

            }


            @Override

            public void openActivity(Context context, UMessage msg) {

                super.openActivity(context, msg);

                precessMessage(context, msg, false);

            }
        });
    }

    @Insert(target = PushSwitchUtils.class)
    public static void pushSwitch(Context context, int hotKnowledgeStatus, int replyFansStatus, int followUserStatus, APIBase.ResponseListener l) {
        // Without a stored Umeng client id no request is sent, and the listener is never called.
        String cid = ProfileUtil.getUmengPushClientId(context);
        if (!TextUtils.isEmpty(cid)) {
            new Bind(cid, 2, hotKnowledgeStatus, replyFansStatus, followUserStatus).syncPost(l);
        } else {
            LogUtil.i(TAG, "pushSwitch rebindClient cid is null");
        }
    }

    @Insert(target = PushUtil.class)
    public static void rebindClient(final Context context) {
        final String oldAlias = ProfileUtil.getUmengPushBindTag(context);
        final String currentAlias = PushUtil.genRebindClientTag(ProfileUtil.getUmengPushClientId(context));
        LogUtil.i(TAG, "rebindClient newTag[" + currentAlias + "] oldTag[" + oldAlias + "]");


        // Example: a stored tag that is null or differs from genRebindClientTag(clientId) triggers
        // a Bind post. Equal tags mean the last successful bind used this id, so nothing is sent.
        if (oldAlias == null || !oldAlias.equals(currentAlias)) {
            String cid = ProfileUtil.getUmengPushClientId(context);
            if (!TextUtils.isEmpty(cid)) {
                // The push/bind-umeng event is logged before the request, so it counts attempts,
                // not successes.
                StatisticsUtil.onEvent(context, "push", "bind-umeng");
                try {
                    new Bind(cid, ProfileUtil.getHotKnowledgeStatus(), ProfileUtil.getReplyFansStatus(), ProfileUtil.getFollowUserStatus()).syncPost(new APIBase.ResponseListener<APIEmptyResponseData>() {

                        @Override
                        public void onSuccess(APIEmptyResponseData data, String cache, String url, String msg, boolean success) {
                            LogUtil.i(TAG, "rebindClient send_token[" + currentAlias + "]");
                            if (success) {
                                // The new tag is stored only when the response reports success. A
                                // failed or errored request keeps the old tag, so the next
                                // rebindClient call tries again.
                                ProfileUtil.setUmengPushBindTag(context, currentAlias);
                            } else {
                                LogUtil.i(TAG, "onFailure");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            LogUtil.i(TAG, "onFailure");
                        }

                        @Override
                        public void onFailureWithException(String url, Exception e) {
                            ResponseErrorNotifier.notifyError(this, url, e);
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "rebindClient cid is null");
            }
        }
    }

    @Insert(target = PushUtil.class)
    public static void reconnect(Context context) {
        try {
            // Without user agreement the SDK's onAppStart is not called.
            if (!Util.isUserAgree()) {
                LogUtil.i(TAG, "reconnect isUserAgree false");
                return;
            }
            PushAgent.getInstance(context).onAppStart();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
