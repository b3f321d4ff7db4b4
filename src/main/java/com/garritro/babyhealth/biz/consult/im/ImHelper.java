/*
 * Wraps the chat SDK as a process-wide singleton for consult group chats: it initialises the SDK,
 * logs the current user in and out, and turns incoming SDK events into local database records,
 * unread counts, notifications and broadcasts. The SDK's connection, event and group listeners
 * feed `saveMessageRecord`, which persists each message and updates consult status. Screens
 * register `ImActivityCallback`s, and the helper polls them to choose between a system
 * notification and an in-app sound or vibration. Logins are serialised by `loginTimer` and
 * `loginCallbacks`, so concurrent callers share one in-flight login. `init2` must run before
 * anything else, because it sets `context` and the system services the other methods use.
 */
package com.garritro.babyhealth.biz.consult.im;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import com.garritro.lib.util.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.base.ResponseHandlerUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LockTimer;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMGroupChangeListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The singleton is created lazily by `getInstance` and holds SDK listeners, login state and the
 * registered screens for the life of the process.
 */
public class ImHelper {

    protected static final String TAG = "ImHelper";

    /**
     * The `Message.what` code that `logoutWithAlert` posts to `handler` to show the
     * account-conflict dialog.
     */
    private static final int MSG_CONFLICT = 1;

    private static ImHelper instance;

    private Context context;

    private EMConnectionListener connectionListener;

    private EMEventListener eventListener = null;

    private LocalBroadcastManager localBroadcastManager;

    private AudioManager audioManager;

    private Vibrator vibrator;

    /**
     * Prevents `registerGroupListener` from adding a second group listener; `resetState` clears it
     * after a successful logout.
     */
    private boolean groupListenerRegistered;

    /**
     * Time of the last sound or vibration alert, in epoch milliseconds, used by `playMessageAlert`
     * to throttle alerts to one per second.
     */
    private long lastAlertTime;

    /**
     * Set once the SDK has been told the app is initialised after a connection; cleared by
     * `resetState` so the next connection tells it again.
     */
    private boolean appInited = false;

    /**
     * Copy-on-write list, so `hasForegroundActivity` and `isConversationShowing` can iterate from
     * SDK threads while screens add or remove themselves.
     */
    private List<ImActivityCallback> activityCallbacks = new CopyOnWriteArrayList<>();

    private Uri ringtoneUri;

    /**
     * Implemented by screens so the helper can ask whether any of them is visible and which
     * conversation is open.
     */
    public interface ImActivityCallback {
        boolean isForeground();

        boolean isConversationShowing(String conversationId);
    }

    // 当前铃声
    Ringtone ringtone = null;

    private ImHelper() {
    }

    public static synchronized ImHelper getInstance() {
        if (instance == null) {
            instance = new ImHelper();
        }
        return instance;
    }

    /**
     * True only if SDK init succeeded; `logout2` does nothing while it is false.
     */
    private boolean easemobInited = false;

