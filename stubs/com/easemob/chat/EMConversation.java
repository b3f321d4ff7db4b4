/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.chat;

/** A conversation of the IM service; it holds no messages here. */
public class EMConversation {

    private final String id;

    public EMConversation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void markAllMessagesAsRead() {
    }
}
