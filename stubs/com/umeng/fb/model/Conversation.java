/* Stand-in for the Umeng feedback SDK (not served by any registry): only the members this app calls. */
package com.umeng.fb.model;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A feedback conversation kept in memory. There is no feedback server, so a sync reports no
 * sent replies and no developer replies.
 */
public class Conversation {

    private final List<Reply> replies = new ArrayList<>();

    public Conversation() {
    }

    public synchronized void addUserReply(String content) {
        replies.add(new Reply(content));
    }

    public synchronized List<Reply> getReplyList() {
        return new ArrayList<>(replies);
    }

    public void sync(SyncListener listener) {
        if (listener != null) {
            listener.onSendUserReply(Collections.<Reply>emptyList());
            listener.onReceiveDevReply(Collections.<Reply>emptyList());
        }
    }
}
