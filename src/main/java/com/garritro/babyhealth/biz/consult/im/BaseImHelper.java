package com.garritro.babyhealth.biz.consult.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.im.event.IMLoginStatusEvent;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * The consult chat's IM side: login state, building outgoing messages, sending them, and keeping
 * the chat messages in the user database. The IM service itself cannot be reached from this build,
 * so login and sending end with "not available" (IMCallBack.onError, IMLoginStatusEvent error) and
 * outgoing messages are kept locally with the failed state, ready to be resent.
 */
public class BaseImHelper {

    private static final String TAG = "BaseImHelper";

    /** Error code given when the IM service is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;
    public static final String MESSAGE_NOT_AVAILABLE = "IM service not available";

    /** ChatMessage status values used by the chat screens. */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_FAIL = 2;

    private static volatile BaseImHelper sInstance;

    private final Context appContext;
    private final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    private final Map<String, BaseIMMessageParams> outgoing = new HashMap<>();
    private boolean loggedIn;
    private boolean hasOrdering;
    private String groupId;

    private BaseImHelper(Context context) {
        this.appContext = context.getApplicationContext();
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

    /** Tries to sign in to the IM service; answers through callback and IMLoginStatusEvent. */
    public void login(IMCallBack callback) {
        loggedIn = false;
        LogUtil.i(TAG, "login: " + MESSAGE_NOT_AVAILABLE);
        EventBusUtil.post(IMLoginStatusEvent.newInstance(IMLoginStatusEvent.IM_LOGIN_ERROR));
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE);
        }
    }

    /** Signs out after the consultation orderNo ended ("-1" for a full sign-out). */
    public void logout(String orderNo) {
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
        return remember(new OutgoingMessage(chatType, groupId, 1, text, null));
    }

    public BaseIMMessageParams createImageMessage(ChatType chatType, String imagePath, String groupId) {
        return remember(new OutgoingMessage(chatType, groupId, 2, null, imagePath));
    }

    private BaseIMMessageParams remember(OutgoingMessage message) {
        synchronized (outgoing) {
            outgoing.put(message.getMsgId(), message);
        }
        return message;
    }

    /** The outgoing message built earlier with this id, or null. */
    public BaseIMMessageParams getEMMessage(String msgId) {
        synchronized (outgoing) {
            return msgId == null ? null : outgoing.get(msgId);
        }
    }

    /** Sends a message; without the IM service it fails at once. */
    public void sendMessage(BaseIMMessageParams message, IMCallBack callback) {
        if (message != null) {
            message.mStatus = BaseIMMessageParams.Status.FAIL;
        }
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE);
        }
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

    /** Sets a chat message's send status (0 sent, 2 failed) and stores it. */
    public void updateMessage(GetChatMessages.ChatMessage message, int status) {
        if (message == null) {
            return;
        }
        message.setStatus(status);
        YxyUserDatabaseUtil.saveChatMessage(appContext, message, true);
    }

    /** Marks the conversation read up to timestamp. */
    public void markAllMessagesAsRead(String groupId, long timestamp) {
        if (!TextUtils.isEmpty(groupId)) {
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
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /** An outgoing message built on this device. */
    private static final class OutgoingMessage extends BaseIMMessageParams {
        private final ChatType chatType;
        private final String to;
        private final int msgType;
        private final String text;
        private final String localPath;
        private final String msgId = UUID.randomUUID().toString();
        private long msgTime = System.currentTimeMillis();
        private String remoteUrl;

        OutgoingMessage(ChatType chatType, String to, int msgType, String text, String localPath) {
            this.chatType = chatType;
            this.to = to;
            this.msgType = msgType;
            this.text = text;
            this.localPath = localPath;
        }

        @Override
        public ChatType getChatType() {
            return chatType;
        }

        @Override
        public String getExtraData() {
            return null;
        }

        @Override
        public int getExtraType() {
            return 0;
        }

        @Override
        public int getHeight() {
            return 0;
        }

        @Override
        public String getFrom() {
            return com.garritro.lib.util.UserInforUtil.getMemberStrId();
        }

        @Override
        public String getLocalUrl() {
            return localPath;
        }

        @Override
        public String getMessage() {
            return text;
        }

        @Override
        public String getMsgId() {
            return msgId;
        }

        @Override
        public long getMsgTime() {
            return msgTime;
        }

        @Override
        public int getMsgType() {
            return msgType;
        }

        @Override
        public String getRemoteUrl() {
            return remoteUrl;
        }

        @Override
        public String getThumbnailUrl() {
            return remoteUrl != null ? remoteUrl : localPath;
        }

        @Override
        public String getTo() {
            return to;
        }

        @Override
        public String getVoiceDuration() {
            return null;
        }

        @Override
        public String getVoiceUrl() {
            return null;
        }

        @Override
        public int getWidth() {
            return 0;
        }

        @Override
        public boolean isCallCountdownMessage() {
            return false;
        }

        @Override
        public boolean isCallEndMessage() {
            return false;
        }

        @Override
        public boolean isCouponMessage() {
            return false;
        }

        @Override
        public boolean isDoctorCardMessage() {
            return false;
        }

        @Override
        public boolean isHospitalMessage() {
            return false;
        }

        @Override
        public boolean isImageMessage() {
            return msgType == 2;
        }

        @Override
        public boolean isIntentMessage() {
            return false;
        }

        @Override
        public boolean isShoppingCouponMessage() {
            return false;
        }

        @Override
        public boolean isShoppingMessage() {
            return false;
        }

        @Override
        public boolean isTextMessage() {
            return msgType == 1;
        }

        @Override
        public boolean isToMe() {
            return false;
        }

        @Override
        public boolean isVoiceMessage() {
            return false;
        }

        @Override
        public void setMsgTime(long msgTime) {
            this.msgTime = msgTime;
        }

        @Override
        public void setRemoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
        }
    }
}