    /**
     * Each SDK call has its own try block, so a failure in one (for example a bad app key) does
     * not skip the rest. The app key is set before `init`, and the options and listeners come
     * after it. The context stored here is used by every later database, broadcast and
     * notification call.
     */
    public void init2(Context context) {
        this.context = context;
        ResponseHandlerUtil.addSkipClass(EMMessage.class);
        String appKey = Util.getPropertyValue("im_test_key");
        LogUtil.i(TAG, "init appKey[" + appKey + "]");
        try {
            EMChat.getInstance().setAppkey(appKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            EMChat.getInstance().init(context);
            easemobInited = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            EMChat.getInstance().setDebugMode(LogUtil.mDebug);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        configureChatOptions();
        registerConnectionListener();

        localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Sets the SDK options: group invitations are not auto-accepted, no roster is used, neither
     * read nor delivery acknowledgements are requested, only one message per conversation is
     * loaded up front, and chat room owners may leave.
     */
    private void configureChatOptions() {
        try {
            EMChatOptions chatOptions = EMChatManager.getInstance().getChatOptions();
            chatOptions.setAcceptInvitationAlways(false);
            chatOptions.setUseRoster(false);
            chatOptions.setRequireAck(false);
            chatOptions.setRequireDeliveryAck(false);
            chatOptions.setNumberOfMessagesLoaded(1);
            chatOptions.allowChatroomOwnerLeave(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the connection listener, then the group and event listeners, so one call wires up
     * every SDK callback the helper relies on.
     */
    private void registerConnectionListener() {
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
                // `markAppInited` is synchronized and called off the SDK callback thread; repeated
                // connects are no-ops until `resetState` clears the flag.
                new Thread() {
                    @Override
                    public void run() {
                        getInstance().markAppInited();
                    }
                }.start();
            }

            @Override
            public void onDisconnected(int error) {
                LogUtil.i(TAG, "onDisconnected error[" + error + "]");
                // Both error codes log out and ask the user whether to log in again on this device
                if (error == -1023) {
                    handleKickedLogout();
                } else if (error == -1014) {
                    logoutWithAlert();
                }
            }
        };

        EMChatManager.getInstance().addConnectionListener(connectionListener);

        registerGroupListener();
        registerEventListener2();
    }

    /**
     * Public so it can be called again after a logout; the flag keeps repeated calls from stacking
     * listeners while it is set.
     */
    public void registerGroupListener() {
        if (!groupListenerRegistered) {
            EMGroupManager.getInstance().addGroupChangeListener(new MyGroupChangeListener());
            groupListenerRegistered = true;
        }
    }

    /**
     * Logs out first, then posts `MSG_CONFLICT` so the dialog is shown on the handler's looper
     * rather than on the SDK callback thread.
     */
    private void logoutWithAlert() {
        logout2(null);
        handler.sendEmptyMessage(MSG_CONFLICT);
    }

    private void handleKickedLogout() {
        logoutWithAlert();
    }

    /**
     * Created when the singleton is constructed, so its messages run on the looper of the thread
     * that first called `getInstance`.
     */
    private Handler handler = new StaticHandler();

    /**
     * Static, so it holds no reference to the helper, and it reaches shared state through
     * `getInstance` and `BaseApplication.getContext`.
     */
    private static class StaticHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (null != msg && msg.what == MSG_CONFLICT) {
                // Single-element array, because the anonymous listeners can only change a final
                // local through its contents; it records whether a button was pressed.
                final boolean[] handled = new boolean[1];
                // The dialog tells the user that the account is now receiving consult messages on
                // another phone and asks whether to switch back. Cancel, or closing the dialog
                // without a choice, sends the conflict broadcast; "switch now" tries to log in
                // again and broadcasts only if that fails.
                DialogUtil.showCustomAlertDialog(BaseApplication.getContext(), "当前帐号已切换到另一个手机上接收咨询消息，要重新切换回这个手机？", null, "取消", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        StatisticsUtil.onClick(view);
                        // Marks the click as handled so the dismiss listener, if it runs
                        // afterwards, skips its own broadcast and the conflict is not reported
                        // twice.
                        handled[0] = true;
                        DialogUtil.dismissDialog(view);
                        BroadcastUtil.sendConsultConnectionConflict(BaseApplication.getContext());
                    }
                }, "立即切换", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        StatisticsUtil.onClick(view);
                        handled[0] = true;
                        DialogUtil.dismissDialog(view);
                        // Retries the login on this device; `login2` queues the callback, so
                        // `onError` runs when this attempt or an already running one fails.
                        getInstance().login2(BaseApplication.getContext(), new CallBack() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i, String s) {
                                BroadcastUtil.sendConsultConnectionConflict(BaseApplication.getContext());
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Set by either button, so only a dismissal without a choice reaches the
                        // broadcast below.
                        if (handled[0]) {
                            return;
                        }
                        BroadcastUtil.sendConsultConnectionConflict(BaseApplication.getContext());
                    }
                });
            }
        }
    }

    /**
     * Handles two event kinds. A live message triggers an alert and a save for each chat message.
     * An offline batch saves every message but alerts only once, for the last chat message in it.
     * Type-7 status messages are never saved as chat; they only set the consult status to 2 for
     * the group in `getTo()`.
     */
    private void registerEventListener2() {
        try {
            eventListener = new EMEventListener() {

                @Override
                public void onEvent(EMNotifierEvent event) {
                    if (event != null) {
                        switch (event.getEvent()) {
                            case EventNewMessage:
                                if (event.getData() instanceof EMMessage) {
                                    EMMessage message = (EMMessage) event.getData();
                                    LogUtil.i(TAG, "registerEventListener EventNewMessage id[" + message.getType() + "]");
                                    if (isGroupChatMessage(message)) {
                                        // With no registered screen in the foreground, a system
                                        // notification is posted; otherwise only a sound or
                                        // vibration plays, subject to the checks in
                                        // `playMessageAlert`.
                                        if (!hasForegroundActivity()) {
                                            showNotification(message);
                                        } else {
                                            getInstance().playMessageAlert(message);
                                        }
                                        // `statusChange` false, so the unread count and
                                        // consult-status rules in `saveMessageRecord` apply;
                                        // `conversationChange` true, so the conversation preview
                                        // is updated too.
                                        convertAndSaveMessage(message, false, true);
                                    } else if (isGroupConsultStatusMessage(message)) {
                                        YxyUserDatabaseUtil.updateConsultInfoStatus(context, message.getTo(), 2, 0);
                                        BroadcastUtil.sendConsultUpdateStatus(context, message.getTo(), 2);
                                    }
                                }
                                break;
                            case EventOfflineMessage:
                                EMLog.d(TAG, "received offline messages");
                                // Unchecked cast; the null and size check below covers an empty or
                                // missing batch, in which case no alert fires.
                                List<EMMessage> messages = (List<EMMessage>) event.getData();
                                if (messages != null && messages.size() > 0) {
                                    EMMessage lastChatMessage = null;
                                    for (EMMessage message : messages) {
                                        if (isGroupChatMessage(message)) {
                                            convertAndSaveMessage(message, false, true);
                                            lastChatMessage = message;
                                        } else if (isGroupConsultStatusMessage(message)) {
                                            YxyUserDatabaseUtil.updateConsultInfoStatus(context, message.getTo(), 2, 0);
                                            BroadcastUtil.sendConsultUpdateStatus(context, message.getTo(), 2);
                                        }
                                    }
                                    // Alerting once per batch avoids a burst of notifications when
                                    // many offline messages arrive together; for example, 20
                                    // offline messages give 20 saves and one alert.
                                    if (lastChatMessage != null) {
                                        if (!hasForegroundActivity()) {
                                            showNotification(lastChatMessage);
                                        } else {
                                            getInstance().playMessageAlert(lastChatMessage);
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            };

            EMChatManager.getInstance().registerEventListener(eventListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null and saves nothing when `message` is null; otherwise it wraps the SDK message
     * and passes the original along so system-message checks can inspect its attributes.
     */
    public GetChatMessages.ChatMessage convertAndSaveMessage(EMMessage message, boolean statusChange, boolean conversationChange) {
        GetChatMessages.ChatMessage chatMessage = null;
        if (message != null) {
            chatMessage = new GetChatMessages.ChatMessage(message);
            saveMessageRecord(chatMessage, statusChange, conversationChange, message);
        }
        return chatMessage;
    }

    /**
     * 聊天记录写到数据库
     *
     * @param chatMessage
     * @param statusChange       是否是内存状态改变
     * @param conversationChange 是否结合本条消息更新conversation
     */
    public void saveMessage(GetChatMessages.ChatMessage chatMessage, boolean statusChange, boolean conversationChange) {
        // Passing a null SDK message makes `isGroupSystemMessage` return false, so a non-status
        // save through this path always counts toward unread unless the conversation is on screen.
        saveMessageRecord(chatMessage, statusChange, conversationChange, null);
    }

    /**
     * Always writes the record. When `statusChange` is false, it also bumps the unread count and
     * applies the consult-status rules for message types 7, 5, 6 and 11. The conversation is
     * updated last, only if asked. Types 5 and 6 also log out of the chat SDK after updating the
     * status.
     */
    public void saveMessageRecord(GetChatMessages.ChatMessage chatMessage, boolean statusChange, boolean conversationChange, EMMessage message) {
        if (chatMessage != null) {
            YxyUserDatabaseUtil.saveChatMessage(context, chatMessage, statusChange);
            if (!statusChange) {
                // Unread is incremented by one only when no registered screen shows this group and
                // the message is not a type 3, 5, 6 or 7 group text.
                if (!ImHelper.getInstance().isConversationShowing(chatMessage.getGroupId()) && !ImHelper.getInstance().isGroupSystemMessage(message)) {
                    ConversationManager.getInstance().updateNewMessagesCount(chatMessage.getGroupId(), 1);
                }
                int msgType = chatMessage.getMsgType();
                // Message types that change the consult's status or useful score
                if (7 == msgType) {
                    YxyUserDatabaseUtil.updateConsultInfoStatus(context, chatMessage.getGroupId(), 2, 0);
                    BroadcastUtil.sendConsultUpdateStatus(context, chatMessage.getGroupId(), 2);
                } else if (5 == msgType) {
                    YxyUserDatabaseUtil.updateConsultInfoStatus(context, chatMessage.getGroupId(), 1, 1);
                    BroadcastUtil.sendConsultUpdateStatus(context, chatMessage.getGroupId(), 1);
                    logout2(null);
                } else if (6 == msgType) {
                    YxyUserDatabaseUtil.updateConsultInfoStatus(context, chatMessage.getGroupId(), 3, 1);
                    BroadcastUtil.sendConsultUpdateStatus(context, chatMessage.getGroupId(), 3);
                    logout2(null);
                } else if (11 == msgType) {
                    YxyUserDatabaseUtil.updateConsultInfoUsefulScore(context, chatMessage.getGroupId(), -2);
                    BroadcastUtil.sendConsultUsefulScore(context, chatMessage.getGroupId(), -2);
                }
            }

            if (conversationChange) {
                ConversationManager.getInstance().updateConversation(chatMessage.getGroupId(), chatMessage);
            }

        }
    }

    public boolean isLoggedIn2() {
        return EMChat.getInstance().isLoggedIn();
    }

    /**
     * Stops the login timer first so a pending timeout cannot fire a second logout. `resetState`,
     * which fails any queued login callbacks, runs only when the SDK reports success. A thrown
     * exception is reported to the caller as error -1 with an empty message.
     */
    public void logout2(final EMCallBack callback) {
        if (!easemobInited) {
            return;
        }
        loginTimer.stop();
        try {
            // Any active call is ended before logging out; `endCall2` swallows its own errors, so
            // logout continues regardless.
            endCall2();

            EMChatManager.getInstance().logout(new EMCallBack() {
                @Override
                public void onSuccess() {
                    resetState();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                    if (callback != null) {
                        callback.onProgress(progress, status);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }
            });
        } catch (Throwable e) {
            LogUtil.e(TAG, "logout e[" + e + "]");
            if (callback != null) {
                callback.onError(-1, "");
            }
        }
    }

    /**
     * True only for group text messages whose "type" attribute is 3, 5, 6 or 7; a missing
     * attribute reads as -1 and yields false.
     */
    public boolean isGroupSystemMessage(EMMessage message) {
        boolean result = (message != null && message.getChatType() == EMMessage.ChatType.GroupChat && EMMessage.Type.TXT == message.getType());
        if (result) {
            int messageType = message.getIntAttribute("type", -1);
            result = (3 == messageType || 5 == messageType || 7 == messageType || 6 == messageType);
        }
        return result;
    }

    public boolean isGroupConsultStatusMessage(EMMessage message) {
        // The status message is the type-7 case of a group text; `isGroupChatMessage` excludes
        // exactly these, so the two checks never both match.
        return (message != null && message.getChatType() == EMMessage.ChatType.GroupChat && EMMessage.Type.TXT == message.getType() && 7 == message.getIntAttribute("type", -1));
    }

    public boolean isGroupChatMessage(EMMessage message) {
        // Group text or image messages, minus type-7 status messages; other SDK message types,
        // such as voice, are ignored by the event listener.
        return (message != null && message.getChatType() == EMMessage.ChatType.GroupChat && (EMMessage.Type.TXT == message.getType() || EMMessage.Type.IMAGE == message.getType()) && !isGroupConsultStatusMessage(message));
    }

    /**
     * System-type group messages get no notification. The notification id is the group id parsed
     * as an int, so a new message for the same group replaces its earlier notification rather than
     * adding one.
     */
    public synchronized void showNotification(EMMessage message) {
        if (!isGroupSystemMessage(message)) {
            Intent resultIntent = RouterUtil.getChatIntent(context, message.getTo(), (Serializable) null);
            NotificationUtil.notify(context, resultIntent, 0, getString2(context, R.string.app_name), getMessageDigest(message, context), Util.parseInt(message.getTo()));
        }
    }

    /**
     * Order of checks: the user profile switch, the SDK's silent flag for this message, the
     * one-second throttle, then ringer mode. For example, with an alert at 10,000 ms, a message at
     * 10,600 ms is dropped (600 < 1000) and one at 11,200 ms plays. `lastAlertTime` is stamped
     * before the silent-mode check, so even a skipped alert starts a new window.
     */
    public void playMessageAlert(EMMessage message) {
        if (!ProfileUtil.isShowMessage(this.context)) {
            return;
        }
        if (message != null && EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        if (System.currentTimeMillis() - lastAlertTime < 1000) {
            return;
        }
        try {
            lastAlertTime = System.currentTimeMillis();

            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                EMLog.e(TAG, "in slient mode now");
                return;
            }

            if (ProfileUtil.isMessageVibrateAllowed(this.context)) {
                // Android vibrate pattern: wait 0 ms, vibrate 180 ms, pause 80 ms, vibrate 120 ms;
                // repeat index -1 plays it once.
                long[] pattern = new long[]{0, 180, 80, 120};
                vibrator.vibrate(pattern, -1);
            }

            if (ProfileUtil.isMessageSoundAllowed(this.context)) {
                ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(this.context, ringtoneUri);
                if (ringtone == null) {
                    EMLog.d(TAG, "cant find ringtone at:" + ringtoneUri.getPath());
                    return;
                }
                // A ringtone that is still playing is not restarted, so closely spaced messages do
                // not overlap the sound.
                if (!ringtone.isPlaying()) {
                    String vendor = Build.MANUFACTURER;

                    ringtone.play();
                    if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                        // On devices whose manufacturer contains "samsung", a background thread
                        // stops the tone after 3 seconds; it reads the `ringtone` field, so a
                        // later alert replacing that field changes which tone gets stopped.
                        Thread ctlThread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(3000);
                                    if (ringtone.isPlaying()) {
                                        ringtone.stop();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        };
                        ctlThread.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string for a null message or a type other than image or text. Text whose
     * "type" attribute is absent (-1) or 1 is shown as-is; any other type is passed through
     * `Util.getHtmlString` first.
     */
    public static CharSequence getMessageDigest(EMMessage message, Context context) {
        CharSequence digest = "";
        if (message != null) {
            switch (message.getType()) {
                case IMAGE:
                    digest = getString2(context, R.string.picture);
                    break;
                case TXT:
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    int type = message.getIntAttribute("type", -1);
                    if (-1 != type && 1 != type) {
                        digest = Util.getHtmlString(txtBody.getMessage());
                    } else {
                        digest = txtBody.getMessage();
                    }
                    break;
                default:
                    LogUtil.e(TAG, "getMessageDigest unknow type");
                    break;
            }
        }

        return digest;
    }

    static String getString2(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Errors are swallowed, so `logout2` can always proceed even when no call is active or the SDK
     * call fails.
     */
    void endCall2() {
        try {
            EMChatManager.getInstance().endCall();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized and guarded by the flag, so concurrent or repeated `onConnected` callbacks tell
     * the SDK only once per session.
     */
    public synchronized void markAppInited() {
        if (appInited) {
            return;
        }
        EMChat.getInstance().setAppInited();
        appInited = true;
    }

    /**
     * Runs after a successful SDK logout. It re-arms `markAppInited` and `registerGroupListener`,
     * stops the login timer, and fails every queued login callback with -1 and an empty message,
     * so no caller waits forever.
     */
    void resetState() {
        synchronized (this) {
            appInited = false;
            groupListenerRegistered = false;
            loginTimer.stop();
            if (loginCallbacks.size() > 0) {
                for (CallBack cb : loginCallbacks) {
                    cb.onError(-1, "");
                }
                loginCallbacks.clear();
            }
        }
    }

    /**
     * Only member removal and group destruction are acted on, each turned into a broadcast
     * carrying the group id; the other group events are ignored.
     */
    class MyGroupChangeListener implements EMGroupChangeListener {

        @Override
        public void onInvitationReceived(String groupId, String s1, String userName, String s2) {

        }

        @Override
        public void onApplicationReceived(String s, String s1, String s2, String s3) {

        }

        @Override
        public void onApplicationAccept(String s, String s1, String s2) {

        }

        @Override
        public void onApplicationDeclined(String s, String s1, String s2, String s3) {

        }

        @Override
        public void onInvitationAccpted(String s, String s1, String s2) {

        }

        @Override
        public void onInvitationDeclined(String s, String s1, String s2) {

        }

        @Override
        public void onUserRemoved(String groupId, String s1) {
            BroadcastUtil.sendConsultUserRemove(context, groupId);
        }

        @Override
        public void onGroupDestroy(String groupId, String s1) {
            BroadcastUtil.sendConsultGroupRemove(context, groupId);
        }

    }

    /**
     * Alias of the SDK callback type used by `login2` and the conflict dialog.
     */
    public interface CallBack extends EMCallBack {

    }

    /**
     * New callbacks go to the front, so the most recently added screen is asked first; a callback
     * already in the list is not added twice.
     */
    public void addActivityCallback(ImActivityCallback activityCallback) {
        if (!activityCallbacks.contains(activityCallback)) {
            activityCallbacks.add(0, activityCallback);
        }
    }

    public void removeActivityCallback(ImActivityCallback activityCallback) {
        activityCallbacks.remove(activityCallback);
    }

    /**
     * True as soon as any registered screen reports itself in the foreground; false with no
     * registered screens.
     */
    public boolean hasForegroundActivity() {
        boolean result = false;
        if (Util.getCount(activityCallbacks) > 0) {
            for (ImHelper.ImActivityCallback callback : activityCallbacks) {
                if (callback.isForeground()) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * True if any registered screen reports this conversation as open; `saveMessageRecord` then
     * skips the unread increment.
     */
    public boolean isConversationShowing(String conversationId) {
        boolean result = false;
        if (Util.getCount(activityCallbacks) > 0) {
            for (ImHelper.ImActivityCallback callback : activityCallbacks) {
                if (callback.isConversationShowing(conversationId)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * A 3 * 60 * 1000 = 180,000 ms guard started just before each SDK login; if neither login
     * callback stops it in time, `overtime` logs out, and a successful logout then fails the
     * queued callbacks through `resetState`.
     */
    private LockTimer loginTimer = new LockTimer(3 * 60 * 1000, new LockTimer.LockTimerCallback() {
        @Override
        public void overtime() {
            logout2(null);
        }
    });

    /**
     * Callbacks waiting on the in-flight login; each completion path notifies all of them and then
     * clears the list.
     */
    private List<CallBack> loginCallbacks = new CopyOnWriteArrayList<>();

    /**
     * While the timer reports locked, new callers are only queued and share the running attempt's
     * result. An already logged-in session succeeds immediately without queuing. An empty user id
     * fails with code 0. Otherwise the caller is queued, the password is fetched, the timer starts
     * and the SDK login begins.
     */
    public void login2(final Context context, final CallBack callback) {
        LogUtil.i(TAG, "login isLocked[" + loginTimer.isLocked() + "]");
        if (loginTimer.isLocked()) {
            if (callback != null) {
                loginCallbacks.add(callback);
            }
            return;
        }

        String userId = UserInforUtil.getUserId() + "";
        if (!TextUtils.isEmpty(userId)) {
            if (getInstance().isLoggedIn2()) {
                LogUtil.i(TAG, "login is login");
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                if (callback != null) {
                    loginCallbacks.add(callback);
                }
                try {
                    LogUtil.i(TAG, "login login");
                    // The password is fetched before the timer starts, so an exception here
                    // reaches the catch below without arming the timer.
                    String im_passwd = APIUtils.nativeGetImPassword(context, userId);
                    loginTimer.start();
                    EMChatManager.getInstance().login(userId, im_passwd, new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            LogUtil.i(TAG, "login onSuccess");
                            loginTimer.stop();
                            // Groups and conversations are loaded into the SDK before the waiting
                            // callbacks run, so callers can read them right away.
                            EMGroupManager.getInstance().loadAllGroups();
                            EMChatManager.getInstance().loadAllConversations();
                            boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                                    UserInforUtil.getNickName());
                            // A failed nickname update is only logged; it does not fail the login.
                            if (!updatenick) {
                                LogUtil.e(TAG, "login update current user nick fail");
                            }
                            if (loginCallbacks.size() > 0) {
                                for (CallBack cb : loginCallbacks) {
                                    cb.onSuccess();
                                }
                                loginCallbacks.clear();
                            }

                            // Broadcast after the callbacks have run, for receivers that did not
                            // call `login2` themselves.
                            BroadcastUtil.sendConsultImLogin(ImHelper.this.context);
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }

                        @Override
                        public void onError(int code, String message) {
                            LogUtil.i(TAG, "login onError code[" + code + "] message[" + message + "]");
                            loginTimer.stop();
                            // A toast with the SDK's message is shown once per failed attempt,
                            // however many callers were queued.
                            ToastUtil.show(context, context.getString(R.string.Login_failed) + message);
                            if (loginCallbacks.size() > 0) {
                                for (CallBack cb : loginCallbacks) {
                                    cb.onError(code, message);
                                }
                                loginCallbacks.clear();
                            }
                        }
                    });
                } catch (Throwable e) {
                    LogUtil.e(TAG, "login e[" + e + "]");
                    loginTimer.stop();
                    if (loginCallbacks.size() > 0) {
                        for (CallBack cb : loginCallbacks) {
                            cb.onError(-1, "");
                        }
                        loginCallbacks.clear();
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onError(0, "");
            }
        }
    }

    /**
     * The SDK conversation is marked read only while logged in, but the local unread count is
     * always cleared and broadcast, so the UI updates even offline.
     */
    public void markConversationRead(String conversationId) {
        if (isLoggedIn2()) {
            try {
                EMConversation conversation = EMChatManager.getInstance().getConversation(conversationId);
                conversation.markAllMessagesAsRead();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        ConversationManager.getInstance().clearUnreadCount(conversationId);
        BroadcastUtil.sendConsultLastMessageUpdate(context, conversationId);
    }

    public void cancelNotification() {
        NotificationUtil.cancel(context);
    }

    public EMMessage getMessage2(String msgId) {
        return EMChatManager.getInstance().getMessage(msgId);
    }

    /**
     * After a send, the SDK may hold a different id from the locally stored record. If so, the
     * stored row is re-keyed to the SDK id and the timestamp is taken from the SDK message. Any
     * error there is only logged, and the status is still set and saved with `statusChange` true,
     * so unread counts and consult status are left alone.
     */
    public void updateMessageStatus(final GetChatMessages.ChatMessage chatMessage, int status) {
        if (chatMessage != null) {
            try {
                if (chatMessage.getEmMessage() != null) {
                    LogUtil.i(TAG, "updateMessage emMsgId[" + chatMessage.getEmMessage().getMsgId() + "] msgId[" + chatMessage.getMsgId() + "]");
                    if (!chatMessage.getEmMessage().getMsgId().equals(chatMessage.getMsgId())) {
                        YxyUserDatabaseUtil.updateChatMessageId(context, chatMessage.getMsgId(), chatMessage.getEmMessage().getMsgId());
                        chatMessage.setMsgId(chatMessage.getEmMessage().getMsgId());
                        chatMessage.setTimestamp(chatMessage.getEmMessage().getMsgTime());
                    }
                }
            } catch (Throwable e) {
                LogUtil.e(TAG, "updateMessage e[" + e + "]");
            }
            chatMessage.setStatus(status);
            YxyUserDatabaseUtil.saveChatMessage(ImHelper.getInstance().context, chatMessage, true);
        }
    }

    /**
     * Uses the application context, so the singleton never holds on to a shorter-lived context.
     */
    @Insert(value = InitUtil.class)
    public static void initFromApplication(Application application) {
        getInstance().init2(application.getApplicationContext());
    }

}
