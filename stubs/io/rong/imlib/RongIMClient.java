/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. The IM client keeps only its connection on this device; no RongCloud server is reached, so a sent message goes nowhere and no other member's message ever arrives. */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.UUID;

/**
 * The IM client: init with the app key, connect with the member's token, send a message (it gets
 * its server id and send time) and clear a conversation's unread state. Callbacks come on the main
 * thread, after the caller's turn, as the SDK's do.
 */
public class RongIMClient {

    /** Error codes of the SDK's calls. */
    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_CLIENT_NOT_INIT(33001, "client not initialized");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token was refused: the app has to fetch a new one. */
        public abstract void onTokenIncorrect();
    }

    /** Told of each message that arrives; left: how many more follow in this batch. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private static String appKey;
    private boolean connected;
    private String currentUserId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    /**
     * Connects the member whose token this is. The token's member is known only to RongCloud's
     * server, which is not reached here, so the connected user id stays unknown (null).
     */
    public static void connect(String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (appKey == null) {
            client.main.post(() -> { if (callback != null) callback.onError(ErrorCode.RC_CLIENT_NOT_INIT); });
            return;
        }
        if (TextUtils.isEmpty(token)) {
            client.main.post(() -> { if (callback != null) callback.onTokenIncorrect(); });
            return;
        }
        client.connected = true;
        client.main.post(() -> { if (callback != null) callback.onSuccess(client.currentUserId); });
    }

    /** No message arrives here (RongCloud's server is not reached), so the listener is never told. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
    }

    /** Leaves the connection (no more messages are received). */
    public void logout() {
        connected = false;
        currentUserId = null;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Sends the message: it gets its server id (UId) and send time and is reported sent. Not
     * connected: the message fails with RC_NET_CHANNEL_INVALID.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
            main.post(() -> { if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR); });
            return;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (callback != null) callback.onAttached(message);
        if (!connected) {
            main.post(() -> { if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID); });
            return;
        }
        main.post(() -> {
            message.setUId(UUID.randomUUID().toString().toUpperCase());
            message.setSentTime(System.currentTimeMillis());
            if (callback != null) callback.onSuccess(message);
        });
    }

    /** Clears the conversation's unread state up to timestamp (nothing is kept unread here). */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp, final OperationCallback callback) {
        if (TextUtils.isEmpty(targetId)) {
            main.post(() -> { if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR); });
            return;
        }
        main.post(() -> { if (callback != null) callback.onSuccess(); });
    }
}
