package com.garritro.babyhealth.biz.message.util;

import android.content.Context;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.eventbus.event.AddDeleteEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the member's new message counts (replies, likes, gifts, new fans, notices), loads them from
 * the server and tells the registered screens (main tab red dot, mine page) when they change.
 * Use {@link #INSTANCE}.
 */
public final class SystemMessageUtil {

    public static final SystemMessageUtil INSTANCE = new SystemMessageUtil();

    /** Told when the counts changed. */
    public interface MessageListener {
        /**
         * @param response        the latest counts (null before the first load)
         * @param totalUnread     sum of the unread counts
         * @param showReminderDot true when the follow feed or feedback has something new
         */
        void onMessageCountChanged(GetNewMessageCount.GetNewMessageCountResponse response, int totalUnread,
                                   boolean showReminderDot);
    }

    private final List<MessageListener> listeners = new ArrayList<>();
    private GetNewMessageCount.GetNewMessageCountResponse messageCount;
    private String latestMsgKey;
    private String latestFeedKey;
    private boolean feedback;

    private SystemMessageUtil() {
    }

    public void addListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** The latest counts, or null before the first load. */
    public GetNewMessageCount.GetNewMessageCountResponse getMessageCount() {
        return messageCount;
    }

    public int getTotalUnreadCount(Context context) {
        GetNewMessageCount.GetNewMessageCountResponse r = messageCount;
        if (r == null) {
            return 0;
        }
        return Math.max(0, r.getReplyMsgCount()) + Math.max(0, r.getLikedMsgCount()) + Math.max(0, r.getGiftMsgCount())
                + Math.max(0, r.getNewFansMsgCount()) + Math.max(0, r.getSysMsgCount());
    }

    /** True when customer service answered feedback the member has not read. */
    public boolean hasFeedback() {
        return feedback;
    }

    /** Key of the newest message seen in the follow feed (sent with the next count request). */
    public void setLatestMsgKey(String key) {
        this.latestMsgKey = key;
    }

    public void setLatestFeedKey(String key) {
        this.latestFeedKey = key;
    }

    /** Asks the server for the counts and tells the listeners. */
    public void loadMessageCount(final Context context) {
        new GetNewMessageCount().requestWithoutLoading(new APIBase.ResponseListener<GetNewMessageCount.GetNewMessageCountResponse>() {
            @Override
            public void onSuccess(GetNewMessageCount.GetNewMessageCountResponse data, String rawResult, String bscode,
                                  String msg, boolean isSuccess) {
                if (data != null) {
                    messageCount = data;
                    notifyListeners(context);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }

    /**
     * Lowers (decrease) or raises a message category's count after the member read or got messages
     * of that category (AddDeleteEvent.MESSAGE_* type), then tells the listeners.
     */
    public void updateCounts(Context context, boolean decrease, int type, int count) {
        GetNewMessageCount.GetNewMessageCountResponse r = messageCount;
        if (r == null) {
            return;
        }
        int delta = decrease ? -count : count;
        switch (type) {
            case AddDeleteEvent.MESSAGE_REPLY_ME:
                r.setReplyMsgCount(Math.max(0, r.getReplyMsgCount() + delta));
                break;
            case AddDeleteEvent.MESSAGE_LIKE_ME:
                r.setLikedMsgCount(Math.max(0, r.getLikedMsgCount() + delta));
                break;
            case AddDeleteEvent.MESSAGE_GIFT:
                r.setGiftMsgCount(Math.max(0, r.getGiftMsgCount() + delta));
                break;
            default:
                r.setSysMsgCount(Math.max(0, r.getSysMsgCount() + delta));
                break;
        }
        notifyListeners(context);
    }

    /** Forgets the counts (sign-out, main screen closed). */
    public void reset() {
        messageCount = null;
        latestMsgKey = null;
        latestFeedKey = null;
        feedback = false;
    }

    private void notifyListeners(Context context) {
        int total = getTotalUnreadCount(context);
        boolean dot = feedback || (latestFeedKey != null && !latestFeedKey.isEmpty());
        for (MessageListener l : new ArrayList<>(listeners)) {
            l.onMessageCountChanged(messageCount, total, dot);
        }
    }
}
