package com.garritro.babyhealth.biz.consult.im;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.im.event.IMLoginStatusEvent;
import com.garritro.babyhealth.biz.consult.im.event.IMNewMessageEvent;
import com.garritro.babyhealth.biz.consult.im.ry.RyIMMessage;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.UserInforUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * The consult chat's IM side on RongCloud: signing in with the member's token, building outgoing
 * messages (text and pictures, with the consult extra that names the sender), sending them,
 * receiving the doctor's messages, and keeping the chat messages in the user database.
 */
public class BaseImHelper {

    private static final String TAG = "BaseImHelper";

    private static final String RONG_APP_KEY = "YOUR_RONGCLOUD_APP_KEY";

    private static volatile BaseImHelper sInstance;

    private final Context appContext;
    private final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    private final Map<String, BaseIMMessageParams> outgoing = new HashMap<>();
    private boolean loggedIn;
    private boolean hasOrdering;
    private String groupId;

    private BaseImHelper(Context context) {
        this.appContext = context.getApplicationContext();
        RongIMClient.init(appContext, RONG_APP_KEY);
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                onMessageReceived(new RyIMMessage(message));
                return false;
            }
        });
    }

    public static BaseImHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BaseImHelper.class) {
                if (sInstance == null) {
                    sInstance = new BaseImHelper(context);
                }
            }
        }
        return sInstance;
    }

    /** Called once the user accepted the privacy terms; prepares the helper. */
    public static void initAfterUserAgree(Activity activity) {
        if (activity != null) {
            getInstance(activity);
        }
    }

    // ---- login ----

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void login() {
        login(null);
    }

    /** Signs in to the IM service with the member's token; answers through callback and IMLoginStatusEvent. */
    public void login(final IMCallBack callback) {
        RongIMClient.connect(UserInforUtil.getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                LogUtil.i(TAG, "login onSuccess");
                loggedIn = true;
                EventBusUtil.post(IMLoginStatusEvent.newInstance(IMLoginStatusEvent.IM_LOGIN_SUCCESS));
                BroadcastUtil.sendConsultImLogin(appContext);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                onLoginFailed(errorCode, callback);
            }

            @Override
            public void onTokenIncorrect() {
                onLoginFailed(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR, callback);
            }
        });
    }

    private void onLoginFailed(RongIMClient.ErrorCode errorCode, IMCallBack callback) {
        LogUtil.i(TAG, "login onError code[" + errorCode.getValue() + "] message[" + errorCode.getMessage() + "]");
        loggedIn = false;
        EventBusUtil.post(IMLoginStatusEvent.newInstance(IMLoginStatusEvent.IM_LOGIN_ERROR));
        if (callback != null) {
            callback.onError(errorCode.getValue(), errorCode.getMessage());
        }
    }

    /** Signs out after the consultation orderNo ended ("-1" for a full sign-out). */
    public void logout(String orderNo) {
        RongIMClient.getInstance().logout();
        loggedIn = false;
        if (TextUtils.equals(orderNo, groupId)) {
            groupId = null;
        }
    }

    // ---- current consultation ----

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setHashOrdering(boolean hasOrdering) {
        this.hasOrdering = hasOrdering;
    }

    /** True while the member has a consultation in progress (the IM login is then kept). */
    public boolean isHashOrdering() {
        return hasOrdering;
    }

    // ---- messages ----

    public BaseIMMessageParams createTextMessage(ChatType chatType, String text, String groupId) {
        TextMessage content = TextMessage.obtain(text);
        content.setExtra(extraOf(1));
        return remember(content, groupId);
    }

    public BaseIMMessageParams createImageMessage(ChatType chatType, String imagePath, String groupId) {
        Uri local = Uri.fromFile(new File(imagePath));
        ImageMessage content = ImageMessage.obtain(local, local);
        content.setExtra(extraOf(0));
        return remember(content, groupId);
    }

    /**
     * The consult extra of an outgoing message: its kind (type, text 1) and the sender (fUser:
     * member id, avatar, nickname), as the chat rows and the consult service read it.
     */
    private static String extraOf(int type) {
        try {
            JSONObject user = new JSONObject();
            user.put("mid", UserInforUtil.getMemberStrId());
            user.put("hUr", UserInforUtil.getUserIcon());
            user.put("nN", UserInforUtil.getNickName());
            JSONObject extra = new JSONObject();
            if (type > 0) {
                extra.put("type", type);
            }
            extra.put("fUser", user);
            return extra.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A new message of the consultation group, kept until sent. It carries a local id and the
     * time it was written until the IM service gives it its own.
     */
    private BaseIMMessageParams remember(MessageContent content, String groupId) {
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, content);
        message.setUId(UUID.randomUUID().toString());
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        RyIMMessage params = new RyIMMessage(message);
        synchronized (outgoing) {
            outgoing.put(params.getMsgId(), params);
        }
        return params;
    }

    /** The outgoing message built earlier with this id, or null. */
    public BaseIMMessageParams getEMMessage(String msgId) {
        synchronized (outgoing) {
            return msgId == null ? null : outgoing.get(msgId);
        }
    }

    /** Sends a message of the consultation group; the callback hears whether it went out. */
    public void sendMessage(final BaseIMMessageParams message, final IMCallBack callback) {
        if (!(message instanceof RyIMMessage)) {
            if (callback != null) {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR.getValue(), RongIMClient.ErrorCode.PARAMETER_ERROR.getMessage());
            }
            return;
        }
        String pushContent = message.isImageMessage() ? "[图片]" : message.getMessage();
        RongIMClient.getInstance().sendMessage(((RyIMMessage) message).getMessageContent(), pushContent, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message sending) {
                        message.mStatus = BaseIMMessageParams.Status.INPROGRESS;
                    }

                    @Override
                    public void onSuccess(Message sent) {
                        message.mStatus = BaseIMMessageParams.Status.SUCCESS;
                        synchronized (outgoing) {
                            outgoing.remove(message.getMsgId());
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Message failed, RongIMClient.ErrorCode errorCode) {
                        message.mStatus = BaseIMMessageParams.Status.FAIL;
                        if (callback != null) {
                            callback.onError(errorCode.getValue(), errorCode.getMessage());
                        }
                    }
                });
    }

    /**
     * A message of a consultation arrived: kept in the chat store (one more unread where its chat
     * is not showing, with a notification while the app is in the background) and handed to the
     * open chat screens.
     */
    private void onMessageReceived(RyIMMessage message) {
        if (isValidMessage(message)) {
            saveMessage(new GetChatMessages.ChatMessage(message), false, true);
            if (!TextUtils.equals(message.getTo(), groupId)) {
                ConversationManager.getInstance().updateNewMessagesCount(message.getTo(), 1);
            }
            if (!hasForegroundActivies()) {
                showNotification(message);
            }
        }
        EventBusUtil.post(IMNewMessageEvent.newInstance(message));
    }

    /** Stores a chat message (and, with conversationChange, updates its conversation). */
    public void saveMessage(GetChatMessages.ChatMessage message, boolean statusChange, boolean conversationChange) {
        if (message == null) {
            return;
        }
        YxyUserDatabaseUtil.saveChatMessage(appContext, message, statusChange);
        if (conversationChange && !TextUtils.isEmpty(message.getGroupId())) {
            ConversationManager.getInstance().updateConversation(message.getGroupId(), message);
        }
    }

    /**
     * Sets a chat message's send status (0 sent, 2 failed) and stores it. A message the IM service
     * has sent takes the id and time the service gave it; its stored row is re-keyed first, while
     * the old id still finds it.
     */
    public void updateMessage(GetChatMessages.ChatMessage message, int status) {
        if (message == null) {
            return;
        }
        BaseIMMessageParams sent = message.getEmMessage();
        if (sent != null && sent.getMsgId() != null && !sent.getMsgId().equals(message.getMsgId())) {
            YxyUserDatabaseUtil.updateChatMessageId(appContext, message.getMsgId(), sent.getMsgId());
            message.setMsgId(sent.getMsgId());
            message.setTimestamp(sent.getMsgTime());
        }
        message.setStatus(status);
        YxyUserDatabaseUtil.saveChatMessage(appContext, message, true);
    }

    /** Marks the conversation read up to timestamp. */
    public void markAllMessagesAsRead(String groupId, long timestamp) {
        if (!TextUtils.isEmpty(groupId)) {
            if (loggedIn) {
                RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, groupId, timestamp, null);
            }
            ConversationManager.getInstance().clearUnreadCount(groupId);
        }
    }

    /** True for the messages the chat list shows (text, pictures, voice and the consult cards). */
    public boolean isValidMessage(BaseIMMessageParams message) {
        return message != null && !message.isCallCountdownMessage() && message.getMsgType() > 0;
    }

    /** Tells the member about a message of another consultation. */
    public void showNotification(BaseIMMessageParams message) {
        if (message == null) {
            return;
        }
        String text = message.isImageMessage() ? "[图片]" : message.isVoiceMessage() ? "[语音]" : message.getMessage();
        NotificationUtil.notify(appContext, com.garritro.babyhealth.biz.home.MainActivity.class, "咨询消息", 1,
                text == null ? "" : text, null, message.getTo() == null ? 0 : message.getTo().hashCode());
    }

    // ---- screens ----

    /** Records an open chat screen (used to know whether the app is in front). */
    public void pushActivity(Activity activity) {
        synchronized (activities) {
            activities.addFirst(new WeakReference<>(activity));
        }
    }

    public boolean hasForegroundActivies() {
        synchronized (activities) {
            Iterator<WeakReference<Activity>> it = activities.iterator();
            while (it.hasNext()) {
                Activity a = it.next().get();
                if (a == null || a.isFinishing()) {
                    it.remove();
                } else if (a.hasWindowFocus()) {
                    return true;
                }
            }
        }
        return false;
    }
}
