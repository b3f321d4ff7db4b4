package com.garritro.babyhealth.biz.consult.im;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.im.event.IMUpdateUnreadCountEvent;
import com.garritro.babyhealth.biz.consult.model.Conversation;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.sys.BaseApplication;

/**
 * The consult conversations (one per consultation group) kept in the user database: loaded
 * range, unread count and last message.
 */
public final class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    private ConversationManager() {
    }

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return BaseApplication.getContext();
    }

    /** The stored conversation of the group, or null (the chat screens and the consult list check for null). */
    public Conversation getConversation(String groupId) {
        return TextUtils.isEmpty(groupId) ? null : YxyUserDatabaseUtil.getConversation(context(), groupId);
    }

    private Conversation storedOrNew(String groupId) {
        Conversation c = getConversation(groupId);
        return c != null ? c : new Conversation(groupId, 0);
    }

    /** Records the group's newest message (time shown in the consult list). */
    public void updateLastMessage(String groupId, GetChatMessages.ChatMessage message) {
        if (TextUtils.isEmpty(groupId) || message == null) {
            return;
        }
        Conversation c = storedOrNew(groupId);
        c.setLastMessage(message);
        c.setLastMsgTs(message.getTimestamp());
        YxyUserDatabaseUtil.saveConversation(context(), c);
        EventBusUtil.post(c);
    }

    /** Same as {@link #updateLastMessage}, for a message just stored. */
    public void updateConversation(String groupId, GetChatMessages.ChatMessage message) {
        updateLastMessage(groupId, message);
    }

    /** Adds count new (unread) messages to the group. */
    public void updateNewMessagesCount(String groupId, int count) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        Conversation c = storedOrNew(groupId);
        c.setUnread(Math.max(0, c.getUnread() + count));
        YxyUserDatabaseUtil.saveConversation(context(), c);
        EventBusUtil.post(c);
        EventBusUtil.post(new IMUpdateUnreadCountEvent(true));
    }

    public void clearUnreadCount(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        YxyUserDatabaseUtil.clearConversationUnread(context(), groupId);
        Conversation c = getConversation(groupId);
        if (c != null) {
            EventBusUtil.post(c);
        }
        EventBusUtil.post(new IMUpdateUnreadCountEvent(true));
    }

    /** Unread messages of all consultations. */
    public int getUnreadTotal(Context context) {
        return YxyUserDatabaseUtil.getConversationUnreadTotal(context == null ? context() : context);
    }
}
