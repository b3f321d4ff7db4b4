/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;

/**
 * IM calls. The IM server is not reachable here: login answers at once with an error, logout
 * succeeds (nothing is logged in), no messages exist and no events are ever sent.
 */
public class EMChatManager {

    /** Error code and message given to login callbacks. */
    public static final int ERROR_NOT_AVAILABLE = -1;
    public static final String MESSAGE_NOT_AVAILABLE = "IM service not available";

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final EMChatOptions options = new EMChatOptions();

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    public void addConnectionListener(EMConnectionListener listener) {
    }

    public void registerEventListener(EMEventListener listener) {
    }

    public void login(String userId, String password, EMCallBack callback) {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, MESSAGE_NOT_AVAILABLE);
        }
    }

    public void logout(EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void endCall() {
    }

    public boolean isSlientMessage(EMMessage message) {
        return false;
    }

    public void loadAllConversations() {
    }

    public boolean updateCurrentUserNick(String nick) {
        return false;
    }

    public EMConversation getConversation(String id) {
        return new EMConversation(id);
    }

    /** No messages are stored here: null. */
    public EMMessage getMessage(String msgId) {
        return null;
    }
}
